package unnamed

/** The axes a [FillConfig] fills. */
enum class FillDirection {
    Vertical,
    Horizontal,
    Both,
}
