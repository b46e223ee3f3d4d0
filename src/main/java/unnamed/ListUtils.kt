package unnamed

/** List helpers under the release's name (only the members called): the Kotlin library's listOf. */
object ListUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()

    /** The element at [index], or null (PlayerPaneController's track groups). */
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
