@file:JvmName("SolviRioAppKt")

package tv.solvirio.player.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlinx.coroutines.delay
import unnamed.AmbientOverlay
import unnamed.AppText
import unnamed.BannerAction
import unnamed.BannerTone
import unnamed.RemoteBridge
import unnamed.SolviRioTheme
import unnamed.LocalDimensions
import unnamed.LocalPalette
import unnamed.LocalSpineOverlap
import unnamed.MainState
import unnamed.NotificationBar
import unnamed.ProfileKind
import unnamed.SettingsScreens
import unnamed.Spine
import unnamed.SpineItem
import unnamed.StatusClock
import unnamed.ambientShortcut
import unnamed.statusTextColor

/** Root composable: owns the back-stack + shared section memory. */
@Composable
fun SolviRioApp(
    state: MainState,
    bridge: RemoteBridge,
    settingsScreens: SettingsScreens,
    onBannerAction: (BannerAction) -> Unit,
    onDismissBanner: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val entries = rememberSectionEntries()

    // Destinations requested through the bridge open as top-level sections; Player and Detail open over the current screen.
    LaunchedEffect(bridge) {
        // Requests are handled in order for as long as this bridge stays the same.
        bridge.navigationRequests.collect(NavigationCollector<Unit>(navController, entries))
    }

    // Report the current location to the bridge.
    LaunchedEffect(backStackEntry) {
        // Section routes report their spine id and label. Player, Detail and Setup report fixed
        // ids. Anything else reports empty strings.
        val spine = backStackEntry.spineEntry()
        val route = backStackEntry?.destination
        when {
            spine != null -> bridge.report(spine.id, spine.label)
            route?.hasRoute(Player::class) == true -> bridge.report("player", "Playing")
            route?.hasRoute(Detail::class) == true -> bridge.report("detail", "Details")
            route?.hasRoute(Setup::class) == true -> bridge.report("setup", "Setup")
            else -> bridge.report("", "")
        }
    }

    val immersive = backStackEntry.isImmersive()
    val currentSpineId = backStackEntry.spineId()
    val topLevel = backStackEntry.isTopLevel()
    val isHome = backStackEntry?.destination?.hasRoute(Home::class) == true
    // Immersive screens hide the spine, so content starts at the left edge.
    val contentStart = if (immersive) 0.dp else LocalDimensions.current.spineWidth
    val isSearchScreen = backStackEntry?.destination?.hasRoute(Search::class) == true

    // Keeps the last banner so it can still be drawn while animating out.
    var lastBanner by remember { mutableStateOf(state.banner) }
    LaunchedEffect(state.banner) {
        state.banner?.let { lastBanner = it }
    }

    val contentFocus = remember { FocusRequester() }
    val spineFocus = remember { FocusRequester() }
    var spineExpanded by remember { mutableStateOf(false) }
    var confirmExit by remember { mutableStateOf(false) }
    var showAmbient by remember { mutableStateOf(false) }

    // How far the expanded spine reaches over the content.
    val spineOverlap by animateDpAsState(
        targetValue = if (spineExpanded && !immersive) {
            LocalDimensions.current.spineExpandedWidth - LocalDimensions.current.spineWidth
        } else {
            0.dp
        },
        animationSpec = tween(220),
        label = "spineOverlap",
    )

    // The start route is chosen once, after hydration ends, and then stays fixed. Later changes to
    // profile or sources do not move the NavHost start.
    var start by remember { mutableStateOf<Destination?>(null) }
    if (start == null && !state.isHydrating) {
        start = startDestination(state)
    }
    val startRoute = start
    // This returns before the lifecycle effects, BackHandler and NavHost are set up. None of them
    // exist while hydrating.
    if (startRoute == null) {
        // Whole-screen placeholder until the initial hydrate decides where to land.
        Box(Modifier.fillMaxSize().background(LocalPalette.current.background))
        return
    }

    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        // The time the app was left is recorded, for the return check in ON_START.
        entries.leftApp(System.currentTimeMillis())
    }
    // When the section memory reports a return to the app, land on the start section again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        // Only a return that the section memory reports counts. Playback and Setup are never
        // interrupted, and landing on Setup from here is skipped.
        if (!entries.returnedToApp(System.currentTimeMillis())) return@LifecycleEventEffect
        if (immersive) return@LifecycleEventEffect
        val destination = startDestination(state)
        if (destination !is Setup) {
            navController.navigateTopLevel(destination, entries)
        }
    }

    // Keyed on backStackEntry as well, so any navigation restarts the 3 s window. While
    // confirmExit is true the BackHandler is disabled, so a second BACK inside the window falls
    // through to the default handling and leaves the app.
    LaunchedEffect(confirmExit, backStackEntry) {
        if (!confirmExit) return@LaunchedEffect
        delay(EXIT_PROMPT_MS)
        confirmExit = false
    }

    Box(
        modifier
            .fillMaxSize()
            .ambientShortcut(enabled = isHome && !showAmbient) {
                showAmbient = true
            }
            // While the overlay shows, every key stops here and a key's press dismisses it, so the
            // focus stays on the item that had it.
            .onPreviewKeyEvent { event ->
                val shown = showAmbient
                if (shown && event.type == KeyEventType.KeyDown) showAmbient = false
                shown
            },
    ) {
        CompositionLocalProvider(LocalSpineOverlap provides spineOverlap) {
            Column(Modifier.fillMaxSize().padding(start = contentStart)) {
                // The banner is hidden on immersive screens and Search even when one is pending.
                val bannerVisible = state.banner != null && !immersive && !isSearchScreen
                AnimatedVisibility(
                    visible = bannerVisible,
                    enter = fadeIn(tween(220)) + expandVertically(tween(220)),
                    exit = fadeOut(tween(160)) + shrinkVertically(tween(160)),
                ) {
                    // This is null only if no banner has been shown since composition began.
                    val banner = lastBanner ?: return@AnimatedVisibility
                    val palette = LocalPalette.current
                    // This relies on BannerTone declaration order (ordinals 0..2). Reordering the
                    // enum changes the colours.
                    val accent = when (banner.tone.ordinal) {
                        0 -> palette.accent
                        1 -> palette.attention
                        2 -> palette.danger
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val action = banner.action
                    // With no action the bar gets a null callback rather than a no-op.
                    val onAction: (() -> Unit)? = if (action == null) {
                        null
                    } else {
                        { onBannerAction(action) }
                    }
                    NotificationBar(
                        title = banner.title,
                        onDismiss = {
                            runCatching { contentFocus.requestFocus() }
                            onDismissBanner()
                        },
                        modifier = Modifier.padding(
                            start = LocalDimensions.current.gutter + spineOverlap,
                            top = LocalDimensions.current.top,
                            end = LocalDimensions.current.gutter,
                        ),
                        message = banner.message,
                        actionLabel = banner.actionLabel,
                        onAction = onAction,
                        progress = banner.progress,
                        accentColor = accent,
                        contentColor = if (banner.tone == BannerTone.Warning) palette.background else palette.onSurface,
                    )
                }

                NavHost(
                    navController = navController,
                    startDestination = startRoute,
                    // No focus restorer here: the child it saves is the focused item of the section that was
                    // left, and entering the content again redirected to that gone item, cancelling the new
                    // section's own focus request, so a section opened from the spine had nothing focused.
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(contentFocus)
                        .focusGroup(),
                    enterTransition = { fadeIn(tween(220)) },
                    exitTransition = { fadeOut(tween(160)) },
                    popEnterTransition = { fadeIn(tween(220)) },
                    popExitTransition = { fadeOut(tween(160)) },
                ) {
                    // Each group of routes lives in its own file (SetupRoute.kt, HomeRoute.kt, LiveRoutes.kt,
                    // MoviesRoute.kt, ... PlayerRoute.kt) and is registered here once its screen is in the
                    // build; the routes whose screens are not are missing from the graph until then.
                    setupRoute(navController)
                    homeRoute(navController, entries)
                    liveRoutes(navController, entries)
                    adultRoute(navController, entries)
                    detailRoute(navController)
                    seriesRoute(navController, entries)
                    moviesRoute(navController, entries)
                    parentalControlsRoute(navController)
                    playlistSettingsRoute(navController)
                    countryFilterRoute(navController)
                    languageFilterRoute(navController)
                    smartSettingsRoute(navController)
                    appearanceSettingsRoute(navController)
                    guideSettingsRoute(navController)
                    playbackSettingsRoute(navController)
                    settingsRoute(navController)
                    playerRoute(navController)
                    recordingsRoute(navController)
                    favoritesRoute(navController, entries)
                    searchRoute(navController, entries)
                    settingsScreensRoutes(navController, settingsScreens)
                }
                // Immersive screens (Player, Setup) get no handler here and handle BACK themselves. The order
                // is: section to spine focus, then pop, then Home, then the exit prompt.
                // Composed after the NavHost, so that it comes before the NavHost's own pop. A settings page's frame takes
                // BACK itself (the first commit's sectionHeader), also when the shell is composed anew over the page.
                val onPage = settingsSections.any { backStackEntry?.destination?.hasRoute(it::class) == true }
                BackHandler(enabled = !immersive && !confirmExit && !onPage) {
                    if (topLevel && !spineExpanded) {
                        // On a section, BACK first moves focus to the spine.
                        if (runCatching { spineFocus.requestFocus() }.isFailure) {
                            navController.popBackStack()
                        }
                    } else if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else if (!isHome) {
                        navController.navigateTopLevel(Home.INSTANCE, entries)
                    } else {
                        confirmExit = true
                    }
                }
            }
        }

        if (!immersive) {
            // Events and Adult are hidden from the spine unless enabled. The list is rebuilt only
            // when either flag changes.
            val spineItems = remember(state.eventsEnabled, state.adultEnabled) {
                spineDestinations
                    .filter { it.destination !is Events || state.eventsEnabled }
                    .filter { it.destination !is Adult || state.adultEnabled }
                    .map { SpineItem(it.id, it.label, it.icon) }
            }
            Spine(
                items = spineItems,
                selectedId = currentSpineId,
                onSelect = { id ->
                    spineDestinations.firstOrNull { it.id == id }
                        ?.let { navController.navigateTopLevel(it.destination, entries) }
                },
                focusRequester = spineFocus,
                onExpandedChange = { spineExpanded = it },
                reduceMotion = state.preferences.reduceMotion,
            )
            if (state.preferences.showClock) StatusClock(
                color = statusTextColor(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        horizontal = LocalDimensions.current.gutter,
                        vertical = LocalDimensions.current.top,
                    ),
            )
        }

        // This is composed after the content and spine, so it draws above them.
        if (showAmbient) {
            AmbientOverlay(
                onDismiss = {
                    showAmbient = false
                },
            )
        }

        // Shown while a second BACK would leave the app.
        if (confirmExit) {
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(SolviRioTheme.spacing.large)
                    .clip(RoundedCornerShape(SolviRioTheme.spacing.pillRadius))
                    .background(SolviRioTheme.colors.surfaceRaised)
                    .padding(
                        horizontal = SolviRioTheme.spacing.medium,
                        vertical = SolviRioTheme.spacing.small,
                    ),
            ) {
                AppText("Press back again to close SolviRio", style = SolviRioTheme.typography.body)
            }
        }
    }
}

