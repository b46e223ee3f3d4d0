/*
 * Settings is a navigation Destination with a single shared instance. kotlinx.serialization treats
 * it as an object: it writes no fields and decodes to INSTANCE. Its ObjectSerializer is built
 * lazily on the first serializer() call and then reused. equals, hashCode and toString depend only
 * on the type.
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
public final class Settings implements Destination {
    public static final int $stable = 0;
    public static final Settings INSTANCE = new Settings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 initializer = Settings::createSerializer;
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    private Settings() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name, and encoded navigation data names this
        // destination by it. Moving or renaming the class therefore changes what is written and
        // what can be read back.
        return new ObjectSerializer("tv.solvirio.player.navigation.Settings", INSTANCE, new Annotation[0]);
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
        if (!(o instanceof Settings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -422937888;
    }

    @Override
    public String toString() {
        return "Settings";
    }
}
