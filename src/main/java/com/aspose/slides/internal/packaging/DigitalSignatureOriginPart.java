package com.aspose.slides.internal.packaging;

/** The origin part that the digital signatures of a package hang from; it has no content. */
public class DigitalSignatureOriginPart extends BinaryPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-package.digital-signature-origin";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
