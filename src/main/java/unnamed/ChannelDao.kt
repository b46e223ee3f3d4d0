package unnamed

import androidx.room.RoomDatabase
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import kotlinx.coroutines.flow.Flow

/** The catalog DAO (SolviRioDatabase.catalogDao): live channels and their categories. */
interface ChannelDao {
    suspend fun upsertChannels(channels: List<ChannelEntity>)

    suspend fun upsertCategories(categories: List<CategoryEntity>)

    suspend fun findChannel(id: String): ChannelEntity?

    /** [findChannel] under the name some callers use: the channel whose id is [key]. */
    suspend fun findByKey(key: String): ChannelEntity? = findChannel(key)

    /** The categories of one kind (live channels unless told), in their list order. */
    suspend fun getCategories(kind: String = "LIVE"): List<CategoryEntity>

    /** The categories of one kind, in their list order; emits again when categories change. */
    fun observeByMode(kind: String): Flow<List<CategoryEntity>>

    /** [observeByMode] under the name some callers use. */
    fun observeChannels(kind: String): Flow<List<CategoryEntity>> = observeByMode(kind)

    /*
     * The channel list queries below share one filter: adult channels pass when [adultAllowed],
     * junk when [showJunk], and every country when [noCountries]; otherwise only channels whose
     * country is in [countries], plus those without one when [includeNoCountry]. [limit] caps the
     * rows (a negative limit means none). All emit again when channels change.
     */

    /** Channels in list order. */
    fun queryPlain(adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int): Flow<List<ChannelEntity>>

    /** One page of channels in list order: [limit] rows from [offset] (the channel loader's pages). */
    suspend fun filterChannels(adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int, offset: Int): List<ChannelEntity>

    /** One page of one category's channels in list order: [limit] rows from [offset]. */
    suspend fun filterChannelsByCategory(categoryId: String, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int, offset: Int): List<ChannelEntity>

    /** Channels of one category in list order. */
    fun queryByCategory(categoryId: String, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int): Flow<List<ChannelEntity>>

    /**
     * One row per group in list order, with the group's size: channels sharing an eventKey form a
     * group when [eventGrouping], else channels sharing a variantKey when [variantCollapse]; the
     * member with the highest variantRank stands for its group. Other channels are groups of one.
     */
    fun queryGrouped(adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, variantCollapse: Boolean, eventGrouping: Boolean, limit: Int): Flow<List<ChannelWithBadge>>

    /** [queryGrouped] within one category. */
    fun queryGroupedByCategory(categoryId: String, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, variantCollapse: Boolean, eventGrouping: Boolean, limit: Int): Flow<List<ChannelWithBadge>>

    suspend fun getBySource(sourceId: Long): List<ChannelEntity>

    /** Up to 200 channels of every source in row order, skipping the first [offset]. */
    suspend fun page(offset: Int): List<ChannelEntity>

    /** Up to [limit] channels whose id sorts after [afterId], in id order (keyset paging). */
    suspend fun loadChannelsAfter(afterId: String, limit: Int): List<ChannelEntity>

    /** Every non-blank EPG id the channels of all sources carry, once each. */
    suspend fun epgChannelIds(): List<String>

    /** One page of every channel in id order, with its group title and stored country. */
    suspend fun channelsForCountryBackfill(limit: Int, offset: Int): List<CountryCandidate>

    suspend fun setChannelCountry(id: String, country: String)

    suspend fun countBySource(sourceId: Long): Int

    suspend fun countChannels(sourceId: Long): Int = countBySource(sourceId)

    suspend fun deleteBySource(sourceId: Long)

    suspend fun getFavoriteChannels(profileId: Long): List<ChannelEntity>

    /**
     * The failover candidates of a channel: the other non-junk channels of enabled sources that share
     * [variantKey], all but [excludeId], best variant first; adult channels are left out when
     * [hideAdult].
     */
    suspend fun findEnabledVariants(variantKey: String, excludeId: String, hideAdult: Boolean): List<ChannelEntity>

    /** [findEnabledVariants] as channel models, under the name FailoverRouter uses. */
    suspend fun getEnabledSiblings(variantKey: String, excludeId: String, hideAdult: Boolean): List<Channel2> =
        findEnabledVariants(variantKey, excludeId, hideAdult).map { it.toChannel(false) }

    /*
     * Import runs (M3U, Xtream, Stalker) stamp every row they write with the run's id (its start
     * time, kept in syncedAt); rows of a source that the run did not stamp are stale.
     */

    /**
     * Upserts [channels] stamped with [runId] and returns the ids of the rows that are new or whose
     * content changed; unchanged rows only take the new stamp and keep when they were first added.
     */
    suspend fun upsertChannels(channels: List<ChannelEntity>, runId: Long): List<String>

    /** [upsertChannels] under the name countUpdater calls, for a batch of channel rows. */
    suspend fun insertChannels(channels: List<Any?>, runId: Long): List<String> = upsertChannels(channels.map { it as ChannelEntity }, runId)

    /** Deletes the channels of [sourceId] not stamped by [runId]; returns how many went. */
    suspend fun deleteStaleChannels(sourceId: Long, runId: Long): Int

    /** Deletes the categories of [sourceId] not stamped by [runId]; returns how many went. */
    suspend fun deleteStaleCategories(sourceId: Long, runId: Long): Int

    /** Deletes the categories of one [kind] of [sourceId] not stamped by [runId]. */
    suspend fun deleteStaleCategories(kind: String, sourceId: Long, runId: Long): Int

    /** Deletes the item_genres links whose movie or series no longer exists; returns how many went. */
    suspend fun removeOrphans(): Int
}

/** The database the count steps (ChannelCountSuspendLambda) query: ChannelDaoImpl's field, which Java reads too. */
val ChannelDao.database: RoomDatabase get() = (this as ChannelDaoImpl).database
