package unnamed;

/**
 * The panel shown over the player: none, the controls, the channel browser, the info bar, the
 * audio/subtitle tracks, the source picker or the multi-view layout panel.
 */
public enum OverlayType {
    NONE,
    CONTROLS,
    CHANNELS,
    INFO,
    TRACKS,
    SOURCES,
    LAYOUT;
}
