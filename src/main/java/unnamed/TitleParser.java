package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class TitleParser {
    /**
     * Builds lookup keys and quality scores from titles.
     */
    
    public static final Set STOP_WORDS = ArrayUtils.setOf(new String[]{
        "", "", "", "", "", "", "", "", "1080", "",
        "", "720", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", ""
    });
    
    public static final Regex CLEANUP_PATTERN = new Regex("");
    
    public static final Set MARKER_WORDS = ArrayUtils.setOf(new String[]{
        "", "", ""
    });
    
    public static final Set FALLBACK_MARKER_WORDS = ArrayUtils.setOf(new String[]{
        "", "", "@", ""
    });

    public static final Regex TITLE_PATTERN = new Regex("");
    
    public static final Regex SECONDARY_PATTERN = new Regex("");
    
    public static final char[] DELIMITERS = new char[]{};
    
    public static final Set ALTERNATE_KEYWORDS = ArrayUtils.setOf(new String[]{
        "BACKUP", "BACKUPS", "", "", "ALTERNATE", "ALTERNATIVE",
        "MIRROR", "RELAY"
    });
    
    /**
     * Splits a title at a marker word and builds a key of the optional date
     * and both normalized parts, joined by "|". Returns null when no key can be built.
     */
    public static String parseRelease(String title) {
        title = title != null ? StringUtils.trim(title).toString() : null;
        if (title == null || title.length() == 0) return null;
        
        // Date found in the title, if any
        String date = null;
        
        MatchResult match = TITLE_PATTERN.find(title, 0);
        if (match != null) {
            List<String> groups = match.getGroupValues();
 
            if (((CharSequence) groups.get(1)).length() > 0) {
                date = groups.get(1) + "-" + groups.get(2) + "-" + groups.get(3);
            } else if (((String) groups.get(6)).length() == 4) {
                date = groups.get(6) + "-" + groups.get(5) + "-" + groups.get(4);
            } else if (((String) groups.get(6)).length() == 2) {
                date = "20" + groups.get(6) + "-" + groups.get(5) + "-" + groups.get(4);
            }
        }
        
        boolean allowFallback = date != null || SECONDARY_PATTERN.containsMatchIn(title);
        List words = StringsKt.split(title, new char[]{}, false, 0);
        
        Iterable<String> destination = words;
        int destinationSize = CollectionUtils.sizeOrDefault(words, 10);
        Collection destination2 = new ArrayList(destinationSize);
        Iterator iteratorWords = destination.iterator();
        
        while (iteratorWords.hasNext()) {
            Object item = iteratorWords.next();
            
            String rawWord = StringUtils.trim((String) item).toString();
            destination2.add(rawWord);
        }
        
        Iterable cleanWords = (List) destination2;
        
        Pair found = null; // Our match
        
        for (Object wordObj : cleanWords) {
            String word = (String) wordObj;
            
            Pair dateSuffix = TextNormalizer.parseDateSuffix(word);
            word = (String) dateSuffix.getFirst(); // Extract word, no date
            
            word = CLEANUP_PATTERN.replace(word, " ");
            
            word = SECONDARY_PATTERN.replace(word, " ");
            
            word = TITLE_PATTERN.replace(word, " ");
    
            Pattern cleanupPattern = Pattern.compile("");
            cleanupPattern.getClass();
            word = cleanupPattern.matcher(word).replaceAll(" ");
            word.getClass();
            word = StringUtils.trim(word).toString();
        
            if (word.length() == 0) continue;
        
            List ourWords = StringsKt.split(word, new char[]{}, false, 0);
            
            if (ourWords.size() < 3 || ourWords.size() > 14) continue;
            
            Collection destination3 = ourWords;
            int destinationSize1 = CollectionUtils.sizeOrDefault(ourWords, 10);
            Collection destination4 = new ArrayList(destinationSize1);
            Iterator iteratorOurWords = destination3.iterator();
            
            while (iteratorOurWords.hasNext()) {
                Object item = iteratorOurWords.next();
                
                String word2 = (String) item;
                word2.getClass();
                String upper = word2.toUpperCase(Locale.ROOT);
                upper.getClass();
                destination4.add(upper);
            }
            
            List upperWords = (List) destination4;
            
            Integer markerIdx = null;
            
            IntRange rangeUpperWords = CharUtils.indicesOf(upperWords);
            Iterator iteratorUpperWords = rangeUpperWords.iterator();
            
            while (iteratorUpperWords.hasNext()) {
                int i = ((Number) iteratorUpperWords.next()).intValue();
                String w = (String) upperWords.get(i);
                if (MARKER_WORDS.contains(w)) {
                    markerIdx = Integer.valueOf(i);
                    break;
                }
            }
    
            int idx;
            if (markerIdx != null) {
                idx = markerIdx;
            } else {
                // Fallback markers are only searched when allowed
                IntRange upperRanges = CharUtils.indicesOf(upperWords);
                if (!allowFallback) upperRanges = null;
                
                Integer fallbackIdx = null;
                if (upperRanges != null) {
                    Iterator upperIter = upperRanges.iterator();
                    while (upperIter.hasNext()) {
                        int i = ((Number) upperIter.next()).intValue();
                        String w = (String) upperWords.get(i);
                        if (FALLBACK_MARKER_WORDS.contains(w)) {
                            fallbackIdx = Integer.valueOf(i);
                            break;
                        }
                    }
                }
                
                if (fallbackIdx == null) continue; // Need a marker word
                idx = fallbackIdx;
            }
            if (idx == 0 || idx == ourWords.size() - 1) continue;
            
            String head = CollectionsKt.joinToString(ourWords.subList(0, idx), " ", "", "", -1, "...", null);
            int tailStart = idx + 1;
            String tail = CollectionsKt.joinToString(ourWords.subList(tailStart, ourWords.size()), " ", "", "", -1, "...", null);
            
            if (StringUtils.isBlank(head) || StringUtils.isBlank(tail)) continue;
            found = new Pair(head, tail);
            break;
        }
        
        if (found == null) return null;
        
        Iterable parts = CharUtils.asIterable(
            new String[]{(String) found.getFirst(), (String) found.getSecond()}
        );
        
        Iterable destination5 = parts;
        int destinationSize2 = CollectionUtils.sizeOrDefault(parts, 10);
        Collection destination6 = new ArrayList(destinationSize2);
        Iterator destinationIteratorParts = destination5.iterator();
        
        while (destinationIteratorParts.hasNext()) {
            Object item = destinationIteratorParts.next();
            
            String part = (String) item;
            part = normalizeTitle(part);
            part = TextNormalizer.toSearchKey(part);
            destination6.add(part);
        }
        
        Iterable destination7 = (List) destination6;
        Collection destination8 = new ArrayList();
        Iterator iteratorDestination7 = destination7.iterator();
        
        while (iteratorDestination7.hasNext()) {
            Object item = iteratorDestination7.next();
            
            String part = (String) item;
            if (part.length() < 3) continue;
            destination8.add(part);
        }
        
        List cleanParts = ListOps.distinctList((List) destination8);
        
        if (cleanParts.size() != 2) return null;
        
        String key = CollectionsKt.joinToString(
            ArrayUtils.listOf(
                date != null
                    ? new String[]{date, (String) cleanParts.get(0), (String) cleanParts.get(1)}
                    : new String[]{(String) cleanParts.get(0), (String) cleanParts.get(1)}
            ), "|", "", "", -1, "...", null);
        
        return key;
    }
    
    // Builds a search key for a title, with the given or the parsed year appended
    public static String toKey(Integer year_initial, String title) {
        title = title != null ? StringUtils.trim(title).toString() : null;
        if (title == null || title.length() == 0) return null;
        
        Pair result = TextNormalizer.parseYearSuffix(title);
        title = (String) result.getFirst();
        
        Set countryCodes = CountryCodeUtils.validCodes;
        title = CountryCodeUtils.stripCountryPrefix(title);
        title = normalizeTitle(title);
        String titleKey = TextNormalizer.toSearchKey(title);
        
        // Titles shorter than three characters give no key
        if (titleKey.length() < 3) return null;
        
        Integer year = (year_initial != null) ? year_initial : (Integer) result.getSecond();
        if (year == null) return titleKey;
        return new StringBuilder(titleKey).append("|").append(year).toString();
    }
    
    
    
    // Normalize a String by stripping stop words
    public static String normalizeTitle(String title) {
        Function1 transform = TitleParser::replaceMatch;
        String replaced = CLEANUP_PATTERN.replace(title, transform);
        char[] chars = DELIMITERS;
        
        List destination = StringsKt.split(replaced, Arrays.copyOf(chars, chars.length), false, 0);
        
        Iterable<String> destination2 = destination;
        int destinationSize = CollectionUtils.sizeOrDefault(destination, 10);
        
        Collection destination3 = new ArrayList(destinationSize);
        
        Iterator iteratorDestination = destination2.iterator();
        
        while (iteratorDestination.hasNext()) {
            Object item = iteratorDestination.next();
            
            String word = (String) item;
            word = StringUtils.trim(word).toString();
            destination3.add(word);
        }
        Iterable destination4 = (List) destination3;
        
        Collection destination5 = new ArrayList();
    
        Iterator iterator = destination4.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            
            String word = (String) item;
            if (word.length() <= 0) continue;
            String upperWord = word.toUpperCase(Locale.ROOT);
            upperWord.getClass();
            if (STOP_WORDS.contains(upperWord)) continue;
            destination5.add(item);
        }
        
        Iterable cleanWords = (List) destination5;
        String result = CollectionsKt.joinToString(cleanWords, " ", "", "", -1, "...", null);
        if (StringUtils.isBlank(result)) return title;
        return result;
    }
    
    // Replaces a match with a space when TITLE_PATTERN accepts it
    private static Object replaceMatch(Object m) {
        String matchedText = ((MatchResult) m).getValue();
        
        if (TITLE_PATTERN.matches(matchedText)) return " ";
        return matchedText;
    }
    
    public static String titleKey(String title) {
        title = title != null ? StringUtils.trim(title).toString() : null;
        if (title == null || title.length() == 0) return null;
        
        Set countryCodes = CountryCodeUtils.validCodes;
        title = CountryCodeUtils.stripCountryPrefix(title);
        title = normalizeTitle(title);
        title = TextNormalizer.toSearchKey(title);
        
        // Titles shorter than three characters give no key
        if (title.length() < 3) return null;
        
        return title;
    }
    
    public static int resolutionScore(String words) {
        String upperWords = words != null ? words.toUpperCase(Locale.ROOT) : null;
        if (upperWords != null) upperWords.getClass();
        upperWords = upperWords == null ? "" : upperWords;
        
        char[] delimiters = DELIMITERS;
        List parts = StringsKt.split(upperWords, Arrays.copyOf(delimiters, delimiters.length), false, 0);
        
        Iterable source = parts;
        int capacity = CollectionUtils.sizeOrDefault(source, 10);
        Collection destination = new ArrayList(capacity);
        
        Iterator iter = source.iterator();
        while (iter.hasNext()) {
            Object element = iter.next();
            String processedString = StringUtils.stripDelimiters(
                (String) element,
                '[', ']', '(', ')', '#'
            );
            destination.add(processedString);
        }
        Set uniqueWords = ListOps.toSet((List) destination);
        
        int quality = 10;
        if (uniqueWords.contains("") || uniqueWords.contains("") || uniqueWords.contains("")) {
            quality = quality + 40;
        } else if (uniqueWords.contains("") || uniqueWords.contains("1080") || uniqueWords.contains("") || uniqueWords.contains("")) {
            quality = quality + 30;
        } else if (uniqueWords.contains("") || uniqueWords.contains("720") || uniqueWords.contains("") || uniqueWords.contains("")) {
            quality = quality + 20;
        } else if (uniqueWords.contains("") || uniqueWords.contains("") || uniqueWords.contains("") || uniqueWords.contains("")) {
            // keeps the base quality
        } else {
            quality = quality + 15;
        }
        
        Iterable destination2 = uniqueWords;
        boolean any;
        
        if ((destination2 instanceof Collection) && ((Collection) destination2).isEmpty()) {
            any = false;
        } else {
            any = false;
            Iterator iter2 = destination2.iterator();
            while (iter2.hasNext()) {
                Object element = iter2.next();
                if (!ALTERNATE_KEYWORDS.contains(element)) continue;
                any = true;
                break;
            }
        }
        
        quality = quality - (any ? 5 : 0);
        return quality;
    }
}
