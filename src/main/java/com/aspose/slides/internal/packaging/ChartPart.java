/*
 * Describes the chart part type: a fixed content type and relationship type, a schema loaded once
 * at class initialization, and a prefix table that adds the c14 chart namespace.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.converters.InvModifier;

public class ChartPart extends NamespacedPart {
    public static final  RelationshipType relationshipType =
            new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart");
    public final static String[] emptyParams = new String[] {""};

    /**
     * emptyParams must stay declared above this line, or loadSchemas would receive it still null.
     */
    public final static InvModifier partFormat = loadSchemas(ChartPart.emptyParams);

    /**
     * Every ChartPart shares this one list, filled once by the static block below, and
     * getNamespaces hands out the same object.
     */
    private final static SortedList<String, String> namespaces = new SortedList<String, String>();

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public InvModifier getSchema() {
        return partFormat;
    }

    @Override
    public SortedList<String, String> getNamespaces() {
        return namespaces;
    }

    static {
        namespaces.addItem("c14", "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
    }
}
