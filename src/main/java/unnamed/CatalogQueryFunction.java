package unnamed;

import java.util.List;

/** A VOD DAO's catalogue query (CatalogQueryFactory): the paging source of the rows that pass the filters. */
public interface CatalogQueryFunction {
    Object buildQuery(Boolean allCategories, List categoryIds, Boolean allGenres, String genre, Boolean includeAdult, Boolean adultOnly, Boolean allCountries, List countries, Boolean includeNoCountry, Boolean allLanguages, List languages, Boolean includeNoLanguage);
}
