/*
 * Single-method contract for anything that can produce a TimePoint via toInstant.
 */
package unnamed;

public interface InstantConvertible {
    TimePoint toInstant();
}
