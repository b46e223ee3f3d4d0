/*
 * Immutable value for one tile: its index, the SearchRequest it came from, the Programme now
 * playing and the player state. It provides value equality and a copy helper that keeps index
 * fixed.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class TileUiState {
    public final int index;
    public final SearchRequest source;
    public final Programme nowPlaying;
    public final PlaybackState playerState;

    public TileUiState(int index, SearchRequest source, Programme nowPlaying, PlaybackState playerState) {
        this.index = index;
        this.source = source;
        this.nowPlaying = nowPlaying;
        this.playerState = playerState;
    }

    /**
     * index is always taken from state. Mask bits 2, 4 and 8 keep source, nowPlaying and
     * playerState from state instead of the passed value; for mask 6 the copy keeps source and
     * nowPlaying and takes the new playerState.
     */
    public static TileUiState copy$default(TileUiState state, SearchRequest source, Programme nowPlaying, PlaybackState playerState, int mask) {
        int index = state.index;
        if ((mask & 2) != 0) {
            source = state.source;
        }
        if ((mask & 4) != 0) {
            nowPlaying = state.nowPlaying;
        }
        if ((mask & 8) != 0) {
            playerState = state.playerState;
        }
        return new TileUiState(index, source, nowPlaying, playerState);
    }

    /**
     * Only a ChannelSearchRequest source yields a channel; any other source, including null, gives
     * null.
     */
    public final Channel2 getTrack() {
        if (this.source instanceof ChannelSearchRequest) {
            return ((ChannelSearchRequest) this.source).channel;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TileUiState)) {
            return false;
        }
        TileUiState state = (TileUiState) other;
        // source and nowPlaying may be null, but playerState is dereferenced directly and so must
        // not be.
        return this.index == state.index && UiHelpers.equalsNullable(this.source, state.source) && UiHelpers.equalsNullable(this.nowPlaying, state.nowPlaying) && this.playerState.equals(state.playerState);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting null as 0, so equal
        // states hash alike.
        int hash = ((this.index * 31) + (this.source == null ? 0 : this.source.hashCode())) * 31;
        Programme programme = this.nowPlaying;
        return this.playerState.hashCode() + ((hash + (programme == null ? 0 : programme.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "TileUi(index=" + this.index + ", source=" + this.source + ", nowPlaying=" + this.nowPlaying + ", playerState=" + this.playerState + ")";
    }
}
