package unnamed

import androidx.lifecycle.ViewModel

/**
 * The adult-content gate's view model (the graph's parental control key): it hands the PIN gate to
 * the screens that must check the PIN before adult items open (SeriesEpisodeLoader.checkPin reads
 * parentalControlRepository). No screen in the tree calls anything else on it.
 */
class ParentalControlViewModel(val parentalControlRepository: SyncContext) : ViewModel()
