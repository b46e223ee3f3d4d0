/*
 * One Function3 dispatches on opcode to database operations on the DAO held in the inherited
 * receiver field. Each branch unpacks two arguments plus a Continuation, then runs
 * DbTransactions.runTransaction on the DAO's database with two boolean flags and a small lambda
 * carrying the arguments. Integer-pair and raw-query branches pass true,false and return the
 * transaction result unchanged. String and list branches pass false,true and return the suspension
 * marker if the call suspended, otherwise Unit. Two branches build an UPDATE statement whose IN
 * clause is sized to a list.
 */
package unnamed;

import androidx.room.RoomRawQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

public final class DatabaseTransactionLambda extends BoundFunctionReference implements Function3 {
    /**
     * Selects the branch in invoke; kept apart from the values handed to the superclass.
     */
    public final int opcode;

    /**
     * Forwards every argument except the last to the superclass, in a different order; the last
     * becomes opcode.
     */
    public DatabaseTransactionLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.opcode = i3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.opcode;
        Object unit = Unit.INSTANCE;
        // The false,true branches compare against this marker by identity, so a suspended
        // transaction is passed up as is rather than replaced by Unit.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj4 = this.receiver;
        switch (i) {
            // Integer-pair branches (opcodes 0, 2, 4, 6, 7, 8 and 10) differ only in the DAO cast
            // and the last IntPairLambda argument, here 0.
            case 0: {
                int first = ((Number) obj).intValue();
                int second = ((Number) obj2).intValue();
                // Opcodes 0 and 1 expect the receiver to be a ChannelDaoImpl; any other receiver
                // fails the cast.
                return DbTransactions.runTransaction((Continuation) obj3, ((ChannelDaoImpl) ((ChannelDao) obj4)).database, true, false, new IntPairLambda(first, second, 0));
            }
            case 1: {
                String str = (String) obj;
                String str2 = (String) obj2;
                // The strings are passed to StringPairLambda in reverse: the second argument comes
                // first.
                Object result = DbTransactions.runTransaction((Continuation) obj3, ((ChannelDaoImpl) ((ChannelDao) obj4)).database, false, true, new StringPairLambda(str2, str, 0));
                return result == suspended ? result : unit;
            }
            case 2: {
                int first = ((Number) obj).intValue();
                int second = ((Number) obj2).intValue();
                // Opcodes 2 to 11 cast the receiver through DatabaseHolder to EpisodeDao and use
                // its database field.
                return DbTransactions.runTransaction((Continuation) obj3, ((EpisodeDao) ((DatabaseHolder) obj4)).database, true, false, new IntPairLambda(first, second, 5));
            }
            case 3: {
                String str = (String) obj;
                String str2 = (String) obj2;
                // Opcodes 1, 3 and 5 share this shape and differ only in the StringPairLambda
                // selector.
                Object result = DbTransactions.runTransaction((Continuation) obj3, ((EpisodeDao) ((DatabaseHolder) obj4)).database, false, true, new StringPairLambda(str2, str, 2));
                return result == suspended ? result : unit;
            }
            case 4: {
                int first = ((Number) obj).intValue();
                int second = ((Number) obj2).intValue();
                return DbTransactions.runTransaction((Continuation) obj3, ((EpisodeDao) ((DatabaseHolder) obj4)).database, true, false, new IntPairLambda(first, second, 2));
            }
            case 5: {
                String str = (String) obj;
                String str2 = (String) obj2;
                Object result = DbTransactions.runTransaction((Continuation) obj3, ((EpisodeDao) ((DatabaseHolder) obj4)).database, false, true, new StringPairLambda(str2, str, 3));
                return result == suspended ? result : unit;
            }
            case 6: {
                int first = ((Number) obj).intValue();
                int second = ((Number) obj2).intValue();
                return DbTransactions.runTransaction((Continuation) obj3, ((EpisodeDao) ((DatabaseHolder) obj4)).database, true, false, new IntPairLambda(first, second, 6));
            }
            case 7: {
                int first = ((Number) obj).intValue();
                int second = ((Number) obj2).intValue();
                return DbTransactions.runTransaction((Continuation) obj3, ((EpisodeDao) ((DatabaseHolder) obj4)).database, true, false, new IntPairLambda(first, second, 1));
            }
            case 8: {
                int first = ((Number) obj).intValue();
                int second = ((Number) obj2).intValue();
                return DbTransactions.runTransaction((Continuation) obj3, ((EpisodeDao) ((DatabaseHolder) obj4)).database, true, false, new IntPairLambda(first, second, 3));
            }
            // The statement is built at call time because appendSqlPlaceholders receives the list
            // size, so the IN clause grows with the number of ids.
            case 9: {
                List list = (List) obj;
                String str = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                EpisodeDao episodeDao = (EpisodeDao) ((DatabaseHolder) obj4);
                // getClass acts only as a null check on the DAO before the SQL is built.
                episodeDao.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE movies SET language = ? WHERE id IN (");
                AppUtilsKt.appendSqlPlaceholders(list.size(), sb);
                String sb2 = sb.append(")").toString();
                // ChannelFetcher receives the finished SQL, the language string and the id list,
                // with selector 2. The series branch below uses selector 3.
                Object result = DbTransactions.runTransaction(continuation, episodeDao.database, false, true, new ChannelFetcher(2, sb2, str, list));
                return result == suspended ? result : unit;
            }
            case 10: {
                int first = ((Number) obj).intValue();
                int second = ((Number) obj2).intValue();
                return DbTransactions.runTransaction((Continuation) obj3, ((EpisodeDao) ((DatabaseHolder) obj4)).database, true, false, new IntPairLambda(first, second, 4));
            }
            case 11: {
                List list2 = (List) obj;
                String str2 = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                EpisodeDao episodeDao2 = (EpisodeDao) ((DatabaseHolder) obj4);
                episodeDao2.getClass();
                StringBuilder sb3 = new StringBuilder();
                sb3.append("UPDATE series SET language = ? WHERE id IN (");
                AppUtilsKt.appendSqlPlaceholders(list2.size(), sb3);
                String sb4 = sb3.append(")").toString();
                Object result = DbTransactions.runTransaction(continuation, episodeDao2.database, false, true, new ChannelFetcher(3, sb4, str2, list2));
                return result == suspended ? result : unit;
            }
            // The second argument is unboxed only as a null check. The receiver must be a
            // SeriesDao, and its kind field picks the CursorMapper variant.
            default: {
                RoomRawQuery storeHolder = (RoomRawQuery) obj;
                ((Number) obj2).intValue();
                Continuation continuation = (Continuation) obj3;
                SeriesDao seriesDao = (SeriesDao) obj4;
                // Kinds 0 to 7 map to CursorMapper variants 1 to 8. Every other kind falls through
                // to 9.
                switch (seriesDao.kind) {
                    case 0:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 1));
                    case 1:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 2));
                    case 2:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 3));
                    case 3:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 4));
                    case 4:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 5));
                    case 5:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 6));
                    case 6:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 7));
                    case 7:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 8));
                    default:
                        return DbTransactions.runTransaction(continuation, seriesDao.holder.database, true, false, new CursorMapper(storeHolder, 9));
                }
            }
        }
    }
}
