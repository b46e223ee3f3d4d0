package unnamed;

import kotlin.jvm.functions.Function1;
import tv.solvirio.core.model.StartupScreen;

/**
 * Kind 17 writes a byte as two hex digits (ProfileUpdateCoroutine's PIN hash).
 * The settings pickers' option labels: kind 18 a subtitle scale (1.25 gives "125%"), 19 a start
 * screen's label, 20 a buffer size in milliseconds (15000 gives "15 s").
 */
public final class ByteFormatter implements Function1 {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 17:
                return String.format("%02x", (Byte) value);
            case 18:
                return (int) (((Number) value).floatValue() * 100f) + "%";
            case 19:
                return ((StartupScreen) value).getLabel();
            default:
                return ((Number) value).intValue() / 1000 + " s";
        }
    }
}
