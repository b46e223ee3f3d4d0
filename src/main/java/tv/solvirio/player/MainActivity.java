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

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.AppLogger;
import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.ComposableLambda3;
import unnamed.ComposeHostView;
import unnamed.ComposeLambda;
import unnamed.Constants;
import unnamed.ContentDefaults;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScope3;
import unnamed.CursorUtil;
import unnamed.DimensionPair;
import unnamed.DimensionPairCompanion;
import unnamed.DispatchFunction2;
import unnamed.ExoPlaybackController;
import unnamed.Failure2;
import unnamed.Job;
import unnamed.LogLevel;
import unnamed.MainActivityCompanion;
import unnamed.MainActivityStartupContinuation;
import unnamed.MapUtils;
import unnamed.MutableState;
import unnamed.PaneLayout;
import unnamed.PictureInPictureState;
import unnamed.PlayerController;
import unnamed.PlayerPaneController;
import unnamed.RemoteFormHolder;
import unnamed.ResultUnwrapper;
import unnamed.SelectionUtils;
import unnamed.SessionController;
import unnamed.StartupSplash;
import unnamed.SuspendFunction;
import unnamed.SystemBarsDefaults;
import unnamed.SystemBarsStylerBase;
import unnamed.SystemBarsStylerSdk26;
import unnamed.SystemBarsStylerSdk28;
import unnamed.SystemBarsStylerSdk29;
import unnamed.SystemBarsStylerSdk30;
import unnamed.SystemBarsStylerSdk35;
import unnamed.UiHelpers;
import unnamed.WindowInsetsHolder;

/**
 * Single activity hosting the Compose UI and the player panes. It handles picture-in-picture,
 * media keys, and pane teardown when finishing.
 */
public final class MainActivity extends BaseActivity {
    public static final MainActivityCompanion Companion = new MainActivityCompanion();
    /**
     * Aspect ratio for picture-in-picture. The platform rejects ratios more extreme than about
     * 2.39:1, and 16:9 (about 1.78) falls within that.
     */
    public static final Rational ASPECT_RATIO = new Rational(16, 9);
    public PlayerController playerEngine;
    public WindowInsetsHolder windowInsetsHolder;
    public SessionController sessionController;
    public RemoteFormHolder themeHolder;

    /**
     * Throws through throwLateinit if called before onCreate has assigned the engine.
     */
    public final PlayerController getPlayerEngine() {
        PlayerController engine = playerEngine;
        if (engine == null) {
            UiHelpers.throwLateinit("playerEngine");
            throw null;
        }
        return engine;
    }

