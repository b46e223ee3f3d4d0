/*
 * Declares an empty final class; DeviceProfiler keeps one instance as Companion.
 */
package unnamed;

public final class DeviceProfilerCompanion {
}
