package unnamed;

import java.util.List;

/** What one pass of {@link PlaylistParser#parsePlaylist} found besides the entries it handed on. */
public final class PlaylistResult {
    /** The guide URLs named by the last #EXTM3U header, without duplicates. */
    public final List epgUrls;
    /** The last non-empty #PLAYLIST name, or null. */
    public final String name;
    /** How many entries were handed to the consumer. */
    public final int entries;

    public PlaylistResult(List epgUrls, String name, int entries) {
        this.epgUrls = epgUrls;
        this.name = name;
        this.entries = entries;
    }
}
