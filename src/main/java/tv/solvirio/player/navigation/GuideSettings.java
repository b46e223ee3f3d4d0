/*
 * GuideSettings is a field-less singleton destination serialized by kotlinx.serialization as an
 * object. The ObjectSerializer links the full class name to INSTANCE, so encoding writes no fields
 * and decoding gives back INSTANCE. serializer() returns a value kept in a lazy static delegate,
 * and equals, hashCode and toString make all GuideSettings instances one value.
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
public final class GuideSettings implements Destination {
    public static final int $stable = 0;
    public static final GuideSettings INSTANCE = new GuideSettings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        LocalProviderFactory factory = new LocalProviderFactory(3);
        // The delegate is built from a LocalProviderFactory instead of createSerializer, requests
        // PUBLICATION mode, and get$cachedSerializer casts its result to KSerializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private GuideSettings() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // A new serializer with no annotations is created on every call to this method.
        return new ObjectSerializer("tv.solvirio.player.navigation.GuideSettings", INSTANCE, new Annotation[0]);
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
        // Null and unrelated types fail this check, and any GuideSettings is equal, consistent
        // with the constant hashCode.
        if (!(other instanceof GuideSettings)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return 1881509538;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "GuideSettings";
    }
}
