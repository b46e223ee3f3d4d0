/*
 * Writes HTTP/2 header lists into sink in HPACK form and keeps the dynamic table that this output
 * implies. encodeHeaders first writes any pending table size update. For each header it then looks
 * for a full or name-only match in the static table zy1.a or the dynamic table, and writes an
 * indexed field, a literal with indexing or a literal without indexing. Strings go through
 * encodeString, and every prefixed number goes through encodeInteger. addEntry and evict drop the
 * oldest entries to keep dynamicTableSize within tableSizeLimit2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class HpackEncoder {
   public final Buffer2 sink;
   /**
    * Smallest table size requested since the last size update was written; Integer.MAX_VALUE means
    * no lower size is pending.
    */
   public int tableSizeLimit;
   public boolean sizeUpdatePending;
   /**
    * Current maximum dynamic table size, 4096 at start; entries are evicted to stay within it.
    */
   public int tableSizeLimit2;
   /**
    * Entries run from tableHead + 1 to the end of the array, with the newest at the lowest index
    * and the oldest in the last slot.
    */
   public gw1[] dynamicTable;
   public int entryCount;
   public int tableHead;
   public int dynamicTableSize;

   public HpackEncoder(Buffer2 out) {
      this.sink = out;
      this.tableSizeLimit = Integer.MAX_VALUE;
      this.tableSizeLimit2 = 4096;
      this.dynamicTable = new gw1[8];
      this.tableHead = this.dynamicTable.length - 1;
   }

   /**
    * Walks from the oldest entry toward the newest, dropping entries and subtracting their c from
    * the size until bytesNeeded is covered, then shifts the survivors toward the end and nulls the
    * freed slots. Example: length 8, head 4, entries at 5, 6 and 7 with c of 40, 50 and 60, and
    * bytesNeeded 70. Slots 7 and 6 go, the survivor moves from 5 to 7, and head becomes 6. A
    * bytesNeeded of zero or less does nothing.
    */
   public final void evict(int bytesNeeded) {
      if (bytesNeeded > 0) {
         int removed = 0;
         int bytesToRecover = bytesNeeded;

         for(int index = this.dynamicTable.length - 1; index >= this.tableHead && bytesToRecover > 0; --index) {
            gw1 entry = this.dynamicTable[index];
            entry.getClass();
            bytesToRecover -= entry.c;
            this.dynamicTableSize -= entry.c;
            --this.entryCount;
            ++removed;
         }

         gw1[] table = this.dynamicTable;
         int head = this.tableHead;
         System.arraycopy(table, head + 1, table, head + 1 + removed, this.entryCount);
         Arrays.fill(this.dynamicTable, this.tableHead + 1, this.tableHead + 1 + removed, null);
         this.tableHead += removed;
      }
   }

   public final void addEntry(gw1 entry) {
      int entrySize = entry.c;
      int maxSize = this.tableSizeLimit2;
      // An entry larger than the whole table empties the table and is not stored.
      if (entrySize > maxSize) {
         gw1[] table = this.dynamicTable;
         tk.j0(0, table.length, null, table);
         this.tableHead = this.dynamicTable.length - 1;
         this.entryCount = 0;
         this.dynamicTableSize = 0;
      } else {
         // Evicts only the overflow, which is zero or negative when the entry already fits.
         this.evict(this.dynamicTableSize + entrySize - maxSize);
         int needed = this.entryCount + 1;
         gw1[] used = this.dynamicTable;
         gw1[] target = used;
         if (needed > used.length) {
            // Doubling copies the old entries into the upper half, so their order is kept and the
            // new head is the last slot of the lower half.
            target = new gw1[used.length * 2];
            System.arraycopy(used, 0, target, used.length, used.length);
            this.tableHead = this.dynamicTable.length - 1;
            this.dynamicTable = target;
         }

         int slot = this.tableHead--;
         target[slot] = entry;
         ++this.entryCount;
         this.dynamicTableSize += entrySize;
      }
   }

   public final void encodeString(ov data) {
      data.getClass();
      int[] codes = t02.a;
      int size = data.d();
      long huffmanLength = 0L;

      // Sums the t02.b value for each byte, which is the number of bits the Huffman loop below
      // would write.
      for(int i = 0; i < size; ++i) {
         byte value = data.i(i);
         byte[] emptyBytes = v06.a;
         huffmanLength += (long)t02.b[value & 255];
      }

      int byteCount = data.d();
      Buffer2 out = this.sink;
      // Bits are rounded up to whole bytes, and Huffman is used only when strictly shorter, so a
      // tie stays raw. Example: 10 bytes at 5 bits each make 50 bits, which is 7 bytes, fewer than
      // 10.
      if ((int)(huffmanLength + 7L >> 3) < byteCount) {
         Buffer2 huffmanBuffer = new Buffer2();
         codes = t02.a;
         int length = data.d();
         int bitCount = 0;
         long accumulator = 0L;

         for(int i = 0; i < length; ++i) {
            byte value = data.i(i);
            byte[] emptyBytes = v06.a;
            int masked = value & 255;
            int code = t02.a[masked];
            byte codeLength = t02.b[masked];
            accumulator = accumulator << codeLength | (long)code;
            bitCount += codeLength;

            // Takes each complete 8-bit group from the top of the accumulator; fewer than 8 bits
            // stay pending for the next byte.
            while(bitCount >= 8) {
               bitCount -= 8;
               huffmanBuffer.l0((int)(accumulator >> bitCount));
            }
         }

         if (bitCount > 0) {
            // Pad the last byte with the high bits of the EOS code.
            huffmanBuffer.l0((int)(accumulator << 8 - bitCount | 255L >>> bitCount));
         }

         ov encoded = huffmanBuffer.C(huffmanBuffer.i);
         // Flag 128 sets the high bit of the length prefix to mark Huffman data, while the raw
         // branch uses flag 0.
         this.encodeInteger(encoded.d(), 127, 128);
         out.j0(encoded);
      } else {
         this.encodeInteger(data.d(), 127, 0);
         out.j0(data);
      }

   }

   public final void encodeHeaders(ArrayList headerBlock) {
      // The update goes before the block's first header. If a size below the current one was
      // requested since the last block, that minimum is sent first and then the current size.
      if (this.sizeUpdatePending) {
         int smallest = this.tableSizeLimit;
         if (smallest < this.tableSizeLimit2) {
            this.encodeInteger(smallest, 31, 32);
         }

         this.sizeUpdatePending = false;
         this.tableSizeLimit = Integer.MAX_VALUE;
         this.encodeInteger(this.tableSizeLimit2, 31, 32);
      }

      int count = headerBlock.size();

      for(int index = 0; index < count; ++index) {
         gw1 header = (gw1)headerBlock.get(index);
         ov headerName = header.a.q();
         ov headerValue = header.b;
         Integer nameIndex = (Integer)zy1.b.get(headerName);
         int candidateDynamicIndex;
         int staticIndex;
         if (nameIndex != null) {
            int valueIndex = nameIndex;
            candidateDynamicIndex = valueIndex + 1;
            // Values are compared only for static indexes 2 through 7, against the entry the map
            // gives and the one after it. Elsewhere a static match is by name only.
            if (2 <= candidateDynamicIndex && candidateDynamicIndex < 8) {
               gw1[] staticTable = zy1.a;
               if (UiHelpers.equalsNullable(staticTable[valueIndex].b, headerValue)) {
                  staticIndex = candidateDynamicIndex;
               } else if (UiHelpers.equalsNullable(staticTable[candidateDynamicIndex].b, headerValue)) {
                  staticIndex = candidateDynamicIndex;
                  candidateDynamicIndex = valueIndex + 2;
               } else {
                  staticIndex = candidateDynamicIndex;
                  candidateDynamicIndex = -1;
               }
            } else {
               staticIndex = candidateDynamicIndex;
               candidateDynamicIndex = -1;
            }
         } else {
            staticIndex = -1;
            candidateDynamicIndex = -1;
         }

         // Without a full static match, the dynamic table is scanned from newest to oldest. A full
         // match wins and stops the scan, and the first name match is kept only when no static
         // name match exists.
         if (candidateDynamicIndex == -1) {
            int slot = this.tableHead + 1;

            for(int length = this.dynamicTable.length; slot < length; ++slot) {
               gw1 entry = this.dynamicTable[slot];
               entry.getClass();
               if (UiHelpers.equalsNullable(entry.a, headerName)) {
                  gw1 match = this.dynamicTable[slot];
                  match.getClass();
                  if (UiHelpers.equalsNullable(match.b, headerValue)) {
                     // Dynamic indexes follow the static ones, so the newest entry at tableHead +
                     // 1 gets zy1.a.length + 1.
                     candidateDynamicIndex = zy1.a.length + (slot - this.tableHead);
                     break;
                  }

                  if (staticIndex == -1) {
                     staticIndex = slot - this.tableHead + zy1.a.length;
                  }
               }
            }
         }

         if (candidateDynamicIndex != -1) {
            this.encodeInteger(candidateDynamicIndex, 127, 128);
         } else if (staticIndex == -1) {
            // 64 marks a literal with indexing and a new name, so both strings follow and the
            // header enters the table.
            this.sink.l0(64);
            this.encodeString(headerName);
            this.encodeString(headerValue);
            this.addEntry(header);
         } else {
            ov pseudoPrefix = gw1.d;
            headerName.getClass();
            pseudoPrefix.getClass();
            // Names that begin with gw1.d, other than gw1.i, are written as literals without
            // indexing under a 4-bit prefix and never enter the dynamic table.
            if (headerName.l(0, pseudoPrefix, pseudoPrefix.d()) && !UiHelpers.equalsNullable(gw1.i, headerName)) {
               this.encodeInteger(staticIndex, 15, 0);
               this.encodeString(headerValue);
            } else {
               this.encodeInteger(staticIndex, 63, 64);
               this.encodeString(headerValue);
               this.addEntry(header);
            }
         }
      }

   }

   /**
    * Writes value into a prefix of prefixMask bits, combined with the flag bits. A value that does
    * not fit continues in 7-bit groups, lowest first, with the high bit set on all but the last.
    * Example: 1337 with mask 31 writes 31, then 154 and 10, because 1306 is 10 × 128 + 26. A value
    * equal to the mask also takes this path and ends with a 0 byte.
    */
   public final void encodeInteger(int value, int prefixMask, int bits) {
      Buffer2 out = this.sink;
      if (value < prefixMask) {
         out.l0(bits | value);
      } else {
         out.l0(bits | prefixMask);

         int remaining;
         for(remaining = value - prefixMask; remaining >= 128; remaining >>>= 7) {
            out.l0(remaining & 127 | 128);
         }

         out.l0(remaining);
      }

   }
}
