package unnamed

/** List helpers under the release's name (only the members called): the Kotlin library's listOf. */
object ListUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()
}
