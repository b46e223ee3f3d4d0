/*
 * Runs as a block on an open connection and writes one list of profile rows through the insert
 * adapter that kind picks, then returns Unit.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.ProfileCountryEntity
import tv.solvirio.core.database.entity.ProfileLanguageEntity

/** Inserts a profile's country rows (kind 1) or language rows (kind 0) through [source]'s adapters. */
class ReplaceProfileRows(private val source: ProfileDatabaseImpl, private val rows: List<*>, @JvmField val kind: Int) : (SQLiteConnection) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): Any? {
        // Any kind but 1 goes to the language adapter, and the cast is unchecked, so rows of the
        // wrong entity type are not caught here.
        if (kind == 1) {
            source.countryInsertAdapter.insert(connection, rows as List<ProfileCountryEntity>)
        } else {
            source.languageInsertAdapter.insert(connection, rows as List<ProfileLanguageEntity>)
        }
        return Unit
    }
}
