/*
 * Implements a single two-argument composable body whose behavior is picked by the kind value
 * given at construction, with first and second holding the objects that kind needs. Compose calls
 * it with a Composer and a packed changed-bits integer. Each handled kind checks those bits, then
 * either emits its content or skips to the end of its group, and returns Unit. Kind 19 provides
 * the activity's view-model factory through LocalViewModelStore to wrapped content. Kind 18 reads
 * a factory from that local to build the version-check view model and wire up the splash screen
 * and theme. Kind 9 draws rating, episode-count and playlist-join labels from a detail state; any
 * other kind returns Unit without touching the composer.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.solvirio.player.MainActivity;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2, so callers pass the composer as the first argument and the changed bits as
 * a boxed Integer second; invoke casts both without checking them.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; only 9, 18 and 19 do anything.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind: a MainActivity for 19, a SplashScreen for 18, an ItemType
     * for 9.
     */
    public final Object first;
    /**
     * Its runtime type depends on kind: a ComposableLambda for 19, a MainActivity for 18, a State
     * holding DetailUiState for 9.
     */
    public final Object second;

    /**
     * The marker argument is accepted but not stored, so both constructors yield the same object
     * for the same kind, first and second.
     */
    public ComposeLambda(int marker, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ComposeLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The casts in each branch assume first and second match the kind; a mismatch fails with
     * ClassCastException at call time.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Object empty = Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
        final Object second = this.second;
        final Object first = this.first;
        // Kinds other than 9, 18 and 19 fall through to the final return without emitting or
        // skipping anything.
        switch (kind) {
            case 19: {
                final MainActivity mainActivity = (MainActivity) first;
                final ComposableLambda content = (ComposableLambda) second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                final MainActivityCompanion companion = MainActivity.Companion;
                // The body runs unless the low two bits equal 2; for example, changed = 2 gives
                // false and changed = 3 gives true. The low bit is passed separately.
                final boolean shouldRun = (changed & 3) != 2;
                final int flag = changed & 1;
                final Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flag)) {
                    Object key = ComposerKt.getInvocation();
                    final ProvidableCompositionLocal local = LocalViewModelStore.instance;
                    final AppViewModelFactory factory = mainActivity.viewModelFactory;
                    // Reading the factory before it has been assigned throws instead of providing
                    // null to the content.
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        throw null;
                    }
                    // The content runs with the factory bound to LocalViewModelStore, which is the
                    // local that kind 18 consumes.
                    CompositionLocalKt.CompositionLocalProvider(local.provides(factory), (Function2) content, composerImpl, 0);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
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
                    // The owner supplies the view-model store, and when it has default creation
                    // extras those are passed too; otherwise empty extras are used.
                    final androidx.lifecycle.ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                    final androidx.lifecycle.ViewModelProvider.Factory viewModelKey = (androidx.lifecycle.ViewModelProvider.Factory) composerImpl.consume(LocalViewModelStore.instance);
                    final androidx.lifecycle.viewmodel.CreationExtras creationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // The view model is created through the factory taken from LocalViewModelStore
                    // rather than the owner's default factory.
                    final VersionCheckViewModel versionCheckViewModel = (VersionCheckViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VersionCheckViewModel.class), owner, null, viewModelKey, creationExtras, composerImpl, 0, 0);
                    final State uiState = SnapshotStateKt.collectAsState(versionCheckViewModel.stateFlow, EmptyCoroutineContext.INSTANCE, SnapshotStateKt.structuralEqualityPolicy(), composerImpl, 0, 0);
                    final LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
                    // The non-short-circuit OR makes both changedInstance calls run, so each
                    // comparison is always recorded even when the first already reports a change.
                    final boolean ownerChanged = composerImpl.changedInstance(lifecycleOwner) | composerImpl.changedInstance(versionCheckViewModel);
                    // Remembered values are read in slot order, so this effect slot must stay
                    // before the StateRef slot below; reordering them would hand each read the
                    // other's stored object.
                    Object effect = composerImpl.rememberedValue();
                    rememberEffect: {
                        // A new effect is built when the lifecycle owner or view model changed, or
                        // when the slot is still empty on first composition.
                        if (!ownerChanged) {
                            Composer.Companion.getClass();
                            if (effect != empty) {
                                break rememberEffect;
                            }
                        }
                        effect = new UpdateCheckOnResume(lifecycleOwner, versionCheckViewModel);
                        composerImpl.updateRememberedValue(effect);
                    }
                    // The effect is keyed on the lifecycle owner only, so it restarts when the
                    // owner changes, not when a new view model arrives with the same owner.
                    EffectsKt.LaunchedEffect(lifecycleOwner, (Function2) effect, composerImpl, 0);
                    // The StateRef is rebuilt only when the collected State object itself changes,
                    // not when its value changes.
                    final boolean stateChanged = composerImpl.changed(uiState);
                    Object handle = composerImpl.rememberedValue();
                    rememberHandle: {
                        if (!stateChanged) {
                            Composer.Companion.getClass();
                            if (handle != empty) {
                                break rememberHandle;
                            }
                        }
                        handle = new StateRef(uiState);
                        composerImpl.updateRememberedValue(handle);
                    }
                    // The remembered StateRef is used as the splash screen's keep-on-screen
                    // condition, so the splash stays up or goes away according to the collected
                    // state.
                    final SplashScreen.KeepOnScreenCondition disposableHandle = (SplashScreen.KeepOnScreenCondition) handle;
                    disposableHandle.getClass();
                    // The condition is set on the splash screen on every execution of this
                    // branch, including when it was reused from the slot.
                    disposable.setKeepOnScreenCondition(disposableHandle);
                    // Each getValue call reads the state's current value, so the theme and the
                    // reduced-motion flag come from the same read only if nothing changes in between.
                    ResponsiveTheme.ApplyResponsiveTheme(((MainState) uiState.getValue()).preferences.getTheme(), ((MainState) uiState.getValue()).preferences.getReduceMotion(),
                            ComposableLambdaKt.rememberComposableLambda(-124279638, true, new ComposeContentLambda(mainActivity, versionCheckViewModel, uiState), composerImpl, 54), composerImpl, 384);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                final ItemType itemType = (ItemType) first;
                final State animatedValue = (State) second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                final boolean shouldRun = (changed & 3) != 2;
                final int flag = changed & 1;
                final Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flag)) {
                    final Object key = ComposerKt.getInvocation();
                    // The detail state is read from the State on each access below, so the rating,
                    // episodes and stitched-count checks each see the value current at their own
                    // read.
                    final DetailUiState detailUiState = (DetailUiState) animatedValue.getValue();
                    final Movie movie = detailUiState.movie;
                    Number rating;
                    // The movie's rating is preferred, and the series rating is used when there is
                    // no movie or it has no rating; for example, a movie with a null rating and a
                    // series rated 4.5 yields 4.5.
                    if (movie == null || (rating = movie.rating) == null) {
                        final SeriesItem series = detailUiState.series;
                        if (series != null) {
                            rating = series.rating;
                        }
                        else {
                            rating = null;
                        }
                    }
                    // Each outcome opens a replace group with its own key, so switching between
                    // having and not having a rating swaps the group rather than confusing slots.
                    if (rating == null) {
                        composerImpl.startReplaceGroup(-178535049);
                    }
                    else {
                        composerImpl.startReplaceGroup(-178535048);
                        ComposeHelpers.ratingStars(rating.floatValue(), null, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                    // The episode label appears only for series that have at least one episode; a
                    // movie, or a series with an empty list, takes the empty group.
                    if (itemType == ItemType.SERIES && !((DetailUiState) animatedValue.getValue()).episodes.isEmpty()) {
                        composerImpl.startReplaceGroup(-178419945);
                        // The label text is built from the episode count and " episodes" by
                        // concatIntString.
                        ComposeHelpers.drawLabel(ChannelSyncUtil.concatIntString(((DetailUiState) animatedValue.getValue()).episodes.size(), " episodes"), null, 0L, 0L, composerImpl, 0, 14);
                        composerImpl.endReplaceGroup();
                    }
                    else {
                        composerImpl.startReplaceGroup(-178326728);
                        composerImpl.endReplaceGroup();
                    }
                    // A stitched count of 1 or less shows nothing; a count of 3, for example,
                    // passes "Joined from ", 3 and " playlists" to concatWithInt.
                    if (((DetailUiState) animatedValue.getValue()).stitchedFrom > 1) {
                        composerImpl.startReplaceGroup(-177746005);
                        ComposeHelpers.drawLabel(DatabaseOpsKt.concatWithInt("Joined from ", ((DetailUiState) animatedValue.getValue()).stitchedFrom, " playlists"), null, 0L, 0L, composerImpl, 0, 14);
                        composerImpl.endReplaceGroup();
                    }
                    else {
                        // An empty group is still started and ended here so the group structure
                        // matches in both cases.
                        composerImpl.startReplaceGroup(-177641256);
                        composerImpl.endReplaceGroup();
                    }
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
        return unit;
    }
}
