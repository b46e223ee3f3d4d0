package unnamed;

import android.media.MediaCodecInfo;

import kotlin.jvm.functions.Function1;

/** A one-argument function picked by kind; kind 8 (the one built) passes a codec that is no encoder. */
public final class ItemFunction implements Function1 {
    public final int kind;

    public ItemFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return Boolean.valueOf(!((MediaCodecInfo) item).isEncoder());
    }
}
