/*
 * Turns playlist metadata into two-letter country codes. The core lookup is toCountryCode, which
 * checks the alias table, then the content-tag set, then the two-letter codes, then the lazily
 * built three-letter map. extractFlagEmoji reads a flag and parseCountryFromTitle reads a code
 * prefix. resolveCountryCode chains these over title, group and tvg id, then falls back to
 * matching names from countryNameEntries. getDisplayCountry and toFlagEmoji render a code, and
 * stripCountryPrefix removes the same flag and prefix forms from a title, using the same regexes
 * and the same toCountryCode check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Country-name mapping, title parsing and country-code resolution helpers
 * for playlist content.
 */
public final class CountryCodeUtils {

    /** Valid two-letter country codes. */
    public static final Set<String> validCodes = IsoCountries.codes;

    /** Lazily built 3-letter to 2-letter country code mapping. */
    public static final Lazy threeLetterCodes = LazyKt.lazy(
            new ProviderFactory(17)
    );

    /**
     * Common aliases that map to ISO country codes.
     * Regional tags map to null.
     */
    public static final Map<String, String> aliasCountryCodes = MapsKt.mapOf(
            new Pair("UK", "GB"),
            new Pair("ENG", "GB"),
            new Pair("SCO", "GB"),
            new Pair("WAL", "GB"),
            new Pair("NIR", "GB"),
            new Pair("USA", "US"),
            new Pair("UAE", "AE"),
            new Pair("KSA", "SA"),
            new Pair("ROI", "IE"),
            new Pair("EIR", "IE"),
            new Pair("SUI", "CH"),
            new Pair("GER", "DE"),
            new Pair("NED", "NL"),
            new Pair("POR", "PT"),
            new Pair("SPA", "ES"),
            new Pair("ESP", "ES"),
            new Pair("FRA", "FR"),
            new Pair("ITA", "IT"),
            new Pair("GRE", "GR"),
            new Pair("DEN", "DK"),
            new Pair("SWE", "SE"),
            new Pair("NOR", "NO"),
            new Pair("FIN", "FI"),
            new Pair("POL", "PL"),
            new Pair("CZE", "CZ"),
            new Pair("SVK", "SK"),
            new Pair("TUR", "TR"),
            new Pair("RUS", "RU"),
            new Pair("UKR", "UA"),
            new Pair("BRA", "BR"),
            new Pair("ARG", "AR"),
            new Pair("MEX", "MX"),
            new Pair("CAN", "CA"),
            new Pair("AUS", "AU"),
            new Pair("NZL", "NZ"),
            new Pair("IND", "IN"),
            new Pair("PAK", "PK"),
            new Pair("CHN", "CN"),
            new Pair("JPN", "JP"),
            new Pair("KOR", "KR"),
            new Pair("EX-YU", null),
            new Pair("EXYU", null),
            new Pair("EX YU", null),
            new Pair("YU", null),
            new Pair("SCA", null),
            new Pair("NORDIC", null),
            new Pair("BALKAN", null),
            new Pair("ARABIC", null),
            new Pair("LATINO", null),
            new Pair("LATIN", null),
            new Pair("AFR", null),
            new Pair("ASIA", null),
            new Pair("EUR", null)
    );

    /** Uppercase tokens that are common stream/content tags, never country codes. */
    public static final Set<String> nonCountryTags = ArrayUtils.setOf(new String[]{
            "SD", "HD", "TV", "VOD", "PPV", "VIP", "MIX", "NEW", "ALL",
            "RAW", "EPG", "XXX", "FHD", "UHD", "SDS", "DOC", "MAX",
            "TOP", "LIVE", "CW"
    });

    /** Lazily built list of (country name, alpha-2 code) pairs. */
    public static final Lazy countryNameEntries = LazyKt.lazy(
            new ProviderFactory(18)
    );

