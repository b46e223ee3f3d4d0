package unnamed

import androidx.paging.PagingSource
import kotlin.coroutines.Continuation

/** Hands the pager a fresh [PagingSource] from [query] each time the previous one is invalidated. */
class PagingSourceFactory(
    val arity: Int,
    completion: Continuation<*>?,
    private val query: PagedQuery,
) : () -> PagingSource<Int, Any> {
    override fun invoke(): PagingSource<Int, Any> = query()
}
