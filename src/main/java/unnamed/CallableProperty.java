/*
 * Describes a property reference that has no bound receiver and implements both getter and setter
 * interfaces. invoke forwards to get. Resolving and resetting the value are delegated to the owner
 * reference, which is cast to this same class. computeReflected acts as its own reflected
 * descriptor.
 */
package unnamed;

public class CallableProperty extends FunctionReferenceBase implements PropertyGetter, PropertySetter {

    /**
     * Passes AbsentReceiver.INSTANCE as the receiver for every instance, whatever the caller
     * supplies.
     */
    public CallableProperty(Class owner, String name, String signature, int flags) {
        super(AbsentReceiver.INSTANCE, owner, name, signature, flags);
    }

    @Override
    public final CallableDescriptor computeReflected() {
        // Only the getClass call touches the helper, and it throws if INSTANCE is null.
        ReflectionHelper.INSTANCE.getClass();
        return this;
    }

    @Override
    public final void resolveValue() {
        ((CallableProperty) getOwnerReference()).resolveValue();
    }

    @Override
    public Object get(Object obj) {
        resolveValue();
        throw null;
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    public final void resetValue() {
        ((CallableProperty) getOwnerReference()).resetValue();
    }

    public void setValue(Object obj, Object obj2) {
        resetValue();
        throw null;
    }
}
