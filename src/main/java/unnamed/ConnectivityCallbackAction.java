/*
 * Bundles several small deferred actions into one Function0 whose invoke() picks an action by the
 * integer kind given at construction. Each kind reads and casts the two captured objects in its
 * own way. Kind 1 builds an image memory cache sized as a share of the app's heap class. Kind 21
 * opens the system page that lets this package install unknown apps. Every other kind starts voice
 * search, or first asks for microphone permission.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import androidx.activity.result.ActivityResultLauncher;
import coil3.memory.RealMemoryCache;
import coil3.memory.RealStrongMemoryCache;
import coil3.memory.RealWeakMemoryCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tv.solvirio.player.SolviRioApplication;

public final class ConnectivityCallbackAction implements Function0 {

    /**
     * Selects the branch in invoke(); the casts of first and second are valid only for the kind
     * they were captured with.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ConnectivityCallbackAction(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = null;
        switch (i) {
            // Kinds 0 and 2 to 20 stand in ConnectivityCallbackActionParked.java (out of the build).
            case 1:
                Context context = (Context) this.first;
                DeviceProfiler deviceTierHolder = ((SolviRioApplication) this.second).deviceTier;
                if (deviceTierHolder == null) {
                    UiHelpers.throwLateinit("deviceTier");
                    throw null;
                }
                // The device tier picks the share of the heap class given to the cache. Ordinal 0
                // gives 0.12, 1 gives 0.18 and 2 gives 0.2; any other ordinal goes to the
                // no-branch handler and yields null.
                int ordinal = ((DeviceTier) deviceTierHolder.flow.getValue()).ordinal();
                double d;
                if (ordinal == 0) {
                    d = 0.12d;
                } else if (ordinal == 1) {
                    d = 0.18d;
                } else if (ordinal == 2) {
                    d = 0.2d;
                } else {
                    WhenHelpers.noBranchMatched();
                    return obj;
                }
                if (0.0d <= d && d <= 1.0d) {
                    RealWeakMemoryCache memoryTracker = new RealWeakMemoryCache();
                    // 256 MB is the fallback heap class if the ActivityManager lookup throws.
                    // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP, so large-heap apps get the
                    // larger class.
                    int i2 = 256;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        systemService.getClass();
                        ActivityManager activityManager = (ActivityManager) systemService;
                        i2 = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                    } catch (Exception unused) {
                    }
                    // The heap class is in megabytes, so a class of 256 and a share of 0.12 give a
                    // limit of 0.12 × 268435456 = 32212254 bytes after truncation. The strong and
                    // weak caches share one tracker.
                    RealStrongMemoryCache memoryLimit = new RealStrongMemoryCache((long) (d * (i2 * 1048576L)), memoryTracker);
                    obj = new RealMemoryCache(memoryLimit, memoryTracker);
                } else {
                    Logger2.warn("percent must be in the range [0.0, 1.0].");
                }
                return obj;
            case 21:
                Context context2 = (Context) this.first;
                AppUi config = ((FlowStateViewModel) this.second).config;
                config.getClass();
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                        .setData(Uri.parse("package:" + config.context.getPackageName()));
                intent.getClass();
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                // context2 is not an Activity.
                context2.startActivity(intent.addFlags(268435456));
                return Unit.INSTANCE;
            default:
                SearchScreenViewModel searchRepository = (SearchScreenViewModel) this.first;
                ActivityResultLauncher authCallback = (ActivityResultLauncher) this.second;
                SpeechRecognizerHelper speechRecognizerHelper = searchRepository.speechHelper;
                // A result of 0 means the permission is granted, so recognition is posted to the
                // main thread. Otherwise this call only launches the permission request.
                if (CoroutineUtils.checkPermission(speechRecognizerHelper.context, "android.permission.RECORD_AUDIO") == 0) {
                    speechRecognizerHelper.getClass();
                    speechRecognizerHelper.runOnMainThread(new VoiceSearchAction(speechRecognizerHelper, 2));
                } else {
                    authCallback.launch("android.permission.RECORD_AUDIO");
                }
                return Unit.INSTANCE;
        }
    }
}
