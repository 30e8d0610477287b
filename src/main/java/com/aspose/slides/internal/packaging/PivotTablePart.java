/*
 * Describes the pivot table part kind. getContentType returns the string that ContentTypeRegistry
 * maps to a PivotTablePart, so a registry lookup of it yields the registry's own instance.
 * getSchema is final and returns the schema built once.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class PivotTablePart extends SpreadsheetPartBase
{

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable");
    public static final String[] schemaFiles = new String[] { "sml-pivotTable.xsd" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml";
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
