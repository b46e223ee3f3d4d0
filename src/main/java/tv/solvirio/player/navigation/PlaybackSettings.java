/*
 * PlaybackSettings is a field-less singleton destination that kotlinx.serialization encodes as an
 * object named by the full class name. The ObjectSerializer holds INSTANCE, so decoding returns
 * INSTANCE rather than a copy. serializer() gets its value from a static lazy delegate whose
 * initializer is createSerializer, and all instances compare equal.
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
public final class PlaybackSettings implements Destination {
    public static final int $stable = 0;
    public static final PlaybackSettings INSTANCE = new PlaybackSettings();
    private static final Lazy $cachedSerializer$delegate;

    static {
        // createSerializer serves as the initializer, so the first read builds one
        // ObjectSerializer and every later read returns it. PUBLICATION is the mode passed in.
        Function0 factory = PlaybackSettings::createSerializer;
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private PlaybackSettings() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // A direct call makes a new serializer each time, unlike serializer(), which goes through
        // the cache.
        return new ObjectSerializer("tv.solvirio.player.navigation.PlaybackSettings", INSTANCE, new Annotation[0]);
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
        // This rejects null and non-PlaybackSettings values, and accepts every PlaybackSettings,
        // in line with the constant hashCode.
        if (!(other instanceof PlaybackSettings)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public int hashCode() {
        return -1416602341;
    }
    
    @Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "PlaybackSettings";
    }
}
