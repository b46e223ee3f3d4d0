/*
 * Resolves a free-text title to a channel id by matching its tokens against a static catalogue of
 * sports, news and kids channels. The static initializer builds that catalogue. It tokenizes every
 * name and suffix with tokenize and indexes the resulting TitleGroups by their first token in
 * tokenIndex, sorting each bucket with SortComparator(22). resolveChannelId tokenizes the title
 * with the same rules and hands the tokens to matchTokens. matchTokens walks the positions from
 * left to right and returns the first candidate group whose tokens line up, letting the last token
 * carry extra trailing digits. All state is static and is built during class initialization,
 * before any static method can run, so titles and catalogue entries are always compared in the
 * same upper-case token form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
/**
 * Holds only static members; matching reads the three static collections below, which the static
 * initializer at the end of the class fills.
 */
public abstract class ChannelNameMatcher {
    /**
     * A token is a maximal run of letters, digits, '+' and '&'. Spaces, hyphens, dots and other
     * punctuation only separate tokens and never appear inside one, so "NFL-Network: HD" yields
     * NFL, NETWORK, HD.
     */
    public static final Regex tokenPattern = new Regex("[\\p{L}\\p{N}+&]+");
    // Splits a "+" off a following letter or digit, so "ESPN+PLUS" tokenizes as "ESPN+" "PLUS"
    public static final Regex plusBeforeLetter = new Regex("\\+(?=[\\p{L}\\p{N}])");
    /**
     * Splits a token into a prefix that ends in a non-digit and the run of digits after it:
     * "SN360" gives "SN" and "360", and "SPORT12" gives "SPORT" and "12". A token made only of
     * digits, such as "24", has no non-digit to anchor on and does not match.
     */
    public static final Regex trailingNumberPattern = new Regex("^(.*?\\D)(\\d+)$");
    /**
     * Held as upper-case single tokens, the same form that tokenize produces for titles.
     */
    public static final Set eventWords = ArraysKt.toSet(new String[]{"EVENTO", "EVENTOS", "LIVEEVENT", "PPV"});
    /**
     * Each inner list is a sequence of two upper-case tokens in title order, in the form tokenize
     * produces.
     */
    public static final List eventPhrases = CoroutineUtils.listOf(new List[]{CoroutineUtils.listOf(new String[]{"EVENT", "ONLY"}), CoroutineUtils.listOf(new String[]{"EVENTS", "ONLY"}), CoroutineUtils.listOf(new String[]{"LIVE", "EVENT"}), CoroutineUtils.listOf(new String[]{"LIVE", "EVENTS"})});
    /**
     * Every catalogue Channel in one fixed order; the static initializer gathers TitleGroups in
     * this order before it sorts each bucket.
     */
    public static final List channels;
    /**
     * Maps each id to its Channel, in the same insertion order as channels; a repeated id would
     * keep only the later channel.
     */
    public static final LinkedHashMap channelsById;
    /**
     * Maps a first token to every TitleGroup that starts with it, each list sorted by
     * SortComparator(22). matchTokens looks it up with a title token directly and, as a fallback,
     * with the base of a token that ends in digits.
     */
    public static final LinkedHashMap tokenIndex;

    /**
     * Returns the id of the channel whose name or suffix first lines up with the title's tokens,
     * or null. For "Sky Sports 2 HD" the tokens are SKY, SPORTS, 2, HD. In the SKY bucket only SKY
     * SPORTS fits both tokens, since SKY SPORT would leave a non-digit "S", so the result is
     * "sky-sports".
     */
    public static String resolveChannelId(String title) {
        String trimmed;
        // A null title is treated like an empty one and yields null without any lookup.
        if (title != null) {
            trimmed = StringUtilsKt.trim(title).toString();
        } else {
            trimmed = null;
        }

        if (trimmed == null) {
            trimmed = "";
        }

        TitleGroup group;
        // An empty string after StringUtilsKt.trim skips tokenizing. A title made only of
        // punctuation still reaches matchTokens with an empty token list, and matchTokens returns
        // null for it.
        if (trimmed.length() == 0) {
            group = null;
        } else {
            // Title tokens go through the same tokenize as the catalogue names, so case and '+'
            // splitting agree on both sides.
            List tokens = tokenize(trimmed);
            group = matchTokens(tokens);
        }

        String id;
        // Only the channel's id leaves this method; the matched TitleGroup and its flag are
        // dropped.
        if (group != null) {
            id = group.channel.id;
        } else {
            id = null;
        }

        return id;
    }

