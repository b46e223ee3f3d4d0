package unnamed

import androidx.compose.runtime.Composer

/** Recomposes an item of the first commit's Kotlin content with its arguments; [kind] 13: AppUtils2.languageTile. */
class DispatchLambdas(private val changed: Int, private val kind: Int, private val first: Any?, private val second: Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            13 -> AppUtils2.languageTile(first as LanguageOption, second as () -> Any?, composer, changed or 1)
            else -> throw IllegalStateException("DispatchLambdas kind $kind")
        }
    }
}
