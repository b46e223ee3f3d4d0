/*
 * Adapts one of four SettingsScope setters to a one-argument Kotlin function: the constructor
 * hands the reference details to FunctionReferenceImpl and keeps kind, and invoke casts the bound
 * receiver to SettingsScope and the argument to the chosen setter's type before calling it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import tv.solvirio.core.model.StartupScreen;

/**
 * The settings pages' view-model setters bound as references, as the first commit's settings
 * content makes them: kind 26 setStartupScreen, 27 setRememberLastChannel, 28 setAutoplayNext,
 * 29 setHardwareDecoding (SettingsScope).
 */
public final class SettingsToggleRef extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    /**
     * Only kind selects the setter; the other arguments go to FunctionReferenceImpl unchanged.
     */
    public SettingsToggleRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // For kind 26 the value must be a StartupScreen, otherwise a Boolean, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 26:
                ((SettingsScope) this.receiver).setStartupScreen((StartupScreen) value);
                break;
            case 27:
                ((SettingsScope) this.receiver).setRememberLastChannel((Boolean) value);
                break;
            case 28:
                ((SettingsScope) this.receiver).setAutoplayNext((Boolean) value);
                break;
            // Every kind other than 26, 27 and 28 ends up here, not just 29.
            default:
                ((SettingsScope) this.receiver).setHardwareDecoding((Boolean) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
