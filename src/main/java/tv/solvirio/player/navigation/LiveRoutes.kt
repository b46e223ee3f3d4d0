package tv.solvirio.player.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.LiveCategory
import unnamed.LiveScreen

/**
 * The NavHost route of Channels, Events and Guide, which share the live channel list (LiveDestination below). Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.liveRoutes(navController: NavHostController, entries: SectionEntries) {
                    composable<Channels> {
                        LiveDestination(navController, entries.tokenOf("channels"))
                    }
                    composable<Events> {
                        LiveDestination(navController, entries.tokenOf("events"), category = LiveCategory.PPV)
                    }
                    composable<Guide> {
                        LiveDestination(navController, entries.tokenOf("guide"), guide = true)
                    }
}


/** Live channel list shared by Channels, Events and Guide. */
@Composable
private fun LiveDestination(
    navController: NavHostController,
    entryToken: Long,
    category: LiveCategory? = null,
    guide: Boolean = false,
) {
    LiveScreen(
        onPlayChannel = { id, name ->
            navController.navigate(
                Player(itemId = id, kind = "LIVE", title = name)
            ) { launchSingleTop = true }
        },
        onPlayCatchup = { id, name, startMs, durationMin ->
            navController.navigate(
                Player(
                    itemId = id,
                    kind = "LIVE",
                    title = name,
                    catchUpStartAt = startMs,
                    catchUpMinutes = durationMin,
                )
            ) { launchSingleTop = true }
        },
        onOpenCountryFilter = { navController.navigate(CountryFilterScreen.INSTANCE) },
        entryToken = entryToken,
        category = category,
        guideMode = guide,
    )
}
