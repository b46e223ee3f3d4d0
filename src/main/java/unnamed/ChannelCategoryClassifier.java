package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Maps a channel or group name to a CategoryKind by keyword matching. Names that match nothing
 * give OTHER.
 */
public abstract class ChannelCategoryClassifier {
    public static final List categoryRules;
    public static final NameMatchers separatorPattern;

    static {
        CategoryRule categoryRule = new CategoryRule(CategoryKind.PPV, ArrayUtils.toSet(new String[]{"PPV", "PAY PER VIEW", "PAYPERVIEW"}));
        CategoryRule categoryRule2 = new CategoryRule(CategoryKind.SPORTS, ArrayUtils.toSet(new String[]{"SPORT", "SPORTS", "SPORTSNET", "DAZN", "BEIN", "ESPN", "SOCCER", "FOOTBALL", "FUTBOL", "DEPORTES", "DEPORTE", "NBA", "WNBA", "NFL", "NHL", "AHL", "MLB", "MLS", "NCAA", "NCAAF", "NCAAB", "LEAGUE", "UFC", "MMA", "BOXING", "GOLF", "TENNIS", "RUGBY", "CRICKET", "WWE", "HOCKEY", "BASKETBALL", "BASEBALL", "VOLLEYBALL", "HANDBALL", "CYCLING", "ATHLETICS", "OLYMPIC", "OLYMPICS", "MOTORSPORT", "RACING", "F1", "FORMULA", "EUROSPORT", "SUPERSPORT", "MATCH", "LIGA", "SERIE A", "BUNDESLIGA", "PREMIER LEAGUE", "AL KASS"}));
        CategoryRule categoryRule3 = new CategoryRule(CategoryKind.NEWS, ArrayUtils.toSet(new String[]{"NEWS", "NOTICIAS", "NACHRICHTEN", "INFO", "NYHETER", "NIEUWS"}));
        CategoryRule categoryRule4 = new CategoryRule(CategoryKind.KIDS, ArrayUtils.toSet(new String[]{"KIDS", "KID", "CHILDREN", "CHILD", "CARTOON", "CARTOONS", "KINDEREN", "INFANTIL", "NICK", "NICKELODEON", "BABY", "JUNIOR", "TEEN"}));
        CategoryRule categoryRule5 = new CategoryRule(CategoryKind.DOCUMENTARIES, ArrayUtils.toSet(new String[]{"DOCUMENTARY", "DOCUMENTARIES", "DOCU", "DOCS", "HISTORY", "NATURE", "NATIONAL GEOGRAPHIC", "NAT GEO", "SCIENCE", "ANIMAL PLANET", "DOCUMENTAIRE", "DOKUMENTAR"}));
        CategoryRule categoryRule6 = new CategoryRule(CategoryKind.MUSIC, ArrayUtils.toSet(new String[]{"MUSIC", "MUSICA", "MUZIEK", "MUSIK", "MTV", "RADIO", "CONCERT"}));
        CategoryRule categoryRule7 = new CategoryRule(CategoryKind.MOVIES, ArrayUtils.toSet(new String[]{"MOVIE", "MOVIES", "CINEMA", "CINE", "FILM", "FILMS", "FILME", "PELICULAS", "BIOSCOOP"}));
        CategoryRule categoryRule8 = new CategoryRule(CategoryKind.SERIES, ArrayUtils.toSet(new String[]{"SERIES", "SERIE", "SHOWS", "TV SHOWS", "BOXSET"}));
        CategoryRule categoryRule9 = new CategoryRule(CategoryKind.LOOPS, ArrayUtils.toSet(new String[]{"24/7", "247", "24 7"}));
        CategoryRule categoryRule10 = new CategoryRule(CategoryKind.PLATFORMS, ArrayUtils.toSet(new String[]{"NETFLIX", "DISNEY", "DISNEY+", "HBO", "MAX", "APPLE", "APPLE TV", "AMAZON", "PRIME", "PARAMOUNT", "PARAMOUNT+", "PEACOCK", "HULU", "VIAPLAY", "SKY", "CANAL+", "VIDEOLAND", "SHAHID", "DISCOVERY", "STARZ", "SHOWTIME", "CRUNCHYROLL", "NPO", "PLUTO", "TUBI", "VIX", "STINGRAY", "ROKU", "XUMO", "PLEX", "FUBO", "SLING", "RAKUTEN", "DIRECTV", "DIREC", "CRACKLE", "BRITBOX", "ZEE", "HOTSTAR"}));
        CategoryRule categoryRule11 = new CategoryRule(CategoryKind.NETWORKS, ArrayUtils.toSet(new String[]{"ABC", "CBS", "FOX", "NBC", "PBS", "CW", "TELEMUNDO", "UNIVISION", "SPECTRUM", "BBC", "ITV", "CHANNEL 4", "CHANNEL 5", "RTL", "TF1", "ZDF", "ARD", "RAI", "TVE", "GLOBO", "CTV", "CBC", "SBS", "TV2", "NETWORK", "NETWORKS", "LOCALS", "LOCAL"}));
        CategoryRule categoryRule12 = new CategoryRule(CategoryKind.ENTERTAINMENT, ArrayUtils.toSet(new String[]{"ENTERTAINMENT", "GENERAL", "VARIETY", "LIFESTYLE", "COMEDY", "DRAMA", "RELIGIOUS", "BIBLICAL", "COOKING", "TRAVEL", "REALITY", "CRIME", "ALGEMEEN", "REGIONAAL", "REGIONAL", "HOLLYWOOD", "ACTION"}));
        CategoryRule categoryRule13 = new CategoryRule(CategoryKind.ULTRA_HD, ArrayUtils.toSet(new String[]{"4K", "UHD", "8K", "HEVC", "3840P", "2160P"}));
        // Rules are tried in this order and the first match wins. For example, "NBC SPORTS"
        // becomes SPORTS because sports comes before networks, and "PPV SPORTS" becomes PPV.
        categoryRules = CharUtils.toList(new CategoryRule[]{categoryRule, categoryRule2, categoryRule3, categoryRule4, categoryRule5, categoryRule6, categoryRule7, categoryRule8, categoryRule9, categoryRule10, categoryRule11, categoryRule12, categoryRule13});
        // Any run of characters other than ASCII letters, digits and '+' separates tokens. So
        // "DISNEY+" stays one token, while "24/7" splits into "24" and "7".
        separatorPattern = new NameMatchers("[^A-Za-z0-9+]+");
    }

