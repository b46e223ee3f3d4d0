/*
 * Search is a navigation Destination with a single shared instance. kotlinx.serialization handles
 * it as an object: nothing is written for it, and decoding gives back INSTANCE. The
 * ObjectSerializer is built on the first serializer() call and kept in a PUBLICATION-mode Lazy.
 * Concurrent first calls may each build one, but every caller then sees the same published value.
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
public final class Search implements Destination {
    public static final int $stable = 0;
    public static final Search INSTANCE = new Search();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 initializer = Search::createSerializer;
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    private Search() {}

    private static final KSerializer _init_$_anonymous_() {
        return new ObjectSerializer("tv.solvirio.player.navigation.Search", INSTANCE, new Annotation[0]);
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
        // Any Search counts as equal, which matches the constant hashCode. The private constructor
        // leaves INSTANCE as the only Search the code creates.
        if (!(o instanceof Search)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1095979099;
    }

    @Override
    public String toString() {
        return "Search";
    }
}
