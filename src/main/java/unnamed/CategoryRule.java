package unnamed;

/** Two values read together (such as a season and an episode number); either may be null. */
public final class CategoryRule {
    public final Object first;
    public final Object second;

    public CategoryRule(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
