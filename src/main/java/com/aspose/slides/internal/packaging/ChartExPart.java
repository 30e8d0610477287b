/*
 * Describes the chartEx package part through three fixed values: its content type, the
 * relationship type URI that links it, and a schema reference that createSchema builds once from
 * SCHEMA_FILES when the class loads.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ChartExPart extends OfficeNamespaces {
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType(
			"http://schemas.microsoft.com/office/2014/relationships/chartEx");

	public static final String[] SCHEMA_FILES = new String[] { "" };
	public static final InvModifier SCHEMA_REF = createSchema(SCHEMA_FILES);

	@Override
	public String getContentType() {
		return "application/vnd.ms-office.chartex+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return RELATIONSHIP_TYPE;
	}

	@Override
	public InvModifier getSchema() {
		return SCHEMA_REF;
	}
}
