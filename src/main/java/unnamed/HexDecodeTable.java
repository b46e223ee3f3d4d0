package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable {
    // Maps ASCII digits and letters (either case) to their digit value 0-35; every other character maps to -1.
    public static final byte[] hexDecodeTable;

    static {
        // The table covers only 7-bit ASCII. Callers must range-check a char before indexing, e.g.
        // 'f' (102) gives 15, 'Z' (90) gives 35.
        final byte[] b = new byte[128];
        final int i = 0;
        Arrays.fill(b, (byte)(-1));
        for (int j = 0; j < 10; ++j) {
            b[j + 48] = (byte)j;
        }
        int k = i;
        while (k < 26) {
            b[k + 65] = (byte)(k + 10);
            b[k + 97] = (byte)(k + 10);
            ++k;
        }
        hexDecodeTable = b;
    }
}
