/*
 * Reflective reference to SeriesItem's name property, kept as one shared instance; get reads the
 * name field straight from the record, which must be a SeriesItem.
 */
package unnamed;

public final class NamePropertyReference2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final NamePropertyReference2 nameProperty = new NamePropertyReference2(SeriesItem.class, "name", "getName()Ljava/lang/String;", 0);

    public NamePropertyReference2(Class jClass, String name, String signature, int flags) {
        super(jClass, name, signature, flags);
    }

    @Override
    public final Object get(Object record) {
        return ((SeriesItem) record).name;
    }
}
