/*
 * Invoking it passes both lists, the lookup and the property, with the stored repository and
 * contentId, into a HomeFeedBuilder that runOn executes on the repository's dispatcher, and
 * returns the result.
 */
package unnamed

class ListMergeAction(val repository:HomeContentRepository
                      ,val contentId:Long)
    : suspend (List<Any?>, List<Any?>, FeedLookup, FeedProperty) -> Any? {

    override suspend fun invoke(
        listA: List<Any?>,
        listB: List<Any?>,
        lookup:FeedLookup,
        propQ:FeedProperty): Any? {

        return runOn(
            repository.dispatcher,
            HomeFeedBuilder(
                repository,
                contentId,
                listA,
                listB,
                lookup,
                propQ,
                null
            )
        )

    }
}
