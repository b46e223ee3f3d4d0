package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PictureInPictureState {
    /**
     * Whether the activity is in picture-in-picture mode. MainActivity mirrors every mode change
     * into it (onPictureInPictureModeChanged); it starts false.
     */
    public static final MutableState active =
            SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
