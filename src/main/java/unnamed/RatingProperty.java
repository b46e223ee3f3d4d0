/*
 * Kotlin property reference for Movie.rating. RATING is the shared instance, and get reads the
 * field directly from a Movie argument.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RatingProperty extends PropertyReference1Impl {
    public static final RatingProperty RATING = new RatingProperty (Movie.class, "rating", "getRating()Ljava/lang/Float;",0);

    @Override
    public final Object get(Object obj) {
        return ((Movie) obj).rating;
    }

    public RatingProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2,i);
    }
}
