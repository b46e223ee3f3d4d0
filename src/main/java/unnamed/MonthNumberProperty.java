/*
 * Property reference to MonthRecord's monthNumber. get and setValue cast the receiver to
 * MonthRecord and call its getter and setter, casting the value to Integer.
 */
package unnamed;

public final class MonthNumberProperty extends CallableProperty {
    /**
     * One shared instance. The signature string is the JVM descriptor of a getter with no
     * parameters that returns Integer.
     */
    public static final MonthNumberProperty MONTH_NUMBER = new MonthNumberProperty(MonthRecord.class, "monthNumber", "getMonthNumber()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        return ((MonthRecord) obj).getMonthNumber();
    }

    @Override
    public final void setValue(Object obj, Object value) {
        ((MonthRecord) obj).setMonthNumber((Integer) value);
    }

    public MonthNumberProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
