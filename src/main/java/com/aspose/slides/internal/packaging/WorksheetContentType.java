/*
 * Describes the spreadsheet worksheet XML part by its relationship type, content type and schema
 * set.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class WorksheetContentType extends XmlPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
    }

    public static final String[] schemaFiles = new String[]{"sml-sheet.xsd"};
    /**
     * Built once when the class loads from the sheet schema file named above, and returned by
     * getSchema to every instance.
     */
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public final InvModifier getSchema() {
        return schema;
    }
}
