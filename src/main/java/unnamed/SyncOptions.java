package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class SyncOptions {

    public final long requestedAt;

    public final Long resumeSince;

    public SyncOptions(long requestedAt, Long resumeSince) {
        super();
        this.requestedAt = requestedAt;
        this.resumeSince = resumeSince;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SyncOptions)) return false;

        SyncOptions otherOptions = (SyncOptions) other;
        if (requestedAt != otherOptions.requestedAt) return false;
        if (!UiHelpers.equalsNullable(resumeSince, otherOptions.resumeSince)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        long result = (long) requestedAt;
        int baseResult = (int) (result ^ (result >>> 32));

        int nullableHash = resumeSince == null ? 0 : resumeSince.hashCode();

        return baseResult * 31 + nullableHash;
    }

    @Override
    public final String toString() {
        String requestedAt = "SyncOptions(requestedAt=";

        long requestedAtFinal = this.requestedAt;

        Long resumeSinceFinal = this.resumeSince;

        StringBuilder builder = new StringBuilder();

        builder.append(requestedAt);
        builder.append(requestedAtFinal);
        builder.append(", resumeSince=");
        builder.append(resumeSinceFinal);
        builder.append(')');

        return builder.toString();
    }
}
