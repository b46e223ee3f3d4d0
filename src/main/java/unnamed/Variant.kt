/*
 * Routes a remote command name to a RemoteController call and returns a WireAck, reading each
 * argument by key through small companion helpers that turn missing or unparsable values into
 * defaults. Each branch picks its arguments, then calls the controller; most branches return
 * whatever ack that call gives, while transport, navigate, sync and the update branches may build
 * their own. The class also carries an integer case tag, with fixed companion instances and a
 * toString that names three of them.
 */
package unnamed

import kotlinx.coroutines.launch
import tv.solvirio.core.remote.WireAck
import tv.solvirio.player.navigation.Channels.INSTANCE as Channels
import tv.solvirio.player.navigation.Favorites.INSTANCE as Favorites
import tv.solvirio.player.navigation.Guide.INSTANCE as Guide
import tv.solvirio.player.navigation.Home.INSTANCE as Home
import tv.solvirio.player.navigation.Movies.INSTANCE as Movies
import tv.solvirio.player.navigation.Recordings.INSTANCE as Recordings
import tv.solvirio.player.navigation.Search.INSTANCE as Search
import tv.solvirio.player.navigation.Series.INSTANCE as Series
import tv.solvirio.player.navigation.Settings.INSTANCE as Settings
import tv.solvirio.player.navigation.Setup.INSTANCE as Setup
import tv.solvirio.player.navigation.Destination

// The R8-merged Variant's app cases: the companion's command router (handleCommand, POST
// /api/command) with its argument readers. Its library cases wait on classes the tree lacks and
// stand in VariantParked.kt, out of the build (README).

class Variant(@JvmField val `$case`: Int) {

    /**
     * Command names match exactly and case-sensitively; an unlisted name, including an empty one,
     * falls to the else branch and returns an "Unknown command" ack instead of throwing. Missing
     * numeric arguments become 0 or a given default, so a "play" with no resumeMs passes 0.
     */
    suspend fun handleCommand(command: String, args: CommandArgs, controller: RemoteController): WireAck {
        return when (command) {
            "tune" -> {
                val channelId = stringArg(args, "channelId")
                controller.tune(channelId)
            }
            "play" -> {
                val id = stringArg(args, "id")
                // An absent or whitespace-only kind falls back to MOVIE, because nonBlankArg
                // treats both as null.
                val kind = nonBlankArg(args, "kind") ?: "MOVIE"
                val resumeMs = longArg(args, "resumeMs")
                controller.play(id, kind, resumeMs)
            }
            "catchup" -> {
                val channelId = stringArg(args, "channelId")
                val programmeId = longArg(args, "programmeId")
                controller.catchup(programmeId, channelId)
            }
            "transport" -> {
                val action = stringArg(args, "action")
                // Wire actions use dashes where the enum names use underscores
                val transportAction = TransportAction.entries.firstOrNull {
                    // An action such as "a-b" is compared with each entry as "a_b", ignoring case,
                    // and the first match wins.
                    it.name.equals(action.replace('-', '_'), ignoreCase = true)
                }
                if (transportAction != null) {
                    val value = longArg(args, "value")
                    // A null result from transport gets the same ack as an unmatched action, so
                    // the two outcomes look alike to the caller.
                    controller.transport(transportAction, value) ?: WireAck("Unknown control", null)
                } else {
                    WireAck("Unknown control", null)
                }
            }
            "layout" -> {
                // The tile count is 1 when tiles is absent or not an integer; for example, "2x2"
                // gives 1.
                val tiles = intArg(args, "tiles", 1)
                controller.setLayout(tiles)
            }
            "tile" -> {
                val index = intArg(args, "index", 0)
                // A blank channelId reaches setTile as null, unlike tune, which passes an empty
                // string on.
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
                controller.favourite(id, kind)
            }
            "record" -> {
                val channelId = stringArg(args, "channelId")
                val programmeId = longArg(args, "programmeId")
                controller.record(programmeId, channelId)
            }
            "recordNow" -> {
                val channelId = stringArg(args, "channelId")
                // Without a parsable minutes value, the recording length is 60.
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
                // Only the exact strings "1" and "true" enable the source; "TRUE", "yes" or a
                // missing value all pass false.
                controller.setSourceEnabled(id, enabled == "1" || enabled == "true")
            }
            "sourceDelete" -> {
                val id = longArg(args, "id")
                controller.deleteSource(id)
            }
            "sourceAdd" -> {
                val name = stringArg(args, "name")
                val kind = nonBlankArg(args, "kind") ?: "M3U"
                // Optional source fields default to empty strings, so SourceSpec always receives
                // non-null text.
                val url = args("url") ?: ""
                val username = args("username") ?: ""
                val password = args("password") ?: ""
                val mac = args("mac") ?: ""
                val userAgent = args("userAgent") ?: ""
                val epgUrl = args("epgUrl") ?: ""
                controller.addSource(SourceSpec(name, kind, url, username, password, mac, userAgent, epgUrl))
            }
            "sync" -> {
                val id = args("id")
                // An absent or non-numeric id becomes null and is passed on as null; the ack
                // carries no result from requestSync.
                val syncId = id?.toLongOrNull()
                controller.syncScheduler.requestSync(syncId)
                WireAck()
            }
            "navigate" -> {
                val route = stringArg(args, "route")
                // The route is lowercased first, so "Guide" and "GUIDE" both reach Guide, and both
                // spellings of favourites lead to the same destination.
                val destination: Destination? = when (route.lowercase()) {
                    "home" -> Home
                    "channels" -> Channels
                    "guide" -> Guide
                    "movies" -> Movies
                    "series" -> Series
                    "search" -> Search
                    "favorites", "favourites" -> Favorites
                    "recordings" -> Recordings
                    "settings" -> Settings
                    "setup" -> Setup
                    else -> null
                }
                if (destination != null) {
                    controller.navigate(destination)
                } else {
                    WireAck("No such screen", null)
                }
            }
            "updateCheck" -> controller.checkForUpdate()
            "updateDownload" -> {
                // Only a state of type UpdateAvailable holds a release; any other state gives the
                // nothing-to-download ack.
                val available = controller.updates.status.state.value as? UpdateAvailable
                if (available != null) {
                    val release = available.release
                    // Because the download is launched in the controller's scope, the command acks
                    // at once instead of waiting for the download to finish.
                    controller.scope.launch {
                        controller.downloadUpdate(release)
                    }
                    WireAck()
                } else {
                    WireAck("There is nothing to download", null)
                }
            }
            "updateInstall" -> controller.installUpdate()
            "updateDismiss" -> {
                // Both the dismissed-update record (set to null and 0) and the offer (set to
                // UpdateNone) are reset before the ack.
                controller.dismissedUpdate.updateState(null, 0L)
                controller.updates.offer.updateState(null, UpdateNone)
                WireAck()
            }
            else -> WireAck("Unknown command", null)
        }
    }

