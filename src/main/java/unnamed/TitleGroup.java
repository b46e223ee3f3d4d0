package unnamed;

import java.util.List;

/**
 * One tokenized name of a Channel, as ChannelNameMatcher files it under its first token.
 * isEvent is true for the brand's event-feed names.
 */
public final class TitleGroup {
    public final List tokens;
    /** {@link #tokens} under the name SortComparator's kind 22 reads. */
    public final List items;
    public final Channel channel;
    public final boolean isEvent;

    public TitleGroup(List tokens, Channel channel, boolean isEvent) {
        this.tokens = tokens;
        this.items = tokens;
        this.channel = channel;
        this.isEvent = isEvent;
    }
}
