/*
 * Updates the movies row whose id equals movieId using a single prepared UPDATE. Name, ids, links,
 * flags and timestamps are always overwritten with the given values. The seven metadata columns
 * keep their stored value whenever the given value is null, and the duration is replaced only when
 * the new value is positive. The statement is closed whether binding or stepping succeeds or
 * throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieUpsert implements Function1 {
    public final long $addedAt;
    public final String $cmd;
    public final String $castNames;
    public final String $categoryId;
    public final String $cleanName;
    public final String $containerExtension;
    public final String $country;
    public final int $contentHash;
    public final String $director;
    public final int $durationSeconds;
    public final String $genres;
    public final boolean $isAdult;
    public final String $movieId;
    public final String $name;
    public final String $plot;
    public final String $posterUrl;
    public final Float $rating;
    public final long $syncedAt;
    public final String $url;
    public final Integer $year;
    public final String $streamId;

    public MovieUpsert(String name, String cleanName, String streamId, String categoryId, String country, String containerExtension, String url, String cmd, boolean isAdult, long addedAt, long syncedAt, int contentHash, String posterUrl, String plot, Float rating, Integer year, String genres, String castNames, String director, int durationSeconds, String movieId) {
        this.$name = name;
        this.$cleanName = cleanName;
        this.$streamId = streamId;
        this.$categoryId = categoryId;
        this.$country = country;
        this.$containerExtension = containerExtension;
        this.$url = url;
        this.$cmd = cmd;
        this.$isAdult = isAdult;
        this.$addedAt = addedAt;
        this.$syncedAt = syncedAt;
        this.$contentHash = contentHash;
        this.$posterUrl = posterUrl;
        this.$plot = plot;
        this.$rating = rating;
        this.$year = year;
        this.$genres = genres;
        this.$castNames = castNames;
        this.$director = director;
        this.$durationSeconds = durationSeconds;
        this.$movieId = movieId;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection databaseConnection = (SQLiteConnection) connection;
        String name = this.$name;
        String cleanName = this.$cleanName;
        String streamId = this.$streamId;
        String containerExtension = this.$containerExtension;
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        int isAdult = this.$isAdult ? 1 : 0;
        long addedAt = this.$addedAt;
        long syncedAt = this.$syncedAt;
        int contentHash = this.$contentHash;
        int durationSeconds = this.$durationSeconds;
        String movieId = this.$movieId;
        // COALESCE(?, column) returns the stored column when the bound value is NULL; this lets a
        // partial refresh leave the existing metadata in place.
        SQLiteStatement statement = databaseConnection.prepare("\n        UPDATE movies SET\n            name = ?,\n            cleanName = ?,\n            streamId = ?,\n            categoryId = ?,\n            country = ?,\n            containerExtension = ?,\n            url = ?,\n            cmd = ?,\n            isAdult = ?,\n            addedAt = ?,\n            syncedAt = ?,\n            contentHash = ?,\n            posterUrl = COALESCE(?, posterUrl),\n            plot      = COALESCE(?, plot),\n            rating    = COALESCE(?, rating),\n            year      = COALESCE(?, year),\n            genres    = COALESCE(?, genres),\n            castNames = COALESCE(?, castNames),\n            director  = COALESCE(?, director),\n            durationSeconds = CASE\n                WHEN ? > 0 THEN ?\n                ELSE durationSeconds END\n        WHERE id = ?\n        ");
        // The finally block closes the prepared statement even if a bind or step throws, and the
        // exception still propagates to the caller.
        try {
            // Name, cleanName, streamId and containerExtension are bound with bindText without a
            // null check, so they are expected to be non-null.
            statement.bindText(1, name);
            statement.bindText(2, cleanName);
            statement.bindText(3, streamId);
            String categoryId = this.$categoryId;
            // Columns 4 to 8 have no COALESCE, so a null value here writes SQL NULL over whatever
            // was stored.
            if (categoryId == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, categoryId);
            }
            String country = this.$country;
            if (country == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, country);
            }
            statement.bindText(6, containerExtension);
            String url = this.$url;
            if (url == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, url);
            }
            String cmd = this.$cmd;
            if (cmd == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, cmd);
            }
            statement.bindLong(9, (long) isAdult);
            statement.bindLong(10, addedAt);
            statement.bindLong(11, syncedAt);
            statement.bindLong(12, (long) contentHash);
            // From parameter 13 on, binding NULL makes COALESCE keep the current value; a null
            // posterUrl therefore leaves the old poster untouched.
            String posterUrl = this.$posterUrl;
            if (posterUrl == null) {
                statement.bindNull(13);
            } else {
                statement.bindText(13, posterUrl);
            }
            String plot = this.$plot;
            if (plot == null) {
                statement.bindNull(14);
            } else {
                statement.bindText(14, plot);
            }
            Float rating = this.$rating;
            if (rating == null) {
                statement.bindNull(15);
            } else {
                // The Float is widened to double because SQLite stores only 64-bit reals.
                statement.bindDouble(15, rating.floatValue());
            }
            Integer year = this.$year;
            if (year == null) {
                statement.bindNull(16);
            } else {
                // The year is stored as an integer column, widened to long for binding.
                statement.bindLong(16, (long) year.intValue());
            }
            String genres = this.$genres;
            if (genres == null) {
                statement.bindNull(17);
            } else {
                statement.bindText(17, genres);
            }
            String castNames = this.$castNames;
            if (castNames == null) {
                statement.bindNull(18);
            } else {
                statement.bindText(18, castNames);
            }
            String director = this.$director;
            if (director == null) {
                statement.bindNull(19);
            } else {
                statement.bindText(19, director);
            }
            // the duration is bound twice: once for the CASE test, once as the new value
            long duration = (long) durationSeconds;
            // With durationSeconds 0, the test 0 > 0 fails and the stored duration is kept; with
            // 5400, both slots hold 5400 and the column becomes 5400.
            statement.bindLong(20, duration);
            statement.bindLong(21, duration);
            // The WHERE clause matches on id; if no row has this id, step changes nothing and
            // raises no error.
            statement.bindText(22, movieId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
