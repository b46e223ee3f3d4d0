/*
 * Runs one of many small actions chosen by an integer kind, each taking its input from the single
 * untyped payload field. A caller sets kind and payload, then calls invokeParked. It switches on
 * kind, casts payload to the type that branch expects, and returns that branch's result, Unit or
 * Boolean.TRUE. A payload of another type makes the cast throw ClassCastException. Kinds with no
 * case of their own, such as 5, 6, 14 and 16, fall to the default branch, which treats payload as
 * a ListScroller.
 */
package unnamed;

// The kinds of DispatchFunction.java whose types or members exist nowhere in the tree; out of the build (README).
// Nothing built constructs these kinds: 0 ViewActionCallback; 1 CollectionIterator (out); 2 Resolvable; 3 ProvidedValue;
// 4 LazyOwner/ValueSource; 7, 8, 13, 19 to 22 library internals (closable resources, ActiveFiles, NativeDatabaseHelper,
// StreamConnection, HttpRequest, CacheBuilder/WeakCache/StrongCache); 9 to 12, 15, 17, 18, 23 to 27 and the default
// (FavoriteViewModel, Delayer, TaskSource, ConnectionHolder, InputTarget, ListScroller/ScrollMetrics…);
// 28 SolviRioAppKt.leaveSectionEntries, declared nowhere.

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import tv.solvirio.player.navigation.SolviRioAppKt;
import tv.solvirio.player.navigation.SectionEntries;

public abstract class DispatchFunctionParked {
   public int kind;
   public Object payload;

