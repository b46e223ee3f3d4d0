/*
 * Collects settings for a WorkManager request on a WorkSpec and hands them to the subclass through
 * createWorkRequest. The constructor starts with a random id, a WorkSpec named by that id and the
 * worker's class name, and a tag set holding that class name. Setters edit the WorkSpec and return
 * self(), so chained calls keep the subclass type. build calls createWorkRequest, validates
 * expedited settings and fills or shortens the trace tag. It then gives the builder a new id and
 * WorkSpec, so a further build gets a different id.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
public abstract class WorkRequestBuilder {
    public UUID workId;
    /**
     * Insertion-ordered and duplicate-free; it starts with the worker's class name.
     */
    public final LinkedHashSet tags;
    public WorkSpec workSpec;
    /**
     * Turned on only by setBackoffCriteria; nothing here turns it back off.
     */
    public boolean hasBackoffPolicy;

    public WorkRequestBuilder(Class workerClass) {
        UUID randomUUID = UUID.randomUUID();
        this.workId = randomUUID;
        String uuid = this.workId.toString();
        String name = workerClass.getName();
        this.workSpec = new WorkSpec(uuid, name);
        String name2 = workerClass.getName();
        LinkedHashSet set = new LinkedHashSet<>(CapacityUtils.mapCapacity(1));
        set.add(name2);
        this.tags = set;
    }

    public abstract WorkRequestBuilder self();

    public abstract WorkRequestState createWorkRequest();

    public final WorkRequestBuilder setBackoffCriteria(BackoffPolicy backoffPolicy, long j, TimeUnit timeUnit) {
        this.hasBackoffPolicy = true;
        WorkSpec workSpec = this.workSpec;
        workSpec.backoffPolicy = backoffPolicy;
        // The delay is converted to milliseconds first, so 30 SECONDS becomes 30000.
        workSpec.setBackoffDelayDuration(timeUnit.toMillis(j));
        return self();
    }

    public final WorkRequestBuilder setInitialDelay(long j, TimeUnit timeUnit) {
        // For example, 2 HOURS is stored as 7200000 milliseconds.
        this.workSpec.initialDelay = timeUnit.toMillis(j);
        // Rejects a delay when current time plus delay would pass Long.MAX_VALUE with an
        // IllegalArgumentException. The converted delay is already written to the WorkSpec before this
        // check.
        if (Long.MAX_VALUE - System.currentTimeMillis() > this.workSpec.initialDelay) {
            return self();
        }
        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
    }

    public final WorkRequestState build() {
        boolean hasUnsupportedConstraints;
        WorkRequestState workRequest = createWorkRequest();
        Constraints constraints = this.workSpec.constraints;
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 24, hasContentUriTriggers is never called because of the && short-circuit.
        // Battery, charging and idle requirements count on every version.
        if ((sdkInt >= 24 && constraints.hasContentUriTriggers()) || constraints.requiresBatteryNotLow() || constraints.requiresCharging() || constraints.requiresDeviceIdle()) {
            hasUnsupportedConstraints = true;
        } else {
            hasUnsupportedConstraints = false;
        }
        WorkSpec workSpec = this.workSpec;
        // Expedited requests fail with IllegalArgumentException when they carry a blocked
        // constraint or any positive initial delay.
        if (workSpec.expedited) {
            if (hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            if (workSpec.initialDelay > 0) {
                throw new IllegalArgumentException("Expedited jobs cannot be delayed");
            }
        }
        String traceTag = workSpec.getTraceTag();
        if (traceTag == null) {
            WorkSpec workSpec2 = this.workSpec;
            WorkRequestStateCompanion companion = WorkRequestState.Companion;
            String str = workSpec2.workerClassName;
            companion.getClass();
            // Trace tag defaults to the simple class name of the worker
            List parts = kotlin.text.StringsKt.split(str, new String[] {"."}, false, 0);
            // For example, "app.work.SyncWorker" splits into three parts and keeps "SyncWorker"; a
            // name with no dot gives one part, which is used as is.
            String str2 = parts.size() == 1 ? (String) parts.get(0) : (String) ListOps.last(parts);
            // Only tags longer than 127 characters go through StringsExt.take(127, ...); a
            // 127-character name is left unchanged.
            if (str2.length() > 127) {
                str2 = StringsExt.take(127, str2);
            }
            workSpec2.setTraceTag(str2);
        } else if (traceTag.length() > 127) {
            this.workSpec.setTraceTag(StringsExt.take(127, traceTag));
        }
        // Runs after createWorkRequest, so the returned request was built before the builder
        // switched to the new id.
        UUID randomUUID = UUID.randomUUID();
        this.workId = randomUUID;
        String uuid = randomUUID.toString();
        this.workSpec = new WorkSpec(uuid, this.workSpec);
        return workRequest;
    }
}
