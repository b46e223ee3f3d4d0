/*
 * Runs one small coroutine job chosen by an integer kind. Only kind 4 acts here: it asks the
 * repository, on its IO dispatcher, to show or hide adult content, then posts a message, or null
 * when nothing changed, and opens a PIN prompt in that case.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Small coroutine jobs that each act on one payload, picked by [taskKind] and driven by [enabled].
 */
class BooleanEffectTask private constructor(
	private val taskKind: Int,
	private val enabled: Boolean,
	private val payload: Any?,
) : suspend (CoroutineScope) -> Any? {
	constructor(payload: Any?, enabled: Boolean, taskKind: Int) : this(taskKind, enabled, payload)

	constructor(enabled: Boolean, payload: Any?, taskKind: Int) : this(taskKind, enabled, payload)

	/**
	 * Uses kind 5 with no payload, which invoke passes through without acting.
	 */
	constructor(enabled: Boolean) : this(5, enabled, null)

	override suspend fun invoke(scope: CoroutineScope): Any? {
		when (taskKind) {
			4 -> {
				// Throws ClassCastException if the payload is not this view model.
				val viewModel = payload as ParentalPinViewModel
				val repository = viewModel.repository
				// The current value is read before the switch and handed to the repository with
				// the requested one.
				val currentlyShown: Boolean = viewModel.adultShown.value
				val changed: Boolean = withContext(repository.ioDispatcher) {
					repository.setAdultContentShown(enabled, currentlyShown)
				}
				viewModel.message.post(
					if (changed) {
						if (enabled) "Adult content is now shown" else "Adult content is now hidden"
					} else {
						null
					}
				)
				if (!changed) {
					viewModel.showPinPrompt(PinStepVerify(PinPurpose.REVEAL_ADULT))
				}
			}
			else -> {
				// Kinds 0–3 and 5–8 and the else kind are parked in BooleanEffectTaskParked.kt.
			}
		}
		return Unit
	}
}
