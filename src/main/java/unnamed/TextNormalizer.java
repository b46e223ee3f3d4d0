package unnamed;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharCategory;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TextNormalizer {

    public static final Regex CLEAN_REGEX;

    public static final Regex SPACING_REGEX;

    public static final Regex YEAR_SUFFIX_REGEX;

    public static final Regex YEAR_REGEX;

    public static final Regex TITLE_NOISE_REGEX;

    public static final Regex TITLE_EXTRA_REGEX;

    public static final Regex SEGMENT_FILTER_REGEX;

    public static final Regex TITLE_CLEAN_REGEX;

    public static final Regex TITLE_GROUP_REGEX;

    public static final Regex DATE_REGEX;

    static {
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+").getClass();
        CLEAN_REGEX = new Regex("");
        SPACING_REGEX = new Regex("");
        YEAR_SUFFIX_REGEX = new Regex("");
        YEAR_REGEX = new Regex("");
        TITLE_NOISE_REGEX = new Regex("");
        TITLE_EXTRA_REGEX = new Regex("");
        SEGMENT_FILTER_REGEX = new Regex("");
        TITLE_CLEAN_REGEX = new Regex("");
        TITLE_GROUP_REGEX = new Regex("");
        DATE_REGEX = new Regex("");
    }

    public static final String cleanWhitespace(String input) {
        input.getClass();
        String groupReplacer = TextNormalizer.CLEAN_REGEX.replace(input, "");
        String groupReplacer2 = TextNormalizer.SPACING_REGEX.replace(groupReplacer, " ");
        Pattern compile = Pattern.compile("");
        compile.getClass();
        String replace = compile.matcher(groupReplacer2).replaceAll(" ");
        replace.getClass();
        return StringUtils.trim(replace).toString();
    }

    public static final String normalizeTitle(String input) {
        boolean z;
        input.getClass();
        String title = Normalizer.normalize(input, Normalizer.Form.NFKC);
        Pattern compile = Pattern.compile("");
        compile.getClass();
        String replace = compile.matcher(title).replaceAll(" ");
        replace.getClass();
        String obj = StringUtils.trim(replace).toString();
        String result = obj;
        if (StringsKt.contains(obj, '|', false)) {
            Iterable parts = StringsKt.split(obj, new char[]{}, false, 0);
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(parts, 10));
            for (Object part : parts) {
                arrayList.add(StringUtils.trim((String) part).toString());
            }
            String str = (String) ListOps.head(arrayList);
            if (str.length() >= 4) {
                int length = str.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        z = false;
                        break;
                    }
                    if (Character.isLetter(str.charAt(i))) {
                        z = true;
                        break;
                    }
                    i++;
                }
                if (z) {
                    // keep the first segment and drop short segments matched by the filter
                    Iterable rest = CollectionsKt.drop(arrayList, 1);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : rest) {
                        String segment = (String) next;
                        if (segment.length() > 0 && StringsKt.split(segment, new char[]{}, false, 0).size() <= 4 && TextNormalizer.SEGMENT_FILTER_REGEX.toPattern().matcher(segment).find()) {
                            continue;
                        }
                        arrayList2.add(next);
                    }
                    if (arrayList2.size() != arrayList.size() - 1) {
                        result = CollectionsKt.joinToString(CollectionsKt.plus(CollectionsKt.listOf(str), arrayList2), " | ", "", "", -1, "...", null);
                    }
                }
            }
        }
        String groupReplacer = TextNormalizer.TITLE_CLEAN_REGEX.replace(result, "");
        String groupReplacer2 = TextNormalizer.TITLE_GROUP_REGEX.replace(groupReplacer, "$1");
        Pattern compile2 = Pattern.compile("");
        compile2.getClass();
        String replace2 = compile2.matcher(groupReplacer2).replaceAll(" ");
        replace2.getClass();
        String obj2 = StringUtils.trim(replace2).toString();
        String groupReplacer3 = TextNormalizer.TITLE_NOISE_REGEX.replace(obj2, "");
        String obj3 = StringUtils.trim(TextNormalizer.TITLE_EXTRA_REGEX.replace(groupReplacer3, "")).toString();
        return StringUtils.isBlank(obj3) ? (StringUtils.isBlank(obj) ? StringUtils.trim(input).toString() : obj) : obj3;
    }

    // Lowercases, drops combining marks that follow Latin letters and joins letter/digit runs with single spaces.
    public static final String toSearchKey(String str) {
        str.getClass();
        String lowerCase = Normalizer.normalize(str, Normalizer.Form.NFKD).toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        StringBuilder sb = new StringBuilder(lowerCase.length());
        int length = lowerCase.length();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            char charAt = lowerCase.charAt(i3);
            CharCategory.Companion companion = CharCategory.Companion;
            int type = Character.getType(charAt);
            companion.getClass();
            kotlin.enums.EnumEntries entries = CharCategory.getEntries();
            CharCategory category;
            if (type >= 0 && type < 17) {
                category = (CharCategory) entries.get(type);
            } else {
                if (18 > type || type >= 31) {
                    throw new IllegalArgumentException("Category #" + type + " is not defined.");
                }
                category = (CharCategory) entries.get(type - 1);
            }
            int ordinal = category.ordinal();
            if (ordinal != 6 && ordinal != 7 && ordinal != 8) {
                i2 = charAt <= '\u024f' ? 1 : 0;
                sb.append(charAt);
            } else if (i2 == 0) {
                sb.append(charAt);
            }
        }
        String normalized = Normalizer.normalize(sb.toString(), Normalizer.Form.NFC);
        StringBuilder sb2 = new StringBuilder(normalized.length());
        int length2 = normalized.length();
        for (int i4 = 0; i4 < length2; i4++) {
            char charAt2 = normalized.charAt(i4);
            if (Character.isLetterOrDigit(charAt2)) {
                if (i != 0 && sb2.length() > 0) {
                    sb2.append(' ');
                }
                sb2.append(charAt2);
                i = 0;
            } else {
                i = 1;
            }
        }
        return sb2.toString();
    }

    public static final String nullIfBlank(String str) {
        if (str != null && !StringUtils.isBlank(str)) {
            return str;
        }
        return null;
    }

    public static final Pair parseDateSuffix(String str) {
        str.getClass();
        MatchResult match = TextNormalizer.DATE_REGEX.find(str, 0);
        if (match == null) {
            return new Pair(StringsKt.trim((CharSequence) str).toString(), null);
        }
        MatchGroup dateGroup = match.getGroups().get(1);
        String dateText = dateGroup != null ? dateGroup.getValue() : null;
        dateText.getClass();
        String replace = dateText.replace('T', ' ');
        replace.getClass();
        Object parsed;
        try {
            String isoText = replace.replace(' ', 'T');
            isoText.getClass();
            // The local date-time is read in the device's time zone, as epoch milliseconds.
            Instant instant = java.time.LocalDateTime.parse(isoText).atZone(java.time.ZoneId.systemDefault()).toInstant();
            instant.getClass();
            parsed = instant.toEpochMilli();
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }
        Long l = (Long) (parsed instanceof Result.Failure ? null : parsed);
        if (l != null) {
            String dateString = StringUtils.trim(StringUtils.trimChars(StringUtils.trim(StringUtils.removeRange(str, match.getRange()).toString()).toString(), '-', '|', ',')).toString();
            return dateString.length() == 0 ? new Pair(StringsKt.trim((CharSequence) str).toString(), l) : new Pair(dateString, l);
        }
        return new Pair(StringsKt.trim((CharSequence) str).toString(), null);
    }

    public static final Pair parseYearSuffix(String str) {
        MatchResult a2 = TextNormalizer.YEAR_SUFFIX_REGEX.find(str, 0);
        if (a2 != null) {
            String dateString = StringsKt.trim((CharSequence) StringsKt.trim(StringsKt.trim((CharSequence) StringsKt.removeRange((CharSequence) str, a2.getRange()).toString()).toString(), '-', '.', ',')).toString();
            if (dateString.length() > 0) {
                return new Pair(dateString, StringsKt.toIntOrNull(a2.getGroupValues().get(1)));
            }
        }
        MatchResult a3 = TextNormalizer.YEAR_REGEX.find(str, 0);
        if (a3 == null) {
            return new Pair(StringsKt.trim((CharSequence) str).toString(), null);
        }
        Integer f0 = StringsKt.toIntOrNull(a3.getGroupValues().get(1));
        if (f0 != null) {
            int intValue = f0.intValue();
            // Today's date in the device's time zone.
            LocalDate date = LocalDate.now();
            int year = Objects.requireNonNull(date).getYear();
            if (1900 <= intValue && intValue <= year + 1) {
                String dateString2 = StringUtils.trim(StringUtils.trimChars(StringUtils.trim(StringUtils.removeRange(str, a3.getRange()).toString()).toString(), '-', '.', ',')).toString();
                return dateString2.length() == 0 ? new Pair(StringsKt.trim((CharSequence) str).toString(), null) : new Pair(dateString2, f0);
            }
            return new Pair(StringsKt.trim((CharSequence) str).toString(), null);
        }
        return new Pair(StringsKt.trim((CharSequence) str).toString(), null);
    }
}
