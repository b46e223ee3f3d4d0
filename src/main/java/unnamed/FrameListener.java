/*
 * Callback interface with one method taking a long, a float and a long.
 */
package unnamed;

public interface FrameListener {
    void onFrame(long j, float f, long j2);
}
