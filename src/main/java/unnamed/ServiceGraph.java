package unnamed;

/**
 * The four factory holders SolviRioApplication.onCreate builds from the graph, each behind a
 * ServiceWrapper, by position: the text parts holder (four bindings), the single source holder,
 * the direct source holder (one binding each) and the paired source holder (two bindings).
 */
public final class ServiceGraph {
    public static final ServiceGraphCompanion Companion = new ServiceGraphCompanion();
    public final ServiceWrapper textParts;
    public final ServiceWrapper singleSource;
    public final ServiceWrapper directSource;
    public final ServiceWrapper pairedSource;

    public ServiceGraph(ServiceWrapper textParts, ServiceWrapper singleSource, ServiceWrapper directSource,
            ServiceWrapper pairedSource) {
        this.textParts = textParts;
        this.singleSource = singleSource;
        this.directSource = directSource;
        this.pairedSource = pairedSource;
    }
}
