/*
 * Declares how a Registry is made from a ContextWrapper and an owner, with RegistryDefaults
 * exposed as Companion.
 */
package unnamed;

import android.content.ContextWrapper;

public interface RegistryFactory {
    RegistryDefaults Companion = RegistryDefaults.INSTANCE;

    Registry create(ContextWrapper context, Context0 owner);
}
