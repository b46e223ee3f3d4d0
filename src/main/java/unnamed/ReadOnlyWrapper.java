/*
 * Subclass of MessageBuilder that only passes a MessageLite to the parent constructor.
 */
package unnamed;

public final class ReadOnlyWrapper extends MessageBuilder {
    public ReadOnlyWrapper(MessageLite messageLite) {
        super(messageLite);
    }
}
