/*
 * Gives the chart color style part type. Its relationship type, schema file list and schema are
 * static, so every instance reports the same objects.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ChartColorStylePart extends OfficeNamespaces {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
    public static final String[] schemaFiles = new String[] { "" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.chartcolorstyle+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        // Returns the shared static instance, so two instances of this class give back the same
        // object.
        return relationshipType;
    }

    @Override
    public InvModifier getSchema() {
        return schema;
    }
}
