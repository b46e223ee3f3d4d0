/*
 * Creates the process-wide main-thread coroutine dispatcher once, during class initialization. It
 * builds a provider list holding one MainDispatcherProvider and takes its first entry; if there is
 * one and the main Looper exists, a Handler for that Looper is wrapped in a LooperDispatcher. With
 * no provider, or a null main Looper, ErrorUtils.fail is called with a message, and mainDispatcher
 * is left null should that call return.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader2 {

    public static final LooperDispatcher mainDispatcher;

    static {
        int settingsValue = CoroutineSettings.value;
        Object next = null;
        LooperDispatcher dispatcher = null;
        String property = null;
        // Reading the system property can be forbidden by a security manager; a SecurityException
        // just leaves property null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator providers;
        try {
            providers = Arrays.asList(new MainDispatcherProvider[]{new MainDispatcherProvider()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Iterator candidates = SequenceUtils.toList(SequenceUtils.asSequence(providers)).iterator();
        if (candidates.hasNext()) {
            next = candidates.next();
            if (candidates.hasNext()) {
                ((MainDispatcherProvider) next).getClass();
                do {
                    ((MainDispatcherProvider) candidates.next()).getClass();
                } while (candidates.hasNext());
            }
        }
        if ((MainDispatcherProvider) next != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new LooperDispatcher(HandlerFactory.forLooper(mainLooper));
            } else {
                ErrorUtils.fail("The main looper is not available");
            }
        } else {
            ErrorUtils.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
