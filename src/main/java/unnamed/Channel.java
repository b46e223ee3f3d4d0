package unnamed;

import java.util.List;

/**
 * One entry of ChannelNameMatcher's fixed table: a channel brand (a sports or news network, a
 * kids' channel) with the names it goes by and the names of its event feeds, all upper case.
 */
public final class Channel {
    public final String id;
    public final String name;
    public final CategoryKind kind;
    public final List names;
    /** Names of the brand's event feeds, such as "ESPN+"; they match as events. */
    public final List suffixes;

    public Channel(String id, String name, CategoryKind kind, List names, List suffixes) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.names = names;
        this.suffixes = suffixes;
    }
}
