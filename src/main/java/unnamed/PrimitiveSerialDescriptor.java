/*
 * Describes a primitive that has a name and a kind but no elements. f reports 0 elements. c and h
 * return false, and the annotation list is empty. Every query about one element goes through b,
 * which always throws IllegalStateException. So a caller that asks by index or by name fails
 * immediately rather than getting a value.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PrimitiveSerialDescriptor implements SerialDescriptor {
    public final ShortKind kind;

    public final String serialName;

    public PrimitiveSerialDescriptor(String serialName, ShortKind kind) {
        kind.getClass();

        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public final String a() {
        return this.serialName;
    }

    /**
     * Always throws. The message is built from serialName and says the primitive descriptor has no
     * elements.
     */
    public final void b() {
        StringBuilder builder = new StringBuilder("Primitive descriptor ");
        throw new IllegalStateException(FlowHelper.appendTwoAndGet(builder, this.serialName, " does not have elements"));
    }

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final int d(String name) {
        // A null name throws NullPointerException first, before b raises its own exception.
        name.getClass();
        this.b();
        // This line is never reached, because b always throws. It only satisfies the int return
        // type.
        throw null;
    }

    @Override
    public final ClipUtils e() {
        // The kind passed to the constructor is returned as it is.
        return this.kind;
    }

    @Override
    public final int f() {
        return 0;
    }

    @Override
    public final String g(int index) {
        this.b();
        throw null;
    }

    @Override
    public final List getAnnotations() {
        return DefaultConstants.EMPTY_LIST;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final List i(int index) {
        this.b();
        throw null;
    }

    @Override
    public final SerialDescriptor j(int index) {
        this.b();
        throw null;
    }

    @Override
    public final boolean k(int index) {
        this.b();
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            PrimitiveSerialDescriptor descriptor;
            matched:
            {
                if (other instanceof PrimitiveSerialDescriptor) {
                    descriptor = (PrimitiveSerialDescriptor) other;
                    // Both serialName and kind must match, with the kinds compared through
                    // equalsNullable.
                    if (this.serialName.equals(descriptor.serialName) && UiHelpers.equalsNullable(this.kind, descriptor.kind) == true) {
                        break matched;
                    }
                }

                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, a kind hash of 3 and a name hash of 4 give 3 * 31 + 4 = 97.
        return this.kind.hashCode() * 31 + this.serialName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PrimitiveDescriptor(");
        // The text is "PrimitiveDescriptor(" followed by serialName and then ')'.
        return DatabaseOpsKt.appendCharAndBuild(builder, this.serialName, ')');
    }
}
