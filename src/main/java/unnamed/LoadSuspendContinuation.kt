/*
 * Adds a favorite by passing startTime, url, token and endTime to the database unchanged and in
 * that order.
 */
package unnamed

internal suspend fun LoadSuspendContinuation(
    repository: RoomDb,
    startTime: Long,
    url: String,
    token: String,
    endTime: Long,
) = repository.addFavorite(startTime, url, token, endTime)
