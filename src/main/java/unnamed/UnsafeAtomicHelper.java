/*
 * Performs lock-free updates on the waiters, listeners and value fields of FutureState, and plain
 * writes into WaiterNode fields, through sun.misc.Unsafe. The field offsets are found once, when
 * the class loads. The compare-and-swap methods return false only after the field stops holding
 * the expected object. The getAndSet methods use them to swap in a TOMBSTONE node and return what
 * was there before. If Unsafe or any of the five fields cannot be obtained, class initialisation
 * fails with a RuntimeException.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelper {
   public static final Unsafe UNSAFE;
   public static final long WAITERS_OFFSET;
   public static final long LISTENERS_OFFSET;
   public static final long VALUE_OFFSET;
   public static final long THREAD_OFFSET;
   public static final long NEXT_OFFSET;

   // Retries a failed compare-and-swap as long as the field still holds the expected value.
   @Override
   public final boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
      while (true) {
         if (UNSAFE.compareAndSwapObject(future, LISTENERS_OFFSET, expect, update)) {
            return true;
         }
         if (UNSAFE.getObject(future, LISTENERS_OFFSET) != expect) {
            return false;
         }
      }
   }

   @Override
   public final boolean casValue(FutureState future, Object expect, Object update) {
      while (true) {
         // Same retry rule as casListeners, applied to the value field.
         if (UNSAFE.compareAndSwapObject(future, VALUE_OFFSET, expect, update)) {
            return true;
         }
         if (UNSAFE.getObject(future, VALUE_OFFSET) != expect) {
            return false;
         }
      }
   }

   @Override
   public final boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
      while (true) {
         if (UNSAFE.compareAndSwapObject(future, WAITERS_OFFSET, expect, update)) {
            return true;
         }
         if (UNSAFE.getObject(future, WAITERS_OFFSET) != expect) {
            return false;
         }
      }
   }

   @Override
   public final ListenerNode getAndSetListeners(FutureState future) {
      ListenerNode old;
      ListenerNode tombstone;
      do {
         old = future.listeners;
         tombstone = ListenerNode.TOMBSTONE;
      } while (tombstone != old && !this.casListeners(future, old, tombstone));

      return old;
   }

   @Override
   public final WaiterNode getAndSetWaiters(FutureState future) {
      WaiterNode old;
      WaiterNode tombstone;
      do {
         old = future.waiters;
         tombstone = WaiterNode.TOMBSTONE;
      } while (tombstone != old && !this.casWaiters(future, old, tombstone));

      return old;
   }

   @Override
   public final void putNext(WaiterNode waiter, WaiterNode next) {
      // A plain store with no ordering guarantee, unlike the compare-and-swap methods.
      UNSAFE.putObject(waiter, NEXT_OFFSET, next);
   }

   @Override
   public final void putThread(WaiterNode waiter, Thread thread) {
      UNSAFE.putObject(waiter, THREAD_OFFSET, thread);
   }

   static {
      Unsafe unsafe;
      try {
         // If getUnsafe is refused with a SecurityException, the privileged UnsafeLoader is tried
         // next, and its failure becomes a RuntimeException carrying the original cause.
         unsafe = Unsafe.getUnsafe();
      } catch (SecurityException e) {
         try {
            unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLoader(0));
         } catch (PrivilegedActionException e2) {
            throw new RuntimeException("Could not initialize intrinsics", e2.getCause());
         }
      }

      try {
         WAITERS_OFFSET = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("waiters"));
         LISTENERS_OFFSET = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("listeners"));
         VALUE_OFFSET = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("value"));
         THREAD_OFFSET = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
         NEXT_OFFSET = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
         // Assigned only after all five offsets are found.
         UNSAFE = unsafe;
      } catch (NoSuchFieldException e) {
         Exceptions.propagate(e);
         throw new RuntimeException(e);
      }
   }
}
