package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import tv.solvirio.core.remote.WireSettingRow;
import androidx.compose.animation.core.Animations;
import androidx.compose.ui.focus.FocusTargetNode.FocusTargetElement;
import android.hardware.camera2.utils.ListUtils;
import android.view.contentcapture.ViewNode;
import androidx.compose.runtime.Composer.Companion;

/**
 * Static helpers and composables for the button and settings UI: percent coding, packed-range
 * arithmetic, remember helpers and shared marker constants.
 */
public abstract class ButtonComposables {
    public static final Object LOCK = new Object();
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /**
     * Uppercase digits mean percentEncode writes escapes like "%2F", never "%2f".
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static final WireSettingRow createNumberSettingRow(String key, String title, int value, int min, int max, int step, String suffix) {
        return new WireSettingRow(key, title, null, "number", String.valueOf(value), null, null, min, max, step, suffix, false, 6244);
    }

    public static boolean startsWith(byte[] data, byte[] prefix) {
        // A null prefix gives false, an empty prefix gives true, and data shorter than prefix
        // gives false.
        if (prefix != null && data.length >= prefix.length) {
            for (int index = 0; index < prefix.length; index++) {
                if (data[index] != prefix[index]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static WireSettingRow createTextSettingRow(String key, String title, String value) {
        return new WireSettingRow(key, title, "", "text", value, null, null, 0, 0, 0, null, false, 8160);
    }

    public static final WireSettingRow createToggleSettingRow(String key, String title, boolean checked, String description) {
        return new WireSettingRow(key, title, description, "toggle", String.valueOf(checked), null, null, 0, 0, 0, null, false, 8160);
    }

    // Packs two floats into one long: first in the high 32 bits, second in the low 32 bits.
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The low word is masked to 32 bits. Without the mask, a negative int such as the bits of
        // -1.0f (0xBF800000) would sign-extend and overwrite the high word.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    public static WireSettingRow createActionSettingRow(String key, String title) {
        return new WireSettingRow(key, title, "", "action", null, null, null, 0, 0, 0, null, false, 8176);
    }

    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = ints[index];
            }
            return longs;
        }
        // A long[] is returned as the same instance, and any other type gives null. int[] values
        // are widened element by element.
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes through without a throws clause.
        throw (T) thrown;
    }

    /**
     * The filled first button of an action row (Play, Resume): the app's TvButton in its primary variant. A
     * composable, called with its caller's composer as the Compose compiler passes it.
     */
    public static void primaryButton(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.runtime.Composer composer, int changed) {
        PlayerScreenThemeKt.TvButton(text, onClick, modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, ButtonVariant.Primary, icon, true, composer, 0, 0);
    }

    /**
     * A labelled button of [variant] with an optional icon (Start over, My List, Back): TvButton, whose parameters
     * stand in the same order, so the caller's changed and default bits hand on unchanged.
     */
    public static void Button(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, ButtonVariant variant, androidx.compose.ui.graphics.vector.ImageVector icon, boolean enabled, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        PlayerScreenThemeKt.TvButton(text, onClick, modifier, variant, icon, enabled, composer, changed, defaults);
    }

    /** The same button under the name Favorites' actions row calls (Remove N missing, Clear My List). */
    public static void ActionButton(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, ButtonVariant variant, androidx.compose.ui.graphics.vector.ImageVector icon, boolean enabled, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        PlayerScreenThemeKt.TvButton(text, onClick, modifier, variant, icon, enabled, composer, changed, defaults);
    }

    /** The same button under the name the detail page's actions call. */
    public static void iconButton(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, ButtonVariant variant, androidx.compose.ui.graphics.vector.ImageVector icon, boolean enabled, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        PlayerScreenThemeKt.TvButton(text, onClick, modifier, variant, icon, enabled, composer, changed, defaults);
    }

    /** The channel row button (ChannelRowContent's rows): ChannelButtonKt.ChannelButton. */
    public static void ChannelButton(String title, String subtitle, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, Object param4, Integer number, String time, Object param7, Object param8, Object param9, String flag, boolean favorite, boolean active, boolean param13, int param14, Object param15, boolean param16, kotlin.jvm.functions.Function0 onLongClick, Object param18, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        ChannelButtonKt.ChannelButton(title, subtitle, onClick, modifier, param4, number, time, param7, param8, param9, flag, favorite, active, param13, param14, param15, param16, onLongClick, param18, composer, changed, changed1, defaults);
    }

    /** A coroutine scope for the composition (rememberCoroutineScope's scope; ContentDialogs' scroll steps), cancelled when it is forgotten. */
    public static CompositionScope createScope(androidx.compose.runtime.Composer composer) {
        return new CompositionScope(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
    }
}
