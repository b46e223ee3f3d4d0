/*
 * One abstract class serves many roles, and the public int kind chooses what several of them do:
 * getSpacing, arrange and arrangeWithoutDirection switch on it. The arrange methods write each
 * child's start offset into outPositions, either computing it inline or delegating to
 * ArrangementMath. The remaining members are independent of kind: the suspend-style and scaling
 * hooks return zero values, the socket methods match and wrap SSL sockets by class name,
 * getLocales reports the default locale, and create derives window bounds and density from a
 * context.
 */
package unnamed;

// ArrangementKind's (an R8-merged class) library side: the no-argument constructor, the members of its interfaces
// (Compose arrangements, snapshot policy, motion scale, OkHttp's socket adapter factory, locales, window metrics) and
// the arrange methods. They wait on types the tree lacks (Resettable, SocketMatcher, ContextKey, RegistryFactory,
// ArrangementPolicy, SocketAdapterFactory, LayoutStrategy, PlatformMarker, ConfigProvider, ResourceHolder, DensityScope,
// Duration2, LongHolder, Registry, WindowBounds...). Out of the build (README); nothing built calls them.


import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

import javax.net.ssl.SSLSocket;
public abstract class ArrangementKindParked implements Resettable, SocketMatcher, ContextKey, RegistryFactory, ArrangementPolicy, SocketAdapterFactory, LayoutStrategy, PlatformMarker, ConfigProvider, ResourceHolder {
    /**
     * Public and mutable; every switch reads it at call time. The constructor's 29 has no case
     * anywhere, so all three switches take their default branch until kind is reassigned.
     */
    public int kind;

    /**
     * Leaves kind at 29; the other statements build objects that are not stored.
     */
    public ArrangementKindParked() {
        this.kind = 29;
        new GrowableList(16);
        long[] values = LongArrayConstants.VALUES;
        new Predicate2();
    }

    /**
     * Ignores both arguments and returns a new zero Duration2 directly.
     */
    @Override
    public final Object delay(long available, Continuation continuation) {
        Duration2.Companion.getClass();
        return new Duration2(0L);
    }

    /**
     * Returns 0 for any source and available value.
     */
    @Override
    public final long scaleLong(int source, long available) {
        LongHolder.Companion.getClass();
        return 0L;
    }

    /**
     * Every branch returns 0.0F, so spacing is zero whatever kind is; the arrange loops below
     * match this by placing children back to back with no gap.
     */
    @Override
    public final float getSpacing() {
        switch (this.kind) {
            case 21:
                return 0.0F;
            case 22:
                return 0.0F;
            case 23:
                return 0.0F;
            case 24:
                return 0.0F;
            case 25:
                return 0.0F;
            case 26:
                return 0.0F;
            case 27:
                return 0.0F;
            default:
                return 0.0F;
        }
    }

    /**
     * Equality is delegated entirely to UiHelpers.equalsNullable.
     */
    @Override
    public final boolean areEqual(Object obj, Object obj2) {
        return UiHelpers.equalsNullable(obj, obj2);
    }

    /**
     * Same as delay: the arguments are ignored and a zero Duration2 is returned.
     */
    @Override
    public final Object awaitDuration(long consumed, long available, Continuation continuation) {
        Duration2.Companion.getClass();
        return new Duration2(0L);
    }

