package unnamed;

import android.content.Context;

import coil3.memory.MemoryCache;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import tv.solvirio.player.SolviRioApplication;

/**
 * Builds the image loader's memory cache (ConnectivityCallbackAction case 1, on its own): a share of
 * the app's heap by device tier, 12% on LOW, 18% on MEDIUM and 20% on HIGH. coil builds it on first
 * use, after SolviRioApplication.onCreate has set deviceTier.
 */
public final class ImageMemoryCache implements Function0 {
    public final Context context;
    public final SolviRioApplication application;

    public ImageMemoryCache(Context context, SolviRioApplication application) {
        this.context = context;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        DeviceProfiler deviceTier = this.application.deviceTier;
        if (deviceTier == null) {
            // deviceTier is assigned in onCreate; reading it while unset throws here.
            UiHelpers.throwLateinit("deviceTier");
            throw null;
        }
        double percent;
        switch (deviceTier.getTier()) {
            case LOW:
                percent = 0.12d;
                break;
            case MEDIUM:
                percent = 0.18d;
                break;
            case HIGH:
                percent = 0.2d;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The share is of the app's memory class in megabytes (the large one when the application
        // asks for a large heap): 12% of 256 MB is 32212254 bytes.
        return new MemoryCache.Builder().maxSizePercent(this.context, percent).build();
    }
}
