/*
 * Groups static helpers on a CallbackToFutureAdapter.Resolver base. The channel helpers write
 * identity updates and sync channel rows, rewriting only those whose content hash changed. The
 * action helpers build each nested action in a child ActionScope, then push a wrapping action onto
 * the parent's sink, so a child's action exists before its parent records it. Others clamp a
 * layout weight, migrate WorkSpec rows by Apply.kind, release resources by type and bind a
 * parameter and callback.
 */
package unnamed

// The members of FlowHelper.kt that wait on classes the tree lacks; out of the build (README). Move a member back to FlowHelper.kt once it compiles there.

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

abstract class FlowHelperParked : Processor {
    @UnstableApi
    companion object {

        /**
         * Issues one DAO update per item in list order; an empty list makes no calls.
         */
        suspend fun insertEntries(dao: ChannelDao, data: ArrayList<ChannelIdentityUpdate>) {
            for (item in data) {
                dao.updateEntrySourceRef(item.channelId, item.variantKey, item.variantRank, item.eventKey)
            }
        }

        // Channels whose stored hash still matches only get their sync time updated; the rest are written again.
        suspend fun syncChannelContent(dao: ChannelDao, channels: List<ChannelEntity>, syncedAt: Long): List<String> {
            // Returns before any DAO call, so an empty input never queries the stored hashes.
            if (channels.isEmpty()) return emptyList()
            // associateBy keeps the last entity for each id, so with two entries for id "a" only
            // the later one is compared and written.
            val deduped = channels.associateBy { it.id }.values
            val ids = deduped.map { it.id }
            val existing = dao.getExistingChannelHashes(ids).associate { it.rowId to it.contentHash }

            val needsUpdate = ArrayList<ChannelEntity>()
            val needsContentRefresh = ArrayList<ChannelEntity>()

            for (channel in deduped) {
                // A contentHash of 0 never counts as a match, so that channel is rewritten even
                // when the stored hash is also 0. A stored 7 against an incoming 7 only updates
                // the sync time; 7 against 9, or no stored row, rewrites it.
                if (channel.contentHash != 0 && existing[channel.id] == channel.contentHash) {
                    needsUpdate.add(channel)
                } else {
                    needsContentRefresh.add(channel)
                }
            }

            if (needsContentRefresh.isNotEmpty()) {
                dao.insertOrReplaceChannels(needsContentRefresh)
            }
            if (needsUpdate.isNotEmpty()) {
                dao.updateSyncedAt(needsUpdate.map { it.id }, syncedAt)
            }

            return needsContentRefresh.map { it.id }
        }

        fun createWeight(container: EmptyModifier, weight: Float): Modifier {
            // The negated comparison also rejects NaN, since NaN > 0.0 is false.
            if (!(weight > 0.0)) RequireLog.fail("invalid weight; must be greater than zero")
            // An infinite weight is clamped to Float.MAX_VALUE before the element is added and
            // returned.
            val element = WeightModifier(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            container.addElement(element)
            return element
        }

        /**
         * Branches are built and sunk in array order before block, and the batch is pushed onto
         * the parent's sink only after every child action exists.
         */
        fun pushBatch(scope: ActionScope, branches: Array<SuspendFunction>, block: SuspendFunction) {
            val list = ArrayList<ActionRef>(branches.size)
            for (item in branches) {
                val child = scope.newScope()
                item.invoke(child)
                val childSink = child.sink()
                list.add(ActionRef(childSink.action))
            }
            val child = scope.newScope()
            block.invoke(child)
            val childSink = child.sink()
            val ref = ActionRef(childSink.action)
            scope.sink().push(BatchAction(ref, list))
        }

        /**
         * The parent's sink is fetched before block runs in the child scope, and receives the
         * named action once the child is done.
         */
        fun useSink(scope: ActionScope, name: String, block: SuspendFunction) {
            val sink = scope.sink()
            val child = scope.newScope()
            block.invoke(child)
            val childSink = child.sink()
            val ref = ActionRef(childSink.action)
            sink.push(NamedAction(name, ref))
        }

        fun pair(scope: ActionScope): PairedSourceList {
            val sink = scope.sink()
            return PairedSourceList(sink.action)
        }

        fun sample(scope: ActionScope, str: String) {
            scope.sink().push(StringAction(str))
        }

        fun hasReached(timeSource: TimeSource, l: Long): Boolean {
            val currentTime = timeSource.currentTime()
            // True while the current time has not passed l: with a current time of 100, l of 100
            // or 150 gives true and 99 gives false.
            return l >= currentTime
        }

        fun registerDefaultKey(registry: TaskRegistry) {
            registry.register(
                RegistrationRequest(
                    ZeroOffsetKey(
                        ConfigDefaults.DEFAULT_KEY,
                        2,
                        null
                    )
                )
            )
        }

        fun migrateWorkSpec(apply: Apply, connection: DatabaseConnection) {
            if (connection !is SqlWorkSpec) return
            val database = connection.database
            when (apply.kind) {
                // Kind 1 sets period_count to 1 on rows with a nonzero last_enqueue_time and
                // interval_duration, then writes the current time as last_enqueue_time.
                1 -> {
                    database.execSql(
                        "UPDATE workspec SET period_count = 1 " +
                                "WHERE last_enqueue_time <> 0 AND interval_duration <> 0"
                    )
                    val values = ContentValues(1)
                    values.put("last_enqueue_time", System.currentTimeMillis())
                    database.updateWithConflict(values, *arrayOfNulls<Any?>(0))
                }

                else -> {
                    // Every other kind turns a last_enqueue_time of 0 into -1.
                    database.execSql(
                        "UPDATE WorkSpec SET `last_enqueue_time` = " +
                                "-1 WHERE `last_enqueue_time` = 0"
                    )
                }
            }
        }

        fun registerDigitsFormat(registry: TaskRegistry) {
            registry.register(RegistrationRequest(DigitsFormat()))
        }

        suspend fun awaitMainPhase(scope: NodeDensityScope): Any? {
            return scope.setLayoutDirectionAndAwait(Phase.Main)
        }

        // Releases the given resource in the way its type requires
        fun closeResource(value: Any?) {
            // AutoCloseable is checked first, so any later type that also implements AutoCloseable
            // is closed through close instead of its own release or recycle. A value of none of
            // these types goes to MediaCallbackAdapter.throwIllegalArgument.
            if (value is AutoCloseable) {
                value.close()
            } else if (value is ExecutorService) {
                ExecutorCloser.close(value)
            } else if (value is TypedArray) {
                value.recycle()
            } else if (value is MediaMetadataRetriever) {
                value.release()
            } else if (value is MediaDrm) {
                value.release()
            } else if (value is DrmManagerClient) {
                value.release()
            } else if (value is ContentProviderClient) {
                value.release()
            } else {
                MediaCallbackAdapter.throwIllegalArgument()
            }
        }

        fun emit(
            target: DrawSink,
            item: ActionItem
        ) {
            target.submit(item)
        }

        fun checkName(name: String): ChainBuilder {
            ArgsChecker.checkName(name)
            return ChainBuilder()
        }

        fun bindParamAndCallback(
            index: Int,
            target: BindTarget,
            value: ParamType,
            callbackTarget: BindTarget,
            callback: Callback
        ) {
            // Binds the parameter at index on target before binding the callback on
            // callbackTarget.
            BindingUtil.bindParam(target, value, index)
            BindingUtil.bindCallback(callbackTarget, callback)
        }

    }
}
