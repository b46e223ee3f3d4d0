/*
 * Holds a shared default mapper and empty options, both created at class load, plus a null check
 * for required fields.
 */
package unnamed;

public abstract class ValueMappers {
    public static final ValueMapper2 DEFAULT_MAPPER;
    public static final DefaultOptions EMPTY_OPTIONS = new DefaultOptions(null, null);

    static {
        MapperFactory mapperFactory = new MapperFactory(14);
        DEFAULT_MAPPER = new ValueMapper2(mapperFactory);
    }

    public static final void requireField(Object obj, String str) {
        if (obj != null) {
            return;
        }
        // A null value throws a ValidationException whose message names the field twice.
        throw new ValidationException(DatabaseOpsKt.concatFive("Can not create a ", str, " from the given input: the field ", str, " is missing"));
    }
}
