/*
 * Describes a custom XML properties part: its content type, its relationship type URI and a schema
 * reference built once from SCHEMA_FILES during class initialization, so every getSchema call
 * returns that same object.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class CustomXmlPropsPart extends OfficeNamespaces {
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps");

	public static final String[] SCHEMA_FILES = new String[] { "" };
	public static final InvModifier SCHEMA_REF = createSchema(SCHEMA_FILES);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.customXmlProperties+xml";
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
