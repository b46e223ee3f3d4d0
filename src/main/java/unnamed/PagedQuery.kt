package unnamed

import androidx.paging.PagingSource

/**
 * Builds the paging source of one movie ([kind] 0) or series (1) grid through EpisodeDao's catalogue
 * query (CatalogQueryFactory): titles of [categoryIds] (every category when [allCategories]),
 * without adult titles unless [includeAdult], in the countries of the catalogue's country filter and the languages of [languageFilter], of [genre] when
 * one is picked, in [sortOrder].
 */
class PagedQuery(
    private val sortOrder: SortOrder,
    private val repository: ContentRepository,
    private val categoryIds: List<String>,
    private val genre: GenreSelector?,
    private val includeAdult: Boolean,
    private val allCategories: Boolean,
    private val languageFilter: LanguageFilter,
    val kind: Int,
) : () -> PagingSource<Int, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, Any> {
        // The country filter the category counts use.
        val countries = ContentRepository.defaultFilter
        // Queries 0 to 3 read movies, 5 to 8 series, each by addedAt, year, rating, name (SortOrder's order).
        val query = CatalogQueryFactory(12, repository.database, EpisodeDao::class.java, sortOrder.name, "", 0, sortOrder.ordinal + if (kind == 0) 0 else 5)
        return query.buildQuery(
            allCategories, categoryIds.ifEmpty { ContentRepository.defaultList },
            genre == null, genre?.name ?: "",
            includeAdult, false,
            countries.selected.isEmpty(), countries.selectedValues(), countries.matchesAll(),
            languageFilter.selected.isEmpty(), languageFilter.getSelectedLanguages(), languageFilter.matchesAll(),
        ) as PagingSource<Int, Any>
    }
}
