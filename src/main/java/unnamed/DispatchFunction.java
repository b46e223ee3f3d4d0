/*
 * Returns a value chosen by kind, read from or computed over the payload, as a no-argument
 * function. Kind 5 gives a ChannelGroup's item count. Kind 6 gives a state holding GROUPS when the
 * CategoryKind payload is null and CATEGORIES otherwise. Kind 16 gives a Counter's value, and kind
 * 14 probes the device and returns a DeviceTier. A kind without a case falls through to the final
 * return of null.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import tv.solvirio.player.navigation.SolviRioAppKt;
import tv.solvirio.player.navigation.SectionEntries;

public final class DispatchFunction implements Function0 {

   public final int kind;
   public final Object payload;

   public DispatchFunction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override // unnamed.Action
   public final Object invoke() {
      int kind = this.kind;
      boolean flag = false;
      Object value = null;
      switch (kind) {
         // Kinds 0 to 4, 7 to 13, 15 and 17 to 28 and the default stand in DispatchFunctionParked.java (out of the build).
         case 5:
            return ((ChannelGroup) this.payload).items.size();
         case 6:
            return ResultKt.stateOf(((CategoryKind) this.payload) == null ? GroupingMode.GROUPS : GroupingMode.CATEGORIES);
         case 14:
            DeviceProfiler profiler = (DeviceProfiler) this.payload;
            ActivityManager systemService = profiler.environment.context.getSystemService(ActivityManager.class);
            int memoryClass;
            if (systemService != null) {
                memoryClass = systemService.getMemoryClass();
            } else {
                // Without an ActivityManager the heap class falls back to 128, which alone keeps
                // the tier LOW.
                memoryClass = 128;
            }
            boolean isLowRamDevice = systemService != null ? systemService.isLowRamDevice() : false;
            int availableProcessors = Runtime.getRuntime().availableProcessors();
            DeviceTier tier = DeviceTier.LOW;
            DeviceProfiler.Companion.getClass();
            // The tier stays LOW unless the device is not low-RAM and has more than 128 MB heap
            // and more than 2 cores. It is then MEDIUM if heap is under 256 MB or cores under 4,
            // and HIGH otherwise. For example, 192 MB with 8 cores gives MEDIUM, 256 MB with 4
            // cores gives HIGH, and 512 MB with 2 cores stays LOW.
            if (!isLowRamDevice && memoryClass > 128 && availableProcessors > 2) {
                tier = (memoryClass < 256 || availableProcessors < 4) ? DeviceTier.MEDIUM : DeviceTier.HIGH;
            }
            LogLevel logLevel = LogLevel.INFO;
            StringBuilder sb = new StringBuilder("tier ");
            sb.append(tier);
            sb.append(" (heap ");
            sb.append(memoryClass);
            sb.append("MB, ");
            sb.append(availableProcessors);
            sb.append(" cores, lowRam=");
            sb.append(isLowRamDevice);
            sb.append(')');
            // Logs a line such as "tier HIGH (heap 256MB, 8 cores, lowRam=false)" at INFO level
            // under the device prefix.
            LayoutUtils.logError("[device] ", sb.toString(), logLevel, null);
            return tier;
         case 16:
            return ((Counter) this.payload).value;
      }
      // The parked default (a ListScroller's offset) also gives null when it has no value.
      return value;
   }
}
