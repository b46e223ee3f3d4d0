/*
 * Gives one object very different roles, depending on which constructor built it, through two
 * untyped slots: holder and payload. The roles include a Room connection opener that adds a file
 * lock and configuration around another opener, a decoder that delegates to another, and
 * serializer caches keyed by class. Others are an image-request option builder, a flow that
 * publishes versioned values, a fling animation, a batch applier for text edits, and an HTTP
 * header list. Each method casts holder and payload to the types its role expects, so calling a
 * method meant for another role throws ClassCastException. Many methods also replace a slot, so
 * the instance carries state between calls, such as the lock channel, the running animation job or
 * the last edit state.
 */
package unnamed;

// The members of DatabaseWrapper.java that wait on classes the tree lacks (its interfaces among them); out of the build (README). Move a member back to DatabaseWrapper.java once it compiles there.

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import androidx.compose.animation.core.AnimationState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.input.EditingBuffer;
import androidx.compose.runtime.snapshots.SnapshotApplyResult.Failure;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import android.hardware.camera2.utils.ListUtils;
import androidx.paging.LoadState;
import androidx.window.reflection.Predicate2;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.text.android.style.PlaceholderSpan.Companion.Unit;
import android.content.res.Validator;

public class DatabaseWrapperParked implements ValueSource, ConnectionOpener, ValueSink, TimeParser, ElementDecoder, BufferReader, ComponentPair, InstantConvertible, Clearable, CancelHandle, CompositeReader, CallbackTarget {

    /**
     * Connection-opening role: payload holds the Room configuration and holder holds the opener
     * that s delegates to. A null factory throws at getClass before either slot is set.
     */
    public DatabaseWrapper(DatabaseConfig config, ConnectionOpener databaseFactory) {
        databaseFactory.getClass();
        this.payload = config;
        this.holder = databaseFactory;
    }

    @Override
    public boolean A() {
        return ((CompositeReader) this.holder).A();
    }

    /**
     * Like the other decoder methods here, passes straight through to the ElementDecoder in
     * holder, after getClass rejects a null descriptor.
     */
    @Override
    public int B(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return ((ElementDecoder) this.holder).B(serialDescriptor);
    }

    @Override
    public boolean C() {
        return ((ElementDecoder) this.holder).C();
    }

    /**
     * D and E hand back holder and payload as the head and tail of a pair role.
     */
    @Override
    public HeadComponent D() {
        return (HeadValue) this.holder;
    }

    @Override
    public TailComponent E() {
        return (TailValue) this.payload;
    }

    @Override
    public boolean G() {
        return ((ConnectionOpener) this.holder).G();
    }

    @Override
    public float K(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return ((ElementDecoder) this.holder).K(serialDescriptor, i);
    }

    /**
     * Chooses a role by resId. Cases 8, 14 and 25 fill both slots with fresh objects of one type.
     * Case 15 gives payload the empty list that addHeader appends to. Case 21 starts an animation
     * state at 0 with both time stamps at Long.MIN_VALUE. Any other value builds the flow state in
     * holder that emitValue updates, plus a mapped flow over it in payload.
     */
    public DatabaseWrapper(int resId) {
        TwoWayConverter twoWayConverter;
        switch (resId) {
            case 8:
                this.holder = new VelocityEstimator(0);
                this.payload = new VelocityEstimator(0);
                break;

            case 14:
                this.holder = new SparseIntArray();
                this.payload = new SparseIntArray();
                break;

            case 15:
                this.payload = new ArrayList<>();
                break;

            case 21:
                twoWayConverter = CommonFunctions.q;
                Float valueOf = Float.valueOf(0.0f);
                this.payload = new AnimationState(twoWayConverter, valueOf, (AnimationValue) twoWayConverter.a.invoke(valueOf), Long.MIN_VALUE, Long.MIN_VALUE, false);
                break;

            case 25:
                this.holder = new Predicate2();
                this.payload = new Predicate2();
                break;
            default:
                HabitKey habitKey = new HabitKey(Integer.MIN_VALUE, null);
                MutableFlowState initialState = MovieFetcher.e(habitKey);
                this.holder = initialState;
                this.payload = new MappedFlow(initialState, 1);
                break;
        }
    }

    @Override
    public SerializerRegistry a() {
        return ((ElementDecoder) this.holder).a();
    }

