/*
 * Maps an integer kind to one default object: a factory result, a serializer descriptor, a
 * dispatcher, reflective access to input-method fields, a held default value, or a built date or
 * date-time format. The constructor stores the kind, and each call to invokeParked switches on it
 * again. Cases 20, 21 and 25 to 27 build a new object on every call. The other cases hand back a
 * singleton, a holder field or a lazily cached value.
 */
package unnamed;

// The kinds of LocalProviderFactory.java whose types exist nowhere in the tree, with the constructor that takes a
// ProviderOwner (declared nowhere); out of the build (README). 0: FallbackFactory; 6: DelegatingSerializer's
// ICompactFragment descriptor (ColorSerializationStrategy, DescriptorFactory); 7: DispatcherRegistry,
// MainDispatcherLoader2; 8: SharedInstanceHolder; 9: the InputMethodManager served-view access (ServedViewAccess…);
// 10, 14 to 18, 23, 24: Compose locals' defaults (InputLocals, DefaultValueHolder… Condition, Preset); 20, 21: IntPair,
// Delayer; 25 to 27: kotlinx-datetime's date and date-time formats (DatePattern, ListenerAdapter, ActionSink…). Their
// callers are library copies (ConstantsHolder2, DefaultInstances, DelegatingSerializer, ProviderRegistry…), all out.

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public abstract class LocalProviderFactoryParked {
    /**
     * Selects the branch of invokeParked; it is public and mutable, so changing it after
     * construction changes what later calls return.
     */
    public int kind;

    public LocalProviderFactoryParked(ProviderOwner owner, int kind) {
        this.kind = kind;
    }

    public final Object invokeParked() {
        int kind = this.kind;
        Unit defaultUnit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Object returnValue;
                returnValue = FallbackFactory.create();
                return returnValue;
            }
            case 6: {
                DelegatingSerializer.Companion.getClass();
                ColorSerializationStrategy strategy = ColorSerializationStrategy.INSTANCE;
                return DescriptorFactory.create("ICompactFragment", strategy);
            }
            case 7: {
                SharedDispatcher delegate = DispatcherRegistry.defaultDispatcher;
                return MainDispatcherLoader2.mainDispatcher.immediate;
            }
            case 8: {
                Object bar = SharedInstanceHolder.instance.getValue();
                return (SharedInstance) bar;
            }
            case 9: {
                ServedViewAccess result;
                try {
                    // Each lookup throws NoSuchFieldException when InputMethodManager lacks that
                    // field, and the first miss skips the rest. The catch then yields
                    // NoServedViewAccess.INSTANCE, so the result holds all three fields or none.
                    Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                    servedViewField.setAccessible(true);
                    Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                    nextServedViewField.setAccessible(true);
                    Field hField = InputMethodManager.class.getDeclaredField("mH");
                    hField.setAccessible(true);
                    // The mH field is passed first, ahead of the served-view and next-served-view
                    // fields.
                    result = new ReflectiveServedViewAccess(hField, servedViewField, nextServedViewField);
                } catch (NoSuchFieldException unused) {
                    NoServedViewAccess obj = NoServedViewAccess.INSTANCE;
                    result = obj;
                }

                return result;
            }
            case 10: {
                Config rawKey = InputLocals.localConfig;
                return DefaultInputValue.INSTANCE;
            }
            case 14:
                return DefaultValueHolder.VALUE;
            case 15:
                return InitialValueHolder.VALUE;
            case 16:
                return FallbackValueHolder.VALUE;
            case 17:
                return PresetValueHolder.VALUE;
            case 18:
                return StartValueHolder.VALUE;
            case 20:
                return new IntPair(0, 0);
            case 21:
                return new Delayer(0, 0);
            case 23:
                return Condition.defaultImpl;

            case 24: {
                PresetCompanion companion = Preset.Companion;
                return DefaultPreset.INSTANCE;
            }
            case 25: {
                DatePattern.Companion.getClass();

                // Parts are appended as year, '-', month, '-', day, and that call order is the
                // order of the format's fields.
                ListenerAdapter builder = new ListenerAdapter(new ActionSink(0), 0);
                builder.appendYear();
                AnimationSpecs.appendChar(builder, '-');
                builder.appendMonth();
                AnimationSpecs.appendChar(builder, '-');
                builder.appendDay();

                EventHandle handle = ChannelSyncUtil.wrapHandle(builder);
                return new DatePattern(handle);
            }
            case 26: {
                DatePattern.Companion.getClass();
                // Has the same fields as kind 25 but no separators, so year, month and day follow
                // each other directly.
                ListenerAdapter builder = new ListenerAdapter(new ActionSink(0), 0);
                builder.appendYear();
                builder.appendMonth();
                builder.appendDay();

                EventHandle handle = ChannelSyncUtil.wrapHandle(builder);
                return new DatePattern(handle);
            }
            case 27: {
                DateTimePattern.Companion.getClass();
                ActionSink rawSink = new ActionSink(0);
                CommandSender sender = new CommandSender(rawSink);

                // The date parts come first, then the alternatives built from steps 15 and 16,
                // then the time parts; moving these lines reorders the format. The cached value is
                // shared across calls, and the cast throws ClassCastException if it is not a
                // DatePattern.
                FormatPattern datePattern = (FormatPattern) ProviderRegistry.primaryCache.getValue();
                datePattern.getClass();
                rawSink.add(((DatePattern) datePattern).parts);

                SuspendFunction[] alternatives = {new PatternStep(15)};
                PatternStep primary = new PatternStep(16);
                AnimationSpecs.appendAlternatives(sender, alternatives, primary);

                TimePattern timePattern = (TimePattern) TimePatternRegistry.defaultPattern.getValue();
                timePattern.getClass();
                rawSink.add(timePattern.parts);

                EventHandle handle = ChannelSyncUtil.wrapHandle(sender);
                return new DateTimePattern(handle);
            }
            // Any kind without a case returns null rather than throwing; this includes 1 to 5, 11
            // to 13, 19, 22 and negatives.
            default:
                return null;
        }
    }
}
