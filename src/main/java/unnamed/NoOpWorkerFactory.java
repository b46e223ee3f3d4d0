package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

public final class NoOpWorkerFactory extends WorkerFactory {
    public static final NoOpWorkerFactory INSTANCE = new NoOpWorkerFactory();

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        return null;
    }
}
