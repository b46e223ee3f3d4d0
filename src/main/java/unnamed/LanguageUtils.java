package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Maps audio-profile labels and file names to two-letter language codes. All keys below are
 * lowercase ASCII letters only, because tags are lowercased and split on every other character
 * before lookup.
 */
public final class LanguageUtils {

    /**
     * Two-letter codes accepted as they stand when a bare two-letter tag is found. Values from the
     * two maps are returned without being checked against this set.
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
     * Three-letter codes and release-name tags, mapped to two-letter codes. For an audio profile
     * only its first three tags are looked up here.
     */
    public static final Map iso3ToCode = MapUtils.mapOf(
            new CategoryRule("eng", "en"),      new CategoryRule("fre", "fr"),      new CategoryRule("fra", "fr"),
            new CategoryRule("ger", "de"),      new CategoryRule("deu", "de"),      new CategoryRule("spa", "es"),
            new CategoryRule("esp", "es"),      new CategoryRule("ita", "it"),      new CategoryRule("por", "pt"),
            new CategoryRule("ptb", "pt"),      new CategoryRule("dut", "nl"),      new CategoryRule("ned", "nl"),
            new CategoryRule("nld", "nl"),      new CategoryRule("rus", "ru"),      new CategoryRule("tur", "tr"),
            new CategoryRule("ara", "ar"),      new CategoryRule("arb", "ar"),      new CategoryRule("pol", "pl"),
            new CategoryRule("rom", "ro"),      new CategoryRule("ron", "ro"),      new CategoryRule("hun", "hu"),
            new CategoryRule("cze", "cs"),      new CategoryRule("ces", "cs"),      new CategoryRule("slk", "sk"),
            new CategoryRule("bul", "bg"),      new CategoryRule("gre", "el"),      new CategoryRule("ell", "el"),
            new CategoryRule("heb", "he"),      new CategoryRule("fas", "fa"),      new CategoryRule("hin", "hi"),
            new CategoryRule("urd", "ur"),      new CategoryRule("tam", "ta"),      new CategoryRule("tel", "te"),
            new CategoryRule("mal", "ml"),      new CategoryRule("kan", "kn"),      new CategoryRule("mar", "mr"),
            new CategoryRule("chi", "zh"),      new CategoryRule("zho", "zh"),      new CategoryRule("jap", "ja"),
            new CategoryRule("jpn", "ja"),      new CategoryRule("kor", "ko"),      new CategoryRule("tha", "th"),
            new CategoryRule("vie", "vi"),      new CategoryRule("msa", "ms"),      new CategoryRule("tgl", "tl"),
            new CategoryRule("fil", "tl"),      new CategoryRule("swe", "sv"),      new CategoryRule("nor", "no"),
            new CategoryRule("isl", "is"),      new CategoryRule("est", "et"),      new CategoryRule("lav", "lv"),
            new CategoryRule("lit", "lt"),      new CategoryRule("slv", "sl"),      new CategoryRule("mkd", "mk"),
            new CategoryRule("alb", "sq"),      new CategoryRule("sqi", "sq"),      new CategoryRule("ukr", "uk"),
            new CategoryRule("bel", "be"),      new CategoryRule("kat", "ka"),      new CategoryRule("hye", "hy"),
            new CategoryRule("aze", "az"),      new CategoryRule("kaz", "kk"),      new CategoryRule("uzb", "uz"),
            new CategoryRule("afr", "af"),      new CategoryRule("swa", "sw"),      new CategoryRule("amh", "am"),
            new CategoryRule("srp", "sr"),      new CategoryRule("hrv", "hr"),      new CategoryRule("lat", "es"),
            new CategoryRule("latino", "es"),   new CategoryRule("castellano", "es"),
            new CategoryRule("vostfr", "fr"),   new CategoryRule("vf", "fr"),       new CategoryRule("vff", "fr"),
            new CategoryRule("vfq", "fr"),      new CategoryRule("truefrench", "fr"),
            new CategoryRule("dublado", "pt"), new CategoryRule("legendado", "pt"), new CategoryRule("br", "pt"),
            new CategoryRule("gr", "el"),
            new CategoryRule("mx", "es")
    );

