/*
 * Flags text that contains any of a fixed list of adult keywords, and builds per-playlist cache
 * keys from trimmed text. Matching lowercases the input with the root locale and stops at the
 * first keyword found as a substring.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class AdultContentFilter {
    public static final List adultKeywords = CharUtils.listOf(new String[]{"xxx", "adult", "porn", "18+", "erotic", "playboy", "brazzers"});

    /**
     * Null or blank text yields null; otherwise the key joins the playlist id, ":c:" and the
     * trimmed text, so id 7 and " News " give "7:c:News".
     */
    public static final String cacheKey(PlaylistConfig playlistConfig, String str) {
        String trimmedText;
        if (str == null || (trimmedText = StringUtils.trim(str).toString()) == null) {
            return null;
        }
        String trim = trimmedText.length() > 0 ? trimmedText : null;
        if (trim == null) {
            return null;
        }
        return playlistConfig.id + ":c:" + trim;
    }

    /** {@link #containsAdultKeyword} under the name the M3U import (ContentParser) calls. */
    public static boolean isAdult(String str) {
        return containsAdultKeyword(str);
    }

    public static final boolean containsAdultKeyword(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Iterator it = adultKeywords.iterator();
        while (it.hasNext()) {
            if (StringUtils.contains(lowerCase, (String) it.next(), false)) {
                return true;
            }
        }
        return false;
    }
}
