package unnamed;

import android.media.MediaCodecInfo;

import kotlin.jvm.functions.Function1;

/**
 * The codec steps of CodecInfoQuery: with a kind, whether a codec lists mimeType among its types
 * (ignoring case); with the codec list, the codec's maximum concurrent instances for mimeType,
 * or null when it reports none or its capabilities can't be read.
 */
public final class CodecFilter implements Function1 {
    public final String mimeType;
    public final int kind;
    public final MediaCodecInfo[] infos;

    public CodecFilter(String mimeType, int kind) {
        this.mimeType = mimeType;
        this.kind = kind;
        this.infos = null;
    }

    public CodecFilter(MediaCodecInfo[] infos, String mimeType) {
        this.mimeType = mimeType;
        this.kind = -1;
        this.infos = infos;
    }

    @Override
    public Object invoke(Object item) {
        MediaCodecInfo info = (MediaCodecInfo) item;
        if (infos == null) {
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
        try {
            int instances = info.getCapabilitiesForType(mimeType).getMaxSupportedInstances();
            return instances > 0 ? Integer.valueOf(instances) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
