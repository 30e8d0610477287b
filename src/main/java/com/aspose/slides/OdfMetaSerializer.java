/*
 * Maps document properties to and from the office:meta element of an OpenDocument package's
 * meta.xml part. The read method parses the part, walks the element's children and sends each
 * recognised dc: or meta: element to a property setter. The write method parses the same part
 * again, updates, creates or removes one element per property, and stores the whole document back
 * in the part. Both methods go through loadDocument, so a missing part or empty file behaves like
 * a bare office:document-meta root.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.packaging.OdfPart;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the document properties of an OpenDocument package's meta.xml (office:meta):
 * dc:title, dc:subject, dc:description (the comments), meta:keyword (one element a keyword),
 * meta:initial-creator (the author), dc:creator (who saved last), meta:creation-date, dc:date
 * (last saved), meta:print-date, meta:editing-cycles (the revision) and meta:generator (the
 * application). Writing keeps the other metadata of the file.
 */
final class OdfMetaSerializer
{
    private static final String OFFICE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
    private static final String META_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:meta:1.0";
    private static final String DC_NAMESPACE = "http://purl.org/dc/elements/1.1/";
    /**
     * The pattern has no fraction of a second and no time zone designator.
     */
    private static final String DATE_FORMAT = "yyyy-MM-ddTHH:mm:ss";

    /**
     * May be null. In that case read sets nothing.
     */
    private final OdfPart part;

    /** The serializer of the meta.xml part; the context adds nothing to a file without relationships. */
    OdfMetaSerializer(OdfPart part, PropertiesReadContext context)
    {
        this.part = part;
    }

    /** Reads the properties of the meta.xml file into the document properties; no file, none read. */
    final void read(DocumentProperties properties)
    {
        if (part == null)
        {
            return;
        }
        // loadDocument always supplies a root element, so only a missing office:meta child ends
        // the read here.
        XmlElement meta = loadDocument().getDocumentElement().get_Item("meta", OFFICE_NAMESPACE);
        if (meta == null)
        {
            return;
        }
        // Each meta:keyword is joined to the others with ", ", so keywords "a" and "b" give "a,
        // b". The write method splits that text on commas again.
        StringBuilder keywords = new StringBuilder();
        for (XmlNode node : meta)
        {
            if (!(node instanceof XmlElement))
            {
                continue;
            }
            String text = node.getInnerText();
            String name = node.getLocalName();
            // Children in any other namespace are skipped. When an element appears twice, the
            // later one wins, because each one calls the setter again.
            if (DC_NAMESPACE.equals(node.getNamespaceURI()))
            {
                if ("title".equals(name))
                    properties.setTitle(text);
                else if ("subject".equals(name))
                    properties.setSubject(text);
                else if ("description".equals(name))
                    properties.setComments(text);
                else if ("creator".equals(name))
                    properties.setLastSavedBy(text);
                else if ("date".equals(name))
                    properties.setLastSavedTimeInternal(parseDate(text));
            }
            else if (META_NAMESPACE.equals(node.getNamespaceURI()))
            {
                if ("keyword".equals(name))
                    keywords.append(keywords.length() == 0 ? "" : ", ").append(text);
                else if ("initial-creator".equals(name))
                    properties.setAuthor(text);
                else if ("creation-date".equals(name))
                    properties.setCreatedTimeInternal(parseDate(text));
                else if ("print-date".equals(name))
                    properties.setLastPrintedInternal(parseDate(text));
                else if ("editing-cycles".equals(name))
                {
                    int[] revision = { 0 };
                    // Surrounding spaces are trimmed before parsing. Text that is not an integer
                    // leaves the revision number as it was.
                    if (com.aspose.slides.ms.System.IntegerUtil.tryParse(text.trim(), revision))
                        properties.setRevisionNumber(revision[0]);
                }
                else if ("generator".equals(name))
                    properties.setNameOfApplication(text);
            }
        }
        // This runs even when the file has no keywords, so the property becomes the empty string.
        properties.setKeywords(keywords.toString());
    }

