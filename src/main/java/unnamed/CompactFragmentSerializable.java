/*
 * Marker interface that delegates serialization to DelegatingSerializer and exposes the
 * ICompactFragment companion as Companion.
 */
package unnamed;

import nl.adaptivity.xmlutil.util.ICompactFragment$Companion;

@Serializable(with = DelegatingSerializer.class)
public interface CompactFragmentSerializable {
    public static final ICompactFragment$Companion Companion = ICompactFragment$Companion.a;
}
