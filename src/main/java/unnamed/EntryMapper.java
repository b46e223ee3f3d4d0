/*
 * Function over map entries. Depending on kind, it either maps an entry's value through the
 * owner's wrapped mapper or wraps the whole entry together with its owner.
 */
package unnamed;

import java.util.Map;

public final class EntryMapper implements ValueMapper3 {

    public final int kind;
    public final EntryOwner owner;

    public EntryMapper(EntryOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object object) {
        int kind = this.kind;
        EntryOwner owner = this.owner;
        switch (kind) {
            case 0: {
                // Kind 0 needs the owner to be an ObjectWrapper whose value is a ValueMapper3. The
                // key is read but only the value reaches the mapper.
                Map.Entry entry = (Map.Entry) object;
                ObjectWrapper wrapper = (ObjectWrapper) owner;
                entry.getKey();
                Object value = entry.getValue();
                return ((ValueMapper3) wrapper.value).apply(value);
            }
            default: {
                Map.Entry entry = (Map.Entry) object;
                // A null entry fails here with NullPointerException before any MappedEntry is
                // built.
                entry.getClass();
                return new MappedEntry(entry, owner);
            }
        }
    }
}
