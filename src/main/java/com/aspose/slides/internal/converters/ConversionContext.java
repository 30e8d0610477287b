package com.aspose.slides.internal.converters;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A schema type as the converters see it: its name, type code (XsdTypeCode), the type it derives
 * from and how (derivation method 4 is restriction), its datatype and its value converter, made
 * on first use.
 */
public class ConversionContext {
    public static final int DERIVATION_NONE = 0;
    public static final int DERIVATION_EXTENSION = 2;
    public static final int DERIVATION_RESTRICTION = 4;
    public static final int DERIVATION_LIST = 8;
    public static final int DERIVATION_UNION = 16;

    private static final ConcurrentHashMap<Integer, ConversionContext> BUILT_IN = new ConcurrentHashMap<Integer, ConversionContext>();

    private final String name;
    private final int typeCode;
    private ConversionContext baseType;
    private int derivationMethod;
    private SchemaDatatype datatype;
    private volatile ValueConverter valueConverter;

    public ConversionContext(String name, int typeCode) {
        this.name = name;
        this.typeCode = typeCode;
    }

    /** The built-in type of a type code, one instance a code. */
    public static ConversionContext getBuiltIn(int typeCode) {
        ConversionContext found = BUILT_IN.get(typeCode);
        if (found == null) {
            String name = XsdTypeCode.getName(XsdTypeCode.class, typeCode);
            ConversionContext created = new ConversionContext(name, typeCode);
            found = BUILT_IN.putIfAbsent(typeCode, created);
            if (found == null) {
                found = created;
            }
        }
        return found;
    }

    public String getName() {
        return name;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public ConversionContext getBaseType() {
        return baseType;
    }

    public int getDerivationMethod() {
        return derivationMethod;
    }

    public void setDerivation(ConversionContext baseType, int derivationMethod) {
        this.baseType = baseType;
        this.derivationMethod = derivationMethod;
        this.valueConverter = null;
    }

    public SchemaDatatype getDatatype() {
        return datatype;
    }

    public void setDatatype(SchemaDatatype datatype) {
        this.datatype = datatype;
        this.valueConverter = null;
    }

    /**
     * The converter of the type: the datatype's own when there is a datatype, else the one that
     * handles the type code (numbers, binary and node kinds, names, dates).
     */
    public ValueConverter getValueConverter() {
        ValueConverter converter = valueConverter;
        if (converter == null) {
            converter = createValueConverter();
            valueConverter = converter;
        }
        return converter;
    }

    protected ValueConverter createValueConverter() {
        if (datatype != null) {
            return datatype.createValueConverter(this);
        }
        return createForTypeCode(this);
    }

    static ValueConverter createForTypeCode(ConversionContext context) {
        int code = context.getTypeCode();
        if (code >= 13 && code <= 16 || code >= 40 && code <= 52) {
            return PrimitiveConverter.create(context);
        }
        if (code >= 18 && code <= 25) {
            return ObjectConverter.create(context);
        }
        if (code == 29 || code == 30) {
            return QNameConverter.create(context);
        }
        return ReferenceConverter.create(context);
    }

    @Override
    public String toString() {
        return name != null ? name : "type " + typeCode;
    }
}
