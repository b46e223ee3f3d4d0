package unnamed;

import android.view.KeyEvent;

/** A Compose key code (Key.keyCode) as a value ContentDialogs keeps in a set: the D-pad's four arrows. */
public final class KeyCode {
    public static final KeyCodeCompanion Companion = new KeyCodeCompanion();
    public static final long upKey = CoreUtils.keyOf(KeyEvent.KEYCODE_DPAD_UP);
    public static final long downKey = CoreUtils.keyOf(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long leftKey = CoreUtils.keyOf(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long rightKey = CoreUtils.keyOf(KeyEvent.KEYCODE_DPAD_RIGHT);
    public final long keyCode;

    public KeyCode(long keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyCode && ((KeyCode) other).keyCode == keyCode;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(keyCode);
    }
}
