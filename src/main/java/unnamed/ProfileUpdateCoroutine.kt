package unnamed

import tv.solvirio.core.database.entity.ProfileCountryEntity
import tv.solvirio.core.database.entity.ProfileLanguageEntity
import unnamed.ProfileDatabaseImpl as ProfileDaoImpl
import java.security.MessageDigest

object ProfileUpdateCoroutine {
    suspend operator fun invoke(updateRequest: ProfileRequest, profileId: Long, value: String?, mode: Int) {
        val dao = updateRequest.dao as ProfileDaoImpl
        // Mode 0 sets the pin hash, mode 1 toggles a country, and every other mode toggles a
        // language.
        when (mode) {
            0 -> {
                val entity = dao.getProfile(profileId)
                // If no profile has this id, nothing is written.
                if (entity != null) {
                    var hashedPin: String? = null
                    if (value != null) {
                        // A null or blank value stores a null hash, which clears the pin.
                        val strValue = if (StringUtils.isBlank(value)) null else value
                        if (strValue != null) {
                            // Prefix and encoding must match SyncBackoffCoroutine so that its
                            // comparison can succeed.
                            val cacheKey = "nimbus:$strValue"
                            val bytes = cacheKey.encodeToByteArray()
                            val sha256 = MessageDigest.getInstance("SHA-256")
                            val digestBytes = sha256.digest(bytes)
                            val serializer: (Byte) -> CharSequence = { "%02x".format(it) }
                            hashedPin = digestBytes.joinToString("", transform = serializer)
                        }
                    }
                    val updatedEntity = entity.copy(pinHash = hashedPin)
                    dao.update(updatedEntity)
                }
            }
            1 -> {
                val existingCountries = dao.getCountries(profileId)
                val stringList = ListOps.toSet(existingCountries)
                // A value already linked to the profile takes the DatabaseQueryTask path; a new
                // value is inserted as a row.
                if (stringList.contains(value)) {
                    CoroutineUtils.perform(dao.database, false, true, DatabaseQueryTask(15, profileId, value))
                } else {
                    val newCountry = ProfileCountryEntity(profileId, value!!)
                    replaceProfileCountries(dao, profileId, existingCountries + newCountry.country)
                }
            }
            else -> {
                val existingLanguages = dao.getLanguages(profileId)
                val stringList = ListOps.toSet(existingLanguages)
                // Same rule as the country branch, applied to the profile's languages.
                if (stringList.contains(value)) {
                    CoroutineUtils.perform(dao.database, false, true, DatabaseQueryTask(14, profileId, value))
                } else {
                    val newLang = ProfileLanguageEntity(profileId, value!!)
                    replaceProfileLanguages(dao, profileId, existingLanguages + newLang.language)
                }
            }
        }
    }
}
