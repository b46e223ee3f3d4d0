package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/** A [Pager] over catalogue rows, starting at the first row. */
class ItemPager(sourceFactory: () -> PagingSource<Int, Any>, config: PagingConfig) {
    val flow: Flow<PagingData<Any>> = Pager(config, null, sourceFactory).flow
}
