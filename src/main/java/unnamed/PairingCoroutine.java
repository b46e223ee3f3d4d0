/*
 * Ten suspend-lambda bodies share one class, chosen by label: 0 to 8 have their own cases and the
 * default builds label 9. invoke asks create for a fresh instance bound to the call's arguments
 * and then runs invokeSuspend with Unit, which casts receiver and arg to the types its label
 * expects. Bodies include swapping a job held in an AtomicReference, running a blocking task tied
 * to the parent job, attaching a lifecycle observer, syncing a view model's favorite flag and
 * clearing an updates cache folder. Label 8 finds a private IPv4 address, binds the first free of
 * five ports, publishes the pairing URL and PIN, and accepts clients while its scope is active.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;
import tv.solvirio.core.remote.PairingServer;

/**
 * invoke never runs the body on this instance itself; every call goes through create and runs the
 * new object.
 */
public final class PairingCoroutine extends SuspendLambda implements SuspendFunction2 {

    /**
     * Selects the body in create, invoke and invokeSuspend; 0 to 8 have their own cases and any
     * other value falls to the default, which create rebuilds as 9.
     */
    public final int label;

    /**
     * Fixed per instance and cast in invokeSuspend to the type its label expects, such as a
     * PairingServer for 8 or an UpdateInfo for the default.
     */
    public final Object arg;

    /**
     * Not final because create fills it after construction for most labels; labels 0 and 5 instead
     * carry the creating instance's receiver forward.
     */
    public Object receiver;

    /**
     * Used by create for labels 0 and 5, which keep both receiver and arg from the current
     * instance.
     */
    public PairingCoroutine(Object receiver, Object arg, Continuation continuation, int type) {
        this.label = type;
        this.receiver = receiver;
        this.arg = arg;
        super(2, continuation);
    }

