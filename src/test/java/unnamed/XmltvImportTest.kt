package unnamed

import java.time.Instant
import kotlinx.coroutines.channels.Channel
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.entity.ProgrammeEntity

// The plain Application: the guide parser needs no app graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XmltvImportTest {

    @Test
    fun importsTheProgrammesOfTheWindowAsRows() {
        val xml = """
            <?xml version="1.0" encoding="UTF-8"?>
            <tv>
              <channel id="news.uk"><display-name>News</display-name><icon src="http://127.0.0.1/n.png"/></channel>
              <programme start="20260101120000 +0100" stop="20260101130000 +0100" channel=" news.uk ">
                <title>Midday News</title><sub-title>Part 1</sub-title><desc>Headlines.</desc>
                <category>News</category><episode-num system="xmltv_ns">1.4.</episode-num><new/>
                <rating system="VCHIP"><value>PG</value></rating><icon src="http://127.0.0.1/p.png"/>
              </programme>
              <programme start="20260101130000 +0000" channel="news.uk">
                <title>Weather</title><desc>Sunny.</desc><episode-num system="onscreen">S02E05</episode-num>
              </programme>
              <programme start="20250101120000 +0000" stop="20250101130000 +0000" channel="news.uk"><title>Old</title></programme>
              <programme start="20260101140000 +0000" stop="20260101150000 +0000" channel="news.uk"><title> </title></programme>
            </tv>
        """.trimIndent()
        val batches = Channel<Any?>(Channel.UNLIMITED)

        XmltvParser().importXmltv(Buffer().writeUtf8(xml), ParseCallback(batches),
            millis("2026-01-01T00:00:00Z"), millis("2026-01-02T00:00:00Z"))
        batches.close()
        val parsed = generateSequence { batches.tryReceive().getOrNull() as Collection<*>? }.flatten().toList()
        // Descriptions are kept only up to the cutoff, here the first programme's start.
        val toRow = DatabaseQuery2(object : EpgImporter {}, millis("2026-01-01T11:00:00Z"))
        val rows = parsed.map { toRow.invoke(it) as ProgrammeEntity }

        assertEquals(2, rows.size)
        val news = rows[0]
        assertEquals("news.uk", news.channelEpgId)
        assertEquals("Midday News", news.title)
        assertEquals("Part 1", news.subTitle)
        assertEquals("Headlines.", news.description)
        assertEquals(millis("2026-01-01T11:00:00Z"), news.startAt)
        assertEquals(millis("2026-01-01T12:00:00Z"), news.endAt)
        assertEquals("News", news.category)
        assertEquals("http://127.0.0.1/p.png", news.iconUrl)
        assertEquals(2, news.seasonNumber)
        assertEquals(5, news.episodeNumber)
        assertEquals(true, news.isNew)
        assertEquals("PG", news.rating)

        val weather = rows[1]
        assertEquals("Weather", weather.title)
        assertNull(weather.description)
        // No stop: half an hour.
        assertEquals(millis("2026-01-01T13:30:00Z"), weather.endAt)
        assertEquals(2, weather.seasonNumber)
        assertEquals(5, weather.episodeNumber)
        assertEquals(false, weather.isNew)
    }

    /** A time without seconds ("202601011200 +0100"), as XMLTV allows, is read at its offset. */
    @Test
    fun aTimeWithoutSecondsIsReadAtItsOffset() {
        assertEquals(millis("2026-01-01T11:00:00Z"), XmltvParser.parseTimestamp("202601011200 +0100"))
    }

    private fun millis(instant: String) = Instant.parse(instant).toEpochMilli()
}