    /**
     * Returns the first group that fits at the earliest position where any group fits, even if a
     * longer group would fit further on. "CNN then FOX NEWS" tokenizes to CNN, THEN, FOX, NEWS and
     * returns the CNN group at position 0. Within one position, candidates are tried in bucket
     * order. Returns null when no position fits, including for an empty list.
     */
    public static TitleGroup matchTokens(List actual) {
        int i = 0;

        for (Object value : actual) {
            // position is the index of token in actual and the start of any group tried here. The
            // negative check only fires after the int counter has wrapped past its maximum.
            int position = i++;
            if (position < 0) {
                CoroutineUtils.throwIndexOverflow();
            }

            String token = (String) value;
            // Exact lookup comes first. A token missing from the index, such as "DAZN1", moves on
            // to the digit fallback below.
            List candidates = (List) tokenIndex.get(token);
            if (candidates == null) {
                // A token such as "SPORT2" falls back to single-token groups of its base "SPORT"
                MatchResult match = trailingNumberPattern.matchEntire(token);
                if (match != null) {
                    // Group 1 is the prefix before the trailing digits and becomes the lookup key,
                    // so "DAZN1" looks up "DAZN".
                    List sameBase = (List) tokenIndex.get(match.getGroupValues().get(1));
                    ArrayList singles;
                    // Keeps single-token groups only. The comparison below lets just the last
                    // expected token differ by a digit suffix, and here the title token already
                    // differs from every group's first token, so a longer group could never fit.
                    // If the base is indexed but has no single-token group, the list is empty
                    // rather than null and the loop finds nothing. For example, "SPORT12" has base
                    // "SPORT", whose bucket holds only SPORT KLUB and SPORT TV.
                    if (sameBase != null) {
                        singles = new ArrayList();

                        for (Object element : sameBase) {
                            int size = ((TitleGroup) element).tokens.size();
                            if (size == 1) {
                                singles.add(element);
                            }
                        }
                    } else {
                        singles = null;
                    }
                    candidates = singles;
                } else {
                    candidates = null;
                }

                // Neither the token nor its digit-stripped base is indexed, so no group can start
                // at this position.
                if (candidates == null) {
                    continue;
                }
            }

            TitleGroup found = null;

            // Each candidate is checked token by token against the title from position onward. The
            // labelled continue drops only the current candidate and moves to the next one.
            candidateLoop:
            for (Object element : candidates) {
                TitleGroup group = (TitleGroup) element;
                List expectedTokens = group.tokens;
                // Skips a group that would run past the end of the title, which keeps actual.get
                // below in range. With 3 title tokens, a 2-token group fits at position 1 (2 + 1 =
                // 3) but not at position 2 (2 + 2 = 4).
                if (expectedTokens.size() + position > actual.size()) {
                    continue;
                }

                IntRange indices = CollectionsKt.getIndices(expectedTokens);
                Iterator indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    // offset walks the group's own tokens from 0 to size - 1, so position + offset
                    // picks the title token paired with expected token offset.
                    int offset = ((IntIterator) indexIterator).nextInt();
                    String actualToken = (String) actual.get(position + offset);
                    String expectedToken = (String) expectedTokens.get(offset);
                    // Tokens that are equal strings pass. Both sides come from tokenize, so their
                    // case already agrees.
                    if (!UiHelpers.equalsNullable(actualToken, expectedToken)) {
                        // The last expected token may still match when the actual one only adds trailing digits
                        if (offset == expectedTokens.size() - 1 && actualToken.length() > expectedToken.length() && NumberParser.startsWith(actualToken, expectedToken, false)) {
                            // For "Sky Sports2", the title token SPORTS2 checked against the
                            // expected SPORTS leaves rest "2".
                            String rest = actualToken.substring(expectedToken.length());

                            // Every remaining character must be a digit. A single letter rejects
                            // this candidate, as with SPORTS checked against SPORT, which leaves
                            // "S". Character.isDigit also accepts non-ASCII digits, unlike the \d
                            // in trailingNumberPattern.
                            for (int charIndex = 0; charIndex < rest.length(); ++charIndex) {
                                if (!Character.isDigit(rest.charAt(charIndex))) {
                                    continue candidateLoop;
                                }
                            }
                            // Accepts the last token; the while loop then ends and this candidate
                            // becomes the result.
                            continue;
                        }

                        // Any other mismatch rejects the candidate, including a mismatch on any
                        // token before the last.
                        continue candidateLoop;
                    }
                }

                // Reached only when every expected token passed. The first such candidate wins,
                // and later ones in the bucket are never checked.
                found = group;
                break;
            }

            // No candidate fitted here, so the scan moves on to the next title position.
            if (found != null) {
                return found;
            }
        }

