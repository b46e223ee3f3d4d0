package unnamed

import androidx.room.util.appendPlaceholders

/** Builds the `IN (...)` lists of the catalogue's filter queries (country, language, category). */
object LanguageFilterRepository {
    /**
     * Writes one "?" per value, comma separated, then [tail], and returns how many placeholders were
     * written so the query binds that many values there.
     */
    @JvmStatic
    fun placeholders(values: List<*>, builder: StringBuilder, vararg tail: String): Int {
        val count = values.size
        appendPlaceholders(builder, count)
        for (part in tail) builder.append(part)
        return count
    }

    /** Appends [tail] and returns the finished SQL. */
    @JvmStatic
    fun finish(builder: StringBuilder, vararg tail: String): String {
        for (part in tail) builder.append(part)
        return builder.toString()
    }
}
