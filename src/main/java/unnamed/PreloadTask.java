/*
 * Runnable that, when run, passes its held PreloadMediaSource to one of three static helpers: b
 * for classId 0, c for 1, and d for any other value.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadTask implements Runnable {
   public final int classId;
   public final PreloadMediaSource source;

   public PreloadTask(PreloadMediaSource source, int classId) {
      this.classId = classId;
      this.source = source;
   }

   @Override
   public final void run() {
      switch (this.classId) {
         case 0:
            PreloadMediaSource.b(this.source);
            break;
         case 1:
            PreloadMediaSource.c(this.source);
            break;
         default:
            PreloadMediaSource.d(this.source);
      }

   }
}
