package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tv.solvirio.player.MainActivity;
import tv.solvirio.player.navigation.SolviRioAppKt;

/**
 * The themed content of MainActivity's Compose root: case 10 of the R8-merged ComposeContentLambda,
 * split into its own class so that the root does not need the classes of that class's other cases
 * (ComposeContentLambda stays out of the build; its case 10 is copied here). It shows the app shell
 * with the current main state, the activity's remote bridge, the settings pages, the banner action
 * handler and the view model's dismissBanner.
 */
public final class MainShellContent implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Reads the activity from arg1, the view model from arg3 and the state from arg2.
     */
    public MainShellContent(MainActivity activity, VersionCheckViewModel viewModel, State state) {
        this.arg1 = activity;
        this.arg3 = viewModel;
        arg2 = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object sentinel = Composer.Companion.getEmpty();
        boolean no = false;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = (MainActivity) arg1;
        final VersionCheckViewModel viewModel = (VersionCheckViewModel) arg3;
        State animated = (State) arg2;
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        MainActivityCompanion companion = MainActivity.Companion;
        boolean shouldRun = (flags & 3) != 2 ? true : no;
        int defaultBits = flags & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(shouldRun, defaultBits)) {
            Object key = ComposerKt.getInvocation();
            MainState value = (MainState) animated.getValue();
            RemoteBridge remoteBridge = activity.remoteBridge;
            // remoteBridge must be assigned before the first composition.
            if (remoteBridge == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("remoteBridge");
                throw null;
            }
            SettingsScreens arrangement = AppSettingsScreens.INSTANCE;
            // Bitwise | runs both checks on every pass; || would skip the activity
            // check whenever the view model changed.
            boolean reuseRemote = impl.changedInstance(viewModel) | impl.changedInstance(activity);
            Object callback = impl.rememberedValue();
            reuseRemoteLabel: {
                if (!reuseRemote) {
                    Composer.Companion.getClass();
                    if (callback != sentinel) {
                        break reuseRemoteLabel;
                    }
                }
                // Rebuilt when the view model or the activity changed, or when nothing
                // is stored yet.
                callback = new BannerActionHandler(viewModel, activity);
                impl.updateRememberedValue(callback);
            }
            Function1 dismiss = (Function1) callback;
            // Depends on the view model alone, so an activity change keeps the stored
            // dismissBanner reference.
            boolean reuseBanner = impl.changedInstance(viewModel);
            Object callback2 = impl.rememberedValue();
            reuseBannerLabel: {
                if (!reuseBanner) {
                    Composer.Companion.getClass();
                    if (callback2 != sentinel) {
                        break reuseBannerLabel;
                    }
                }
                Function0 ref = () -> {
                    viewModel.dismissBanner();
                    return Unit.INSTANCE;
                };
                impl.updateRememberedValue(ref);
                callback2 = ref;
            }
            SolviRioAppKt.SolviRioApp(value, remoteBridge, arrangement, dismiss, (Function0) callback2, null, impl, 392, 32);
        } else {
            impl.skipToGroupEnd();
        }
        return unit;
    }
}
