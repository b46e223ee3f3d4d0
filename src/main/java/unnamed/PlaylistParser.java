/*
 * Reads an M3U-style playlist line by line from an okio source. Each #EXTINF entry is paired with
 * the URL line after it, and the resulting channel is sent to the callback's channel. It returns
 * the EPG URLs, the #PLAYLIST name and the count of entries sent. parsePlaylist keeps a pending
 * builder and group across lines: #EXTINF starts them, #EXTGRP, #EXTVLCOPT and #KODIPROP add to
 * them, and the next non-# line consumes them. parseExtInfo splits an #EXTINF line and hands its
 * key=value part to parseAttributes, which the #EXTM3U header also uses.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.SendChannel;
import okio.BufferedSource;

public final class PlaylistParser {

    private static final PlaylistCompanion Companion = new PlaylistCompanion();

    /**
     * Each read or handling error closes the source with that throwable and rethrows it unchanged,
     * while a normal end closes it with null. The call blocks while the consumer's channel cannot
     * accept more entries.
     */
    public static PlaylistResult parsePlaylist(BufferedSource inputStreamSource, ParseCallback callback) throws EOFException {
        String line;
        try {
            line = AppLogger.readLine(inputStreamSource);
        } catch (Throwable t) {
            CoroutineUtils.closeFinally(inputStreamSource, t);
            throw sneakyThrow(t);
        }
        List urlSet = CollectionsKt.emptyList();
        // Only the very first line has a leading byte order mark removed.
        boolean isFirst = true;
        int count = 0;
        // Pending entry from the last #EXTINF. While it is null, option tags and URL lines have
        // nothing to attach to.
        M3uChannelBuilder entry = null;
        // Set only by #PLAYLIST, where the last one wins, and returned as the playlist name.
        String cachedChannelName = null;
        // Group from #EXTGRP for the pending entry. It is cleared by each #EXTINF and after each
        // URL line, so an #EXTGRP placed before its #EXTINF is lost.
        String cachedGroupName = null;
        while (line != null) {
            try {
                if (isFirst) {
                    line = StringUtils.removePrefix(line, "\uFEFF");
                    isFirst = false;
                }
                String trimmed = StringUtils.trim(line).toString();
                // Blank lines are skipped without touching any pending state.
                if (trimmed.length() != 0) {
                    if (StringMatcher.startsWith(trimmed, "#EXTM3U", false)) {
                        // header line: capture url-tvg / x-tvg-url / tvg-url into epgUrls, dedup, non-empty
                        HashMap resultMap = parseAttributes(trimmed);
                        // parseAttributes lowercases keys, so these header attributes match in any
                        // letter case. For example, url-tvg="a.xml, b.xml" with tvg-url="a.xml"
                        // yields a.xml and b.xml once each.
                        List urlList = ArraysKt.filterNotNull(new String[]{(String) resultMap.get("url-tvg"),
                                (String) resultMap.get("x-tvg-url"), (String) resultMap.get("tvg-url")});
                        ArrayList splitUrls = new ArrayList<>();
                        for (Object rawUrls : urlList) {
                            CollectionsKt.addAll(splitUrls, StringsKt.split((String) rawUrls, new char[]{','}, false, 0));
                        }
                        ArrayList trimmedUrls = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(splitUrls, 10));
                        for (Object rawUrl : splitUrls) {
                            trimmedUrls.add(StringUtils.trim((String) rawUrl).toString());
                        }
                        ArrayList trimmedEpgUrls = new ArrayList<>();
                        for (Object obj : trimmedUrls) {
                            if (((String) obj).length() > 0) {
                                trimmedEpgUrls.add(obj);
                            }
                        }
                        // A later #EXTM3U line replaces the whole list rather than adding to it.
                        urlSet = ListOps.toList(ListOps.distinct(trimmedEpgUrls));
                    } else if (StringMatcher.startsWith(trimmed, "#PLAYLIST:", false)) {
                        String str = StringUtils.trim(StringUtils.removePrefix(trimmed, "#PLAYLIST:")).toString();
                        cachedChannelName = str.length() == 0 ? null : str;
                    } else if (StringMatcher.startsWith(trimmed, "#EXTINF:", false)) {
                        // A new #EXTINF discards any pending entry that never received a URL.
                        entry = parseExtInfo(trimmed);
                        cachedGroupName = null;
                    } else if (StringMatcher.startsWith(trimmed, "#EXTGRP:", false)) {
                        String str = StringUtils.trim(StringUtils.removePrefix(trimmed, "#EXTGRP:")).toString();
                        cachedGroupName = str.length() == 0 ? null : str;
                    } else if (StringMatcher.startsWith(trimmed, "#EXTVLCOPT:", false)) {
                        String rawValue2 = StringUtils.trim(StringUtils.removePrefix(trimmed, "#EXTVLCOPT:")).toString();
                        // Option names are lowercased and values are stripped of surrounding
                        // quotes. Empty values are ignored, and options before any #EXTINF are
                        // dropped.
                        String lowerCase = StringUtils.trim(StringUtils.substringBefore(rawValue2, '=')).toString().toLowerCase(Locale.ROOT);
                        String trimmed2 = StringUtils.trimChar(StringUtils.trim(StringUtils.substringAfter('=', rawValue2, "")).toString(), '"');
                        if (trimmed2.length() > 0) {
                            // Each hash case confirms the name with equals; both referrer
                            // spellings set the same field.
                            switch (lowerCase.hashCode()) {
                                case -1813365528:
                                    if (lowerCase.equals("http-user-agent") && entry != null) {
                                        entry.userAgent = trimmed2;
                                        break;
                                    }
                                    break;
                                case -1636692028:
                                    if (lowerCase.equals("http-referrer") && entry != null) {
                                        entry.referrer = trimmed2;
                                        break;
                                    }
                                    break;
                                case -1438270232:
                                    if (lowerCase.equals("http-referer") && entry != null) {
                                        entry.referrer = trimmed2;
                                        break;
                                    }
                                    break;
                            }
                        }
                    } else if (StringMatcher.startsWith(trimmed, "#KODIPROP:", false)) {
                        String rawValue3 = StringUtils.trim(StringUtils.removePrefix(trimmed, "#KODIPROP:")).toString();
                        String lowerCase2 = StringUtils.trim(StringUtils.substringBefore(rawValue3, '=')).toString().toLowerCase(Locale.ROOT);
                        String stringValue = StringUtils.trim(StringUtils.substringAfter('=', rawValue3, "")).toString();
                        // The key is lowercased first. The value is trimmed but keeps any quotes,
                        // unlike #EXTVLCOPT values.
                        if (StringMatcher.equalsIgnoreCase(lowerCase2, "license_type", false)) {
                            if (entry != null) {
                                entry.origin = stringValue;
                            }
                        } else if (StringMatcher.equalsIgnoreCase(lowerCase2, "license_key", false)) {
                            if (entry != null) {
                                entry.cookies = stringValue;
                            }
                        } else if (StringMatcher.equalsIgnoreCase(lowerCase2, "stream_headers", false) && entry != null) {
                            entry.parseHeaders(stringValue);
                        }
                    } else {
                        // not a tag: treat as stream URL (skips comments)
                        boolean recognized = false;
                        // trimmed is never empty here. Any other '#' line is ignored and leaves
                        // the pending entry in place.
                        if (trimmed.length() > 0 && CharUtils.containsChar(trimmed.charAt(0), '#', false)) {
                            recognized = true;
                        }
                        if (!recognized) {
                            // A URL with no pending entry is dropped. If toChannel returns null,
                            // nothing is sent or counted.
                            M3uEntry playable = entry != null ? entry.toChannel(trimmed, cachedGroupName) : null;
                            if (playable != null) {
                                send(callback.context, playable);
                                count++;
                            }
                            // Reset even when nothing was sent, so one #EXTINF feeds at most one
                            // URL.
                            entry = null;
                            cachedGroupName = null;
                        }
                    }
                }
                line = AppLogger.readLine(inputStreamSource);
            } catch (Throwable t) {
                CoroutineUtils.closeFinally(inputStreamSource, t);
                throw sneakyThrow(t);
            }
        }
        // Reached only once readLine returns null.
        CoroutineUtils.closeFinally(inputStreamSource, null);
        String str = "[m3u] " + "parsed " + count + " entries, " + urlSet.size() + " epg url(s)";
        AppLogger.log(LogLevel.INFO, str, null);
        return new PlaylistResult(urlSet, cachedChannelName, count);
    }

    /**
     * Scans key=value pairs and lowercases each key; a later duplicate overwrites the earlier one.
     * For example, -1 tvg-id="x" group-title="News, Local" gives tvg-id as x and group-title as
     * News, Local, while the bare -1 is skipped.
     */
    public static HashMap parseAttributes(String str) {
        HashMap resultMap = new HashMap<>(8);
        int length = str.length();
        int index = 0;
        while (index < length) {
            char targetCharToFind = str.charAt(index);
            if (!CharUtils.isWhitespace(targetCharToFind) && targetCharToFind != ',') { // key starts at a non-separator
                int entryKeyStartIdx = index;
                while (entryKeyStartIdx < length) { // idx = end of key (stop at '=' or whitespace)
                    char keyChar = str.charAt(entryKeyStartIdx);
                    if (keyChar == '=' || CharUtils.isWhitespace(keyChar)) {
                        break;
                    }
                    ++entryKeyStartIdx;
                }
                if (entryKeyStartIdx < length && str.charAt(entryKeyStartIdx) == '=') {
                    String entryValueStartIdx = str.substring(index, entryKeyStartIdx).toLowerCase(Locale.ROOT);
                    int entryValueEndIdx = entryKeyStartIdx + 1;
                    // A quoted value runs to the next double quote; an unterminated quote takes
                    // the rest of the string.
                    if (entryValueEndIdx < length && str.charAt(entryValueEndIdx) == '"') {
                        int valueStart = entryValueEndIdx + 1;
                        int valueEnd = valueStart;
                        while (valueEnd < length && str.charAt(valueEnd) != '"') { // stop at closing quote or len
                            ++valueEnd;
                        }
                        if (valueStart <= length) {
                            String substring = str.substring(valueStart, Math.min(valueEnd, length));
                            resultMap.put(entryValueStartIdx, substring);
                        }
                        // Steps past the closing quote when there is one.
                        index = valueEnd < length ? valueEnd + 1 : valueEnd;
                    } else {
                        // Unquoted values end only at whitespace, so commas stay inside them:
                        // a=1,b=2 stores a as 1,b=2.
                        int unquotedEnd = entryValueEndIdx;
                        while (unquotedEnd < length && !CharUtils.isWhitespace(str.charAt(unquotedEnd))) { // end of unquoted value
                            ++unquotedEnd;
                        }
                        String substring2 = str.substring(entryValueEndIdx, unquotedEnd);
                        resultMap.put(entryValueStartIdx, substring2);
                        index = unquotedEnd;
                    }
                } else {
                    while (entryKeyStartIdx < length && !CharUtils.isWhitespace(str.charAt(entryKeyStartIdx))) { // bare token → skip to next whitespace
                        entryKeyStartIdx++;
                    }
                    index = entryKeyStartIdx;
                }
            } else {
                int idx = index + 1; // consume leading separator/whitespace
                index = idx;
            }
        }
        return resultMap;
    }

    /**
     * For example, #EXTINF:10 tvg-name="A, B",News gives meta 10 tvg-name="A, B", because the
     * quoted comma is skipped. It also gives name News and duration 10.
     */
    public static M3uChannelBuilder parseExtInfo(String str) {
        String removePrefix = StringUtils.removePrefix(str, "#EXTINF:");
        int lastIdx = removePrefix.length();
        boolean insideQuotes = false;
        int commaIdx = -1;
        int pos = 0;
        while (pos < lastIdx) {
            char checkedChar = removePrefix.charAt(pos);
            if (checkedChar == '"') {
                insideQuotes = !insideQuotes;
            }
            if (checkedChar == ',' && !insideQuotes) { // comma OUTSIDE quotes
                commaIdx = pos;
                break;
            }
            pos++;
        }
        String metaPart = commaIdx >= 0 ? removePrefix.substring(0, commaIdx) : removePrefix;
        String namePart = "";
        if (commaIdx >= 0) {
            String substring = removePrefix.substring(commaIdx + 1);
            namePart = StringUtils.trim(substring).toString();
        }
        int metaLength = metaPart.length();
        int charIdx = 0;
        String durationPart = metaPart;
        while (true) {
            if (charIdx >= metaLength) {
                break;
            }
            char extinfChar = metaPart.charAt(charIdx);
            // Duration is the leading run of '-' and digits. If the whole meta part is such a run,
            // all of it is used, and a missing or unparsable duration gives -1.
            if (extinfChar != '-' && !Character.isDigit(extinfChar)) { // leading duration token
                durationPart = metaPart.substring(0, charIdx);
                break;
            }
            charIdx++;
        }
        Integer rawDuration = StringMatcher.parseIntOrNull(durationPart);
        int duration = rawDuration != null ? rawDuration : -1;
        // Attributes come from the whole meta part; the duration token has no '=', so
        // parseAttributes skips it.
        HashMap attrs = parseAttributes(metaPart);
        // The name falls back to tvg-name and then to Unnamed.
        if (namePart.length() == 0) {
            String tvgName = (String) attrs.get("tvg-name");
            namePart = tvgName != null ? tvgName : "";
        }
        String channelName = namePart.length() == 0 ? "Unnamed" : namePart;
        return new M3uChannelBuilder(channelName, duration, attrs);
    }

    /** Hands one entry to the consumer, waiting while its buffer is full (the parse runs off the consumer's thread). */
    private static void send(SendChannel channel, Object element) throws InterruptedException {
        // runBlocking returns only after send completes, so entries reach the channel in file
        // order.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> channel.send(element, continuation));
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws. Callers write throw sneakyThrow(t) so the call reads as a throw, and the
        // original throwable, checked or not, propagates unwrapped.
        throw (T) thrown;
    }
}
