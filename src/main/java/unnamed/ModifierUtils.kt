package unnamed

import androidx.compose.foundation.focusGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRestorer

/** Modifiers the first commit's Java pages call. */
object ModifierUtils {
    /**
     * A page's list as one focus group that gives the focus back to the child that last held it
     * when the D-pad re-enters it (from the spine). The two flags are left at their defaults by
     * every caller.
     */
    @JvmStatic
    @Composable
    fun edgeFocusRestorer(modifier: Modifier, first: Boolean = false, second: Boolean = false): Modifier =
        modifier.focusRestorer().focusGroup()

    /** Equality of two values, null-safe (ComposeHelpers.conditionalModifier compares the focused key). */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
