/*
 * Maps int keys to int values in an open-addressing table whose control bytes, one per slot and
 * eight packed into each long, let a lookup test eight slots at once. put, findKeyIndex and
 * findEmptySlot share one hash: a multiply-and-xor scramble whose low 7 bits are the tag stored in
 * the control byte and whose higher bits pick where a probe starts. A control byte is a live tag
 * (below 128), empty (0x80), reusable but not empty (0xFE), or the end sentinel (0xFF). When
 * growthLimit runs out, put either rehashes in place or grows through initializeStorage and
 * reinserts every entry.
 */
package unnamed;

import java.util.Arrays;

public final class IntIntHashMap {
   /**
    * Used as the index mask (hash & capacity), so every probe index wraps into 0..capacity; 0
    * means no storage is allocated.
    */
   public int capacity;
   public int size;
   /**
    * Count of empty slots put may still fill before it must rehash or grow; filling a 0xFE slot
    * does not lower it.
    */
   public int growthLimit;
   /**
    * Slot i sits at bits (i & 7) * 8 of word i >> 3; after the slots come the sentinel at index
    * capacity and copies of the first bytes, so a group read near the end needs no wraparound.
    */
   public long[] controlBytes = HashTableUtils.EMPTY_GROUP;
   public int[] keys;
   /**
    * keys and values are parallel arrays indexed by slot; both start as the same empty array until
    * initializeStorage replaces them.
    */
   public int[] values = keys = IntArrays.EMPTY;

   public IntIntHashMap(int initialCapacity) {
      if (initialCapacity < 0) {
         Errors.illegalArgument("Capacity must be a positive value.");
         throw null;
      }
      initializeStorage(HashTableUtils.unloadedCapacity(initialCapacity));
   }

   /**
    * Asks for room for 6 entries.
    */
   public IntIntHashMap() {
      this(6);
   }

   /**
    * Marks every slot empty and leaves keys and values untouched; the stale entries are
    * unreachable because every lookup checks control bytes before keys.
    */
   public final void clear() {
      size = 0;
      long[] controlBytes = this.controlBytes;
      if (controlBytes != HashTableUtils.EMPTY_GROUP) {
         ArrayUtils.fill(controlBytes, -9187201950435737472L);
         long[] bytes = this.controlBytes;
         int capacity = this.capacity;
         int wordIndex = capacity >> 3;
         long word = bytes[wordIndex];
         long mask = 255L << ((capacity & 7) << 3);
         // restore the sentinel byte at the end of the table
         bytes[wordIndex] = word & ~mask | mask;
      }
      // size is already 0, so growthLimit becomes the full loaded capacity.
      growthLimit = HashTableUtils.loadedCapacity(this.capacity) - size;
   }

