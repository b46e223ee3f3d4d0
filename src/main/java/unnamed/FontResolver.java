/*
 * Implements several callback interfaces in one class, and the kind number given at construction
 * picks the behaviour. The typeface methods ignore kind. resolveFamilyTypeface derives a
 * weight-suffixed family name, builds it through createTypeface, and falls back to the bare family
 * when only a default face comes back. getDefaultSize, createSource, isSupported and toString
 * switch on kind, and logInstallResult writes an error only for three result codes. The remaining
 * overrides return their input or do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class FontResolver implements OffsetMapping, ContextKey, TypefaceLoader, Callback2, ResultSink, FontCache, FontLoader, FontSelector, FontProvider {
    /**
     * Fixed at construction; it picks the branch taken by every kind-dependent method.
     */
    public final int kind;

    public FontResolver(final int kind) {
        this.kind = kind;
    }

    /**
     * With n equal to 0, the default FontSpec and no family name, this returns Typeface.DEFAULT
     * directly. Otherwise it computes a style from fontSpec and n, then uses the family name when
     * it is non-empty, or else the default face for that style.
     */
    public static Typeface createTypeface(final String familyName, final FontSpec fontSpec, final int n) {
        TypefaceDefaults.Companion.getClass();
        if (n == 0) {
            FontSpec.Companion.getClass();
            if (UiHelpers.equalsNullable(fontSpec, FontSpec.DEFAULT) && (familyName == null || familyName.length() == 0)) {
                return Typeface.DEFAULT;
            }
        }
        final int style = CoroutineLauncher.computeStyle(fontSpec, n);
        if (familyName != null && familyName.length() != 0) {
            return Typeface.create(familyName, style);
        }
        return Typeface.defaultFromStyle(style);
    }

    /**
     * Same as createTypeface with no family name, so the result is Typeface.DEFAULT or the styled
     * default face.
     */
    @Override
    public Typeface resolveDefaultTypeface(final FontSpec fontSpec, final int n) {
        return createTypeface(null, fontSpec, n);
    }

    public int getDefaultSize() {
        switch (this.kind) {
            case 4:
                return 16;
            default:
                return 8;
        }
    }

    /**
     * Kind 20 returns a Worker over the fixed LoadEvent.START and never uses onStart. Other kinds
     * wrap onStart in a CoroutineBlock with selector 16.
     */
    @Override
    public Flow createSource(FontSourceRequest onStart) {
        switch (this.kind) {
            case 20:
                return new Worker(5, LoadEvent.START);
            default:
                CoroutineBlock coroutineBlock = new CoroutineBlock(16, null, onStart);
                return new Worker(6, coroutineBlock);
        }
    }

    /**
     * Integer division picks the suffix. Weight 199 gives class 1, so "-thin"; 300 gives "-light";
     * 500 gives "-medium"; 900 gives "-black". A weight of 1100 or more, or of -100 or below, adds
     * no suffix.
     */
    @Override
    public Typeface resolveFamilyTypeface(final FontFamily fontFamily, final FontSpec fontSpec, final int n) {
        String familyName = fontFamily.name;
        final int weightClass = fontSpec.weight / 100;
        // Weights 400 and 600-799 keep the plain family name.
        if (weightClass >= 0 && weightClass < 2) {
            familyName = familyName.concat("-thin");
        } else if (2 <= weightClass && weightClass < 4) {
            familyName = familyName.concat("-light");
        } else if (weightClass != 4) {
            if (weightClass == 5) {
                familyName = familyName.concat("-medium");
            } else if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
                familyName = familyName.concat("-black");
            }
        }
        Typeface typeface = null;
        if (familyName.length() != 0) {
            final Typeface create = createTypeface(familyName, fontSpec, n);
            // The suffixed face is kept only if it differs from both the system default in the
            // requested style and the unnamed default. A match with either means the suffixed name
            // gave no distinct face, so the bare family name is used instead.
            if (!UiHelpers.equalsNullable(create, Typeface.create(Typeface.DEFAULT, CoroutineLauncher.computeStyle(fontSpec, n)))
                    && !UiHelpers.equalsNullable(create, createTypeface(null, fontSpec, n))) {
                typeface = create;
            }
        }
        if (typeface == null) {
            return createTypeface(fontFamily.name, fontSpec, n);
        }
        return typeface;
    }

    /**
     * Does nothing for kind 11. Otherwise each code is mapped to a result name, with 9 and unknown
     * codes giving an empty string. Only codes 6, 7 and 8 are logged, at error level with o cast
     * to Throwable, so for those codes o must be a Throwable or null or the cast throws.
     */
    @Override
    public void logInstallResult(final int n, final Object o) {
        if (this.kind != 11) {
            String message;
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) {
                                if (n != 6) {
                                    if (n != 7) {
                                        if (n != 8) {
                                            if (n != 10) {
                                                if (n != 11) {
                                                    message = "";
                                                }
                                                else {
                                                    message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                                                }
                                            }
                                            else {
                                                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                                            }
                                        }
                                        else {
                                            message = "RESULT_PARSE_EXCEPTION";
                                        }
                                    }
                                    else {
                                        message = "RESULT_IO_EXCEPTION";
                                    }
                                }
                                else {
                                    message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                                }
                            }
                            else {
                                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                            }
                        }
                        else {
                            message = "RESULT_NOT_WRITABLE";
                        }
                    }
                    else {
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                    }
                }
                else {
                    message = "RESULT_ALREADY_INSTALLED";
                }
            }
            else {
                message = "RESULT_INSTALL_SUCCESS";
            }
            if (n != 6 && n != 7 && n != 8) {
                return;
            }
            Log.e("ProfileInstaller", message, (Throwable) o);
        }
    }

    private final void noOp(final int n, final Object o) {
    }

    /**
     * Kinds 17, 18 and 19 pass the prefix, the hash code in base 16, and the simple name of
     * Bundle, SavedStateKey or ViewModelKey to concatFive. A hash code of 255 gives "ff", and a
     * negative hash keeps its minus sign. Kinds 20, 21 and 23 return fixed labels, and all other
     * kinds fall back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 23:
                return "ReusedSlotId";
            case 21:
                return "SharingStarted.Lazily";
            case 20:
                return "SharingStarted.Eagerly";
            case 19:
                final int hashCode = this.hashCode();
                CharUtils.checkRadix(16);
                final String string = Integer.toString(hashCode, 16);
                string.getClass();
                return DatabaseOpsKt.concatFive("CreationExtras.Key@", string, "<", ClassReferences.of(Bundle.class).simpleName(), ">");
            case 18:
                final int hashCode2 = this.hashCode();
                CharUtils.checkRadix(16);
                final String string2 = Integer.toString(hashCode2, 16);
                string2.getClass();
                return DatabaseOpsKt.concatFive("CreationExtras.Key@", string2, "<", ClassReferences.of(SavedStateKey.class).simpleName(), ">");
            case 17:
                final int hashCode3 = this.hashCode();
                CharUtils.checkRadix(16);
                final String string3 = Integer.toString(hashCode3, 16);
                string3.getClass();
                return DatabaseOpsKt.concatFive("CreationExtras.Key@", string3, "<", ClassReferences.of(ViewModelKey.class).simpleName(), ">");
        }
    }

    /**
     * Kind 4 always answers true. Other kinds resolve the node's coordinator with false as the
     * second argument and report CoroutineLauncher.isEnabled on the result.
     */
    public boolean isSupported(final NodeBase nodeBase) {
        switch (this.kind) {
            default:
                return CoroutineLauncher.isEnabled(AnimationRunner.resolveAttached(AppUtils2.nodeCoordinatorOf(nodeBase), false));
            case 4:
                return true;
        }
    }

    public void onSlotChanged(final SlotState slotState, final int n, final int n2) {
    }

    /**
     * Fills rect with the full display size from the view's resources, with the origin at 0, 0. A
     * 1920 by 1080 display gives (0, 0, 1920, 1080) wherever the view itself sits.
     */
    public void getScreenBounds(final View view, final Rect rect) {
        final DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Both echoInt and passThrough are identity mappings: each returns its argument unchanged.
     */
    @Override
    public int echoInt(final int n) {
        return n;
    }

    @Override
    public int passThrough(final int n) {
        return n;
    }
}