        // Reached when no position in the title starts a fitting group.
        return null;
    }

    /**
     * Turns text into the upper-case token list used on both sides of matching: catalogue names
     * during class initialization and titles in resolveChannelId. "Canal+Sport-HD" becomes
     * "CANAL+SPORT-HD", then "CANAL+ SPORT-HD", then the tokens CANAL+, SPORT, HD.
     */
    public static List tokenize(String value) {
        // Locale.ROOT makes upper-casing independent of the default locale, so the same text
        // always yields the same tokens; under a Turkish locale "i" would map to a dotted capital
        // I.
        String upper = value.toUpperCase(Locale.ROOT);
        // Only a '+' directly followed by a letter or digit gets a space after it. "M+ DEPORTES"
        // already has one and stays unchanged, giving M+, DEPORTES. Without this step
        // "CANAL+SPORT" would remain a single token and miss the CANAL+ groups.
        String normalized = plusBeforeLetter.replace(upper, "+ ");
        Sequence matches = tokenPattern.findAll(normalized, 0);
        // Matches are collected in text order, so token order follows word order in the input.
        return SequencesKt.toList(SequencesKt.map(matches, match -> ((MatchResult) match).getValue()));
    }

    static {
        // Each Channel takes an id, a display label, a CategoryKind, a names list and a suffixes
        // list. Every entry in either list later becomes one TitleGroup keyed by its first token.
        List names = CoroutineUtils.listOf(new String[]{"ESPN", "ESPNU", "ESPNEWS"});
        // "ESPN+" tokenizes to the single token ESPN+, which is indexed apart from ESPN. "ESPN
        // PLUS" and "ESPN PLAY" join the ESPN bucket beside the plain ESPN name.
        List suffixes = CoroutineUtils.listOf(new String[]{"ESPN+", "ESPN PLUS", "ESPN PLAY"});
        Channel espn = new Channel(
                "espn",
                "ESPN",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // FOX SPORTS and FOX SPORT share the FOX bucket with the FOX NEWS and FOX BUSINESS names;
        // the second token tells them apart.
        names = CoroutineUtils.listOf(new String[]{"FOX SPORTS", "FOX SPORT", "FS1", "FS2", "FOX DEPORTES", "FOX SOCCER"});
        suffixes = CollectionsKt.emptyList();
        Channel foxSports = new Channel(
                "fox-sports",
                "FOX Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // NBC is also the first token of NBC GOLF and NBC NEWS, so groups from three channels land
        // in one bucket.
        names = CoroutineUtils.listOf(new String[]{"NBC SPORTS", "NBC SPORT", "NBCSN"});
        suffixes = CollectionsKt.emptyList();
        Channel nbcSports = new Channel(
                "nbc-sports",
                "NBC Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"CBS SPORTS", "CBS SPORT", "CBSSN"});
        suffixes = CollectionsKt.emptyList();
        Channel cbsSports = new Channel(
                "cbs-sports",
                "CBS Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"TNT SPORTS", "TNT SPORT", "BT SPORT", "BT SPORTS"});
        suffixes = CollectionsKt.emptyList();
        Channel tntSports = new Channel(
                "tnt-sports",
                "TNT Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // SKY SPORTPLUS is a single token. A title written "Sky Sport+" tokenizes to SKY, SPORT+,
        // and SPORT+ fits neither SPORTPLUS nor SPORT, because "+" is not a digit.
        names = CoroutineUtils.listOf(new String[]{"SKY SPORTS", "SKY SPORT", "SKY SPORTPLUS", "SKY CALCIO", "SKY BUNDESLIGA"});
        suffixes = CollectionsKt.emptyList();
        Channel skySports = new Channel(
                "sky-sports",
                "Sky Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"BEIN SPORTS", "BEIN SPORT", "BEIN XTRA"});
        suffixes = CollectionsKt.emptyList();
        Channel bein = new Channel(
                "bein",
                "beIN Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // A one-word name makes a single-token group, which is what the digit fallback looks for,
        // so "DAZN1" resolves here through the base DAZN.
        names = CoroutineUtils.listOf("DAZN");
        suffixes = CollectionsKt.emptyList();
        Channel dazn = new Channel(
                "dazn",
                "DAZN",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("EUROSPORT");
        suffixes = CollectionsKt.emptyList();
        Channel eurosport = new Channel(
                "eurosport",
                "Eurosport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"SUPERSPORT", "SUPERSPORTS", "SUPER SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel supersport = new Channel(
                "supersport",
                "SuperSport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("TSN");
        suffixes = CollectionsKt.emptyList();
        Channel tsn = new Channel(
                "tsn",
                "TSN",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // SN1 and SN360 are indexed as whole tokens. A title token "SN2" has base "SN", which no
        // group starts with, so it finds nothing.
        names = CoroutineUtils.listOf(new String[]{"SPORTSNET", "SN1", "SN360"});
        suffixes = CollectionsKt.emptyList();
        Channel sportsnet = new Channel(
                "sportsnet",
                "Sportsnet",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // The M+ and M forms tokenize to different first tokens, M+ and M, so each spelling needs
        // its own entry.
        names = CoroutineUtils.listOf(
                new String[]{"MOVISTAR DEPORTES", "MOVISTAR LALIGA", "MOVISTAR LIGA", "MOVISTAR GOLF", "MOVISTAR FORMULA", "MOVISTAR F1", "MOVISTAR VAMOS", "MOVISTAR SUPERCOPA", "M+ DEPORTES", "M+ LALIGA", "M+ LIGA", "M+ FORMULA", "M+ GOLF", "M+ VAMOS", "M+ COPA", "M+ SUPERCOPA", "M LIGA", "M DEPORTES", "M LALIGA", "M FORMULA", "M COPA", "M GOLF", "M VAMOS", "M FUTBOL"}
        );
        suffixes = CollectionsKt.emptyList();
        Channel movistar = new Channel(
                "movistar",
                "Movistar+",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"CANAL+ SPORT", "CANAL+ SPORTS", "CANAL+ FOOT", "CANAL+ LIVE", "CANAL+ EXTRA"});
        suffixes = CollectionsKt.emptyList();
        Channel canalPlusSport = new Channel(
                "canal-plus-sport",
                "Canal+ Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"ELEVEN SPORTS", "ELEVEN SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel eleven = new Channel(
                "eleven",
                "Eleven Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"PREMIER SPORTS", "PREMIER SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel premierSports = new Channel(
                "premier-sports",
                "Premier Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(
                new String[]{"VIAPLAY SPORT", "VIAPLAY SPORTS", "VIAPLAY XTRA", "VIAPLAY FOTBOLL", "VIAPLAY TV", "V SPORT", "V SPORTS", "V FOTBOLL", "V MOTOR", "V VINTER", "V GOLF", "V PREMIUM"}
        );
        // Suffix entries become TitleGroups in the same way as names and differ only in the flag
        // passed to TitleGroup.
        suffixes = CoroutineUtils.listOf("VIAPLAY PPV");
        Channel viaplay = new Channel(
                "viaplay",
                "Viaplay",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"ZIGGO SPORT", "ZIGGO SPORTS"});
        suffixes = CollectionsKt.emptyList();
        Channel ziggo = new Channel(
                "ziggo",
                "Ziggo Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("POLSAT SPORT");
        suffixes = CollectionsKt.emptyList();
        Channel polsat = new Channel(
                "polsat",
                "Polsat Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"ARENA SPORT", "ARENA SPORTS", "ARENA PREMIUM", "ARENA FIGHT", "ARENA TENIS", "ARENA ESPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel arena = new Channel(
                "arena",
                "Arena Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // NOVASPORTS is one token and NOVA SPORTS is two, so both forms appear.
        names = CoroutineUtils.listOf(new String[]{"NOVA SPORTS", "NOVA SPORT", "NOVASPORTS", "NOVASPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel novaSports = new Channel(
                "nova-sports",
                "Nova Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"SPORT KLUB", "SPORTKLUB"});
        suffixes = CollectionsKt.emptyList();
        Channel sportKlub = new Channel(
                "sport-klub",
                "Sport Klub",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"COSMOTE SPORT", "COSMOTE SPORTS", "OTESPORT", "OTE SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel cosmote = new Channel(
                "cosmote",
                "Cosmote Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("DIGI SPORT");
        suffixes = CollectionsKt.emptyList();
        Channel digi = new Channel(
                "digi",
                "Digi Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("PRIMA SPORT");
        suffixes = CollectionsKt.emptyList();
        Channel prima = new Channel(
                "prima",
                "Prima Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"MAGENTA SPORT", "MAGENTASPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel magenta = new Channel(
                "magenta",
                "MagentaSport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("RMC SPORT");
        suffixes = CollectionsKt.emptyList();
        Channel rmc = new Channel(
                "rmc",
                "RMC Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("SPORT TV");
        suffixes = CollectionsKt.emptyList();
        Channel sportTv = new Channel(
                "sport-tv",
                "Sport TV",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"STAR SPORTS", "STAR SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel starSports = new Channel(
                "star-sports",
                "Star Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"SONY SPORTS", "SONY TEN", "SONY SIX"});
        suffixes = CollectionsKt.emptyList();
        Channel sonySports = new Channel(
                "sony-sports",
                "Sony Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("WILLOW");
        suffixes = CollectionsKt.emptyList();
        Channel willow = new Channel(
                "willow",
                "Willow",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("TENNIS CHANNEL");
        // TC+ stays one token because its '+' ends the string and is not followed by a letter or
        // digit.
        suffixes = CoroutineUtils.listOf(new String[]{"TC+", "TENNIS CHANNEL PLUS"});
        Channel tennis = new Channel(
                "tennis",
                "Tennis Channel",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"GOLF CHANNEL", "NBC GOLF"});
        suffixes = CollectionsKt.emptyList();
        Channel golf = new Channel(
                "golf",
                "Golf Channel",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // REDZONE alone is also a name, so a title does not need an NFL token to match this
        // channel.
        names = CoroutineUtils.listOf(new String[]{"NFL NETWORK", "NFL NET", "NFL REDZONE", "REDZONE"});
        // The bare NFL suffix is a single-token group, so a token like "NFL2" also reaches it
        // through the digit fallback.
        suffixes = CoroutineUtils.listOf("NFL");
        Channel nfl = new Channel(
                "nfl",
                "NFL",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("NBA TV");
        suffixes = CoroutineUtils.listOf("NBA");
        Channel nba = new Channel(
                "nba",
                "NBA",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("NHL NETWORK");
        suffixes = CoroutineUtils.listOf(new String[]{"NHL", "NHL CENTER ICE"});
        Channel nhl = new Channel(
                "nhl",
                "NHL",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"MLB NETWORK", "MLB STRIKE ZONE"});
        suffixes = CoroutineUtils.listOf("MLB");
        Channel mlb = new Channel(
                "mlb",
                "MLB",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // An empty names list leaves only the suffix groups for this channel.
        names = CollectionsKt.emptyList();
        suffixes = CoroutineUtils.listOf("MLS");
        Channel mls = new Channel(
                "mls",
                "MLS",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CollectionsKt.emptyList();
        suffixes = CoroutineUtils.listOf("WNBA");
        Channel wnba = new Channel(
                "wnba",
                "WNBA",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CollectionsKt.emptyList();
        suffixes = CoroutineUtils.listOf(new String[]{"NCAA", "NCAAF", "NCAAB"});
        Channel ncaa = new Channel(
                "ncaa",
                "NCAA",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"AD SPORTS", "AD SPORT", "ABU DHABI SPORTS"});
        suffixes = CollectionsKt.emptyList();
        Channel adSports = new Channel(
                "ad-sports",
                "AD Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"AL KASS", "ALKASS"});
        suffixes = CollectionsKt.emptyList();
        Channel alkass = new Channel(
                "alkass",
                "Al Kass",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("SSC");
        suffixes = CollectionsKt.emptyList();
        Channel ssc = new Channel(
                "ssc",
                "SSC",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // TV4 SPORT gives TV4, SPORT while TV 4 SPORT gives TV, 4, SPORT, so both spellings are
        // listed.
        names = CoroutineUtils.listOf(new String[]{"TV4 SPORT", "TV 4 SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel tv4Sport = new Channel(
                "tv4-sport",
                "TV4 Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // SPORT1 is indexed whole, so an exact "Sport1" token matches without the digit fallback.
        names = CoroutineUtils.listOf("SPORT1");
        suffixes = CollectionsKt.emptyList();
        Channel sport1 = new Channel(
                "sport1",
                "Sport1",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"LALIGA TV", "LA LIGA TV"});
        suffixes = CollectionsKt.emptyList();
        Channel laligaTv = new Channel(
                "laliga-tv",
                "LaLiga TV",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("FUBO SPORTS");
        suffixes = CollectionsKt.emptyList();
        Channel fubo = new Channel(
                "fubo",
                "Fubo Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("SETANTA");
        suffixes = CollectionsKt.emptyList();
        Channel setanta = new Channel(
                "setanta",
                "Setanta",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("UFC");
        suffixes = CollectionsKt.emptyList();
        Channel ufc = new Channel(
                "ufc",
                "UFC",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"VIASAT SPORT", "VIASPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel viasatSport = new Channel(
                "viasat-sport",
                "Viasat Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"TV2 SPORT", "TV 2 SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel tv2Sport = new Channel(
                "tv2-sport",
                "TV 2 Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"NOW SPORTS", "NOW SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel nowSports = new Channel(
                "now-sports",
                "Now Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"ASTRO SUPERSPORT", "ASTRO ARENA", "ASTRO PREMIER", "ASTRO FOOTBALL", "ASTRO SPORTS"});
        suffixes = CollectionsKt.emptyList();
        Channel astro = new Channel(
                "astro",
                "Astro",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("MAX SPORT");
        suffixes = CollectionsKt.emptyList();
        Channel maxSport = new Channel(
                "max-sport",
                "Max Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("TRING SPORT");
        suffixes = CollectionsKt.emptyList();
        Channel tring = new Channel(
                "tring",
                "Tring Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"PICKX+ SPORTS", "PICKX+ SPORT", "PLAY SPORTS"});
        suffixes = CollectionsKt.emptyList();
        Channel pickx = new Channel(
                "pickx",
                "Pickx+ Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"ERT SPORTS", "ERT SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel ertSport = new Channel(
                "ert-sport",
                "ERT Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"CYTAVISION SPORTS", "CYTAVISION SPORT"});
        suffixes = CollectionsKt.emptyList();
        Channel cytavision = new Channel(
                "cytavision",
                "Cytavision Sports",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("TABII SPORT");
        suffixes = CollectionsKt.emptyList();
        Channel tabii = new Channel(
                "tabii",
                "Tabii Sport",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("FIGHT NETWORK");
        suffixes = CollectionsKt.emptyList();
        Channel fightNetwork = new Channel(
                "fight-network",
                "Fight Network",
                CategoryKind.SPORTS,
                names,
                suffixes
        );
        // HLN is listed as a name, so it resolves to the cnn id as well.
        names = CoroutineUtils.listOf(new String[]{"CNN", "HLN"});
        suffixes = CollectionsKt.emptyList();
        Channel cnn = new Channel(
                "cnn",
                "CNN",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"BBC NEWS", "BBC WORLD NEWS"});
        suffixes = CollectionsKt.emptyList();
        Channel bbcNews = new Channel(
                "bbc-news",
                "BBC News",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("SKY NEWS");
        suffixes = CollectionsKt.emptyList();
        Channel skyNews = new Channel(
                "sky-news",
                "Sky News",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"FOX NEWS", "FOX BUSINESS"});
        suffixes = CollectionsKt.emptyList();
        Channel foxNews = new Channel(
                "fox-news",
                "Fox News",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        // Both names resolve to the msnbc id, while the label is MS NOW.
        names = CoroutineUtils.listOf(new String[]{"MSNBC", "MS NOW"});
        suffixes = CollectionsKt.emptyList();
        Channel msnbc = new Channel(
                "msnbc",
                "MS NOW",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("CNBC");
        suffixes = CollectionsKt.emptyList();
        Channel cnbc = new Channel(
                "cnbc",
                "CNBC",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("BLOOMBERG");
        suffixes = CollectionsKt.emptyList();
        Channel bloomberg = new Channel(
                "bloomberg",
                "Bloomberg",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"AL JAZEERA", "ALJAZEERA"});
        suffixes = CollectionsKt.emptyList();
        Channel alJazeera = new Channel(
                "al-jazeera",
                "Al Jazeera",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        // FRANCE 24 tokenizes to FRANCE, 24, while FRANCE24 is a single token, so both forms are
        // listed.
        names = CoroutineUtils.listOf(new String[]{"FRANCE 24", "FRANCE24"});
        suffixes = CollectionsKt.emptyList();
        Channel france24 = new Channel(
                "france24",
                "France 24",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("EURONEWS");
        suffixes = CollectionsKt.emptyList();
        Channel euronews = new Channel(
                "euronews",
                "Euronews",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("DW");
        suffixes = CollectionsKt.emptyList();
        Channel dw = new Channel(
                "dw",
                "DW",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"AL ARABIYA", "ALARABIYA"});
        suffixes = CollectionsKt.emptyList();
        Channel alArabiya = new Channel(
                "al-arabiya",
                "Al Arabiya",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("NHK WORLD");
        suffixes = CollectionsKt.emptyList();
        Channel nhk = new Channel(
                "nhk",
                "NHK World",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("CGTN");
        suffixes = CollectionsKt.emptyList();
        Channel cgtn = new Channel(
                "cgtn",
                "CGTN",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        // I24NEWS is listed separately because the I24 group accepts only digits after I24, and
        // "NEWS" is not digits.
        names = CoroutineUtils.listOf(new String[]{"I24", "I24NEWS"});
        suffixes = CollectionsKt.emptyList();
        Channel i24 = new Channel(
                "i24",
                "i24NEWS",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("TRT WORLD");
        suffixes = CollectionsKt.emptyList();
        Channel trtWorld = new Channel(
                "trt-world",
                "TRT World",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("NDTV");
        suffixes = CollectionsKt.emptyList();
        Channel ndtv = new Channel(
                "ndtv",
                "NDTV",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("NEWSMAX");
        suffixes = CollectionsKt.emptyList();
        Channel newsmax = new Channel(
                "newsmax",
                "Newsmax",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("NEWSNATION");
        suffixes = CollectionsKt.emptyList();
        Channel newsnation = new Channel(
                "newsnation",
                "NewsNation",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("GB NEWS");
        suffixes = CollectionsKt.emptyList();
        Channel gbNews = new Channel(
                "gb-news",
                "GB News",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"GLOBONEWS", "GLOBO NEWS"});
        suffixes = CollectionsKt.emptyList();
        Channel globonews = new Channel(
                "globonews",
                "GloboNews",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("ABC NEWS");
        suffixes = CollectionsKt.emptyList();
        Channel abcNews = new Channel(
                "abc-news",
                "ABC News",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("CBS NEWS");
        suffixes = CollectionsKt.emptyList();
        Channel cbsNews = new Channel(
                "cbs-news",
                "CBS News",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("NBC NEWS");
        suffixes = CollectionsKt.emptyList();
        Channel nbcNews = new Channel(
                "nbc-news",
                "NBC News",
                CategoryKind.NEWS,
                names,
                suffixes
        );
        // The single-token DISNEY name lets any DISNEY token, or one such as DISNEY2, resolve here
        // if no earlier position matched.
        names = CoroutineUtils.listOf(new String[]{"DISNEY", "DISNEY CHANNEL", "DISNEY JUNIOR", "DISNEY JR", "DISNEY XD"});
        suffixes = CollectionsKt.emptyList();
        Channel disney = new Channel(
                "disney",
                "Disney",
                CategoryKind.KIDS,
                names,
                suffixes
        );
        // NICK is a single-token name, but NICKELODEON and NICKTOONS cannot reach it, because only
        // digits may follow an expected token; they need their own entries.
        names = CoroutineUtils.listOf(new String[]{"NICKELODEON", "NICK", "NICK JR", "NICKTOONS", "NICK JUNIOR"});
        suffixes = CollectionsKt.emptyList();
        Channel nick = new Channel(
                "nick",
                "Nickelodeon",
                CategoryKind.KIDS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"CARTOON NETWORK", "CARTOONITO"});
        suffixes = CollectionsKt.emptyList();
        Channel cartoonNetwork = new Channel(
                "cartoon-network",
                "Cartoon Network",
                CategoryKind.KIDS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf("BOOMERANG");
        suffixes = CollectionsKt.emptyList();
        Channel boomerang = new Channel(
                "boomerang",
                "Boomerang",
                CategoryKind.KIDS,
                names,
                suffixes
        );
        names = CoroutineUtils.listOf(new String[]{"BABY TV", "BABYTV"});
        suffixes = CollectionsKt.emptyList();
        Channel babyTv = new Channel(
                "baby-tv",
                "BabyTV",
                CategoryKind.KIDS,
                names,
                suffixes
        );
        // These two lists go straight to the last Channel, which is built inline in the list
        // below.
        names = CoroutineUtils.listOf("PBS KIDS");
        suffixes = CollectionsKt.emptyList();
        // Groups are gathered in this catalogue order before each index bucket is re-sorted.
        channels = CoroutineUtils.listOf(new Channel[]{espn, foxSports, nbcSports, cbsSports, tntSports, skySports, bein, dazn, eurosport, supersport, tsn, sportsnet, movistar, canalPlusSport, eleven, premierSports, viaplay, ziggo, polsat, arena, novaSports, sportKlub, cosmote, digi, prima, magenta, rmc, sportTv, starSports, sonySports, willow, tennis, golf, nfl, nba, nhl, mlb, mls, wnba, ncaa, adSports, alkass, ssc, tv4Sport, sport1, laligaTv, fubo, setanta, ufc, viasatSport, tv2Sport, nowSports, astro, maxSport, tring, pickx, ertSport, cytavision, tabii, fightNetwork, cnn, bbcNews, skyNews, foxNews, msnbc, cnbc, bloomberg, alJazeera, france24, euronews, dw, alArabiya, nhk, cgtn, i24, trtWorld, ndtv, newsmax, newsnation, gbNews, globonews, abcNews, cbsNews, nbcNews, disney, nick, cartoonNetwork, boomerang, babyTv, new Channel("pbs-kids", "PBS Kids", CategoryKind.KIDS, names, suffixes)});

        // The capacity comes from MapUtils.mapCapacity of the channel count, with a floor of 16.
        int capacity = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(channels, 10));
        LinkedHashMap byId = new LinkedHashMap(capacity >= 16 ? capacity : 16);
        Iterator channelIterator = channels.iterator();
        while (channelIterator.hasNext()) {
            Object channel = channelIterator.next();
            // Keyed by id; a second channel with the same id would replace the first one in
            // channelsById.
            byId.put(((Channel) channel).id, channel);
        }
        channelsById = byId;

        // Every name and suffix of every channel becomes a token group
        ArrayList groups = new ArrayList();
        // For each channel, its name groups are built first and then its suffix groups.
        for (Channel channel : (List<Channel>) channels) {
            Iterable channelNames = channel.names;
            ArrayList nameGroups = new ArrayList(CollectionUtils2.collectionSizeOrDefault(channelNames, 10));
            for (String name : (Iterable<String>) channelNames) {
                // Catalogue strings go through the same tokenize as titles, so "M+ LALIGA" is
                // stored as M+, LALIGA and compared token for token.
                List tokens = tokenize(name);
                // false marks a group built from the names list.
                nameGroups.add(new TitleGroup(tokens, channel, false));
            }
            Iterable channelSuffixes = channel.suffixes;
            ArrayList suffixGroups = new ArrayList(CollectionUtils2.collectionSizeOrDefault(channelSuffixes, 10));
            for (String suffix : (Iterable<String>) channelSuffixes) {
                List tokens = tokenize(suffix);
                // true marks a group built from the suffixes list.
                suffixGroups.add(new TitleGroup(tokens, channel, true));
            }
            // Appends this channel's groups to the shared list, names before suffixes.
            CollectionsKt.addAll(groups, CollectionsKt.plus(nameGroups, suffixGroups));
        }

        // Groups are indexed by their first token
        LinkedHashMap byFirstToken = new LinkedHashMap();
        int groupCount = groups.size();
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            Object group = groups.get(groupIndex);
            // The first token is the index key, so every name and suffix must produce at least one
            // token.
            String firstToken = (String) CollectionUtils.first(((TitleGroup) group).tokens);
            Object bucket = byFirstToken.get(firstToken);
            // Buckets are created on first use. Groups from different channels share a bucket when
            // they start with the same token, such as SKY SPORTS and SKY NEWS under SKY.
            if (bucket == null) {
                bucket = new ArrayList();
                byFirstToken.put(firstToken, bucket);
            }
            ((List) bucket).add(group);
        }

        // A second map holds each bucket as a sorted copy; that order is the order in which
        // matchTokens tries candidates.
        LinkedHashMap sortedIndex = new LinkedHashMap(MapUtils.mapCapacity(byFirstToken.size()));
        for (Map.Entry entry : (Set<Map.Entry>) byFirstToken.entrySet()) {
            // SortComparator(22) sets the try order within a bucket, and matchTokens returns the
            // first fitting group in that order.
            sortedIndex.put(entry.getKey(), CollectionUtils.sortedWith((List) entry.getValue(), new SortComparator(22)));
        }
        // tokenIndex is assigned only after every bucket is sorted, so matchTokens always reads
        // sorted lists.
        tokenIndex = sortedIndex;
    }
}
