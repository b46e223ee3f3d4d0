package unnamed;

/** Companion object of CategoryHolder; it has no members. */
public final class CategoryTable {
}
