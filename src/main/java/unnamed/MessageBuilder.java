/*
 * Builds an ls1 value through a mutable field, instance, which starts as defaultInstance.i().
 * buildPartial runs the schema's makeImmutable on instance when instance.g() is true, then calls
 * h(). ensureMutable, when g() is false, replaces instance with a fresh i() result merged from the
 * current one. build adds a check through ls1.f and throws UninitializedException when it fails.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final ls1 defaultInstance;
    public ls1 instance;

    public MessageBuilder(ls1 defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A default instance whose g() is true is rejected here, before instance is created from
        // it.
        if (defaultInstance.g()) {
            Logger2.throwError("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.i();
    }

    public final ls1 buildPartial() {
        if (!this.instance.g()) {
            return this.instance;
        }
        ls1 message = this.instance;
        message.getClass();
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.getClass();
        schemaRegistry.schemaFor(message.getClass()).makeImmutable(message);
        message.h();
        return this.instance;
    }

    public final void ensureMutable() {
        if (!this.instance.g()) {
            ls1 mutableCopy = this.defaultInstance.i();
            ls1 message = this.instance;
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            schemaRegistry.getClass();
            // The merge goes into the new object, and only then is instance replaced, so the old
            // object is never changed.
            schemaRegistry.schemaFor(mutableCopy.getClass()).mergeFrom(mutableCopy, message);
            this.instance = mutableCopy;
        }
    }

    public final ls1 build() {
        ls1 message = buildPartial();
        message.getClass();
        if (!ls1.f(message, true)) {
            throw new UninitializedException();
        }
        return message;
    }

    @Override
    public final Object clone() {
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.c(5);
        // The clone and this builder now refer to the same instance object.
        builder.instance = buildPartial();
        return builder;
    }
}
