/*
 * A singleton Kotlin property reference to SeriesItem.posterUrl. get reads the field directly and
 * throws ClassCastException when the receiver is not a SeriesItem.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PosterUrlProperty2 extends PropertyReference1Impl {
    public static final PosterUrlProperty2 INSTANCE;

    static {
        INSTANCE = new PosterUrlProperty2(SeriesItem.class, "posterUrl", "getPosterUrl()Ljava/lang/String;", 0);
    }

    public PosterUrlProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SeriesItem) receiver).posterUrl;
    }
}
