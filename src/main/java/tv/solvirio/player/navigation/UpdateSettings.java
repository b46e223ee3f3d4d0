/*
 * UpdateSettings is a navigation Destination with one shared instance. kotlinx.serialization
 * handles it as an object: no fields are encoded, and decoding returns INSTANCE. serializer() goes
 * through a PUBLICATION-mode Lazy, so the ObjectSerializer is built once on first use and shared
 * after that.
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
public final class UpdateSettings implements Destination {
    public static final int $stable = 0;
    /**
     * The private constructor runs only here, at class load. INSTANCE is therefore the one
     * UpdateSettings the code creates and the one the serializer decodes to, though equals still
     * accepts any UpdateSettings.
     */
    public static final UpdateSettings INSTANCE = new UpdateSettings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 initializer = UpdateSettings::createSerializer;
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    private UpdateSettings() {}

    private static final KSerializer _init_$_anonymous_() {
        return new ObjectSerializer("tv.solvirio.player.navigation.UpdateSettings", INSTANCE, new Annotation[0]);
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
        if (!(o instanceof UpdateSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1218740983;
    }

    @Override
    public String toString() {
        return "UpdateSettings";
    }
}
