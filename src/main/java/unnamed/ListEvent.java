package unnamed;

/** Marker type shared by the list event and marker classes; it declares no members. */
public interface ListEvent {
}
