/*
 * Describes a spreadsheet drawing part: its content type, its relationship type and a schema
 * reference built once from dml-spreadsheetDrawing.xsd when the class loads; getSchema is final,
 * so subclasses always return that shared reference.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class DrawingPart extends OfficeNamespaces {
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");

	public static final String[] SCHEMA_FILES = new String[] { "dml-spreadsheetDrawing.xsd" };
	public static final InvModifier SCHEMA_REF = createSchema(SCHEMA_FILES);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.drawing+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return RELATIONSHIP_TYPE;
	}

	@Override
	public final InvModifier getSchema() {
		return SCHEMA_REF;
	}
}
