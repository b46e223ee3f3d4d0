package tv.solvirio.player.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VideoLibrary

/**
 * The spine's sections, top to bottom. The ids are the section keys of [SectionEntries] and the
 * names reported to the companion; Events and Adult are filtered out by SolviRioApp unless enabled.
 * The routes are Java singletons, so Kotlin takes their INSTANCE.
 */
val spineDestinations: List<SpineDestination> = listOf(
    SpineDestination("home", "Home", Icons.Filled.Home, Home.INSTANCE),
    SpineDestination("channels", "Channels", Icons.Filled.LiveTv, Channels.INSTANCE),
    SpineDestination("guide", "Guide", Icons.Filled.DateRange, Guide.INSTANCE),
    SpineDestination("events", "Events", Icons.Filled.Event, Events.INSTANCE),
    SpineDestination("adult", "Adult", Icons.Filled.Lock, Adult.INSTANCE),
    SpineDestination("movies", "Movies", Icons.Filled.Movie, Movies.INSTANCE),
    SpineDestination("series", "Series", Icons.Filled.VideoLibrary, Series.INSTANCE),
    SpineDestination("search", "Search", Icons.Filled.Search, Search.INSTANCE),
    SpineDestination("favorites", "Favorites", Icons.Filled.Favorite, Favorites.INSTANCE),
    SpineDestination("recordings", "Recordings", Icons.Filled.FiberManualRecord, Recordings.INSTANCE),
    SpineDestination("settings", "Settings", Icons.Filled.Settings, Settings.INSTANCE),
)
