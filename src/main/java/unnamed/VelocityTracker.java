/*
 * Estimates a one-axis velocity from up to 20 recent time and position samples kept in a ring
 * buffer. addSample writes the newest sample, and computeVelocity walks back from it, keeping
 * samples within 100 time units of the newest. It then fits them with the chosen strategy, scales
 * the result by 1000 and clamps it to plus or minus maximumVelocity.
 */
package unnamed;

public final class VelocityTracker {
   public  final boolean differential;
   public  final int minSamples;
   public  int index;
   public  final VelocitySample[] samples;
   public  final VelocityStrategy strategy;
   public  final float[] offsets;
   public  final float[] weights;
   public  final float[] scratch;

   public VelocityTracker() {
      this(false, VelocityStrategy.Lsq2);
   }

   public VelocityTracker(boolean differential, VelocityStrategy strategy) {
      this.differential = differential;
      this.strategy = strategy;
      // A differential tracker cannot use Lsq2, so the constructor logs and then throws.
      if (differential && strategy.equals(VelocityStrategy.Lsq2)) {
         Logger2.log("Lsq2 not (yet) supported for differential axes");
         throw null;
      }

      // Ordinal 0, which is fitted by PagingHelper.solve, needs 3 samples and ordinal 1, the
      // impulse strategy, needs 2; any other ordinal throws.
      int ordinal = strategy.ordinal();
      int required;
      if (ordinal != 0) {
         if (ordinal != 1) {
            MediaCallbackAdapter.throwDefault();
            throw null;
         }

         required = 2;
      } else {
         required = 3;
      }

      this.minSamples = required;
      this.samples = new VelocitySample[20];
      this.offsets = new float[20];
      this.weights = new float[20];
      this.scratch = new float[3];
   }

   // The argument is not used; this creates a differential tracker with the impulse strategy.
   public VelocityTracker(int ignored) {
      this(true, VelocityStrategy.Impulse);
   }

   public final void addSample(long time, float position) {
      // The index advances before writing, so it always names the newest slot. The first sample
      // lands in slot 1, and once 20 samples are stored the oldest slot is overwritten.
      int next = (this.index + 1) % 20;
      this.index = next;
      VelocitySample sample = this.samples[next];
      if (sample == null) {
         sample = new VelocitySample();
         sample.time = time;
         sample.position = position;
         this.samples[next] = sample;
      } else {
         sample.time = time;
         sample.position = position;
      }

   }

   public final float computeVelocity(float maximumVelocity) {
      // This also catches NaN, since NaN > 0 is false.
      if (!(maximumVelocity > 0.0F)) {
         StringBuilder message = new StringBuilder("maximumVelocity should be a positive value. You specified=");
         message.append(maximumVelocity);
         ArgsChecker.check(message.toString());
      }

      int position = this.index;
      VelocitySample newest = this.samples[position];
      float velocity;
      if (newest != null) {
         int count = 0;
         VelocitySample previous = newest;
         VelocityStrategy strategy;
         float[] offsets;
         float[] weights;
         boolean differential;

         do {
            VelocitySample sample = this.samples[position];
            differential = this.differential;
            strategy = this.strategy;
            offsets = this.offsets;
            weights = this.weights;
            if (sample == null) {
               break;
            }

            // Weights store the negated age, so the newest sample sits at time 0 and older ones
            // are negative.
            float age = newest.time - sample.time;
            float gap = Math.abs(sample.time - previous.time);
            // For Lsq2 or differential tracking the gap is measured between neighbouring samples.
            // Otherwise previous stays the newest sample, so the gap equals the age and the window
            // shrinks to 40.
            if (strategy != VelocityStrategy.Lsq2 && !differential) {
               previous = newest;
            } else {
               previous = sample;
            }

            if (age > 100.0F || gap > 40.0F) {
               break;
            }

            offsets[count] = sample.position;
            weights[count] = -age;
            // The walk goes backwards, wrapping from slot 0 to slot 19.
            if (position == 0) {
               position = 20;
            }

            --position;
         } while (++count < 20);

         if (count >= this.minSamples) {
            int ordinal = strategy.ordinal();
            float rate;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  MediaCallbackAdapter.throwDefault();
                  return 0.0F;
               }

               // Impulse strategy
               int last = count - 1;
               float laterTime = weights[last];
               int current = last;
               float work = 0.0F;
               while (current > 0) {
                  int earlier = current - 1;
                  float earlierTime = weights[earlier];
                  if (laterTime != earlierTime) {
                     // Pairs run from oldest to newest, and equal times are skipped to avoid
                     // dividing by zero. A differential segment divides the newer sample's value
                     // alone by the time step.
                     float segmentVelocity = (differential ? -offsets[earlier] : offsets[current] - offsets[earlier]) / (laterTime - earlierTime);
                     float delta = segmentVelocity - Math.signum(work) * (float)Math.sqrt(Math.abs(work) * 2.0F);
                     // The first segment is halved so that a single pair returns its own slope.
                     // For example, positions 0 at -10 and 5 at 0 give a slope of 0.5 and work of
                     // 0.25, halved to 0.125, and sqrt(2 x 0.125) is 0.5.
                     work += Math.abs(segmentVelocity) * delta;
                     if (current == last) {
                        work *= 0.5F;
                     }
                  }

                  current--;
                  laterTime = earlierTime;
               }

               rate = Math.signum(work) * (float)Math.sqrt(Math.abs(work) * 2.0F);
            } else {
               rate = 0.0F;
               try {
                  float[] scratch = this.scratch;
                  PagingHelper.solve(weights, offsets, count, scratch);
                  rate = scratch[1];
               } catch (IllegalArgumentException e) {
                  rate = 0.0F;
               }
            }

            // With millisecond timestamps this gives units per second, so the example above
            // becomes 500.
            velocity = rate * 1000.0F;
         } else {
            velocity = 0.0F;
         }
      } else {
         velocity = 0.0F;
      }

      // Zero or NaN becomes 0; anything else is clamped, so 500 with a maximum of 400 returns 400.
      if (velocity != 0.0F && !Float.isNaN(velocity)) {
         if (velocity > 0.0F) {
            if (velocity > maximumVelocity) {
               velocity = maximumVelocity;
            }
         } else {
            float minimum = -maximumVelocity;
            if (velocity < minimum) {
               velocity = minimum;
            }
         }
      } else {
         velocity = 0.0F;
      }

      return velocity;
   }

}
