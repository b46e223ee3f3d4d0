@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package unnamed

// Part of the AppUtilsKt facade: the small helpers its Java callers use, split from AppUtilsKt.kt so
// they build while the rest of that file waits for the classes it calls.

import android.view.KeyEvent
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Returns null, not "", for an empty list. splitPipe undoes it except that parts are trimmed and
 * empty parts dropped: ["a", " ", "b"] joins to "a| |b" and splits back to ["a", "b"].
 */
fun List<String>.joinPipe(): String? = if (isNotEmpty()) joinToString("|") else null

/**
 * Collections.singleton gives an immutable one-element set.
 */
fun <T> T.toSingletonSet(): Set<T> = Collections.singleton(this)

/** Splits a pipe-separated string into trimmed, non-empty parts; empty list for null input. */
fun String?.splitPipe(): List<String> =
    this?.split("|")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

/** Multiplies two packed float pairs component by component. */
fun scalePacked(value: Long, scale: Long): Long {
    val x = Float.fromBits((value shr 32).toInt())
    val scaledX = Float.fromBits((scale shr 32).toInt()) * x
    val y = Float.fromBits((value and 0xffffffffL).toInt())
    val scaledY = Float.fromBits((scale and 0xffffffffL).toInt()) * y
    val xBits = scaledX.toRawBits().toLong()
    // Example: (2, 3) scaled by (0.5, 4) gives (1, 12).
    return (scaledY.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}

fun appendSqlPlaceholders(count: Int, builder: StringBuilder) {
    for (index in 0 until count) {
        // Example: count 3 appends "?,?,?". A count of 0 or less appends nothing.
        builder.append("?")
        if (index < count - 1) {
            builder.append(",")
        }
    }
}

/** Binary search returning the index of [key], or -(insertion point + 1) when absent. */
fun binarySearchLongArray(
    values: LongArray,
    key: Long,
): Int {
    var high = values.size - 1
    var low = 0
    while (low <= high) {
        // Unsigned shift keeps the midpoint correct when the sum overflows.
        val mid = (low + high) ushr 1
        val midValue = values[mid]
        when {
            key > midValue -> low = mid + 1
            key < midValue -> high = mid - 1
            else -> return mid
        }
    }
    // Example: for values [10, 20, 30], key 25 ends with low 2 and returns -3, and an empty array
    // returns -1. values must be sorted ascending; with duplicates, any matching index may come
    // back.
    return -(low + 1)
}

fun firstNonNull(first: Any?, second: Any?): Any {
    if (first != null) {
        return first
    }
    if (second == null) {
        // Only when both arguments are null does this throw; the first argument wins whenever it
        // is non-null.
        throw NullPointerException("Both parameters are null")
    }
    return second
}

/**
 * Maps the KeyEvent action to a key event type: 2 for key down, 1 for key up, 0 otherwise.
 */
fun KeyEvent.mapKeyActionToType(): Int {
    return when (action) {
        // 0 and 1 are KeyEvent.ACTION_DOWN and ACTION_UP. ACTION_MULTIPLE and any other action map
        // to 0.
        0 -> 2
        1 -> 1
        else -> 0
    }
}

/**
 * Get the result even if the calling thread is interrupted; the interrupt flag is restored afterwards.
 *
 * @throws CancellationException if [get][Future.get] throws a [CancellationException].
 * @throws ExecutionException if [get][Future.get] throws an [ExecutionException].
 */
@Throws(ExecutionException::class)
fun <T> Future<T>.getUninterruptibly(): T {
    var interrupted = false
    try {
        while (true) {
            try {
                // get is retried after each interrupt, so the caller ends with either the result
                // or the task's own failure.
                return get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        // The interrupt flag is restored even when get throws ExecutionException or
        // CancellationException, so code further up still sees it.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

// The Java callers reach scalePacked under this name.
fun multiplyPackedFloats(value: Long, scale: Long): Long = scalePacked(value, scale)