    /**
     * outPositions must hold at least sizes.length entries. There is no case 23 here, so kind 23
     * falls to default.
     */
    @Override
    public final void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Direction is compared by reference to Ltr; any other value takes the mirrored branch.
        LayoutDirection ltr = LayoutDirection.Ltr;
        int index = 0;
        switch (this.kind) {
            // Packs children from 0 in order, whatever the direction: sizes [10,20] give [0,10].
            case 21: {
                int length = sizes.length;
                int outIndex = 0;
                int position = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    index++;
                    outIndex++;
                }
                return;
            }
            // Packs children against the end: totalSize 100 with sizes [10,20] sums to 30, so the
            // positions are [70,80]. If the sizes exceed totalSize, the start goes negative.
            case 22: {
                int sum = 0;
                for (int size : sizes) {
                    sum += size;
                }
                int position = totalSize - sum;
                int length = sizes.length;
                int outIndex = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    index++;
                    outIndex++;
                }
                return;
            }
            // Centering is delegated; the last argument is true for any non-Ltr direction.
            case 24:
                if (layoutDirection == ltr) {
                    ArrangementMath.placeCenter(totalSize, sizes, outPositions, false);
                    return;
                }
                ArrangementMath.placeCenter(totalSize, sizes, outPositions, true);
                return;
            // Under Ltr this is the end-packed layout of case 22. Otherwise the loop at 220 places
            // the last child at 0: sizes [10,20] give out[1]=0 and out[0]=20.
            case 25:
                if (layoutDirection == ltr) {
                    int sum = 0;
                    for (int size : sizes) {
                        sum += size;
                    }
                    int position = totalSize - sum;
                    int length = sizes.length;
                    int outIndex = 0;
                    while (index < length) {
                        int size = sizes[index];
                        outPositions[outIndex] = position;
                        position += size;
                        index++;
                        outIndex++;
                    }
                    return;
                }
                {
                    int position = 0;
                    for (int reverseIndex = sizes.length - 1; -1 < reverseIndex; reverseIndex--) {
                        int size = sizes[reverseIndex];
                        outPositions[reverseIndex] = position;
                        position += size;
                    }
                }
                return;
            // Space-between placement is delegated, reversed for any non-Ltr direction.
            case 26:
                if (layoutDirection == ltr) {
                    ArrangementMath.placeSpaceBetween(totalSize, sizes, outPositions, false);
                    return;
                }
                ArrangementMath.placeSpaceBetween(totalSize, sizes, outPositions, true);
                return;
            // Covers 23, 27, 29 and any unlisted kind: it packs from 0 under Ltr.
            default:
                if (layoutDirection == ltr) {
                    int length = sizes.length;
                    int outIndex = 0;
                    int position = 0;
                    while (index < length) {
                        int size = sizes[index];
                        outPositions[outIndex] = position;
                        position += size;
                        index++;
                        outIndex++;
                    }
                    return;
                }
                {
                    // Mirrored start packing: the run is anchored at the far edge and filled from
                    // the last child. totalSize 100 with sizes [10,20] gives out[1]=70 and
                    // out[0]=90.
                    int length = sizes.length;
                    int sum = 0;
                    for (; index < length; index++) {
                        sum += sizes[index];
                    }
                    int position = totalSize - sum;
                    for (int reverseIndex = sizes.length - 1; -1 < reverseIndex; reverseIndex--) {
                        int size = sizes[reverseIndex];
                        outPositions[reverseIndex] = position;
                        position += size;
                    }
                }
                return;
        }
    }

    /**
     * Same output contract as arrange but never mirrored. Only 23 packs to the end, 24 centers and
     * 26 spaces between; kinds 21, 22, 25 and the rest pack from 0.
     */
    @Override
    public final void arrangeWithoutDirection(DensityScope density, int totalSize, int[] sizes, int[] outPositions) {
        int index = 0;
        switch (this.kind) {
            // totalSize 100 with sizes [5,5] sums to 10, giving [90,95].
            case 23: {
                int sum = 0;
                for (int size : sizes) {
                    sum += size;
                }
                int length = sizes.length;
                int position = totalSize - sum;
                int outIndex = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    index++;
                    outIndex++;
                }
                return;
            }
            case 24:
                ArrangementMath.placeCenter(totalSize, sizes, outPositions, false);
                return;
            case 26:
                ArrangementMath.placeSpaceBetween(totalSize, sizes, outPositions, false);
                return;
            default: {
                int length = sizes.length;
                int outIndex = 0;
                int position = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    index++;
                    outIndex++;
                }
                return;
            }
        }
    }

    /**
     * Walks up from the socket's runtime class until one has the simple name OpenSSLSocketImpl,
     * then builds the adapter around that ancestor rather than the concrete class.
     */
    @Override
    public final SslSocketAdapter createAdapter(SSLSocket sSLSocket) throws NoSuchMethodException {
        AndroidSocketAdapter androidSocketAdapter = OpenSslSocketAdapter.Companion;
        Class cls = sSLSocket.getClass();
        androidSocketAdapter.getClass();
        Class cls2 = cls;
        while (!cls2.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            // The superclass of Object is null, so a socket with no such ancestor ends in
            // AssertionError rather than looping forever.
            if (cls2 == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new OpenSslSocketAdapter(cls2);
    }

    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        // Matches on the prefix of the socket's runtime class name, so classes in that package and
        // its subpackages all match.
        return StringMatcher.startsWith(sSLSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final LocaleList getLocales() {
        // A one-element list holding the default locale as read at each call.
        LocaleList localeList = new LocaleList(CommonUtils.listOf(new LocaleWrapper(Locale.getDefault())));
        return localeList;
    }

    @Override
    public final Registry create(ContextWrapper contextWrapper, Context0 densitySource) {
        // Unwrap until an Activity or InputMethodService is found, else fall back to the given context
        Context context = contextWrapper;
        // The loop ends at an Activity or InputMethodService, at a wrapper whose base is null
        // (kept as is), or at a non-wrapper. On a non-wrapper, context is reset to the original
        // argument, not the last context visited.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                context = contextWrapper;
                break;
            }
            if (context instanceof Activity || context instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() == null) {
                break;
            }
            context = wrapper.getBaseContext();
        }
        // Only an Activity reached by unwrapping gets per-window bounds; density is taken for that
        // activity.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Object boundsCompanion = WindowBounds.Companion;
            WindowBoundsCalculator.Companion.getClass();
            int sdkInt = Build.VERSION.SDK_INT;
            // The first threshold met wins, checked from highest down: SDK 29 uses FROM_29, SDK 25
            // uses FROM_24, and anything below 24 uses BEFORE_24.
            Rect rect = (sdkInt >= 30 ? WindowBoundsApi30.INSTANCE : sdkInt >= 29 ? WindowBoundsLegacy.FROM_29 : sdkInt >= 28 ? WindowBoundsLegacy.FROM_28 : sdkInt >= 24 ? WindowBoundsLegacy.FROM_24 : WindowBoundsLegacy.BEFORE_24).computeBounds(activity);
            WindowBounds bounds = new WindowBounds(rect);
            float density = densitySource.getDensity(activity);
            return new Registry(bounds, density);
        }
        // Because of the fallback above, a plain ContextWrapper around an Application is judged as
        // itself and lands here. Callers must handle the null.
        if (!(context instanceof InputMethodService) && !(context instanceof Application)) {
            Logger2.warn("Must provide a UiContext or Application Context");
            return null;
        }
        // The window service, display and density all come from the original contextWrapper. The
        // bounds cover the full real size of the default display, from the origin.
        Object systemService = contextWrapper.getSystemService("window");
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        int x = point.x;
        int y = point.y;
        Rect rect = new Rect(0, 0, x, y);
        float density = densitySource.getDensity(contextWrapper);
        return new Registry(rect, density);
    }

    /**
     * Returns 0 for all arguments.
     */
    @Override
    public final long offset(int source, long consumed, long available) {
        LongHolder.Companion.getClass();
        return 0L;
    }
}
