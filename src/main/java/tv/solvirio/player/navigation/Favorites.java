/*
 * Favorites is a singleton destination with no state, serialized as a kotlinx.serialization object
 * under its full class name. Its ObjectSerializer is bound to INSTANCE, so decoding yields that
 * instance rather than a copy. serializer() returns the value held by a lazy static delegate, and
 * all Favorites instances compare equal.
 */
package tv.solvirio.player.navigation;

import unnamed.ProviderFactory;
import unnamed.ResultKt;
import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Favorites implements Destination {
    public static final int $stable = 0;
    public static final Favorites INSTANCE = new Favorites();
    private static final Lazy $cachedSerializer$delegate;

    static {
        ProviderFactory factory = new ProviderFactory(27);
        // The lazy delegate draws on a ProviderFactory rather than createSerializer, asks for
        // PUBLICATION mode, and its value is cast to KSerializer when read.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private Favorites() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // A fresh ObjectSerializer with an empty annotation array is created per call, unlike the
        // cached value behind serializer().
        return new ObjectSerializer("tv.solvirio.player.navigation.Favorites", INSTANCE, new Annotation[0]);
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
    
    @Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test rejects null and other types, so equality holds only between
        // Favorites instances.
        if (!(other instanceof Favorites)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return 759661370;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Favorites";
    }
}
