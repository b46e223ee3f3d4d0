package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.remote.PairingServer

suspend fun CoroutineScope.serviceStarter(
    index: Int,
    viewModel: ImportViewModel
) {
    // Indexes 0 to 3 each suspend collecting one flow, tagging the collector with that index.
    when (index) {
        0 -> (viewModel.pairingServer as PairingServer).pairingStateFlow.collect(ImportFormCollector(viewModel, 0))
        1 -> viewModel.formHolder.eventFlow.collect(ImportFormCollector(viewModel, 1))
        2 -> viewModel.state.collect(ImportFormCollector(viewModel, 2))
        // Index 3 (the SyncRun collector) and the import run stand in ServiceStarterParked.kt (out of the build).
        else -> Unit
    }
}
