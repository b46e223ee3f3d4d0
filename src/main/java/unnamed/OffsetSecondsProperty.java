/*
 * Property reference named offsetSecondsOfMinute for MinuteOffsetHolder, reading and writing its
 * offsetSeconds field directly on a receiver cast to that type.
 */
package unnamed;

public final class OffsetSecondsProperty extends CallableProperty {
    public static final OffsetSecondsProperty INSTANCE = new OffsetSecondsProperty(MinuteOffsetHolder.class, "offsetSecondsOfMinute", "getOffsetSecondsOfMinute()Ljava/lang/Integer;", 0);

    public OffsetSecondsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MinuteOffsetHolder) receiver).offsetSeconds;
    }

    /**
     * The value must be an Integer or null; anything else fails the cast with ClassCastException,
     * as does a receiver of another type.
     */
    @Override
    public final void setValue(Object receiver, Object value) {
        ((MinuteOffsetHolder) receiver).offsetSeconds = (Integer) value;
    }
}
