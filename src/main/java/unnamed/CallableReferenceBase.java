/*
 * Abstract base for Kotlin callable references. It keeps the bound receiver, the owning Java
 * class, the callable's name and signature, and a flag saying whether the callable is top-level.
 * getOwner uses that flag to turn the class into a Kotlin package or class container.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class CallableReferenceBase implements KCallable, Serializable {
    public final Object receiver;

    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    /**
     * Marked transient, so it is dropped when the object is serialized while the other fields are
     * kept.
     */
    public transient KCallable reflected;

    public CallableReferenceBase(
            Object receiver,
            Class owner,
            String name,
            String signature,
            boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    // Top-level callables belong to a package, all others to a class.
    public final KDeclarationContainer getOwner() {
        if (isTopLevel) {
            return Reflection.getOrCreateKotlinPackage(owner);
        }
        return Reflection.getOrCreateKotlinClass(owner);
    }

    public abstract KCallable computeReflected();
}
