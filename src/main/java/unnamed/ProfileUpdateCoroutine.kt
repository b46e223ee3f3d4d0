/*
 * Applies one profile change selected by mode: 0 replaces the profile's stored hash, 1 toggles a
 * country entry for the profile, and any other mode toggles a language entry. Every database step
 * goes through CoroutineUtils.perform on the DAO's database, with flags (true, false) for the
 * reads and (false, true) for the writes. For the toggles, the profile's current entries are read
 * and turned into a set, and whether value is in that set decides between running
 * DatabaseQueryTask with it or inserting a new entity.
 */
package unnamed

import tv.solvirio.core.database.entity.ProfileCountryEntity
import tv.solvirio.core.database.entity.ProfileLanguageEntity
import unnamed.ProfileDatabaseImpl as ProfileDaoImpl
import unnamed.ProfileInsertTransaction as ProfileDatabaseAction
import java.security.MessageDigest

object ProfileUpdateCoroutine {
    suspend operator fun invoke(updateRequest: ProfileRequest, profileId: Long, value: String?, mode: Int) {
        val dao = updateRequest.dao as ProfileDaoImpl
        when (mode) {
            0 -> {
                val entity = dao.getProfile(profileId)
                // An unknown profileId writes nothing.
                if (entity != null) {
                    var hashedPin: String? = null
                    if (value != null) {
                        // A null or blank value leaves hashedPin null, so the copy saved below has
                        // its hash cleared.
                        val strValue = if (StringUtils.isBlank(value)) null else value
                        if (strValue != null) {
                            // The value is prefixed before SHA-256, so "1234" is digested as
                            // "nimbus:1234".
                            val cacheKey = "nimbus:$strValue"
                            val bytes = StringMatcher.encode(cacheKey)
                            val sha256 = MessageDigest.getInstance("SHA-256")
                            val digestBytes = sha256.digest(bytes)
                            val serializer = ByteFormatter(17)
                            hashedPin = ArrayUtils.joinToString(digestBytes, "", serializer, 30)
                        }
                    }
                    val updatedEntity = entity.copy(hash = hashedPin)
                    CoroutineUtils.perform(dao.database, false, true, ProfileDatabaseAction(dao, updatedEntity, 0))
                }
            }
            1 -> {
                val existingCountries = CoroutineUtils.perform(dao.database, true, false, DatabaseQuery2(profileId, 18))
                val stringList = ListOps.toSet(existingCountries)
                if (stringList.contains(value)) {
                    CoroutineUtils.perform(dao.database, false, true, DatabaseQueryTask(15, profileId, value))
                } else {
                    // value must be non-null here; the !! throws a NullPointerException otherwise.
                    val newCountry = ProfileCountryEntity(profileId, value!!)
                    CoroutineUtils.perform(dao.database, false, true, InsertBlock(dao, newCountry, 16))
                }
            }
            else -> {
                val existingLanguages = CoroutineUtils.perform(dao.database, true, false, DatabaseQuery2(profileId, 17))
                val stringList = ListOps.toSet(existingLanguages)
                if (stringList.contains(value)) {
                    CoroutineUtils.perform(dao.database, false, true, DatabaseQueryTask(14, profileId, value))
                } else {
                    val newLang = ProfileLanguageEntity(profileId, value!!)
                    CoroutineUtils.perform(dao.database, false, true, InsertBlock(dao, newLang, 15))
                }
            }
        }
    }
}
