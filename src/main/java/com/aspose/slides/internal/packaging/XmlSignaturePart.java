/*
 * Describes a package's XML digital-signature part as a plain XML part. getContentType gives the
 * signature content type, getRelationshipType gives the package-level signature relationship type,
 * and getSchema gives the schema built once from schemaFiles at class load, shared by every
 * instance.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class XmlSignaturePart extends XmlPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/signature");
    public static final String[] schemaFiles = new String[] { "" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml";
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
