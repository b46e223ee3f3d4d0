package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Room's SQLiteStatementUtil and SQLiteConnectionUtil under the names ChannelQuery3 and DatabaseQueryTask call, and
 * kotlin's lazy under the name the routes' and Wire classes' serializer caches call. */
public final class ResultKt {
    private ResultKt() {
    }

    /** The index of the result column name; throws when there is none. */
    public static int getColumnIndexOrThrow(SQLiteStatement stmt, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(stmt, name);
    }

    /** The rows the connection's last statement changed (Room's SQLiteConnectionUtil). */
    public static int changes(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /**
     * A section's title, as SwitchableComposable's Recordings headers call it; the three arguments
     * after the title are left to their defaults in every call (defaults mask 14).
     */
    public static void sectionTitle(String title, Object modifier, Object subtitle, Object action, Composer composer, int changed, int defaults) {
        RecordingsScreenKt.SectionTitle(title, composer, changed & 0xe);
    }

    /** A lazy value made by initializer in the given thread-safety mode. */
    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** A list's section heading (SortAndGenreSection's "Sort" and "Genre"), as one entry of scope. */
    public static void section(LazyListScope scope, String title) {
        Function3<LazyItemScope, Composer, Integer, Unit> heading = (itemScope, composer, changed) -> {
            CatalogGridKt.FilterHeading(title, composer, 0);
            return Unit.INSTANCE;
        };
        scope.item(null, null, heading);
    }

    /** A snapshot state holding [value] (mutableStateOf; NetworkCalls.TvGuideScreen's dialog flag). */
    public static <T> androidx.compose.runtime.MutableState<T> stateOf(T value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
