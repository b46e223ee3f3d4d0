package unnamed;

public final class ResultHolder {
    public final ResultList results = new ResultList();
}
