/*
 * A three-valued state whose constants keep declaration order as ordinals 0 to 2.
 */
package unnamed;

public enum TriState {
    On,
    Off,
    Indeterminate;

    TriState() {
    }
}
