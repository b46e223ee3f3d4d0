package unnamed;

public final class ErrorHolder {

    public final Throwable error;

    public
    ErrorHolder(Throwable error) {
        super();
        this.error = error;
    }
}
