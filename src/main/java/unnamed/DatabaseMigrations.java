package unnamed;

import androidx.room.migration.Migration;

/**
 * The 19 schema steps of SolviRioDatabase, version 1 to 20, in order. They are the MIGRATION_x_y
 * values declared in UiHelpers.kt, with the same versions and kinds.
 */
public final class DatabaseMigrations {
    public static final Migration[] ALL = {
        new VersionMigration(1, 2, 20),
        new VersionMigration(2, 3, 21),
        new VersionMigration(3, 4, 22),
        new VersionMigration(4, 5, 23),
        new VersionMigration(5, 6, 24),
        new VersionMigration(6, 7, 25),
        new VersionMigration(7, 8, 26),
        new VersionMigration(8, 9, 27),
        new VersionMigration(9, 10, 28),
        new VersionMigration(10, 11, 10),
        new VersionMigration(11, 12, 11),
        new VersionMigration(12, 13, 12),
        new VersionMigration(13, 14, 13),
        new VersionMigration(14, 15, 14),
        new VersionMigration(15, 16, 15),
        new VersionMigration(16, 17, 16),
        new VersionMigration(17, 18, 17),
        new VersionMigration(18, 19, 18),
        new VersionMigration(19, 20, 19),
    };

    private DatabaseMigrations() {
    }
}
