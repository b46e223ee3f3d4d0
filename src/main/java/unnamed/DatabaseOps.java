package unnamed;

/** The hash and toString pieces FavoriteItem calls (DatabaseOpsKt's, under this name). */
public final class DatabaseOps {
    private DatabaseOps() {
    }

    public static int hashWithString(int hash, int multiplier, String text) {
        return DatabaseOpsKt.hashWithString(hash, multiplier, text);
    }

    public static void appendPair(StringBuilder sb, String value, String label, String value2, String next) {
        DatabaseOpsKt.appendFour(sb, value, label, value2, next);
    }
}
