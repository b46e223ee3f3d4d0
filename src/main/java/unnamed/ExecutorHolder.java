/*
 * Class initialisation creates the shared lock and a BoundedCache built with 16, then builds a
 * one-thread executor and a Warmup with argument 0.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
   public static  final Object lock;
   public static  final BoundedCache cache;

   static {
      lock = new Object();
      cache = new BoundedCache(16);
      AndroidParsedMessageParams params = new AndroidParsedMessageParams();
      LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // A core size of 0 with an unbounded queue keeps this to one worker that runs tasks in order
      // and exits after 10 seconds idle.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, unit, queue, params);
      executor.allowCoreThreadTimeOut(true);
      new Warmup(0);
   }
}
