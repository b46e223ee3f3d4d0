package unnamed

import kotlinx.coroutines.launch
import tv.solvirio.core.remote.WireAck
import tv.solvirio.player.navigation.Channels
import tv.solvirio.player.navigation.Destination
import tv.solvirio.player.navigation.Favorites
import tv.solvirio.player.navigation.Guide
import tv.solvirio.player.navigation.Home
import tv.solvirio.player.navigation.Movies
import tv.solvirio.player.navigation.Recordings
import tv.solvirio.player.navigation.Search
import tv.solvirio.player.navigation.Series
import tv.solvirio.player.navigation.Settings
import tv.solvirio.player.navigation.Setup

/**
 * The companion's command router (POST /api/command): Variant.CASE_4.handleCommand of the R8-merged
 * Variant, split into its own object with the argument readers it uses, so that the companion
 * server does not need Variant's other cases (Variant stays out of the build; these members are
 * copied here). The Java route singletons are used as Destination values through INSTANCE.
 */
object CompanionCommands {
    /**
     * Missing string arguments become "", missing or non-numeric longs become 0, and ints fall
     * back to the default given at each call. An unrecognised command gets an "Unknown command"
     * ack instead of an exception.
     */
    suspend fun handleCommand(command: String, args: (String) -> String?, controller: TvController): WireAck {
        return when (command) {
            "tune" -> {
                val channelId = stringArg(args, "channelId")
                controller.playLiveChannel(channelId)
            }
            "play" -> {
                val id = stringArg(args, "id")
                // A blank kind counts as missing, so "  " also falls back to MOVIE.
                val kind = nonBlankArg(args, "kind") ?: "MOVIE"
                val resumeMs = longArg(args, "resumeMs")
                controller.playItem(id, kind, resumeMs)
            }
            "catchup" -> {
                val channelId = stringArg(args, "channelId")
                val programmeId = longArg(args, "programmeId")
                controller.playCatchUp(programmeId, channelId)
            }
            "transport" -> {
                val action = stringArg(args, "action")
                // Wire actions use dashes where the enum names use underscores
                val transportAction = TransportAction.entries.firstOrNull {
                    // Matching ignores case, so "a-b" and "A-B" both select an entry named A_B.
                    it.name.equals(action.replace('-', '_'), ignoreCase = true)
                }
                if (transportAction != null) {
                    val value = longArg(args, "value")
                    controller.setSourceSync(transportAction, value)
                } else {
                    WireAck(error = "Unknown control")
                }
            }
            "layout" -> {
                // A missing or non-numeric tiles value gives 1.
                val tiles = intArg(args, "tiles", 1)
                controller.setLayout(tiles)
            }
            "tile" -> {
                val index = intArg(args, "index", 0)
                val channelId = nonBlankArg(args, "channelId")
                controller.setTile(index, channelId)
            }
            "selectTile" -> {
                val index = intArg(args, "index", 0)
                controller.selectTile(index)
            }
            "favourite" -> {
                val id = stringArg(args, "id")
                val kind = nonBlankArg(args, "kind") ?: "LIVE"
                controller.updateWatchKind(id, kind)
            }
            "record" -> {
                val channelId = stringArg(args, "channelId")
                val programmeId = longArg(args, "programmeId")
                controller.startProgramme(programmeId, channelId)
            }
            "recordNow" -> {
                val channelId = stringArg(args, "channelId")
                // Without a usable minutes value, recording runs for 60.
                val minutes = intArg(args, "minutes", 60)
                controller.recordNow(minutes, channelId)
            }
            "cancelRecording" -> {
                val id = longArg(args, "id")
                controller.cancelRecording(id)
            }
            "deleteRecording" -> {
                val id = longArg(args, "id")
                controller.deleteRecording(id)
            }
            "sourceEnabled" -> {
                val id = longArg(args, "id")
                val enabled = args("enabled")
                // Only the exact strings "1" and "true" enable the source. "TRUE", "yes" or a
                // missing value all disable it.
                controller.setSourceEnabled(id, enabled == "1" || enabled == "true")
            }
            "sourceDelete" -> {
                val id = longArg(args, "id")
                controller.removeSource(id)
            }
            "sourceAdd" -> {
                val name = stringArg(args, "name")
                val kind = nonBlankArg(args, "kind") ?: "M3U"
                // Optional source fields are sent as empty strings rather than null.
                val url = args("url") ?: ""
                val username = args("username") ?: ""
                val password = args("password") ?: ""
                val mac = args("mac") ?: ""
                val userAgent = args("userAgent") ?: ""
                val epgUrl = args("epgUrl") ?: ""
                controller.addSource(PlaylistForm(name, kind, url, username, password, mac, userAgent, epgUrl))
            }
            "sync" -> {
                val id = args("id")
                // A missing or non-numeric id passes null to enqueueSync.
                val syncId = id?.toLongOrNull()
                controller.workManager.enqueueSync(syncId)
                WireAck()
            }
            "navigate" -> {
                val route = stringArg(args, "route")
                // Routes match case-insensitively, and both spellings of favourites lead to the
                // same screen.
                val destination: Destination? = when (route.lowercase()) {
                    "home" -> Home.INSTANCE
                    "channels" -> Channels.INSTANCE
                    "guide" -> Guide.INSTANCE
                    "movies" -> Movies.INSTANCE
                    "series" -> Series.INSTANCE
                    "search" -> Search.INSTANCE
                    "favorites", "favourites" -> Favorites.INSTANCE
                    "recordings" -> Recordings.INSTANCE
                    "settings" -> Settings.INSTANCE
                    "setup" -> Setup.INSTANCE
                    else -> null
                }
                if (destination != null) {
                    controller.navigate(destination)
                } else {
                    WireAck(error = "No such screen")
                }
            }
            "updateCheck" -> controller.checkForUpdate()
            "updateDownload" -> {
                // A download is only started when the current state is UpdateAvailableState.
                if (controller.updater.state.value is UpdateAvailableState) {
                    // The download runs in the controller's scope, so the ack is returned without
                    // waiting for it to finish.
                    controller.scope.launch {
                        controller.updater.download()
                    }
                    WireAck()
                } else {
                    WireAck(error = "There is nothing to download")
                }
            }
            "updateInstall" -> controller.installUpdate()
            "updateDismiss" -> {
                // Dismissing forgets a failed or finished check; a download in progress or ready stays.
                controller.updater.dismiss()
                WireAck()
            }
            else -> WireAck(error = "Unknown command")
        }
    }

    fun intArg(args: (String) -> String?, key: String, default: Int): Int {
        // Overflowing or non-numeric text also yields the default. For example, "3000000000"
        // or "abc" with a default of 60 gives 60.
        return args(key)?.toIntOrNull() ?: default
    }

    fun longArg(args: (String) -> String?, key: String): Long {
        // A missing or unparsable value gives 0, so a caller cannot tell an absent id from an
        // explicit 0.
        return args(key)?.toLongOrNull() ?: 0L
    }

    fun nonBlankArg(args: (String) -> String?, key: String): String? {
        val value = args(key)
        // A whitespace-only value is treated as absent, and null is returned.
        return if (value != null && !value.isBlank()) value else null
    }

    fun stringArg(args: (String) -> String?, key: String): String {
        return args(key) ?: ""
    }
}
