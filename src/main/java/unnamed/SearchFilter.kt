package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The search repository: the search_docs index ([dao]) that SearchRunner queries, and the
 * dispatcher its reads run on. Built by GroupRepositoryFactory.
 */
class SearchFilter(
    val dao: SearchDocDao,
    val dispatcher: CoroutineDispatcher,
)
