package unnamed;

import j$.time.Instant;
import j$.time.LocalDate;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlinx.datetime.LocalDateTime$Companion;
import kotlinx.datetime.TimeZone$Companion;
import kotlin.Result;

public abstract class TextNormalizer {

    public static final NameMatchers CLEAN_REGEX;

    public static final NameMatchers SPACING_REGEX;

    public static final NameMatchers YEAR_SUFFIX_REGEX;

    public static final NameMatchers YEAR_REGEX;

    public static final NameMatchers TITLE_NOISE_REGEX;

    public static final NameMatchers TITLE_EXTRA_REGEX;

    public static final NameMatchers SEGMENT_FILTER_REGEX;

    public static final NameMatchers TITLE_CLEAN_REGEX;

    public static final NameMatchers TITLE_GROUP_REGEX;

    public static final NameMatchers DATE_REGEX;

    static {
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+").getClass();
        CLEAN_REGEX = new NameMatchers("");
        SPACING_REGEX = new NameMatchers("", 0);
        YEAR_SUFFIX_REGEX = new NameMatchers("");
        YEAR_REGEX = new NameMatchers("");
        TITLE_NOISE_REGEX = new NameMatchers("");
        TITLE_EXTRA_REGEX = new NameMatchers("");
        SEGMENT_FILTER_REGEX = new NameMatchers("");
        TITLE_CLEAN_REGEX = new NameMatchers("");
        TITLE_GROUP_REGEX = new NameMatchers("");
        DATE_REGEX = new NameMatchers("");
    }

    public static final String cleanWhitespace(String input) {
        input.getClass();
        String groupReplacer = TextNormalizer.CLEAN_REGEX.replace("", input);
        String groupReplacer2 = TextNormalizer.SPACING_REGEX.replace(" ", groupReplacer);
        Pattern compile = Pattern.compile("");
        compile.getClass();
        String replace = compile.matcher(groupReplacer2).replaceAll(" ");
        replace.getClass();
        return StringUtils.trim(replace).toString();
    }

