/*
 * Describes the diagram drawing part type: a fixed content type and relationship type, and a
 * schema that loadSchemas builds once from emptyParams when the class initializes.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class DiagramDrawingPart extends OfficeNamespaces {
    public final static  RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2007/relationships/diagramDrawing");
    public final static String[] emptyParams = new String[] {""};
    /**
     * emptyParams must stay declared above this line, or loadSchemas would receive it still null.
     */
    public final static InvModifier partFormat = loadSchemas(DiagramDrawingPart.emptyParams);
    @Override
    public String getContentType() {
        return "application/vnd.ms-office.drawingml.diagramDrawing+xml";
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
