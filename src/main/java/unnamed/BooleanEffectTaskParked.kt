package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * BooleanEffectTask's cases whose types exist nowhere in the tree; this file stays out of the build (README).
 * 0: ListScrollState; 1: GridScrollState; 2: FlagState; 3: ToggleSettingsViewModel and PreferenceKey; 5: TickerScope;
 * 6: StatusLoader (with its constructor); 7: StoredToggleViewModel; 8: PasswordMask and textSpan; else: SwitchSettingsViewModel.
 * Nothing in the first commit constructs these kinds.
 */
internal class BooleanEffectTaskParkedConstructors {
	/**
	 * A status loader always runs kind 6, where the enabled flag is unused.
	 */
	constructor(loader: StatusLoader) : this(6, false, loader)
}

internal suspend fun BooleanEffectTask.parkedCase(scope: CoroutineScope): Any? {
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
		return Unit
}
