package unnamed

object ErrorHelpers {
    /** A `when` over an enum reached a value it does not list. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