/** Where to land once the initial hydrate is done: Setup without sources, else the profile's start section. */
private fun startDestination(state: MainState): Destination {
    // Without sources the start is always Setup, whatever the profile. OTHER falls back to Home.
    if (!state.hasSources) return Setup.INSTANCE
    return when (state.startSection) {
        ProfileKind.HOME -> Home.INSTANCE
        ProfileKind.CHANNELS -> Channels.INSTANCE
        ProfileKind.GUIDE -> Guide.INSTANCE
        ProfileKind.OTHER -> Home.INSTANCE
    }
}

/** The spine destination whose section shows the entry's route; settings pages belong to Settings. */
private fun NavBackStackEntry?.spineEntry(): SpineDestination? {
    val route = this?.destination ?: return null
    return spineDestinations.firstOrNull { dest ->
        when (dest.destination) {
            is Home -> route.hasRoute(Home::class)
            is Channels -> route.hasRoute(Channels::class)
            is Guide -> route.hasRoute(Guide::class)
            is Events -> route.hasRoute(Events::class)
            is Adult -> route.hasRoute(Adult::class)
            is Movies -> route.hasRoute(Movies::class)
            is Series -> route.hasRoute(Series::class)
            is Search -> route.hasRoute(Search::class)
            is Favorites -> route.hasRoute(Favorites::class)
            is Recordings -> route.hasRoute(Recordings::class)
            is Settings -> route.hasRoute(Settings::class) || settingsSections.any { route.hasRoute(it::class) }
            else -> false
        }
    }
}

