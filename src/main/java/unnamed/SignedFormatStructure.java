/*
 * Wraps a format and requires at least one of its fields to carry a sign. The constructor flattens
 * the format into an options list and walks a copy of it, collecting every non-null field sign
 * into a set. If the set is empty, it logs an error and throws. buildDescriptor places a sign part
 * before the wrapped format's own descriptor. Equality and hashing depend only on the wrapped
 * format.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

public final class SignedFormatStructure implements FormatStructure {
    public final RegistrationRequest format;
    public final Set signFields;

    public SignedFormatStructure(RegistrationRequest format2) {
        this.format = format2;
        Options options = CharUtils.emptyOptionList();
        OptionBuilder.addFormat(options, format2);
        Options copyOptions = CharUtils.copyOptions(options);
        ArrayList signs = new ArrayList<>();
        ListIterator iterator = copyOptions.listIterator(0);
        // collect the sign of every field that has one
        while (true) {
            ListIteratorWrapper listIteratorWrapper = (ListIteratorWrapper) iterator;
            if (!listIteratorWrapper.hasNext()) {
                break;
            }
            // Fields without a sign are skipped, and the set below collapses any signs that appear
            // more than once.
            FieldSign sign = ((FieldFormat) listIteratorWrapper.next()).getField().getSign();
            if (sign != null) {
                signs.add(sign);
            }
        }
        this.signFields = UArrays.toSet(signs);
        if (this.signFields.isEmpty()) {
            Logger2.error("Signed format must contain at least one field with a sign");
            // Throwing null raises a NullPointerException, so construction fails after the error
            // is logged.
            throw null;
        }
    }

    @Override
    public final FormatEncoder toEncoder() {
        this.format.handler.toEncoder();
        return new FormatEncoder();
    }

    @Override
    public final DescriptorPart buildDescriptor() {
        // The sign part comes first in the concatenation, and its label lists the collected signs,
        // for example "sign for [s]".
        return ParserUtils.concatenate(CharUtils.listOf(new DescriptorPart[]{new DescriptorPart(CharUtils.toFlow(new SignSource(new IndexedLambda(19, this), "sign for " + this.signFields)), DefaultConstants.INSTANCE), this.format.handler.buildDescriptor()}));
    }

    @Override
    public final boolean equals(Object other) {
        // signFields is derived from format, so comparing the formats is enough to decide
        // equality.
        if (other instanceof SignedFormatStructure) {
            RegistrationRequest otherFormat = ((SignedFormatStructure) other).format;
            if (this.format.equals(otherFormat)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the format's hash by 31 and adds a fixed 1231, which keeps hashCode
        // consistent with equals.
        return this.format.hashCode() * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure(" + this.format + ")";
    }
}
