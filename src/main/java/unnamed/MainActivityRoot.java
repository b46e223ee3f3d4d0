package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tv.solvirio.player.MainActivity;

/**
 * MainActivity's Compose root: cases 18 and 19 of the R8-merged ComposeLambda, split into their own
 * class so that the root does not need the classes of that class's other cases (ComposeLambda
 * stays out of the build; its cases 18 and 19 are copied here). Kind 19 provides the activity's
 * view model factory to its content, kind 18: loads the main state, keeps the splash screen up while
 * it loads, applies the theme and shows the app shell (MainShellContent).
 */
public final class MainActivityRoot implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MainActivityRoot(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Object empty = Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
        final Object second = this.second;
        final Object first = this.first;
        if (this.kind == 19) {
            final MainActivity mainActivity = (MainActivity) first;
            final ComposableLambda content = (ComposableLambda) second;
            final Composer composer = (Composer) o;
            final int changed = (Integer) o2;
            final MainActivityCompanion companion = MainActivity.Companion;
            // The body runs only if shouldExecute agrees, given the low bit and whether the
            // low two bits differ from 2. Otherwise skipToGroupEnd skips the whole group.
            final boolean shouldRun = (changed & 3) != 2;
            final int flag = changed & 1;
            final Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(shouldRun, flag)) {
                Object key = ComposerKt.getInvocation();
                final ProvidableCompositionLocal local = LocalViewModelStore.instance;
                final AppViewModelFactory factory = mainActivity.viewModelFactory;
                // viewModelFactory must be set before this content composes. A null factory
                // ends composition with an error that names it.
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                CompositionLocalKt.CompositionLocalProvider(local.provides(factory), (Function2) content, composerImpl, 0);
            }
            else {
                composerImpl.skipToGroupEnd();
            }
            return unit;
        }
        final SplashScreen disposable = (SplashScreen) first;
        final MainActivity mainActivity = (MainActivity) second;
        final Composer composer = (Composer) o;
        final int changed = (Integer) o2;
        final MainActivityCompanion companion = MainActivity.Companion;
        final boolean shouldRun = (changed & 3) != 2;
        final int flag = changed & 1;
        final Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, flag)) {
            Object key = ComposerKt.getInvocation();
            final androidx.lifecycle.ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            final androidx.lifecycle.ViewModelProvider.Factory viewModelKey = (androidx.lifecycle.ViewModelProvider.Factory) composerImpl.consume(LocalViewModelStore.instance);
            final androidx.lifecycle.viewmodel.CreationExtras creationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            final VersionCheckViewModel versionCheckViewModel = (VersionCheckViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VersionCheckViewModel.class), owner, null, viewModelKey, creationExtras, composerImpl, 0, 0);
            final State uiState = SnapshotStateKt.collectAsState(versionCheckViewModel.stateFlow, EmptyCoroutineContext.INSTANCE, SnapshotStateKt.structuralEqualityPolicy(), composerImpl, 0, 0);
            final LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            final boolean ownerChanged = composerImpl.changedInstance(lifecycleOwner) | composerImpl.changedInstance(versionCheckViewModel);
            Object effect = composerImpl.rememberedValue();
            // The effect block is rebuilt when the lifecycle owner or view model instance
            // changes, or when nothing is remembered yet (the slot holds the empty
            // sentinel). Otherwise the same block is reused, so launchedEffect sees a
            // stable key.
            rememberEffect: {
                if (!ownerChanged) {
                    Composer.Companion.getClass();
                    if (effect != empty) {
                        break rememberEffect;
                    }
                }
                effect = new UpdateCheckOnResume(lifecycleOwner, versionCheckViewModel);
                composerImpl.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(lifecycleOwner, (Function2) effect, composerImpl, 0);
            final boolean stateChanged = composerImpl.changed(uiState);
            Object handle = composerImpl.rememberedValue();
            rememberHandle: {
                if (!stateChanged) {
                    Composer.Companion.getClass();
                    if (handle != empty) {
                        break rememberHandle;
                    }
                }
                // Rebuilt only when uiState changes, under the same rule as the effect
                // block above.
                handle = new StateRef(uiState);
                composerImpl.updateRememberedValue(handle);
            }
            final SplashScreen.KeepOnScreenCondition disposableHandle = (SplashScreen.KeepOnScreenCondition) handle;
            disposableHandle.getClass();
            // The condition is set on the splash screen on every execution of this
            // branch, including when it was reused from the slot.
            disposable.setKeepOnScreenCondition(disposableHandle);
            // Each getValue call reads the state's current value, so the theme and the
            // reduced-motion flag come from the same read only if nothing changes in between.
            ResponsiveTheme.ApplyResponsiveTheme(((MainState) uiState.getValue()).preferences.getTheme(), ((MainState) uiState.getValue()).preferences.getReduceMotion(),
                    ComposableLambdaKt.rememberComposableLambda(-124279638, true, new MainShellContent(mainActivity, versionCheckViewModel, uiState), composerImpl, 54), composerImpl, 384);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }
}
