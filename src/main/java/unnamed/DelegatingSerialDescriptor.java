/*
 * Wraps another SerialDescriptor and reports its own serialName in place of the wrapped one's
 * name. Every other query, such as annotations, element count, element names, element descriptors,
 * the kind and the flags, goes straight to original. equals and hashCode combine serialName with
 * original. So two wrappers of the same original under different names are not equal.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DelegatingSerialDescriptor implements SerialDescriptor {
    public final SerialDescriptor original;
    public final String serialName;

    public DelegatingSerialDescriptor(String serialName, SerialDescriptor original) {
        // A null original throws NullPointerException here, so the forwarding methods never meet a
        // null delegate.
        original.getClass();

        this.serialName = serialName;
        this.original = original;
    }

    @Override
    public final String a() {
        return this.serialName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            DelegatingSerialDescriptor descriptor;
            matched:
            {
                if (other instanceof DelegatingSerialDescriptor) {
                    descriptor = (DelegatingSerialDescriptor) other;
                    // A match needs equal serialName strings and a true result from equalsNullable
                    // on the two originals.
                    if (this.serialName.equals(descriptor.serialName) && UiHelpers.equalsNullable(this.original, descriptor.original) == true) {
                        break matched;
                    }
                }

                return false;
            }

            return true;
        }
    }

    @Override
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final int hashCode() {
        // For example, an original hash of 5 and a name hash of 2 give 5 + 2 * 31 = 67.
        return this.original.hashCode() + this.serialName.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return SelectionUtils.describe(this);
    }

    @Override
    public final boolean c() {
        return this.original.c();
    }

    @Override
    public final int d(String name) {
        // A null name throws here, before it reaches original.
        name.getClass();
        return this.original.d(name);
    }

    @Override
    public final ClipUtils e() {
        return this.original.e();
    }

    @Override
    public final int f() {
        return this.original.f();
    }

    @Override
    public final String g(int index) {
        return this.original.g(index);
    }

    @Override
    public final boolean h() {
        return this.original.h();
    }

    @Override
    public final List i(int index) {
        return this.original.i(index);
    }

    @Override
    public final SerialDescriptor j(int index) {
        return this.original.j(index);
    }

    @Override
    public final boolean k(int index) {
        return this.original.k(index);
    }
}
