package unnamed

/** Appends SQL text pieces to a query under construction, in the order given. */
object SqlFragments {
    /** The query builders keep their pieces in binding order, so "?" placeholders line up with their arguments. */
    @JvmStatic
    fun append(builder: StringBuilder, vararg parts: String) {
        for (part in parts) builder.append(part)
    }
}