    /** Writes the document properties into the meta.xml file, which the part then holds. */
    final void write(DocumentProperties properties)
    {
        XmlDocument document = loadDocument();
        XmlElement root = document.getDocumentElement();
        XmlElement meta = root.get_Item("meta", OFFICE_NAMESPACE);
        if (meta == null)
        {
            // A document without office:meta gets a new one at the end of its root.
            meta = document.createElement("office", "meta", OFFICE_NAMESPACE);
            root.appendChild(meta);
        }
        setText(meta, "dc", DC_NAMESPACE, "title", properties.getTitle());
        setText(meta, "dc", DC_NAMESPACE, "subject", properties.getSubject());
        setText(meta, "dc", DC_NAMESPACE, "description", properties.getComments());
        setText(meta, "meta", META_NAMESPACE, "initial-creator", properties.getAuthor());
        setText(meta, "dc", DC_NAMESPACE, "creator", properties.getLastSavedBy());
        setText(meta, "meta", META_NAMESPACE, "creation-date", formatDate(properties.getCreatedTimeInternal()));
        setText(meta, "dc", DC_NAMESPACE, "date", formatDate(properties.getLastSavedTimeInternal()));
        setText(meta, "meta", META_NAMESPACE, "print-date", formatDate(properties.getLastPrintedInternal()));
        // Integer.toString never gives empty text, so editing-cycles is always written, even "0"
        // for an unset revision.
        setText(meta, "meta", META_NAMESPACE, "editing-cycles", Integer.toString(properties.getRevisionNumber()));

        XmlElement keyword;
        // Every existing keyword element is removed first, so rewriting the same keywords does not
        // duplicate them.
        while ((keyword = meta.get_Item("keyword", META_NAMESPACE)) != null)
        {
            meta.removeChild(keyword);
        }
        String keywords = properties.getKeywords();
        if (keywords != null)
        {
            // Splitting "a, b,,c" gives "a", " b", "" and "c". The blank part is skipped and the
            // others are trimmed.
            for (String word : keywords.split(","))
            {
                if (word.trim().length() > 0)
                {
                    keyword = document.createElement("meta", "keyword", META_NAMESPACE);
                    keyword.setInnerText(word.trim());
                    meta.appendChild(keyword);
                }
            }
        }

        // Only the root element is serialised, after a fresh UTF-8 declaration. Nodes outside the
        // root do not reach the part.
        part.setContent(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + root.getOuterXml()).getBytes(StandardCharsets.UTF_8));
    }

    /** The meta.xml document; a package without one gets a new, empty office:document-meta. */
    private XmlDocument loadDocument()
    {
        XmlDocument document = new XmlDocument();
        if (part != null)
        {
            // The part's bytes are parsed as they are. A part with no root element falls through
            // to the empty document below.
            document.load(new MemoryStream(part.getData()));
        }
        if (document.getDocumentElement() == null)
        {
            document.appendChild(document.createElement("office", "document-meta", OFFICE_NAMESPACE));
        }
        return document;
    }

    /** Sets the text of the meta element of the name, made when missing; null or empty removes it. */
    private static void setText(XmlElement meta, String prefix, String namespace, String name, String text)
    {
        // Only the first child with this name and namespace is updated or removed.
        XmlElement element = meta.get_Item(name, namespace);
        if (text == null || text.length() == 0)
        {
            if (element != null)
            {
                meta.removeChild(element);
            }
            return;
        }
        if (element == null)
        {
            element = meta.getOwnerDocument().createElement(prefix, name, namespace);
            meta.appendChild(element);
        }
        element.setInnerText(text);
    }

    private static ConvertTarget parseDate(String text)
    {
        return ConvertTarget.parse(text.trim(), StringUtils.getInvariantCulture(), 16);
    }

    /** A time as xsd:dateTime; the unset time (the minimum) as null, so its element goes. */
    private static String formatDate(ConvertTarget value)
    {
        // The minimum time stands for an unset date. Returning null makes setText drop the element
        // instead of writing the minimum date.
        if (ConvertTarget.areEqual(value, ConvertTarget.MIN_VALUE))
        {
            return null;
        }
        return value.toString(DATE_FORMAT, StringUtils.getInvariantCulture());
    }
}
