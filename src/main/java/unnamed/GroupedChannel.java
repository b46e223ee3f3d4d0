/*
 * Value object that pairs a channel with a source kind and a member count, with field-by-field
 * equals, hashCode and toString; the one-argument constructor uses kind NONE and a count of 1.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class GroupedChannel {
    public final Channel2 channel;
    public final SourceKind kind;
    public final int memberCount;

    public GroupedChannel(Channel2 channel) {
        this(channel, SourceKind.NONE, 1);
    }

    public GroupedChannel(Channel2 channel, SourceKind kind, int memberCount) {
        // A null channel throws NullPointerException here, so hashCode can call channel.hashCode
        // without a check; kind is not checked.
        channel.getClass();
        this.channel = channel;
        this.kind = kind;
        this.memberCount = memberCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupedChannel)) {
            return false;
        }
        GroupedChannel groupedChannel = (GroupedChannel) other;
        if (!UiHelpers.equalsNullable(this.channel, groupedChannel.channel)) {
            return false;
        }
        if (this.kind != groupedChannel.kind) {
            return false;
        }
        if (this.memberCount == groupedChannel.memberCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination; e.g. channel hash 1, kind hash 2 and count 3
        // give (1*31+2)*31+3 = 1026.
        return (((this.channel.hashCode() * 31) + this.kind.hashCode()) * 31) + this.memberCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedChannel(channel=");
        sb.append(this.channel);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", memberCount=");
        return LayoutUtils.appendIntString(sb, this.memberCount, ")");
    }
}
