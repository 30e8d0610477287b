package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/** The datatype of a union type: a text is read by the first member type that accepts it. */
public class UnionType extends SchemaType {
    private final ComplexType[] members;

    public UnionType(ComplexType... members) {
        this.members = members.clone();
        setMemberTypes(members);
    }

    @Override
    public Type getValueType() {
        return TypeConverterBase.UNSPECIFIED_TYPE;
    }

    /** A union has no type code of its own; it counts as any atomic type. */
    @Override
    public int getTypeCode() {
        return 10;
    }

    @Override
    public TypeConverterBase createValueConverter(ConversionContext context) {
        return (TypeConverterBase) UnionConverter.create(context);
    }

    @Override
    protected RuntimeException parseText(String text, NameTable nameTable, NamespaceResolver resolver, Object[] result) {
        for (ComplexType member : members) {
            SchemaDatatype datatype = member.getDatatype();
            Object[] value = {null};
            if (datatype != null && datatype.tryParseValue(text, nameTable, resolver, value) == null) {
                result[0] = value[0];
                return null;
            }
        }
        return new XmlSchemaException("The value '{0}' is invalid according to any of the memberTypes of the union.", text);
    }
}
