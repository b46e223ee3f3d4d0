/*
 * Wraps one live channel as a search request, giving its name, group and logo as title, subtitle
 * and image, and its id paired with ItemType.LIVE as the category rule. Equality and hashing
 * follow the wrapped channel alone, so two requests over equal channels count as the same.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/** A tile playing a live channel. */
public final class ChannelSearchRequest extends SearchRequest {
    public final Channel2 channel;

    public ChannelSearchRequest(Channel2 channel) {
        this.channel = channel;
    }

    @Override
    public Pair toCategoryRule() {
        return new Pair(this.channel.id, ItemType.LIVE);
    }

    @Override
    public String getTitle() {
        return this.channel.name;
    }

    /** A live channel's second line is its group. */
    @Override
    public String subtitle() {
        return this.channel.groupTitle;
    }

    @Override
    public String imageUrl() {
        return this.channel.logoUrl;
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual compares the two channels with equals and allows either to be null.
        return this == other || (other instanceof ChannelSearchRequest && Intrinsics.areEqual(this.channel, ((ChannelSearchRequest) other).channel));
    }

    @Override
    public int hashCode() {
        return this.channel.hashCode();
    }

    @Override
    public String toString() {
        return "Live(channel=" + this.channel + ")";
    }
}
