/*
 * CompanionSettings is a stateless singleton destination made serializable as a
 * kotlinx.serialization object. Its ObjectSerializer maps the full class name to INSTANCE, so
 * encoding writes no fields and decoding yields INSTANCE itself. serializer() returns the value of
 * a lazy static delegate, and equals accepts any instance of the class.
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
public final class CompanionSettings implements Destination {
    public static final int $stable = 0;
    public static final CompanionSettings INSTANCE = new CompanionSettings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        ProviderFactory factory = new ProviderFactory(12);
        // The delegate gets its value from a ProviderFactory rather than from createSerializer,
        // asks for PUBLICATION mode, and get$cachedSerializer casts the value to KSerializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private CompanionSettings() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // This builds a separate ObjectSerializer on each call, and the empty array gives the
        // descriptor no annotations.
        return new ObjectSerializer("tv.solvirio.player.navigation.CompanionSettings", INSTANCE, new Annotation[0]);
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
        // Anything that is not a CompanionSettings, null included, is unequal, and every
        // CompanionSettings is equal, matching the constant hashCode.
        if (!(other instanceof CompanionSettings)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return -1735410382;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "CompanionSettings";
    }
}