    /** Country name aliases (lowercase) → alpha-2 code. */
    public static final Map<String, String> countryNameAliases = MapsKt.mapOf(
            new Pair("uk", "GB"),
            new Pair("united kingdom", "GB"),
            new Pair("great britain", "GB"),
            new Pair("britain", "GB"),
            new Pair("england", "GB"),
            new Pair("scotland", "GB"),
            new Pair("wales", "GB"),
            new Pair("northern ireland", "GB"),
            new Pair("usa", "US"),
            new Pair("u s a", "US"),
            new Pair("united states", "US"),
            new Pair("america", "US"),
            new Pair("holland", "NL"),
            new Pair("south korea", "KR"),
            new Pair("north korea", "KP"),
            new Pair("russia", "RU"),
            new Pair("vietnam", "VN"),
            new Pair("czech republic", "CZ"),
            new Pair("czechia", "CZ"),
            new Pair("turkey", "TR"),
            new Pair("turkiye", "TR"),
            new Pair("macedonia", "MK"),
            new Pair("uae", "AE"),
            new Pair("emirates", "AE"),
            new Pair("saudi arabia", "SA"),
            new Pair("ivory coast", "CI"),
            new Pair("cape verde", "CV"),
            new Pair("east timor", "TL"),
            new Pair("swaziland", "SZ"),
            new Pair("burma", "MM"),
            new Pair("laos", "LA"),
            new Pair("syria", "SY"),
            new Pair("iran", "IR"),
            new Pair("bolivia", "BO"),
            new Pair("venezuela", "VE"),
            new Pair("tanzania", "TZ"),
            new Pair("moldova", "MD"),
            new Pair("brunei", "BN"),
            new Pair("congo", "CG"),
            new Pair("dr congo", "CD")
    );

    /* Precompiled IPTV patterns */

    public static final Regex titleSeparatorPattern =
            new Regex("[|/:•·»–—>]+");

    // Matches [DE], |DE|, DE:, DE |, (XX), etc.
    public static final Regex bracketPrefixPattern =
            new Regex("^\\s*(?:[\\[(]([A-Za-z]{2,5})[\\])]|\\|\\s*([A-Za-z]{2,5})\\s*\\||([A-Za-z]{2,5})\\s*[|:\\-–—/])");

    // Matches [DEU], (GBR), etc.
    public static final Regex bracketedPrefixPattern =
            new Regex("^[\\[(]([A-Za-z]{2,5})[\\])]\\s*[|:\\-–—/]?\\s*");

    // Matches DE|, DEU:, GBR -, etc.
    public static final Regex barePrefixPattern =
            new Regex("^[|/:]?\\s*([A-Za-z]{2,5})\\s*[|:\\-–—/]\\s*");

    // Captures a code, the text in parentheses after it and the separator that follows.
    public static final Regex parenthesizedCodePattern =
            new Regex("^([A-Za-z]{2,5})\\s*\\(([^)]{1,40})\\)\\s*([|:\\-–—/])\\s*");

    /** Trailing quality tokens stripped before matching country names. */
    public static final Set<String> qualityTags = ArrayUtils.setOf(new String[]{
            "hd", "fhd", "uhd", "sd", "4k", "8k", "hq",
            "h264", "h265", "hevc", "raw",
            "vip", "plus", "premium", "multi",
            "backup", "alt"
    });

    /* Country / language label helpers */

    /**
     * Returns a human-readable country name for [code], or "Unspecified" for "??".
     */
    public static String getDisplayCountry(String code) {
        // A null code throws here, before any lookup.
        code.getClass();
        if (code.equals("??")) {
            return "Unspecified";
        }
        // Locale.Builder.setRegion throws IllformedLocaleException for a region that is not
        // well-formed, so a three-letter code such as "DEU" throws instead of falling back.
        Locale build = new Locale.Builder().setRegion(code).build();
        build.getClass();
        String displayCountry = build.getDisplayCountry(Locale.getDefault());
        displayCountry.getClass();
        // An empty display name falls back to the code itself.
        return displayCountry.length() == 0 ? code : displayCountry;
    }

    /**
     * Returns the flag emoji for a two-letter country code, or a white flag otherwise.
     */
    public static String toFlagEmoji(String countryCode) {
        countryCode.getClass();
        // Only exactly two characters can form a flag, and the unspecified marker "??" also gets
        // the white flag.
        if (countryCode.equals("??") || countryCode.length() != 2) {
            return "\uD83C\uDFF3";
        }
        String upperCase = countryCode.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        char charAt = upperCase.charAt(0);
        // '[' is the character after 'Z', so this test accepts only A to Z after uppercasing.
        if (!('A' <= charAt && charAt < '[')) {
            return "\uD83C\uDFF3";
        }
        char charAt2 = upperCase.charAt(1);
        if (!('A' <= charAt2 && charAt2 < '[')) {
            return "\uD83C\uDFF3";
        }
        StringBuilder builder = new StringBuilder();
        // Each letter maps to its Unicode regional indicator symbol, which starts at 127462 for
        // 'A'. "de" gives 127465 and 127466, which render together as one flag.
        builder.appendCodePoint(upperCase.charAt(0) - ('A' - 127462));
        builder.appendCodePoint(upperCase.charAt(1) - ('A' - 127462));
        return builder.toString();
    }

