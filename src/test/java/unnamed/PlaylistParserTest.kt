/*
 * Feeds one hand-written M3U to PlaylistParser.parsePlaylist. The parser sends each finished entry
 * through ParseCallback into a channel and returns the header's guide URLs, the playlist name and
 * the entry count. The test drains the channel and checks both the entries and the result.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The plain Application: the parser needs no app graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistParserTest {

    @Test
    fun parsesAnM3uIntoEntriesAndGuideUrls() {
        // The text covers a leading byte-order mark and a guide URL given in two header
        // attributes. It also has an unreadable catchup-days beside a timeshift, options on
        // #EXTVLCOPT and #KODIPROP lines, a URL with no #EXTINF before it, and a trailing #EXTINF
        // with no URL.
        val text = """
            |${'\uFEFF'}#EXTM3U url-tvg="http://127.0.0.1/a.xml, http://127.0.0.1/b.xml" x-tvg-url="http://127.0.0.1/a.xml"
            |#PLAYLIST:Sample
            |#EXTINF:-1 tvg-id="news.uk" tvg-name="News, One" tvg-logo="http://127.0.0.1/n.png" tvg-chno="7" catchup-days="x" timeshift="3",News One HD
            |#EXTVLCOPT:http-user-agent="Agent/1.0"
            |#EXTVLCOPT:http-referrer=http://127.0.0.1/
            |http://127.0.0.1/live/1.ts
            |http://127.0.0.1/orphan.ts
            |#EXTINF:120,Film (2019)
            |#EXTGRP:Movies
            |#KODIPROP:inputstream.adaptive.license_type=com.widevine.alpha
            |#KODIPROP:license_key=http://127.0.0.1/licence
            |#KODIPROP:stream_headers=User-Agent=Kodi&Referer=http://127.0.0.1/ref
            |http://127.0.0.1/movie/u/p/9.mp4
            |#EXTINF:-1 tvg-name="Fallback"
        """.trimMargin()
        val channel = Channel<Any?>(Channel.UNLIMITED)

        val result = PlaylistParser.parsePlaylist(Buffer().writeUtf8(text), ParseCallback(channel))
        // Closing the channel first lets the drain below stop at the end: tryReceive then fails,
        // and getOrNull gives the null that ends generateSequence.
        channel.close()
        val entries = generateSequence { channel.tryReceive().getOrNull() as M3uEntry? }.toList()

        // The result holds two guide URLs, not three: a.xml, named again by x-tvg-url, is kept
        // once.
        assertEquals(listOf("http://127.0.0.1/a.xml", "http://127.0.0.1/b.xml"), result.entries)
        assertEquals("Sample", result.name)
        // The count is 2 because neither the orphan URL nor the trailing entry without a URL
        // counts.
        assertEquals(2, result.count)
        assertEquals(2, entries.size)

        val live = entries[0]
        assertEquals("News One HD", live.name)
        assertEquals("http://127.0.0.1/live/1.ts", live.url)
        assertEquals(-1, live.durationSeconds)
        assertEquals("news.uk", live.tvgId)
        // The comma inside the quoted tvg-name does not split off the display name.
        assertEquals("News, One", live.tvgName)
        assertEquals(7, live.channelNumber)
        assertEquals(3, live.catchupDays)
        assertEquals("Agent/1.0", live.userAgent)
        assertEquals("http://127.0.0.1/", live.referer)
        assertNull(live.groupTitle)

        val film = entries[1]
        assertEquals("Film (2019)", film.name)
        assertEquals(120, film.durationSeconds)
        assertEquals("Movies", film.groupTitle)
        assertEquals("Kodi", film.userAgent)
        assertEquals("http://127.0.0.1/ref", film.referer)
        assertEquals("http://127.0.0.1/licence", film.licenseKey)
    }
}
