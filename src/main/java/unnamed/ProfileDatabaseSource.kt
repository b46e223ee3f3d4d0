package unnamed

import kotlinx.coroutines.flow.Flow
import tv.solvirio.core.database.entity.ProfileEntity

/** The profile DAO (SolviRioDatabase.profileDao): profiles and their country choices. */
interface ProfileDatabaseSource {
    suspend fun insert(profile: ProfileEntity): Long

    suspend fun update(profile: ProfileEntity)

    suspend fun upsert(profile: ProfileEntity)

    suspend fun findById(id: Long): ProfileEntity?

    /** The profile with this id, again each time the profiles table changes. */
    fun observeById(id: Long): Flow<ProfileEntity?>

    suspend fun getCountries(profileId: Long): List<String>

    suspend fun getLanguages(profileId: Long): List<String>
}
