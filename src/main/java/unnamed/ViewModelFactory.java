/*
 * Each create overload routes on tag. Tag 0 goes to ViewModelCreator, and the KClass overload
 * converts to a Java class first. For any other tag the Class overloads throw, while the KClass
 * overload returns an EmptyViewModel. DEFAULT_FACTORY is a shared tag-0 instance.
 */
package unnamed;

/** Creates view models; tag 0 delegates to {@link ViewModelCreator}, tag 1 only creates an {@link EmptyViewModel} from a KClass. */
public final class ViewModelFactory implements ViewModelProviderFactory {

    public static final ViewModelFactory DEFAULT_FACTORY;

    static {
        DEFAULT_FACTORY = new ViewModelFactory(0);
    }

    @Override
    public final StateViewModel create(Class s) {
        switch (tag) {
            case 0:
                return ViewModelCreator.create(s);
            default:
                // Every non-zero tag throws here, and this exception also ends the two-argument
                // Class overload for those tags.
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
    }

    @Override
    public final StateViewModel create(Class s, CopiedLinkedMap e) {
        switch (tag) {
            case 0:
                // The creation extras are ignored for tag 0.
                return create(s);
            default:
                create(s);
                throw null;
        }
    }

    public ViewModelFactory(int x) {
        tag = x;
    }

    public final int tag;

    @Override
    public final StateViewModel create(KClass u, CopiedLinkedMap e) {
        switch (tag) {
            case 0:
                // The KClass becomes its Java class and is passed on together with the extras.
                return create(ClipUtils.getJavaClass(u), e);
            default:
                return new EmptyViewModel();
        }
    }
}
