package unnamed;

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import tv.solvirio.player.navigation.Guide;
import tv.solvirio.player.navigation.GuideSettings;
import tv.solvirio.player.navigation.Home;
import tv.solvirio.player.navigation.LanguageFilterScreen;

/**
 * Provider whose result is chosen by its kind.
 */

public final class LocalProviderFactory implements Action {
    /**
     * Selects the value invoke returns; kinds 11, 22 and any unlisted value yield null.
     */
    public final int kind;

    public LocalProviderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * owner is not kept; only kind is stored.
     */
    public LocalProviderFactory(ProviderOwner owner, int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit defaultUnit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Object returnValue;
                returnValue = FallbackFactory.create();
                return returnValue;
            }
            case 1:
                return defaultUnit;
            case 2:
                return Guide.createSerializer();
            case 3:
                return GuideSettings.createSerializer();
            case 4:
                return Home.createSerializer();
            case 5: {
                // Kinds 5 and 28 never return a value; invoking them always throws
                // IllegalStateException.
                String message = "CompositionLocal LocalHostDefaultProvider not present";
                throw new IllegalStateException(message);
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
                    // Reads private InputMethodManager fields by name. If any one is missing, the
                    // whole result switches to the no-access fallback, so partial access is never
                    // returned.
                    Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                    servedViewField.setAccessible(true);
                    Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                    nextServedViewField.setAccessible(true);
                    Field hField = InputMethodManager.class.getDeclaredField("mH");
                    hField.setAccessible(true);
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
            case 11:
                return null;
            case 12:
                return defaultUnit;
            case 13:
                return defaultUnit;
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
            case 19:
                return LanguageFilterScreen.createSerializer();
            case 20:
                // Kinds 20 and 21 build a fresh instance per call, unlike the shared instances
                // most other kinds return.
                return new IntPair(0, 0);
            case 21:
                return new Delayer(0, 0);
            case 22:
                return null;
            case 23:
                return Condition.defaultImpl;

            case 24: {
                PresetCompanion companion = Preset.Companion;
                return DefaultPreset.INSTANCE;
            }
            case 25: {
                DatePattern.Companion.getClass();

                // Pattern is year, '-', month, '-', day; kind 26 builds the same parts without
                // separators.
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

                // The date part comes from the shared cached pattern; the cast assumes that value
                // is a DatePattern.
                FormatPattern datePattern = (FormatPattern) ProviderRegistry.primaryCache.getValue();
                datePattern.getClass();
                rawSink.add(((DatePattern) datePattern).parts);

                // Added after the date parts and before the time parts, so the order of these
                // steps fixes the output order.
                SuspendFunction[] alternatives = {new PatternStep(15)};
                PatternStep primary = new PatternStep(16);
                AnimationSpecs.appendAlternatives(sender, alternatives, primary);

                // Time parts are appended last, after the alternatives step.
                TimePattern timePattern = (TimePattern) TimePatternRegistry.defaultPattern.getValue();
                timePattern.getClass();
                rawSink.add(timePattern.parts);

                EventHandle handle = ChannelSyncUtil.wrapHandle(sender);
                return new DateTimePattern(handle);
            }
            case 28: {
                String message = "CompositionLocal LocalLifecycleOwner not present";
                throw new IllegalStateException(message);
            }
            default:
                return null;
        }
    }
}
