/*
 * Each instance is a lazy supplier for one DAO: invoke hands the stored database to the matching
 * static builder on SolviRioDatabase_Impl and returns what it builds. The builder is chosen by
 * kind alone, so one class covers the ten builders the switch names.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tv.solvirio.core.database.SolviRioDatabase_Impl;

/**
 * Builds the DAO of one SolviRioDatabase_Impl field on first use. kind is the field's position,
 * 0 (source) to 9 (syncMark).
 */
public final class DaoFactory implements Function0<Object> {
    public final SolviRioDatabase_Impl database;
    public final int kind;

    public DaoFactory(SolviRioDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return SolviRioDatabase_Impl.newSourceDao(database);
            case 1:
                return SolviRioDatabase_Impl.newCatalogDao(database);
            case 2:
                return SolviRioDatabase_Impl.newVodDao(database);
            case 3:
                return SolviRioDatabase_Impl.newEpgDao(database);
            case 4:
                return SolviRioDatabase_Impl.newProfileDao(database);
            case 5:
                return SolviRioDatabase_Impl.newPlaybackDao(database);
            case 6:
                return SolviRioDatabase_Impl.newRecordingDao(database);
            case 7:
                return SolviRioDatabase_Impl.newSearchDao(database);
            case 8:
                return SolviRioDatabase_Impl.newSmartDao(database);
            // Any kind outside 0 to 8, negative values and anything above 9 included, lands here
            // and yields the sync-mark DAO.
            default:
                return SolviRioDatabase_Impl.newSyncMarkDao(database);
        }
    }
}
