package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// serviceStarter's index 3 and its import run (out of the build): they follow an import through
// SyncRun flows and ImportViewModel members (playlistRepository, runImport, uiState) declared nowhere;
// the view model follows its import through WorkManager instead (ImportViewModel.startImport).
suspend fun CoroutineScope.serviceStarterParked(
    index: Int,
    viewModel: ImportViewModel
) {
    when (index) {
        3 -> viewModel.playlistRepository.playlists.collect(ImportFlowCollector(viewModel, 3))
        else -> {
            viewModel.runImport()
            // Reached only after runImport returns; a throw leaves step and isRunning unchanged.
            viewModel.uiState.update { it.copy(step = ImportStep.DONE, isRunning = false) }
        }
    }
}
