package unnamed

class ChildDispatcher {

    /**
     * The backing array starts with room for 16 children. Dispatch is bounded by size, not by
     * capacity.
     */
    val children = ArrayVector(arrayOfNulls<GenreContent>(16))

    /**
     * Dispatches [f] to each child in turn, suspending until each one has finished.
     */
    suspend fun dispatchToAll(f: DispatchEvent): Any {
        val items = children.content
        // Size is read once, so children added during dispatch are not visited in this pass.
        val size = children.size
        var index = 0
        while (index < size) {
            val child = items[index] as GenreContent
            val action = DispatchFunction(3, f)
            CoroutineUtils.dispatch(child, action)
            index++
        }
        return Unit
    }
}
