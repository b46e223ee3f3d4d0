package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static lookup tables: service aliases mapped to display names, multi-word lookup rules, legacy
 * names, quality tags, country codes and separator characters.
 */
public abstract class StreamingServiceRegistry {
    public static final Map aliasLookup;
    public static final List serviceAliases;
    public static final char[] separatorChars;
    public static final Map legacyNameMap;
    public static final Set qualityTags;
    public static final Set countryCodes;

    static {
        // Every alias is upper case. Each rule pairs a display name with its set of aliases.
        Set netflixAliases = ArrayUtils.toSet(new String[]{"NETFLIX", "NF", "\u0646\u062a\u0641\u0644\u064a\u0643\u0633"});
        CategoryRule netflixRule = new CategoryRule("Netflix", netflixAliases);

        Set disneyAliases = ArrayUtils.toSet(new String[]{"DISNEY", "DISNEY+", "DISNEYPLUS"});
        CategoryRule disneyRule = new CategoryRule("Disney+", disneyAliases);

        Set appleTvAliases = ArrayUtils.toSet(new String[]{"APPLE", "APPLETV", "APPLE+"});
        CategoryRule appleTvRule = new CategoryRule("Apple TV+", appleTvAliases);

        Set primeAliases = ArrayUtils.toSet(new String[]{"PRIME", "AMAZON", "PRIMEVIDEO"});
        CategoryRule primeRule = new CategoryRule("Prime Video", primeAliases);

        Set hboAliases = ArrayUtils.toSet(new String[]{"HBO", "HBOMAX"});
        CategoryRule hboRule = new CategoryRule("HBO Max", hboAliases);

        Set paramountAliases = ArrayUtils.toSet(new String[]{"PARAMOUNT", "PARAMOUNT+"});
        CategoryRule paramountRule = new CategoryRule("Paramount+", paramountAliases);

        Set peacockAliases = AppUtilsKt.toSingletonSet("PEACOCK");
        CategoryRule peacockRule = new CategoryRule("Peacock", peacockAliases);

        Set huluAliases = AppUtilsKt.toSingletonSet("HULU");
        CategoryRule huluRule = new CategoryRule("Hulu", huluAliases);

        Set starzAliases = ArrayUtils.toSet(new String[]{"STARZ", "STARZPLAY"});
        CategoryRule starzRule = new CategoryRule("Starz", starzAliases);

        Set showtimeAliases = AppUtilsKt.toSingletonSet("SHOWTIME");
        CategoryRule showtimeRule = new CategoryRule("Showtime", showtimeAliases);

        Set crunchyrollAliases = AppUtilsKt.toSingletonSet("CRUNCHYROLL");
        CategoryRule crunchyrollRule = new CategoryRule("Crunchyroll", crunchyrollAliases);

        Set viaplayAliases = AppUtilsKt.toSingletonSet("VIAPLAY");
        CategoryRule viaplayRule = new CategoryRule("Viaplay", viaplayAliases);

        Set discoveryAliases = ArrayUtils.toSet(new String[]{"DISCOVERY", "DISCOVERY+", "DISCOVERYPLUS"});
        CategoryRule discoveryRule = new CategoryRule("Discovery+", discoveryAliases);

        Set skyShowtimeAliases = ArrayUtils.toSet(new String[]{"SKYSHOWTIME", "SKYSHOW"});
        CategoryRule skyShowtimeRule = new CategoryRule("SkyShowtime", skyShowtimeAliases);

        Set videolandAliases = AppUtilsKt.toSingletonSet("VIDEOLAND");
        CategoryRule videolandRule = new CategoryRule("Videoland", videolandAliases);

        Set canalAliases = ArrayUtils.toSet(new String[]{"CANAL", "MYCANAL", "CANALPLUS"});
        CategoryRule canalRule = new CategoryRule("Canal+", canalAliases);

        Set ziggoAliases = AppUtilsKt.toSingletonSet("ZIGGO");
        CategoryRule ziggoRule = new CategoryRule("Ziggo", ziggoAliases);

        Set npoAliases = AppUtilsKt.toSingletonSet("NPO");
        CategoryRule npoRule = new CategoryRule("NPO", npoAliases);

        Set nlZietAliases = ArrayUtils.toSet(new String[]{"NLZIET", "ZIET"});
        CategoryRule nlZietRule = new CategoryRule("NLZiet", nlZietAliases);

        Set vtmGoAliases = ArrayUtils.toSet(new String[]{"VTMGO", "STREAMZ"});
        CategoryRule vtmGoRule = new CategoryRule("VTM GO", vtmGoAliases);

        Set joynAliases = AppUtilsKt.toSingletonSet("JOYN");
        CategoryRule joynRule = new CategoryRule("Joyn", joynAliases);

        Set rtlAliases = ArrayUtils.toSet(new String[]{"RTL", "RTL+", "RTLPLUS"});
        CategoryRule rtlRule = new CategoryRule("RTL+", rtlAliases);

        Set movistarAliases = AppUtilsKt.toSingletonSet("MOVISTAR");
        CategoryRule movistarRule = new CategoryRule("Movistar+", movistarAliases);

        Set exxenAliases = AppUtilsKt.toSingletonSet("EXXEN");
        CategoryRule exxenRule = new CategoryRule("Exxen", exxenAliases);

        Set bluTvAliases = AppUtilsKt.toSingletonSet("BLUTV");
        CategoryRule bluTvRule = new CategoryRule("BluTV", bluTvAliases);

        Set amcAliases = AppUtilsKt.toSingletonSet("AMC");
        CategoryRule amcRule = new CategoryRule("AMC+", amcAliases);

        Set mgmAliases = AppUtilsKt.toSingletonSet("MGM");
        CategoryRule mgmRule = new CategoryRule("MGM+", mgmAliases);

        Set betAliases = AppUtilsKt.toSingletonSet("BET");
        CategoryRule betRule = new CategoryRule("BET+", betAliases);

        Set allBlkAliases = AppUtilsKt.toSingletonSet("ALLBLK");
        CategoryRule allBlkRule = new CategoryRule("ALLBLK", allBlkAliases);

        // Aliases are flattened into aliasLookup in this order. Keep each alias in exactly one
        // rule, because duplicate keys then depend on how pairsToMap resolves them.
        Iterable allRules = CharUtils.toList(new CategoryRule[]{netflixRule, disneyRule, appleTvRule, primeRule, hboRule, paramountRule, peacockRule, huluRule, starzRule, showtimeRule, crunchyrollRule, viaplayRule, discoveryRule, skyShowtimeRule, videolandRule, canalRule, ziggoRule, npoRule, nlZietRule, vtmGoRule, joynRule, rtlRule, movistarRule, exxenRule, bluTvRule, amcRule, mgmRule, betRule, allBlkRule});

        // Split-word forms such as "SKY" followed by "SHOWTIME". These are ordered Lists, unlike
        // the alias Sets above.
        List skyShowtimeParts = CharUtils.toList(new String[]{"SKY", "SHOWTIME"});
        CategoryRule skyShowtimeLookupRule = new CategoryRule("SkyShowtime", skyShowtimeParts);

        List vtmGoParts = CharUtils.toList(new String[]{"VTM", "GO"});
        CategoryRule vtmGoLookupRule = new CategoryRule("VTM GO", vtmGoParts);

        List lookupRules = CharUtils.toList(new CategoryRule[]{skyShowtimeLookupRule, vtmGoLookupRule});
        // This order is fixed at class initialization and exposed as serviceAliases.
        List sortedLookupRules = ListOps.sortedWithComparator(lookupRules, new SortComparator(24));
        serviceAliases = sortedLookupRules;

        // "MAX" maps to "HBO Max" here and not through aliasLookup. The map cannot be modified.
        Map legacyMap = Collections.singletonMap("MAX", "HBO Max");
        legacyMap.getClass();
        legacyNameMap = legacyMap;

        Set qualityTagsSet = ArrayUtils.toSet(new String[]{"4K", "HD", "FHD", "UHD", "SD", "HQ", "H265", "HEVC"});
        qualityTags = qualityTagsSet;

        // Map every alias to the display name of its service
        Iterable flattenedRules = allRules;
        ArrayList pairsList = new ArrayList();
        Iterator iterator = flattenedRules.iterator();
        while (iterator.hasNext()) {
            CategoryRule rule = (CategoryRule) iterator.next();
            String displayName = (String) rule.name;
            Iterable aliases = (Iterable) ((Set) rule.aliases);
            // The size hint only sets the starting capacity and does not affect the contents.
            ArrayList pairs = new ArrayList(CollectionUtils.sizeOrDefault(aliases, 10));
            Iterator aliasIterator = aliases.iterator();
            while (aliasIterator.hasNext()) {
                String alias = (String) aliasIterator.next();
                // CategoryRule is reused here as an (alias, display name) pair, with the alias as
                // the map key.
                pairs.add(new CategoryRule(alias, displayName));
            }
            CollectionUtils2.addAllToList(pairsList, pairs);
        }

        List flattenedPairs = ListOps.flatten(pairsList);
        Map mapped = MapUtilsKt.pairsToMap(flattenedPairs);
        aliasLookup = mapped;

        // "GB" and "UK" are both present. "VOD" is also held here even though it is not a
        // two-letter code.
        Set countryCodesSet = ArrayUtils.toSet(new String[]{"EN", "FR", "DE", "ES", "IT", "NL", "PL", "AR", "PT", "RU", "TR", "SE", "DK", "NO", "FI", "GR", "IR", "IN", "PH", "PK", "BR", "US", "CA", "GB", "UK", "QC", "BE", "CH", "AT", "MX", "VOD"});
        countryCodes = countryCodesSet;

        // Includes the space, the underscore and two Unicode dashes besides the ASCII hyphen.
        char[] separators = {'|', '/', '\\', '-', '\u2013', '\u2014', ':', ',', '.', '(', ')', '[', ']', ' ', '+', '_'};
        separatorChars = separators;
    }
}
