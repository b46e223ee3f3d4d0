/*
 * Holds two untyped slots, holder and payload, whose contents depend on the constructor used: a
 * given pair, a function paired with a new ConcurrentHashMap, or nothing at all. clearSparseArray
 * expects holder to be a SparseIntArray. countWrappedRows and rethrow are static and never touch
 * either slot.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import androidx.compose.animation.core.AnimationState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.input.EditingBuffer;
import androidx.compose.runtime.snapshots.SnapshotApplyResult.Failure;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import android.hardware.camera2.utils.ListUtils;
import androidx.paging.LoadState;
import androidx.window.reflection.Predicate2;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.text.android.style.PlaceholderSpan.Companion.Unit;
import android.content.res.Validator;

public class DatabaseWrapper {

    public Object holder;
    public Object payload;

    public DatabaseWrapper(Object holder, Object payload) {
        this.holder = holder;
        this.payload = payload;
    }

    /**
     * The Function2 and Function1 constructors build the same layout: the function goes in holder
     * and a fresh, empty ConcurrentHashMap goes in payload.
     */
    public DatabaseWrapper(Function2 intFunction) {
        this.holder = intFunction;
        this.payload = new ConcurrentHashMap();
    }

    // Counts the rows that charCount characters fill when each row holds at most width characters.
    public static int countWrappedRows(int charCount, int width) {
        int wrappedRows = 0;
        int lineLength = 0;

        // With a positive width, lineLength is reset as soon as it reaches width, so it never
        // exceeds width and the else branch cannot run; it only runs when width is zero or
        // negative, counting one row per character.
        for (int i = 0; i < charCount; i++) {
            lineLength++;

            if (lineLength == width) {
                wrappedRows++;
                lineLength = 0;
            } else if (lineLength > width) {
                wrappedRows++;
                lineLength = 1;
            }
        }

        // For a positive width, lineLength is below width here, so this adds nothing and the
        // result is charCount / width (7 characters at width 3 gives 2). For width 0, 3 characters
        // give 3 rows in the loop plus 1 here, so 4.
        if (lineLength + 1 > width) {
            wrappedRows++;
        }

        return wrappedRows;
    }

    public DatabaseWrapper(Function1 function) {
        this.holder = function;
        this.payload = new ConcurrentHashMap();
    }

    /**
     * Leaves holder and payload null, so clearSparseArray on such an instance throws
     * NullPointerException.
     */
    public DatabaseWrapper() {
    }

    /**
     * Because of erasure, the cast to T is unchecked, so the original Throwable is thrown
     * unchanged even when it is checked. The RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public void clearSparseArray() {
        // Throws ClassCastException if holder holds anything other than a SparseIntArray.
        SparseIntArray array = (SparseIntArray) this.holder;
        array.clear();
    }

}
