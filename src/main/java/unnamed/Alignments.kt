package unnamed

import androidx.compose.ui.Alignment

/** The alignments the first commit's Kotlin content lays its rows and columns out with (AppUtils2.languagesScreen). */
object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val TOP: Alignment.Vertical = Alignment.Top
}
