package unnamed;

/** KeyCode's companion, which ContentDialogs reads the arrow codes through. */
public final class KeyCodeCompanion {
}
