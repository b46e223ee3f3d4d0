/*
 * Sorts free text into genre categories by keyword matching. A static block normalizes every
 * keyword through TextNormalizer.toSearchKey and splits the results into two lookups: single-word
 * keys in a map for exact token lookup, and multi-word keys as space-padded phrases for substring
 * search. classifyGenres first searches the padded input for each phrase, then looks up each
 * space-separated word, and returns the union sorted by a comparator. Callers must pass text
 * already in the normalized form, because the input itself is not normalized here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

/**
 * Holds only static tables and one static method, so no instance is needed.
 */
public abstract class GenreClassifier {
    /**
     * Delimiter strings; the word-like entries have a space on each side, so a substring search
     * for them only hits standalone words.
     */
    public static final String[] separators = {",", "/", "|", "&", "\u060c", " and ", " y ", " et "};
    /**
     * Keyword lists per category, and the source of every lookup table below. mapOf keeps
     * insertion order, so categories are processed in the order listed. When two categories yield
     * the same normalized keyword, the later put into keywordTrie overwrites the earlier one. A
     * keyword repeated within one list just maps to the same category again.
     */
    public static final Map categoryKeywords = MapsKt.mapOf(
            new Pair(GenreSelector.ADULT, CollectionsKt.listOf(new String[]{"adult", "adults", "xxx", "erotic", "erotik", "erotico", "erotique", "porn",
                    "porno", "\u0625\u0628\u0627\u062d\u064a", "\u0644\u0644\u0643\u0628\u0627\u0631"})),
            new Pair(GenreSelector.KIDS, CollectionsKt.listOf(new String[]{"kids", "kid", "children", "child", "infantil", "kinder", "enfants", "barn",
                    "b\u00f8rn", "bambini", "criancas", "\u00e7ocuk", "cocuk", "dzieci", "\u0623\u0637\u0641\u0627\u0644",
                    "\u0627\u0637\u0641\u0627\u0644", "\u06a9\u0648\u062f\u06a9", "deca", "djeca", "lapset"})),
            new Pair(GenreSelector.FAMILY, CollectionsKt.listOf(new String[]{"family", "familial", "familie", "familj", "familia", "fam\u00edlia",
                    "famiglia", "familijny", "rodzinny", "aile", "obitelj", "porodica", "\u0639\u0627\u0626\u0644\u064a",
                    "\u0639\u0627\u064a\u0644\u064a", "\u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",
                    "\u0441\u0435\u043c\u0435\u0439\u043d\u044b\u0439"})),
            new Pair(GenreSelector.ANIMATION, CollectionsKt.listOf(new String[]{"animation", "animacja", "animaci\u00f3n", "animacion", "anima\u00e7\u00e3o",
                    "animacao", "animazione", "animatie", "animerat", "animeret", "animasyon", "animirani", "cartoon",
                    "cartoons", "zeichentrick", "anime", "\u0631\u0633\u0648\u0645 \u0645\u062a\u062d\u0631\u0643\u0629",
                    "\u0643\u0631\u062a\u0648\u0646", "\u0627\u0646\u064a\u0645\u064a\u0634\u0646",
                    "\u0627\u0646\u06cc\u0645\u06cc\u0634\u0646",
                    "\u043c\u0443\u043b\u044c\u0442\u0444\u0438\u043b\u044c\u043c"})),
            new Pair(GenreSelector.DOCUMENTARY, CollectionsKt.listOf(new String[]{"documentary", "documentaire", "documental", "documentario",
                    "document\u00e1rio", "documentario", "dokumentar", "dokument\u00e4r", "dokumentarfilm", "dokumentalny",
                    "dokumentarni", "belgesel", "docu", "docs", "\u0648\u062b\u0627\u0626\u0642\u064a",
                    "\u0648\u062b\u0627\u064a\u0642\u064a", "\u0645\u0633\u062a\u0646\u062f",
                    "\u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430\u043b\u044c\u043d\u044b\u0439",
                    "\u03bd\u03c4\u03bf\u03ba\u03b9\u03bc\u03b1\u03bd\u03c4\u03ad\u03c1"})),
            new Pair(GenreSelector.REALITY, CollectionsKt.listOf(new String[]{"reality", "reality tv", "reality show", "realityshow", "telerealite",
                    "t\u00e9l\u00e9 r\u00e9alit\u00e9", "realidad", "verklighet", "virkelighed", "werkelijkheid", "gercek",
                    "ger\u00e7eklik", "\u0648\u0627\u0642\u0639",
                    "\u0440\u0435\u0430\u043b\u044c\u043d\u043e\u0435 \u0442\u0432"})),
            new Pair(GenreSelector.TALK, CollectionsKt.listOf(new String[]{"talk", "talk show", "talkshow", "chat show", "\u062d\u0648\u0627\u0631",
                    "\u0628\u0631\u0646\u0627\u0645\u062c \u062d\u0648\u0627\u0631\u064a",
                    "\u062a\u0627\u06a9 \u0634\u0648", "\u0442\u043e\u043a \u0448\u043e\u0443"})),
            new Pair(GenreSelector.SOAP, CollectionsKt.listOf(new String[]{"soap", "soap opera", "telenovela", "telenowela", "seifenoper",
                    "\u0623\u0648\u0628\u0631\u0627 \u0635\u0627\u0628\u0648\u0646\u064a\u0629",
                    "\u043c\u044b\u043b\u044c\u043d\u0430\u044f \u043e\u043f\u0435\u0440\u0430"})),
            new Pair(GenreSelector.NEWS, CollectionsKt.listOf(new String[]{"news", "nyheter", "nieuws", "noticias", "nachrichten",
                    "\u0623\u062e\u0628\u0627\u0631"})),
            new Pair(GenreSelector.HORROR, CollectionsKt.listOf(new String[]{"horror", "horreur", "horor", "terror", "korku", "grusel", "orrore",
                    "\u0631\u0639\u0628", "\u0443\u0436\u0430\u0441\u044b", "\u03c4\u03c1\u03cc\u03bc\u03bf\u03c5"})),
            new Pair(GenreSelector.THRILLER, CollectionsKt.listOf(new String[]{"thriller", "triler", "suspense", "suspenso", "gerilim", "spanning",
                    "\u0625\u062b\u0627\u0631\u0629", "\u062a\u0634\u0648\u064a\u0642",
                    "\u062a\u0634\u0648\u064a\u0642 \u0648\u0625\u062b\u0627\u0631\u0629",
                    "\u0647\u06cc\u062c\u0627\u0646 \u0627\u0646\u06af\u06cc\u0632",
                    "\u0442\u0440\u0438\u043b\u043b\u0435\u0440", "\u03b8\u03c1\u03af\u03bb\u03b5\u03c1"})),
            new Pair(GenreSelector.MYSTERY, CollectionsKt.listOf(new String[]{"mystery", "myst\u00e8re", "mystere", "misterio", "mist\u00e9rio", "misterio",
                    "mistero", "mysterie", "mysterium", "mystik", "misterija", "tajemnica", "gizem",
                    "\u063a\u0645\u0648\u0636", "\u0645\u0639\u0645\u0627\u06cc\u06cc",
                    "\u0434\u0435\u0442\u0435\u043a\u0442\u0438\u0432",
                    "\u03bc\u03c5\u03c3\u03c4\u03b7\u03c1\u03af\u03bf\u03c5",
                    "\u03bc\u03c5\u03c3\u03c4\u03ae\u03c1\u03b9\u03bf"})),
            new Pair(GenreSelector.CRIME, CollectionsKt.listOf(new String[]{"crime", "crimen", "krimi", "kriminal", "kriminalitet", "krymina\u0142",
                    "kryminal", "kriminalisti\u010dki", "misdaad", "brott", "policier", "polar", "giallo", "su\u00e7",
                    "suc", "\u062c\u0631\u064a\u0645\u0629", "\u0628\u0648\u0644\u064a\u0633\u064a",
                    "\u067e\u0644\u06cc\u0633\u06cc", "\u043a\u0440\u0438\u043c\u0438\u043d\u0430\u043b",
                    "\u03b1\u03c3\u03c4\u03c5\u03bd\u03bf\u03bc\u03b9\u03ba\u03ae"})),
            new Pair(GenreSelector.SCI_FI, CollectionsKt.listOf(new String[]{"sci fi", "scifi", "science fiction", "science-fiction",
                    "ciencia ficci\u00f3n", "ciencia ficcion", "fic\u00e7\u00e3o cient\u00edfica", "ficcao cientifica",
                    "fantascienza", "fantasy", "fantastique", "fantasi", "fantas\u00eda", "fantasia", "fantazija",
                    "fantastyka", "bilim kurgu", "\u062e\u064a\u0627\u0644 \u0639\u0644\u0645\u064a",
                    "\u062e\u064a\u0627\u0644 \u0639\u0644\u0645\u064a \u0648\u0641\u0627\u0646\u062a\u0627\u0632\u064a\u0627",
                    "\u0639\u0644\u0645\u06cc \u062a\u062e\u06cc\u0644\u06cc",
                    "\u043d\u0444 \u0438 \u0444\u044d\u043d\u0442\u0435\u0437\u0438",
                    "\u0444\u0430\u043d\u0442\u0430\u0441\u0442\u0438\u043a\u0430"})),
            new Pair(GenreSelector.WESTERN, CollectionsKt.listOf(new String[]{"western", "v\u00e4stern", "vastern", "vestern", "faroeste", "oeste",
                    "\u063a\u0631\u0628\u064a", "\u0432\u0435\u0441\u0442\u0435\u0440\u043d"})),
            new Pair(GenreSelector.WAR, CollectionsKt.listOf(new String[]{"war", "war politics", "guerra", "guerre", "krieg", "kriegsfilm", "krig",
                    "wojenny", "oorlog", "sava\u015f", "savas", "rat", "politics", "politik", "politique",
                    "\u062d\u0631\u0628", "\u062d\u0631\u0628 \u0648\u0633\u064a\u0627\u0633\u0629",
                    "\u062c\u0646\u06af\u06cc", "\u0432\u043e\u0435\u043d\u043d\u044b\u0439"})),
            new Pair(GenreSelector.HISTORY, CollectionsKt.listOf(new String[]{"history", "historia", "histoire", "hist\u00f3ria", "storia", "geschichte",
                    "historie", "historisch", "tarih", "\u062a\u0627\u0631\u064a\u062e",
                    "\u062a\u0627\u0631\u064a\u062e\u064a", "\u062a\u0627\u0631\u06cc\u062e\u06cc",
                    "\u0438\u0441\u0442\u043e\u0440\u0438\u0447\u0435\u0441\u043a\u0438\u0439"})),
            new Pair(GenreSelector.ROMANCE, CollectionsKt.listOf(new String[]{"romance", "romans", "romantic", "romantik", "romantico", "rom\u00e2ntico",
                    "romantique", "romanticismo", "liebesfilm", "rom com", "\u0631\u0648\u0645\u0627\u0646\u0633\u064a",
                    "\u0639\u0627\u0637\u0641\u064a", "\u0639\u0627\u0634\u0642\u0627\u0646\u0647",
                    "\u043c\u0435\u043b\u043e\u0434\u0440\u0430\u043c\u0430"})),
            new Pair(GenreSelector.MUSIC, CollectionsKt.listOf(new String[]{"music", "musical", "musica", "m\u00fasica", "musik", "musique", "muziek",
                    "m\u00fczik", "muzyka", "piosenki", "glazba", "\u0645\u0648\u0633\u064a\u0642\u0649",
                    "\u043c\u0443\u0437\u044b\u043a\u0430"})),
            new Pair(GenreSelector.COMEDY, CollectionsKt.listOf(new String[]{"comedy", "com\u00e9die", "comedie", "comedia", "com\u00e9dia", "commedia",
                    "kom\u00f6die", "komodie", "komedia", "komedie", "komedi", "komedija", "kom\u00f6dien", "sitcom",
                    "grappig", "\u0643\u0648\u0645\u064a\u062f\u064a\u0627", "\u0643\u0648\u0645\u064a\u062f\u064a",
                    "\u0643\u0645\u062f\u064a", "\u06a9\u0645\u062f\u06cc", "\u0637\u0646\u0632",
                    "\u043a\u043e\u043c\u0435\u0434\u0438\u044f", "\u03ba\u03c9\u03bc\u03c9\u03b4\u03af\u03b1"})),
            new Pair(GenreSelector.ACTION, CollectionsKt.listOf(new String[]{"action", "action adventure", "acci\u00f3n", "accion", "a\u00e7\u00e3o",
                    "acao", "azione", "akcja", "akcja i przygoda", "akcja i przygody", "akcija", "akcija i avantura",
                    "aksiyon", "aktion", "adventure", "aventure", "aventura", "avventura", "avontuur", "abenteuer",
                    "\u00e4ventyr", "aventyr", "przygodowy", "macera", "\u062d\u0631\u0643\u0629",
                    "\u0645\u063a\u0627\u0645\u0631\u0629",
                    "\u062d\u0631\u0643\u0629 \u0648\u0645\u063a\u0627\u0645\u0631\u0629", "\u0627\u06a9\u0634\u0646",
                    "\u0431\u043e\u0435\u0432\u0438\u043a",
                    "\u0431\u043e\u0435\u0432\u0438\u043a \u0438 \u043f\u0440\u0438\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f",
                    "\u03b4\u03c1\u03ac\u03c3\u03b7\u03c2"})),
            new Pair(GenreSelector.DRAMA, CollectionsKt.listOf(new String[]{"drama", "drame", "dramat", "dramma", "dram", "dramaturgia",
                    "\u0627\u062c\u062a\u0645\u0627\u0639\u06cc", "\u062f\u0631\u0627\u0645",
                    "\u062f\u0631\u0627\u0645\u0627", "\u0434\u0440\u0430\u043c\u0430", "\u03b4\u03c1\u03ac\u03bc\u03b1"})));
    /**
     * Maps each category's label to its enum entry, filled from getEntries in declaration order;
     * if two entries shared a label, the later one would replace the earlier.
     */
    public static final LinkedHashMap categoriesByName;
    /**
     * Every normalized keyword, single-word and multi-word alike, mapped to its category; the
     * space check below derives singleWordKeywords from it.
     */
    public static final MapBuilder keywordTrie;
    /**
     * The subset of keywordTrie whose keys contain no space, used for exact token lookups in
     * classifyGenres.
     */
    public static final LinkedHashMap singleWordKeywords;
    // Multi-word keywords, each padded with spaces so they match whole words only.
    public static final List phraseRules;

