/*
 * Kotlin property reference to Movie's name. The shared NAME_PROPERTY reads the field directly
 * from a Movie receiver, so any other receiver type fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NamePropertyReference extends PropertyReference1Impl {
    public static final NamePropertyReference NAME_PROPERTY = new NamePropertyReference(Movie.class, "name", "getName()Ljava/lang/String;", 0);

    @Override public final Object get(Object receiver) {
        return ((Movie) receiver).name;
    }

    public NamePropertyReference(Class c, String s, String string, int flags) {
        super(c, s, string, flags);
    }
}
