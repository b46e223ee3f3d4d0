/*
 * Function reference that stores its arity and passes receiver, owner, name, signature and one
 * flag bit to CallableReferenceBase. Equality and hashing use name, signature, receiver and the
 * reflected form. Because computeReflected returns this object, toString falls back to a fixed
 * message when reflection is unavailable.
 */
package unnamed;

public class FunctionReferenceImpl extends CallableReferenceBase implements FunctionBase, ReflectedFunction, CallableFunction {
    public final int arity;

    public FunctionReferenceImpl(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        // Only bit 0 of flags reaches the superclass, as a boolean. For example, flags 3 gives
        // true and flags 2 gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override
    public final boolean equals(Object obj) {
        Object obj2;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FunctionReferenceImpl)) {
            if (!(obj instanceof ReflectedFunction)) {
                return false;
            }
            // For another ReflectedFunction type, the comparison runs against the reflected form.
            // That form is computed and cached on first use, and because computeReflected returns
            // this, the cached value is this object.
            obj2 = this.reflected;
            if (obj2 == null) {
                computeReflected();
                this.reflected = this;
                obj2 = this;
            }
            return obj.equals(obj2);
        }
        FunctionReferenceImpl functionReferenceImpl = (FunctionReferenceImpl) obj;
        // Two references are equal only if name, signature, receiver (which may be null, via
        // areEqual) and reflected form all match.
        return this.name.equals(functionReferenceImpl.name) && this.signature.equals(functionReferenceImpl.signature) && Intrinsics.areEqual(this.receiver, functionReferenceImpl.receiver) && getReflected().equals(functionReferenceImpl.getReflected());
    }

    @Override // unnamed.FunctionBase
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        getReflected();
        // Mixes the reflected form's hash, times 31, with the name, then adds the signature hash,
        // covering the same fields equals compares.
        int customHashCodeString = DatabaseOpsKt.hashWithString(getReflected().hashCode() * 31, 31, this.name);
        return this.signature.hashCode() + customHashCodeString;
    }

    @Override
    public final ReflectedFunction computeReflected() {
        ReflectionSupport.FACTORY.getClass();
        return this;
    }

    @Override
    public final String toString() {
        Object objectComputeReflected = this.reflected;
        if (objectComputeReflected == null) {
            objectComputeReflected = computeReflected();
            this.reflected = objectComputeReflected;
        }
        // A different reflected object supplies its own text. Otherwise the name alone produces
        // the fallback message, with "<init>" reported as a constructor.
        if (objectComputeReflected != this) {
            return objectComputeReflected.toString();
        }
        String str = this.name;
        if ("<init>".equals(str)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return StringConcat.concat("function ", str, " (Kotlin reflection is not available)");
    }

    /**
     * Convenience constructor for references without a bound receiver. It passes
     * NoReceiver.INSTANCE and reorders the arguments into the primary constructor.
     */
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        this(arity, flags, owner, NoReceiver.INSTANCE, name, signature);
    }
}
