/*
 * Property object for the day of a DayModel: get and setValue cast the receiver to DayModel and
 * call its getter or setter.
 */
package unnamed;

public final class DayProperty extends CallableProperty {
    public static final DayProperty DAY_PROPERTY = new DayProperty(DayModel.class, "day", "getDay()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object t) {
        return ((DayModel)t).getDay();
    }

    /**
     * A value that is not an Integer fails with ClassCastException; null passes the cast.
     */
    @Override
    public final void setValue(Object t, Object s) {
        ((DayModel)t).setDay((Integer)s);
    }

    public DayProperty(Class declaringClass, String name, String signature, int flags) {
        super(declaringClass, name, signature, flags);
    }
}
