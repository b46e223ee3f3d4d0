package unnamed

/**
 * How the picture fills the screen. Stored by name under AppUi.aspectModeKey; the player cycles
 * through the entries in declaration order.
 */
enum class AspectMode {
    FIT,
    FILL,
    ZOOM;

    fun label(): String = name.lowercase().replaceFirstChar { it.titlecase() }
}
