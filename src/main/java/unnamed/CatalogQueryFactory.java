/*
 * Turns a set of catalog filter values into a Room raw query over the movies or series table, with
 * queryIndex fixing the table and the sort. buildQuery unboxes the flags and writes the SQL text
 * piece by piece into one StringBuilder, with a ? for each flag and for each list element. It
 * hands the same values, in the same order, to a WorkSpecBinder that fills those slots. The
 * RoomRawQuery, the EpisodeDao held as receiver, its database and the names of the tables read are
 * then wrapped in a SeriesDao, which is returned. All branches share one WHERE clause; they differ
 * only in the table and its table list, the genre kind, the ORDER BY and two trailing integers.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;

import java.util.List;

// Builds the filtered catalog query for movies or series; queryIndex picks the table and the sort order.
public final class CatalogQueryFactory extends BoundFunctionReference implements CatalogQueryFunction {
  // Selects which table and ORDER BY clause buildQuery uses.
  public final int queryIndex;

  /**
   * Forwards the reference metadata to BoundFunctionReference with flags moved to second place, so
   * this constructor's parameter order differs from the super call. The receiver must be an
   * EpisodeDao, because every branch of buildQuery casts it.
   */
  public CatalogQueryFactory(int arity, Object receiver, Class owner, String name, String signature, int flags, int queryIndex) {
    super(arity, flags, owner, receiver, name, signature);
    this.queryIndex = queryIndex;
  }

/**
 * Each Boolean switches one clause. A true all* flag turns its filter off, so the matching list or
 * genre is ignored; otherwise a row must match the list. For country and language a NULL column
 * also passes when the includeNo* flag is true. includeAdult true admits adult rows and adultOnly
 * true keeps only adult rows, so includeAdult false with adultOnly true matches nothing. A null
 * Boolean throws NullPointerException on unboxing before any SQL is built.
 */