   /**
    * Takes the probe hash (hash >>> 7) and returns the first 0x80 or 0xFE slot along the same
    * probe sequence findKeyIndex uses. It loops until it finds one, so the table must hold such a
    * slot.
    */
   public final int findEmptySlot(int hash) {
      int capacity = this.capacity;
      int index = hash & capacity;
      int probeDistance = 0;
      while (true) {
         long[] controlBytes = this.controlBytes;
         int wordIndex = index >> 3;
         int shift = (index & 7) << 3;
         long low = controlBytes[wordIndex] >>> shift;
         // Assembles the eight bytes starting at index from two words. Java masks shift counts to
         // six bits, so at shift 0 the shift by 64 would leave the next word whole; the -(long)
         // shift >> 63 mask is then 0 and drops it. For index 11, shift is 24: the low 40 bits
         // come from word 1 and the top 24 from word 2.
         long group = controlBytes[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
         // A byte qualifies when its top bit is set and its lowest bit clear, true for 0x80 and
         // 0xFE but not for the 0xFF sentinel or a live tag.
         long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
         if (emptyOrDeleted != 0L) {
            // The lowest set bit marks the first qualifying byte; its bit position divided by 8 is
            // the offset within the group.
            return index + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & capacity;
         }
         probeDistance += 8;
         // The step grows by 8 each round, so offsets from the start run 0, 8, 24, 48 and so on,
         // each masked by capacity.
         index = index + probeDistance & capacity;
      }
   }

   /**
    * Returns the slot holding key, or -1 once a group with an empty byte has been searched without
    * a match.
    */
   public final int findKeyIndex(int key) {
      int scrambled = -862048943 * key;
      int hash = scrambled ^ scrambled << 16;
      // The tag and the probe start use separate bits of the hash, so keys sharing a starting slot
      // usually differ in tag.
      int tag = hash & 0x7f;
      int capacity = this.capacity;
      int index = hash >>> 7 & capacity;
      int probeDistance = 0;
      while (true) {
         long[] controlBytes = this.controlBytes;
         int wordIndex = index >> 3;
         int shift = (index & 7) << 3;
         long low = controlBytes[wordIndex] >>> shift;
         long group = controlBytes[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
         // Multiplying by 0x0101010101010101 copies the tag into every byte, and the xor zeroes
         // bytes equal to it. The zero-byte test that follows can also flag bytes that are not
         // matches, which is why each candidate's key is compared.
         long matchBits = tag * 72340172838076673L ^ group;
         for (long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
            int slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & capacity;
            if (keys[slot] == key) {
               return slot;
            }
         }
         // an empty slot in the group ends the probe sequence
         if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
            // Only 0x80 passes this test (top bit set, bit 1 clear); 0xFE and 0xFF do not, so
            // probing continues past reusable slots.
            return -1;
         }
         probeDistance += 8;
         index = index + probeDistance & capacity;
      }
   }

   /**
    * An absent key returns -1, the same result as a stored value of -1.
    */
   public final int get(int key) {
      int index = findKeyIndex(key);
      if (index >= 0) {
         return this.values[index];
      }
      return -1;
   }

   /**
    * Replaces all three arrays and discards their contents, so a caller that keeps entries must
    * hold the old arrays and reinsert them, as put does. growthLimit subtracts the current size,
    * so entries about to be reinserted are already counted.
    */
   public final void initializeStorage(int initialCapacity) {
      int newCapacity;
      if (initialCapacity > 0) {
         // Any positive request becomes at least 7 slots.
         newCapacity = Math.max(7, HashTableUtils.normalizeCapacity(initialCapacity));
      } else {
         newCapacity = 0;
      }
      capacity = newCapacity;
      long[] bytes;
      if (newCapacity == 0) {
         bytes = HashTableUtils.EMPTY_GROUP;
      } else {
         // Slots plus sentinel plus copies, rounded up to whole words: capacity 7 gives (22 & ~7)
         // >> 3 = 2 words, and capacity 15 gives 3.
         int wordCount = (newCapacity + 15 & ~7) >> 3;
         bytes = new long[wordCount];
         // -9187201950435737472L equals 0x8080808080808080L, so every slot starts empty.
         Arrays.fill(bytes, 0, wordCount, -9187201950435737472L);
      }
      this.controlBytes = bytes;
      int wordIndex = newCapacity >> 3;
      long word = bytes[wordIndex];
      long mask = 255L << ((newCapacity & 7) << 3);
      // Writes 0xFF at index capacity, a byte that findEmptySlot and the group scans never treat
      // as usable.
      bytes[wordIndex] = word & ~mask | mask;
      growthLimit = HashTableUtils.loadedCapacity(capacity) - size;
      keys = new int[newCapacity];
      values = new int[newCapacity];
   }

   /**
    * True when sizes match and each live entry here is found in other with the same value; slot
    * order in either table does not matter.
    */
   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof IntIntHashMap)) {
         return false;
      }
      IntIntHashMap other = (IntIntHashMap) o;
      if (other.size != size) {
         return false;
      }
      int[] keys = this.keys;
      int[] values = this.values;
      long[] controlBytes = this.controlBytes;
      // lastGroup is the word holding the sentinel; it is scanned for 7 slots, and the copy word
      // after it is never visited.
      int lastGroup = controlBytes.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;
         while (true) {
            long group = controlBytes[groupIndex];
            // Skips words whose eight bytes are all 0x80 or 0xFE, comparing against
            // 0x8080808080808080L written as a negative decimal.
            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
               // Before lastGroup the difference is negative, its complement non-negative, and >>>
               // 31 gives 0, so 8 slots; at lastGroup ~0 >>> 31 gives 1, so 7.
               int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  // A low byte below 128 is a live tag; group >>= 8 brings the next slot's byte
                  // down.
                  if ((0xffL & group) < 128L) {
                     int index = (groupIndex << 3) + slot;
                     int key = keys[index];
                     int value = values[index];
                     int otherIndex = other.findKeyIndex(key);
                     if (otherIndex < 0 || value != other.values[otherIndex]) {
                        return false;
                     }
                  }
                  group >>= 8;
               }
               if (slotCount != 8) {
                  return true;
               }
            }
            if (groupIndex == lastGroup) {
               return true;
            }
            groupIndex++;
         }
      }
      return true;
   }

   /**
    * Inserts key or overwrites its value. The probe follows findKeyIndex's sequence; only a group
    * holding an empty byte proves the key absent, and only then is a slot claimed, after making
    * room if needed.
    */
   public final void put(int key, int value) {
      int scrambled = key * -862048943;
      int hash = scrambled ^ scrambled << 16;
      int probeHash = hash >>> 7;
      int tagBits = hash & 0x7f;
      int capacity = this.capacity;
      int index = probeHash & capacity;
      int probeDistance = 0;
      while (true) {
         long[] controlBytes = this.controlBytes;
         int wordIndex = index >> 3;
         int shift = (index & 7) << 3;
         long low = controlBytes[wordIndex] >>> shift;
         long high = controlBytes[wordIndex + 1] << 64 - shift;
         long group = -(long) shift >> 63 & high | low;
         long tag = tagBits;
         long matchBits = group ^ tag * 72340172838076673L;
         long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
         while (true) {
            int slot;
            if (matches != 0L) {
               slot = index + (Long.numberOfTrailingZeros(matches) >> 3) & capacity;
               // A tag match with a different key is a false candidate, so it is dropped and the
               // next is tried.
               if (this.keys[slot] != key) {
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               // Without an empty byte here the key may lie further along, so the probe moves on.
               if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
                  probeDistance += 8;
                  index = index + probeDistance & capacity;
                  break;
               }
               // The new entry takes the first 0x80 or 0xFE slot from the probe start, which may
               // lie before the group where the empty byte was found.
               int emptySlot = findEmptySlot(probeHash);
               // Room is needed only when growthLimit is 0 and the chosen slot is not 0xFE, since
               // filling a 0xFE slot uses no budget.
               if (this.growthLimit == 0 && (this.controlBytes[emptySlot >> 3] >> ((emptySlot & 7) << 3) & 0xffL) != 254L) {
                  int currentCapacity = this.capacity;
                  // The sign-bit xor makes Long.compare unsigned. With capacity 15, size 11 gives
                  // 352 <= 375 and rehashes in place; size 12 gives 384 > 375 and grows.
                  if (currentCapacity > 8 && Long.compare(size * 32L ^ 0x8000000000000000L, currentCapacity * 25L ^ 0x8000000000000000L) <= 0) {
                     // few live entries: clear deleted markers and rehash in place
                     long[] bytes = this.controlBytes;
                     int cap = this.capacity;
                     int[] keys = this.keys;
                     int[] values = this.values;
                     int groupCount = cap + 7 >> 3;
                     for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                        long full = bytes[groupIndex] & 0x8080808080808080L;
                        // Live tags become 0xFE, marking entries still to place, and 0x80 or 0xFE
                        // bytes become 0x80. A live byte has full 0x00, and ~0 + 0 masked by 0xFE
                        // gives 0xFE; otherwise full is 0x80, and 0x7F + 1 gives 0x80.
                        bytes[groupIndex] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                     }
                     int lastIndex = ArrayUtils.lastIndex(bytes);
                     int beforeLast = lastIndex - 1;
                     // The top byte of the word before last is index capacity, so this restores
                     // the sentinel; the copy word is then refreshed from word 0.
                     bytes[beforeLast] = bytes[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                     bytes[lastIndex] = bytes[0];
                     int current = 0;
                     while (current != cap) {
                        int currentWord = current >> 3;
                        long word = bytes[currentWord];
                        int currentShift = (current & 7) << 3;
                        long control = word >> currentShift & 0xffL;
                        // Only bytes still 0xFE need placing; entries already placed carry tags
                        // below 128 and are skipped like empty slots.
                        if (control == 128L || control != 254L) {
                           current++;
                           continue;
                        }
                        int rescrambled = keys[current] * -862048943;
                        int rehash = rescrambled ^ rescrambled << 16;
                        int rehashProbe = rehash >>> 7;
                        int target = findEmptySlot(rehashProbe);
                        int probeStart = rehashProbe & cap;
                        // If the free slot falls in the same group of eight as the current slot
                        // along this key's probe, the entry stays and only gets its tag back.
                        if ((target - probeStart & cap) / 8 == (current - probeStart & cap) / 8) {
                           bytes[currentWord] = bytes[currentWord] & ~(255L << currentShift) | (long) (rehash & 0x7f) << currentShift;
                           bytes[bytes.length - 1] = bytes[0] & 0xffffffffffffffL | 0x8000000000000000L;
                           current++;
                           continue;
                        }
                        int targetWord = target >> 3;
                        long targetBytes = bytes[targetWord];
                        int targetShift = (target & 7) << 3;
                        // An empty target receives the entry and the old slot is emptied;
                        // otherwise the target holds another entry awaiting placement, so the two
                        // swap and current steps back to place the one that arrived.
                        if ((targetBytes >> targetShift & 0xffL) == 128L) {
                           bytes[targetWord] = (long) (rehash & 0x7f) << targetShift | targetBytes & ~(255L << targetShift);
                           bytes[currentWord] = bytes[currentWord] & ~(255L << currentShift) | 128L << currentShift;
                           keys[target] = keys[current];
                           keys[current] = 0;
                           values[target] = values[current];
                           values[current] = 0;
                        } else {
                           bytes[targetWord] = (long) (rehash & 0x7f) << targetShift | targetBytes & ~(255L << targetShift);
                           int swappedKey = keys[target];
                           keys[target] = keys[current];
                           keys[current] = swappedKey;
                           int swappedValue = values[target];
                           values[target] = values[current];
                           values[current] = swappedValue;
                           current--;
                        }
                        // Keeps the copy word equal to word 0 with its top byte empty, so changes
                        // to the first slots stay visible to group reads near the end.
                        bytes[bytes.length - 1] = bytes[0] & 0xffffffffffffffL | 0x8000000000000000L;
                        current++;
                     }
                     // Recomputed once the 0xFE markers are gone.
                     this.growthLimit = HashTableUtils.loadedCapacity(this.capacity) - size;
                  } else {
                     // Grows: keeps the old arrays, allocates larger ones, and reinserts every
                     // live entry by its recomputed hash.
                     int newCapacity = HashTableUtils.nextCapacity(this.capacity);
                     long[] oldControlBytes = this.controlBytes;
                     int[] oldKeys = this.keys;
                     int[] oldValues = this.values;
                     int oldCapacity = this.capacity;
                     initializeStorage(newCapacity);
                     long[] newControlBytes = this.controlBytes;
                     int[] newKeys = this.keys;
                     int[] newValues = this.values;
                     int newCap = this.capacity;
                     for (int oldIndex = 0; oldIndex < oldCapacity; oldIndex++) {
                        // growthLimit is not lowered per entry here because initializeStorage
                        // already subtracted size.
                        if ((oldControlBytes[oldIndex >> 3] >> ((oldIndex & 7) << 3) & 0xffL) < 128L) {
                           int oldKey = oldKeys[oldIndex];
                           int rescrambled = oldKey * -862048943;
                           int rehash = rescrambled ^ rescrambled << 16;
                           int target = findEmptySlot(rehash >>> 7);
                           int targetWord = target >> 3;
                           int targetShift = (target & 7) << 3;
                           newControlBytes[(target - 7 & newCap) + (newCap & 7) >> 3] = newControlBytes[targetWord] = newControlBytes[targetWord] & ~(255L << targetShift)
                                 | (long) (rehash & 0x7f) << targetShift;
                           newKeys[target] = oldKey;
                           newValues[target] = oldValues[oldIndex];
                        }
                     }
                  }
                  // The table changed, so the slot for the new key is searched again.
                  emptySlot = findEmptySlot(probeHash);
               }
               size++;
               int growthLimit = this.growthLimit;
               long[] bytes = this.controlBytes;
               int slotWord = emptySlot >> 3;
               long word = bytes[slotWord];
               int slotShift = (emptySlot & 7) << 3;
               // Only filling a 0x80 slot lowers growthLimit.
               this.growthLimit = growthLimit - ((word >> slotShift & 0xffL) == 128L ? 1 : 0);
               int cap = this.capacity;
               // write the tag and its mirrored copy at the end of the table
               bytes[(emptySlot - 7 & cap) + (cap & 7) >> 3] = bytes[slotWord] = word & ~(255L << slotShift) | tag << slotShift;
               // Both paths reach the same store: an existing key keeps its slot, and a new slot
               // is stored as its complement and restored by the xor below.
               slot = ~emptySlot;
            }
            if (slot < 0) {
               slot ^= 0xffffffff;
            }
            this.keys[slot] = key;
            this.values[slot] = value;
            return;
         }
      }
   }

   /**
    * Sums value ^ key over live entries, so the result ignores slot order and is equal for maps
    * that equals matches; an empty map gives 0.
    */
   @Override
   public final int hashCode() {
      int[] keys = this.keys;
      int[] values = this.values;
      long[] controlBytes = this.controlBytes;
      int lastGroup = controlBytes.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;
         int hash = 0;
         while (true) {
            long group = controlBytes[groupIndex];
            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  if ((0xffL & group) < 128L) {
                     int index = (groupIndex << 3) + slot;
                     int key = keys[index];
                     hash += values[index] ^ key;
                  }
                  group >>= 8;
               }
               if (slotCount != 8) {
                  return hash;
               }
            }
            if (groupIndex == lastGroup) {
               return hash;
            }
            groupIndex++;
         }
      }
      return 0;
   }

   /**
    * Writes key=value pairs in slot order; written counts entries so that no separator follows the
    * last one.
    */
   @Override
   public final String toString() {
      if (size == 0) {
         return "{}";
      }
      StringBuilder builder = new StringBuilder("{");
      int[] keys = this.keys;
      int[] values = this.values;
      long[] controlBytes = this.controlBytes;
      int lastGroup = controlBytes.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;
         int written = 0;
         while (true) {
            long group = controlBytes[groupIndex];
            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  if ((0xffL & group) < 128L) {
                     int index = (groupIndex << 3) + slot;
                     int key = keys[index];
                     int value = values[index];
                     builder.append(key);
                     builder.append("=");
                     builder.append(value);
                     written++;
                     if (written < size) {
                        builder.append(", ");
                     }
                  }
                  group >>= 8;
               }
               if (slotCount != 8) {
                  break;
               }
            }
            if (groupIndex == lastGroup) {
               break;
            }
            groupIndex++;
         }
      }
      return builder.append('}').toString();
   }
}
