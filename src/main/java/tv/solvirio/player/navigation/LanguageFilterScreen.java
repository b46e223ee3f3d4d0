/*
 * LanguageFilterScreen is a stateless singleton destination that kotlinx.serialization handles as
 * an object. Its ObjectSerializer binds the fully qualified class name to INSTANCE, so decoded
 * values are INSTANCE itself and never new copies. serializer() reads a lazily initialised static
 * delegate, and equals, hashCode and toString treat every LanguageFilterScreen as a single value.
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
public final class LanguageFilterScreen implements Destination {
    public static final int $stable = 0;
    public static final LanguageFilterScreen INSTANCE = new LanguageFilterScreen();
    private static final Lazy $cachedSerializer$delegate;

    static {
        LocalProviderFactory factory = new LocalProviderFactory(19);
        // A LocalProviderFactory, not createSerializer, supplies the delegate's value. The
        // requested mode is PUBLICATION, and get$cachedSerializer casts the stored value to
        // KSerializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private LanguageFilterScreen() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Each call produces a fresh ObjectSerializer whose descriptor has no annotations, because
        // the annotation array is empty.
        return new ObjectSerializer("tv.solvirio.player.navigation.LanguageFilterScreen", INSTANCE, new Annotation[0]);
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
        // Null or any other type returns false, and every LanguageFilterScreen returns true,
        // matching the fixed hashCode.
        if (!(other instanceof LanguageFilterScreen)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return 1794452665;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "LanguageFilterScreen";
    }
}