    /**
     * Returns the country code of the first flag emoji in [raw], or null.
     */
    public static String extractFlagEmoji(String raw) {
        // Null or blank input returns null without scanning.
        String s = raw != null ? StringUtils.trim(raw).toString() : null;
        String nullIfBlank = TextNormalizer.nullIfBlank(s);
        if (nullIfBlank != null) {
            int i = 0;
            while (i < nullIfBlank.length()) {
                int g = SerializationUtil.codePointAt(i, nullIfBlank);
                // The range 127462 to 127487 holds the 26 regional indicator letters.
                if (127462 <= g && g < 127488) {
                    // Indicators lie above 65535 and take two chars each, so the next code point
                    // starts two chars later.
                    int i2 = i + (g >= 65536 ? 2 : 1);
                    if (i2 < nullIfBlank.length()) {
                        int g2 = SerializationUtil.codePointAt(i2, nullIfBlank);
                        if (127462 <= g2 && g2 < 127488) {
                            // Subtracting 127397 (127462 minus 'A') turns each indicator back into
                            // its ASCII letter.
                            char[] chars = {(char) (g - 127397), (char) (g2 - 127397)};
                            String str = new String(chars);
                            // The first adjacent pair decides the result: a pair not in validCodes
                            // returns null instead of scanning further.
                            return validCodes.contains(str) ? str : null;
                        }
                    }
                }
                // A lone indicator that is not followed by a second one is skipped, and the scan
                // continues.
                i += g >= 65536 ? 2 : 1;
            }
        }
        return null;
    }

    /**
     * Maps an alias, a two-letter or a three-letter code to a two-letter country code.
     */
    public static String toCountryCode(String value) {
        String upperCase = StringUtils.trim(value).toString().toUpperCase(Locale.ROOT);
        upperCase.getClass();
        if (upperCase.length() == 0) {
            return null;
        }
        Map<String, String> map = aliasCountryCodes;
        // containsKey is used because regional tags such as "EXYU" map to null. Those tags return
        // null here and never reach the code checks.
        if (map.containsKey(upperCase)) {
            return (String) map.get(upperCase);
        }
        // Content tags such as "HD" or "TV" are rejected before the two-letter check, so they are
        // never read as codes even if validCodes holds them.
        if (!nonCountryTags.contains(upperCase)) {
            if (upperCase.length() == 2 && validCodes.contains(upperCase)) {
                return upperCase;
            }
            // Three-letter input that is not an alias is looked up in threeLetterCodes, which is
            // built on first use, and unknown keys give null. Inputs of four or five letters that
            // are not aliases always give null.
            if (upperCase.length() == 3) {
                return (String) ((Map) threeLetterCodes.getValue()).get(upperCase);
            }
        }
        return null;
    }

    /**
     * Reads a country code from a bracketed or separated prefix of [title].
     */
    public static String parseCountryFromTitle(String title) {
        String s = title != null ? StringUtils.trim(title).toString() : null;
        String nullIfBlank = TextNormalizer.nullIfBlank(s);
        if (nullIfBlank == null) {
            return null;
        }
        Regex nameMatchers = bracketPrefixPattern;
        // Only a prefix counts, because bracketPrefixPattern is anchored at the start of the
        // trimmed text.
        MatchResult regexMatchResultA = nameMatchers.find(nullIfBlank, 0);
        if (regexMatchResultA == null) {
            return null;
        }
        // Group 2 is the |XX| form. groupValues holds an empty string for a group that did not
        // take part in the match, so this branch runs only for that form.
        String nullIfBlank2 = TextNormalizer.nullIfBlank((String) regexMatchResultA.getGroupValues().get(2));
        if (nullIfBlank2 != null) {
            String countryCode = toCountryCode(nullIfBlank2);
            // Only the bar form also rejects codes whose lowercase form is in
            // LanguageUtils.languageCodes, so a bar-wrapped language code gives null.
            if (countryCode != null && !LanguageUtils.languageCodes.contains(countryCode.toLowerCase(Locale.ROOT))) {
                return countryCode;
            }
            return null;
        }
        CharSequence firstGroup = (CharSequence) regexMatchResultA.getGroupValues().get(1);
        // Group 1 is the bracketed form and group 3 the bare form before a separator. For example,
        // "[UK] News" yields "UK", which toCountryCode maps to "GB".
        String nullIfBlank3 = TextNormalizer.nullIfBlank(firstGroup.length() == 0 ? (String) regexMatchResultA.getGroupValues().get(3) : (String) firstGroup);
        if (nullIfBlank3 != null) {
            return toCountryCode(nullIfBlank3);
        }
        return null;
    }

