/*
 * Describes the workbook main part of a spreadsheet package. Unlike the other spreadsheet parts,
 * it is linked by the officeDocument relationship type. getSchema returns the schema that
 * createSchema builds once from schemaFiles at class load, and every instance shares these static
 * values.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

/** The main part (workbook) of a spreadsheet. */
public class WorksheetMainPart extends SpreadsheetPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    public static final String[] schemaFiles = new String[] { "" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml";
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
