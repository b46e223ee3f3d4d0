/*
 * Movies is a data-free singleton destination serialized as a kotlinx.serialization object. The
 * ObjectSerializer pairs the full class name with INSTANCE, so decoding returns INSTANCE.
 * serializer() pulls its value from a static lazy delegate whose initializer is createSerializer,
 * and every Movies instance compares equal.
 */
package tv.solvirio.player.navigation;

import unnamed.ResultKt;
import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Movies implements Destination {
    public static final int $stable = 0;
    public static final Movies INSTANCE = new Movies();
    private static final Lazy $cachedSerializer$delegate;

    static {
        // Because createSerializer is the initializer, the first read of the delegate builds one
        // ObjectSerializer and later reads return that same value. PUBLICATION is the mode
        // requested.
        Function0 factory = Movies::createSerializer;
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private Movies() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // When called directly through createSerializer, this returns a new serializer each time,
        // bypassing the cache.
        return new ObjectSerializer("tv.solvirio.player.navigation.Movies", INSTANCE, new Annotation[0]);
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
        // The instanceof test rejects null and other types, so only Movies instances are equal,
        // consistent with the constant hashCode.
        if (!(other instanceof Movies)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return -1257901760;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Movies";
    }
}
