/*
 * Holds the shared state of element and attribute declarations, which the code building
 * declarations fills through the setters and validators read back. checkEnumeration and checkValue
 * compare values with the datatype's own equality once a datatype is set, and with equals
 * otherwise.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.System.Xml.QualifiedName;

/**
 * What element and attribute declarations share: the name, the datatype of the value, the allowed
 * values, and a default or fixed value.
 */
public abstract class Declaration {
    private final QualifiedName name;
    private SchemaDatatype datatype;
    private ConversionContext schemaType;
    /**
     * Null until the first addValue, so null means there is no enumeration, and an empty list
     * never arises.
     */
    private ArrayList values;
    private String defaultValueRaw;
    /**
     * Only this typed form takes part in checkValue; the raw text is stored alongside it and set
     * separately.
     */
    private Object defaultValueTyped;
    private boolean fixed;
    private boolean declaredInExternal;
    private int lineNumber;
    private int linePosition;

    protected Declaration(QualifiedName name) {
        this.name = name;
    }

    public QualifiedName getName() {
        return name;
    }

    public SchemaDatatype getDatatype() {
        return datatype;
    }

    public void setDatatype(SchemaDatatype datatype) {
        this.datatype = datatype;
    }

    public ConversionContext getSchemaType() {
        return schemaType;
    }

    public void setSchemaType(ConversionContext schemaType) {
        this.schemaType = schemaType;
    }

    /** The enumerated values; null when any value of the datatype is allowed. */
    public ArrayList getValues() {
        return values;
    }

    public void addValue(Object value) {
        if (values == null) {
            values = new ArrayList();
        }
        values.addItem(value);
    }

    public String getDefaultValueRaw() {
        return defaultValueRaw;
    }

    public void setDefaultValueRaw(String value) {
        defaultValueRaw = value;
    }

    public Object getDefaultValueTyped() {
        return defaultValueTyped;
    }

    public void setDefaultValueTyped(Object value) {
        defaultValueTyped = value;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isDeclaredInExternal() {
        return declaredInExternal;
    }

    public void setDeclaredInExternal(boolean value) {
        declaredInExternal = value;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    public void setPosition(int lineNumber, int linePosition) {
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    /**
     * With isEqual, the datatype decides whether two values match; without a datatype, two nulls
     * count as equal.
     */
    private boolean same(Object a, Object b) {
        if (datatype != null) {
            return datatype.isEqual(a, b);
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Whether the value is one of the enumerated values (always, without an enumeration). */
    public boolean checkEnumeration(Object value) {
        if (values == null) {
            return true;
        }
        // A linear scan that stops at the first equal entry: with values 1 and 2, the value 2
        // matches on the second step.
        for (int i = 0; i < values.size(); i++) {
            if (same(value, values.get_Item(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the value agrees with a fixed value (always, without one). */
    public boolean checkValue(Object value) {
        // Passes when the declaration is not fixed or has no typed value; with fixed set and a
        // typed value of 5, only a value equal to 5 passes.
        return !fixed || defaultValueTyped == null || same(value, defaultValueTyped);
    }
}
