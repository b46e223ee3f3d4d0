package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One callback class covers many small mappings, and variant picks which one runs. Any variant
 * above 27 returns the unit value.
 */
public final class CaseMapper implements UnaryCallback {
    public final int variant;

    public CaseMapper(int variant) {
        this.variant = variant;
    }

    /**
     * Both arguments are ignored: variant is always 27, which returns the unit value.
     */
    public CaseMapper(int variant, ListenerOwner owner) {
        this.variant = 27;
    }

    @Override
    public final Object invoke(Object object) {
        int variant = this.variant;
        String result = null;
        int index = 0;
        switch (variant) {
            case 0:
                return UnitResult.INSTANCE;
            case 1:
                return UnitResult.INSTANCE;
            case 2:
                return UnitResult.INSTANCE;
            case 3:
                // The key uses name(), so it follows the enum constant's declared name.
                return MiscHelpers.concat("sort:", ((SortOrder) object).name());
            case 4:
                return ((GenreSelector) object).label;
            case 5:
                // Listeners run while ListenerRegistry.LOCK is held, so a slow listener delays
                // every other holder of the lock. The size is read once, under the lock.
                synchronized (ListenerRegistry.LOCK) {
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (; index < size; index++) {
                        ((UnaryCallback) listeners.get(index)).invoke(object);
                    }
                }
                return UnitResult.INSTANCE;
            case 6:
                return MiscHelpers.concatNumber((Integer) object, " days");
            case 7:
                return MiscHelpers.concatNumber((Integer) object, "h");
            case 8: {
                ArrayList items = ((SearchResults) object).items;
                return new IndexedWrapper(1, items);
            }
            case 9:
                return ((SearchResults) object).query;
            case 10: {
                String text = (String) object;
                if (text.length() != 0) {
                    String first = String.valueOf(text.charAt(0));
                    // Locale.ROOT keeps the result independent of the device locale, so "istanbul"
                    // gives "I" everywhere.
                    result = first.toUpperCase(Locale.ROOT);
                } else {
                    // An empty string goes to noSuchElement, and result is still null after that
                    // call.
                    Exceptions.noSuchElement("Char sequence is empty.");
                }
                return result;
            }
            case 11:
                return ((Character) object).charValue() == '-';
            case 12:
                return ((Character) object).charValue() == '-';
            case 13: {
                char charValue = (Character) object;
                return charValue == 'T' || charValue == 't';
            }
            case 14:
                return ((Character) object).charValue() == ':';
            case 15:
                return ((Character) object).charValue() == ':';
            case 16: {
                char charValue = (Character) object;
                // ':' is the character right after '9', so only the ASCII digits 0 to 9 match.
                return '0' <= charValue && charValue < ':';
            }
            case 17: {
                DescriptorBuilder builder = (DescriptorBuilder) object;
                DescriptorSupplier primitive = new DescriptorSupplier(14);
                // The order here sets each element's index in the descriptor. Each deferred
                // descriptor is built only when it is first needed.
                DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(primitive), 12);
                DescriptorSupplier nullValue = new DescriptorSupplier(15);
                DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(nullValue), 12);
                DescriptorSupplier literal = new DescriptorSupplier(16);
                DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(literal), 12);
                DescriptorSupplier jsonObject = new DescriptorSupplier(17);
                DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(jsonObject), 12);
                DescriptorSupplier jsonArray = new DescriptorSupplier(18);
                DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(jsonArray), 12);
                return UnitResult.INSTANCE;
            }
            case 18: {
                Map.Entry entry = (Map.Entry) object;
                String key = (String) entry.getKey();
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // The key is printed quoted. For example, key a with value 1 gives "a":1.
                StringQuoting.printQuoted(builder, key);
                return builder.append(':').append(value).toString();
            }
            case 19:
                return ((NamedEntry) object).value;
            case 20:
                return UnitResult.INSTANCE;
            case 21: {
                List list = (List) object;
                // The list must hold at least two Numbers, and any further entries are ignored.
                return new SizePair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 22:
                return EmptyResult.INSTANCE;
            case 23:
                return -1;
            case 24:
                return null;
            case 25:
                return UnitResult.INSTANCE;
            case 26: {
                List list = (List) object;
                // As with SizePair, this needs two leading Numbers and ignores the rest of the
                // list.
                return new IndexPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 27:
                return UnitResult.INSTANCE;
            case 28:
                return UnitResult.INSTANCE;
            default:
                return UnitResult.INSTANCE;
        }
    }
}