public final Object buildQuery(Boolean allCategories, List categoryIds, Boolean allGenres, String genre, Boolean includeAdult, Boolean adultOnly, Boolean allCountries, final List countries, Boolean includeNoCountry, Boolean allLanguages, final List languages, Boolean includeNoLanguage) {
  // Holds the branch result just before it is returned; every branch returns from inside its own
  // block, so nothing after the switch runs.
  SeriesDao seriesDao;
  // Indices 0 to 3 read movies and 4 to 7 read series. Any other value, negative or above 7, falls
  // to default, a series query sorted by name.
  switch (this.queryIndex) {
    // Movies, newest added first.
    case 0: {
      // Unboxed once up front, so the binder receives primitives and the query keeps these values
      // even if the caller's objects change later.
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      // The cast throws ClassCastException if the bound receiver is not an EpisodeDao; its
      // database field is read further down.
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      // The first ? is the allCategories flag. When it binds as 1 the categoryId test is true
      // whatever the list holds.
      sb.append("\n        SELECT * FROM movies\n        WHERE (? = 1 OR categoryId IN (");
      // Writes the placeholders for the category ids, then closes the IN list and opens the genre
      // clause. The returned count travels to the binder with the list, so the SQL text and the
      // bindings agree on how many slots the ids take.
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      // The genre test is an EXISTS subquery on item_genres rather than a join, so a title with
      // several genre rows still appears only once.
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      // Correlates on movies.id and the 'MOVIE' kind, so item_genres rows of another kind that
      // share an itemId cannot match a movie. The genre is one bound value compared for equality.
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = movies.id AND g.kind = 'MOVIE' AND g.genre = ", "?", "))");
      // There are two separate adult clauses. This one, bound from includeAdult, hides adult rows
      // when it is 0; the next, bound from adultOnly, hides non-adult rows when it is 1.
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      // The country clause opens here and spans the next several appends; its parentheses close
      // only at the ' = 1))' fragment, so an edit to one fragment must keep the nesting balanced.
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      // The list size sets the number of IN placeholders and is also passed to the binder, which
      // keeps the text and the bindings in step.
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      // Closes the IN list and its OR group, then adds the branch that lets NULL countries through
      // when includeNoCountry binds as 1.
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      // Closes the country clause and opens the language clause, which has the same three-way
      // shape: all, a listed value, or NULL when allowed.
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      // The last placeholder is includeNoLanguage. rowid DESC breaks ties, so rows with equal
      // addedAt keep a fixed order between runs.
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY addedAt DESC, rowid DESC");
      // The finished SQL holds placeholders in this order: allCategories, each category id,
      // allGenres, genre, includeAdult, adultOnly, allCountries, each country, includeNoCountry,
      // allLanguages, each language, includeNoLanguage. With 2 category ids, 1 country and 3
      // languages, that is 9 single slots plus 6 list slots, 15 in all.
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      // Binder arguments follow exactly the placeholder order above, with each list paired with
      // its count; reordering either side shifts every later binding. The trailing integer differs
      // per branch and is passed through as it stands.
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 5));
      // The database comes from the receiver rather than from a separate argument, so the query
      // and the DAO share one database.
      RoomDatabase database = episodeDao.database;
      // Names both tables the SQL reads: the main table and item_genres, used by the genre
      // subquery. Keep this list matching the FROM and EXISTS clauses.
      String[] tableNames = {"movies", "item_genres"};
      // The result is a SeriesDao even for the movies table; its last argument also differs from
      // branch to branch.
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 0);
      return seriesDao;
    }
    // Movies ordered by year, newest first, then by cleanName alphabetically.
    case 1: {
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      sb.append("\n        SELECT * FROM movies\n        WHERE (? = 1 OR categoryId IN (");
      // The same placeholder writing as index 0; the count it returns must reach this branch's
      // binder too.
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = movies.id AND g.kind = 'MOVIE' AND g.genre = ", "?", "))");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      // rowid ASC breaks ties among rows that share both year and cleanName.
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY year DESC, cleanName ASC, rowid ASC");
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      // The binding order is identical to index 0, because only the ORDER BY text changed; the
      // trailing integer is this branch's own.
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 0));
      RoomDatabase database = episodeDao.database;
      String[] tableNames = {"movies", "item_genres"};
      // The same table list as index 0, since the query reads the same two tables.
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 3);
      return seriesDao;
    }
    // Movies by rating, highest first, falling back to the newest addedAt and then rowid DESC.
    case 2: {
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      sb.append("\n        SELECT * FROM movies\n        WHERE (? = 1 OR categoryId IN (");
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = movies.id AND g.kind = 'MOVIE' AND g.genre = ", "?", "))");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      // The country count is taken from the list at build time; the binder receives the same
      // number below.
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      // SQLite sorts NULL below every value, so with DESC, movies with a NULL rating come last.
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY rating DESC, addedAt DESC, rowid DESC");
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      // Same slot order as the other branches; only the trailing integer is specific to this
      // branch.
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 2));
      RoomDatabase database = episodeDao.database;
      String[] tableNames = {"movies", "item_genres"};
      // The table list still names movies and item_genres, matching this branch's FROM and
      // subquery.
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 2);
      return seriesDao;
    }
    // Movies alphabetically by cleanName; rowid ASC orders rows with the same name.
    case 3: {
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      sb.append("\n        SELECT * FROM movies\n        WHERE (? = 1 OR categoryId IN (");
      // The category placeholder count here again feeds the binder for this branch.
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = movies.id AND g.kind = 'MOVIE' AND g.genre = ", "?", "))");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      // With no year or rating key, cleanName alone decides the order, and rowid only separates
      // equal names.
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY cleanName ASC, rowid ASC");
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      // Binder fed in the same order as in the other branches; its trailing integer is specific to
      // this branch.
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 1));
      RoomDatabase database = episodeDao.database;
      String[] tableNames = {"movies", "item_genres"};
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 1);
      return seriesDao;
    }
    // The first series branch: the same filters against the series table, sorted by firstSeenAt,
    // newest first.
    case 4: {
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      // The table is series here; the rest of the clause text matches the movies branches.
      sb.append("\n        SELECT * FROM series\n        WHERE (? = 1 OR categoryId IN (");
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      // Correlation switches to series.id and the 'SERIES' kind; left as 'MOVIE', a series would
      // be tested against movie genre rows.
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = series.id AND g.kind = 'SERIES' AND g.genre = ", "?", "))");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      // firstSeenAt is read from series. rowid DESC orders ties by descending rowid.
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY firstSeenAt DESC, rowid DESC");
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      // Binding order is unchanged from the movies branches, since the placeholder layout is the
      // same.
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 8));
      RoomDatabase database = episodeDao.database;
      // The table list names series, so the SeriesDao is given the table this branch actually
      // reads.
      String[] tableNames = {"series", "item_genres"};
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 5);
      return seriesDao;
    }
    // Series by addedAt, newest first, the series counterpart of index 0.
    case 5: {
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      sb.append("\n        SELECT * FROM series\n        WHERE (? = 1 OR categoryId IN (");
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      // The same SERIES correlation as index 4; every series branch needs it.
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = series.id AND g.kind = 'SERIES' AND g.genre = ", "?", "))");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY addedAt DESC, rowid DESC");
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      // Same slot order as every other branch; the trailing integer is this branch's own.
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 4));
      RoomDatabase database = episodeDao.database;
      // series and item_genres, the two tables read by this branch's SQL.
      String[] tableNames = {"series", "item_genres"};
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 4);
      return seriesDao;
    }
    // Series by year, then cleanName, the series counterpart of index 1.
    case 6: {
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      sb.append("\n        SELECT * FROM series\n        WHERE (? = 1 OR categoryId IN (");
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = series.id AND g.kind = 'SERIES' AND g.genre = ", "?", "))");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      // rowid ASC separates series with the same year and name.
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY year DESC, cleanName ASC, rowid ASC");
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 7));
      RoomDatabase database = episodeDao.database;
      String[] tableNames = {"series", "item_genres"};
      // The SeriesDao receives the series table list and this branch's own trailing integer.
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 8);
      return seriesDao;
    }
    // Series by rating, then addedAt, the series counterpart of index 2.
    case 7: {
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      sb.append("\n        SELECT * FROM series\n        WHERE (? = 1 OR categoryId IN (");
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = series.id AND g.kind = 'SERIES' AND g.genre = ", "?", "))");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      // As with movies, NULL ratings sort last under DESC.
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY rating DESC, addedAt DESC, rowid DESC");
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 6));
      RoomDatabase database = episodeDao.database;
      String[] tableNames = {"series", "item_genres"};
      // The same series table list as the other series branches.
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 7);
      return seriesDao;
    }
    // Any queryIndex not matched above, such as 8 or -1, lands here: series sorted by cleanName,
    // the series counterpart of index 3.
    default: {
      boolean allCategoriesValue = allCategories.booleanValue();
      boolean allGenresValue = allGenres.booleanValue();
      boolean includeAdultValue = includeAdult.booleanValue();
      boolean adultOnlyValue = adultOnly.booleanValue();
      boolean allCountriesValue = allCountries.booleanValue();
      boolean includeNoCountryValue = includeNoCountry.booleanValue();
      boolean allLanguagesValue = allLanguages.booleanValue();
      boolean includeNoLanguageValue = includeNoLanguage.booleanValue();
      final EpisodeDao episodeDao = (EpisodeDao) this.receiver;
      StringBuilder sb = new StringBuilder();
      sb.append("\n        SELECT * FROM series\n        WHERE (? = 1 OR categoryId IN (");
      int categoryCount = SqlBuilderUtil.appendPlaceholders(categoryIds, sb, "))", "\n", "          AND (");
      StringBuilderUtil.appendAll(sb, "?", " = 1 OR EXISTS (", "\n", "                SELECT 1 FROM item_genres g");
      StringBuilderUtil.appendAll(sb, "\n", "                WHERE g.itemId = series.id AND g.kind = 'SERIES' AND g.genre = ", "?", "))");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1 OR isAdult = 0)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 0 OR isAdult = 1)");
      StringBuilderUtil.appendAll(sb, "\n", "          AND (", "?", " = 1");
      sb.append("\n");
      sb.append("               OR (country IS NOT NULL AND country IN (");
      int countryCount = countries.size();
      AppUtilsKt.appendSqlPlaceholders(countryCount, sb);
      StringBuilderUtil.appendAll(sb, "))", "\n", "               OR (country IS NULL AND ", "?");
      StringBuilderUtil.appendAll(sb, " = 1))", "\n", "          AND (", "?");
      sb.append(" = 1");
      sb.append("\n");
      sb.append("               OR (language IS NOT NULL AND language IN (");
      int languageCount = languages.size();
      AppUtilsKt.appendSqlPlaceholders(languageCount, sb);
      sb.append("))");
      sb.append("\n");
      sb.append("               OR (language IS NULL AND ");
      // Name order with a rowid tie-break, as in index 3.
      StringBuilderUtil.appendAll(sb, "?", " = 1))", "\n", "        ORDER BY cleanName ASC, rowid ASC");
      String sql = SqlBuilderUtil.appendAndBuild(sb, "\n", "        ");
      RoomRawQuery compiledQuery = new RoomRawQuery(sql, new WorkSpecBinder(allCategoriesValue, categoryIds, categoryCount, allGenresValue, genre, includeAdultValue, adultOnlyValue, allCountriesValue, countries, countryCount, includeNoCountryValue, allLanguagesValue, languages, languageCount, includeNoLanguageValue, 3));
      RoomDatabase database = episodeDao.database;
      String[] tableNames = {"series", "item_genres"};
      // The last argument here is 6; each branch passes its own value.
      seriesDao = new SeriesDao(compiledQuery, episodeDao, database, tableNames, 6);
      return seriesDao;
    }
  }
}
}
