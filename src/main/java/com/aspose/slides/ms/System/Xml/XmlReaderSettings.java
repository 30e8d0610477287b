package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.converters.SchemaSet;

/** Settings for creating an XML reader: the validation type (4 is schema) and the schemas used. */
public final class XmlReaderSettings {
    private int validationType;
    private SchemaSet schemas;

    public int getValidationType() {
        return validationType;
    }

    public void setValidationType(int value) {
        validationType = value;
    }

    /** The schemas to validate against; made empty on first use. */
    public SchemaSet getSchemas() {
        if (schemas == null) {
            schemas = new SchemaSet();
        }
        return schemas;
    }
}
