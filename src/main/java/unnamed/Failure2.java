package unnamed;

/** A failed result (Kotlin's Result.Failure): the throwable that a caught call ended with. */
public final class Failure2 {
    public final Throwable exception;

    public Failure2(Throwable exception) {
        this.exception = exception;
    }
}
