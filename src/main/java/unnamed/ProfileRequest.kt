package unnamed

/** The profile repository: the viewer profiles and their country and language choices. */
class ProfileRequest(
    val dao: ProfileDatabaseSource,
)
