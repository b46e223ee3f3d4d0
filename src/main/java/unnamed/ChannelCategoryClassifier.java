/*
 * Sorts a channel or group name into a CategoryKind by keyword matching. The name is upper-cased
 * and split into tokens. The rule list is then walked in its fixed order, and the first keyword
 * that matches decides the category. If nothing matches, or the name has no tokens, the result is
 * OTHER. Because the order is fixed, earlier rules win. For example, "SKY SPORTS 4K" is SPORTS
 * rather than PLATFORMS or ULTRA_HD, and ULTRA_HD applies only when no other rule hits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ChannelCategoryClassifier {
    /**
     * Ordered list of (CategoryKind, keyword set) pairs; the order is the match priority used by
     * classify.
     */
    public static final List categoryRules;
    /**
     * Splits on runs of anything other than ASCII letters, digits and '+', so tokens such as
     * "DISNEY+" and "CANAL+" survive intact and can equal their keywords.
     */
    public static final Regex separatorPattern;

    static {
        Pair categoryRule = new Pair(CategoryKind.PPV, ArraysKt.toSet(new String[]{"PPV", "PAY PER VIEW", "PAYPERVIEW"}));
        Pair categoryRule2 = new Pair(CategoryKind.SPORTS, ArraysKt.toSet(new String[]{"SPORT", "SPORTS", "SPORTSNET", "DAZN", "BEIN", "ESPN", "SOCCER", "FOOTBALL", "FUTBOL", "DEPORTES", "DEPORTE", "NBA", "WNBA", "NFL", "NHL", "AHL", "MLB", "MLS", "NCAA", "NCAAF", "NCAAB", "LEAGUE", "UFC", "MMA", "BOXING", "GOLF", "TENNIS", "RUGBY", "CRICKET", "WWE", "HOCKEY", "BASKETBALL", "BASEBALL", "VOLLEYBALL", "HANDBALL", "CYCLING", "ATHLETICS", "OLYMPIC", "OLYMPICS", "MOTORSPORT", "RACING", "F1", "FORMULA", "EUROSPORT", "SUPERSPORT", "MATCH", "LIGA", "SERIE A", "BUNDESLIGA", "PREMIER LEAGUE", "AL KASS"}));
        Pair categoryRule3 = new Pair(CategoryKind.NEWS, ArraysKt.toSet(new String[]{"NEWS", "NOTICIAS", "NACHRICHTEN", "INFO", "NYHETER", "NIEUWS"}));
        Pair categoryRule4 = new Pair(CategoryKind.KIDS, ArraysKt.toSet(new String[]{"KIDS", "KID", "CHILDREN", "CHILD", "CARTOON", "CARTOONS", "KINDEREN", "INFANTIL", "NICK", "NICKELODEON", "BABY", "JUNIOR", "TEEN"}));
        Pair categoryRule5 = new Pair(CategoryKind.DOCUMENTARIES, ArraysKt.toSet(new String[]{"DOCUMENTARY", "DOCUMENTARIES", "DOCU", "DOCS", "HISTORY", "NATURE", "NATIONAL GEOGRAPHIC", "NAT GEO", "SCIENCE", "ANIMAL PLANET", "DOCUMENTAIRE", "DOKUMENTAR"}));
        Pair categoryRule6 = new Pair(CategoryKind.MUSIC, ArraysKt.toSet(new String[]{"MUSIC", "MUSICA", "MUZIEK", "MUSIK", "MTV", "RADIO", "CONCERT"}));
        Pair categoryRule7 = new Pair(CategoryKind.MOVIES, ArraysKt.toSet(new String[]{"MOVIE", "MOVIES", "CINEMA", "CINE", "FILM", "FILMS", "FILME", "PELICULAS", "BIOSCOOP"}));
        Pair categoryRule8 = new Pair(CategoryKind.SERIES, ArraysKt.toSet(new String[]{"SERIES", "SERIE", "SHOWS", "TV SHOWS", "BOXSET"}));
        // These loop keywords hold '/' or a space, so they are matched as text within the name;
        // "247" alone is a single-word keyword and must be a whole token.
        Pair categoryRule9 = new Pair(CategoryKind.LOOPS, ArraysKt.toSet(new String[]{"24/7", "247", "24 7"}));
        Pair categoryRule10 = new Pair(CategoryKind.PLATFORMS, ArraysKt.toSet(new String[]{"NETFLIX", "DISNEY", "DISNEY+", "HBO", "MAX", "APPLE", "APPLE TV", "AMAZON", "PRIME", "PARAMOUNT", "PARAMOUNT+", "PEACOCK", "HULU", "VIAPLAY", "SKY", "CANAL+", "VIDEOLAND", "SHAHID", "DISCOVERY", "STARZ", "SHOWTIME", "CRUNCHYROLL", "NPO", "PLUTO", "TUBI", "VIX", "STINGRAY", "ROKU", "XUMO", "PLEX", "FUBO", "SLING", "RAKUTEN", "DIRECTV", "DIREC", "CRACKLE", "BRITBOX", "ZEE", "HOTSTAR"}));
        Pair categoryRule11 = new Pair(CategoryKind.NETWORKS, ArraysKt.toSet(new String[]{"ABC", "CBS", "FOX", "NBC", "PBS", "CW", "TELEMUNDO", "UNIVISION", "SPECTRUM", "BBC", "ITV", "CHANNEL 4", "CHANNEL 5", "RTL", "TF1", "ZDF", "ARD", "RAI", "TVE", "GLOBO", "CTV", "CBC", "SBS", "TV2", "NETWORK", "NETWORKS", "LOCALS", "LOCAL"}));
        Pair categoryRule12 = new Pair(CategoryKind.ENTERTAINMENT, ArraysKt.toSet(new String[]{"ENTERTAINMENT", "GENERAL", "VARIETY", "LIFESTYLE", "COMEDY", "DRAMA", "RELIGIOUS", "BIBLICAL", "COOKING", "TRAVEL", "REALITY", "CRIME", "ALGEMEEN", "REGIONAAL", "REGIONAL", "HOLLYWOOD", "ACTION"}));
        Pair categoryRule13 = new Pair(CategoryKind.ULTRA_HD, ArraysKt.toSet(new String[]{"4K", "UHD", "8K", "HEVC", "3840P", "2160P"}));
        categoryRules = CollectionsKt.listOf(new Pair[]{categoryRule, categoryRule2, categoryRule3, categoryRule4, categoryRule5, categoryRule6, categoryRule7, categoryRule8, categoryRule9, categoryRule10, categoryRule11, categoryRule12, categoryRule13});
        separatorPattern = new Regex("[^A-Za-z0-9+]+");
    }

    public static CategoryKind classify(String str) {
        str.getClass();
        // Locale.ROOT keeps upper-casing independent of the device locale, so keywords compare the
        // same everywhere.
        String upperCase = str.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        // A limit of 0 means no split limit; leading or trailing separators yield empty strings,
        // which the loop below drops.
        Iterable split = separatorPattern.split(upperCase, 0);
        ArrayList arrayList = new ArrayList();
        for (Object str2 : split) {
            if (((String) str2).length() > 0) {
                arrayList.add(str2);
            }
        }
        // Token set for whole-token lookups. For example, "US: ESPN HD" gives {"US", "ESPN",
        // "HD"}, and "ESPN" then hits the SPORTS rule.
        HashSet hashSet = ListOps.toHashSet(arrayList);
        // A name made only of separators, such as "" or "--", has no tokens and goes straight to
        // OTHER without any substring checks.
        if (hashSet.isEmpty()) {
            return CategoryKind.OTHER;
        }
        for (Pair categoryRule : (List<Pair>) categoryRules) {
            CategoryKind categoryKind = (CategoryKind) categoryRule.getFirst();
            Iterable set = (Set) categoryRule.getSecond();
            // Empty keyword sets are skipped; every set built above is non-empty, so this only
            // guards rules added later.
            if (set instanceof Collection && ((Collection) set).isEmpty()) {
                continue;
            }
            for (String str3 : (Iterable<String>) set) {
                // A keyword counts as a single word only if each char is a letter, digit or '+',
                // the same chars the separator pattern keeps. "PAY PER VIEW" and "24/7" fail this
                // test.
                boolean singleWord = true;
                for (int i = 0; i < str3.length(); i++) {
                    char charAt = str3.charAt(i);
                    if (!Character.isLetterOrDigit(charAt) && charAt != '+') {
                        singleWord = false;
                        break;
                    }
                }
                // single-word keywords must equal a whole token, others may appear anywhere in the name
                boolean z = singleWord ? hashSet.contains(str3) : StringUtils.contains(upperCase, str3, false);
                // Returns on the first hit, so later rules and keywords are never checked once one
                // matches.
                if (z) {
                    return categoryKind;
                }
            }
        }
        return CategoryKind.OTHER;
    }
}
