package unnamed;

import java.util.List;

/** What one pass of {@link PlaylistParser#parsePlaylist} found besides the entries it handed on. */
public final class PlaylistResult {
    /** The guide URLs named by the last #EXTM3U header, without duplicates (the import keeps them as its warnings). */
    public final List entries;
    /** The last non-empty #PLAYLIST name, or null. */
    public final String name;
    /** How many entries were handed to the consumer. */
    public final int count;

    public PlaylistResult(List entries, String name, int count) {
        this.entries = entries;
        this.name = name;
        this.count = count;
    }
}
