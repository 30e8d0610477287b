/*
 * Describes the pivot cache records part kind, with static values shared by all instances. It
 * names the same schema file as the pivot definition and pivot table parts but calls createSchema
 * itself, and its final getSchema returns that result to every caller.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class PivotCacheRecordsPart extends SpreadsheetPartBase
{

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords");
    public static final String[] schemaFiles = new String[] { "sml-pivotTable.xsd" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml";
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
