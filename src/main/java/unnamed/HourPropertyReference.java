/*
 * Property reference bound to ScheduleHandle's hour: get and setValue cast the receiver to
 * ScheduleHandle and forward to getHour and setHour, so any other receiver throws
 * ClassCastException.
 */
package unnamed;

public final class HourPropertyReference extends CallableProperty {
   public static final HourPropertyReference HOUR = new HourPropertyReference(ScheduleHandle.class, "hour", "getHour()Ljava/lang/Integer;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((ScheduleHandle)receiver).getHour();
   }

   @Override
   public final void setValue(Object receiver, Object value) {
      ((ScheduleHandle)receiver).setHour((Integer)value);
   }

   public HourPropertyReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
