package com.aspose.slides;

import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.ms.System.Xml.XmlDocument;

import java.nio.charset.StandardCharsets;

/**
 * Writes a package's custom properties part (docProps/custom.xml). The document properties hold
 * no custom properties of their own, so the part keeps the custom properties it has; a new part
 * gets an empty Properties element.
 */
final class CustomPropertiesWriter
{
    private static final String NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties";
    private static final String VT_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";

    private final RelatedPart part;

    CustomPropertiesWriter(RelatedPart part, OoxmlWriteContext context)
    {
        this.part = part;
    }

    /** Writes the part's custom properties element. */
    final void write(DocumentProperties properties)
    {
        XmlDocument document = AppPropertiesWriter.loadPropertiesPart(part, "Properties", NAMESPACE, VT_NAMESPACE);
        part.setContent(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
            + document.getDocumentElement().getOuterXml()).getBytes(StandardCharsets.UTF_8));
    }
}