    /**
     * Language names in English or in their own language, written without accents. A name like
     * "français" would split into "fran" and "ais", so neither half would match.
     */
    public static final Map englishNameToCode = MapUtils.mapOf(
            new CategoryRule("english", "en"),    new CategoryRule("french", "fr"),       new CategoryRule("francais", "fr"),
            new CategoryRule("german", "de"),     new CategoryRule("deutsch", "de"),       new CategoryRule("spanish", "es"),
            new CategoryRule("espanol", "es"),    new CategoryRule("italian", "it"),       new CategoryRule("italiano", "it"),
            new CategoryRule("portuguese", "pt"), new CategoryRule("portugues", "pt"),     new CategoryRule("dutch", "nl"),
            new CategoryRule("nederlands", "nl"), new CategoryRule("russian", "ru"),       new CategoryRule("turkish", "tr"),
            new CategoryRule("turkce", "tr"),     new CategoryRule("arabic", "ar"),        new CategoryRule("polish", "pl"),
            new CategoryRule("polski", "pl"),     new CategoryRule("romanian", "ro"),      new CategoryRule("hungarian", "hu"),
            new CategoryRule("czech", "cs"),      new CategoryRule("slovak", "sk"),        new CategoryRule("bulgarian", "bg"),
            new CategoryRule("greek", "el"),      new CategoryRule("hebrew", "he"),        new CategoryRule("persian", "fa"),
            new CategoryRule("farsi", "fa"),      new CategoryRule("hindi", "hi"),         new CategoryRule("urdu", "ur"),
            new CategoryRule("bengali", "bn"),    new CategoryRule("tamil", "ta"),         new CategoryRule("telugu", "te"),
            new CategoryRule("malayalam", "ml"),  new CategoryRule("kannada", "kn"),       new CategoryRule("marathi", "mr"),
            new CategoryRule("punjabi", "pa"),    new CategoryRule("chinese", "zh"),       new CategoryRule("mandarin", "zh"),
            new CategoryRule("cantonese", "zh"),  new CategoryRule("japanese", "ja"),      new CategoryRule("korean", "ko"),
            new CategoryRule("thai", "th"),       new CategoryRule("vietnamese", "vi"),    new CategoryRule("indonesian", "id"),
            new CategoryRule("malay", "ms"),      new CategoryRule("filipino", "tl"),      new CategoryRule("tagalog", "tl"),
            new CategoryRule("swedish", "sv"),    new CategoryRule("danish", "da"),        new CategoryRule("finnish", "fi"),
            new CategoryRule("norwegian", "no"),  new CategoryRule("icelandic", "is"),     new CategoryRule("estonian", "et"),
            new CategoryRule("latvian", "lv"),    new CategoryRule("lithuanian", "lt"),    new CategoryRule("slovenian", "sl"),
            new CategoryRule("macedonian", "mk"), new CategoryRule("albanian", "sq"),      new CategoryRule("ukrainian", "uk"),
            new CategoryRule("belarusian", "be"), new CategoryRule("georgian", "ka"),      new CategoryRule("armenian", "hy"),
            new CategoryRule("azerbaijani", "az"),new CategoryRule("kazakh", "kk"),        new CategoryRule("uzbek", "uz"),
            new CategoryRule("afrikaans", "af"),  new CategoryRule("swahili", "sw"),       new CategoryRule("amharic", "am"),
            new CategoryRule("serbian", "sr"),    new CategoryRule("croatian", "hr"),
            new CategoryRule("dansk", "da"),      new CategoryRule("suomi", "fi"),        new CategoryRule("norsk", "no"),
            new CategoryRule("svenska", "sv"),    new CategoryRule("hrvatski", "hr"),       new CategoryRule("srpski", "sr")
    );

    /**
     * Any of these tags makes splitLanguageTags return null, so a multi-language label resolves to
     * no language rather than to the first language it names.
     */
    public static final Set multiAudioTags = ArrayUtils.toSet(new String[]{
            "multi", "multisub", "multiaudio", "dual", "duallang"
    });

