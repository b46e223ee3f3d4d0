package unnamed;

public final class Holder {

    public static final HolderCompanion Companion = new HolderCompanion();
    public final TextParts parts;

    public Holder(TextParts textParts) {
        this.parts = textParts;
    }
}
