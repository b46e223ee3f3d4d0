/*
 * Lazy-grid content whose body is chosen by kind. Kind 21 reads the LanguagesUiState held by the
 * first State and emits one languageTile per language, keyed by its code; clicking a tile toggles
 * that code on the LanguagesViewModel.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

/** Content lambdas bound to two values; [kind] picks the body. 21: the languages page's grid, a tile per language. */
class BoundLambdas(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        // Every other kind throws IllegalStateException naming the kind.
        when (kind) {
            21 -> {
                val languages = ((first as State<*>).value as LanguagesUiState).languages
                val viewModel = second as LanguagesViewModel
                (scope as LazyGridScope).items(languages, key = { it.code }) { option ->
                    AppUtils2.languageTile(option, { viewModel.toggle(option.code) }, currentComposer, 0)
                }
            }
            else -> throw IllegalStateException("BoundLambdas kind $kind")
        }
        return Unit
    }
}
