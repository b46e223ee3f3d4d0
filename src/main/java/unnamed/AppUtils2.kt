package unnamed

import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.view.DragEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.versionedparcelable.ParcelImpl
import java.io.File
import java.util.Locale
import kotlin.reflect.KFunction

abstract class AppUtils2 {

    abstract fun onFailure(cause: Throwable)


    companion object {
        // Zero-length arrays hold no elements to write, so one instance can be shared.
        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        @JvmField
        val EMPTY_LONG_ARRAY = LongArray(0)

        @JvmField
        val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

        // The array length is a power of two, so the mask wraps the index
        @JvmStatic
        fun setAtMasked(array: Array<Any?>, index: Long, value: Any?) {
            // With size 8, index 10 lands at 10 and 7 = 2. The Long is narrowed to Int first, so
            // only its low 32 bits count.
            array[index.toInt() and (array.size - 1)] = value
        }

        // Returns the index, or the inverted insertion point when absent
        @JvmStatic
        fun searchInts(size: Int, key: Int, array: IntArray): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                // Binary search over the first size entries, which must be sorted ascending. ushr
                // keeps the midpoint right even when low + high passes Int.MAX_VALUE.
                val mid = (low + high) ushr 1
                val value = array[mid]
                if (value < key) {
                    low = mid + 1
                    continue
                }
                if (value <= key) {
                    return mid
                }
                high = mid - 1
            }
            // A miss returns -(insertion point) - 1. For [1, 3, 5] and key 4 the loop ends with
            // low 2 and returns -3, and the caller gets 2 back with inv().
            return low.inv()
        }

        @JvmStatic
        fun searchLongs(array: LongArray, size: Int, key: Long): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                // Same contract as searchInts: the first size entries must be sorted ascending,
                // and a miss returns the inverted insertion point.
                val mid = (low + high) ushr 1
                val value = array[mid]
                if (value < key) {
                    low = mid + 1
                    continue
                }
                if (value <= key) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // ':', 'g' and 'G' are the characters just after '9', 'f' and 'F', so each range ends
            // on its last digit. 'a' (97) - 87 and 'A' (65) - 55 both give 10. Any other char
            // throws.
            if ('0' <= c && c < ':') {
                return c.code - 48
            }
            if ('a' <= c && c < 'g') {
                return c.code - 87
            }
            if ('A' > c || c >= 'G') {
                throw IllegalArgumentException("Unexpected hex digit: $c")
            }
            return c.code - 55
        }

        // Deletes the files below a directory; the directory itself stays
        @JvmStatic
        fun deleteTree(file: File): Boolean {
            if (file.isDirectory) {
                // listFiles gives null when the directory cannot be listed, and that is reported
                // as false.
                val files = file.listFiles() ?: return false
                var allDeleted = true
                for (child in files) {
                    // deleteTree runs before the && so every child is attempted, even after an
                    // earlier failure.
                    allDeleted = deleteTree(child) && allDeleted
                }
                return allDeleted
            }
            file.delete()
            return true
        }

    }
}
