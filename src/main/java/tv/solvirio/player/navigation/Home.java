/*
 * Home is a singleton destination with no data, serialized as a kotlinx.serialization object whose
 * serial name is the full class name. The ObjectSerializer is tied to INSTANCE, so decoding reuses
 * INSTANCE. serializer() gives the value of a lazy static delegate, and equality treats every Home
 * instance as the same value.
 */
package tv.solvirio.player.navigation;

import unnamed.LocalProviderFactory;
import unnamed.ResultKt;
import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Home implements Destination {
    public static final int $stable = 0;
    public static final Home INSTANCE = new Home();
    private static final Lazy $cachedSerializer$delegate;

    static {
        LocalProviderFactory factory = new LocalProviderFactory(4);
        // The lazy value comes from a LocalProviderFactory rather than from createSerializer,
        // PUBLICATION is the requested mode, and the value is cast to KSerializer on read.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private Home() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // This creates a separate ObjectSerializer on every call, whereas serializer() returns a
        // cached one.
        return new ObjectSerializer("tv.solvirio.player.navigation.Home", INSTANCE, new Annotation[0]);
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
        if (!(other instanceof Home)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        // The constant hash agrees with equals, under which all Home instances are equal.
        return -872965604;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Home";
    }
}
