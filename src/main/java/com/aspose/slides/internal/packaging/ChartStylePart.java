/*
 * Describes the chart style part type: a fixed content type and relationship type, and a schema
 * that loadSchemas builds once from emptyParams when the class initializes.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ChartStylePart extends OfficeNamespaces {
    public final static  RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2011/relationships/chartStyle");
    public final static String[] emptyParams = new String[] {""};
    /**
     * emptyParams must stay declared above this line, or loadSchemas would receive it still null.
     */
    public final static InvModifier partFormat = loadSchemas(ChartStylePart.emptyParams);
    @Override
    public String getContentType() {
        return "application/vnd.ms-office.chartstyle+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public InvModifier getSchema() {
        return partFormat;
    }
}
