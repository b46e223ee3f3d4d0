/*
 * Carries one programme read from an XMLTV guide, set once by the constructor and never changed
 * afterwards. Every field is public and final, and the constructor takes its twelve arguments in
 * field order.
 */
package unnamed;

/**
 * One programme as read from an XMLTV guide, before it becomes a ProgrammeEntity. Times are epoch
 * milliseconds.
 */
public final class ParsedProgramme {
    public final String channelEpgId;
    public final String title;
    public final String subTitle;
    public final String description;
    public final long startAt;
    public final long endAt;
    public final String category;
    public final String iconUrl;
    /**
     * Integer rather than int, so the season and episode numbers may be null.
     */
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final boolean isNew;
    public final String rating;

    /**
     * Stores each argument as given, with no checks: it does not require endAt to follow startAt,
     * and it does not reject null strings.
     */
    public ParsedProgramme(String channelEpgId, String title, String subTitle, String description, long startAt,
            long endAt, String category, String iconUrl, Integer seasonNumber, Integer episodeNumber, boolean isNew,
            String rating) {
        this.channelEpgId = channelEpgId;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.startAt = startAt;
        this.endAt = endAt;
        this.category = category;
        this.iconUrl = iconUrl;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.isNew = isNew;
        this.rating = rating;
    }
}
