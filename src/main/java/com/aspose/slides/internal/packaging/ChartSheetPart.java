/*
 * Describes a spreadsheet chartsheet part: its content type, its relationship type and a schema
 * reference built once at class load from sml-sheet.xsd.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ChartSheetPart extends SheetPartBase {
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");

	public static final String[] SCHEMA_FILES = new String[] { "sml-sheet.xsd" };
	public static final InvModifier SCHEMA_REF = createSchema(SCHEMA_FILES);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return RELATIONSHIP_TYPE;
	}

	/**
	 * Final, so every subclass returns the same shared SCHEMA_REF.
	 */
	@Override
	public final InvModifier getSchema() {
		return SCHEMA_REF;
	}	
}
