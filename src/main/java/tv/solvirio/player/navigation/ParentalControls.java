/*
 * ParentalControls is a singleton destination without state, serialized by kotlinx.serialization
 * as an object under its full class name. Its ObjectSerializer is bound to INSTANCE, so a round
 * trip yields INSTANCE. serializer() reads a lazy static delegate initialised by createSerializer,
 * and equals accepts any ParentalControls.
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
public final class ParentalControls implements Destination {
    public static final int $stable = 0;
    public static final ParentalControls INSTANCE = new ParentalControls();
    private static final Lazy $cachedSerializer$delegate;

    static {
        // The delegate is initialised by createSerializer, so a single ObjectSerializer is built
        // on first use and reused after that. The requested mode is PUBLICATION.
        Function0 factory = ParentalControls::createSerializer;
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private ParentalControls() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Each direct call builds a new ObjectSerializer, and the empty annotation array attaches
        // no annotations to its descriptor.
        return new ObjectSerializer("tv.solvirio.player.navigation.ParentalControls", INSTANCE, new Annotation[0]);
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
        // Null and other types fail here, and every ParentalControls is equal to every other,
        // which is why hashCode can return one constant.
        if (!(other instanceof ParentalControls)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return -900609560;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "ParentalControls";
    }
}
