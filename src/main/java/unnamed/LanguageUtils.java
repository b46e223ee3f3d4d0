/*
 * Turns free-form audio profile text and file names into two-letter language codes, and codes into
 * display names. Both inputs are lowercased and split on runs of non-letters by splitLanguageTags,
 * which returns null for blank input or when any multi-language tag appears. resolveLanguage tries
 * the audio profile first: full-name lookup over all tags, then three-letter or alias lookup and
 * the two-letter list over the first three tags. Only if that fails does it look at the file name.
 * There it tries full-name lookup over all tags and then a single bracketed or separated leading
 * tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LanguageUtils {

    /**
     * Two-letter codes accepted as they are; a tag missing here is only recognised through one of
     * the maps.
     */
    public static final Set languageCodes = ArrayUtils.toSet(new String[]{
            "en", "fr", "de", "es", "it", "pt", "nl", "ru", "tr", "ar", "pl",
            "ro", "hu", "cs", "sk", "bg", "hr", "sr", "sl", "el", "he", "fa",
            "hi", "ur", "bn", "ta", "te", "ml", "kn", "mr", "pa", "zh", "ja",
            "ko", "th", "vi", "ms", "tl", "sv", "da", "fi", "no", "is", "et",
            "lv", "lt", "mk", "sq", "az", "kk", "uz", "af", "sw", "am", "ka",
            "hy", "be"
    });

    /**
     * Three-letter codes and release-style aliases mapped to two-letter codes; consulted for the
     * first three audio tags and for the file-name prefix.
     */
    public static final Map iso3ToCode = MapUtils.mapOf(
            new Pair("eng", "en"),      new Pair("fre", "fr"),      new Pair("fra", "fr"),
            new Pair("ger", "de"),      new Pair("deu", "de"),      new Pair("spa", "es"),
            new Pair("esp", "es"),      new Pair("ita", "it"),      new Pair("por", "pt"),
            new Pair("ptb", "pt"),      new Pair("dut", "nl"),      new Pair("ned", "nl"),
            new Pair("nld", "nl"),      new Pair("rus", "ru"),      new Pair("tur", "tr"),
            new Pair("ara", "ar"),      new Pair("arb", "ar"),      new Pair("pol", "pl"),
            new Pair("rom", "ro"),      new Pair("ron", "ro"),      new Pair("hun", "hu"),
            new Pair("cze", "cs"),      new Pair("ces", "cs"),      new Pair("slk", "sk"),
            new Pair("bul", "bg"),      new Pair("gre", "el"),      new Pair("ell", "el"),
            new Pair("heb", "he"),      new Pair("fas", "fa"),      new Pair("hin", "hi"),
            new Pair("urd", "ur"),      new Pair("tam", "ta"),      new Pair("tel", "te"),
            new Pair("mal", "ml"),      new Pair("kan", "kn"),      new Pair("mar", "mr"),
            new Pair("chi", "zh"),      new Pair("zho", "zh"),      new Pair("jap", "ja"),
            new Pair("jpn", "ja"),      new Pair("kor", "ko"),      new Pair("tha", "th"),
            new Pair("vie", "vi"),      new Pair("msa", "ms"),      new Pair("tgl", "tl"),
            new Pair("fil", "tl"),      new Pair("swe", "sv"),      new Pair("nor", "no"),
            new Pair("isl", "is"),      new Pair("est", "et"),      new Pair("lav", "lv"),
            new Pair("lit", "lt"),      new Pair("slv", "sl"),      new Pair("mkd", "mk"),
            new Pair("alb", "sq"),      new Pair("sqi", "sq"),      new Pair("ukr", "uk"),
            new Pair("bel", "be"),      new Pair("kat", "ka"),      new Pair("hye", "hy"),
            new Pair("aze", "az"),      new Pair("kaz", "kk"),      new Pair("uzb", "uz"),
            new Pair("afr", "af"),      new Pair("swa", "sw"),      new Pair("amh", "am"),
            new Pair("srp", "sr"),      new Pair("hrv", "hr"),      new Pair("lat", "es"),
            new Pair("latino", "es"),   new Pair("castellano", "es"),
            new Pair("vostfr", "fr"),   new Pair("vf", "fr"),       new Pair("vff", "fr"),
            new Pair("vfq", "fr"),      new Pair("truefrench", "fr"),
            new Pair("dublado", "pt"), new Pair("legendado", "pt"), new Pair("br", "pt"),
            new Pair("gr", "el"),
            new Pair("mx", "es")
    );

    /**
     * Lowercase language names, in English and in the language itself, mapped to codes; checked
     * across every tag before any other table.
     */
    public static final Map englishNameToCode = MapUtils.mapOf(
            new Pair("english", "en"),    new Pair("french", "fr"),       new Pair("francais", "fr"),
            new Pair("german", "de"),     new Pair("deutsch", "de"),       new Pair("spanish", "es"),
            new Pair("espanol", "es"),    new Pair("italian", "it"),       new Pair("italiano", "it"),
            new Pair("portuguese", "pt"), new Pair("portugues", "pt"),     new Pair("dutch", "nl"),
            new Pair("nederlands", "nl"), new Pair("russian", "ru"),       new Pair("turkish", "tr"),
            new Pair("turkce", "tr"),     new Pair("arabic", "ar"),        new Pair("polish", "pl"),
            new Pair("polski", "pl"),     new Pair("romanian", "ro"),      new Pair("hungarian", "hu"),
            new Pair("czech", "cs"),      new Pair("slovak", "sk"),        new Pair("bulgarian", "bg"),
            new Pair("greek", "el"),      new Pair("hebrew", "he"),        new Pair("persian", "fa"),
            new Pair("farsi", "fa"),      new Pair("hindi", "hi"),         new Pair("urdu", "ur"),
            new Pair("bengali", "bn"),    new Pair("tamil", "ta"),         new Pair("telugu", "te"),
            new Pair("malayalam", "ml"),  new Pair("kannada", "kn"),       new Pair("marathi", "mr"),
            new Pair("punjabi", "pa"),    new Pair("chinese", "zh"),       new Pair("mandarin", "zh"),
            new Pair("cantonese", "zh"),  new Pair("japanese", "ja"),      new Pair("korean", "ko"),
            new Pair("thai", "th"),       new Pair("vietnamese", "vi"),    new Pair("indonesian", "id"),
            new Pair("malay", "ms"),      new Pair("filipino", "tl"),      new Pair("tagalog", "tl"),
            new Pair("swedish", "sv"),    new Pair("danish", "da"),        new Pair("finnish", "fi"),
            new Pair("norwegian", "no"),  new Pair("icelandic", "is"),     new Pair("estonian", "et"),
            new Pair("latvian", "lv"),    new Pair("lithuanian", "lt"),    new Pair("slovenian", "sl"),
            new Pair("macedonian", "mk"), new Pair("albanian", "sq"),      new Pair("ukrainian", "uk"),
            new Pair("belarusian", "be"), new Pair("georgian", "ka"),      new Pair("armenian", "hy"),
            new Pair("azerbaijani", "az"),new Pair("kazakh", "kk"),        new Pair("uzbek", "uz"),
            new Pair("afrikaans", "af"),  new Pair("swahili", "sw"),       new Pair("amharic", "am"),
            new Pair("serbian", "sr"),    new Pair("croatian", "hr"),
            new Pair("dansk", "da"),      new Pair("suomi", "fi"),        new Pair("norsk", "no"),
            new Pair("svenska", "sv"),    new Pair("hrvatski", "hr"),       new Pair("srpski", "sr")
    );

    /**
     * Any of these tags makes splitLanguageTags return null, so an input with one of them yields
     * no code.
     */
    public static final Set multiAudioTags = ArrayUtils.toSet(new String[]{
            "multi", "multisub", "multiaudio", "dual", "duallang"
    });

    /**
     * Splits on runs of non-letters, so "english-aac 5.1" gives english and aac once empty pieces
     * are dropped.
     */
    public static final Regex nonLetterPattern = new Regex("[^A-Za-z]+");
    /**
     * Matches a leading tag of 2 to 10 letters, optionally after an opening bracket, parenthesis
     * or bar, followed by a closing bracket, parenthesis, bar, colon, hyphen, dash or slash;
     * "[fre] movie" captures fre.
     */
    public static final Regex languagePrefixPattern = new Regex("^[\\[(|]?\\s*([a-z]{2,10})\\s*[\\])|:\\-\u2013\u2014/]");

    /**
     * Returns "Not specified" for "??". Otherwise Locale gives the name in the device's default
     * language, falling back to the upper-cased code if that is blank, and the first character is
     * title-cased; "fr" under an English default locale gives "French".
     */
    public static String toDisplayName(String languageCode) {
        if (languageCode.equals("??")) return "Not specified";
        Locale language = Locale.forLanguageTag(languageCode);
        String name = language.getDisplayLanguage(Locale.getDefault());
        if (StringUtils.isBlank(name)) name = languageCode.toUpperCase(Locale.ROOT);
        if (name.length() > 0) return CharsKt.titlecase(name.charAt(0)) + name.substring(1);
        return name;
    }

    public static String resolveLanguage(String audioProfiles, String fileName) {
        // Stays null unless one of the three audio-profile passes finds a code.
        String result = null;

        audioProfileLabel:
        {
            ArrayList tags = splitLanguageTags(audioProfiles);
            if (tags == null) {
                result = null;
                break audioProfileLabel;
            }
            // The full-name pass covers every tag, while the next two passes only look at the
            // first three tags.
            for (Object tag : tags) {
                String langCode = (String) englishNameToCode.get((String) tag);
                if (langCode != null) {
                    result = langCode;
                    break audioProfileLabel;
                }
            }
            // Example: "ger aac" gives the tags ger and aac, and ger maps to de.
            for (Object tag : CollectionUtils.take(tags, 3)) {
                String mapped = (String) iso3ToCode.get((String) tag);
                if (mapped != null) {
                    result = mapped;
                    break audioProfileLabel;
                }
            }
            // A two-letter tag counts only if it is in languageCodes and is returned unchanged;
            // "it aac" gives it.
            for (Object item : CollectionUtils.take(tags, 3)) {
                String tag = (String) item;
                if (tag.length() == 2 && languageCodes.contains(tag)) {
                    result = tag;
                    break audioProfileLabel;
                }
            }
            result = null;
        }

        if (result != null) return result;

        // A file name with a multi-language tag returns null here, so neither the name lookup nor
        // the prefix check runs.
        ArrayList fileNameTags = splitLanguageTags(fileName);
        if (fileNameTags != null) {
            Iterator it = fileNameTags.iterator();
            while (it.hasNext()) {
                String tag = (String) it.next();
                String mapped = (String) englishNameToCode.get(tag);
                if (mapped != null) {
                    return mapped;
                }
            }

            // Matched against the whole lowercased file name rather than the tags, so separators
            // matter: "[FRE] Movie.mkv" captures fre and gives fr, while "movie.fre.mkv" has no
            // leading tag and gives null.
            String prefix = (fileName == null ? "" : fileName).toLowerCase(Locale.ROOT);
            MatchResult match = languagePrefixPattern.find(prefix, 0);
            if (match != null) {
                MatchGroup prefixGroup = match.getGroups().get(1);
                String prefixTag = prefixGroup != null ? prefixGroup.getValue() : null;
                if (prefixTag != null) {
                    String mapped = (String) iso3ToCode.get(prefixTag);
                    if (mapped != null) {
                        return mapped;
                    }
                    // A prefix missing from iso3ToCode is still accepted when it is a listed
                    // two-letter code; "(de) film" gives de.
                    if (prefixTag.length() == 2 && languageCodes.contains(prefixTag)) {
                        return prefixTag;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Bit 1 of i discards str and bit 2 discards str2, each replaced by null before
     * resolveLanguage runs; i = 3 passes no inputs and returns null.
     */
    public static String resolveLanguageOrDefault(String str, int i, String str2) {
        String a = (i & 1) != 0 ? null : str;
        if ((i & 2) != 0) str2 = null;
        return resolveLanguage(a, str2);
    }

    /**
     * Returns null for null or blank input, for input with no letters such as "5.1", and when any
     * tag is in multiAudioTags. Otherwise it returns the non-empty lowercase tags in order, with
     * duplicates kept.
     */
    public static ArrayList splitLanguageTags(String str) {
        if (str != null && !StringUtils.isBlank(str)) {
            String lowercase = str.toLowerCase(Locale.ROOT);
            Iterable<String> split = nonLetterPattern.split(lowercase, 0);
            ArrayList destination = new ArrayList();
            for (String str2 : split) {
                if (str2.length() > 0) {
                    destination.add(str2);
                }
            }
            if (!destination.isEmpty()) {
                if (destination.isEmpty()) {
                    return destination;
                }
                Iterator it = destination.iterator();
                while (it.hasNext()) {
                    if (multiAudioTags.contains((String) it.next())) {
                        return null;
                    }
                }
                return destination;
            }
            return null;
        }
        return null;
    }
}
