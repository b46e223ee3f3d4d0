package unnamed

import java.util.Locale

/** The two-letter ISO 3166 country codes the platform knows. */
object IsoCountries {
    @JvmField
    val codes: Set<String> = Locale.getISOCountries().toSet()
}