    /**
     * Only cases 10, 21 and 27 have fixed text; every other case falls back to Any's default
     * toString.
     */
    override fun toString(): String =
            when (`$case`) {
                10 -> "{}"
                21 -> "NeverEqualPolicy"
                27 -> "ReferentialEqualityPolicy"
                else -> super.toString()
            }


    /**
     * The fixed instances cover cases 0 to 23, 25, 27 and 28; no instance here uses 24 or 26.
     */
    companion object {
        @JvmField val BOUNDS_FROM_REAL_SIZE = Variant(0)
        @JvmField val BOUNDS_WITH_NAV_BAR = Variant(1)
        @JvmField val BOUNDS_WITH_CUTOUT = Variant(2)
        @JvmField val BOUNDS_FROM_CONFIGURATION = Variant(3)
        @JvmField val CASE_4 = Variant(4)
        @JvmField val CASE_5 = Variant(5)
        @JvmField val CASE_6 = Variant(6)
        @JvmField val CASE_7 = Variant(7)
        @JvmField val CASE_8 = Variant(8)
        @JvmField val CASE_9 = Variant(9)
        @JvmField val EMPTY_OBJECT = Variant(10)
        @JvmField val CASE_11 = Variant(11)
        @JvmField val CASE_12 = Variant(12)
        @JvmField val CASE_13 = Variant(13)
        @JvmField val CASE_14 = Variant(14)
        @JvmField val CASE_15 = Variant(15)
        @JvmField val CASE_16 = Variant(16)
        @JvmField val CASE_17 = Variant(17)
        @JvmField val CASE_18 = Variant(18)
        @JvmField val CASE_19 = Variant(19)
        @JvmField val CASE_20 = Variant(20)
        @JvmField val NEVER_EQUAL_POLICY = Variant(21)
        @JvmField val CASE_22 = Variant(22)
        @JvmField val CASE_23 = Variant(23)
        @JvmField val CASE_25 = Variant(25)
        @JvmField val REFERENTIAL_EQUALITY_POLICY = Variant(27)
        @JvmField val CASE_28 = Variant(28)

        @JvmStatic
        fun intArg(args: (String) -> String?, key: String, default: Int): Int {
            // toIntOrNull does not trim, so " 5", "3.5" and values outside the Int range all
            // return the default.
            return args(key)?.toIntOrNull() ?: default
        }

        @JvmStatic
        fun longArg(args: (String) -> String?, key: String): Long {
            // There is no caller-chosen default here: missing or unparsable values become 0, so a
            // command without an id reaches the controller with id 0.
            return args(key)?.toLongOrNull() ?: 0L
        }

        @JvmStatic
        fun nonBlankArg(args: (String) -> String?, key: String): String? {
            val value = args(key)
            // Whitespace-only values count as absent, which lets callers supply their own fallback
            // with ?:.
            return if (value != null && !value.isBlank()) value else null
        }

        @JvmStatic
        fun stringArg(args: (String) -> String?, key: String): String {
            // The value is returned unchanged, blank included; only a missing key becomes "".
            return args(key) ?: ""
        }

    }
}
