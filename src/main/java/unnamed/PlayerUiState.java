/*
 * Immutable snapshot of what the player screen shows: playback, overlay, channel list, multi-view
 * tiles, connection status, picker, favorites and next-up state. The one-argument constructor
 * builds the starting state with four default tiles and a caller-chosen tile limit; copy derives a
 * new snapshot, keeping each field from the old one when that field's bit is set in a mask.
 * resolveTarget decides which item the favorite action applies to, and isFavorited checks that
 * item's key against favoriteIds. equals, hashCode and toString cover every field, so snapshots
 * holding equal values compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.Pair;
public final class PlayerUiState {
    public final PlaybackState playerState;
    public final String title;
    public final String subtitle;
    public final OverlayType overlay;
    public final ViewerMode overlaySource;
    public final List channelList;
    public final ZapperState zapper;
    public final String resolveError;
    public final String numberEntry;
    public final boolean isRecording;
    public final String message;
    public final float subtitleScale;
    public final PaneLayout layout;
    public final List tiles;
    /**
     * Index into tiles; in multi-view, resolveTarget returns null when no tile exists at this
     * index.
     */
    public final int selectedTile;
    /**
     * Fixed at construction; copy always carries it over and takes no argument for it.
     */
    public final int maxTiles;
    public final String connectionWarning;
    public final Integer connectionsBusy;
    public final Integer zoomedTile;
    public final PickerState picker;
    public final Set favoriteIds;
    /**
     * favoriteKind and favoriteTargetId together name a non-live favorite target; both must be
     * non-null for resolveTarget to return it.
     */
    public final ItemType favoriteKind;
    public final String favoriteTargetId;
    public final NextUpState nextUp;

    public PlayerUiState(PlaybackState playerState, String title, String subtitle, OverlayType overlayType, ViewerMode overlaySource,
                         List channelList, ZapperState zapperState, String str, String numberEntry,
                         boolean isRecording, String str2, float f, PaneLayout layoutState,
                         List tiles, int selectedTile, int maxTiles, String str3, Integer num, Integer num2,
                         PickerState pickerState, Set set, ItemType itemType, String str4, NextUpState nextUpState) {
        this.playerState = playerState;
        this.title = title;
        this.subtitle = subtitle;
        this.overlay = overlayType;
        this.overlaySource = overlaySource;
        this.channelList = channelList;
        this.zapper = zapperState;
        this.resolveError = str;
        this.numberEntry = numberEntry;
        this.isRecording = isRecording;
        this.message = str2;
        this.subtitleScale = f;
        this.layout = layoutState;
        this.tiles = tiles;
        this.selectedTile = selectedTile;
        this.maxTiles = maxTiles;
        this.connectionWarning = str3;
        this.connectionsBusy = num;
        this.zoomedTile = num2;
        this.picker = pickerState;
        this.favoriteIds = set;
        this.favoriteKind = itemType;
        this.favoriteTargetId = str4;
        this.nextUp = nextUpState;
    }

    public PlayerUiState(int maxTiles) {
        // Starting state: empty title, subtitle and number entry, no overlay, AUTO source, empty
        // channel list and favorites, scale 1.0, SINGLE layout, tile 0 selected, a fresh
        // PickerState, and most optional fields null.
        this(new PlaybackState(false, null, 131071), "", "", OverlayType.NONE, ViewerMode.AUTO, EmptyList.INSTANCE, new ZapperState(), null, "", false, null, 1.0f, PaneLayout.SINGLE, createDefaultTiles(), 0, maxTiles, null, null, null, new PickerState(null, 15), EmptySet.INSTANCE, null, null, null);
    }

    /**
     * Always creates four tiles numbered 0 to 3, whatever maxTiles is, each with its own
     * PlaybackState built from the same arguments as the screen's.
     */
    private static List createDefaultTiles() {
        ArrayList arrayList = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            arrayList.add(new TileUiState(i, null, null, new PlaybackState(false, null, 131071)));
        }
        return arrayList;
    }

    /**
     * Each set bit of the mask i keeps one field from playerUiState instead of the passed
     * argument, from bit 1 for playerState up to 8388608 for nextUp; e.g. i = 6 keeps title and
     * subtitle from the old state while playerState comes from the argument.
     */
    public static PlayerUiState copy(PlayerUiState playerUiState, PlaybackState playerState, String title, String subtitle,
                                     OverlayType overlayType, ViewerMode overlaySource, List channelList, ZapperState zapperState,
                                     String resolveError, String numberEntry, String message, float subtitleScale,
                                     PaneLayout layoutState, List tiles, int selectedTile, String str, Integer num,
                                     Integer num2, PickerState pickerState, Set set, ItemType itemType,
                                     String str2, NextUpState nextUpState, int i) {
        if ((i & 1) != 0) {
            playerState = playerUiState.playerState;
        }
        if ((i & 2) != 0) {
            title = playerUiState.title;
        }
        if ((i & 4) != 0) {
            subtitle = playerUiState.subtitle;
        }
        if ((i & 8) != 0) {
            overlayType = playerUiState.overlay;
        }
        if ((i & 16) != 0) {
            overlaySource = playerUiState.overlaySource;
        }
        if ((i & 32) != 0) {
            channelList = playerUiState.channelList;
        }
        if ((i & 64) != 0) {
            zapperState = playerUiState.zapper;
        }
        if ((i & 128) != 0) {
            resolveError = playerUiState.resolveError;
        }
        if ((i & 256) != 0) {
            numberEntry = playerUiState.numberEntry;
        }
        // Without the flag bit the recording state is set to true.
        boolean isRecording = (i & 512) != 0 ? playerUiState.isRecording : true;
        if ((i & 1024) != 0) {
            message = playerUiState.message;
        }
        if ((i & 2048) != 0) {
            subtitleScale = playerUiState.subtitleScale;
        }
        if ((i & 4096) != 0) {
            layoutState = playerUiState.layout;
        }
        if ((i & 8192) != 0) {
            tiles = playerUiState.tiles;
        }
        if ((i & 16384) != 0) {
            selectedTile = playerUiState.selectedTile;
        }
        if ((i & 65536) != 0) {
            str = playerUiState.connectionWarning;
        }
        if ((i & 131072) != 0) {
            num = playerUiState.connectionsBusy;
        }
        if ((i & 262144) != 0) {
            num2 = playerUiState.zoomedTile;
        }
        if ((i & 524288) != 0) {
            pickerState = playerUiState.picker;
        }
        if ((i & 1048576) != 0) {
            set = playerUiState.favoriteIds;
        }
        if ((i & 2097152) != 0) {
            itemType = playerUiState.favoriteKind;
        }
        if ((i & 4194304) != 0) {
            str2 = playerUiState.favoriteTargetId;
        }
        if ((i & 8388608) != 0) {
            nextUpState = playerUiState.nextUp;
        }
        // maxTiles is always taken from the source instance.
        return new PlayerUiState(playerState, title, subtitle, overlayType, overlaySource, channelList, zapperState, resolveError, numberEntry, isRecording, message, subtitleScale, layoutState, tiles, selectedTile, playerUiState.maxTiles, str, num, num2, pickerState, set, itemType, str2, nextUpState);
    }

    /**
     * Returns the selected tile's track, or null when the lookup at selectedTile finds no tile.
     */
    public final Channel2 selectedTileInfo() {
        TileUiState tileUiState = (TileUiState) ListOps.getOrNull(this.selectedTile, this.tiles);
        if (tileUiState != null) {
            return tileUiState.getTrack();
        }
        return null;
    }

    /**
     * Picks the favorite target in priority order: in multi-view, the selected tile's source
     * converted by toCategoryRule; otherwise, when favoriteKind is anything but LIVE, the stored
     * favoriteTargetId paired with favoriteKind, so a null kind yields null; otherwise the
     * selected tile's channel id paired with LIVE. Each path returns null when a value it needs is
     * missing.
     */
    public final Pair resolveTarget() {
        String id;
        if (this.layout.isMultiView()) {
            List list = this.tiles;
            TileUiState tileUiState = (TileUiState) CollectionsKt.getOrNull(list, this.selectedTile);
            if (tileUiState != null && (tileUiState.source != null)) {
                SearchRequest request = tileUiState.source;
                return request.toCategoryRule();
            }
            return null;
        }
        if (this.favoriteKind != ItemType.LIVE) {
            ItemType itemType = this.favoriteKind;
            String str = this.favoriteTargetId;
            if (itemType == null || str == null) {
                return null;
            }
            return new Pair(str, itemType);
        }
        Channel2 channelRef = selectedTileInfo();
        if (channelRef != null && (id = channelRef.id) != null) {
            return new Pair(id, ItemType.LIVE);
        }
        return null;
    }

    /**
     * True only when resolveTarget gives a pair whose first element is non-null and present in
     * favoriteIds; the pair's item type is not checked.
     */
    public final boolean isFavorited() {
        Pair categoryRule = resolveTarget();
        if (categoryRule != null) {
            String key = (String) categoryRule.getFirst();
            if (key != null) {
                return this.favoriteIds.contains(key);
            }
            return false;
        }
        return false;
    }

    /**
     * Compares every field, maxTiles included; enums are compared by identity, and subtitleScale
     * uses Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerUiState)) {
            return false;
        }
        PlayerUiState playerUiState = (PlayerUiState) other;
        if (!UiHelpers.equalsNullable(this.playerState, playerUiState.playerState)) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.title, (Object) playerUiState.title)) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.subtitle, (Object) playerUiState.subtitle)) {
            return false;
        }
        if (this.overlay != playerUiState.overlay) {
            return false;
        }
        if (this.overlaySource != playerUiState.overlaySource) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.channelList, (Object) playerUiState.channelList)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.zapper, playerUiState.zapper)) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.resolveError, (Object) playerUiState.resolveError)) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.numberEntry, (Object) playerUiState.numberEntry)) {
            return false;
        }
        if (this.isRecording != playerUiState.isRecording) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.message, (Object) playerUiState.message)) {
            return false;
        }
        if (Float.compare(this.subtitleScale, playerUiState.subtitleScale) != 0) {
            return false;
        }
        if (this.layout != playerUiState.layout) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.tiles, (Object) playerUiState.tiles)) {
            return false;
        }
        if (this.selectedTile != playerUiState.selectedTile) {
            return false;
        }
        if (this.maxTiles != playerUiState.maxTiles) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.connectionWarning, (Object) playerUiState.connectionWarning)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.connectionsBusy, playerUiState.connectionsBusy)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.zoomedTile, playerUiState.zoomedTile)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.picker, playerUiState.picker)) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.favoriteIds, (Object) playerUiState.favoriteIds)) {
            return false;
        }
        if (this.favoriteKind != playerUiState.favoriteKind) {
            return false;
        }
        if (!UiHelpers.equalsNullable((Object) this.favoriteTargetId, (Object) playerUiState.favoriteTargetId)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.nextUp, playerUiState.nextUp)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields into a 31-multiplier chain in declaration order; nullable fields add 0 when
     * null and isRecording adds 1231 or 1237 as Boolean.hashCode does. playerState, overlay,
     * overlaySource, channelList, zapper, layout, tiles, picker and favoriteIds are dereferenced
     * directly and must be non-null.
     */
    public final int hashCode() {
        int iHashWithString = DatabaseOpsKt.hashWithString(DatabaseOpsKt.hashWithString(this.playerState.hashCode() * 31, 31, this.title), 31, this.subtitle);
        int overlayHash = (this.overlay.hashCode() + iHashWithString) * 31;
        int sourceHash = (this.overlaySource.hashCode() + overlayHash) * 31;
        int channelListHash = (this.channelList.hashCode() + sourceHash) * 31;
        int zapperHash = (this.zapper.hashCode() + channelListHash) * 31;
        String resolveError = this.resolveError;
        int recordingHash = (DatabaseOpsKt.hashWithString((zapperHash + (resolveError == null ? 0 : resolveError.hashCode())) * 31, 31, this.numberEntry) + (this.isRecording ? 1231 : 1237)) * 31;
        String message = this.message;
        int messageHash = (recordingHash + (message == null ? 0 : message.hashCode())) * 31;
        int scaleHash = LayoutUtils.hashFloat(this.subtitleScale, messageHash, 31);
        int layoutHash = (this.layout.hashCode() + scaleHash) * 31;
        int tilesHash = ((((this.tiles.hashCode() + layoutHash) * 31) + this.selectedTile) * 31 + this.maxTiles) * 31;
        String connectionWarning = this.connectionWarning;
        int warningHash = (tilesHash + (connectionWarning == null ? 0 : connectionWarning.hashCode())) * 31;
        Integer connectionsBusy = this.connectionsBusy;
        int busyHash = (warningHash + (connectionsBusy == null ? 0 : connectionsBusy.hashCode())) * 31;
        Integer zoomedTile = this.zoomedTile;
        int zoomHash = (busyHash + (zoomedTile == null ? 0 : zoomedTile.hashCode())) * 31;
        int pickerHash = (this.picker.hashCode() + zoomHash) * 31;
        int favoritesHash = (this.favoriteIds.hashCode() + pickerHash) * 31;
        ItemType favoriteKind = this.favoriteKind;
        int kindHash = (favoritesHash + (favoriteKind == null ? 0 : favoriteKind.hashCode())) * 31;
        String favoriteTargetId = this.favoriteTargetId;
        int targetHash = (kindHash + (favoriteTargetId == null ? 0 : favoriteTargetId.hashCode())) * 31;
        NextUpState nextUp = this.nextUp;
        return targetHash + (nextUp != null ? nextUp.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order.
     */
    public final String toString() {
        return "PlayerUiState(playerState=" + this.playerState + ", title=" + this.title + ", subtitle=" + this.subtitle + ", overlay=" + this.overlay + ", overlaySource=" + this.overlaySource + ", channelList=" + this.channelList + ", zapper=" + this.zapper + ", resolveError=" + this.resolveError + ", numberEntry=" + this.numberEntry + ", isRecording=" + this.isRecording + ", message=" + this.message + ", subtitleScale=" + this.subtitleScale + ", layout=" + this.layout + ", tiles=" + this.tiles + ", selectedTile=" + this.selectedTile + ", maxTiles=" + this.maxTiles + ", connectionWarning=" + this.connectionWarning + ", connectionsBusy=" + this.connectionsBusy + ", zoomedTile=" + this.zoomedTile + ", picker=" + this.picker + ", favoriteIds=" + this.favoriteIds + ", favoriteKind=" + this.favoriteKind + ", favoriteTargetId=" + this.favoriteTargetId + ", nextUp=" + this.nextUp + ")";
    }
}
