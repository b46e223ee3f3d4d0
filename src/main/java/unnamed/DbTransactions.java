package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Room's suspending database call, with the continuation first as DatabaseTransactionLambda passes it. */
public final class DbTransactions {
    private DbTransactions() {
    }

    /** Runs [block] on a connection of [database]; returns its result or the suspension marker. */
    public static Object runTransaction(Continuation continuation, RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performSuspending(database, readOnly, inTransaction, block, continuation);
    }
}
