/*
 * Describes a spreadsheet dialogsheet part: its content type, its relationship type and a schema
 * reference created once at class load from sml-sheet.xsd, the same schema file the chartsheet
 * part lists.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class DialogSheetPart extends SheetPartBase {
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet");

	public static final String[] SCHEMA_FILES = new String[] { "sml-sheet.xsd" };
	public static final InvModifier SCHEMA_REF = createSchema(SCHEMA_FILES);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return RELATIONSHIP_TYPE;
	}

	/**
	 * Final, so subclasses cannot replace the shared reference.
	 */
	@Override
	public final InvModifier getSchema() {
		return SCHEMA_REF;
	}
}
