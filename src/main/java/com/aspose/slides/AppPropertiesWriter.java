package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

import java.nio.charset.StandardCharsets;

/**
 * Writes the document properties into a package's extended properties part (docProps/app.xml):
 * the name of the application, and with a presentation the number of its slides. The other
 * extended properties of the part are kept; a part without content gets a new Properties element.
 */
final class AppPropertiesWriter
{
    private static final String NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
    private static final String VT_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";

    private final RelatedPart part;

    AppPropertiesWriter(RelatedPart part, OoxmlWriteContext context)
    {
        this.part = part;
    }

    /** Writes the properties (and, when presentation is not null, its slide count) into the part. */
    final void write(DocumentProperties properties, Presentation presentation)
    {
        XmlDocument document = loadPropertiesPart(part, "Properties", NAMESPACE, VT_NAMESPACE);
        XmlElement root = document.getDocumentElement();
        String application = properties.getNameOfApplication();
        if (application != null && application.length() > 0)
        {
            setElementText(root, "Application", application);
        }
        if (presentation != null)
        {
            setElementText(root, "Slides", Integer.toString(presentation.getSlides().size()));
        }
        part.setContent(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + root.getOuterXml())
            .getBytes(StandardCharsets.UTF_8));
    }

    private static void setElementText(XmlElement root, String name, String text)
    {
        XmlElement element = root.get_Item(name, NAMESPACE);
        if (element == null)
        {
            element = root.getOwnerDocument().createElement(root.getPrefix(), name, NAMESPACE);
            root.appendChild(element);
        }
        element.setInnerText(text);
    }

    /**
     * The XML of a properties part; a part without content (a new one) gives a new document with
     * a root of the name in the namespace, which also declares the vt namespace of the values.
     */
    static XmlDocument loadPropertiesPart(RelatedPart part, String rootName, String namespace, String vtNamespace)
    {
        XmlDocument document = new XmlDocument();
        ImageStream content = part.getInputStream();
        if (content != null && content.getLength() > 0)
        {
            document.load(content);
        }
        if (document.getDocumentElement() == null)
        {
            XmlElement root = document.createElement("", rootName, namespace);
            root.setAttribute("xmlns:vt", vtNamespace);
            document.appendChild(root);
        }
        return document;
    }
}