    public static final NameMatchers nonLetterPattern = new NameMatchers("[^A-Za-z]+");
    /**
     * Matches a 2 to 10 letter tag at the very start, optionally after "[", "(" or "|", ended by a
     * bracket, bar, colon, hyphen, en or em dash, or slash. For example "[eng] title.mkv" gives
     * "eng" and "ita - title" gives "ita".
     */
    public static final NameMatchers languagePrefixPattern = new NameMatchers("^[\\[(|]?\\s*([a-z]{2,10})\\s*[\\])|:\\-\u2013\u2014/]");

    /**
     * "??" means no language was given. Otherwise this uses the default locale's name for the
     * code, falls back to the upper-cased code when that name is blank, and title-cases the first
     * character. A null code throws.
     */
    public static String toDisplayName(String languageCode) {
        if (languageCode.equals("??")) return "Not specified";
        Locale language = Locale.forLanguageTag(languageCode);
        String name = language.getDisplayLanguage(Locale.getDefault());
        if (StringUtils.isBlank(name)) name = languageCode.toUpperCase(Locale.ROOT);
        // Guards the empty name that an empty code produces.
        if (name.length() > 0) return TextUtils2.titlecase(name.charAt(0)) + name.substring(1);
        return name;
    }

    /**
     * The audio profile wins over the file name. Within the profile the order is: full names in
     * any tag, then three-letter or release tags among the first three tags, then bare two-letter
     * codes among the first three tags. For the file name only full names and a leading prefix tag
     * count. Returns null when nothing matches or when a multi-audio tag is present.
     */
    public static String resolveLanguage(String audioProfiles, String fileName) {
        String result = null;

        audioProfileLabel:
        {
            ArrayList tags = splitLanguageTags(audioProfiles);
            if (tags == null) {
                result = null;
                break audioProfileLabel;
            }
            for (Object tag : tags) {
                String langCode = (String) englishNameToCode.get((String) tag);
                if (langCode != null) {
                    result = langCode;
                    break audioProfileLabel;
                }
            }
            // Tags after the third are ignored for short codes. Only full names are searched
            // across all tags.
            for (Object tag : CollectionUtils.take(tags, 3)) {
                String mapped = (String) iso3ToCode.get((String) tag);
                if (mapped != null) {
                    result = mapped;
                    break audioProfileLabel;
                }
            }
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

            // The prefix is matched on the whole lowercased name, not on the split tags, so the
            // bracket and separator characters decide whether it matches.
            String prefix = (fileName == null ? "" : fileName).toLowerCase(Locale.ROOT);
            MatchResult match = NameMatchers.find(languagePrefixPattern, prefix);
            if (match != null) {
                String prefixTag = (String) ((MatchGroups) match.getGroups()).get(1);
                if (prefixTag != null) {
                    String mapped = (String) iso3ToCode.get(prefixTag);
                    if (mapped != null) {
                        return mapped;
                    }
                    // A bare two-letter prefix is accepted only if it is a known code.
                    if (prefixTag.length() == 2 && languageCodes.contains(prefixTag)) {
                        return prefixTag;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Bit 0 of i drops str and bit 1 drops str2. For example, i = 3 calls resolveLanguage(null,
     * null), which returns null.
     */
    public static String resolveLanguageOrDefault(String str, int i, String str2) {
        String a = (i & 1) != 0 ? null : str;
        if ((i & 2) != 0) str2 = null;
        return resolveLanguage(a, str2);
    }

    /**
     * Returns the lowercase runs of ASCII letters in str, for example "English 5.1" gives
     * ["english"]. Returns null for null, blank or letter-free input, and for any input containing
     * a multi-audio tag, e.g. "Multi (FR/EN)".
     */
    public static ArrayList splitLanguageTags(String str) {
        if (str != null && !StringUtils.isBlank(str)) {
            String lowercase = str.toLowerCase(Locale.ROOT);
            Iterable<String> split = nonLetterPattern.split(lowercase);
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
