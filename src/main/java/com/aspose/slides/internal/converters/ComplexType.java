package com.aspose.slides.internal.converters;

/**
 * A simple schema type defined in a schema: a restriction, list or union over other types, given
 * by its content.
 */
public class ComplexType extends ConversionContext {
    private Object content;

    public ComplexType(String name, int typeCode) {
        super(name, typeCode);
    }

    /** The definition: a TypeDefinitions for a union, the item type for a list, the base for a restriction. */
    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    @Override
    protected ValueConverter createValueConverter() {
        if (content instanceof TypeDefinitions) {
            return UnionConverter.create(this);
        }
        return super.createValueConverter();
    }
}
