/*
 * Series is a navigation Destination with one instance. kotlinx.serialization treats it as an
 * object with no fields, and decoding it always yields INSTANCE. serializer() reads a lazily built
 * ObjectSerializer, so the serializer is created on first use rather than at class load. Equality,
 * hash and text are fixed per type.
 */
package tv.solvirio.player.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Series implements Destination {
    public static final int $stable = 0;
    public static final Series INSTANCE = new Series();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 initializer = Series::createSerializer;
        // PUBLICATION mode lets racing first calls to serializer() each run createSerializer. Only
        // the first result is kept, and every later caller gets that one.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    private Series() {}

    private static final KSerializer _init_$_anonymous_() {
        return new ObjectSerializer("tv.solvirio.player.navigation.Series", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Series)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1095481228;
    }

    @Override
    public String toString() {
        return "Series";
    }
}
