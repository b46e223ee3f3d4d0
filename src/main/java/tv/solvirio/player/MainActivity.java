/*
 * Hosts the player UI. onCreate takes the player engine, view-model factory, remote bridge and
 * theme holder from the application's component, binds the engine and every pane to this
 * activity's lifecycle scope, starts the startup coroutines and sets the Compose content behind a
 * splash screen. Only onDestroy with isFinishing tears the engine down, so a recreation keeps its
 * panes and players. While a pane is active, media keys drive the current pane. Picture-in-picture
 * is entered through the params' auto-enter flag on API 31 and above and from onUserLeaveHint
 * below that, and each mode change is published to PictureInPictureState.
 */
package tv.solvirio.player;

import android.app.Application;
import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;
import androidx.core.splashscreen.SplashScreen;
import androidx.activity.SystemBarStyle;
import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.AppLogger;
import unnamed.ComposeLambda;
import unnamed.Constants;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.ExoPlaybackController;
import kotlin.Result;
import kotlinx.coroutines.Job;
import unnamed.LogLevel;
import unnamed.MainActivityCompanion;
import unnamed.MainActivityStartupContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.PaneLayout;
import unnamed.PanePositionTask;
import unnamed.PictureInPictureState;
import unnamed.PlayerController;
import unnamed.PlayerPaneController;
import unnamed.RemoteFormHolder;
import unnamed.ResultUnwrapper;
import unnamed.RemoteBridge;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppViewModelFactory;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class MainActivity extends ComponentActivity {
    public static final MainActivityCompanion Companion = new MainActivityCompanion();
    /**
     * Fixed 16:9 ratio for every picture-in-picture request made here; it does not follow the size
     * of the playing video.
     */
    public static final Rational ASPECT_RATIO = new Rational(16, 9);
    /**
     * Set in onCreate from the component's engine provider and null before then; getPlayerEngine
     * turns that null into an exception. Every use here casts it to PlayerPaneController, so the
     * provider must return that type.
     */
    public PlayerController playerEngine;
    /**
     * Read by the Compose root (ComposeLambda case 19), which provides it to every screen's view
     * models; it must be set before the content composes.
     */
    public AppViewModelFactory viewModelFactory;
    /**
     * Read by the Compose root (ComposeContentLambda case 10) and by remote HOME key events; it
     * must be set before the content composes.
     */
    public RemoteBridge remoteBridge;
    public RemoteFormHolder themeHolder;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned the engine.
     */
    public final PlayerController getPlayerEngine() {
        PlayerController engine = playerEngine;
        if (engine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerEngine");
            throw null;
        }
        return engine;
    }

    /**
     * Shared by updatePictureInPictureParams and onUserLeaveHint. The content view's on-screen
     * bounds become the source rect hint only when the view exists and getGlobalVisibleRect
     * reports a non-empty visible rect; otherwise no hint is set. autoEnter is applied only on API
     * 31 and above and has no effect below.
     */
    public final PictureInPictureParams buildPictureInPictureParams(boolean autoEnter) {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
                .setAspectRatio(ASPECT_RATIO);
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect) && !rect.isEmpty()) {
                builder.setSourceRectHint(rect);
            }
        }
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(autoEnter);
        }
        PictureInPictureParams params = builder.build();
        // Null check: getClass throws NullPointerException if build returned null.
        params.getClass();
        return params;
    }

    /**
     * Both tests are needed: the picture-in-picture params APIs exist only from API 26, and a
     * device on such a version can still lack the picture_in_picture system feature.
     */
    public final boolean isPictureInPictureSupported() {
        if (Build.VERSION.SDK_INT >= 26
                && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing where picture-in-picture is unsupported. Any Throwable from building or
     * applying the params is caught and dropped, so callers never see a failure.
     */
    public final void updatePictureInPictureParams(boolean enabled) {
        if (isPictureInPictureSupported()) {
            try {
                setPictureInPictureParams(buildPictureInPictureParams(enabled));
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Application application = getApplication();
        application.getClass();
        // Assumes the running Application is SolviRioApplication; any other Application fails here
        // with ClassCastException.
        SolviRioApplication solviRioApplication = (SolviRioApplication) application;
        AppComponentImpl deps = (AppComponentImpl) (AppComponent) solviRioApplication.appComponent.getValue();
        deps.getClass();
        Constants.Companion.getClass();
        PlayerController engine = (PlayerController) deps.playerEngineProvider.invoke();
        // Each getClass after a provider call is a null check, so a provider returning null fails
        // here with NullPointerException instead of at a later use.
        engine.getClass();
        playerEngine = engine;
        AppViewModelFactory session = (AppViewModelFactory) deps.viewModelFactory.invoke();
        session.getClass();
        viewModelFactory = session;
        RemoteBridge insets = (RemoteBridge) deps.remoteBridgeProvider.invoke();
        insets.getClass();
        remoteBridge = insets;
        RemoteFormHolder theme = (RemoteFormHolder) deps.themeHolderProvider.invoke();
        theme.getClass();
        themeHolder = theme;
        // The splash screen stays up while the start state loads (ComposeLambda case 18 sets
        // its keep-on-screen condition).
        SplashScreen splashScreen = SplashScreen.Companion.installSplashScreen(this);
        // installSplashScreen runs before super.onCreate, as the splash screen library requires.
        // The four dependency fields are also assigned first, so nothing that reads them during
        // creation sees null.
        super.onCreate(bundle);
        // Edge to edge: the status bar gets a transparent scrim (0, 0) and the navigation bar the
        // default light and dark scrims. Each style picks dark or light from the decor view's
        // resources (night mode), and the window styler for the platform version is chosen once
        // per process by the library.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.auto(0, 0),
                SystemBarStyle.Companion.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim()));
        PlayerController activeEngine = getPlayerEngine();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        PlayerPaneController paneController = (PlayerPaneController) activeEngine;
        // The engine and each pane get this activity's lifecycle scope, so coroutines they launch
        // from now on are cancelled when this activity is destroyed, also on a configuration
        // change.
        paneController.playerStateHolder = scope;
        ArrayList panes = paneController.panes;
        int size = panes.size();
        int i = 0;
        while (i < size) {
            Object pane = panes.get(i++);
            ExoPlaybackController controller = (ExoPlaybackController) pane;
            controller.getClass();
            controller.coroutineScope = scope;
            // A pane that kept its player over a recreation gets its progress loop again here: the one
            // createPlayer started ended with the activity whose scope it ran in.
            if (controller.player != null) {
                controller.playJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PanePositionTask(controller));
            }
        }
        // Startup task variant 0 is launched only where picture-in-picture is supported; variant 2
        // always runs. Both run in the lifecycle scope and end with it.
        if (isPictureInPictureSupported()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupContinuation(this, null, 0));
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupContinuation(this, null, 2));
        SplashScreen splashArg = splashScreen;
        // Case 18 gets the splash screen and this activity; its composable is nested into case 19,
        // the root content.
        ComposeLambda topBarLambda = new ComposeLambda(splashArg, this, 18);
        ComposableLambda topBarContent = ComposableLambdaKt.composableLambdaInstance(-1023011904, true, topBarLambda);
        ComposeLambda contentLambda = new ComposeLambda(this, topBarContent, 19);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-307489602, true, contentLambda);
        // An existing ComposeView child of the content frame is reused and only its content is
        // replaced. Otherwise a new one is created, the decor view gets this activity as its
        // lifecycle, view-model-store and saved-state owner where none is set, and the view
        // becomes the content view.
        ComponentActivityKt.setContent(this, null, (Function2) content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown runs only when the activity is really finishing. On a recreation the engine,
        // media session and pane players are left alive for the next instance's onCreate to
        // rebind.
        if (isFinishing()) {
            PlayerPaneController paneController = (PlayerPaneController) getPlayerEngine();
            Job playerJob = paneController.playerController;
            // Null means no job was started; a running one is cancelled.
            if (playerJob != null) {
                playerJob.cancel(null);
            }
            paneController.settingsStore.active.setValue(Boolean.FALSE);
            MediaSession mediaSession = paneController.mediaSession;
            if (mediaSession != null) {
                mediaSession.release();
            }
            // The field is cleared after release, so a later teardown finds null and does not
            // release the same session again.
            paneController.mediaSession = null;
            ArrayList panes = paneController.panes;
            int size = panes.size();
            int i = 0;
            while (i < size) {
                Object pane = panes.get(i++);
                ((ExoPlaybackController) pane).release();
            }
            // Layout goes back to a single pane with index 0, so the next activity starts from the
            // default pane state.
            MutableStateFlow layoutState = paneController.layoutState;
            layoutState.getClass();
            layoutState.setValue(PaneLayout.SINGLE);
            MutableStateFlow currentPaneIndex = paneController.currentPaneIndex;
            Integer integer = 0;
            currentPaneIndex.getClass();
            currentPaneIndex.setValue(integer);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no active pane every key, media keys included, goes to the default handling.
        if (!((PlayerPaneController) getPlayerEngine()).hasActivePane()) {
            return super.onKeyDown(keyCode, event);
        }
        // Media keys drive playback of the current pane.
        if (keyCode != 79 && keyCode != 85) {
            if (keyCode != 89) {
                if (keyCode != 90) {
                    if (keyCode != 126) {
                        if (keyCode != 127) {
                            return super.onKeyDown(keyCode, event);
                        }
                        Player player = ((PlayerPaneController) getPlayerEngine())
                                .currentPane()
                                .player;
                        // The current pane may have no player yet; the key is consumed either way.
                        if (player != null) {
                            player.pause();
                        }
                        return true;
                    }
                    Player player = ((PlayerPaneController) getPlayerEngine())
                            .currentPane()
                            .player;
                    if (player != null) {
                        player.play();
                    }
                    return true;
                }
                ((PlayerPaneController) getPlayerEngine()).seekBy(30000L);
                return true;
            }
            ((PlayerPaneController) getPlayerEngine()).seekBy(-30000L);
            return true;
        }
        ((PlayerPaneController) getPlayerEngine()).togglePlayPause();
        return true;
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean inPictureInPicture, Configuration configuration) {
        configuration.getClass();
        super.onPictureInPictureModeChanged(inPictureInPicture, configuration);
        // Written on every change, entering and leaving, so the shared flag tracks the current
        // mode.
        PictureInPictureState.active.setValue(inPictureInPicture);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Manual entry is limited to versions below API 31, where the auto-enter flag set in
        // buildPictureInPictureParams has no effect. It also needs an active pane and a layout
        // that is not split; false is passed since auto-enter is ignored on these versions.
        if (isPictureInPictureSupported()
                && Build.VERSION.SDK_INT < 31
                && ((PlayerPaneController) getPlayerEngine()).hasActivePane()
                && !((PaneLayout) ((PlayerPaneController) getPlayerEngine()).layoutStateFlow.current.getValue()).isSplit()) {
            Object result;
            try {
                result = enterPictureInPictureMode(buildPictureInPictureParams(false));
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }
            // Only a thrown exception becomes a Failure and is logged at WARN; a false return from
            // enterPictureInPictureMode is a plain result and is not logged.
            Throwable e2 = ResultUnwrapper.exceptionOrNull(result);
            if (e2 != null) {
                AppLogger.log(LogLevel.WARN, "[player] picture-in-picture refused", e2);
            }
        }
    }
}
