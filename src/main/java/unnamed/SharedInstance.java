/*
 * Stateless singleton reached through INSTANCE; it declares no other members.
 */
package unnamed;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
