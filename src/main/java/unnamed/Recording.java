/*
 * Immutable record of one recording, with its channel, programme text, time window, padding,
 * state, output file, error, optional series rule and creation time. The constructor rejects a
 * null channelId, channelName, title or state. The other object fields may be null. equals and
 * hashCode cover the same seventeen fields, so equal recordings hash alike. toString prints every
 * field in declaration order.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class Recording {
        public final long id;
        public final long sourceId;
        public final String channelId;
        public final String channelName;
        public final String title;
        public final String description;
        public final String posterUrl;
        public final long startAt;
        public final long endAt;
        public final int padStartSeconds;
        public final int padEndSeconds;
        public final RecordingState state;
        public final String filePath;
        public final long fileSizeBytes;
        public final String errorMessage;
        public final Long seriesRuleId;
        public final long createdAt;

        public Recording(long id, long sourceId, String channelId, String channelName, String title, String description, String posterUrl, long startAt, long endAt, int padStartSeconds, int padEndSeconds, RecordingState state, String filePath, long fileSizeBytes, String errorMessage, Long seriesRuleId, long createdAt) {
            // getClass throws NullPointerException for a null argument, so these four references
            // are the required ones; description, posterUrl, filePath, errorMessage and
            // seriesRuleId are stored as given, null included.
            channelId.getClass();
            channelName.getClass();
            title.getClass();
            state.getClass();
            this.id = id;
            this.sourceId = sourceId;
            this.channelId = channelId;
            this.channelName = channelName;
            this.title = title;
            this.description = description;
            this.posterUrl = posterUrl;
            this.startAt = startAt;
            this.endAt = endAt;
            this.padStartSeconds = padStartSeconds;
            this.padEndSeconds = padEndSeconds;
            this.state = state;
            this.filePath = filePath;
            this.fileSizeBytes = fileSizeBytes;
            this.errorMessage = errorMessage;
            this.seriesRuleId = seriesRuleId;
            this.createdAt = createdAt;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Recording)) {
                return false;
            }
            Recording recording = (Recording) obj;
            // Primitive fields and state are compared with ==, so state must be the same instance.
            // The object fields go through equalsNullable.
            return this.id == recording.id && this.sourceId == recording.sourceId && UiHelpers.equalsNullable(this.channelId, recording.channelId) && UiHelpers.equalsNullable(this.channelName, recording.channelName) && UiHelpers.equalsNullable(this.title, recording.title) && UiHelpers.equalsNullable(this.description, recording.description) && UiHelpers.equalsNullable(this.posterUrl, recording.posterUrl) && this.startAt == recording.startAt && this.endAt == recording.endAt && this.padStartSeconds == recording.padStartSeconds && this.padEndSeconds == recording.padEndSeconds && this.state == recording.state && UiHelpers.equalsNullable(this.filePath, recording.filePath) && this.fileSizeBytes == recording.fileSizeBytes && UiHelpers.equalsNullable(this.errorMessage, recording.errorMessage) && UiHelpers.equalsNullable(this.seriesRuleId, recording.seriesRuleId) && this.createdAt == recording.createdAt;
        }

        @Override
        public final int hashCode() {
            // The id and sourceId hashes seed the value, and mixStringHash folds in channelId,
            // channelName and title in that order.
            int result = DatabaseOpsKt.mixStringHash(DatabaseOpsKt.mixStringHash(DatabaseOpsKt.mixStringHash((Long.hashCode(this.id) * 31 + Long.hashCode(this.sourceId)) * 31, 31, this.channelId), 31, this.channelName), 31, this.title);
            // Each nullable field adds 0 when null, and the running value is multiplied by 31
            // after each field, so the field order matters.
            result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
            result = (result + (this.posterUrl == null ? 0 : this.posterUrl.hashCode())) * 31;
            // The two padding ints are added as they are, without further hashing.
            result = ((((result + Long.hashCode(this.startAt)) * 31 + Long.hashCode(this.endAt)) * 31 + this.padStartSeconds) * 31 + this.padEndSeconds) * 31;
            result = (this.state.hashCode() + result) * 31;
            result = (result + (this.filePath == null ? 0 : this.filePath.hashCode())) * 31;
            result = ((result + Long.hashCode(this.fileSizeBytes)) * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31;
            result = (result + (this.seriesRuleId == null ? 0 : this.seriesRuleId.hashCode())) * 31;
            // createdAt is added last without a final multiply.
            return result + Long.hashCode(this.createdAt);
        }

        @Override
        public final String toString() {
            // Produces text such as Recording(id=5, sourceId=2, channelId=..., ... ,
            // createdAt=...), with null fields printed as null.
            StringBuilder m = new StringBuilder("Recording(id=").append(this.id).append(", sourceId=");
            m.append(this.sourceId);
            m.append(", channelId=");
            m.append(this.channelId);
            DatabaseOpsKt.appendFour(m, ", channelName=", this.channelName, ", title=", this.title);
            DatabaseOpsKt.appendFour(m, ", description=", this.description, ", posterUrl=", this.posterUrl);
            FlowHelper.appendParts(m, ", startAt=", this.startAt, ", endAt=");
            return LayoutUtils.appendLongString(m.append(this.endAt).append(", padStartSeconds=").append(this.padStartSeconds).append(", padEndSeconds=").append(this.padEndSeconds).append(", state=").append(this.state).append(", filePath=").append(this.filePath).append(", fileSizeBytes=").append(this.fileSizeBytes).append(", errorMessage=").append(this.errorMessage).append(", seriesRuleId=").append(this.seriesRuleId).append(", createdAt="), this.createdAt, ")");
        }
    }
