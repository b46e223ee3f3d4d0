/*
 * Gathers small stateless helpers in a companion object: string joins, builder appends, a hash
 * mix, SQL placeholder counting, two-entry map puts and tagged warnings built from a message plus
 * a value. Each helper is independent; none keeps state between calls, and the builders and maps
 * passed in are changed in place. Several helpers forward to another under a second name, so both
 * names give the same result.
 */
package unnamed

import android.content.ContentProviderClient
import android.content.ContentValues
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi
import java.util.concurrent.ExecutorService
import tv.solvirio.core.database.entity.ChannelEntity

// Processor is the CallbackToFutureAdapter.Resolver shape (one method that takes the completer).
private typealias Processor = CallbackToFutureAdapter.Resolver<Any?>

/**
 * Being abstract and a CallbackToFutureAdapter.Resolver, a concrete subclass must supply
 * attachCompleter.
 */
abstract class FlowHelper : Processor {
    @UnstableApi
    companion object {

        /**
         * Only key is checked; the middle argument is never read.
         */
        fun bundleHasKey(bundle: Bundle, unused: String, key: String): Boolean {
            return bundle.containsKey(key)
        }

        fun Any?.isNotNull(): Boolean {
            return this != null
        }

        // Zero is not a valid value here
        fun Int.minusOne(): Int {
            // For any other value this decrements, so 5 gives 4, and Int.MIN_VALUE wraps to
            // Int.MAX_VALUE.
            if (this == 0) throw NullPointerException()
            return this - 1
        }

        fun sumOfFive(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) =
            first + second + third + fourth + fifth

        fun hashCombine(seed: Int, factor: Int, value: Long): Int {
            // Int arithmetic wraps silently, so a large sum times factor can turn negative.
            return (hashLong(value) + seed) * factor
        }

        fun appendPlaceholdersWithParts(list: List<*>, builder: StringBuilder, first: String, second: String, third: String): Int {
            val size = list.size
            // The list size is passed to appendSqlPlaceholders before the three parts are added,
            // so they land after its output.
            appendSqlPlaceholders(size, builder)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            // Returns the list size, not the builder's length.
            return size
        }

        /**
         * For example, 7 and "px" give "7px".
         */
        @JvmStatic
        fun concatIntString(value: Int, suffix: String) = value.toString() + suffix

        fun concatTwo(first: String, second: String) = StringBuilder(first).append(second).toString()

        @JvmStatic
        fun concatThree(first: String, second: String, third: String) =
            StringBuilder(first).append(second).append(third).toString()

        @JvmStatic
        fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
            // The result is the builder's whole content, so "x=" plus 1.5f and ';' gives "x=1.5;".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        fun appendTwo(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)

            return builder.toString()
        }

        fun appendNC(str1: String, str2: String, str3: String): StringBuilder {
            return StringBuilder(str1).append(str2).append(str3)
        }

        fun putTwo(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
            map.put(firstKey, firstValue)
            // If both keys are equal, secondValue replaces firstValue.
            map.put(secondKey, secondValue)
        }

        val SEQUENCE_1_TO_9 = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9)

        @JvmStatic
        fun appendParts(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
            // The Long is written in decimal between prefix and suffix with no separators, so
            // "id=", 42 and ";" add "id=42;".
            builder.append(prefix).append(value).append(suffix)
        }

        fun warnWithInt(message: String, value: Int, tag: String) {
            // No space is inserted, so "size " and 3 log "size 3" under tag.
            Log.w(tag, StringBuilder(message).append(value).toString())
        }

        fun warnWithText(message: String, detail: String, tag: String) {
            Log.w(tag, StringBuilder(message).append(detail).toString())
        }

        // The callers reach three of the outlines above under these names.
        fun appendPlaceholdersAndCount(list: List<*>, builder: StringBuilder, first: String, second: String, third: String): Int =
            appendPlaceholdersWithParts(list, builder, first, second, third)

        /**
         * Same result as concatTwo, also exposed as a static method for Java callers.
         */
        @JvmStatic
        fun concatStrings(first: String, second: String) = concatTwo(first, second)

        /**
         * Appends to the caller's builder, so repeated calls keep adding to it.
         */
        @JvmStatic
        fun appendTwoAndGet(builder: StringBuilder, first: String, second: String): String = appendTwo(builder, first, second)

        /**
         * NodeUpdaters.setKeyHash under the name PairingContent's inline column calls: the composite key hash
         * (Updater.set), then [reconcile] (Updater.reconcile).
         */
        @JvmStatic
        fun setCompositeKeyHash(
            hash: Int,
            composer: androidx.compose.runtime.Composer,
            setKeyHash: Function2<Any?, Any?, Unit>,
            reconcileComposer: androidx.compose.runtime.Composer,
            reconcile: Function1<Any?, Unit>,
        ) = NodeUpdaters.setKeyHash(hash, composer, setKeyHash, reconcileComposer, reconcile)
    }
}
