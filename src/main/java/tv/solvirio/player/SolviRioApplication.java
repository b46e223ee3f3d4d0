/*
 * Application for the player. The constructor creates the dependency component; onCreate takes
 * providers from it to build a service graph of four holder groups for WorkManager, lazy providers
 * for settings, storage, sync, recording, HTTP and downloads, and direct memory-pressure,
 * device-tier and scope objects, all before super.onCreate. It then creates two notification
 * channels and launches the startup job on the application scope. The class also builds coil's
 * image loader, supplies WorkManager's configuration, and on trim-memory callbacks publishes a
 * pressure flag and shrinks the image memory cache.
 */
package tv.solvirio.player;

import unnamed.UiHelpers;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.work.Configuration;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.Uri;
import coil3.memory.MemoryCache;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.request.ImageRequests_androidKt;
import kotlin.jvm.internal.Reflection;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.AppLogger;
import unnamed.ComponentOwner;
import unnamed.ConnectivityCallbackAction;
import unnamed.ContextSupplier;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.DirectSourceHolder;
import unnamed.DirectSourceHolderCompanion;
import unnamed.DirectSourceParts;
import unnamed.DirectSourcePartsCompanion;
import kotlin.Result;
import unnamed.Holder;
import unnamed.HolderCompanion;
import unnamed.DeviceProfiler;
import kotlin.Lazy;
import unnamed.ServiceProvider;
import unnamed.SolviRioApplicationCompanion;
import unnamed.LogLevel;
import unnamed.MemoryPressure;
import unnamed.AppStartup;
import unnamed.NotificationHelper;
import unnamed.PairedSourceHolder;
import unnamed.PairedSourceHolderCompanion;
import unnamed.PairedSourceParts;
import unnamed.PairedSourcePartsCompanion;
import unnamed.PartsCompanion;
import unnamed.ResultUnwrapper;
import unnamed.ServiceGraph;
import unnamed.ServiceGraphCompanion;
import unnamed.ServiceGraphFactory;
import unnamed.ServiceGraphFactoryCompanion;
import unnamed.ServiceWrapper;
import unnamed.ServiceWrapperCompanion;
import unnamed.SingleSourceHolder;
import unnamed.SingleSourceHolderCompanion;
import unnamed.SingleSourceParts;
import unnamed.SingleSourcePartsCompanion;
import unnamed.SingletonProvider;
import unnamed.SingletonProviderCompanion;
import unnamed.TextParts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.ValueMapper2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tv.solvirio.core.data.work.SolviRioWorkerFactory;

public final class SolviRioApplication extends Application implements ComponentOwner, SingletonImageLoader.Factory {
    public static final SolviRioApplicationCompanion Companion = new SolviRioApplicationCompanion();
    public Lazy settings;
    public Lazy preferences;
    public Lazy database;
    public Lazy singleSource;
    public Lazy syncManager;
    /**
     * Holds the pressure state that onTrimMemory writes; it must be set before the first trim
     * callback, or that callback throws.
     */
    public MemoryPressure memoryPressure;
    /**
     * Read by the image memory cache (ConnectivityCallbackAction case 1), which sizes itself by
     * the device tier.
     */
    public DeviceProfiler deviceTier;
    public Lazy recordingManager;
    public Lazy httpClient;
    public Lazy downloadManager;
    public CoroutineScope applicationScope;
    /**
     * Built in the constructor, so it exists before onCreate. MainActivity reads the same field
     * through getValue, and both places cast the value to AppComponentImpl.
     */
    public final ValueMapper2 appComponent;
    /**
     * Assigned in onCreate; getWorkManagerConfiguration throws if WorkManager asks for it before
     * then.
     */
    public ServiceGraph serviceGraph;

    public SolviRioApplication() {
        ServiceProvider dependencyLookup = new ServiceProvider(this, 0);
        appComponent = new ValueMapper2(dependencyLookup);
    }