    /**
     * The source rect hint is set only when the content view has a visible, non-empty area.
     * autoEnter is applied only on API 31 and above; on older versions the argument has no effect.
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
        params.getClass();
        return params;
    }

    /**
     * Needs API 26 and the picture-in-picture system feature. Every picture-in-picture path in
     * this class checks this first.
     */
    public final boolean isPictureInPictureSupported() {
        if (Build.VERSION.SDK_INT >= 26
                && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing where picture-in-picture is unsupported. Any exception from the platform call
     * is dropped, so the caller cannot tell whether the params were applied.
     */
    public final void updatePictureInPictureParams(boolean enabled) {
        if (isPictureInPictureSupported()) {
            try {
                setPictureInPictureParams(buildPictureInPictureParams(enabled));
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Dependencies are taken from the component and assigned before the splash screen is installed
     * and before super.onCreate(), so getPlayerEngine() works for the rest of this method.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Application application = getApplication();
        application.getClass();
        // Assumes the running Application is SolviRioApplication; any other Application fails here
        // with ClassCastException.
        SolviRioApplication llApp = (SolviRioApplication) application;
        AppComponentImpl deps = (AppComponentImpl) (AppComponent) llApp.appComponent.getValue();
        deps.getClass();
        Constants.Companion.getClass();
        PlayerController engine = (PlayerController) deps.playerEngineProvider.invoke();
        engine.getClass();
        playerEngine = engine;
        SessionController session = (SessionController) deps.sessionControllerProvider.invoke();
        session.getClass();
        sessionController = session;
        WindowInsetsHolder insets = (WindowInsetsHolder) deps.windowInsetsHolderProvider.invoke();
        insets.getClass();
        windowInsetsHolder = insets;
        RemoteFormHolder theme = (RemoteFormHolder) deps.themeHolderProvider.invoke();
        theme.getClass();
        themeHolder = theme;
        StartupSplash splashScreen = new StartupSplash(this);
        splashScreen.impl.install();
        super.onCreate(bundle);
        int defaultWidth = SystemBarsDefaults.lightScrim;
        DimensionPairCompanion pairCompanion = DimensionPair.Companion;
        SuspendFunction firstCheck = new DispatchFunction2(25);
        pairCompanion.getClass();
        // The compact pair uses 0, 0 and the regular pair uses the light and dark scrim values.
        // Each check is evaluated once against the decor view's resources, and the results go to
        // configureWindow.
        DimensionPair compactSize = new DimensionPair(0, 0, firstCheck);
        int regularWidth = SystemBarsDefaults.lightScrim;
        int regularHeight = SystemBarsDefaults.darkScrim;
        SuspendFunction regularCheck = new DispatchFunction2(25);
        DimensionPair regularSize = new DimensionPair(regularWidth, regularHeight, regularCheck);
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        Resources resources = decorView.getResources();
        resources.getClass();
        boolean compactFlag = (Boolean) firstCheck.invoke(resources);
        Resources resources1 = decorView.getResources();
        resources1.getClass();
        boolean regularFlag = (Boolean) regularCheck.invoke(resources1);
        // The window styler is picked once per process by platform version.
        UiHelpers windowHelper = SystemBarsDefaults.styler;
        if (windowHelper == null) {
            int i = Build.VERSION.SDK_INT;
            if (i >= 35) {
                windowHelper = new SystemBarsStylerSdk35();
            } else if (i >= 30) {
                windowHelper = new SystemBarsStylerSdk30();
            } else if (i >= 29) {
                windowHelper = new SystemBarsStylerSdk29();
            } else if (i >= 28) {
                windowHelper = new SystemBarsStylerSdk28();
            } else if (i >= 26) {
                windowHelper = new SystemBarsStylerSdk26();
            } else {
                windowHelper = new SystemBarsStylerBase();
            }
            // Stored in a static field, so later activities in the same process reuse this styler.
            SystemBarsDefaults.styler = windowHelper;
        }
        Window window = getWindow();
        window.getClass();
        windowHelper.configureWindow(compactSize, regularSize, window, decorView, compactFlag, regularFlag);
        Window window1 = getWindow();
        window1.getClass();
        windowHelper.applyWindow(window1);
        PlayerController activeEngine = getPlayerEngine();
        CoroutineScope3 scope = CursorUtil.lifecycleScope(this);
        PlayerPaneController paneController = (PlayerPaneController) activeEngine;
        // The engine and every pane present at this point get this activity's lifecycleScope. The
        // loop reads the size once, so the pane list must not change while it runs.
        paneController.playerStateHolder = scope;
        ArrayList panes = paneController.panes;
        int size = panes.size();
        int i = 0;
        while (i < size) {
            Object pane = panes.get(i++);
            ExoPlaybackController controller = (ExoPlaybackController) pane;
            controller.getClass();
            controller.coroutineScope = scope;
        }
        // The first startup job runs only where picture-in-picture is supported; the second job
        // always runs.
        if (isPictureInPictureSupported()) {
            CoroutineLauncher.launch(CursorUtil.lifecycleScope(this), null, null, new MainActivityStartupContinuation(this, null, 0), 3);
        }
        CoroutineLauncher.launch(CursorUtil.lifecycleScope(this), null, null, new MainActivityStartupContinuation(this, null, 2), 3);
        StartupSplash splashArg = splashScreen;
        ComposeLambda topBarLambda = new ComposeLambda(splashArg, this, 18);
        ComposableLambda3 topBarContent = new ComposableLambda3(-1023011904, topBarLambda, true);
        ComposeLambda contentLambda = new ComposeLambda(this, topBarContent, 19);
        ComposableLambda3 content = new ComposableLambda3(-307489602, contentLambda, true);
        ViewGroup.LayoutParams layoutParams = ContentDefaults.layoutParams;
        View view = getWindow().getDecorView();
        ViewGroup contentFrame = view.findViewById(android.R.id.content);
        View childView = contentFrame.getChildAt(0);
        ComposeHostView composeView = (childView instanceof ComposeHostView) ? (ComposeHostView) childView : null;
        // An existing ComposeHostView child is reused and only its content is replaced. Otherwise
        // a new host is created and set as the content view.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeHostView newComposeView = new ComposeHostView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View decorView1 = getWindow().getDecorView();
            // A tag is set on the decor view only when no owner of that kind is found, so owners
            // already present are kept.
            if (SelectionUtils.findLifecycleOwner(decorView1) == null) {
                decorView1.setTag(2131230913, this);
            }
            if (MapUtils.findViewModelStoreOwner(decorView1) == null) {
                decorView1.setTag(2131230917, this);
            }
            if (AppUtilsKt.findParentWithTag(decorView1) == null) {
                decorView1.setTag(2131230916, this);
            }
            setContentView(newComposeView, layoutParams);
        }
    }

    /**
     * Teardown runs only when finishing. A recreation such as a configuration change keeps the
     * engine, its media session and its panes alive for the next instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            PlayerPaneController paneController = (PlayerPaneController) getPlayerEngine();
            Job playerJob = paneController.playerController;
            if (playerJob != null) {
                playerJob.cancel(null);
            }
            // The engine job is cancelled and the engine marked inactive before the media session
            // and the panes are released.
            paneController.settingsStore.active.updateState(null, Boolean.FALSE);
            MediaSession mediaSession = paneController.mediaSession;
            if (mediaSession != null) {
                mediaSession.release();
            }
            paneController.mediaSession = null;
            ArrayList panes = paneController.panes;
            int size = panes.size();
            int i = 0;
            while (i < size) {
                Object pane = panes.get(i++);
                ((ExoPlaybackController) pane).release();
            }
            MutableState layoutState = paneController.layoutState;
            layoutState.getClass();
            // Layout returns to SINGLE and the current pane to 0, so the next activity starts from
            // one pane.
            layoutState.updateState(null, PaneLayout.SINGLE);
            MutableState currentPaneIndex = paneController.currentPaneIndex;
            Integer integer = 0;
            currentPaneIndex.getClass();
            currentPaneIndex.updateState(null, integer);
        }
    }

    /**
     * With no active pane, every key takes the default path.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!((PlayerPaneController) getPlayerEngine()).hasActivePane()) {
            return super.onKeyDown(keyCode, event);
        }
        // Media keys drive playback of the current pane.
        if (keyCode != 79 && keyCode != 85) {
            // Handled codes: HEADSETHOOK (79) and MEDIA_PLAY_PAUSE (85) toggle, MEDIA_REWIND (89)
            // and MEDIA_FAST_FORWARD (90) seek by 30000 back or forward, MEDIA_PLAY (126) plays
            // and MEDIA_PAUSE (127) pauses.
            if (keyCode != 89) {
                if (keyCode != 90) {
                    if (keyCode != 126) {
                        if (keyCode != 127) {
                            return super.onKeyDown(keyCode, event);
                        }
                        // The key is consumed even when the current pane has no player, so it
                        // never reaches the default handler.
                        Player player = ((PlayerPaneController) getPlayerEngine())
                                .currentPane()
                                .player;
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
        // The new mode is mirrored into PictureInPictureState.active after the superclass has
        // handled it.
        super.onPictureInPictureModeChanged(inPictureInPicture, configuration);
        PictureInPictureState.active.setValue(inPictureInPicture);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Manual entry is limited to versions below 31, where buildPictureInPictureParams cannot
        // set auto-enter. It also requires an active pane and a layout that is not split. A
        // refusal is logged as a warning and not rethrown.
        if (isPictureInPictureSupported()
                && Build.VERSION.SDK_INT < 31
                && ((PlayerPaneController) getPlayerEngine()).hasActivePane()
                && !((PaneLayout) ((PlayerPaneController) getPlayerEngine()).layoutStateFlow.current.getValue()).isSplit()) {
            Object result;
            try {
                result = enterPictureInPictureMode(buildPictureInPictureParams(false));
            } catch (Throwable e) {
                result = new Failure2(e);
            }
            Throwable e2 = ResultUnwrapper.exceptionOrNull(result);
            if (e2 != null) {
                AppLogger.log(LogLevel.WARN, "[player] picture-in-picture refused", e2);
            }
        }
    }
}
