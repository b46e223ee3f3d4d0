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
) : suspend CoroutineScope.() -> Any? {
	/**
	 * Both overloads differ only in parameter order and build the same state, with the kind chosen
	 * by the caller.
	 */
	constructor(payload: Any?, enabled: Boolean, taskKind: Int) : this(taskKind, enabled, payload)

	constructor(enabled: Boolean, payload: Any?, taskKind: Int) : this(taskKind, enabled, payload)

	/**
	 * A status loader always runs kind 6, where the enabled flag is unused.
	 */
	constructor(loader: StatusLoader) : this(6, false, loader)

	/**
	 * Kind 5 with enabled false returns at once without publishing anything.
	 */
	constructor(enabled: Boolean) : this(5, enabled, null)

	override suspend fun invoke(scope: CoroutineScope): Any? {
		when (taskKind) {
			0 -> if (enabled) (payload as ListScrollState).scrollTo(0)
			1 -> if (enabled) (payload as GridScrollState).scrollTo(0)
			2 -> {
				val flag = payload as FlagState
				if (!enabled) {
					flag.value = false
					return Unit
				}
				// Raise the flag for four seconds, then lower it again.
				flag.value = true
				delay(4000L)
				flag.value = false
			}
			3 -> (payload as ToggleSettingsViewModel).store.setBoolean(PreferenceKey.SETTINGS_TOGGLE, enabled)
			4 -> {
				val viewModel = payload as AdultContentViewModel
				val repository = viewModel.repository
				val currentlyShown: Boolean = viewModel.adultShown.value
				// The toggle is written on the repository's IO dispatcher.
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
				// When nothing changed, a PIN prompt asks to reveal adult content instead of
				// showing a message.
				if (!changed) {
					viewModel.showPinPrompt(PinPrompt(PinPurpose.REVEAL_ADULT))
				}
			}
			5 -> {
				// Publishes the current time every ten seconds while enabled.
				val clock = scope as TickerScope
				// The enabled flag never changes inside the loop, so it runs until the coroutine
				// is cancelled at the delay.
				while (enabled) {
					clock.value = Clocks.nowMillis()
					delay(10000L)
				}
			}
			6 -> {
				val loader = payload as StatusLoader
				val source = loader.source
				val available: Boolean = source.isAvailable()
				val snapshot = source.snapshots.first()
				return loader.query.load(snapshot, !available).first()
			}
			7 -> (payload as StoredToggleViewModel).preferences.store.setBoolean(PreferenceKey.STORED_TOGGLE, enabled)
			8 -> {
				val manager = payload as TextSelectionManager
				var copied: StyledText? = null
				// Copy the selection unless it is empty or the text is masked as a password.
				if (!manager.value.selection.collapsed && manager.visualTransformation !is PasswordMask) {
					copied = manager.value.selectedText()
					// When enabled, the selection collapses to its end and the handles hide after
					// copying.
					if (enabled) {
						val end = manager.value.selection.max
						val collapsedValue = TextSelectionManager.createValue(manager.value.text, textSpan(end, end))
						manager.onValueChange(collapsedValue)
						manager.setHandleMode(HandleMode.None)
					}
				}
				if (copied != null) {
					manager.clipboard?.setEntry(copied.toClipEntry())
				}
			}
			else -> (payload as SwitchSettingsViewModel).store.setBoolean(PreferenceKey.SWITCH_TOGGLE, enabled)
		}
		// Every kind except 6 returns Unit.
		return Unit
	}
}
