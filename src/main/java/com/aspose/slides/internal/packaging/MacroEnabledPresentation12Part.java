package com.aspose.slides.internal.packaging;

/** An embedded macro-enabled presentation package. */
public class MacroEnabledPresentation12Part extends BinaryPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");

    @Override
    public String getContentType() {
        return "application/vnd.ms-powerpoint.presentation.macroEnabled.12";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /** The data is already packed, so it is stored without deflating. */
    @Override
    public boolean isCompressed() {
        return false;
    }
}