   public final Object invokeParked() {
      int kind = this.kind;
      // flag is changed only by kind 25, and value only by kind 22 and the default branch; when
      // those branches skip their assignment, the initial false or null is what they return.
      boolean flag = false;
      Object value = null;
      switch (kind) {
         case 0:
            return ((ViewActionCallback) this.payload).perform();
         case 1:
            Object[] items = (Object[]) this.payload;
            return new CollectionIterator(2, items);
         case 2:
            return Resolvable.resolve((Resolvable) this.payload);
         case 3:
            return (ProvidedValue) this.payload;
         case 4:
            return ((ValueSource) ((LazyOwner) this.payload).delegate.getValue()).produce();
         case 7:
            Action action = ((ActionHost) this.payload).onAction;
            if (action != null) {
               action.invoke();
            }
            // TRUE is returned whether or not onAction was set, so the result does not show
            // whether anything ran.
            return Boolean.TRUE;
         case 8:
            Job job = ((PagingOwner) this.payload).job;
            if (job != null) {
               job.cancel(null);
            }
            return Unit.INSTANCE;
         case 9:
            return CharUtils.describe((HabitKey) this.payload);
         case 10:
            return ((DatabaseWrapper) this.payload).open(":memory:");
         case 11:
            return new SwipeAnchorState((AnchorConfig) this.payload, 0.0f);
         case 12:
            return ((DeferredValue) this.payload).evaluate();
         case 13:
            ((ClosableResource) this.payload).close();
            return Unit.INSTANCE;
         case 15:
            return new TaskWrapper(2, (TaskSource) this.payload);
         case 17:
            FavoriteViewModel favoriteViewModel = (FavoriteViewModel) this.payload;
            favoriteViewModel.selection.setValue(null);
            favoriteViewModel.refresh();
            return Unit.INSTANCE;
         case 18:
            File file = (File) this.payload;
            // The removal holds ActiveFiles.LOCK so it cannot interleave with other code
            // synchronized on the same lock; the key is the absolute path, so a relative File is
            // looked up by its absolute form.
            synchronized (ActiveFiles.LOCK) {
                ActiveFiles.paths.remove(file.getAbsolutePath());
            }
            return Unit.INSTANCE;
         case 19:
            NativeDatabaseHelper databaseHelper = (NativeDatabaseHelper) this.payload;
            String name = databaseHelper.name;
            SQLiteOpenHelper openHelper;
            // The no-backup directory is used only when a name is given and useNoBackupDirectory
            // is set; a name "a.db" then becomes the absolute path of getNoBackupFilesDir()/a.db,
            // and requireNonNull throws if that directory is null. Otherwise the raw name, null
            // included, goes to NativeOpenHelper unchanged.
            if (name != null && databaseHelper.useNoBackupDirectory) {
                File databaseFile = new File(Objects.requireNonNull(databaseHelper.context.getNoBackupFilesDir()), name);
                Context context = databaseHelper.context;
                String absolutePath = databaseFile.getAbsolutePath();
                ObjectWrapper objectWrapper = new ObjectWrapper(18);
                HelperCallback callback = databaseHelper.callback;
                boolean allowDataLoss = databaseHelper.allowDataLossOnRecovery;
                openHelper = new NativeOpenHelper(context, absolutePath, objectWrapper, callback, allowDataLoss);
            } else {
                openHelper = new NativeOpenHelper(databaseHelper.context, databaseHelper.name, new ObjectWrapper(18), databaseHelper.callback, databaseHelper.allowDataLossOnRecovery);
            }
            openHelper.setWriteAheadLoggingEnabled(databaseHelper.writeAheadLoggingEnabled);
            return openHelper;
         case 20:
            StreamConnection connection = (StreamConnection) this.payload;
            connection.getClass();
            try {
                // An IOException from the ping closes the connection, passing PROTOCOL_ERROR as
                // both error codes with the exception as cause; Unit is returned either way.
                connection.writer.sendPing(2, 0, false);
            } catch (IOException e) {
                StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                connection.close(errorCode, errorCode, e);
            }
            return Unit.INSTANCE;
         case 21:
            HttpRequest request = (HttpRequest) this.payload;
            String contentType = (String) request.headers.get("content-type");
            if (contentType == null) {
                contentType = "";
            }
            // A missing header became "", which fails the prefix test. Only a body whose content
            // type starts with application/x-www-form-urlencoded, for example one followed by a
            // charset parameter, is decoded with Charsets.DEFAULT and parsed as a query string;
            // any other type yields EmptyMap.INSTANCE.
            return StringUtils.startsWith(contentType, "application/x-www-form-urlencoded", false) ? SelectionUtils.parseQuery(new String(request.body, Charsets.DEFAULT)) : EmptyMap.INSTANCE;
         case 22:
            CacheBuilder cacheBuilder = (CacheBuilder) this.payload;
            Context appContext = cacheBuilder.context;
            // d is the share of the memory class given to the strong cache: 0.2 normally, 0.15
            // when ActivityManager reports a low-RAM device; an exception in the lookup is
            // swallowed and leaves 0.2.
            double d = 0.2d;
            try {
                Object lowRamService = appContext.getSystemService(ActivityManager.class);
                lowRamService.getClass();
                if (((ActivityManager) lowRamService).isLowRamDevice()) {
                        d = 0.15d;
                }
            } catch (Exception unused) {
            }
            // With d at 0.2 or 0.15 the range check passes and the cache is built; had it been out
            // of range, value would stay null and be returned.
            if (0.0d > d || d > 1.0d) {
                Logger2.illegalArgument("percent must be in the range [0.0, 1.0].");
            } else {
                WeakCache weakCache = new WeakCache();
                int memoryClassMb = 256;
                try {
                    Object memoryService = appContext.getSystemService(ActivityManager.class);
                    memoryService.getClass();
                    ActivityManager activityManager = (ActivityManager) memoryService;
                    // large-heap apps get the large memory class
                    if ((appContext.getApplicationInfo().flags & 1048576) != 0) {
                        memoryClassMb = activityManager.getLargeMemoryClass();
                    } else {
                        memoryClassMb = activityManager.getMemoryClass();
                    }
                } catch (Exception unused2) {
                }
                // Megabytes to bytes, with 256 MB as the fallback when the lookup throws: 256
                // gives 268435456 bytes, and 268435456 × 0.2 = 53687091.2, truncated to 53687091
                // for the StrongCache (× 0.15 gives 40265318). The same WeakCache goes to both
                // StrongCache and RealCache.
                long totalBytes = memoryClassMb * 1048576L;
                value = new RealCache(new StrongCache((long) (totalBytes * d), weakCache), weakCache);
            }
            return value;
         case 23:
            return AnimationRunner.wrap(((CoroutineScope) this.payload).current());
         case 24:
            Object inputService = ((View) ((DatabaseWrapper) this.payload).host).getContext().getSystemService("input_method");
            inputService.getClass();
            return (InputMethodManager) inputService;
         case 25:
            ConnectionScope connectionScope = ((ConnectionHolder) this.payload).scope;
            // True unless the scope is in compatibility mode and not open internally;
            // inCompatibilityMode true with isOpenInternal false gives false, every other
            // combination gives true.
            if (!connectionScope.inCompatibilityMode() || connectionScope.isOpenInternal$room_runtime()) {
                flag = true;
            }
            return Boolean.valueOf(flag);
         case 26:
            return ((Delayer) this.payload).snapshot().value;
         case 27:
            return new BaseInputConnection(((InputTarget) this.payload).view, false);
         case 28:
            return SolviRioAppKt.leaveSectionEntries((SectionEntries) this.payload);
         default:
            ListScroller scroller = (ListScroller) this.payload;
            IntState currentState = scroller.current;
            // A value is produced only when the current index exceeds the limit; current 5, limit
            // 3 and offset() 10 return 15.0f, while current 3 returns null.
            if (currentState.getIntValue() > scroller.limit.getIntValue()) {
                ((ScrollMetrics) scroller.metrics.getValue()).getClass();
                ScrollMetrics.Companion.getClass();
                int position = currentState.getIntValue();
                value = (float) (scroller.offset() + position);
            }
            return value;
      }
   }
}
