package unnamed

import androidx.lifecycle.ViewModel

/** The base of the app's screen view models: an androidx [ViewModel] whose viewModelScope runs their flows and jobs. */
abstract class StateViewModel : ViewModel()
