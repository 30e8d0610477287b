/*
 * Schema datatype whose values are StructValue instances, with StructValue[] as the list value
 * type. Parsing rejects empty input, applies lexical facets that may rewrite the text, converts it
 * with XmlConvert.tryToStructValue, and then applies value facets. compare orders two boxed values
 * by StructValue.compareTo.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.TypeChecker;

public class StructValueType extends SchemaDatatype {
    /**
     * Type objects resolved once in the static initializer and returned by getValueType and
     * getListValueType.
     */
    private static final com.aspose.slides.ms.System.Type structType;
    private static final com.aspose.slides.ms.System.Type structArrayType;

    @Override
    public com.aspose.slides.ms.System.Type getListValueType() {
        return com.aspose.slides.internal.converters.StructValueType.structArrayType;
    }

    @Override
    public FacetValidator getFacetValidator() {
        return this.facetValidator;
    }

    @Override
    public int getAllowedFacets() {
        return 1016;
    }

    @Override
    public int getWhitespaceHandling() {
        return 2;
    }

    @Override
    public com.aspose.slides.ms.System.Type getValueType() {
        return com.aspose.slides.internal.converters.StructValueType.structType;
    }

    @Override
    public int getTypeCode() {
        return 17;
    }

    public int compareValues(com.aspose.slides.ms.System.StructValue first, com.aspose.slides.ms.System.StructValue second) {
        return first.compareTo(second);
    }

    /**
     * Unboxes both arguments to StructValue before ordering them through compareValues.
     */
    @Override
    public int compare(Object first, Object second) {
        return this.compareValues(TypeChecker.unbox(first, com.aspose.slides.ms.System.StructValue.class),
                TypeChecker.unbox(second, com.aspose.slides.ms.System.StructValue.class));
    }

    @Override
    public TypeConverterBase createValueConverter(ConversionContext context) {
        return ReferenceConverter.create(context);
    }

    @Override
    public RuntimeException tryParseValue(String value, com.aspose.slides.ms.System.Xml.NameTable nameTable,
            com.aspose.slides.ms.System.Xml.NamespaceResolver resolver, Object[] result) {
        // Cleared first so every failure path leaves null in result[0].
        result[0] = null;
        // Null and empty text fail before any facet check runs.
        if (value == null || value.length() == 0) {
            return new XmlSchemaException("The attribute value cannot be empty.",
                    com.aspose.slides.ms.System.StringUtil.EMPTY);
        }
        RuntimeException error = null;
        // The one-element array lets checkLexicalFacets hand back rewritten text, which is read
        // back into value below.
        String[] normalized = new String[] { value };
        if ((error = this.facetValidator.checkLexicalFacets(normalized, this)) != null) {
            return error;
        }
        value = normalized[0];
        com.aspose.slides.ms.System.StructValue parsed = new com.aspose.slides.ms.System.StructValue();
        com.aspose.slides.ms.System.StructValue[] parsedHolder = new com.aspose.slides.ms.System.StructValue[] { parsed };
        error = com.aspose.slides.ms.System.Xml.XmlConvert.tryToStructValue(value, parsedHolder);
        // Moves the converted value from the holder into parsed before the error is examined.
        parsedHolder[0].copyTo(parsed);
        if (error != null) {
            return error;
        }
        // Value facets run only after a successful conversion; on any error result[0] stays null.
        if ((error = this.facetValidator.checkValueFacets(parsed.copy(), this)) != null) {
            return error;
        }
        result[0] = parsed.copy();
        return null;
    }

    static {
        structType = TypeChecker.typeOf(com.aspose.slides.ms.System.StructValue.class);
        structArrayType = TypeChecker.typeOf(com.aspose.slides.ms.System.StructValue[].class);
    }
}
