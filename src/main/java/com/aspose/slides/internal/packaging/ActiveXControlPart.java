/*
 * Describes the ActiveX control part type: it pairs a fixed content type and relationship type
 * with a schema loaded once, at class initialization, from the names in emptyParams.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ActiveXControlPart extends MethEnum {
    public final static  RelationshipType relationshipType =
            new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/control");

    public final static String[] emptyParams = new String[] {"activeX.xsd"};
    /**
     * emptyParams must stay declared above this line, because the qualified reference compiles
     * even before that field is set, and loadSchemas would then receive null.
     */
    public final static InvModifier partFormat = loadSchemas(ActiveXControlPart.emptyParams);
    @Override
    public String getContentType() {
        return "application/vnd.ms-office.activeX+xml";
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
