/*
 * Continuation for RecordingSchedulerWorker.doWork. Each resume stores the value, sets the top bit
 * of label while keeping its lower bits, and calls doWork again with this continuation.
 */
package unnamed;

import tv.solvirio.core.data.work.RecordingSchedulerWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final RecordingSchedulerWorker worker;

	public WorkerContinuation(RecordingSchedulerWorker s, ContinuationImpl c) {
		super(c);
		this.worker = s;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return worker.doWork(this);
	}
}
