/*
 * Value pairing an optional source id with a SyncFilter state, rejecting a null state. The filter
 * field holds the same reference as state, so equals, hashCode and toString use only sourceId and
 * state.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class SyncRun {
        public final Long sourceId;
        public final SyncFilter state;
        /** The state under the name PlaylistSyncStep reads. */
        public final SyncFilter filter;

        public SyncRun(Long sourceId, SyncFilter state) {
            state.getClass();
            this.sourceId = sourceId;
            this.state = state;
            this.filter = state;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SyncRun)) {
                return false;
            }
            SyncRun syncRun = (SyncRun) obj;
            return UiHelpers.equalsNullable(this.sourceId, syncRun.sourceId) && UiHelpers.equalsNullable(this.state, syncRun.state);
        }

        @Override
        public final int hashCode() {
            Long id = this.sourceId;
            // A null sourceId contributes 0. For example, sourceId 2 gives 62 plus the state's
            // hash, since a Long's hash of 2 is 2.
            return this.state.hashCode() + ((id == null ? 0 : id.hashCode()) * 31);
        }

        @Override
        public final String toString() {
            return "SyncRun(sourceId=" + this.sourceId + ", state=" + this.state + ")";
        }
    }