    /**
     * Builds the app's image loader (coil's SingletonImageLoader asks for it once). Network images
     * are fetched through the image HTTP client (ServiceProvider case 1), the memory cache is
     * sized by device tier (ConnectivityCallbackAction case 1), the disk cache lives under the
     * no-backup directory (ServiceProvider case 2), and images cross-fade in over 200 ms. Both
     * caches are built lazily, on first use.
     */
    @Override
    public final ImageLoader newImageLoader(Context context) {
        context.getClass();
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        // Case 1 is passed to the network fetcher as a function that supplies the HTTP client, not
        // as the client itself.
        ServiceProvider storeLookup = new ServiceProvider(this, 1);
        // The only component: a network fetcher for Uri data, keyed to coil's Uri class.
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        components.add(OkHttpNetworkFetcher.factory(storeLookup), Reflection.getOrCreateKotlinClass(Uri.class));
        builder.components(components.build());
        // The memory cache factory gets both the context and this application, whose deviceTier it
        // reads, so deviceTier must be set before the first image load.
        ConnectivityCallbackAction connectivityAction = new ConnectivityCallbackAction(context, this, 1);
        builder.memoryCache(connectivityAction);
        ServiceProvider cacheLookup = new ServiceProvider(this, 2);
        builder.diskCache(cacheLookup);
        ImageRequests_androidKt.crossfade(builder, 200);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        // Every field is assigned before super.onCreate, the notification channels and the startup
        // job, so all later steps can read them.
        AppComponentImpl deps = (AppComponentImpl) (AppComponent) appComponent.getValue();
        deps.getClass();
        ServiceGraphFactoryCompanion graphFactoryCompanion = ServiceGraphFactory.Companion;
        ServiceGraphCompanion graphCompanion = ServiceGraph.Companion;
        HolderCompanion holderCompanion = Holder.Companion;
        PartsCompanion partsCompanion = TextParts.Companion;
        ContextSupplier partA = deps.textLeadProvider;
        ContextSupplier partB = deps.textBodyProvider;
        ContextSupplier partC = deps.textTailProvider;
        ContextSupplier partD = deps.textExtraProvider;
        partsCompanion.getClass();
        partA.getClass();
        partB.getClass();
        partC.getClass();
        partD.getClass();
        // Each group follows one pattern: suppliers go into a parts object, the parts into a
        // holder, the holder into a ServiceWrapper. The four wrappers form the graph in text,
        // single, direct, paired order.
        TextParts textParts = new TextParts(partA, partB, partC, partD);
        holderCompanion.getClass();
        ServiceWrapperCompanion wrapperCompanion = ServiceWrapper.Companion;
        Holder holder = new Holder(textParts);
        wrapperCompanion.getClass();
        ServiceWrapper holderWrapper = new ServiceWrapper(holder);
        SingleSourceHolderCompanion singleHolderCompanion = SingleSourceHolder.Companion;
        SingleSourcePartsCompanion singlePartsCompanion = SingleSourceParts.Companion;
        ContextSupplier singleSupplier = deps.singleSourceProvider;
        singlePartsCompanion.getClass();
        singleSupplier.getClass();
        SingleSourceParts singleParts = new SingleSourceParts(singleSupplier);
        singleHolderCompanion.getClass();
        SingleSourceHolder singleHolder = new SingleSourceHolder(singleParts);
        ServiceWrapper singleWrapper = new ServiceWrapper(singleHolder);
        DirectSourceHolderCompanion directHolderCompanion = DirectSourceHolder.Companion;
        DirectSourcePartsCompanion directPartsCompanion = DirectSourceParts.Companion;
        ContextSupplier directSupplier = deps.directSourceProvider;
        directPartsCompanion.getClass();
        directSupplier.getClass();
        DirectSourceParts directParts = new DirectSourceParts(directSupplier);
        directHolderCompanion.getClass();
        DirectSourceHolder directHolder = new DirectSourceHolder(directParts);
        ServiceWrapper directWrapper = new ServiceWrapper(directHolder);
        PairedSourceHolderCompanion pairedHolderCompanion = PairedSourceHolder.Companion;
        PairedSourcePartsCompanion pairedPartsCompanion = PairedSourceParts.Companion;
        ContextSupplier pairedPrimary = deps.pairedPrimaryProvider;
        ContextSupplier pairedSecondary = deps.pairedSecondaryProvider;
        pairedPartsCompanion.getClass();
        pairedPrimary.getClass();
        pairedSecondary.getClass();
        PairedSourceParts pairedParts = new PairedSourceParts(pairedPrimary, pairedSecondary);
        pairedHolderCompanion.getClass();
        PairedSourceHolder pairedHolder = new PairedSourceHolder(pairedParts);
        ServiceWrapper pairedWrapper = new ServiceWrapper(pairedHolder);
        graphCompanion.getClass();
        ServiceGraph graph = new ServiceGraph(holderWrapper, singleWrapper, directWrapper, pairedWrapper);
        graphFactoryCompanion.getClass();
        serviceGraph = graph;
        SingletonProviderCompanion singletonCompanion = SingletonProvider.Companion;
        ContextSupplier settingsSupplier = deps.settingsProvider;
        singletonCompanion.getClass();
        // These become lazy providers. By contrast, memoryPressure, deviceTier and
        // applicationScope below are invoked at once.
        settings = SingletonProviderCompanion.lazyOf(settingsSupplier);
        preferences = SingletonProviderCompanion.lazyOf(deps.preferencesProvider);
        database = SingletonProviderCompanion.lazyOf(deps.databaseProvider);
        // singleSourceProvider also feeds SingleSourceParts above, so the graph and this field
        // draw on the same supplier.
        singleSource = SingletonProviderCompanion.lazyOf(deps.singleSourceProvider);
        syncManager = SingletonProviderCompanion.lazyOf(deps.syncManagerProvider);
        MemoryPressure memoryHolder = (MemoryPressure) deps.memoryPressureProvider.invoke();
        memoryHolder.getClass();
        memoryPressure = memoryHolder;
        DeviceProfiler imageCacheHolder = (DeviceProfiler) deps.timerProvider.invoke();
        imageCacheHolder.getClass();
        deviceTier = imageCacheHolder;
        recordingManager = SingletonProviderCompanion.lazyOf(deps.recordingManagerProvider);
        httpClient = SingletonProviderCompanion.lazyOf(deps.httpClientProvider);
        downloadManager = SingletonProviderCompanion.lazyOf(deps.downloadManagerProvider);
        CoroutineScope scope = (CoroutineScope) deps.applicationScopeProvider.invoke();
        scope.getClass();
        applicationScope = scope;
        super.onCreate();
        // Channels exist only from API 26. Recording uses importance 2 (IMPORTANCE_LOW) and sync 1
        // (IMPORTANCE_MIN), both without badges. Repeating this on each start is allowed: creating
        // an existing channel id again keeps the importance the user set.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager systemService = (NotificationManager) getSystemService(NotificationManager.class);
            if (systemService != null) {
                NotificationHelper.noop();
                String string = getString(2131624101);
                NotificationChannel channel = new NotificationChannel("solvirio.recording", string, 2);
                channel.setDescription(getString(2131624100));
                channel.setShowBadge(false);
                systemService.createNotificationChannel(channel);
                NotificationHelper.noop();
                String string1 = getString(2131624110);
                NotificationChannel channel1 = new NotificationChannel("solvirio.sync", string1, 1);
                channel1.setDescription(getString(2131624109));
                channel1.setShowBadge(false);
                systemService.createNotificationChannel(channel1);
            }
        }
        CoroutineScope appScope = applicationScope;
        if (appScope == null) {
            UiHelpers.throwLateinit("applicationScope");
            throw null;
        }
        // Launched last, after the graph, the fields and the channels exist, in the application
        // scope rather than any activity's.
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, AppStartup.startupJob(this));
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MemoryPressure memoryHolder = memoryPressure;
        if (memoryHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memoryPressure");
            throw null;
        }
        boolean underPressure;
        // Levels 10 and 15 (TRIM_MEMORY_RUNNING_LOW and RUNNING_CRITICAL), 60 (MODERATE) and 80
        // (COMPLETE) count as pressure; any other level, such as 20 for a hidden UI or 5, clears
        // the flag.
        if (level != 10 && level != 15 && level != 60 && level != 80) {
            underPressure = false;
        } else {
            underPressure = true;
        }
        Integer levelObj = level;
        MutableStateFlow pressureState = memoryHolder.state;
        LogLevel logLevel = LogLevel.WARN;
        // Logged only on the change from no pressure to pressure, so repeated callbacks at
        // pressure levels log once until a non-pressure level resets the flag.
        if (underPressure && !(Boolean) pressureState.getValue()) {
            AppLogger.log(logLevel, "[memory] ".concat("system reports memory pressure (level ".concat(levelObj + ")")), null);
        }
        pressureState.setValue(underPressure);
        Object result;
        try {
            // Level 15 and above clears the image memory cache, level 10 and above halves it.
            MemoryCache cache = SingletonImageLoader.get(this).getMemoryCache();
            if (cache != null) {
                // Worked cases: level 10 with a cache of 40 MB trims it to 20 MB; levels 15, 20,
                // 60 and 80 clear it; level 5 leaves it. So level 20 empties the cache although it
                // clears the pressure flag.
                if (level >= 15) {
                    cache.clear();
                } else if (level >= 10) {
                    cache.trimToSize(cache.getSize() / 2);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // Any Throwable from getting the loader or trimming its cache is logged at WARN and not
        // thrown out of the callback.
        Throwable e = ResultUnwrapper.exceptionOrNull(result);
        if (e != null) {
            AppLogger.log(logLevel, "[memory] could not trim the image cache", e);
        }
    }

    /**
     * WorkManager's configuration; WorkManager asks for it when it first initializes, after
     * onCreate has built serviceGraph. Workers get their dependencies from the graph: the
     * database maintenance worker from the single source holder, the recording scheduler
     * worker from the paired source holder, the catalogue sync worker from the text parts (the
     * per-source sync and the sync progress).
     */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        ServiceGraph graph = serviceGraph;
        if (graph == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceGraph");
            throw null;
        }
        // Each wrapper is invoked on every call to get its holder. The worker factory receives the
        // single source, the paired primary and secondary, and the text parts' first, fourth and
        // second, in that argument order.
        SingleSourceParts single = ((SingleSourceHolder) graph.singleSource.invoke()).parts;
        PairedSourceParts paired = ((PairedSourceHolder) graph.pairedSource.invoke()).parts;
        TextParts text = ((Holder) graph.textParts.invoke()).parts;
        return new SolviRioWorkerFactory(single.source, paired.primary, paired.secondary, text.first, text.fourth, text.second).getConfiguration();
    }
}
