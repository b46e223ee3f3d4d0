/*
 * Computes an activity's window bounds, resolves host names, and converts a preferences map to and
 * from its protobuf form, along with a few one-line helpers, all in one class that implements many
 * small interfaces. The integer passed to the constructor selects the behaviour of the methods
 * that branch on it: getDisplayBounds picks one of four ways to measure the window, and areEqual
 * singles out one value. The other overrides ignore that integer. The companion's readPreferences
 * and writePreferences are inverses over the same value cases, so a map written by one can be read
 * back by the other.
 */
package unnamed

// The members of Variant.kt (an R8-merged class) that wait on classes the tree lacks: library copies
// (window bounds, a host lookup, Compose mutation policies, the preferences proto serializer). Out of
// the build (README). Move a member back to Variant.kt once it compiles there.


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
 * `$case` is fixed at construction. getDisplayBounds handles 0, 1 and 2 separately and sends every
 * other value to its last branch; areEqual handles 21 separately.
 */
class Variant(@JvmField val `$case`: Int) : WindowBoundsCalculator, HostResolver, MutationPolicy, DensitySource, ExpectationDescriber, CollectorFactory, ValueComparator, TargetClearer, VariantContract {

    override fun getDisplayBounds(activity: Activity): Rect {
        when (`$case`) {
            // Case 0 returns the display's real size as a rect anchored at 0,0, for example
            // Rect(0, 0, 1920, 1080) for a 1920x1080 screen; if getRealSize reports a zero width
            // or height, getRectSize fills the rect instead.
            0 -> {
                val display = activity.windowManager.defaultDisplay
                val point = Point()
                display.getRealSize(point)
                val rect = Rect()
                return if (point.x != 0 && point.y != 0) {
                    rect.right = point.x
                    rect.bottom = point.y
                    rect
                } else {
                    display.getRectSize(rect)
                    rect
                }
            }
            // Case 1 starts from getRectSize and, unless DeviceUtils.usesFullBounds is true, adds
            // the navigation bar height back onto the bottom or right edge.
            1 -> {
                val rect = Rect()
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(rect)
                if (!DeviceUtils.usesFullBounds(activity)) {
                    val point = Point()
                    display.getRealSize(point)
                    var navSize = 0
                    val resources = activity.resources
                    // The bar height comes from the platform dimen navigation_bar_height; an id of
                    // 0 means the lookup failed, so navSize stays 0 and neither edge grows.
                    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    if (id > 0) {
                        navSize = resources.getDimensionPixelSize(id)
                    }
                    // The reported size may exclude the navigation bar; add it back when it lines up with the real size
                    if (rect.bottom + navSize == point.y) {
                        // Example: bottom 1032, navSize 48, real height 1080 gives 1032 + 48 =
                        // 1080, so bottom becomes 1080; the bottom is checked before the right, so
                        // at most one edge is extended.
                        rect.bottom += navSize
                    } else if (rect.right + navSize == point.x) {
                        rect.right += navSize
                    }
                }
                return rect
            }
            // Case 2 reads the hidden window configuration through reflection: getBounds when
            // usesFullBounds is true, getAppBounds otherwise. It then corrects that rect for the
            // navigation bar and the display cutout.
            2 -> {
                val rect = Rect()
                val config = activity.resources.configuration
                try {
                    // windowConfiguration is hidden, so it is read through reflection
                    val _windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
                    _windowConfiguration.setAccessible(true)
                    val _configuration = _windowConfiguration.get(config)
                    val rectField = if (DeviceUtils.usesFullBounds(activity)) {
                        _configuration.javaClass.getDeclaredMethod("getBounds").invoke(_configuration)
                    } else {
                        _configuration.javaClass.getDeclaredMethod("getAppBounds").invoke(_configuration)
                    }
                    // rect.set copies the edges into this method's own Rect, so the later edits
                    // leave the object returned by reflection unchanged.
                    rect.set(rectField as Rect)
                } catch (ex: Exception) {
                    // Only the four reflection failures fall back to getRectSize after a warning
                    // under Tags.BOUNDS; any other exception is rethrown unchanged.
                    when (ex) {
                        is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                            Log.w(Tags.BOUNDS, ex)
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
                    // Unlike case 1, a bar on the left is also recognised: when rect.left equals
                    // navSize (for example 48 and 48), the left edge moves back to 0.
                    if (rect.bottom + navSize == point.y) {
                        rect.bottom += navSize
                    } else if (rect.right + navSize == point.x) {
                        rect.right += navSize
                    } else if (rect.left == navSize) {
                        rect.left = 0
                    }
                }
                // Cutout correction runs only while the rect is still narrower or shorter than the
                // real size; if cutoutOf yields null, the rect is returned as it stands.
                if (rect.width() < point.x || rect.height() < point.y) {
                    if (!DeviceUtils.usesFullBounds(activity)) {
                        // Give back the space taken away by the display cutout
                        val cutout = CutoutInsets.cutoutOf(display) ?: return rect
                        // Each edge whose gap to the real size equals the cutout's safe inset on
                        // that side is pushed over the inset. Example: real width 2400, right 2320
                        // and right inset 80 give 2400 - 2320 = 80, so right becomes 2400.
                        if (rect.left == CutoutInsets.safeInsetLeft(cutout)) {
                            rect.left = 0
                        }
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
                // Every other case returns the full configuration bounds whatever usesFullBounds
                // says, and on a reflection failure it delegates to BOUNDS_WITH_CUTOUT.
                val config = activity.resources.configuration
                try {
                    val _windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
                    _windowConfiguration.setAccessible(true)
                    val _configuration = _windowConfiguration.get(config)
                    val rectField = _configuration.javaClass.getDeclaredMethod("getBounds").invoke(_configuration)
                    // The copy constructor hands the caller a new Rect with the same edges rather
                    // than the configuration's own instance.
                    return Rect(rectField as Rect)
                } catch (ex: Exception) {
                    when (ex) {
                        is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                            Log.w(Tags.BOUNDS, ex)
                            return BOUNDS_WITH_CUTOUT.getDisplayBounds(activity)
                        }
                        else -> throw ex
                    }
                }
            }
        }
    }

    /**
     * Returns the addresses in the order getAllByName gives them. A NullPointerException from the
     * lookup is rethrown as UnknownHostException with the original as its cause, so callers that
     * catch UnknownHostException also handle this case.
     */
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

    /**
     * Each call builds a fresh CoroutineCollector on CollectorContexts.DEFAULT, passing this
     * instance and the given spec.
     */
    override fun newScope(spec: ScopeSpec): CoroutineCollector {
        return CoroutineCollector(CollectorContexts.DEFAULT, this, spec)
    }

    /**
     * Case 21 counts no two values as equal, not even one instance compared with itself. Every
     * other case compares identity, so two equal but distinct objects count as different.
     */
    override fun areEqual(a: Any?, b: Any?): Boolean {
        return when (`$case`) {
            21 -> {
                false
            }
            else -> {
                a === b
            }
        }
    }

    override fun clearTarget(target: ClearableTarget) {
        target.clear()
    }

    /**
     * This is the display's dp-to-pixel scale: 2.0 means one dp spans two pixels.
     */
    override fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    override fun describe(): String {
        return "expected an Int value"
    }

    /**
     * The result is a new OutlineClip built from the alignment and false, and the incoming
     * modifier is not part of it. The casts throw ClassCastException unless modifier is an
     * EmptyModifier and alignment is an AlignmentBias.
     */
    fun applyShape(modifier: UiModifier, alignment: TimeCalculator): UiModifier {
        val clip = OutlineClip(alignment as AlignmentBias, false)
        modifier as EmptyModifier
        return clip
    }

    /**
     * Returns false for every pair of arguments, including the same instance passed twice.
     */
    override fun neverEquals(a: Any?, b: Any?): Boolean {
        return  false
    }

    companion object {
        @JvmField val CONFIG_FLAG_ONE = ConfigFlag(1)
        @JvmField val CONFIG_FLAG_ZERO = ConfigFlag(0)

        /**
         * Parses the stream as a PreferenceMapProto; a parse failure becomes
         * CorruptedDataException, and so does any entry whose value case is null or VALUE_NOT_SET.
         */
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
            // Each entry is stored under a PrefKey of its name, with the Kotlin type matching its
            // value case; a string set is copied into a Set.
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
                        // A zero-length bytes value maps to the shared ProtoInternal.EMPTY_BYTES
                        // array; any other length is copied into a new array of exactly size
                        // bytes.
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
            // The result wraps a LinkedHashMap copy of the entries, in the order asMap yields
            // them, and is built with true where the working copy used false.
            return MutablePrefs(LinkedHashMap(prefs.asMap()), true)
        }

        /**
         * Appends a WeightElement with weight 1.0 and the given fill flag to the end of the
         * modifier chain.
         */
        @JvmStatic
        fun fillWeight(modifier: UiModifier, fill: Boolean): UiModifier {
            return modifier.then(WeightElement(1.0f, fill))
        }

        /**
         * prefs must be a MutablePrefs. Each value is turned into a PreferenceValueProto by its
         * runtime type, tried in a fixed order, and a type outside the eight handled throws
         * IllegalStateException naming its class.
         */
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
                    // The whole array is copied, from offset 0 for value.size bytes.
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
            // Example: a 100-byte message gets a 100-byte buffer, and a 10000-byte message gets a
            // 4096-byte one.
            val writer = ProtoOutputWriter(sink, bufferSize)
            message.writeTo(writer)
            // Whatever writeTo leaves in the buffer is flushed to sink; with nothing buffered, no
            // flush is made.
            if (writer.position > 0) {
                writer.flushBuffer()
            }
        }
    }
}
