/*
 * Setup is a stateless navigation Destination with one instance. kotlinx.serialization handles it
 * as an object: nothing is written, and decoding yields INSTANCE. createSerializer builds the
 * ObjectSerializer, and a PUBLICATION-mode Lazy caches it so serializer() returns the same one
 * each time.
 */
package tv.solvirio.player.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Setup implements Destination {
    public static final int $stable = 0;
    public static final Setup INSTANCE = new Setup();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 initializer = Setup::createSerializer;
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    private Setup() {}

    private static final KSerializer _init_$_anonymous_() {
        return new ObjectSerializer("tv.solvirio.player.navigation.Setup", INSTANCE, new Annotation[0]);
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
        if (!(o instanceof Setup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every Setup compares equal in equals, so the hash is one fixed number for all of them.
        // That keeps the two consistent when a Setup is used as a key in hash-based collections or
        // compared across navigation state.
        return -1282261792;
    }

    @Override
    public String toString() {
        return "Setup";
    }
}
