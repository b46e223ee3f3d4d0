package unnamed;

import java.util.List;

/**
 * A channel list as the first commit's LazyListContent lays it out: its rows ([items], ChannelStatus rows) under a
 * hint line that ComposeLambda2 kind 1 draws as "title — subtitle" (the list's name and its channel count).
 */
public final class ArrayComposer {
    public final String title;
    public final String subtitle;
    public final List items;

    public ArrayComposer(String title, String subtitle, List items) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }
}
