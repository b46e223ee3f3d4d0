package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model over the smart-feature gate (the graph's preferences binding, built by
 * WrappedStateFactory). No screen in the tree reads it yet, so it only holds the gate.
 */
class AccessGateHolder(val accessGate: AccessGate) : ViewModel()
