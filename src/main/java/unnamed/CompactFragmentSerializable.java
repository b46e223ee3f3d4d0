package unnamed;

import kotlinx.serialization.Serializable;
import nl.adaptivity.xmlutil.util.ICompactFragment;

/**
 * Serialization goes through DelegatingSerializer, and Companion exposes the xmlutil companion
 * instance.
 */
@Serializable(with = DelegatingSerializer.class)
public interface CompactFragmentSerializable {
    public static final ICompactFragment.Companion Companion = ICompactFragment.Companion;
}
