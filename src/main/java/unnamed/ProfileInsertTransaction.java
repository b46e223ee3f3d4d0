/*
 * Runs a callback on a database connection for one profile. Mode 0 updates the row through the
 * update adapter and returns Unit, and any other mode inserts it and returns the id from
 * insertAndReturnId.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import tv.solvirio.core.database.entity.ProfileEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileInsertTransaction
implements Function1 {
    public final int mode;
    public final ProfileDatabaseImpl repository;
    public final ProfileEntity profile;

    @Override
    public final Object invoke(Object object) {
        int n = this.mode;
        ProfileEntity profileEntity2 = this.profile;
        ProfileDatabaseImpl profileDatabaseImpl = this.repository;
        // The argument must be a SQLiteConnection; anything else fails with ClassCastException
        // before the adapters run.
        SQLiteConnection databaseConnection = (SQLiteConnection) object;
        switch (n) {
            case 0: {
                profileDatabaseImpl.updateAdapter.handle(databaseConnection, profileEntity2);
                return Unit.INSTANCE;
            }
            default: {
                return profileDatabaseImpl.insertAdapter.insertAndReturnId(databaseConnection, profileEntity2);
            }
        }
    }

    /**
     * The mode comes last in the arguments but is the first field set.
     */
    public ProfileInsertTransaction(ProfileDatabaseImpl profileDatabaseImpl, ProfileEntity profileEntity, int n) {
        this.mode = n;
        this.repository = profileDatabaseImpl;
        this.profile = profileEntity;
    }
}