/**
 * Off any section (Detail, for example), the spine highlights "home".
 */
private fun NavBackStackEntry?.spineId(): String = spineEntry()?.id ?: "home"

/**
 * This is true for section routes and for settings pages (see spineEntry).
 */
private fun NavBackStackEntry?.isTopLevel(): Boolean = spineEntry() != null

/**
 * Player and Setup are immersive. They hide the spine, banner and clock, and disable the
 * BackHandler.
 */
private fun NavBackStackEntry?.isImmersive(): Boolean {
    val route = this?.destination ?: return false
    return route.hasRoute(Player::class) || route.hasRoute(Setup::class)
}

private const val MAX_LEAVES_TO_POP: Int = 8
private const val EXIT_PROMPT_MS: Long = 3_000

/** Jump to a spine destination: pops pages stacked above the current section (at most
 *  [MAX_LEAVES_TO_POP]), then switches sections while saving and restoring each one's state. */
internal fun NavHostController.navigateTopLevel(destination: Destination, entries: SectionEntries) {
    // Section memory is told about the entry only when the destination is listed in
    // spineDestinations; other destinations are navigated without it.
    spineDestinations.firstOrNull { it.destination == destination }?.let { entries.enter(it.id) }
    var popped = 0
    // Pops pages stacked above the current section before switching. It stops at a section entry,
    // at an empty stack, or when popBackStack() returns false. The cap bounds the loop to 8 pops;
    // if more pages are stacked, the rest stay below the new section.
    while (popped < MAX_LEAVES_TO_POP) {
        val top = currentBackStackEntry
        if (top == null || top.isTopLevel()) break
        if (!popBackStack()) break
        popped++
    }
    navigate(destination) {
        // Popping up to the back stack's first entry (the graph start, Setup, may be gone; with an
        // empty stack, the graph start) with
        // saveState, together with restoreState, lets each section come back with the stack and
        // state it had when it was left. launchSingleTop keeps a reselected section from being stacked twice.
        popUpTo(currentBackStack.value.firstOrNull { it.destination !is NavGraph }?.destination?.id ?: graph.startDestinationId) { saveState = true }
        launchSingleTop = true; restoreState = true
    }
}
