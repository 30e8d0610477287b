/*
 * Describes the legacy VML drawing part as a plain XML part (XmlPartType) rather than a
 * spreadsheet or presentation part. Its content type has no +xml suffix, and its relationship type
 * and schema are static, built once at class load and shared by every instance.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

/** Legacy VML drawing of the shapes that controls and comments use. */
public class VmlDrawingPart extends XmlPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
    public static final String[] schemaFiles = new String[] { "" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.vmlDrawing";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public InvModifier getSchema() {
        return schema;
    }
}
