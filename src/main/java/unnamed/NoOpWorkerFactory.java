package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NoOpWorkerFactory extends SerializationUtil {
    public static final NoOpWorkerFactory INSTANCE = new NoOpWorkerFactory();

    @Override
    public final WorkerTask createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        return null;
    }
}
