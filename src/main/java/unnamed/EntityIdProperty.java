/*
 * Property reference for a Movie's id; get casts its argument to Movie and reads the id field
 * directly, and INSTANCE is the shared instance.
 */
package unnamed;

public final class EntityIdProperty extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final EntityIdProperty INSTANCE = new EntityIdProperty(Movie.class, "id", "getId()Ljava/lang/String;", 0);

    @Override // unnamed.PropertyGetterReference
    public final Object get(Object obj) {
        return ((Movie) obj).id;
    }

    public EntityIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
