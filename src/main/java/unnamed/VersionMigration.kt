package unnamed

import androidx.room.migration.Migration

/**
 * One schema step of SolviRioDatabase, from startVersion to startVersion + 1. kind picks the step's
 * statements. The statements of the nineteen steps are not in this tree, so a step that has to run
 * fails with Room's "requires overriding migrate" error instead of changing the schema.
 */
class VersionMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion)
