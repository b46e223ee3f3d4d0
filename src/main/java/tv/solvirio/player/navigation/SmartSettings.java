/*
 * SmartSettings is a navigation Destination backed by one shared instance. kotlinx.serialization
 * encodes it as an object without fields and decodes it back to INSTANCE. The serializer is
 * created lazily on first request and cached, and equals, hashCode and toString depend only on the
 * type.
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
public final class SmartSettings implements Destination {
    public static final int $stable = 0;
    public static final SmartSettings INSTANCE = new SmartSettings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 initializer = SmartSettings::createSerializer;
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    private SmartSettings() {}

    private static final KSerializer _init_$_anonymous_() {
        return new ObjectSerializer("tv.solvirio.player.navigation.SmartSettings", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    /**
     * Returns the cached ObjectSerializer. The first call builds it through createSerializer, and
     * later calls get that same object, whose encoded form carries no fields.
     */
    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmartSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -979514257;
    }

    @Override
    public String toString() {
        return "SmartSettings";
    }
}