    public static final String normalizeTitle(String input) {
        boolean z;
        input.getClass();
        String title = SelectionUtils.normalize(input, NormalizationForm.NFKC);
        Pattern compile = Pattern.compile("");
        compile.getClass();
        String replace = compile.matcher(title).replaceAll(" ");
        replace.getClass();
        String obj = StringUtils.trim(replace).toString();
        String result = obj;
        if (StringUtils.contains(obj, '|')) {
            Iterable parts = StringUtils.split(obj, new char[]{});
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
                    Iterable rest = ListOps.tail(arrayList);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : rest) {
                        String segment = (String) next;
                        if (segment.length() > 0 && StringUtils.split(segment, new char[]{}).size() <= 4 && TextNormalizer.SEGMENT_FILTER_REGEX.pattern.matcher(segment).find()) {
                            continue;
                        }
                        arrayList2.add(next);
                    }
                    if (arrayList2.size() != arrayList.size() - 1) {
                        result = ListOps.joinToString(ListOps.prepend(str, arrayList2), " | ", null, null, null, 62);
                    }
                }
            }
        }
        String groupReplacer = TextNormalizer.TITLE_CLEAN_REGEX.replace("", result);
        String groupReplacer2 = TextNormalizer.TITLE_GROUP_REGEX.replace("$1", groupReplacer);
        Pattern compile2 = Pattern.compile("");
        compile2.getClass();
        String replace2 = compile2.matcher(groupReplacer2).replaceAll(" ");
        replace2.getClass();
        String obj2 = StringUtils.trim(replace2).toString();
        String groupReplacer3 = TextNormalizer.TITLE_NOISE_REGEX.replace("", obj2);
        String obj3 = StringUtils.trim(TextNormalizer.TITLE_EXTRA_REGEX.replace("", groupReplacer3)).toString();
        return StringUtils.isBlank(obj3) ? (StringUtils.isBlank(obj) ? StringUtils.trim(input).toString() : obj) : obj3;
    }

    // Lowercases, drops combining marks that follow Latin letters and joins letter/digit runs with single spaces.
    public static final String toSearchKey(String str) {
        str.getClass();
        String lowerCase = SelectionUtils.normalize(str, NormalizationForm.NFKD).toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        StringBuilder sb = new StringBuilder(lowerCase.length());
        int length = lowerCase.length();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            char charAt = lowerCase.charAt(i3);
            CharacterCategoryCompanion companion = CharacterCategory.Companion;
            int type = Character.getType(charAt);
            companion.getClass();
            EntryList entries = CharacterCategory.ENTRIES;
            CharacterCategory category;
            if (type >= 0 && type < 17) {
                category = (CharacterCategory) entries.get(type);
            } else {
                if (18 > type || type >= 31) {
                    Logger2.fail(DatabaseOpsKt.concatWithInt("Category #", type, " is not defined."));
                    return null;
                }
                category = (CharacterCategory) entries.get(type - 1);
            }
            int ordinal = category.ordinal();
            if (ordinal != 6 && ordinal != 7 && ordinal != 8) {
                i2 = charAt <= '\u024f' ? 1 : 0;
                sb.append(charAt);
            } else if (i2 == 0) {
                sb.append(charAt);
            }
        }
        String normalized = SelectionUtils.normalize(sb.toString(), NormalizationForm.NFC);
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

    public static final CategoryRule parseDateSuffix(String str) {
        str.getClass();
        RegexMatchResult match = NameMatchers.find(TextNormalizer.DATE_REGEX, str);
        if (match == null) {
            return new CategoryRule(StringUtils.trim(str).toString(), null);
        }
        String dateText = (String) ((MatchGroups) match.getGroups()).get(1);
        dateText.getClass();
        String replace = dateText.replace('T', ' ');
        replace.getClass();
        Object parsed;
        try {
            LocalDateTime$Companion companion = DateTime.Companion;
            String isoText = replace.replace(' ', 'T');
            isoText.getClass();
            DateTime dateTime = LocalDateTime$Companion.a(companion, isoText);
            Zone.Companion.getClass();
            Zone zone = TimeZone$Companion.a();
            InstantConverter.Companion.getClass();
            Instant instant = dateTime.value.p(zone.zoneId).toInstant();
            instant.getClass();
            TimestampCompanion timestampCompanion = Timestamp.Companion;
            long epochSecond = instant.getEpochSecond();
            int nano = instant.getNano();
            timestampCompanion.getClass();
            parsed = TimestampCompanion.of(nano, epochSecond).toLong();
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }
        Long l = (Long) (parsed instanceof Result.Failure ? null : parsed);
        if (l != null) {
            String dateString = StringUtils.trim(StringUtils.trimChars(StringUtils.trim(StringUtils.removeRange(str, match.getRange()).toString()).toString(), '-', '|', ',')).toString();
            return dateString.length() == 0 ? new CategoryRule(StringUtils.trim(str).toString(), l) : new CategoryRule(dateString, l);
        }
        return new CategoryRule(StringUtils.trim(str).toString(), null);
    }

    public static final CategoryRule parseYearSuffix(String str) {
        RegexMatchResult a2 = NameMatchers.find(TextNormalizer.YEAR_SUFFIX_REGEX, str);
        if (a2 != null) {
            String dateString = StringUtils.trim(StringUtils.trimChars(StringUtils.trim(StringUtils.removeRange(str, a2.getRange()).toString()).toString(), '-', '.', ',')).toString();
            if (dateString.length() > 0) {
                return new CategoryRule(dateString, StringMatcher.toIntOrNull((String) ((MatchGroups) a2.getGroups()).get(1)));
            }
        }
        RegexMatchResult a3 = NameMatchers.find(TextNormalizer.YEAR_REGEX, str);
        if (a3 == null) {
            return new CategoryRule(StringUtils.trim(str).toString(), null);
        }
        Integer f0 = StringMatcher.toIntOrNull((String) ((MatchGroups) a3.getGroups()).get(1));
        if (f0 != null) {
            int intValue = f0.intValue();
            Zone.Companion.getClass();
            Zone zone = TimeZone$Companion.a();
            DateTime now = AnimationRunner.toDateTime(WallClock.INSTANCE.now(), zone);
            LocalDate date = now.value.f();
            new CalendarDate(Objects.requireNonNull(date));
            int year = date.getYear();
            if (1900 <= intValue && intValue <= year + 1) {
                String dateString2 = StringUtils.trim(StringUtils.trimChars(StringUtils.trim(StringUtils.removeRange(str, a3.getRange()).toString()).toString(), '-', '.', ',')).toString();
                return dateString2.length() == 0 ? new CategoryRule(StringUtils.trim(str).toString(), null) : new CategoryRule(dateString2, f0);
            }
            return new CategoryRule(StringUtils.trim(str).toString(), null);
        }
        return new CategoryRule(StringUtils.trim(str).toString(), null);
    }
}