    /**
     * Resolves a country code from the title, then the group and tvg id.
     */
    public static String resolveCountryCode(String title, String group, String tvgId) {
        String titleEmoji;
        // The title lookup uses only the text before the first ';' or ','. It tries a flag first,
        // then a code or alias, then a country name found as whole words in its search key.
        String nullIfBlank = TextNormalizer.nullIfBlank(title != null ? StringUtils.trim(title).toString() : null);
        if (nullIfBlank != null) {
            char[] charArr = {';', ','};
            // Splitting "USA, Sports" on ';' and ',' leaves "USA" as the only segment that is
            // tested.
            String str = (String) CollectionsKt.firstOrNull(StringsKt.split(nullIfBlank, charArr, false, 0));
            String nullIfBlank2 = TextNormalizer.nullIfBlank(str != null ? StringUtils.trim(str).toString() : null);
            if (nullIfBlank2 != null) {
                titleEmoji = extractFlagEmoji(nullIfBlank2);
                if (titleEmoji == null) {
                    // toCountryCode sees the entire segment, so this step matches only when the
                    // segment is itself a code or alias, such as "USA".
                    titleEmoji = toCountryCode(nullIfBlank2);
                    if (titleEmoji == null) {
                        // With this padding, a name "x y" is found in " x y news " but not in " x
                        // yz ".
                        String strToSearchKey = " " + TextNormalizer.toSearchKey(nullIfBlank2) + " ";
                        Iterator it = ((List) countryNameEntries.getValue()).iterator();
                        Object match;
                        while (true) {
                            if (!it.hasNext()) {
                                match = null;
                                break;
                            }
                            match = it.next();
                            // The first name contained in the key as whole words wins, so the order of
                            // countryNameEntries decides between overlapping names.
                            if (StringsKt.contains(strToSearchKey, " " + ((Pair) match).getFirst() + " ", false)) {
                                break;
                            }
                        }
                        Pair t = (Pair) match;
                        if (t != null) {
                            titleEmoji = (String) t.getSecond();
                        } else {
                            titleEmoji = null;
                        }
                    }
                }
            } else {
                titleEmoji = null;
            }
        } else {
            titleEmoji = null;
        }
        // After the title, sources are tried in this order: group flag, tvg id flag, group prefix,
        // tvg id prefix, then group names. The first non-null result wins.
        if (titleEmoji != null) {
            return titleEmoji;
        }
        String strExtractFlagEmoji = extractFlagEmoji(group);
        if (strExtractFlagEmoji != null) {
            return strExtractFlagEmoji;
        }
        String strExtractFlagEmoji2 = extractFlagEmoji(tvgId);
        if (strExtractFlagEmoji2 != null) {
            return strExtractFlagEmoji2;
        }
        String strParseCountryFromTitle = parseCountryFromTitle(group);
        if (strParseCountryFromTitle != null) {
            return strParseCountryFromTitle;
        }
        String strParseCountryFromTitle2 = parseCountryFromTitle(tvgId);
        if (strParseCountryFromTitle2 != null) {
            return strParseCountryFromTitle2;
        }
        String nullIfBlank3 = TextNormalizer.nullIfBlank(group != null ? StringUtils.trim(group).toString() : null);
        if (nullIfBlank3 != null) {
            // Each group segment between runs of separators is tried on its own, so "Sports |
            // Germany HD" is tested as two segments.
            Iterator it2 = titleSeparatorPattern.split(nullIfBlank3, 0).iterator();
            while (it2.hasNext()) {
                char[] charArr2 = {' '};
                // Tokens come from the segment's search key, so names are compared in search-key
                // form, as in the title step. Empty tokens left by repeated spaces are dropped.
                Iterable iterableF0 = StringsKt.split(TextNormalizer.toSearchKey((String) it2.next()), charArr2, false, 0);
                ArrayList arrayList = new ArrayList<>();
                for (Object next : iterableF0) {
                    if (((String) next).length() > 0) {
                        arrayList.add(next);
                    }
                }
                ArrayList mutableList = new ArrayList<>(arrayList);
                // Drop trailing quality tags and purely numeric tokens
                stripping:
                while (!mutableList.isEmpty()) {
                    // Tokens are removed from the end while each one is a quality tag or made only
                    // of digits, so the tokens [germany, hd, 2] become [germany].
                    String str2 = (String) ListOps.last(mutableList);
                    if (!qualityTags.contains(str2)) {
                        for (int i = 0; i < str2.length(); i++) {
                            if (!Character.isDigit(str2.charAt(i))) {
                                break stripping;
                            }
                        }
                    }
                    mutableList.remove(mutableList.size() - 1);
                }
                String strG0 = CollectionsKt.joinToString(mutableList, " ", "", "", -1, "...", null);
                // A segment made only of stripped tokens is skipped.
                if (strG0.length() == 0) {
                    continue;
                }
                for (Pair entry : (List<Pair>) countryNameEntries.getValue()) {
                    String value = (String) entry.getFirst();
                    String value2 = (String) entry.getSecond();
                    // Unlike the title step, the whole cleaned segment must equal a name exactly,
                    // and the first equal entry wins.
                    if (strG0.equals(value)) {
                        return value2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Calls [resolveCountryCode] without a title; bits 2 and 4 of [mask] drop the group and tvg id.
     */
    public static String resolveCountryCodeWithDefaults(String group, int mask, String tvgId) {
        String str2 = null;
        String str3 = (mask & 2) != 0 ? null : group;
        if ((mask & 4) == 0) {
            str2 = tvgId;
        }
        // The title is always null, so only the group and tvg id steps run. For example, mask 6
        // passes null for both, and the result is null.
        return resolveCountryCode(null, str3, str2);
    }

    /**
     * Removes a leading flag emoji or country-code prefix from [title].
     */
    public static String stripCountryPrefix(String title) {
        title.getClass();
        String string = StringUtils.trim(title).toString();
        // A blank title is returned unchanged and untrimmed.
        if (string.length() == 0) {
            return title;
        }
        int iG = SerializationUtil.codePointAt(0, string);
        String string2;
        // For a leading flag, one regional indicator is skipped, then a second if present, and
        // then any separators after it.
        if (127462 <= iG && iG < 127488) {
            int i = iG >= 65536 ? 2 : 1;
            if (i < string.length()) {
                int iG2 = SerializationUtil.codePointAt(i, string);
                if (127462 <= iG2 && iG2 < 127488) {
                    i += iG2 >= 65536 ? 2 : 1;
                }
            }
            String strS0 = StringUtils.trimStart(string.substring(i), ' ', '|', ':', '-', '/');
            string2 = StringUtils.trim(strS0).toString();
        } else {
            string2 = null;
        }
        // When the title starts with a flag, only the flag path is used. If nothing follows the
        // flag, the trimmed title is returned and the regex paths are not tried.
        if (string2 != null) {
            if (!StringUtils.isBlank(string2)) {
                return string2;
            }
        } else {
            Regex nameMatchers = parenthesizedCodePattern;
            MatchResult regexMatchResultA = nameMatchers.find(string, 0);
            // The code before the parentheses must resolve through toCountryCode. A regional tag
            // such as "EXYU" maps to null, so it is never stripped.
            if (regexMatchResultA != null && toCountryCode((String) regexMatchResultA.getGroupValues().get(1)) != null) {
                String obj = StringsKt.trim((CharSequence) (String) regexMatchResultA.getGroupValues().get(2)).toString();
                String strToString = StringUtils.trim(StringUtils.removeRange(string, regexMatchResultA.getRange()).toString()).toString();
                if (strToString.length() > 0) {
                    // For "DE (Sport) | News", the text in parentheses is kept in front, giving
                    // "Sport | News", while blank parentheses leave just "News". An empty
                    // remainder moves on to the next patterns.
                    if (obj.length() == 0) {
                        return strToString;
                    }
                    return obj + " " + regexMatchResultA.getGroupValues().get(3) + " " + strToString;
                }
            }
            // The bracketed form is tried before the bare one. Each needs a code that
            // toCountryCode resolves and a non-empty remainder, so "[UK] News" and "UK: News" both
            // become "News".
            Iterator iterator = CollectionsKt.listOf(new Regex[]{bracketedPrefixPattern, barePrefixPattern}).iterator();
            while (iterator.hasNext()) {
                MatchResult regexMatchResultA2 = ((Regex) iterator.next()).find(string, 0);
                if (regexMatchResultA2 == null || toCountryCode((String) regexMatchResultA2.getGroupValues().get(1)) == null) {
                    continue;
                }
                String stripped = StringUtils.trim(StringUtils.removeRange(string, regexMatchResultA2.getRange()).toString()).toString();
                if (stripped.length() > 0) {
                    return stripped;
                }
            }
        }
        // When no prefix can be stripped, the trimmed title is returned.
        return string;
    }
}
