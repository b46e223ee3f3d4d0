package unnamed;

public abstract class FunctionReferenceBase extends a24 {
    public FunctionReferenceBase(Object obj, Class cls, String name, String sig, int i) {
        super(obj, cls, name, sig, i);
    }
}
