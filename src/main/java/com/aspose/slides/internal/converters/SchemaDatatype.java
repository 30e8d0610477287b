package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * A datatype of the schema type system: how the text of a type is parsed and compared, which
 * facets it allows, how its white space is handled, and the converter of its values.
 */
public abstract class SchemaDatatype extends TypeRegistry {
    protected FacetValidator facetValidator;
    private ComplexType[] memberTypes;
    private volatile TypeConverterBase converter;

    /** The runtime type of the parsed values. */
    public abstract Type getValueType();

    /** The XsdTypeCode of the type. */
    public abstract int getTypeCode();

    public abstract TypeConverterBase createValueConverter(ConversionContext context);

    public FacetValidator getFacetValidator() {
        return facetValidator;
    }

    /** The runtime type of a list of the values: an array of the value type. */
    public Type getListValueType() {
        Class<?> item = getValueType().getJavaClass();
        return Type.of(java.lang.reflect.Array.newInstance(item, 0).getClass());
    }

    /** The facets (RestrictionSet bits) the type may be restricted by; all of them by default. */
    public int getAllowedFacets() {
        return 4095;
    }

    /** The kind of token the values are (0 plain, 1 ID, 2 IDREF, 4 IDREFS ...); 0 by default. */
    public int getTokenizedType() {
        return 0;
    }

    /** Orders two values; values of a type without an order compare by equality only. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(Object first, Object second) {
        if (first instanceof Comparable && second != null && first.getClass() == second.getClass()) {
            return ((Comparable) first).compareTo(second);
        }
        return first == null ? (second == null ? 0 : -1) : first.equals(second) ? 0 : -1;
    }

    public boolean isEqual(Object first, Object second) {
        return compare(first, second) == 0;
    }

    /** The converter of the values, made for the built-in type of the type code. */
    public TypeConverterBase converter() {
        TypeConverterBase c = converter;
        if (c == null) {
            c = createValueConverter(ConversionContext.getBuiltIn(getTypeCode()));
            converter = c;
        }
        return c;
    }

    public RestrictionSet restrictions() {
        return getRestriction();
    }

    /** Makes the type a union of the given member types (variety 2). */
    public void setMemberTypes(ComplexType... members) {
        memberTypes = members == null ? null : members.clone();
        setVariety(members == null ? 0 : 2);
    }

    public Object parseValue(String value, NameTable nameTable, NamespaceResolver resolver) {
        Object[] result = {null};
        RuntimeException error = tryParseValue(value, nameTable, resolver, result);
        if (error != null) {
            throw error;
        }
        return result[0];
    }

    /**
     * Parses the text. For a union the member types are tried in order and the result names the
     * one that accepted the text; with createAtomicValue an atomic value comes back wrapped with
     * its type.
     */
    public Object parseValue(String value, NameTable nameTable, NamespaceResolver resolver, boolean createAtomicValue) {
        if (getVariety() == 2 && memberTypes != null) {
            for (ComplexType member : memberTypes) {
                SchemaDatatype datatype = member.getDatatype();
                if (datatype == null) {
                    continue;
                }
                Object[] result = {null};
                if (datatype.tryParseValue(value, nameTable, resolver, result) == null) {
                    return new TypeResolution(member, result[0]);
                }
            }
            throw new XmlSchemaException("The value '{0}' is invalid according to its data type.", value);
        }
        Object parsed = parseValue(value, nameTable, resolver);
        return createAtomicValue ? new ConvertedValue(ConversionContext.getBuiltIn(getTypeCode()), parsed) : parsed;
    }
}
