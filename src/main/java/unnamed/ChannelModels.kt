package unnamed

import tv.solvirio.core.database.entity.ChannelEntity

/**
 * The channel model of a stored channel row, under the name the import gave it. No start time is
 * read from the name, so eventStartAt stays null.
 */
fun ChannelEntity.toChannel(isFavorite: Boolean): Channel2 = Channel2(
    id, sourceId, streamId, name, number, logoUrl, categoryId, groupTitle,
    country, epgChannelId, url, archiveDays, isAdult, isFavorite, sortOrder, addedAt, null,
    variantKey, variantRank, eventKey,
)
