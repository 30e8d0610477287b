/*
 * Describes a spreadsheet external-link part: its content type, its relationship type and a schema
 * reference built once at class load from sml-supplementaryWorkbooks.xsd.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ExternalLinkPart extends SheetPartBase {
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink");

	public static final String[] SCHEMA_FILES = new String[] { "sml-supplementaryWorkbooks.xsd" };
	public static final InvModifier SCHEMA_REF = createSchema(SCHEMA_FILES);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return RELATIONSHIP_TYPE;
	}

	/**
	 * Final, so every subclass returns this one shared reference instead of building its own.
	 */
	@Override
	public final InvModifier getSchema() {
		return SCHEMA_REF;
	}	
}
