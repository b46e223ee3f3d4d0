package unnamed

import androidx.paging.PagingConfig

/** Paging settings of the movie and series grids: pages of 60 titles, no placeholders. */
fun PageConfig(): PagingConfig = PagingConfig(pageSize = 60, prefetchDistance = 30, enablePlaceholders = false)
