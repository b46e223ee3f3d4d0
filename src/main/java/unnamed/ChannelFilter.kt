package unnamed

/**
 * The profile's country filter (profile_countries). "??" stands for channels without a country;
 * an empty selection lets every channel through.
 */
data class ChannelFilter(@JvmField val countries: Set<String>) {
    /** The codes for the SQL `IN (...)` list, without "??": a single " " when none remain, as `IN ()` is not valid SQL. */
    fun countryCodes(): List<String> = countries.filter { it != "??" }.ifEmpty { listOf(" ") }

    /** Channels with no country pass when "??" is selected. */
    fun includeNoCountry(): Boolean = "??" in countries

    /** The selected codes, "??" included; empty when every country passes. */
    val selected: Set<String> get() = countries

    /** [countryCodes] under the name the catalogue queries use. */
    fun selectedValues(): List<String> = countryCodes()

    /** [includeNoCountry] under the name the catalogue queries use. */
    fun matchesAll(): Boolean = includeNoCountry()

    /** [countries] under the name the movie and series counts use. */
    val allowedCountries: Set<String> get() = countries

    /** [includeNoCountry] under the name the movie and series counts use. */
    fun allowsUnknownCountry(): Boolean = includeNoCountry()

    /** [countries] under the name the channel copy queries use. */
    val selectedCountries: Set<String> get() = countries

    /** [countryCodes] under the name the channel copy queries use. */
    fun countryList(): List<String> = countryCodes()

    /** [includeNoCountry] under the name the channel copy queries use. */
    fun includeUnknownCountry(): Boolean = includeNoCountry()

    /** [countries] under the name the top-movies query (MovieQueryCoroutine) reads: empty when every country passes. */
    val codes: Set<String> get() = countries

    /** [countryCodes] under the name the top-movies query uses. */
    fun codeList(): List<String> = countryCodes()

    /** [includeNoCountry] under the name ContentListQuery calls. */
    fun includesUnknown(): Boolean = includeNoCountry()

    /** [includeNoCountry] under the channel loader's name for it. */
    fun includeUnknown(): Boolean = includeNoCountry()

    companion object {
        @JvmField
        val DEFAULT = ChannelFilter(emptySet())

        /** [DEFAULT] under the name ProfileSyncCoroutine emits while no profile is stored. */
        @JvmField
        val EMPTY = DEFAULT
    }
}
