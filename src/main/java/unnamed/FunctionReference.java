/*
 * Describes a function reference by owner class, name, signature, optional bound receiver, arity
 * and flag bits. equals and hashCode cover all of these fields. getOwner resolves the owner either
 * as a package-level owner or through ReflectionSupport.classFor, and toString delegates rendering
 * to ReferenceRenderer.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public class FunctionReference implements ArityFunction, Serializable
{

    private final Class owner;

    private final String name;

    private final String signature;

    private final boolean isTopLevel;

    private final int arity;

    private final int flags;

    protected final Object receiver;

    public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Taken from bit 0 of flags; when set, getOwner builds a PackageOwner.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        // Stores flags shifted right by one, dropping bit 0: 5 becomes 2. Bit 0 is kept in
        // isTopLevel.
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public OwnerDeclaration getOwner() {
        Class owner = this.owner;
        // A reference without an owner class has no owner declaration.
        if (owner == null) {
            return null;
        }
        // Top-level references get a PackageOwner wrapping the class. Others are resolved as class
        // owners.
        if (this.isTopLevel) {
            Objects.requireNonNull(ReflectionSupport.factory);
            return new PackageOwner(owner);
        }
        return ReflectionSupport.classFor(owner);
    }

    @Override
    public int hashCode() {
        Object receiver = this.receiver;
        // Mixes fields with the usual 31 multiplier, using 0 for a null receiver or owner. 1231
        // and 1237 are Boolean.hashCode's values for true and false.
        int hashCode = (receiver != null ? receiver.hashCode() : 0) * 31;
        Class owner = this.owner;
        return ((DatabaseOpsKt.hashWithString(DatabaseOpsKt.hashWithString((hashCode + (owner != null ? owner.hashCode() : 0)) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FunctionReference) {
            FunctionReference functionReference = (FunctionReference) obj;
            // Primitive fields are compared first, then receiver and owner with null-tolerant
            // equality. name and signature use equals, so this side's name and signature must be
            // non-null.
            if (this.isTopLevel == functionReference.isTopLevel && this.arity == functionReference.arity && this.flags == functionReference.flags && UiHelpers.equalsNullable(this.receiver, functionReference.receiver) && UiHelpers.equalsNullable(this.owner, functionReference.owner) && this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    public String toString() {
        Objects.requireNonNull(ReflectionSupport.factory);
        return ReferenceRenderer.render(this);
    }
}
