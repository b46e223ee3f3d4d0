package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EdgeEffect;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import tv.solvirio.core.remote.WireChannel;
import tv.solvirio.core.remote.WireItem;
import tv.solvirio.core.remote.WireProgramme;
import androidx.compose.ui.Alignment;
import androidx.compose.animation.core.Animations;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.EditingBuffer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.foundation.text.selection.HandlePositionProvider;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.text.KeyboardActionRunner;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.foundation.MagnifierElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.lazy.staggeredgrid.SpanRange;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;
import androidx.compose.ui.text.input.TextInputSession;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.text.UndoManager;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

/**
 * Shared helpers for the UI: vector attribute tables, spacing constants and composables. Each
 * composable computes change flags, runs or skips its body, then registers a restart block. That
 * block is called again with the original changed and defaults values.
 */
public abstract class ComposeHelpers {
    public static ImageVector cachedCloseIcon;
    public static ImageVector cachedAltIcon;
    /**
     * Each attribute is read back by its position in the array when the array is passed to
     * obtainStyledAttributes. Reordering an array shifts every index that reads from it.
     */
    public static final int[] vectorDrawableAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] targetAttrs = {android.R.attr.name, android.R.attr.animation};
    public static final int[] objectAnimatorAttrs = {android.R.attr.interpolator, android.R.attr.duration,
            android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode,
            android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] setOrderingAttrs = {android.R.attr.ordering};
    public static final int[] propertyValuesAttrs = {android.R.attr.valueFrom, android.R.attr.valueTo,
            android.R.attr.valueType, android.R.attr.propertyName};
    public static final int[] keyframeAttrs = {android.R.attr.value, android.R.attr.interpolator,
            android.R.attr.valueType, android.R.attr.fraction};
    public static final int[] pathMotionAttrs = {android.R.attr.propertyName, android.R.attr.pathData,
            android.R.attr.propertyXName, android.R.attr.propertyYName};
    // Loads a 4x4 column-major matrix into an android Matrix, then restores the first nine entries.
    public static final void setMatrix3x3Values(Matrix matrix, float[] values) {
        // Needs at least 16 floats. Indices 0..8, 12, 13 and 15 are read before any write, because
        // the row-major 3x3 below overwrites the first nine entries.
        float m00 = values[0];
        float m01 = values[1];
        float m02 = values[2];
        float m03 = values[3];
        float m10 = values[4];
        float m11 = values[5];
        float m12 = values[6];
        float m13 = values[7];
        float m20 = values[8];
        float m30 = values[12];
        float m31 = values[13];
        float m33 = values[15];
        // Builds the 3x3 row-major form that Matrix.setValues expects. Translation comes from
        // entries 12 and 13, and perspective from entries 3, 7 and 15. The z row and column (2, 6,
        // 8..11, 14) are dropped. Example: a 4x4 with tx=5 at [12] and ty=7 at [13] gives
        // values[2]=5 and values[5]=7.
        values[0] = m00;
        values[1] = m10;
        values[2] = m30;
        values[3] = m01;
        values[4] = m11;
        values[5] = m31;
        values[6] = m03;
        values[7] = m13;
        values[8] = m33;
        matrix.setValues(values);
        // After this step entries 0..8 hold the caller's 4x4 again. Entries 9..15 were never
        // written, so the array is left unchanged once the method returns.
        values[0] = m00;
        values[1] = m01;
        values[2] = m02;
        values[3] = m03;
        values[4] = m10;
        values[5] = m11;
        values[6] = m12;
        values[7] = m13;
        values[8] = m20;
    }

    // Reads an android Matrix and expands it into a 4x4 column-major matrix.
    public static final void fillMatrix4x4(Matrix matrix, float[] values) {
        // getValues writes only the first nine entries, and all nine are read into locals before
        // the 16-entry expansion overwrites them. The array must hold at least 16 floats.
        matrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float transX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float transY = values[5];
        float persp0 = values[6];
        float persp1 = values[7];
        float persp2 = values[8];
        // Writes a column-major 4x4 with an identity z axis (values[10]=1, rest of row and column
        // 0). Example: a matrix translated by (5, 7) arrives as values[2]=5 and values[5]=7, and
        // leaves as values[12]=5 and values[13]=7.
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0F;
        values[3] = persp0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0F;
        values[7] = persp1;
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = transX;
        values[13] = transY;
        values[14] = 0.0F;
        values[15] = persp2;
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so a checked Throwable leaves through
     * an unchecked path. The method never returns normally; the RuntimeException return type lets
     * callers write "throw rethrowUnchecked(e)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The play icon of a Play or Resume button. */
    public static ImageVector playArrowIcon() {
        return androidx.compose.material.icons.rounded.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** The rating of a title as a star and its score ("\u2605 8.0"), as an accent label of the detail header. */
    public static void ratingStars(float rating, Modifier modifier, Composer composer, int changed) {
        DetailScreenKt.HeaderLabel("\u2605 " + String.format(java.util.Locale.ROOT, "%.1f", rating), modifier == null ? Modifier.Companion : modifier, 0L, composer, 0);
    }

    /**
     * A label of the detail header ("12 episodes", "Joined from 3 playlists"), in [color] (the packed Color value) or,
     * by default, the accent colour.
     */
    public static void drawLabel(String text, Modifier modifier, long color, long size, Composer composer, int changed, int defaults) {
        DetailScreenKt.HeaderLabel(text, modifier == null || (defaults & 2) != 0 ? Modifier.Companion : modifier, (defaults & 4) != 0 ? 0L : color, composer, 0);
    }
}
