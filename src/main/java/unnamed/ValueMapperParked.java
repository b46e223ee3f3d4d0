package unnamed;

// The modes of ValueMapper.java whose types exist nowhere in the tree; out of the build (README). 0: XML DOM attributes
// (DomAttr, NullSafe); 10: FilteredTtsAnnotation; 11: DataLoadRequest; 12: MappedItem; 15: PendingAction; 18: the
// session's device profile (SessionState, SessionKeys, DeviceProfile, LeanbackProfile); 20, 26: the series-stitching
// MediaItem (networkKey, posterUrl). Nothing built constructs these modes.

public abstract class ValueMapperParked {
    public int mode;

    public final Object invokeParked(Object object) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
                case 0: {
                    DomAttr attr = (DomAttr) object;
                    // True only for attributes in the XML namespace-declaration namespace, such as
                    // xmlns prefixes.
                    return NullSafe.equalsNullable(attr.getNamespaceURI(), "http://www.w3.org/2000/xmlns/");
                }
                case 10: {
                    // True for every argument except a FilteredTtsAnnotation.
                    return !(object instanceof FilteredTtsAnnotation);
                }
                case 11: {
                    return ((DataLoadRequest) object).result();
                }
                case 12: {
                    return (MappedItem) object;
                }
                case 15: {
                    ((PendingAction) object).perform();
                    // perform() runs for its side effect; the result is always Unit.
                    return unit;
                }
                case 18: {
                    SessionKey key = SessionKeys.context;
                    SessionState state = (SessionState) object;
                    DeviceProfile profile;
                    // Leanback devices are TVs; everything else gets the default profile.
                    if (!((Context) Sessions.getSession(state, key)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        StandardProfile.Companion.getClass();
                        profile = Defaults.emptyState;
                    } else {
                        profile = LeanbackProfile.instance;
                    }
                    return profile;
                }
                case 20: {
                    return ((MediaItem) object).networkKey;
                }
                case 26: {
                    return ((MediaItem) object).posterUrl;
                }
            default:
                return unit;
        }
    }
}
