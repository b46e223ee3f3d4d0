package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.UnknownHostException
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
 * Each method branches on $case. Cases 0 to 3 pick how display bounds are measured, case 21 never
 * reports two values as equal, and toString names cases 10, 21 and 27.
 */
class Variant(@JvmField val `$case`: Int) : WindowBoundsCalculator, HostResolver, MutationPolicy, DensitySource, ExpectationDescriber, CollectorFactory, ValueComparator, TargetClearer, VariantContract {

    override fun getDisplayBounds(activity: Activity): Rect {
        when (`$case`) {
            0 -> {
                val display = activity.windowManager.defaultDisplay
                val point = Point()
                display.getRealSize(point)
                val rect = Rect()
                // A zero real size means it could not be measured, so the smaller display size is
                // used instead. When the real size is used, left and top stay 0.
                return if (point.x != 0 && point.y != 0) {
                    rect.right = point.x
                    rect.bottom = point.y
                    rect
                } else {
                    display.getRectSize(rect)
                    rect
                }
            }
            1 -> {
                val rect = Rect()
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(rect)
                // The navigation bar is only added back when the activity does not use full
                // bounds.
                if (!DeviceUtils.usesFullBounds(activity)) {
                    val point = Point()
                    display.getRealSize(point)
                    var navSize = 0
                    val resources = activity.resources
                    // If the resource does not exist the id is 0, and navSize stays 0, so the
                    // checks below compare the rect with the real size unchanged.
                    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    if (id > 0) {
                        navSize = resources.getDimensionPixelSize(id)
                    }
                    // The reported size may exclude the navigation bar; add it back when it lines up with the real size
                    if (rect.bottom + navSize == point.y) {
                        // Bottom is checked before right, so only one edge ever gets the bar
                        // height. For example, a bottom of 1836, a bar of 84 and a real height of
                        // 1920 give a bottom of 1920.
                        rect.bottom += navSize
                    } else if (rect.right + navSize == point.x) {
                        rect.right += navSize
                    }
                }
                return rect
            }
            2 -> {
                val rect = Rect()
                val config = activity.resources.configuration
                try {
                    // windowConfiguration is hidden, so it is read through reflection
                    val _windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
                    _windowConfiguration.setAccessible(true)
                    val _configuration = _windowConfiguration.get(config)
                    // Full-bounds activities read the whole window bounds, and others read the app
                    // bounds, which can exclude system bars.
                    val rectField = if (DeviceUtils.usesFullBounds(activity)) {
                        _configuration.javaClass.getDeclaredMethod("getBounds").invoke(_configuration)
                    } else {
                        _configuration.javaClass.getDeclaredMethod("getAppBounds").invoke(_configuration)
                    }
                    rect.set(rectField as Rect)
                } catch (ex: Exception) {
                    // Only reflection failures are handled here. Any other exception, such as a
                    // ClassCastException when the result is not a Rect, is rethrown.
                    when (ex) {
                        is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                            Log.w(Tags.BOUNDS, ex)
                            // After this fallback, execution continues, so the navigation bar and
                            // cutout corrections below still apply to the display size.
                            activity.windowManager.defaultDisplay.getRectSize(rect)
                        }
                        else -> throw ex
                    }
                }
                val display = activity.windowManager.defaultDisplay
                val point = Point()
                display.getRealSize(point)

                if (!DeviceUtils.usesFullBounds(activity)) {
                    var navSize = 0
                    val resources = activity.resources

                    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    if (id > 0) {
                        navSize = resources.getDimensionPixelSize(id)
                    }
                    if (rect.bottom + navSize == point.y) {
                        rect.bottom += navSize
                    } else if (rect.right + navSize == point.x) {
                        rect.right += navSize
                    } else if (rect.left == navSize) {
                        rect.left = 0
                    }
                }
                // Cutout space is only restored when the rect is still smaller than the real size
                // in some dimension.
                if (rect.width() < point.x || rect.height() < point.y) {
                    if (!DeviceUtils.usesFullBounds(activity)) {
                        // Give back the space taken away by the display cutout
                        val cutout = CutoutInsets.cutoutOf(display) ?: return rect
                        if (rect.left == CutoutInsets.safeInsetLeft(cutout)) {
                            rect.left = 0
                        }
                        // The gap must equal the inset exactly. For example, a real width of 2400,
                        // a right edge of 2310 and an inset of 90 give a right edge of 2400.
                        if (point.x - rect.right == CutoutInsets.safeInsetRight(cutout)) {
                            rect.right += CutoutInsets.safeInsetRight(cutout)
                        }
                        if (rect.top == CutoutInsets.safeInsetTop(cutout)) {
                            rect.top = 0
                        }
                        if (point.y - rect.bottom == CutoutInsets.safeInsetBottom(cutout)) {
                            rect.bottom += CutoutInsets.safeInsetBottom(cutout)
                        }
                    }
                }
                return rect
            }
            else -> {
                val config = activity.resources.configuration
                try {
                    val _windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
                    _windowConfiguration.setAccessible(true)
                    val _configuration = _windowConfiguration.get(config)
                    val rectField = _configuration.javaClass.getDeclaredMethod("getBounds").invoke(_configuration)
                    // A new Rect is returned, so callers can change it without touching the object
                    // held by the configuration.
                    return Rect(rectField as Rect)
                } catch (ex: Exception) {
                    when (ex) {
                        is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                            Log.w(Tags.BOUNDS, ex)
                            // If the hidden configuration cannot be read, this falls back to the
                            // cutout-aware measurement of case 2 rather than failing.
                            return BOUNDS_WITH_CUTOUT.getDisplayBounds(activity)
                        }
                        else -> throw ex
                    }
                }
            }
        }
    }

    override fun lookupHost(hostname: String): List<InetAddress> {
        try {
            val addresses = InetAddress.getAllByName(hostname)
            return addresses.toList()
        } catch (npe: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(npe)
            throw unknownHostException
        }
    }

    override fun newScope(spec: ScopeSpec): CoroutineCollector {
        return CoroutineCollector(CollectorContexts.DEFAULT, this, spec)
    }

    override fun areEqual(a: Any?, b: Any?): Boolean {
        return when (`$case`) {
            // Case 21 reports false even when both arguments are the same reference.
            21 -> {
                false
            }
            else -> {
                // This compares references, not equals(). Two equal but distinct strings count as
                // different.
                a === b
            }
        }
    }

    override fun clearTarget(target: ClearableTarget) {
        target.clear()
    }

    override fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    override fun describe(): String {
        return "expected an Int value"
    }

    /**
     * The arguments must be an AlignmentBias and an EmptyModifier, or the casts throw
     * ClassCastException.
     */
    fun applyShape(modifier: UiModifier, alignment: TimeCalculator): UiModifier {
        val clip = OutlineClip(alignment as AlignmentBias, false)
        modifier as EmptyModifier
        return clip
    }

    /**
     * Missing string arguments become "", missing or non-numeric longs become 0, and ints fall
     * back to the default given at each call. An unrecognised command gets an "Unknown command"
     * ack instead of an exception.
     */
    suspend fun handleCommand(command: String, args: CommandArgs, controller: RemoteController): WireAck {
        return when (command) {
            "tune" -> {
                val channelId = stringArg(args, "channelId")
                controller.tune(channelId)
            }
            "play" -> {
                val id = stringArg(args, "id")
                // A blank kind counts as missing, so "  " also falls back to MOVIE.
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
                    // Matching ignores case, so "a-b" and "A-B" both select an entry named A_B.
                    it.name.equals(action.replace('-', '_'), ignoreCase = true)
                }
                if (transportAction != null) {
                    val value = longArg(args, "value")
                    // A null result from the controller is reported the same way as an unknown
                    // action.
                    controller.transport(transportAction, value) ?: WireAck("Unknown control", null)
                } else {
                    WireAck("Unknown control", null)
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
                controller.favourite(id, kind)
            }
            "record" -> {
                val channelId = stringArg(args, "channelId")
                val programmeId = longArg(args, "programmeId")
                controller.record(programmeId, channelId)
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
                controller.deleteSource(id)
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
                controller.addSource(SourceSpec(name, kind, url, username, password, mac, userAgent, epgUrl))
            }
            "sync" -> {
                val id = args("id")
                // A missing or non-numeric id passes null to requestSync.
                val syncId = id?.toLongOrNull()
                controller.syncScheduler.requestSync(syncId)
                WireAck()
            }
            "navigate" -> {
                val route = stringArg(args, "route")
                // Routes match case-insensitively, and both spellings of favourites lead to the
                // same screen.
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
                // A download is only started when the current state is UpdateAvailable.
                val available = controller.updates.status.state.value as? UpdateAvailable
                if (available != null) {
                    val release = available.release
                    // The download runs in the controller's scope, so the ack is returned without
                    // waiting for it to finish.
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
                // Dismissing clears both the dismissed-update record and the pending offer.
                controller.dismissedUpdate.updateState(null, 0L)
                controller.updates.offer.updateState(null, UpdateNone)
                WireAck()
            }
            else -> WireAck("Unknown command", null)
        }
    }

    override fun toString(): String =
            when (`$case`) {
                10 -> "{}"
                21 -> "NeverEqualPolicy"
                27 -> "ReferentialEqualityPolicy"
                else -> super.toString()
            }


    /**
     * This returns false for every case, whatever the arguments.
     */
    override fun neverEquals(a: Any?, b: Any?): Boolean {
        return  false
    }

    /**
     * CONFIG_FLAG_ONE and CONFIG_FLAG_ZERO are ConfigFlag instances, not Variant. The other
     * constants wrap the $case value they are built with.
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
        @JvmField val CONFIG_FLAG_ONE = ConfigFlag(1)
        @JvmField val CONFIG_FLAG_ZERO = ConfigFlag(0)
        @JvmField val CASE_25 = Variant(25)
        @JvmField val REFERENTIAL_EQUALITY_POLICY = Variant(27)
        @JvmField val CASE_28 = Variant(28)

        @JvmStatic
        fun intArg(args: (String) -> String?, key: String, default: Int): Int {
            // Overflowing or non-numeric text also yields the default. For example, "3000000000"
            // or "abc" with a default of 60 gives 60.
            return args(key)?.toIntOrNull() ?: default
        }

        @JvmStatic
        fun longArg(args: (String) -> String?, key: String): Long {
            // A missing or unparsable value gives 0, so a caller cannot tell an absent id from an
            // explicit 0.
            return args(key)?.toLongOrNull() ?: 0L
        }

        @JvmStatic
        fun nonBlankArg(args: (String) -> String?, key: String): String? {
            val value = args(key)
            // A whitespace-only value is treated as absent, and null is returned.
            return if (value != null && !value.isBlank()) value else null
        }

        @JvmStatic
        fun stringArg(args: (String) -> String?, key: String): String {
            return args(key) ?: ""
        }

        @JvmStatic
        fun readPreferences(stream: FileInputStream): MutablePrefs {
            val proto = try {
                PreferenceMapProto.parseFrom(stream)
            } catch (e: ProtoParseException) {
                throw CorruptedDataException("Unable to parse preferences proto.", e)
            }
            val pairs = arrayOf<PrefPair>()
            val prefs = MutablePrefs(false)
            val pairsCopy = pairs.copyOf(0)
            prefs.checkNotFrozen()
            if (pairsCopy.isNotEmpty()) {
                throw NullPointerException()
            }
            for ((key, value) in proto.preferencesMap()) {
                when (value.valueCase()) {
                    null -> throw CorruptedDataException("Value case is null.", null)
                    PreferenceValueProto.ValueCase.BOOLEAN -> prefs.setUnchecked(PrefKey(key), value.booleanValue())
                    PreferenceValueProto.ValueCase.FLOAT -> prefs.setUnchecked(PrefKey(key), value.floatValue())
                    PreferenceValueProto.ValueCase.DOUBLE -> prefs.setUnchecked(PrefKey(key), value.doubleValue())
                    PreferenceValueProto.ValueCase.INTEGER -> prefs.setUnchecked(PrefKey(key), value.intValue())
                    PreferenceValueProto.ValueCase.LONG -> prefs.setUnchecked(PrefKey(key), value.longValue())
                    PreferenceValueProto.ValueCase.STRING -> prefs.setUnchecked(PrefKey(key), value.stringValue())
                    PreferenceValueProto.ValueCase.STRING_SET -> {
                        val strings = value.stringSet().strings()
                        prefs.setUnchecked(PrefKey(key), strings.toSet())
                    }
                    PreferenceValueProto.ValueCase.BYTES -> {
                        val bytes = value.bytesValue()
                        val size = bytes.size()
                        val data: ByteArray
                        // Empty byte values share one empty array instead of allocating a new one.
                        if (size == 0) {
                            data = ProtoInternal.EMPTY_BYTES
                        } else {
                            data = ByteArray(size)
                            bytes.copyInto(size, data)
                        }
                        prefs.setUnchecked(PrefKey(key), data)
                    }
                    PreferenceValueProto.ValueCase.VALUE_NOT_SET -> throw CorruptedDataException("Value not set.", null)
                }
            }
            // The result is a new instance built from a LinkedHashMap copy, which keeps the order
            // in which entries were read.
            return MutablePrefs(LinkedHashMap(prefs.asMap()), true)
        }

        @JvmStatic
        fun fillWeight(modifier: UiModifier, fill: Boolean): UiModifier {
            return modifier.then(WeightElement(1.0f, fill))
        }

        @JvmStatic
        fun writePreferences(prefs: Any, sink: SinkOutputStream) {
            val map = (prefs as MutablePrefs).asMap()
            val builder = PreferenceMapProto.newBuilder()
            for ((key, value) in map) {
                val name = key.name
                val protoValue: PreferenceValueProto
                if (value is Boolean) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as PreferenceValueProto).setBoolean(value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Float) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as PreferenceValueProto).setFloat(value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Double) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as PreferenceValueProto).setDouble(value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Int) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as PreferenceValueProto).setInteger(value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Long) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as PreferenceValueProto).setLong(value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is String) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as PreferenceValueProto).setString(value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Set<*>) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    val setBuilder = StringSetProto.newBuilder()
                    setBuilder.copyOnWrite()
                    @Suppress("UNCHECKED_CAST")
                    (setBuilder.instance as StringSetProto).addAllStrings(value as Iterable<String>)
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as PreferenceValueProto).setStringSet(setBuilder.build() as StringSetProto)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else {
                    if (value !is ByteArray) {
                        throw IllegalStateException("PreferencesSerializer does not support type: " + value.javaClass.name)
                    }
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    val bytes = ProtoBytes.copyFrom(value, 0, value.size)
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as PreferenceValueProto).setBytes(bytes)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                }
                builder.copyOnWrite()
                (builder.instance as PreferenceMapProto).mutablePreferencesMap().put(name, protoValue)
            }
            val message: ProtoMessage = builder.build() as PreferenceMapProto
            val size = message.serializedSize(null)
            // The write buffer is capped at 4096 bytes
            val bufferSize = if (size > 4096) 4096 else size
            val writer = ProtoOutputWriter(sink, bufferSize)
            message.writeTo(writer)
            // Bytes still held in the buffer reach the sink only through this flush.
            if (writer.position > 0) {
                writer.flushBuffer()
            }
        }
    }


}
