package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Progress of one sync run as the importers and the index build report it: the current stage,
 * the share of it done (null when unknown) and how many items it has handled so far.
 */
class ImportProgress {
    val stage: MutableStateFlow<ImportStage?> = MutableStateFlow(null)
    val fraction: MutableStateFlow<Float?> = MutableStateFlow(null)
    val matched: MutableStateFlow<Int> = MutableStateFlow(0)

    /** What the stages before the current one handled (each stage's count starts again at 0). */
    var earlier = 0

    fun reportAllStages(subPhase: ImportStage, progress: Float? = null, matched: Int = 0) {
        if (subPhase != this.stage.value) earlier += this.matched.value
        this.stage.value = subPhase
        this.fraction.value = progress
        this.matched.value = matched
    }
}
