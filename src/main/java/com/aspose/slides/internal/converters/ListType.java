/*
 * Builds a list datatype on an item datatype, taking its value type, type code and token kind from
 * that item type. parseText splits the text on white space and parses each token with the item
 * type, giving an array of item values. checkRestriction then compares the number of items in that
 * array with the length, minLength and maxLength facets.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/** The datatype of a list type: white-space separated items of the item datatype. */
public class ListType extends SchemaType {
    private final SchemaDatatype itemType;

    public ListType(SchemaDatatype itemType) {
        this.itemType = itemType;
        setVariety(1);
    }

    public SchemaDatatype getItemType() {
        return itemType;
    }

    @Override
    public Type getValueType() {
        return itemType.getListValueType();
    }

    @Override
    public int getTypeCode() {
        return itemType.getTypeCode();
    }

    @Override
    public int getTokenizedType() {
        return itemType.getTokenizedType();
    }

    @Override
    public TypeConverterBase createValueConverter(ConversionContext context) {
        // Built on the item type's converter, which the item type creates on first use and then
        // reuses.
        return (TypeConverterBase) ListConverter.wrap(itemType.converter());
    }

    @Override
    protected RuntimeException parseText(String text, NameTable nameTable, NamespaceResolver resolver, Object[] result) {
        String trimmed = text.trim();
        // Trimming first means blank or empty text gives zero tokens rather than one empty token;
        // "  a  b " gives ["a", "b"].
        String[] tokens = trimmed.length() == 0 ? new String[0] : trimmed.split("\\s+");
        // The array's component class is the item type's value class, the same class
        // getListValueType reports.
        Object[] values = (Object[]) java.lang.reflect.Array.newInstance(itemType.getValueType().getJavaClass(), tokens.length);
        for (int i = 0; i < tokens.length; i++) {
            Object[] item = {null};
            RuntimeException error = itemType.tryParseValue(tokens[i], nameTable, resolver, item);
            // The first token that fails stops parsing and its error is returned, leaving
            // result[0] unset.
            if (error != null) {
                return error;
            }
            values[i] = item[0];
        }
        result[0] = values;
        return null;
    }

    /** Length facets of a list count its items; the other facets apply to the items. */
    @Override
    protected RuntimeException checkRestriction(String text, Object value) {
        RestrictionSet r = getRestriction();
        if (r == null) {
            return null;
        }
        // A value that is not an array counts as zero items; "a b c" parses to three items, which
        // fails length 2 and maxLength 2 but passes minLength 3.
        int count = value instanceof Object[] ? ((Object[]) value).length : 0;
        if (r.has(RestrictionSet.LENGTH) && count != r.length
                || r.has(RestrictionSet.MIN_LENGTH) && count < r.minLength
                || r.has(RestrictionSet.MAX_LENGTH) && count > r.maxLength) {
            return new com.aspose.slides.exceptions.XmlSchemaException(
                    "The actual length does not match the length constraint of '{0}'.", text);
        }
        return null;
    }
}
