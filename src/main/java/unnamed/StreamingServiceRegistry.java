/*
 * Builds fixed lookup tables for streaming service names once, in the static initializer. Each
 * service rule pairs a display name with a set of uppercase alias strings, and the rules are
 * flattened into aliasLookup, which maps each alias to its display name. Two more rules list names
 * split into ordered parts and are kept, sorted, in serviceAliases. The class also holds a
 * one-entry legacy name map, a set of quality tags, a set of two-letter codes plus VOD, and an
 * array of separator characters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class StreamingServiceRegistry {
    /**
     * Keys are the alias strings exactly as written, all uppercase, and String keys match exactly,
     * so lookups must use the same case.
     */
    public static final Map aliasLookup;
    /**
     * Holds only the two multi-part rules, as pairs of display name and ordered parts. The
     * single-token aliases are not in it.
     */
    public static final List serviceAliases;
    public static final char[] separatorChars;
    public static final Map legacyNameMap;
    public static final Set qualityTags;
    public static final Set countryCodes;

    static {
        Set netflixAliases = ArrayUtils.toSet(new String[]{"NETFLIX", "NF", "\u0646\u062a\u0641\u0644\u064a\u0643\u0633"});
        Pair netflixRule = new Pair("Netflix", netflixAliases);

        Set disneyAliases = ArrayUtils.toSet(new String[]{"DISNEY", "DISNEY+", "DISNEYPLUS"});
        Pair disneyRule = new Pair("Disney+", disneyAliases);

        Set appleTvAliases = ArrayUtils.toSet(new String[]{"APPLE", "APPLETV", "APPLE+"});
        Pair appleTvRule = new Pair("Apple TV+", appleTvAliases);

        Set primeAliases = ArrayUtils.toSet(new String[]{"PRIME", "AMAZON", "PRIMEVIDEO"});
        Pair primeRule = new Pair("Prime Video", primeAliases);

        Set hboAliases = ArrayUtils.toSet(new String[]{"HBO", "HBOMAX"});
        Pair hboRule = new Pair("HBO Max", hboAliases);

        Set paramountAliases = ArrayUtils.toSet(new String[]{"PARAMOUNT", "PARAMOUNT+"});
        Pair paramountRule = new Pair("Paramount+", paramountAliases);

        Set peacockAliases = AppUtilsKt.toSingletonSet("PEACOCK");
        Pair peacockRule = new Pair("Peacock", peacockAliases);

        Set huluAliases = AppUtilsKt.toSingletonSet("HULU");
        Pair huluRule = new Pair("Hulu", huluAliases);

        Set starzAliases = ArrayUtils.toSet(new String[]{"STARZ", "STARZPLAY"});
        Pair starzRule = new Pair("Starz", starzAliases);

        Set showtimeAliases = AppUtilsKt.toSingletonSet("SHOWTIME");
        Pair showtimeRule = new Pair("Showtime", showtimeAliases);

        Set crunchyrollAliases = AppUtilsKt.toSingletonSet("CRUNCHYROLL");
        Pair crunchyrollRule = new Pair("Crunchyroll", crunchyrollAliases);

        Set viaplayAliases = AppUtilsKt.toSingletonSet("VIAPLAY");
        Pair viaplayRule = new Pair("Viaplay", viaplayAliases);

        Set discoveryAliases = ArrayUtils.toSet(new String[]{"DISCOVERY", "DISCOVERY+", "DISCOVERYPLUS"});
        Pair discoveryRule = new Pair("Discovery+", discoveryAliases);

        Set skyShowtimeAliases = ArrayUtils.toSet(new String[]{"SKYSHOWTIME", "SKYSHOW"});
        Pair skyShowtimeRule = new Pair("SkyShowtime", skyShowtimeAliases);

        Set videolandAliases = AppUtilsKt.toSingletonSet("VIDEOLAND");
        Pair videolandRule = new Pair("Videoland", videolandAliases);

        Set canalAliases = ArrayUtils.toSet(new String[]{"CANAL", "MYCANAL", "CANALPLUS"});
        Pair canalRule = new Pair("Canal+", canalAliases);

        Set ziggoAliases = AppUtilsKt.toSingletonSet("ZIGGO");
        Pair ziggoRule = new Pair("Ziggo", ziggoAliases);

        Set npoAliases = AppUtilsKt.toSingletonSet("NPO");
        Pair npoRule = new Pair("NPO", npoAliases);

        Set nlZietAliases = ArrayUtils.toSet(new String[]{"NLZIET", "ZIET"});
        Pair nlZietRule = new Pair("NLZiet", nlZietAliases);

        Set vtmGoAliases = ArrayUtils.toSet(new String[]{"VTMGO", "STREAMZ"});
        Pair vtmGoRule = new Pair("VTM GO", vtmGoAliases);

        Set joynAliases = AppUtilsKt.toSingletonSet("JOYN");
        Pair joynRule = new Pair("Joyn", joynAliases);

        Set rtlAliases = ArrayUtils.toSet(new String[]{"RTL", "RTL+", "RTLPLUS"});
        Pair rtlRule = new Pair("RTL+", rtlAliases);

        Set movistarAliases = AppUtilsKt.toSingletonSet("MOVISTAR");
        Pair movistarRule = new Pair("Movistar+", movistarAliases);

        Set exxenAliases = AppUtilsKt.toSingletonSet("EXXEN");
        Pair exxenRule = new Pair("Exxen", exxenAliases);

        Set bluTvAliases = AppUtilsKt.toSingletonSet("BLUTV");
        Pair bluTvRule = new Pair("BluTV", bluTvAliases);

        Set amcAliases = AppUtilsKt.toSingletonSet("AMC");
        Pair amcRule = new Pair("AMC+", amcAliases);

        Set mgmAliases = AppUtilsKt.toSingletonSet("MGM");
        Pair mgmRule = new Pair("MGM+", mgmAliases);

        Set betAliases = AppUtilsKt.toSingletonSet("BET");
        Pair betRule = new Pair("BET+", betAliases);

        Set allBlkAliases = AppUtilsKt.toSingletonSet("ALLBLK");
        Pair allBlkRule = new Pair("ALLBLK", allBlkAliases);

        // Only rules listed here reach aliasLookup, so a new service needs both its Pair and an
        // entry in this list.
        Iterable allRules = CollectionsKt.listOf(new Pair[]{netflixRule, disneyRule, appleTvRule, primeRule, hboRule, paramountRule, peacockRule, huluRule, starzRule, showtimeRule, crunchyrollRule, viaplayRule, discoveryRule, skyShowtimeRule, videolandRule, canalRule, ziggoRule, npoRule, nlZietRule, vtmGoRule, joynRule, rtlRule, movistarRule, exxenRule, bluTvRule, amcRule, mgmRule, betRule, allBlkRule});

        // Multi-part names are kept as ordered lists of parts, separate from the alias sets.
        List skyShowtimeParts = CharUtils.toList(new String[]{"SKY", "SHOWTIME"});
        Pair skyShowtimeLookupRule = new Pair("SkyShowtime", skyShowtimeParts);

        List vtmGoParts = CharUtils.toList(new String[]{"VTM", "GO"});
        Pair vtmGoLookupRule = new Pair("VTM GO", vtmGoParts);

        List lookupRules = CollectionsKt.listOf(new Pair[]{skyShowtimeLookupRule, vtmGoLookupRule});
        List sortedLookupRules = ListOps.sortedWithComparator(lookupRules, new SortComparator(24));
        serviceAliases = sortedLookupRules;

        // Collections.singletonMap returns an immutable map, so legacyNameMap cannot gain entries
        // at runtime.
        Map legacyMap = Collections.singletonMap("MAX", "HBO Max");
        legacyMap.getClass();
        legacyNameMap = legacyMap;

        Set qualityTagsSet = ArrayUtils.toSet(new String[]{"4K", "HD", "FHD", "UHD", "SD", "HQ", "H265", "HEVC"});
        qualityTags = qualityTagsSet;

        // Map every alias to the display name of its service
        Iterable flattenedRules = allRules;
        // One ArrayList of alias pairs is built per rule and collected in pairsList, which is
        // flattened below.
        ArrayList pairsList = new ArrayList();
        Iterator iterator = flattenedRules.iterator();
        while (iterator.hasNext()) {
            Pair rule = (Pair) iterator.next();
            String displayName = (String) rule.getFirst();
            Iterable aliases = (Iterable) ((Set) rule.getSecond());
            ArrayList pairs = new ArrayList(CollectionUtils.sizeOrDefault(aliases, 10));
            Iterator aliasIterator = aliases.iterator();
            while (aliasIterator.hasNext()) {
                String alias = (String) aliasIterator.next();
                // Pair is reused here as an (alias, display name) pair, with the alias as
                // the map key.
                pairs.add(new Pair(alias, displayName));
            }
            pairsList.add(pairs);
        }

        // toMap keeps the last value for a repeated key, so an alias listed in two rules would map
        // to the later rule in allRules.
        List flattenedPairs = ListOps.flatten(pairsList);
        Map mapped = MapsKt.toMap(flattenedPairs);
        aliasLookup = mapped;

        // The set mixes two-letter entries such as EN, GB and UK with the longer entry VOD.
        Set countryCodesSet = ArrayUtils.toSet(new String[]{"EN", "FR", "DE", "ES", "IT", "NL", "PL", "AR", "PT", "RU", "TR", "SE", "DK", "NO", "FI", "GR", "IR", "IN", "PH", "PK", "BR", "US", "CA", "GB", "UK", "QC", "BE", "CH", "AT", "MX", "VOD"});
        countryCodes = countryCodesSet;

        // Includes the space character as well as punctuation and brackets. The array itself stays
        // mutable even though the field is final.
        char[] separators = {'|', '/', '\\', '-', '\u2013', '\u2014', ':', ',', '.', '(', ')', '[', ']', ' ', '+', '_'};
        separatorChars = separators;
    }
}
