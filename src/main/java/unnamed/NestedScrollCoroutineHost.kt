/*
 * Forwards nested scroll and fling dispatches to the owner that parent resolves to, and yields
 * Zero results when there is none; only post-fling falls back to fallbackParent. coroutineScope
 * asks scopeProvider and fails with an error when it yields null.
 */
package unnamed

class NestedScrollCoroutineHost {

    internal var parent: LoadOwner? = null

    internal var fallbackParent: LoadOwner? = null

    internal var scope: TaskScope? = null

    /**
     * Reads scope on each call, so a scope assigned after construction is returned without
     * replacing the provider.
     */
    internal var scopeProvider: () -> TaskScope? = {
        scope
    }

    suspend fun dispatchPostFling(consumed: Long, available: Long): Duration2 {
        return if (parent?.resolveParent() == null) {
            // Reached when parent is null or resolves to null.
            fallbackParent?.onPostFling(consumed, available) ?: Duration2.Zero
        } else {
            parent?.resolveParent()?.onPostFling(consumed, available) ?: Duration2.Zero
        }
    }

    fun dispatchPreScroll(available: Int, consumed: Long, source: Long) =
        parent?.resolveParent()?.onPreScroll(available, consumed, source) ?: LongHolder.Zero

    suspend fun dispatchPreFling(available: Long): Duration2 =
        parent?.resolveParent()?.onPreFling(available) ?: Duration2.Zero

    /**
     * Scope returned by [scopeProvider]; throws if no scope has been attached.
     */
    val coroutineScope: TaskScope
        get() = scopeProvider() ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier" +
                    ".nestedScroll` first."
        )
}
