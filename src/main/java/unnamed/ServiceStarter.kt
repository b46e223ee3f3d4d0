package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import tv.solvirio.core.remote.PairingServer

suspend fun CoroutineScope.serviceStarter(
    index: Int,
    viewModel: ImportViewModel
) {
    // Indexes 0 to 3 each suspend collecting one flow, tagging the collector with that index.
    when (index) {
        0 -> (viewModel.remoteService as PairingServer).pairingStateFlow.collect(ImportFlowCollector(viewModel, 0))
        1 -> viewModel.libraryRepository.channelUpdates.collect(ImportFlowCollector(viewModel, 1))
        2 -> viewModel.selectedCategory.collect(ImportFlowCollector(viewModel, 2))
        3 -> viewModel.playlistRepository.playlists.collect(ImportFlowCollector(viewModel, 3))
        else -> {
            viewModel.runImport()
            // Reached only after runImport returns; a throw leaves step and isRunning unchanged.
            viewModel.uiState.update { it.copy(step = ImportStep.DONE, isRunning = false) }
        }
    }
}
