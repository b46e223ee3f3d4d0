package unnamed;

/** Tabs of the multi-view source picker. */
public enum PickerTab {
    LIVE,
    SEARCH;
}
