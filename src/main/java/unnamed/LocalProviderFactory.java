/*
 * Returns a value chosen only by the kind fixed at construction, so one class serves many
 * providers. Kinds 1, 12 and 13 give Unit. Kinds 2, 3, 4 and 19 give a navigation serializer.
 * Kinds 5 and 28 throw IllegalStateException naming the missing CompositionLocal. Every other
 * kind, including 11 and 22, returns null.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tv.solvirio.player.navigation.Guide;
import tv.solvirio.player.navigation.GuideSettings;
import tv.solvirio.player.navigation.Home;
import tv.solvirio.player.navigation.LanguageFilterScreen;

/**
 * Provider whose result is chosen by its kind.
 */

public final class LocalProviderFactory implements Function0 {
    public final int kind;

    public LocalProviderFactory(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit defaultUnit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0, 6 to 10, 14 to 18, 20, 21 and 23 to 27 stand in LocalProviderFactoryParked.java (out of the build).
            case 1:
                return defaultUnit;
            case 2:
                return Guide.createSerializer();
            case 3:
                return GuideSettings.createSerializer();
            case 4:
                return Home.createSerializer();
            case 5: {
                String message = "CompositionLocal LocalHostDefaultProvider not present";
                throw new IllegalStateException(message);
            }
            case 11:
                return null;
            case 12:
                return defaultUnit;
            case 13:
                return defaultUnit;
            case 19:
                return LanguageFilterScreen.createSerializer();
            case 22:
                return null;
            case 28: {
                String message = "CompositionLocal LocalLifecycleOwner not present";
                throw new IllegalStateException(message);
            }
            // Negative and unknown kinds end up here, so a wrong kind yields null rather than an
            // error.
            default:
                return null;
        }
    }
}
