package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and builds the document elements that keep their content as raw XML (see VerbatimElement)
 * and so expose no accessors for it: such an element is written out under the a prefix of the
 * drawing namespace and looked into as a DOM element, and a new one is read from XML text.
 */
final class ElementXml
{
    static final String DRAWING_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private ElementXml()
    {
    }

    /**
     * The element written as a:localName, as a DOM element. The wrapper it is written in declares
     * the a prefix, so the names resolve.
     */
    static XmlElement toElement(ElementBase element, String localName)
    {
        java.io.StringWriter text = new java.io.StringWriter();
        XmlWriter writer = new XmlWriter(text);
        writer.writeStartElement("a", "root", DRAWING_NAMESPACE);
        element.writeContent("a", writer, localName);
        writer.writeEndElement();
        writer.flush();
        XmlDocument document = new XmlDocument();
        document.loadXml(text.toString());
        return childElement(document.getDocumentElement(), localName);
    }

    /** The first child element of parent with the given local name; null when there is none. */
    static XmlElement childElement(XmlNode parent, String localName)
    {
        for (XmlNode node = parent.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node instanceof XmlElement && localName.equals(node.getLocalName()))
                return (XmlElement) node;
        }
        return null;
    }

    /**
     * A reader standing on the start tag of the element xml holds (written under the a prefix),
     * as the element constructors that read from XML expect.
     */
    static XmlReader open(String xml)
    {
        XmlReader reader = new XmlReader("<a:root xmlns:a=\"" + DRAWING_NAMESPACE + "\">" + xml + "</a:root>");
        boolean rootPassed = false;
        while (reader.read())
        {
            if (reader.getNodeType() == 1 /* XmlNodeType.Element */)
            {
                if (rootPassed)
                    return reader;
                rootPassed = true;
            }
        }
        throw new com.aspose.slides.exceptions.Exception("No element in the XML text.");
    }

    /** The attribute as it stands in XML text, with the characters that need it escaped. */
    static String attribute(String name, String value)
    {
        return " " + name + "=\"" + value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;") + "\"";
    }
}
