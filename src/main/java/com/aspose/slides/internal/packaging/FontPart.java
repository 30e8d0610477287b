/*
 * Describes an embedded font part as binary data with its content type and relationship type, and
 * reports through isCompressed that it is not compressed.
 */
package com.aspose.slides.internal.packaging;

public class FontPart extends BinaryPartBase {
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/font");

	@Override
	public String getContentType() {
		return "application/x-fontdata";
	}

	@Override
	public boolean isCompressed() {
		return false;
	}

	@Override
	public RelationshipType getRelationshipType() {
		return RELATIONSHIP_TYPE;
	}
}
