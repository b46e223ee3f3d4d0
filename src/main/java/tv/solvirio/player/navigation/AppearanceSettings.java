/*
 * AppearanceSettings is a data-free singleton destination serialized as a kotlinx.serialization
 * object. The ObjectSerializer binds the fully qualified class name to INSTANCE, so a decoded
 * value is that instance and not a new one. serializer() reads a lazily initialised static
 * delegate, and equals, hashCode and toString treat every AppearanceSettings as one value.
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
public final class AppearanceSettings implements Destination {
    public static final int $stable = 0;
    public static final AppearanceSettings INSTANCE = new AppearanceSettings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        ProviderFactory factory = new ProviderFactory(3);
        // The lazy value comes from a ProviderFactory rather than createSerializer, with
        // PUBLICATION as the requested mode, and it is cast to KSerializer when read.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private AppearanceSettings() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Each call creates a fresh ObjectSerializer, and the empty annotation array leaves the
        // descriptor with no annotations.
        return new ObjectSerializer("tv.solvirio.player.navigation.AppearanceSettings", INSTANCE, new Annotation[0]);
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
        // null fails this instanceof test, so only AppearanceSettings instances reach the true
        // branch.
        if (!(other instanceof AppearanceSettings)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return 2008968996;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "AppearanceSettings";
    }
}
