/*
 * Creates a static ParentJob and, when the class loads, an ArrangementKind that is discarded.
 */
package unnamed;

public abstract class ResourceHolder2 {

    public static final ParentJob cache = new ParentJob(10);

    static {
        new ArrangementKind();
    }
}
