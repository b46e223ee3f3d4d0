/*
 * Dispatches invoke on kind, with payload cast to a different type in each branch. Kind 0 picks a
 * speech-recognition result from the Intent in obj and passes it, trimmed, to a Callback3. Kind 1
 * runs a tagged workspec query on a database connection and returns a list of WorkSpecRecord. Any
 * other kind runs a suspending call on a Buffer3 and checks its result. A payload or obj of the
 * wrong type for its kind fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class MultiStepHandler implements SuspendFunction {
    public final int kind;
    public final Object payload;

    public MultiStepHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int index = 0;
        mj5 unit = mj5.a;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                Callback3 callback3 = (Callback3) payload;
                t4 activityResult = (t4) obj;
                activityResult.getClass();
                // A null Intent, or an Intent without the results list, ends the call without
                // invoking the callback.
                Intent data = activityResult.i;
                if (data != null) {
                    // This is the standard Android speech-recognition results extra, an ordered
                    // list of candidate transcriptions.
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (stringArrayListExtra != null) {
                        int size = stringArrayListExtra.size();
                        Object candidate;
                        String str;
                        // first result that is not blank, or null
                        do {
                            if (index >= size) {
                                candidate = null;
                                break;
                            }
                            candidate = stringArrayListExtra.get(index);
                            index++;
                            str = (String) candidate;
                            // A null entry in the list throws NullPointerException here rather
                            // than being skipped.
                            str.getClass();
                        } while (StringUtils.isBlank(str));
                        String firstText = (String) candidate;
                        // candidate stays null when the list is empty or StringUtils.isBlank is
                        // true for every entry, and then onResult is not called at all.
                        if (firstText != null) {
                            callback3.onResult(StringUtils.trim(firstText).toString());
                        }
                    }
                }
                return unit;
            }
            case 1: {
                Limits dao = (Limits) payload;
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                databaseConnection.getClass();
                // The getters below use column positions in this SELECT list: 0 id, 1 state, 2
                // output, 3 run_attempt_count, 4 generation, 5 to 13 the network, device and
                // trigger constraints, and 14 to 22 initial_delay through stop_reason. Reordering
                // or adding a column means renumbering every getter that follows it.
                SqliteStatement statement = databaseConnection.prepare(
                        "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)");
                try {
                    // Only rows tagged solvirio.sync.now are selected.
                    statement.bindText(1, "solvirio.sync.now");
                    // The first pass gives each distinct id one empty ArrayList in primaryLists
                    // and in secondaryLists; a repeated id keeps the list it already has.
                    qk primaryLists = new qk(0);
                    qk secondaryLists = new qk(0);
                    while (statement.step()) {
                        String text = statement.getText(0);
                        if (!primaryLists.containsKey(text)) {
                            primaryLists.put(text, new ArrayList());
                        }
                        String text2 = statement.getText(0);
                        if (!secondaryLists.containsKey(text2)) {
                            secondaryLists.put(text2, new ArrayList());
                        }
                    }
                    // reset rewinds the statement, so the second loop steps through the same rows
                    // again after the lists are loaded.
                    statement.reset();
                    // Both loads take the maps before the second pass, which reads each id's list
                    // out of them into its record.
                    dao.loadPrimaryLists(databaseConnection, primaryLists);
                    dao.loadSecondaryLists(databaseConnection, secondaryLists);
                    ArrayList records = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(0);
                        // Integer columns are read as long and narrowed to int; state and backoff
                        // policy are then converted from those ints.
                        WorkInfoState state = ClipUtils.toWorkInfoState((int) statement.getLong(1));
                        byte[] outputBytes = statement.getBlob(2);
                        ProtoBytes.Companion.getClass();
                        ProtoBytes output = DataConverter.fromBytes(outputBytes);
                        int runAttemptCount = (int) statement.getLong(3);
                        int generation = (int) statement.getLong(4);
                        long initialDelay = statement.getLong(14);
                        long intervalDuration = statement.getLong(15);
                        long flexDuration = statement.getLong(16);
                        co backoffPolicy = ClipUtils.toBackoffPolicy((int) statement.getLong(17));
                        long backoffDelay = statement.getLong(18);
                        long lastEnqueueTime = statement.getLong(19);
                        int periodCount = (int) statement.getLong(20);
                        long nextScheduleOverride = statement.getLong(21);
                        int stopReason = (int) statement.getLong(22);
                        NetworkTypeRule networkType = ClipUtils.toNetworkTypeRule((int) statement.getLong(5));
                        NetworkRequest2 networkRequest = ClipUtils.toNetworkRequest(statement.getBlob(6));
                        // Each requires_ column is stored as an integer, and any non-zero value
                        // counts as true.
                        boolean requiresCharging = (int) statement.getLong(7) != 0;
                        boolean requiresDeviceIdle = (int) statement.getLong(8) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(9) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(10) != 0;
                        long triggerUpdateDelay = statement.getLong(11);
                        long triggerMaxDelay = statement.getLong(12);
                        LinkedHashSet triggers = ClipUtils.toTriggerSet(statement.getBlob(13));
                        sl0 constraints = new sl0(networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                                requiresBatteryNotLow, requiresStorageNotLow, triggerUpdateDelay, triggerMaxDelay, triggers);
                        // Each id reached here also got an entry in the first pass, because both
                        // loops step through the same bound query.
                        Object primary = MapLookup.requireValue(statement.getText(0), primaryLists);
                        primary.getClass();
                        List primaryList = (List) primary;
                        Object secondary = MapLookup.requireValue(statement.getText(0), secondaryLists);
                        secondary.getClass();
                        List secondaryList = (List) secondary;
                        records.add(new WorkSpecRecord(id, state, output, initialDelay, intervalDuration, flexDuration,
                                constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount,
                                generation, nextScheduleOverride, stopReason, primaryList, secondaryList));
                    }
                    // A query with no matching rows returns an empty list, and the two load calls
                    // still run, with empty maps.
                    return records;
                } finally {
                    // Runs whether the loops finish or a converter or lookup throws, so the
                    // statement is closed on every path out of this branch.
                    statement.close();
                }
            }
            default:
                // Reached for every kind other than 0 and 1; payload has to be a Buffer3.
                Object result = AppUtils.runSuspendingCall((Buffer3) payload, obj);
                ChannelRegistry.checkResult(result);
                return unit;
        }
    }
}
