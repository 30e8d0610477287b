/*
 * Describes the pivot cache definition part kind; its content type string is the key under which
 * ContentTypeRegistry stores a PivotCacheDefinitionPart. schema is built from schemaFiles, which
 * is declared above it and so set first. getSchema is final, so subclasses cannot return another
 * schema.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class PivotCacheDefinitionPart extends SpreadsheetPartBase
{

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");
    public static final String[] schemaFiles = new String[] { "sml-pivotTable.xsd" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    @Override
    public final InvModifier getSchema()
    {
        return schema;
    }
}
