/*
 * Describes the PresentationML timing-info XML part by its relationship type, content type and
 * schema set. As an OfficeNamespaces type, it gets createRelationship when added and its
 * relationship set attached when loaded.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class TimingInfoContentType extends OfficeNamespaces {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml";
    }

    public static final String[] schemaFiles = new String[]{""};
    /**
     * Built once when the class loads from the names above and shared by every instance through
     * getSchema.
     */
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public InvModifier getSchema() {
        return schema;
    }
}
