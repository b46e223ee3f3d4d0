/*
 * Holds a message schema, an info string and an object table, and decodes a flags integer from the
 * start of the string. getSyntax reads flag bits: bit 1 gives syntax 1, otherwise bit 4 gives 3,
 * and else 2. The info string must be non-empty, or charAt(0) throws.
 */
package unnamed;

public final class RawMessageInfo {
    public final MessageLite schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageInstance messageInstance, String str, Object[] objArr) {
        this.schema = messageInstance;
        this.info = str;
        this.objects = objArr;
        char charAt = str.charAt(0);
        // A first char below 0xD800 is the whole flags value.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // chars at or above 0xD800 carry 13 bits each, continued until a char below 0xD800 ends the value
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = str.charAt(i3);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = i | (charAt2 << i2);
                return;
            }
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) != 4 ? 2 : 3;
    }
}
