/*
 * Four button variants; their declaration order fixes each one's ordinal.
 */
package unnamed;

public enum ButtonVariant {
    Primary, Secondary, Ghost, Destructive;
}
