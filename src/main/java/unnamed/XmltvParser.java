/*
 * Streams an XMLTV document through an Android pull parser and turns its channel and programme
 * elements into XmltvChannel and ParsedProgramme values, keeping programmes that overlap the
 * requested time window. Programmes collect into a batch that is copied and sent to the callback's
 * SendChannel each time it reaches 2000 entries, and once more at the end. Channels are counted
 * and collected, but only programme lists are sent. The helpers share one parser through the
 * ObjectWrapper; each starts on an element's start tag and returns after reaching that element's
 * end tag.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.SendChannel;
import okio.BufferedSource;

public final class XmltvParser {
    private static final XmltvCompanion Companion = new XmltvCompanion();

    /**
     * Finds an 'S<season>E<episode>' marker with an optional space, such as 'S02E05' or 'S2 E5';
     * group 1 is the season (up to 3 digits) and group 2 the episode (up to 4).
     */
    public static final Regex episodePattern = new Regex("S(\\d{1,3})\\s?E(\\d{1,4})");

    public final void importXmltv(BufferedSource src,
                                  ParseCallback cb,
                                  long windowStart,
                                  long windowEnd) {
        try {
            SendChannel sink = cb.context;
            // Start time for the elapsed-milliseconds figure in the final log line.
            long xmltvStart = CursorUtil.nowMillis();

            ArrayList<XmltvChannel> channelBatch = new ArrayList<>(256);
            ArrayList<ParsedProgramme> programBatch = new ArrayList<>(2000);

            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(AppLogger.openReader(src), null);

            // Every helper reaches the parser through gu, so they all advance the same event
            // stream.
            final ObjectWrapper gu = new ObjectWrapper(3, parser);

            int channelCount = 0;
            int programCount = 0;
            int skippedOutOfWindow = 0;

            try {
                // The parser's first event, normally the document start, maps to OTHER, so the
                // loop just advances past it; only the four listed types get their own constants.
                XmlEventType eventType = XmlEventType.OTHER;
                switch (parser.getEventType()) {
                    case XmlPullParser.END_DOCUMENT:
                        eventType = XmlEventType.END_DOCUMENT;
                        break;
                    case XmlPullParser.START_TAG:
                        eventType = XmlEventType.START_TAG;
                        break;
                    case XmlPullParser.END_TAG:
                        eventType = XmlEventType.END_TAG;
                        break;
                    case XmlPullParser.TEXT:
                        eventType = XmlEventType.TEXT;
                        break;
                }

                while (eventType != XmlEventType.END_DOCUMENT) {
                    if (eventType == XmlEventType.START_TAG) {
                        String tagName = ((XmlPullParser) gu.value).getName();

                        if (tagName.equals("channel")) {
                            XmltvChannel channel = parseChannel(gu);
                            if (channel != null) {
                                channelBatch.add(channel);
                                channelCount++;
                            }
                        } else if (tagName.equals("programme")) {
                            ParsedProgramme programme = parseProgramme(gu);
                            // A null programme was dropped by parseProgramme for a missing
                            // channel, title or start, yet it is still counted with the
                            // out-of-window skips.
                            if (programme == null) {
                                skippedOutOfWindow++;
                            } else if (programme.endAt < windowStart || programme.startAt > windowEnd) {
                                skippedOutOfWindow++;
                            } else {
                                programBatch.add(programme);
                                programCount++;
                            }
                        }

                        // Hand a full batch of programmes to the sink and start a new one.
                        if (programBatch.size() >= 2000) {
                            // toList copies the batch, so clearing it below does not change the
                            // list already handed to the channel; send blocks until the channel
                            // accepts it.
                            CollectionUtils.takeAll(channelBatch);
                            Collection<ParsedProgramme> flushed = CollectionsKt.toList(programBatch);
                            if (!flushed.isEmpty()) {
                                send(sink, flushed);
                            }

                            channelBatch.clear();
                            programBatch.clear();
                        }
                    }

                    // After a helper returns, the parser sits on that element's end tag, so this
                    // moves past it; for any other event it simply advances.
                    eventType = gu.nextToken();
                }
            } catch (XmlParseException exception) {
                String message = "document ended unexpectedly after " + programCount + " programmes";
                AppLogger.log(LogLevel.WARN, "[xmltv] " + message, exception);
            }

            // Sends the last partial batch; an empty programme list is never sent.
            if (!channelBatch.isEmpty() || !programBatch.isEmpty()) {
                CollectionUtils.takeAll(channelBatch);
                Collection<ParsedProgramme> finalFlushed = CollectionsKt.toList(programBatch);
                if (!finalFlushed.isEmpty()) {
                    send(sink, finalFlushed);
                }
            }

            long elapsed = CursorUtil.nowMillis() - xmltvStart;
            StringBuilder sb = StringHelpers.builder("parsed ", channelCount, " channels / ", programCount, " programmes (");
            sb.append(skippedOutOfWindow);
            sb.append(" out of window) in ");
            sb.append(elapsed);
            sb.append("ms");
            AppLogger.log(LogLevel.INFO, "[xmltv] " + sb.toString(), null);
        } catch (Throwable throwable) {
            // Rethrows any failure, checked or not, as it is, without wrapping it or declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads one channel element, starting on its start tag. depth counts open elements from 1 for
     * the channel itself, so nested unknown elements are walked through and the loop ends on the
     * channel's own end tag. Display names are kept in order; only the first icon src is used, and
     * a blank one becomes null. Returns null when the id is missing or blank after trimming, or
     * when the document ends first.
     */
    public static XmltvChannel parseChannel(ObjectWrapper gu) throws IOException, XmlPullParserException, XmlParseException {
        XmlPullParser i = (XmlPullParser) gu.value;
        String id = i.getAttributeValue(null, "id");
        if (id != null) {
            id = StringUtilsKt.trim(id).toString();
        }
        if (id == null) {
            id = "";
        }
        ArrayList<String> displayNames = new ArrayList<>(2);
        String iconUrl = null;
        int depth = 1;

        while (depth > 0) {
            switch (gu.nextToken()) {
                case START_TAG:
                    String elem = i.getName();
                    if (elem.equals("display-name")) {
                        // readText consumes the element up to its end tag, so depth stays unchanged.
                        String dn = readText(gu);
                        // readText returns null for blank text, so empty display names are left
                        // out.
                        if (dn != null) {
                            displayNames.add(dn);
                        }
                        continue;
                    }
                    if (elem.equals("icon") && iconUrl == null) {
                        String raw = i.getAttributeValue(null, "src");
                        iconUrl = (raw != null) ? StringUtilsKt.trim(raw).toString() : null;
                    }
                    depth++;
                    break;
                case END_TAG:
                    depth--;
                    break;
                case TEXT:
                    break;
                case END_DOCUMENT:
                    return null;
                case OTHER:
                    break;
                default:
                    Unreachable.rethrowDefault();
                    return null;
            }
        }

        if (id.length() == 0) return null;
        String icon = (iconUrl != null && !StringUtilsKt.isBlank(iconUrl)) ? iconUrl : null;
        return new XmltvChannel(id, displayNames, icon);
    }

    /**
     * Reads one programme element the same way as parseChannel. For title, sub-title, desc,
     * category and value, the first occurrence wins; a repeat falls through to the depth update,
     * and its contents are skipped. value matches at any nesting depth, so the first value element
     * inside the programme is taken whatever its parent.
     */
    public static ParsedProgramme parseProgramme(ObjectWrapper gu) throws IOException, XmlPullParserException, XmlParseException {
        XmlPullParser i = (XmlPullParser) gu.value;

        String channelId = i.getAttributeValue(null, "channel");
        if (channelId != null) channelId = StringUtilsKt.trim(channelId).toString();
        if (channelId == null) channelId = "";

        // Missing or malformed start and stop attributes become 0 here and are checked after the
        // loop.
        long start = parseTimestamp(i.getAttributeValue(null, "start"));
        long stop = parseTimestamp(i.getAttributeValue(null, "stop"));

        String title = null;
        String subTitle = null;
        String desc = null;
        String iconUrl = null;
        String category = null;
        Integer season = null;
        Integer episode = null;
        String ratingValue = null;
        int depth = 1;
        boolean isNew = false;

        while (depth > 0) {
            switch (gu.nextToken()) {
                case START_TAG:
                    String elem = i.getName();
                    // Elements read with readText are consumed up to their end tag and skip the depth update.
                    switch (elem) {
                        case "sub-title":
                            if (subTitle == null) {
                                subTitle = readText(gu);
                                continue;
                            }
                            break;
                        case "episode-num": {
                            String system = i.getAttributeValue(null, "system");
                            String epText = readText(gu);
                            // The text is always consumed, but it is only parsed while no season
                            // is known, so a later episode-num can fill in a season that came out
                            // null.
                            if (epText != null && season == null) {
                                CategoryRule parsed;
                                if (NumberParser.equalsText(system, "xmltv_ns", true)) {
                                    // xmltv_ns numbering is zero-based.
                                    List<String> parts = StringsKt.split(epText, new char[]{'.'}, false, 0);

                                    // Each dot-separated field may carry a '/total' suffix, which
                                    // is cut off before parsing, and both fields gain 1. Example:
                                    // '1.4.0/1' gives season 2 and episode 5, while '.3.' gives no
                                    // season and episode 4.
                                    String s = (String) CollectionUtils.getOrNull(0, parts);
                                    Integer parsedSeason = null;

                                    if (s != null) {
                                        String s1 = StringUtilsKt.trim(StringUtilsKt.substringBefore(s, '/')).toString();
                                        if (s1 != null) {
                                            parsedSeason = NumberParser.toIntOrNull(s1);
                                        }
                                        parsedSeason = (parsedSeason != null) ? (parsedSeason + 1) : null;
                                    }

                                    String s2 = (String) CollectionUtils.getOrNull(1, parts);

                                    Integer parsedEpisode = null;
                                    if (s2 != null) {
                                        String s1 = StringUtilsKt.trim(StringUtilsKt.substringBefore(s2, '/')).toString();
                                        if (s1 != null) {
                                            parsedEpisode = NumberParser.toIntOrNull(s1);
                                        }
                                        parsedEpisode = parsedEpisode != null ? (parsedEpisode + 1) : null;
                                    }

                                    parsed = new CategoryRule(parsedSeason, parsedEpisode);
                                } else {
                                    // Any other system is searched for the S..E.. pattern, and its
                                    // numbers are taken as they are: 'Show S03E07' gives season 3
                                    // and episode 7; no match leaves both null.
                                    MatchResult match = episodePattern.find(epText, 0);
                                    Integer parsedSeason = null;

                                    String s;
                                    if (match != null && match.getGroups().get(1) != null && (s = match.getGroups().get(1).getValue()) != null) {
                                        parsedSeason = NumberParser.toIntOrNull(s);
                                    }

                                    Integer parsedEpisode = null;
                                    if (match != null && match.getGroups().get(2) != null && (s = match.getGroups().get(2).getValue()) != null) {
                                        parsedEpisode = NumberParser.toIntOrNull(s);
                                    }

                                    parsed = new CategoryRule(parsedSeason, parsedEpisode);
                                }
                                season = (Integer) parsed.first;
                                episode = (Integer) parsed.second;
                            }
                            continue;
                        }
                        case "new":
                            // The element itself is not read, so it falls through to the depth
                            // update, and its end tag closes it.
                            isNew = true;
                            break;
                        case "desc":
                            if (desc == null) {
                                desc = readText(gu);
                                continue;
                            }
                            break;
                        case "icon":
                            // Only the first icon's src is kept; the element still counts toward
                            // depth.
                            if (iconUrl == null) {
                                String raw = i.getAttributeValue(null, "src");
                                iconUrl = (raw != null) ? StringUtilsKt.trim(raw).toString() : null;
                            }
                            break;
                        case "category":
                            if (category == null) {
                                category = readText(gu);
                                continue;
                            }
                            break;
                        case "title":
                            if (title == null) {
                                title = readText(gu);
                                continue;
                            }
                            break;
                        case "value":
                            if (ratingValue == null) {
                                ratingValue = readText(gu);
                                continue;
                            }
                            break;
                    }
                    depth++;
                    break;

                case END_TAG:
                    depth--;
                    break;
                case TEXT:
                    break;
                case END_DOCUMENT:
                    return null;
                case OTHER:
                    break;
                default:
                    Unreachable.rethrowDefault();
                    return null;
            }
        }

        // Programmes without a channel, with a blank or missing title, or without a positive start
        // time are dropped. A stop that is missing or not after start becomes start plus 30
        // minutes, that is 1,800,000 ms.
        if (channelId.length() == 0) return null;
        if (title == null || StringUtilsKt.isBlank(title)) return null;
        if (start <= 0L) return null;
        if (stop <= start) {
            stop = start + 30L * 60L * 1000L;
        }

        String icon = (iconUrl != null && !StringUtilsKt.isBlank(iconUrl)) ? iconUrl : null;
        return new ParsedProgramme(channelId, title, subTitle, desc, start, stop, category, icon, season, episode, isNew, ratingValue);
    }

    /**
     * Collects text from the parser's next events until the first end tag or the end of the
     * document. It returns the text trimmed, or null when only whitespace was found. Text of
     * nested elements is included, but a nested element's end tag also stops the loop.
     */
    public static String readText(ObjectWrapper gu) throws IOException, XmlPullParserException, XmlParseException {
        XmlPullParser i = (XmlPullParser) gu.value;
        StringBuilder buf = new StringBuilder();
        while (true) {
            XmlEventType eventType = gu.nextToken();
            if (eventType == XmlEventType.END_TAG) break;

            XmlEventType e = XmlEventType.OTHER;
            // Only TEXT events add to the buffer; the raw parser type is mapped again here to tell
            // text apart from other events.
            switch (i.getEventType()) {
                case XmlPullParser.END_DOCUMENT:
                    e = XmlEventType.END_DOCUMENT;
                    break;
                case XmlPullParser.START_TAG:
                    e = XmlEventType.START_TAG;
                    break;
                case XmlPullParser.END_TAG:
                    e = XmlEventType.END_TAG;
                    break;
                case XmlPullParser.TEXT:
                    e = XmlEventType.TEXT;
                    break;
            }

            if (e == XmlEventType.TEXT) {
                String text = i.getText();
                buf.append(text);
            }
            if (e == XmlEventType.END_DOCUMENT) break;
        }

        String s = StringUtilsKt.trim(buf.toString()).toString();
        return s.length() == 0 ? null : s;
    }

    /**
     * Parses XMLTV timestamps of the form "YYYYMMDDhhmmss +hhmm" (time and offset optional)
     * into epoch milliseconds; returns 0 when the date part is missing or invalid.
     */
    public static long parseTimestamp(String s) {
        // A missing value or one shorter than 8 characters cannot hold the date part, so it yields
        // 0.
        if (s == null) return 0L;
        s = StringUtilsKt.trim(s).toString();
        if (s.length() < 8) return 0L;

        // Date digits (YYYYMMDD)
        int year = parseDigits(0, 4, s);
        // parseDigits gives -1 for a non-digit, which the range check below rejects.
        int month = parseDigits(4, 6, s);
        int day = parseDigits(6, 8, s);

        if (year <= 0 || month < 1 || month > 12 || day < 1 || day > 31) {
            return 0L;
        }

        int hour = 0;
        int minute = 0;
        int second = 0;
        int digits = 8;
        // Counts the digit run after the date, capped at 14 characters in all, so 'hh', 'hhmm' and
        // 'hhmmss' are all accepted: with 12 digits in a row, hour and minute are read and second
        // stays 0.
        while (digits < 14 && digits < s.length() && s.charAt(digits) >= '0' && s.charAt(digits) <= '9') {
            digits++;
        }
        if (digits >= 10) {
            hour = parseDigits(8, 10, s);
        }
        if (digits >= 12) {
            minute = parseDigits(10, 12, s);
        }
        if (digits >= 14) {
            second = parseDigits(12, 14, s);
        }

        // Offset sign after the date and time digits (if present), e.g. " +0200"
        int offsetMinutes = 0;
        // The first '+' or '-' anywhere in the string is taken as the offset sign.
        int plus = -1;
        for (int i = 0, len = s.length(); i < len; i++) {
            char c = s.charAt(i);
            if (c == '+' || c == '-') {
                plus = i;
                break;
            }
        }
        // The offset is applied only when the sign comes after the date and time digits and four
        // characters follow it. Otherwise the time is taken as UTC.
        if (plus >= digits && plus <= s.length() - 5) {
            char sign = s.charAt(plus);
            Integer hoursValue = NumberParser.toIntOrNull(s.substring(plus + 1, plus + 3));
            int offsetHours = hoursValue != null ? hoursValue : 0;
            Integer minsValue = NumberParser.toIntOrNull(s.substring(plus + 3, plus + 5));
            int offsetMins = minsValue != null ? minsValue : 0;
            // Example: '+0130' gives 90 minutes, which is subtracted below as 5,400,000 ms to turn
            // local time into UTC; a non-numeric hour or minute field counts as 0.
            int totalMinutes = offsetHours * 60 + offsetMins;
            offsetMinutes = (sign == '-') ? (-totalMinutes) : totalMinutes;
        }

        // Compute UTC epoch via calendar (days from epoch using proleptic Gregorian)
        long days = daysFromCivil(year, month, day);
        return (days * 86400000L
                + hour * 3600000L
                + minute * 60000L
                + second * 1000L
                - offsetMinutes * 60000L);
    }

    /**
     * Parses the characters from start up to, but not including, end as a decimal number. Returns
     * 0 when the string is too short and -1 at the first non-digit, so '20x4' gives -1.
     */
    public static final int parseDigits(int start, int end, String s) {
        if (end > s.length()) return 0;
        int result = 0;
        for (int i = start; i < end; i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') return -1;
            result = result * 10 + (c - '0');
        }
        return result;
    }

    /**
     * Counts days in 400-year eras of 146097 days, with years starting in March so the leap day
     * falls at a year's end; January and February therefore belong to the previous year. For
     * y=1970, m=1, d=1: adjusted year 1969, era 4, yoe 369, doy 306, doe 135080, and 4*146097 +
     * 135080 - 719468 = 0.
     */
    private static long daysFromCivil(int y, int m, int d) {
        // Converts (y, m, d) to days since 1970-01-01
        int adjustedY = (m <= 2 ? y - 1 : y);
        // Subtracting 399 first makes the division round down for negative years.
        int era = (adjustedY >= 0 ? adjustedY : adjustedY - 399) / 400;
        int yoe = adjustedY - era * 400;
        int doy = (153 * (m > 2 ? m - 3 : m + 9) + 2) / 5 + d - 1;
        int doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097L + doe - 719468L;
    }

    /** Hands one batch to the consumer, waiting while its buffer is full (the parse runs off the consumer's thread). */
    private static void send(SendChannel channel, Object element) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> channel.send(element, continuation));
    }

    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