    static {
        EnumEntries entries = GenreSelector.getEntries();
        // Sizes the map for the number of enum entries, with a floor of 16, so the table does not
        // have to grow while it is filled.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator vectorIterator = entries.iterator();
        while (vectorIterator.hasNext()) {
            Object next = vectorIterator.next();
            linkedHashMap.put(((GenreSelector) next).label, next);
        }
        categoriesByName = linkedHashMap;
        MapBuilder openHashMap = new MapBuilder();
        // Iterates a list copy of the entry set; each keyword is normalized before insertion so
        // that lookups compare normalized forms.
        for (Map.Entry entry : (List<Map.Entry>) ListOps.toList((Iterable) categoryKeywords.entrySet())) {
            GenreSelector genreSelector = (GenreSelector) entry.getKey();
            Iterator it2 = ((List) entry.getValue()).iterator();
            while (it2.hasNext()) {
                openHashMap.put(TextNormalizer.toSearchKey((String) it2.next()), genreSelector);
            }
        }
        // build() finishes the builder, and the result serves both as keywordTrie and as the
        // source for the single-word filter below.
        MapBuilder builtMap = (MapBuilder) openHashMap.build();
        keywordTrie = builtMap;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) builtMap.entrySet()) {
            // A key without a space is a single token, so it can be found by exact lookup after
            // the input is split on spaces; a key with a space could never equal one token.
            if (!StringsKt.contains((String) entry.getKey(), ' ', false)) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        singleWordKeywords = linkedHashMap2;
        // Builds the phrase list from categoryKeywords rather than keywordTrie, so a multi-word
        // phrase listed under two categories yields a rule for each, unlike the map, where the
        // later category wins.
        Iterable entrySet = (Iterable) categoryKeywords.entrySet();
        ArrayList arrayList = new ArrayList();
        Iterator it3 = entrySet.iterator();
        while (it3.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it3.next();
            GenreSelector genreSelector2 = (GenreSelector) entry2.getKey();
            List list2 = (List) entry2.getValue();
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
            Iterator it4 = list2.iterator();
            while (it4.hasNext()) {
                arrayList2.add(TextNormalizer.toSearchKey((String) it4.next()));
            }
            ArrayList arrayList3 = new ArrayList();
            Iterator it5 = arrayList2.iterator();
            while (it5.hasNext()) {
                Object next2 = it5.next();
                // Only multi-word keys become phrase rules; single words are left to the token
                // pass.
                if (StringsKt.contains((String) next2, ' ', false)) {
                    arrayList3.add(next2);
                }
            }
            ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList3, 10));
            Iterator it6 = arrayList3.iterator();
            while (it6.hasNext()) {
                // A space on both sides makes the later substring test match whole words only:
                // taking the normalized phrase as talk show, ' talk show ' matches inside ' late
                // talk show ' but not inside ' talk shows '.
                arrayList4.add(new Pair(genreSelector2, " " + (String) it6.next() + " "));
            }
            // Rules from all categories are collected into one flat list before sorting.
            CollectionUtils2.addAll(arrayList, arrayList4);
        }
        // The rules are sorted once here with SortComparator(17), so classifyGenres always tests
        // the phrases in that fixed order.
        phraseRules = ListOps.sortedWith(arrayList, new SortComparator(17));
    }

    public static Set classifyGenres(String str) {
        // Empty input returns an empty set at once, without touching the tables.
        if (str.length() == 0) {
            return SetsKt.emptySet();
        }
        // A linked set collapses a category found by several keywords into one entry.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // The input gets the same space padding as the phrases, so a phrase at the very start or
        // end of the text still has a space on each side.
        String padded = " " + str + " ";
        // Each rule is a (category, padded phrase) pair; every rule is tested, so one input can
        // match several phrases and several categories.
        for (Pair categoryRule : (List<Pair>) phraseRules) {
            GenreSelector genreSelector = (GenreSelector) categoryRule.getFirst();
            // Plain substring test with ignoreCase false, so the input's case and form must match
            // the normalized keys exactly.
            if (StringsKt.contains(padded, (String) categoryRule.getSecond(), false)) {
                linkedHashSet.add(genreSelector);
            }
        }
        // Splits on single spaces only, so punctuation stays attached to a word: a token such as
        // 'drama,' finds no entry. For example, 'crime drama' splits into 'crime' and 'drama', and
        // each is looked up exactly in singleWordKeywords.
        for (String word : (List<String>) StringsKt.split(str, new char[]{' '}, false, 0)) {
            // A token with no entry gives null and is skipped.
            GenreSelector genre = (GenreSelector) singleWordKeywords.get(word);
            if (genre != null) {
                linkedHashSet.add(genre);
            }
        }
        // The returned set is built from the matches sorted with SortComparator(15), not from the
        // order in which they were found.
        return ListOps.toSet(ListOps.sortedWith(linkedHashSet, new SortComparator(15)));
    }
}
