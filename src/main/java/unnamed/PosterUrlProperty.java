package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PosterUrlProperty extends PropertyReference1Impl {
    public static final PosterUrlProperty INSTANCE = new PosterUrlProperty(Movie.class, "posterUrl", "getPosterUrl()Ljava/lang/String;", 0);

    public PosterUrlProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((Movie) receiver).posterUrl;
    }
}