    /**
     * Throws on a null name. Upper-casing with Locale.ROOT keeps matching independent of the
     * device locale.
     */
    public static CategoryKind classify(String str) {
        str.getClass();
        String upperCase = str.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        Iterable split = separatorPattern.split(upperCase);
        ArrayList arrayList = new ArrayList();
        for (Object str2 : split) {
            // Leading or trailing separators produce empty tokens, and these are dropped. A name
            // made only of separators therefore gives OTHER.
            if (((String) str2).length() > 0) {
                arrayList.add(str2);
            }
        }
        HashSet hashSet = ListOps.toHashSet(arrayList);
        if (hashSet.isEmpty()) {
            return CategoryKind.OTHER;
        }
        for (CategoryRule categoryRule : (List<CategoryRule>) categoryRules) {
            CategoryKind categoryKind = (CategoryKind) categoryRule.category;
            Iterable set = (Set) categoryRule.keywords;
            // A rule with no keywords is skipped instead of being scanned.
            if (set instanceof Collection && ((Collection) set).isEmpty()) {
                continue;
            }
            for (String str3 : (Iterable<String>) set) {
                boolean singleWord = true;
                // A keyword counts as one word only if every character is a letter, a digit or
                // '+'. So "HBO" must be a whole token and does not match "HBOMAX", while "24/7" or
                // "NAT GEO" is searched for as a substring of the upper-cased name.
                for (int i = 0; i < str3.length(); i++) {
                    char charAt = str3.charAt(i);
                    if (!Character.isLetterOrDigit(charAt) && charAt != '+') {
                        singleWord = false;
                        break;
                    }
                }
                // single-word keywords must equal a whole token, others may appear anywhere in the name
                boolean z = singleWord ? hashSet.contains(str3) : StringUtils.contains(upperCase, str3, false);
                if (z) {
                    return categoryKind;
                }
            }
        }
        return CategoryKind.OTHER;
    }
}