    /**
     * Forwards Unit to emitValue of the DatabaseWrapper in holder, publishing a new version with a
     * Unit value.
     */
    @Override
    public void b() {
        ((DatabaseWrapper) this.holder).emitValue(Unit.a);
    }

    @Override
    public void c(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        ((ElementDecoder) this.holder).c(serialDescriptor);
    }

    @Override
    public void cancel() {
        if (!((AtomicFlag) this.payload).compareAndSet(1, 1)) {
            ((Runnable2) this.holder).invoke();
        }
    }

    @Override
    public Decoder d(DescriptorView descriptor, int i) {
        return ((ElementDecoder) this.holder).d(descriptor, i);
    }

    @Override
    public void e(TrackedSet trackedSet) {
        SelectionTracker selection = (SelectionTracker) this.payload;
        selection.a();

        OpenHashSet entries = (OpenHashSet) trackedSet.i;
        Object[] elements = entries.b;
        long[] links = entries.c;
        int next;

        // Walks the linked entries; an entry seen for the seventh time is dropped, otherwise its count grows.
        for (int index = entries.e; index != Integer.MAX_VALUE; index = next) {
            // Each links entry packs the next index into the bits above bit 30. Shifting by 31 and
            // masking with 0x7fffffff extracts it, and a next of Integer.MAX_VALUE, all mask bits
            // set, ends the walk.
            next = (int) (links[index] >> 31 & 0x7fffffffL);
            Object key = elements[index];
            // Counts are kept per transformed key, so two entries that map to the same keyId share
            // one count.
            Object keyId = ((KeyTransform) this.holder).b(key);

            int slot = selection.d(keyId);
            int count;
            if (slot >= 0) {
                count = selection.c[slot];
            } else {
                count = 0;
            }

            // Example: an entry whose keyId holds count 6 moves to 7 on this pass. On the next
            // pass it reads 7 and is removed from trackedSet, and its count stays 7.
            if (count == 7) {
                trackedSet.remove(key);
            } else {
                count++;
                selection.g(count, keyId);
            }
        }
    }

    /**
     * Keeps one SerializerHolder per Java class in payload. On a miss, the factory in holder
     * builds the serializer. If two threads miss together, putIfAbsent lets the first stored
     * holder win and the other thread adopts it, so later callers for a class get the same
     * serializer.
     */
    @Override
    public KSerializer f(ClassReference classRef) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.payload;
        Class type = TypeUtils.A(classRef);
        Object obj = concurrentHashMap.get(type);
        if (obj == null) {
            obj = new SerializerHolder((KSerializer) ((Function1) this.holder).invoke(classRef));
            Object putIfAbsent = concurrentHashMap.putIfAbsent(type, obj);
            if (putIfAbsent != null) {
                obj = putIfAbsent;
            }
        }

