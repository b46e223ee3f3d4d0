package unnamed;

/** DatabaseOpsKt.addStringHash under the name SeriesIdentityRow calls. */
public final class HashHelpers {
    private HashHelpers() {
    }

    public static int addStringHash(int hash, int multiplier, String text) {
        return DatabaseOpsKt.addStringHash(hash, multiplier, text);
    }
}
