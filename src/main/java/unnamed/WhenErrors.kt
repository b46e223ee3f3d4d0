package unnamed

/** The release's outlined `when` failure under this name: no branch matched. */
object WhenErrors {
    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()
}
