/*
 * CountryFilterScreen is a singleton destination without data, serialized by kotlinx.serialization
 * as an object whose serial name is the full class name. Because the ObjectSerializer is bound to
 * INSTANCE, decoding never creates a second instance. serializer() hands out a value cached in a
 * lazy static delegate, and equals treats all instances of the class as the same value.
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
public final class CountryFilterScreen implements Destination {
    public static final int $stable = 0;
    public static final CountryFilterScreen INSTANCE = new CountryFilterScreen();
    private static final Lazy $cachedSerializer$delegate;

    static {
        ProviderFactory factory = new ProviderFactory(19);
        // The lazy value is supplied by a ProviderFactory instead of createSerializer, under the
        // requested PUBLICATION mode, and is cast to KSerializer on each read.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private CountryFilterScreen() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Every call returns a new ObjectSerializer with no annotations attached. Callers wanting
        // the shared one should use serializer().
        return new ObjectSerializer("tv.solvirio.player.navigation.CountryFilterScreen", INSTANCE, new Annotation[0]);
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
        // Null or a foreign type returns false here, and any CountryFilterScreen returns true,
        // which agrees with the fixed hashCode.
        if (!(other instanceof CountryFilterScreen)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return 1372951005;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "CountryFilterScreen";
    }
}