        return ((SerializerHolder) obj).a;
    }

    @Override
    public void g() {
        TaskHandle.b((TaskHandle) this.payload);
    }

    @Override
    public long h(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return ((ElementDecoder) this.holder).h(serialDescriptor, i);
    }

    @Override
    public double i(DescriptorView descriptor, int i) {
        return ((ElementDecoder) this.holder).i(descriptor, i);
    }

    @Override
    public char j(DescriptorView descriptor, int i) {
        return ((ElementDecoder) this.holder).j(descriptor, i);
    }

    /**
     * k and l wrap the strategy together with the module in payload before delegating; these are
     * the only decoder calls here that pass on a changed argument.
     */
    @Override
    public Object k(SerialDescriptor serialDescriptor, int i, ElementDeserializer deserializationStrategy, Object obj) {
        serialDescriptor.getClass();
        deserializationStrategy.getClass();
        return ((ElementDecoder) this.holder).k(serialDescriptor, i, new ModuleAwareDeserializer(deserializationStrategy, (ModuleHolder) this.payload), obj);
    }

    @Override
    public Object l(SerialDescriptor serialDescriptor, int i, ElementDeserializer deserializationStrategy, Object obj) {
        serialDescriptor.getClass();
        deserializationStrategy.getClass();
        return ((ElementDecoder) this.holder).l(serialDescriptor, i, new ModuleAwareDeserializer(deserializationStrategy, (ModuleHolder) this.payload), obj);
    }

    @Override
    public byte n(DescriptorView descriptor, int i) {
        return ((ElementDecoder) this.holder).n(descriptor, i);
    }

    /**
     * Two objects count as equal when their keys, transformed by holder's KeyTransform, match
     * under StringUtils.m.
     */
    @Override
    public boolean o(Object obj, Object obj2) {
        KeyTransform keyTransform = (KeyTransform) this.holder;
        return StringUtils.m(keyTransform.b(obj), keyTransform.b(obj2));
    }

    @Override
    public short p(DescriptorView descriptor, int i) {
        return ((ElementDecoder) this.holder).p(descriptor, i);
    }

    @Override
    public int q(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return ((ElementDecoder) this.holder).q(serialDescriptor, i);
    }

    @Override
    public Object r() {
        return (SpannableHolder) this.holder;
    }

    @Override
    public DatabaseConnection s(String str) {
        try {
            str.getClass();
            DatabaseConfig config = (DatabaseConfig) this.payload;

            if (!str.equals(":memory:")) {
                File databasePath = config.c.a.getDatabasePath(str);
                String absolutePath = databasePath.getAbsolutePath();
                absolutePath.getClass();
                str = absolutePath;
            }
            boolean useFileLock = false;
            // Example: a file database, opened while config.a and config.b are both false, takes a
            // file lock. :memory:, or any open once config.a is set, does not.
            if (!config.a && !config.b && !str.equals(":memory:")) {
                useFileLock = true;
            }

            // The lease's ReentrantLock serializes opens of this name within the process; lease.b,
            // when not null, supplies the cross-process file lock through lockFile.
            ConnectionLease lease = new ConnectionLease(str, useFileLock);
            ReentrantLock lock = lease.a;
            lock.lock();
            DatabaseWrapper file = lease.b;
            try {
                if (file != null) {
                    try {
                        file.lockFile();
                    } catch (Throwable th) {
                        throw new IllegalStateException("Unable to open database '" + str
                                + "'. Was a proper path / name used in Room's database builder?", th);
                    }
                }

                DatabaseConnection connection;
                try {
                    // A set flag means this open started inside config.b(connection) below, so it
                    // fails instead of nesting configuration.
                    if (config.b) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }

                    connection = ((ConnectionOpener) this.holder).s(str);
                    if (config.a) {
                        ForeignKeyHelper.a(connection);
                        // In write-ahead-log mode SQLite stays consistent with NORMAL, which syncs
                        // less often; other journal modes get FULL.
                        if (config.c.g == JournalMode.WRITE_AHEAD_LOGGING) {
                            NetworkCalls.v(connection, "PRAGMA synchronous = NORMAL");

                        } else {
                            NetworkCalls.v(connection, "PRAGMA synchronous = FULL");
                        }

                        config.d.d(connection);
                    } else {
                        // The flag is cleared in finally, so a failed configuration does not make
                        // later opens look recursive.
                        try {
                            config.b = true;
                            config.b(connection);
                        } finally {
                            config.b = false;
                        }
                    }
                } catch (Throwable th) {
                    // On failure, the lock channel is closed and cleared before rethrowing, so the
                    // next open can lock the file again.
                    if (file != null) {
                        AbstractInterruptibleChannel channel = (FileChannel) file.payload;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                file.payload = null;
                            }
                        }
                    }

                    throw th;
                }

                // The file lock covers only opening and configuring; it is released as soon as the
                // connection exists.
                if (file != null) {
                    AbstractInterruptibleChannel channel = (FileChannel) file.payload;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            file.payload = null;
                        }
                    }
                }
                return connection;
            } finally {
                lock.unlock();
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * Starts from holder's list for a null argument. A negative index v in payload returns that
     * list unchanged; otherwise a result built from payload at v is combined with it by
     * CollectionUtils.N0.
     */
    @Override
    public List t(Integer num) {
        List t = ((CompositeReader) this.holder).t(null);
        IndexedSource holder = (IndexedSource) this.payload;

        int i = holder.v;
        if (i < 0) {
            return t;
        }
        return CollectionUtils.N0(AppUi.L(holder, num, i, holder.D(holder.b, i)), t);
    }

    /**
     * Never returns normally. It always throws DateTimeFormatException, with holder's text as the
     * message prefix and payload's input, passed through CommonFunctions.a0 with 64, in quotes.
     */
    @Override
    public TimePoint toInstant() {
        StringBuilder msg = (new StringBuilder((String) this.holder)).append(" when parsing an Instant from \"");
        String cS = (String) this.payload;

        msg.append(CommonFunctions.a0(64, cS));
        msg.append('\"');
        throw new DateTimeFormatException(msg.toString());
    }

    /**
     * A two-level cache: payload maps a class to a CacheHolder, whose map is keyed by the type
     * arguments wrapped in TypeRefKey. A failed build is stored as well, as a Failure inside the
     * Failure2, so the same failing arguments are not built again on later calls.
     */
    @Override
    public Object u(ClassReference classRef, ArrayList arrayList) {
        ConcurrentHashMap serializers = (ConcurrentHashMap) this.payload;

        Class c = TypeUtils.A(classRef);
        Object obj = serializers.get(c);
        if (obj == null) {
            obj = new CacheHolder();
            Object potentialExistingCache = serializers.putIfAbsent(c, obj);
            if (potentialExistingCache != null) {
                obj = potentialExistingCache;
            }
        }

        CacheHolder cache = (CacheHolder) obj;
        ArrayList wrappedTypeArgs = new ArrayList(CollectionUtils2.m0(arrayList, 10));

        for (Object o : arrayList) {
            wrappedTypeArgs.add(new TypeRefKey((TypeRef) o));
        }

        ConcurrentHashMap classCache = cache.a;
        Object result = classCache.get(wrappedTypeArgs);

        if (result == null) {
            try {
                result = (KSerializer) ((Function2) this.holder).invoke(classRef, arrayList);
            } catch (Throwable th) {
                result = new Failure(th);
            }

            Failure2 failure = new Failure2(result);
            // When two threads build at once, putIfAbsent keeps the first entry, and the later
            // thread returns that entry instead of its own.
            Object prev = classCache.putIfAbsent(wrappedTypeArgs, failure);
            if (prev != null) {
                result = prev;
            } else {
                result = failure;
            }
        }

        return ((Failure2) result).h;
    }

    /**
     * Prefers the loaded image converted for the request's context. When there is none and the
     * option under MovieFetcher.h is true, it falls back to the target's own j() image. Whatever
     * is chosen, null included, reaches the target through n wrapped in a LoadState.
     */
    @Override
    public void v(LoadedImage image) {
        JobContext r = (JobContext) this.holder;

        LoadingTarget o = (LoadingTarget) this.payload;

        DisplayImage p = null;
        if (image != null) {
            p = PagingHelper.g(image, r.a);
        }

        if (p == null) {
            Boolean bPlaceHolder = (Boolean) CoroutineRunner.C(r, MovieFetcher.h);
            if (bPlaceHolder) {
                DisplayImage q = o.j();
                if (q != null) {
                    p = q;
                }
            }
        }

        o.n(new LoadState(p));
    }

    @Override
    public int w(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return ((ElementDecoder) this.holder).w(serialDescriptor);
    }

    /**
     * Metadata with mask 4 set in c returns true without adding a span. Otherwise, the span holder
     * is built on first use, reusing the text when it is already Spannable and copying it into a
     * SpannableString when not, and a Span for the metadata then covers i to i2.
     */
    @Override
    public boolean x(CharSequence charSequence, int i, int i2, GlyphMetadata metadata) {
        if ((metadata.c & 4) > 0) {
            return true;
        }
        SpannableHolder spanHolder = (SpannableHolder) this.holder;

        if (spanHolder == null) {
            if (charSequence instanceof Spannable) {
                spanHolder = new SpannableHolder((Spannable) charSequence);
            } else {
                spanHolder = new SpannableHolder(new SpannableString(charSequence));
            }

            // Stored in holder so later calls add spans to the same Spannable, which r() returns.
            this.holder = spanHolder;
        }

        Unit2 unit2 = (Unit2) this.payload;
        unit2.getClass();

        Span span = new Span(metadata);
        spanHolder.setSpan(span, i, i2, 33);
        return true;
    }

    @Override
    public boolean y(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return ((ElementDecoder) this.holder).y(serialDescriptor, i);
    }

    @Override
    public String z(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return ((ElementDecoder) this.holder).z(serialDescriptor, i);
    }

    /**
     * View role: holder keeps the view and payload keeps a deferred value built around this
     * instance, which getInputMethodManager reads back.
     */
    public DatabaseWrapper(View view) {
        this.holder = view;
        DeferredInitializer he1 = new DeferredInitializer(24, this);
        this.payload = ViewModelHelper.S(LazyMode.NONE, he1);
    }

    public static Long readPragmaLong(SqliteDatabase database, String pragma) {
        Object result;
        try {
            Cursor cursor = database.L("PRAGMA ".concat(pragma));

            try {
                result = cursor.moveToFirst() ? cursor.getLong(0) : null;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable closeTh) {
                    StringUtils.closeQuietly(cursor, th);
                    throw closeTh;
                }
            }
            // Closed here on success; when the read fails, closeQuietly closes the cursor and the
            // original error becomes the null result.
            cursor.close();
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (Long) (!(result instanceof Failure) ? result : null);
    }

    /**
     * A null headerValue throws at getClass. Otherwise the list first goes through ListUtils.q0
     * with a Comparator2 built from headerName and 7, and the new name and value pair is then
     * appended at the end.
     */
    public void addHeader(String headerName, String headerValue) {
        headerValue.getClass();

        ArrayList headers = (ArrayList) this.payload;
        ListUtils.q0(headers, new Comparator2(headerName, 7));

        headers.add(new HabitKey(headerName, headerValue));
    }

    /**
     * With no URL in holder, it logs and returns null without looking at the headers.
     */
    public HttpRequestData createRequest() {
        String url = (String) this.holder;

        if (url == null) {
            Logger2.g("url == null");
            return null;
        }

        List headerTriplets = (ArrayList) this.payload;
        List headers = CollectionUtils.b1(headerTriplets);
        return new HttpRequestData(url, headers);
    }

    // Sums the sizes of the database file and its write-ahead log and shared-memory files.
    public long computeDatabaseSize() {
        File databasePath = ((Context) this.holder).getDatabasePath("solvirio.db");
        Iterator iterator = ListBuilders.L(new File[]{databasePath, new File(databasePath.getPath() + "-wal"),
                new File(databasePath.getPath() + "-shm")}).iterator();
        long total = 0L;
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            // Files that do not exist count as 0. Example: a 4096-byte database with no -wal and
            // no -shm file totals 4096.
            total += file.exists() ? file.length() : 0L;
        }
        return total;
    }

    /**
     * Settles the bitmap config and the hardware flag for a request of this size, then copies the
     * request's other options into FetchOptions. The config read under Keys.b becomes ARGB_8888 in
     * either of two cases. The first is when the RequestKeys.a list is non-empty and the config is
     * not in BitmapConfigs.a. The second is when BitmapConfigChecks.q accepts the config and
     * either the Keys.f flag is false or the Validator in payload rejects size.
     */
    public FetchOptions buildRequestOptions(JobContext koiRequest, Size2 size) {
        Context context = koiRequest.a;

        FitMode transformation = koiRequest.p;
        SizePrecision scale = koiRequest.q;
        FileStore precision = koiRequest.e;
        CacheRule source = koiRequest.i;
        CacheRule source2 = koiRequest.j;
        CacheRule source3 = koiRequest.k;
        ConfigKey b = Keys.b;
        Bitmap.Config config = (Bitmap.Config) CoroutineRunner.C(koiRequest, b);

        ConfigKey g = Keys.g;
        boolean allowHardware = (Boolean) CoroutineRunner.C(koiRequest, g);

        ConfigKey a = RequestKeys.a;
        boolean allowRgb565 = ((List) CoroutineRunner.C(koiRequest, a)).isEmpty() || ArrayChecks.Z(BitmapConfigs.a, (Bitmap.Config) CoroutineRunner.C(koiRequest, b));

        boolean validSize = !(BitmapConfigChecks.q((Bitmap.Config) CoroutineRunner.C(koiRequest, b))
                && (BitmapConfigChecks.q((Bitmap.Config) CoroutineRunner.C(koiRequest, b)) && !(Boolean) CoroutineRunner.C(koiRequest, Keys.f) || !((Validator) this.payload).b(size)));

        if (!allowRgb565 || !validSize) {
            config = Bitmap.Config.ARGB_8888;
        }

        // Hardware stays allowed only if the request allowed it, the RequestKeys.a list is empty
        // and the chosen config is not ALPHA_8.
        boolean hardwareAllowed = allowHardware && ((List) CoroutineRunner.C(koiRequest, a)).isEmpty() && config != Bitmap.Config.ALPHA_8;

        // A key is written into the merged map only when the settled value differs from what the
        // request already reads.
        LinkedHashMap parameterMap = MapMerging.S(koiRequest.t.n.a, koiRequest.r.a);
        Map parameters = new LinkedHashMap(parameterMap);
        Bitmap.Config readConfig = (Bitmap.Config) CoroutineRunner.C(koiRequest, b);

        if (config != readConfig) {
            if (config != null) {
                parameters.put(b, config);
            } else {
                parameters.remove(b);
            }
        }

        boolean readAllowHardware = (Boolean) CoroutineRunner.C(koiRequest, g);
        if (hardwareAllowed != readAllowHardware) {
            parameters.put(g, hardwareAllowed);
        }

        ExtraValues params = new ExtraValues(CoroutineUtilsKt.V(parameters));
        // The fifth slot, which withBitmapConfig copies from srcOptions.e, is null here.
        return new FetchOptions(context, size, transformation, scale, null,
                precision, source, source2, source3, params);
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((InputMethodProvider) this.payload).getValue();
    }

    public SharedComponent getSharedComponent() {
        return (SharedComponent) ((LazyHolder) this.payload).getValue();
    }

    /**
     * Takes a FileChannel lock on the file at holder's path, creating the parent directories
     * first. lock() blocks until no other process holds the lock. The open channel stays in
     * payload until s closes it, and a call made while payload is set does nothing. On failure,
     * the channel is closed and cleared, and an error that names the path and carries the cause is
     * thrown.
     */
    public void lockFile() throws IOException {
        String path = (String) this.holder;

        FileChannel lockChannel = (FileChannel) this.payload;


        if (lockChannel == null) {
            try {
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                lockChannel = new FileOutputStream(file).getChannel();
                this.payload = lockChannel;

                if (lockChannel != null) {
                    lockChannel.lock();
                }
            } catch (Throwable th) {
                FileChannel channel = (FileChannel) this.payload;

                if (channel != null) {
                    channel.close();
                }

                this.payload = null;
                ProtoUnreachable.throwIllegalStateCause(FlowHelper.concatThree("Unable to lock file: '", path, "'."), th);
            }
        }
    }

    /**
     * Returns srcOptions itself unless BitmapConfigChecks.q accepts its config and the Validator
     * in payload answers false to a(). Only then does it return a copy that maps ARGB_8888 under
     * Keys.b, with every other field copied as is.
     */
    public FetchOptions withBitmapConfig(FetchOptions srcOptions) {
        ExtraValues params = srcOptions.j;

        int i;
        ConfigKey b = Keys.b;

        if (BitmapConfigChecks.q((Bitmap.Config) CoroutineRunner.D(srcOptions, b)) && !((Validator) this.payload).a()) {
            params.getClass();
            Map map = params.a;
            map.getClass();

            // Copied before the put, so srcOptions keeps its own parameter map unchanged.
            map = new LinkedHashMap(map);

            Bitmap.Config config = Bitmap.Config.ARGB_8888;

            if (config != null) {
                map.put(b, config);
            } else {
                map.remove(b);
            }

            params = new ExtraValues(CoroutineUtilsKt.V(map));
            i = 1;
        } else {
            i = 0;
        }

        if (i != 0) {
            Context context = srcOptions.a;
            Size2 size = srcOptions.b;

            FitMode transformation = srcOptions.c;
            SizePrecision scale = srcOptions.d;

            String diskCache = srcOptions.e;
            FileStore precision = srcOptions.f;

            CacheRule source = srcOptions.g;
            CacheRule source2 = srcOptions.h;

            CacheRule source3 = srcOptions.i;
            return new FetchOptions(context, size, transformation, scale, diskCache,
                    precision, source, source2, source3, params);
        }

        return srcOptions;
    }

    /**
     * Ignores a fling at or below the density's conversion of 1.0. Otherwise it cancels the job in
     * holder and starts a new one over an updated state. Example: a fling of 30 above that
     * threshold, with a current value of 10 and the m flag set, continues the state with 10 - 30 =
     * -20; with m clear, a fresh state starts at -30.
     */
    public void settleOffset(float fling, DensityProvider density, CoroutineScope scope) {
        Function1 inspector;
        float maxFling = density.U(1.0f);
        if (fling <= maxFling) {
            return;
        }

        DensityDelegate.Companion.getClass();

        DensityDelegate oldScope = DensityScope.a();

        if (oldScope != null) {
            inspector = oldScope.e();
        } else {
            inspector = null;
        }

        DensityDelegate dd = DensityScope.b(oldScope);
        float velocity;

        try {
            velocity = ((Number) ((AnimationState) this.payload).i.getValue()).floatValue();

            Job activeSpringJob = (Job3) this.holder;
            if (activeSpringJob != null) {
                activeSpringJob.i(null);
            }

            if (((AnimationState) this.payload).m) {
                this.payload = CommonFunctions.o((AnimationState) this.payload, velocity - fling);
            } else {
                this.payload = new AnimationState(CommonFunctions.q, Float.valueOf(-fling), null, 60);
            }

            this.holder = CommonFunctions.I(scope, null, null, new DispatchingSuspendLambda2(7, null, this), 3);
        } finally {
            DensityScope.e(oldScope, dd, inspector);
        }
    }

    /**
     * Example: a current version of 5 publishes version 6; at Integer.MAX_VALUE, int addition
     * wraps the next version to Integer.MIN_VALUE.
     */
    public void emitValue(Object obj) {
        MutableFlowState mutableState = (MutableFlowState) this.holder;

        HabitKey lastValue = (HabitKey) mutableState.getValue();
        int version = ((Number) lastValue.h).intValue();

        Integer num = version + 1;
        HabitKey newValue = new HabitKey(num, obj);

        mutableState.m(null, newValue);
    }

    /**
     * Cancels the animation job in holder, if there is one, and restarts from a fresh state at 0.
     */
    public void resetState() {
        Job animationJob = (Job3) this.holder;

        if (animationJob != null) {
            animationJob.i(null);
        }

        AnimationState reset = new AnimationState(CommonFunctions.q, Float.valueOf(0.0f), null, 60);
        this.payload = reset;
    }

    /**
     * Applies the commands to the EditingBuffer in payload in list order, then snapshots the
     * buffer into a new TextEditState that is stored in holder and returned. If a command throws,
     * the commands before it stay applied. The RuntimeException then reports the buffer length,
     * composition and selection, and lists the batch through a CommandPrinter given the failing
     * command.
     */
    public TextEditState applyEditCommands(List list) {
        EditOperation l = null;

        try {
            int indexCur = 0;
            int size = list.size();
            l = null;

            while (indexCur < size) {
                l = (EditOperation) list.get(indexCur);
                l.a(((EditingBuffer) this.payload));
                indexCur++;
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error while applying EditCommand batch to buffer");
            sb.append(" (length=");
            sb.append(((EditingBuffer) this.payload).a.a());
            sb.append(", composition=");
            sb.append(String.valueOf(((EditingBuffer) this.payload).c()));
            sb.append(", selection=");
            EditingBuffer editor = (EditingBuffer) this.payload;
            sb.append(SelectionRange.h(RangePacking.e(editor.b, editor.c)));
            sb.append("):");
            sb.append('\n');

            List commands = list;
            String suffix = "\n";
            CommandPrinter printer = new CommandPrinter(l, this);
            CollectionUtils.F0(commands, sb, suffix, printer, 60);

            String message = sb.toString();
            throw new RuntimeException(message, e);
        }

        EditingBuffer editor = (EditingBuffer) this.payload;
        editor.getClass();
        String result = editor.a.toString();

        AnnotatedText text = new AnnotatedText(result);
        editor = (EditingBuffer) this.payload;
        long rangeWithContext = RangePacking.e(editor.b, editor.c);

        SelectionRange range = new SelectionRange(rangeWithContext);
        // When the previous state's selection passes SelectionRange.g, the selection is rebuilt
        // from the e and f parts of the buffer range; otherwise the buffer range is kept as is.
        SelectionRange selectedRange = SelectionRange.g(((TextEditState) this.holder).b) ? null : range;
        long sel;
        if (selectedRange != null) {
            sel = selectedRange.a;
        } else {
            sel = RangePacking.e(SelectionRange.e(rangeWithContext), SelectionRange.f(rangeWithContext));
        }

        editor = (EditingBuffer) this.payload;
        SelectionRange composition = editor.c();
        TextEditState state = new TextEditState(text, sel, composition);

        this.holder = state;

        return state;
    }
}
