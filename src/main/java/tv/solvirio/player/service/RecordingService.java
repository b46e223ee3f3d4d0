/*
 * Runs recordings as an Android started service. Start, stop and stop-all commands arrive through
 * onStartCommand as intents, each start or stop carrying a positive recording id. Each running
 * recording is a coroutine Job kept in activeJobs and launched in a supervised IO scope that
 * onDestroy cancels; a placeholder Job claims the id first, so duplicate starts are dropped. Only
 * the recording in foregroundRecordingId carries the foreground notification, and
 * refreshNotification hands that role to another active id when its owner stops. Dependencies come
 * from the application's component in onCreate, and getRepository throws until onCreate has run.
 */
package tv.solvirio.player.service;

import unnamed.Scopes;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solvirio.player.SolviRioApplication;
import tv.solvirio.player.MainActivity;

import unnamed.AppLogger;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AppComponentImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.Result;
import kotlinx.coroutines.Job;
import unnamed.LogLevel;
import unnamed.PlaylistRecorder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RecordingCompanion;
import unnamed.RecordingRepositoryFactory;
import unnamed.RecordingRepository;
import unnamed.RecordingStartCoroutine;
import unnamed.ResultUnwrapper;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import unnamed.CoroutineLauncher;
import unnamed.DelayedTask;
import unnamed.StreamLinkResolver;
import kotlin.Unit;
import unnamed.ValueMapper2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class RecordingService extends Service {

    @NotNull private static final String ACTION_RECORD_STOP     = "tv.solvirio.player.RECORD_STOP";
    @NotNull private static final String ACTION_RECORD_START    = "tv.solvirio.player.RECORD_START";
    @NotNull private static final String ACTION_RECORD_STOP_ALL = "tv.solvirio.player.RECORD_STOP_ALL";
    @NotNull private static final String EXTRA_RECORDING_ID     = "recording_id";
    @NotNull private static final String NOTIF_CHANNEL_ID       = "solvirio.recording";
    /**
     * Offset added to every recording id to form both its notification id and its Stop-action
     * request code; see notificationId.
     */
    private static final int NOTIF_ID_BASE = 4211;
    /**
     * FLAG_IMMUTABLE satisfies the mutability flag that recent Android versions demand.
     * FLAG_UPDATE_CURRENT makes a repeat request for the same intent and request code replace the
     * old extras.
     */
    private static final int FLAG_IMMUTABLE_UPDATE_CURRENT = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

    /** Recording id promoted to FGS and carrying the visible notification; null = none. */
    public volatile Long foregroundRecordingId;

    /**
     * Set in onCreate and null before then, a state that getRepository turns into an exception.
     */
    public RecordingRepository repository;

    public StreamLinkResolver recordingStore;

    public PlaylistRecorder scheduler;

    public CoroutineDispatcher dispatcher;

    // ── Per-recording state ───────────────────────────────────────────────────

    /** Active recording jobs by id. */
    public final ConcurrentHashMap<Long, Job> activeJobs = new ConcurrentHashMap<>();

    /** Names for notification text by id (for the single FGS notification). */
    public final ConcurrentHashMap<Long, String> recordingNames = new ConcurrentHashMap<>();

    /**
     * Service-wide coroutine scope built by the lambda. It uses a SupervisorJob, so one failed
     * recording does not cancel the others, and runs on the IO dispatcher. Recording jobs and stop
     * follow-ups both run in it.
     */
    public final ValueMapper2 scope = new ValueMapper2(() -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));

    public RecordingService() {
        super();
    }

    /**
     * The largest result is Integer.MAX_VALUE - 1: the remainder is at most MAX - 4212, plus 4211.
     * Ids that differ by a multiple of Integer.MAX_VALUE - 4211 map to the same notification id.
     */
    public static int notificationId(final long id) {
        // The id is reduced so the sum stays a positive int. For example, id 1234 gives
        // 4211 + 1234 = 5445. Ids of 0 or below
        // are rejected before reaching here.
        return NOTIF_ID_BASE + (int) (id % (Integer.MAX_VALUE - NOTIF_ID_BASE));
    }

    /**
     * Builds the ongoing, silent notification for one recording. Tapping it opens MainActivity,
     * and its Stop action sends ACTION_RECORD_STOP with the id back to this service.
     */
    @NotNull
    public final Notification buildNotification(final long id, @NotNull final String name, @NotNull final String subtext) {
        Intent intentMain = new Intent(this, MainActivity.class);
        // Request code 0 is used for every recording, so all notifications share one PendingIntent
        // for opening the app.
        final PendingIntent main = PendingIntent.getActivity(this, 0, intentMain, FLAG_IMMUTABLE_UPDATE_CURRENT);
        int intentRequestCode = notificationId(id);
        Intent intentStop = new Intent(this, RecordingService.class);
        intentStop.setAction(ACTION_RECORD_STOP);
        intentStop.putExtra(EXTRA_RECORDING_ID, id);
        // Using the per-recording request code keeps the PendingIntents of different ids apart.
        // With one shared code, UPDATE_CURRENT would overwrite the id extra, and every Stop button
        // would stop the same recording.
        final PendingIntent stop = PendingIntent.getService(this, intentRequestCode, intentStop, FLAG_IMMUTABLE_UPDATE_CURRENT);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIF_CHANNEL_ID);
        builder.setContentTitle("Recording: " + name);
        builder.setContentText(subtext);
        builder.setSmallIcon(android.R.drawable.presence_video_online);
        builder.setContentIntent(main);
        builder.addAction(new NotificationCompat.Action(0, "Stop", stop));
        builder.setOngoing(true);
        builder.setSilent(true);
        builder.setPriority(-1);
        final Notification notification = builder.build();

        return notification;
    }

    /**
     * Drops the notification of the given recording; if it was the foreground one,
     * another running recording takes its place.
     */
    public final void refreshNotification(final long excludeId) {
        final NotificationManager nm = this.getSystemService(NotificationManager.class);
        final Long fg = foregroundRecordingId;
        // The id is not the foreground recording, so only its name and its own notification are
        // removed and the foreground notification stays. Failures from cancel are swallowed so
        // this cleanup never throws.
        if (fg == null || excludeId != fg) {
            recordingNames.remove(excludeId);
            if (nm != null) {
                try {
                    nm.cancel(notificationId(excludeId));
                } catch (final Throwable ignored) {}
            }
            return;
        }
        Long next;
        // Picks the first active id other than excludeId, so the method also works when excludeId
        // is still in the map. ConcurrentHashMap key order is unspecified, so which recording
        // takes over is arbitrary.
        final Set keys = activeJobs.keySet();
        Iterator i = ((Iterable)keys).iterator();
        while (true) {
            if (!i.hasNext()) {
                next = null;
                break;
            }
            final Long rec = (Long) i.next();
            if (rec == null || rec.longValue() != excludeId) {
                next = rec;
                break;
            }
        }
        if (next == null) {
            foregroundRecordingId = null;
            recordingNames.remove(excludeId);
        } else {
            foregroundRecordingId = next;
            final String n = recordingNames.get(next);
            final Notification notification = buildNotification(next, n == null ? "" : n, "Recording…");
            // The new owner is promoted under its own notification id before the old notification
            // is cancelled. Example: foreground 5 stops while 9 runs; 9 becomes foreground with
            // notification 4220, then 4216 is cancelled. A recording with no stored name gets an
            // empty title suffix.
            startForegroundNotification(next, notification);
            recordingNames.remove(excludeId);
            if (nm != null) {
                try {
                    nm.cancel(notificationId(excludeId));
                } catch (final Throwable ignored) {}
            }
        }
    }

    /**
     * Removes the id before refreshing so the map already reflects the stop. The whole service is
     * then stopped once no recording is left.
     */
    public final void stopRecording(final long id) {
        this.activeJobs.remove(id);
        refreshNotification(id);
        if (this.activeJobs.isEmpty()) {
            stopSelf();
        }
    }

    @NotNull
    public final RecordingRepository getRepository() {
        final RecordingRepository value = this.repository;
        if (value == null) {
            // Throws Kotlin's UninitializedPropertyAccessException when called before onCreate;
            // the throw that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        return value;
    }

    /** {@link #getRepository()} under the name the stop (DelayedTask case 8) calls. */
    public final RecordingRepository repository() {
        return getRepository();
    }

    /**
     * Promotes the service to the foreground with this recording's notification. Any failure is
     * caught, wrapped as a Result failure and logged at WARN instead of propagating.
     */
    public final void startForegroundNotification(final long recordingId, @NotNull final Notification notification) {
        Object outcome;
        try {
            // API 34 and later use the three-argument form, which also passes a foreground service
            // type.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(notificationId(recordingId), notification, 1);
            } else {
                startForeground(notificationId(recordingId), notification);
            }
            outcome = Unit.INSTANCE;
        } catch (final Throwable e) {
            outcome = new Result.Failure(e);
        }
        final Throwable error = ResultUnwrapper.exceptionOrNull(outcome);
        if (error != null) {
            AppLogger.log(LogLevel.WARN, "[record] could not promote to foreground", error);
        }
    }

    /**
     * Resolves the dependencies before super.onCreate. Each getClass() call serves only as a null
     * check, throwing NullPointerException if a provider returned null.
     */
    @Override
    public final void onCreate() {
        final Application application = this.getApplication();
        application.getClass();
        // The application must be a SolviRioApplication, otherwise this throws ClassCastException.
        final SolviRioApplication app =
                (SolviRioApplication) application;
        final Object value = app.appComponent.getValue();
        ((AppComponentImpl)value).getClass();
        final AppComponentImpl cast = (AppComponentImpl) value;
        RecordingRepositoryFactory.Companion.getClass();
        // The repository comes from the component's favoritesRepository provider, cast to
        // RecordingRepository. A provider of another type fails here with ClassCastException.
        final RecordingRepository r = (RecordingRepository) cast.favoritesRepository.invoke();
        r.getClass();

        this.repository = r;
        final StreamLinkResolver resolver = (StreamLinkResolver) cast.streamLinkResolver.invoke();
        resolver.getClass();
        this.recordingStore = resolver;

        final PlaylistRecorder r2 = (PlaylistRecorder) cast.playlistRecorder.invoke();
        r2.getClass();

        this.scheduler = r2;
        cast.settings.getClass();
        final Dispatchers io = Dispatchers.INSTANCE;
        Dispatchers.getIO().getClass();
        final CoroutineDispatcher d = Dispatchers.getIO();

        this.dispatcher = d;
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // Cancelling the scope cancels every recording job and any stop follow-up still running in
        // it.
        Scopes.cancel((CoroutineScope) this.scope.getValue(), null);
        super.onDestroy();
    }

    /**
     * Dispatches on the intent action. A null intent, an unknown action, or an id of 0 or below
     * makes the command do nothing; a missing extra is read as -1. Every branch returns 2.
     */
    @Override
    public final int onStartCommand(final @Nullable Intent intentNullable, final int flags, final int startId) {
        final Intent intent = intentNullable;
        final Object action = intent != null ? (String)intent.getAction() : null;
        final String command = (String) action;
        if (command != null) {
            if (command.equals(ACTION_RECORD_STOP_ALL)) {
                // Snapshot the ids before clearing, because the refresh loop below still needs
                // them after activeJobs is emptied.
                final Object keys = activeJobs.keySet();
                final Object ids = CollectionsKt.toList((Iterable) keys);
                final Object jobs = activeJobs.values().iterator();
                while (true) {
                    if (!((Iterator)jobs).hasNext()) {
                        break;
                    }
                    final Object next = ((Iterator)jobs).next();
                    final Object job = ((Job)next);
                    job.getClass();
                    ((Job) job).cancel(null);
                }
                // Because the map is cleared before the loop, no refresh can find another id to
                // promote. Example: ids 5 and 9 with 5 in the foreground; refresh(5) clears
                // foregroundRecordingId, and refresh(9) just cancels notification 4220, in
                // whichever order the snapshot lists them.
                activeJobs.clear();
                final Object idIterator = ((Iterable) ids).iterator();
                while (true) {
                    if (!((Iterator)idIterator).hasNext()) {
                        stopSelf();
                        return 2;
                    }
                    refreshNotification(((Long) ((Iterator) idIterator).next()).longValue());
                }
            }
            if (command.equals(ACTION_RECORD_STOP)) {
                final Object longExtra = intent != null ? (long) intent.getLongExtra(EXTRA_RECORDING_ID, -1L) : (long) -1;
                final Number recordingId = ((Number) longExtra).longValue() <= 0L ? (Number) (Object) null : (Number) longExtra;
                if (recordingId != null) {
                    final long id = ((Number) recordingId).longValue();
                    // Removing the job first makes a repeated Stop for the same id a no-op. Only a
                    // stop that found a job cancels it and launches a DelayedTask in the service
                    // scope. If only a start's placeholder was present, that placeholder is
                    // cancelled, and the start's replace then fails and cancels its new job.
                    final Job job = activeJobs.remove(id);
                    if (job != null) {
                        job.cancel(null);
                        CoroutineLauncher.launch(
                                (CoroutineScope) this.scope.getValue(),
                                null,
                                null,
                                new DelayedTask(this, id, null, 8),
                                3
                        );
                    }
                }
                return 2;
            }
            if (!command.equals(ACTION_RECORD_START)) {
                return 2;
            }
            final Object longExtra2 = intent != null ? (long) intent.getLongExtra(EXTRA_RECORDING_ID, -1L) : (long) -1;
            final Number recordingId = ((Number) longExtra2).longValue() <= 0L ? null : (Number) longExtra2;
            if (recordingId != null) {
                final long id = ((Number) recordingId).longValue();
                // Reserve the id with a placeholder job so a second start for it is ignored.
                final Object stickyToken = JobKt.Job(null);

                // putIfAbsent returns the existing job when the id is already running or reserved.
                // So a second start for id 7 does nothing, and the placeholder is only a token
                // that is never completed.
                if (activeJobs.putIfAbsent(id, (Job) stickyToken) == null) {
                    final Object launched = BuildersKt.launch(
                            (CoroutineScope) this.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordingStartCoroutine(this, id, null));
                    // The placeholder was removed meanwhile: the new job is not wanted.
                    if (!activeJobs.replace(id, (Job) stickyToken, (Job) launched)) {
                        ((Job)launched).cancel(null);
                    }
                }
            }
            return 2;
        }
        else {
            return 2;
        }
    }

    /**
     * This is a started-only service: binding returns null, so clients control it solely through
     * intents.
     */
    @Override
    @Nullable
    public final IBinder onBind(@Nullable final Intent intent) {
        return null;
    }

    @NotNull
    public static final RecordingCompanion Companion = new RecordingCompanion();
}
