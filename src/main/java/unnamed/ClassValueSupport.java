/*
 * Checks once, at class load, whether java.lang.ClassValue can be loaded, and records the answer
 * in a static flag.
 */
package unnamed;

public abstract class ClassValueSupport {
    public static final boolean classValueAvailable;

    static {
        boolean available;
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable ignored) {
            available = false;
        }
        classValueAvailable = available;
    }
}
