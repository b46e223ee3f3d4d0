/*
 * Three named modes with no data or behaviour attached here.
 */
package unnamed;

public enum PolymorphicMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;
}
