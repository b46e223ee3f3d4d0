/*
 * Collects the attributes, position and base URL of one M3U entry, plus header overrides, and
 * turns them into an M3uEntry once the stream URL is known. parseHeaders can run before toChannel
 * to fill in referrer and user agent. toChannel then resolves each field from the attribute map
 * with fallbacks, and blank values turn into null.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class M3uChannelBuilder {
    public final HashMap attributes;
    public String cookies;
    public final int index;
    public String origin;
    public String referrer;
    public final String baseUrl;
    public String userAgent;

    public M3uChannelBuilder(String str, int i, HashMap hashMap) {
        this.baseUrl = str;
        this.index = i;
        this.attributes = hashMap;
        this.userAgent = null;
        this.referrer = null;
        this.origin = null;
        this.cookies = null;
    }

    /**
     * Splits the header string on '&'; each part's key is trimmed and lowercased, and its value is
     * the trimmed text after the first '='. For "User-Agent=Foo & referer=bar" userAgent becomes
     * Foo and referrer bar. Parts with no '=' or an empty value are skipped, unknown keys are
     * ignored, a later duplicate overwrites an earlier one, and a null string throws.
     */
    public final void parseHeaders(String str) {
        str.getClass();
        for (String str2 : (List<String>) StringsKt.split(str, new char[]{'&'}, false, 0)) {
            String string = StringUtils.trim(StringUtils.substringBefore(str2, '=')).toString();
            Locale locale = Locale.ROOT;
            String lowerCase = string.toLowerCase(locale);
            lowerCase.getClass();
            String string2 = StringUtils.trim(StringUtils.substringAfter('=', str2, "")).toString();
            if (string2.length() != 0) {
                switch (lowerCase) {
                    case "referer":
                    case "referrer":
                        this.referrer = string2;
                        break;
                    case "user-agent":
                        this.userAgent = string2;
                        break;
                }
            }
        }
    }

    /**
     * Returns null for a blank stream URL; str2 is the group used when there is no group-title
     * attribute.
     */
    public final M3uEntry toChannel(String str, String str2) {
        String string;
        int catchupDays;
        boolean blank = StringUtils.isBlank(str);
        String fallbackAgent = null;
        if (blank) {
            return null;
        }
        HashMap map = this.attributes;
        String str3 = (String) map.get("catchup-days");
        Integer days;
        // Catch-up days come from catchup-days, then timeshift, then tvg-rec, else 0; a key that
        // is missing or not an integer falls through, so catchup-days=x with timeshift=3 gives 3.
        if (str3 == null || (days = StringMatcher.toIntOrNull(str3)) == null) {
            String str4 = (String) map.get("timeshift");
            Integer timeshift = str4 != null ? StringMatcher.toIntOrNull(str4) : null;
            if (timeshift != null) {
                catchupDays = timeshift;
            } else {
                String str5 = (String) map.get("tvg-rec");
                Integer recordDays = str5 != null ? StringMatcher.toIntOrNull(str5) : null;
                if (recordDays == null) {
                    catchupDays = 0;
                } else {
                    catchupDays = recordDays;
                }
            }
        } else {
            catchupDays = days;
        }
        String str6 = (String) map.get("tvg-id");
        if (str6 != null && !StringUtils.isBlank(str6)) {
            string = str6;
        } else {
            string = null;
        }
        String str7 = (String) map.get("tvg-name");
        String str8 = (str7 == null || StringUtils.isBlank(str7)) ? null : str7;
        // tvg-logo wins over logo whenever it is present, even if blank, in which case the logo
        // ends up null.
        String str9 = (String) map.get("tvg-logo");
        if (str9 == null) {
            str9 = (String) map.get("logo");
        }
        String str10 = (str9 == null || StringUtils.isBlank(str9)) ? null : str9;
        String str11 = (String) map.get("group-title");
        if (str11 == null) {
            str11 = str2;
        }
        String str12 = (str11 == null || StringUtils.isBlank(str11)) ? null : str11;
        // The first present key of tvg-chno, channel-number and tvg-num is parsed; a non-numeric
        // value gives null rather than falling back to the next key.
        String str13 = (String) map.get("tvg-chno");
        if (str13 == null) {
            str13 = (String) map.get("channel-number");
            if (str13 == null) {
                str13 = (String) map.get("tvg-num");
            }
        }
        Integer channelNumber = str13 != null ? StringMatcher.toIntOrNull(str13) : null;
        String str14 = (String) map.get("tvg-language");
        String str15 = (str14 == null || StringUtils.isBlank(str14)) ? null : str14;
        String str16 = (String) map.get("tvg-country");
        String str17 = (str16 == null || StringUtils.isBlank(str16)) ? null : str16;
        String str18 = (String) map.get("catchup");
        if (str18 == null) {
            str18 = (String) map.get("catchup-type");
        }
        String str19 = (str18 == null || StringUtils.isBlank(str18)) ? null : str18;
        String str20 = (String) map.get("catchup-source");
        String str21 = (str20 == null || StringUtils.isBlank(str20)) ? null : str20;
        // A user agent set by parseHeaders overrides the user-agent attribute; a missing or blank
        // attribute leaves it null.
        String str22 = this.userAgent;
        if (str22 == null) {
            String agentAttribute = (String) map.get("user-agent");
            str22 = agentAttribute != null && !StringUtils.isBlank(agentAttribute) ? agentAttribute : fallbackAgent;
        }
        return new M3uEntry(this.baseUrl, str, this.index, string, str8, str10, str12, channelNumber, str15, str17, str19, catchupDays, str21, str22, this.referrer, this.origin, this.cookies, map);
    }
}
