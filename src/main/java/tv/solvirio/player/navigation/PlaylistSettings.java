/*
 * PlaylistSettings is a stateless destination singleton made serializable as a
 * kotlinx.serialization object. The ObjectSerializer maps the full class name to INSTANCE, so
 * encoding writes no fields and decoding returns INSTANCE. serializer() reads a lazily built
 * static delegate fed by createSerializer, and equality covers every instance of the class.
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
public final class PlaylistSettings implements Destination {
    public static final int $stable = 0;
    public static final PlaylistSettings INSTANCE = new PlaylistSettings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        // With createSerializer as the initializer, one ObjectSerializer is built on first access
        // and then reused. The requested mode is PUBLICATION.
        Function0 factory = PlaylistSettings::createSerializer;
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private PlaylistSettings() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // Each call creates a fresh serializer with an empty annotation array, so its descriptor
        // carries no annotations.
        return new ObjectSerializer("tv.solvirio.player.navigation.PlaylistSettings", INSTANCE, new Annotation[0]);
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
        // Null and other types fail this check, and any PlaylistSettings is equal, matching the
        // fixed hashCode.
        if (!(other instanceof PlaylistSettings)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return 447046098;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "PlaylistSettings";
    }
}