    /**
     * Builds the instance that actually runs: for labels other than 0 and 5 its receiver becomes
     * the value passed in, which is the first argument given to invoke, while arg is always
     * carried over and cast to the type its label expects.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int label = this.label;
        Object arg = this.arg;
        switch (label) {
            case 0:
                return new PairingCoroutine((TvController) this.receiver, (UpdateReadyState) arg, continuation, 0);
            case 1:
                {
                    PairingCoroutine coroutine = new PairingCoroutine(1, continuation, (StateHolder) arg);
                    coroutine.receiver = value;
                    return coroutine;
                }
            case 2:
                {
                    PairingCoroutine coroutine = new PairingCoroutine(2, continuation, (OutcomeResult) arg);
                    coroutine.receiver = value;
                    return coroutine;
                }
            case 3:
                {
                    PairingCoroutine coroutine = new PairingCoroutine(3, continuation, (DispatchFunction) arg);
                    coroutine.receiver = value;
                    return coroutine;
                }
            case 4:
                {
                    PairingCoroutine coroutine = new PairingCoroutine(4, continuation, (CoroutineScope3) arg);
                    coroutine.receiver = value;
                    return coroutine;
                }
            case 5:
                return new PairingCoroutine((SearchViewModel) this.receiver, (FavoriteStateFlow) arg, continuation, 5);
            case 6:
                {
                    PairingCoroutine coroutine = new PairingCoroutine(6, continuation, (SearchViewModel) arg);
                    coroutine.receiver = value;
                    return coroutine;
                }
            case 7:
                {
                    PairingCoroutine coroutine = new PairingCoroutine(7, continuation, (SuspendFunction2) arg);
                    coroutine.receiver = value;
                    return coroutine;
                }
            case 8:
                {
                    PairingCoroutine coroutine = new PairingCoroutine(8, continuation, (PairingServer) arg);
                    coroutine.receiver = value;
                    return coroutine;
                }
            default:
                {
                    PairingCoroutine coroutine = new PairingCoroutine(9, continuation, (UpdateInfo) arg);
                    coroutine.receiver = value;
                    return coroutine;
                }
        }
    }

    /**
     * Creates a fresh instance for this call and runs its body with Unit as the resume value;
     * labels 4, 5, 8 and the default discard the body's result and return Unit, the others return
     * it.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0:
                return ((PairingCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(unit);
            case 1:
                return ((PairingCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(unit);
            case 2:
                return ((PairingCoroutine) create((OutcomeResult) o, (Continuation) o1)).invokeSuspend(unit);
            case 3:
                return ((PairingCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(unit);
            case 4:
                {
                    ((PairingCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ((PairingCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(unit);
                    return unit;
                }
            case 6:
                return ((PairingCoroutine) create((PlaybackState) o, (Continuation) o1)).invokeSuspend(unit);
            case 7:
                return ((PairingCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(unit);
            case 8:
                {
                    ((PairingCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((PairingCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Every case calls throwOnFailure on the resume value before its work, so a failed result is
     * rethrown first; any Throwable then leaves through sneakyThrow unchanged, checked exceptions
     * included.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int label = this.label;
            Object blockingResult = null;
            // Shared scratch slot: counter doubles as the boolean result in cases 1, 2 and 6, as
            // the port offset in case 8 and as the file index in the default.
            int counter = 0;
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Hands the ready state's info to the controller's updater and returns
                    // whatever that returns.
                    return ((TvController) this.receiver).updater.handle(((UpdateReadyState) this.arg).info);
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.receiver;
                        StateHolder holder = (StateHolder) this.arg;
                        // Takes the current job and clears the slot in one atomic step, so two
                        // callers cannot both receive the same previous job.
                        Job previous = (Job) holder.jobRef.getAndSet(null);
                        AtomicReference jobRef = holder.jobRef;
                        // The previous job is handed to the new job's lambda along with the
                        // holder; this case neither cancels nor joins it itself.
                        LaunchedJob launched = CoroutineLauncher.launchDefault(scope, null, null, new SuspendTaskLambda(previous, holder, null, 25), 3);
                        while (true) {
                            // Installs the new job only if the slot is still empty, then returns
                            // true; if another caller stored a job after the getAndSet, the swap
                            // fails with a non-null slot and false is returned, leaving the
                            // launched job unstored. A failed swap that then sees null retries.
                            if (jobRef.compareAndSet(null, launched)) {
                                counter = 1;
                            } else if (jobRef.get() == null) {
                                continue;
                            }
                            return counter != 0;
                        }
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        OutcomeResult current = (OutcomeResult) this.receiver;
                        // True only when the current outcome is a ScalarState whose value is at
                        // most the arg's value: 3 against 5 gives true, 7 against 5 false, and any
                        // non-ScalarState receiver gives false. arg is cast only in the
                        // ScalarState case, so it must be a ScalarState then.
                        return current instanceof ScalarState && ((ScalarState) current).value <= ((ScalarState) (OutcomeResult) this.arg).value ? true : counter != 0;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
                        DispatchFunction function = (DispatchFunction) this.arg;
                        try {
                            // lets the compiler accept the InterruptedException handler below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            InterruptBlocker blocker = new InterruptBlocker();
                            // blocker is passed to onCompletion for the context's job and keeps
                            // the handle it returns; the InterruptedException handler below turns
                            // an interrupted blocking call into a CancellationException carrying
                            // the interrupt as its cause.
                            blocker.handle = ResultKt.onCompletion(ResultKt.jobOf(context), true, blocker);
                            while (true) {
                                Unsafe unsafe = UnsafeHolder.UNSAFE;
                                long offset = InterruptBlocker.STATE_OFFSET;
                                // State 0 must be confirmed by a compare-and-swap that leaves it
                                // 0, and a lost race re-reads the state; 2 and 3 go straight to
                                // the task, and any other value is passed to illegalState.
                                int state = unsafe.getIntVolatile(blocker, offset);
                                if (state != 0) {
                                    if (state != 2 && state != 3) {
                                        InterruptBlocker.illegalState(state);
                                        throw null;
                                    }
                                } else if (!unsafe.compareAndSwapInt(blocker, offset, state, 0)) {
                                    continue;
                                }
                                try {
                                    return BlockingTask.execute((BlockingTask) function.payload);
                                } finally {
                                    // finish is called on every exit from the task, normal or
                                    // exceptional.
                                    blocker.finish();
                                }
                            }
                        } catch (InterruptedException e) {
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope coroutine = (CoroutineScope) this.receiver;
                        CoroutineScope3 observer = (CoroutineScope3) this.arg;
                        Publisher lifecycle = observer.lifecycle;
                        // The observer is added only when the lifecycle's state compares at or
                        // above INITIALIZED; otherwise the coroutine's own context is cancelled
                        // with no cause instead.
                        if (((ObserverRegistry) lifecycle).state.compareTo(LifecycleState2.INITIALIZED) >= 0) {
                            lifecycle.addObserver(observer);
                        } else {
                            ResultKt.cancel(coroutine.getCoroutineContext(), null);
                        }
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        SearchViewModel viewModel = (SearchViewModel) this.receiver;
                        AnimatedValue flow = (FavoriteStateFlow) this.arg;
                        Set set = PlayerScreenKt.timeKeys;
                        // The flow's value is unboxed, so it must hold a non-null Boolean.
                        boolean value = (Boolean) flow.getValue();
                        // refresh runs only when the flag actually changes, so repeated identical
                        // values cause no extra refresh.
                        if (viewModel.favorite != value) {
                            viewModel.favorite = value;
                            viewModel.refresh();
                        }
                        return Unit.INSTANCE;
                    }
                case 6:
                    {
                        PlaybackState state = (PlaybackState) this.receiver;
                        ResultKt.throwOnFailure(result);
                        // True when playback has finished, or when an error exists that is not
                        // recoverable or comes with no source; a recoverable error with a source,
                        // or no error at all, gives false.
                        if (!state.finished) {
                            SearchViewModel viewModel = (SearchViewModel) this.arg;
                            PlayerError error = state.error;
                            PlaybackSource source = state.source;
                            viewModel.getClass();
                            if (error != null && (!error.recoverable || source == null)) {
                                counter = 1;
                            }
                        } else {
                            counter = 1;
                        }
                        return counter != 0;
                    }
                case 7:
                    {
                        ResultKt.throwOnFailure(result);
                        ContextElement element = ((CoroutineScope) this.receiver).getCoroutineContext().get(Variant.DISPATCHER_KEY);
                        // getClass throws NullPointerException when the context has no entry for
                        // the dispatcher key, so the cast below never sees null.
                        element.getClass();
                        CoroutineDispatcher2 to = (CoroutineDispatcher2) element;
                        RunningTask blocking = AppUtils2.create();
                        Dispatcher global = Dispatcher.GLOBAL;
                        DispatchMode mode = DispatchMode.UNDISPATCHED;
                        SuspendFunction2 fn = (SuspendFunction2) this.arg;
                        // The function runs in a CoroutineTask launched on the global dispatcher
                        // object with this dispatcher and UNDISPATCHED mode, and blocking is
                        // handed to that task as well.
                        CoroutineLauncher.launch(global, to, mode, new CoroutineTask(blocking, fn, null, 18));
                        // While blocking is incomplete, runOn is called with the dispatcher and a
                        // lambda over blocking; the first call that does not throw
                        // InterruptedException supplies the return value, and an interrupt just
                        // starts another round.
                        while (!blocking.isCompleted()) {
                            try {
                                // lets the compiler accept the InterruptedException handler below
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                blockingResult = AnimationSpecs.runOn(to, new DispatchingSuspendLambda2(15, null, blocking));
                            } catch (InterruptedException e) {
                                continue;
                            }
                            return blockingResult;
                        }
                        // Reached only when blocking is already complete at the first check: a
                        // Failure state rethrows its cause, an incomplete state goes to
                        // Logger2.fail, and any other state is unboxed into the result.
                        Object state = blocking.getState();
                        if (!(state instanceof IncompleteState)) {
                            if (state instanceof Failure) {
                                throw ((Failure) state).cause;
                            }
                            blockingResult = ButtonComposables.unbox(state);
                        } else {
                            Logger2.fail("This job has not completed yet");
                        }
                        return blockingResult;
                    }
                case 8:
                    {
                        Unit unit = Unit.INSTANCE;
                        CoroutineScope scope = (CoroutineScope) this.receiver;
                        ResultKt.throwOnFailure(result);
                        PairingServer server = (PairingServer) this.arg;
                        String lanIp;
                        // The first lookup uses the active network's link properties; every early
                        // exit leaves lanIp null, which triggers the interface scan below.
                        findLinkAddress: {
                            Object hostAddress;
                            try {
                                ConnectivityManager connectivityManager = server.context.getSystemService(ConnectivityManager.class);
                                if (connectivityManager == null) {
                                    lanIp = null;
                                    break findLinkAddress;
                                }
                                Network activeNetwork = connectivityManager.getActiveNetwork();
                                if (activeNetwork == null) {
                                    lanIp = null;
                                    break findLinkAddress;
                                }
                                LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
                                if (linkProperties == null) {
                                    lanIp = null;
                                    break findLinkAddress;
                                }
                                List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                                IterableSequence addressSequence = new IterableSequence(1, linkAddresses);
                                DispatchFunction2 addressMapper = new DispatchFunction2(16);
                                MappedSequence mapped = new MappedSequence(addressSequence, addressMapper, 2);
                                SequenceFilters linkFilter = SequenceFilters.LINK_ADDRESS;
                                FilteredSequence filtered = new FilteredSequence(mapped, true, linkFilter);
                                FilteredIterator iterator = new FilteredIterator(filtered);
                                Object candidate;
                                Inet4Address address;
                                // Skips addresses until one is not loopback and is site-local,
                                // which for IPv4 means the 10/8, 172.16/12 and 192.168/16 ranges;
                                // an exhausted iterator leaves candidate null. Each element is
                                // cast to Inet4Address, and a failed cast is caught like any other
                                // error.
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    address = (Inet4Address) candidate;
                                } while (address.isLoopbackAddress() || !address.isSiteLocalAddress());
                                Inet4Address found = (Inet4Address) candidate;
                                if (found != null) {
                                    hostAddress = found.getHostAddress();
                                } else {
                                    hostAddress = null;
                                }
                            } catch (Throwable e) {
                                // Any Throwable from the lookup becomes a Failure2, which the next
                                // line maps to null, so errors here only lead to the fallback
                                // scan.
                                hostAddress = new Failure2(e);
                            }
                            lanIp = (String) (hostAddress instanceof Failure2 ? null : hostAddress);
                        }
                        // fall back to scanning all network interfaces
                        if (lanIp == null) {
                            Object hostAddress;
                            try {
                                // Passes every network interface through a filter, expands each
                                // into its addresses, maps and filters them, and takes the first
                                // site-local one; unlike the first lookup there is no separate
                                // loopback test in the loop.
                                ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                                IterableSequence interfaceSequence = new IterableSequence(1, interfaces);
                                DispatchFunction2 interfaceFilter = new DispatchFunction2(14);
                                FilteredSequence filteredInterfaces = new FilteredSequence(interfaceSequence, true, interfaceFilter);
                                KindComparator addressExpander = new KindComparator(4);
                                FlatMappedSequence addresses = new FlatMappedSequence(filteredInterfaces, addressExpander, 2);
                                DispatchFunction2 addressMapper = new DispatchFunction2(15);
                                SequenceDefaults defaults = SequenceDefaults.INSTANCE;
                                MappedSequence mapped = new MappedSequence(addresses, addressMapper, 0);
                                SequenceFilters addressFilter = SequenceFilters.INTERFACE_ADDRESS;
                                FilteredSequence filtered = new FilteredSequence(mapped, true, addressFilter);
                                FilteredIterator iterator = new FilteredIterator(filtered);
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (!((Inet4Address) candidate).isSiteLocalAddress());
                                Inet4Address address = (Inet4Address) candidate;
                                if (address != null) {
                                    hostAddress = address.getHostAddress();
                                } else {
                                    hostAddress = null;
                                }
                            } catch (Throwable e) {
                                hostAddress = new Failure2(e);
                            }
                            // If both lookups find nothing or throw, lanIp stays null and the
                            // not-on-network status is published below.
                            lanIp = (String) (hostAddress instanceof Failure2 ? null : hostAddress);
                        }
                        PairingServer paired = (PairingServer) this.arg;
                        if (lanIp != null) {
                            // try ports 8749..8753 in order
                            ServerSocket serverSocket;
                            while (true) {
                                // counter is 0 on entry, so ports 8749 to 8753 are tried; if 8749
                                // and 8750 fail, counter reaches 2 and 8751 is used, and five
                                // failures end with a null socket.
                                if (counter >= 5) {
                                    serverSocket = null;
                                    break;
                                }
                                Object bound;
                                try {
                                    ServerSocket candidateSocket = new ServerSocket(counter + 8749);
                                    bound = candidateSocket;
                                    candidateSocket.setReuseAddress(true);
                                    // A one-second accept timeout makes accept throw
                                    // SocketTimeoutException regularly, so the loop below can
                                    // re-check whether the scope is still active.
                                    candidateSocket.setSoTimeout(1000);
                                } catch (Throwable e) {
                                    bound = new Failure2(e);
                                }
                                // Any error while creating or configuring the socket counts as an
                                // unusable port and moves on to the next one.
                                if (bound instanceof Failure2) {
                                    bound = null;
                                }
                                serverSocket = (ServerSocket) bound;
                                if (serverSocket != null) {
                                    break;
                                }
                                counter++;
                            }
                            PairingServer owner = (PairingServer) this.arg;
                            if (serverSocket == null) {
                                owner.state.update(null,
                                        new PairingStatus(false, null, null, "No free port in the range 8749\u20138753.", 30));
                                return unit;
                            }
                            // The socket is stored on the server before the status is published,
                            // and the field is cleared again after the socket is closed.
                            owner.serverSocket = serverSocket;
                            MutableState state = owner.state;
                            // The published URL combines the chosen LAN address with the port
                            // actually bound, alongside the PIN held by the server's pin gate.
                            String url = "http://" + lanIp + ":" + serverSocket.getLocalPort();
                            String pin = ((PairingServer) this.arg).pinGate.pin;
                            state.update(null, new PairingStatus(true, url, pin, null, 50));
                            LogLevel level = LogLevel.INFO;
                            LayoutUtils.log("[pairing] ", "listening on " + lanIp + ":" + serverSocket.getLocalPort(), level, null);
                            // Loops until the scope stops being active; a timeout just re-checks,
                            // while any other IOException ends the loop.
                            while (UtilsKt.isActive(scope)) {
                                Socket socket;
                                try {
                                    socket = serverSocket.accept();
                                } catch (SocketTimeoutException e1) {
                                    continue;
                                } catch (IOException e1) {
                                    // The warning is logged only while the scope is active, so an
                                    // accept failure seen after the scope has stopped is not
                                    // reported.
                                    if (UtilsKt.isActive(scope)) {
                                        AppLogger.log(LogLevel.WARN, "[pairing] accept failed", e1);
                                    }
                                    break;
                                }
                                PairingServer handler = (PairingServer) this.arg;
                                // Each client socket is handled in its own coroutine on the
                                // server's dispatcher, so one slow client does not hold up further
                                // accepts.
                                CoroutineLauncher.launchDefault(scope, handler.dispatcher, null, new PairingCoroutineBody(handler, socket, null, 13), 2);
                            }
                            try {
                                // Closing errors are ignored so the serverSocket field is cleared
                                // afterwards in every case.
                                serverSocket.close();
                            } catch (Throwable e1) {}
                            ((PairingServer) this.arg).serverSocket = null;
                            return unit;
                        }
                        // Reached only when no LAN address was found, so no port is tried.
                        paired.state.update(null,
                                new PairingStatus(false, null, null,
                                "This device is not on a network. Connect to Wi-Fi or Ethernet first.", 30));
                        return unit;
                    }
                default:
                    {
                        CoroutineScope coroutine = (CoroutineScope) this.receiver;
                        ResultKt.throwOnFailure(result);
                        UpdateInfo info = (UpdateInfo) this.arg;
                        try {
                            // Makes sure the updates folder under the app cache exists, then
                            // deletes each entry in it; listFiles returns null when the folder
                            // cannot be listed, which skips deletion, and any thrown error is
                            // swallowed so this body always returns Unit.
                            File cacheDir = info.context.getCacheDir();
                            File dir = new File(cacheDir, "updates");
                            dir.mkdirs();
                            File[] files = dir.listFiles();
                            if (files != null) {
                                int length = files.length;
                                for (; counter < length; counter++) {
                                    files[counter].delete();
                                }
                            }
                        } catch (Throwable e) {}
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves receiver null; create sets it right after construction for the labels that use this
     * form.
     */
    public PairingCoroutine(int type, Continuation continuation, Object arg) {
        this.label = type;
        this.arg = arg;
        super(2, continuation);
    }

    /**
     * Under erasure the cast to T checks nothing, so any Throwable is rethrown unchanged without a
     * throws clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
