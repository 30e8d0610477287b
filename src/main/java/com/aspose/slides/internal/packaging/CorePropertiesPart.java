/*
 * Gives the package core properties part type. Unlike the presentation part types it extends
 * XmlPartType directly, and its getters return constants fixed at class load.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class CorePropertiesPart extends XmlPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");
    public static final String[] schemaFiles = new String[] { "" };
    /**
     * Initialized after schemaFiles in text order, so createSchema receives the array and not
     * null.
     */
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-package.core-properties+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public InvModifier getSchema() {
        return schema;
    }
}
