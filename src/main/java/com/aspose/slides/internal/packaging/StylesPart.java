/*
 * Describes the workbook styles part by its content type and relationship type URI; its prefixes
 * are the x14, x14ac and x15 map of SpreadsheetPartBase.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class StylesPart extends SpreadsheetPartBase {
    /**
     * Compared by URI, so any relationship whose Type attribute holds this string equals this
     * constant when the relationships are searched by type.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
    public static final String[] schemaFiles = new String[] { "" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml";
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
