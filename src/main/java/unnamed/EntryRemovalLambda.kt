/*
 * Runs a removal query for the given keys and mode on one network, using the profile database's
 * scope.
 */
package unnamed

suspend fun EntryRemovalLambda(
    profile: ProfileRequest,
    networkId: Long,
    keys: Set<String>,
    mode: Int,
) {
    // This cast throws if the profile store is not a ProfileDatabaseImpl.
    val profileDatabase = profile.profileStore as ProfileDatabaseImpl
    val dispatcher = profileDatabase.scope
    runWithScope(
        SuspendQueryLambda(profileDatabase, networkId, keys.toList(), mode),
        dispatcher,
    )
}
