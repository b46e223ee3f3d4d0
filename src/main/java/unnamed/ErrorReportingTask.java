/*
 * Passes every exception given to handleJobException, with the job's context, to
 * AppUtils2.handleCoroutineException and returns true to report it handled.
 */
package unnamed;

public class ErrorReportingTask extends AbstractJob {
   @Override
   public final boolean handleJobException(Throwable e) {
      AppUtils2.handleCoroutineException(this.context, e);
      return true;
   }

   public ErrorReportingTask(JobContext parentContext, boolean active) {
      super(parentContext, active);
   }
}
