package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import unnamed.ItemType as ContentType
import unnamed.TimeAwareHabitRepository as WatchHabitRepository

/**
 * Records one watch habit for a viewed item, tagged with its local hour bucket and content domain.
 */
class WatchHabitRecorder(
	private val sourceType: ContentType,
	private val habitRepository: WatchHabitRepository,
	private val contentId: String,
	private val startMillis: Long,
	private val endMillis: Long,
	private val windowMillis: Long,
) : suspend (CoroutineScope) -> Result<Unit> {
	/**
	 * Reads the content's category name, derives its domain (live content is classified by its
	 * category name, movies and series map directly) and writes one habit row. Failures are logged
	 * and returned, never thrown.
	 */
	override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
		runCatching {
			val categoryName: String? = habitRepository.loadHabitState(sourceType, contentId)
			val categoryKind: CategoryKind = when (sourceType) {
				// A missing category name is classified as an empty string, so live content still
				// gets a kind.
				ContentType.LIVE -> ChannelCategoryClassifier.classify(categoryName ?: "")
				ContentType.MOVIE -> CategoryKind.MOVIES
				ContentType.SERIES -> CategoryKind.SERIES
			}
			// The hour comes from the end time in the device's current zone. For example, 13:xx
			// gives bucket 3 and 23:xx gives bucket 5.
			val localHour = Instant.fromEpochMilliseconds(endMillis).toLocalDateTime(TimeZone.currentSystemDefault()).hour
			// Six four-hour buckets across the day.
			val bucket = (localHour.coerceIn(0, 23) / 4).coerceIn(0, 5)
			// The category kind is stored by its enum name, so renaming a constant changes the
			// rows that get written.
			habitRepository.habitDao.recordHabit(startMillis, bucket, categoryKind.name, windowMillis, endMillis)
		}.onFailure { throwable -> AppLogger.log(LogLevel.WARN, "[smart] could not record a watch habit", throwable) }
}
