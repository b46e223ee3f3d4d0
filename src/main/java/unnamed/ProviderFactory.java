/*
 * Function0 whose invoke returns a value chosen by the integer kind fixed at construction. The
 * values include navigation serializers, a main-thread Handler, a random UUID string, the bundled
 * console HTML page and country lookup tables built from Locale. Kind 23 returns a decoder
 * concurrency budget measured from MediaCodecList. Nothing is cached between calls, so callers
 * that need one shared instance must keep the result themselves. Any kind not matched by a case
 * falls through to a reflective SQLiteDatabase method lookup.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.AccessibleObject;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import tv.solvirio.player.navigation.Adult;
import tv.solvirio.player.navigation.AppearanceSettings;
import tv.solvirio.player.navigation.Channels;
import tv.solvirio.player.navigation.CompanionSettings;
import tv.solvirio.player.navigation.CountryFilterScreen;
import tv.solvirio.player.navigation.Events;
import tv.solvirio.player.navigation.Favorites;

public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch taken by invoke; it is fixed at construction and never changes.
     */
    public final int kind;

    /**
     * The query argument is not read; this constructor always yields kind 23, the decoder-budget
     * branch.
     */
    public ProviderFactory(CodecInfoQuery query) {
        this.kind = 23;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj = null;
        switch (i) {
            // Kinds 0, 4, 8, 15, 20 to 22 and 28 stand in ProviderFactoryParked.java (out of the build).
            case 23:
                Object reported;
                try {
                    // Lists codecs from MediaCodecList(0) and asks CodecInfoQuery for the highest
                    // match for AVC and HEVC video.
                    MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
                    codecInfos.getClass();
                    Integer avcLimit = CodecInfoQuery.findHighestMatch(codecInfos, "video/avc");
                    reported = avcLimit;
                    Integer hevcLimit = CodecInfoQuery.findHighestMatch(codecInfos, "video/hevc");
                    // No AVC value gives null; when both are present the smaller wins, e.g. AVC 8
                    // and HEVC 3 give 3; with AVC alone its value is kept.
                    if (avcLimit == null) {
                        reported = null;
                    } else if (hevcLimit != null) {
                        reported = Integer.valueOf(Math.min(avcLimit.intValue(), hevcLimit.intValue()));
                    }
                } catch (Throwable th) {
                    // Any failure during codec enumeration is captured rather than thrown, and is
                    // later treated as nothing reported.
                    reported = new Failure2(th);
                }
                Integer num = (Integer) (reported instanceof Failure2 ? null : reported);
                // With nothing reported, 2 is used; the value is then passed to CursorUtil.clamp
                // with bounds 1 and 4.
                int intValue = CursorUtil.clamp(num != null ? num.intValue() : 2, 1, 4);
                // Logs the chosen budget together with the raw reported figure, or "nothing" when
                // none was available.
                AppLogger.log(LogLevel.INFO, "[player] " + ("decoder budget: " + intValue + " concurrent video (reported " + (num == null ? "nothing" : num) + ")"), null);
                return Integer.valueOf(intValue);
            case 24:
                return Boolean.TRUE;
            case 25:
                Looper mainLooper = Looper.getMainLooper();
                // A new Handler bound to the main looper is created on each call.
                return new Handler(mainLooper);
            case 26:
                return Events.createSerializer();
            case 27:
                return Favorites.createSerializer();
            default:
                // Throwables from the inner cases, including checked ones, are passed through
                // rethrow unchanged rather than wrapped.
                try {
                    switch (i) {
                        case 1:
                            return UUID.randomUUID().toString();
                        case 2:
                            return Adult.createSerializer();
                        case 3:
                            return AppearanceSettings.createSerializer();
                        case 5:
                            return null;
                        case 6:
                        case 7:
                            return unit;
                        case 9:
                            return unit;
                        case 10:
                            return Channels.createSerializer();
                        case 11:
                            return unit;
                        case 12:
                            return CompanionSettings.createSerializer();
                        case 13:
                            return unit;
                        case 14:
                            return null;
                        case 16:
                            // Loads /console.html from the classpath relative to WebManifest; when
                            // it is absent, a warning is logged and null is returned.
                            InputStream resourceAsStream = WebManifest.class.getResourceAsStream("/console.html");
                            if (resourceAsStream != null) {
                                Charset charset = CharsetConstants.defaultCharset;
                                InputStreamReader inputStreamReader = new InputStreamReader(resourceAsStream, charset);
                                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                                try {
                                    StringWriter stringWriter = new StringWriter();
                                    // Copies the reader into a StringWriter in 8192-char chunks
                                    // until read returns -1.
                                    char[] buffer = new char[8192];
                                    while (true) {
                                        int read = bufferedReader.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        stringWriter.write(buffer, 0, read);
                                    }
                                    String content = stringWriter.toString();
                                    content.getClass();
                                    obj = content;
                                } catch (Throwable th) {
                                    // On a read failure the reader is closed with that failure
                                    // passed along, and then the original throwable propagates.
                                    try {
                                        throw th;
                                    } finally {
                                        UiHelpers.closeQuietly(bufferedReader, th);
                                    }
                                }
                                // The success path closes the reader here, because the catch block
                                // closes it only on failure.
                                bufferedReader.close();
                            } else {
                                Logger2.warn("/console.html is missing from the build");
                            }
                            return obj;
                        case 17:
                            Iterable<String> iterable = (Iterable) CountryCodeUtils.validCodes;
                            ArrayList countryPairs = new ArrayList();
                            // Builds a map from the upper-case three-letter ISO country code to
                            // each valid region code.
                            for (String code : iterable) {
                                Set isoCodes = IsoCountries.codes;
                                code.getClass();
                                Object iso3Country;
                                try {
                                    // Either call may throw for a region it cannot handle; the
                                    // failure is caught, and that code is skipped.
                                    Locale locale = new Locale.Builder().setRegion(code).build();
                                    locale.getClass();
                                    iso3Country = locale.getISO3Country();
                                } catch (Throwable th) {
                                    iso3Country = new Result.Failure(th);
                                }
                                if (iso3Country instanceof Result.Failure) {
                                    iso3Country = null;
                                }
                                String iso3 = (String) iso3Country;
                                Pair pair;
                                if (iso3 != null) {
                                    // An empty three-letter code is skipped as well.
                                    if (iso3.length() <= 0) {
                                        iso3 = null;
                                    }
                                    if (iso3 != null) {
                                        String upperCase = iso3.toUpperCase(Locale.ROOT);
                                        upperCase.getClass();
                                        pair = new Pair(upperCase, code);
                                    } else {
                                        pair = null;
                                    }
                                } else {
                                    pair = null;
                                }
                                if (pair != null) {
                                    countryPairs.add(pair);
                                }
                            }
                            // toMap keeps the last pair when a three-letter key repeats.
                            return MapsKt.toMap(countryPairs);
                        case 18:
                            // Maps normalized country names to region codes; insertion order is
                            // kept until the final sort.
                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                            Iterator it = ((Set) CountryCodeUtils.validCodes).iterator();
                            while (it.hasNext()) {
                                String code = (String) it.next();
                                Set isoCodes = IsoCountries.codes;
                                code.getClass();
                                Locale locale = new Locale.Builder().setRegion(code).build();
                                locale.getClass();
                                String displayCountry = locale.getDisplayCountry(Locale.ENGLISH);
                                displayCountry.getClass();
                                // Names that are empty or that merely echo the code back are left
                                // out.
                                if (displayCountry.length() > 0 && !displayCountry.equalsIgnoreCase(code)) {
                                    linkedHashMap.put(TextNormalizer.toSearchKey(displayCountry), code);
                                }
                            }
                            // Aliases are applied after the Locale names, so an alias whose search
                            // key equals a display name's key replaces that entry's code while
                            // keeping its position.
                            Iterator aliases = CountryCodeUtils.countryNameAliases.entrySet().iterator();
                            while (aliases.hasNext()) {
                                Map.Entry entry = (Map.Entry) aliases.next();
                                linkedHashMap.put(TextNormalizer.toSearchKey((String) entry.getKey()), (String) entry.getValue());
                            }
                            Set entrySet = linkedHashMap.entrySet();
                            entrySet.getClass();
                            Iterable entries = entrySet;
                            ArrayList namePairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                            Iterator entryIterator = entries.iterator();
                            while (entryIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryIterator.next();
                                namePairs.add(new Pair(entry.getKey(), entry.getValue()));
                            }
                            // Returns a list of (search key, code) pairs ordered by
                            // SortComparator(11).
                            return ListOps.sortedWith(namePairs, new SortComparator(11));
                        case 19:
                            return CountryFilterScreen.createSerializer();
                        default:
                            try {
                                // Looks up SQLiteDatabase.getThreadSession by reflection and makes
                                // it accessible; any failure leaves obj null, and null is then
                                // returned.
                                AccessibleObject declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                                declaredMethod.setAccessible(true);
                                obj = declaredMethod;
                            } catch (Throwable ignored) {
                                // lookup failed; null is returned
                            }
                            return obj;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
        }
    }

    /**
     * Throws the given throwable unchanged. The unchecked generic cast lets checked exceptions
     * leave invoke without being declared, and the RuntimeException return type lets call sites
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Main constructor: kind picks which value invoke produces.
     */
    public ProviderFactory(int i) {
        this.kind = i;
    }
}
