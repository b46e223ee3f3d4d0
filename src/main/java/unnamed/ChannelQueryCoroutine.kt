package unnamed

/**
 * Channel query without variant collapsing or event grouping, limited to [categoryId] when one is given.
 */
fun ChannelRepository.plainChannelQuery(
    showJunk: Boolean,
    categoryId: String?,
    adultAllowed: Boolean,
    filter: ChannelFilter,
    limit: Int,
) =
    if (categoryId == null) {
        // An empty country list is passed as its own flag alongside the list; both branches take
        // the same filter arguments.
        channelDao.queryPlain(adultAllowed, showJunk, filter.countries.isEmpty(), filter.countryCodes(), filter.includeNoCountry(), limit)
    } else {
        channelDao.queryByCategory(categoryId, adultAllowed, showJunk, filter.countries.isEmpty(), filter.countryCodes(), filter.includeNoCountry(), limit)
    }
