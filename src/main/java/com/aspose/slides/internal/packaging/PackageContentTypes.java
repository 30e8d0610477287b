/*
 * Moves content types between the package's "/[Content_Types].xml" part and the parts themselves.
 * readContentTypes takes parts already loaded into a map by name, parses that part's Types element
 * and passes each child node to readOverride and readDefault, which set part targets through
 * ContentTypeRegistry. writeContentTypes works the other way. From each entry's current target it
 * derives one Default per extension, writes an Override for each part that differs, and stores the
 * resulting XML as a new package part.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.streams.NonClosingStream;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.images.XmlReaderFactory;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

import java.util.Iterator;

/**
 * Reads and writes the "/[Content_Types].xml" part of a package.
 */
class PackageContentTypes {
    /**
     * Looked up by position: 0 is PartName, 1 is ContentType and 2 is Extension. readOverride uses
     * 0 and 1, and readDefault uses 1 and 2.
     */
    private static final FormatNameTable CONTENT_TYPE_ATTRIBUTES = new FormatNameTable("PartName", "ContentType", "Extension");

    /**
     * Only parts already in pkgParts can receive a content type, so the map must be complete
     * first. A missing content-types part or a null stream throws PackageException.
     */
    public static void readContentTypes(SortedList<String, RelatedPart> pkgParts) {
        RelatedPart contentTypesPart = null;
        // tryGetValue writes the found part into slot 0. The slot stays null for a missing key,
        // and the check below turns that into an exception.
        RelatedPart[] contentTypesPartRef = new RelatedPart[] { contentTypesPart };
        pkgParts.tryGetValue("/[Content_Types].xml", contentTypesPartRef);
        contentTypesPart = contentTypesPartRef[0];
        if (contentTypesPart == null) {
            throw new PackageException("Can't find part \"/[Content_Types].xml\".");
        }

        // Load the part content
        MemoryStream contentTypesStream = contentTypesPart.getMemoryStream();

        if (contentTypesStream == null) {
            throw new PackageException(StringExtensions.concat("contentTypesStream is null when reading \"",
                    "/[Content_Types].xml", "\" relationships part"));
        }

        try {
            XmlOptions xmlOptions = new XmlOptions();
            XmlReader reader = XmlReaderFactory.createReader(
                    new NonClosingStream(contentTypesStream, true),xmlOptions.getNameTable(),
                    xmlOptions.getNamespaceManager(),xmlOptions.getSettings(),xmlOptions.getContext());

            // Looks for Types in the content-types namespace; a Types element in any other
            // namespace is ignored.
            while (reader.read()) {
                // 1 is an element node
                if (reader.getNodeType() == 1) {
                    String namespaceURI = reader.getNamespaceURI();
                    String localName = reader.getLocalName();

                    if ("http://schemas.openxmlformats.org/package/2006/content-types".equals(namespaceURI) && "Types".equals(localName)) {
                        // Each child node goes to both helpers, and each helper acts only on its
                        // own element name. An Override always replaces a part's target, while a
                        // Default fills only parts still without one. So an Override wins whether
                        // it comes before or after the Default for that part.
                        while (reader.read()) {
                            // 15 is an end element node
                            if (reader.getNodeType() == 15 && "Types".equals(reader.getLocalName())) {
                                break;
                            }
                            readOverride(reader, pkgParts);
                            readDefault(reader, pkgParts);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // Keeps the original failure as the cause.
            throw new PackageException(StringExtensions.concat("Error reading \"",
                    "/[Content_Types].xml", "\" relationships part"), e);
        }

        // Reached only after a successful parse; any failure above leaves this part's target and
        // dirty flag unchanged.
        contentTypesPart.setTarget(new XmlOptions());
        contentTypesPart.setDirty(true);
    }

    public static void writeContentTypes(OpcPackage opcPkg) {
        MemoryStream mem = new MemoryStream();
        try {
            XmlTextWriter xmlTextWriter = new XmlTextWriter(mem, Encoding.getUtf8());

            // Set the formatting of the XML
            xmlTextWriter.setIndentation(4);
            // 1 means indented output and 0 means none, following isIndented; the indentation of 4
            // only shows when indented.
            xmlTextWriter.setFormatting((opcPkg.isIndented()) ? 1 : 0);

            // xmlTextWriter add the namespace
            xmlTextWriter.setNamespaces(true);
            xmlTextWriter.writeStartElement("Types");
            xmlTextWriter.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");


            // Keys are lower-cased extensions with their dot, taken from the last dot of the whole
            // part name, such as ".png". Names without a dot are left out. An empty value marks an
            // extension whose parts disagree.
            Dictionary<String, String> defaultExt = new Dictionary<String, String>();

            // retrieve extensions set
            for (RelatedPart curPart : opcPkg.getEntries()) {
                String partExt = curPart.getName();
                int ld = StringExtensions.lastIndexOf(partExt, '.');
                if (ld >= 0) {
                    partExt = StringExtensions.toLowerCase(StringExtensions.substring(partExt, ld));

                    boolean keyNotExist;
                    String tempValue = null;
                    String[] tempValueRef = new String[] { tempValue };
                    keyNotExist = !defaultExt.tryGetValue(partExt, tempValueRef);
                    tempValue = tempValueRef[0];

                    // The first part with an extension sets its type. A later part whose type
                    // differs, ignoring case, resets the entry to empty, and an empty entry never
                    // changes back. Example: /a.xml typed X, then /b.xml typed Y, gives ".xml" an
                    // empty entry; a third part /c.xml typed X leaves it empty.
                    if (keyNotExist) {
                        defaultExt.set_Item(partExt, curPart.getTarget().getContentType());
                    } else {
                        if (!"".equals(tempValue)) {
                            // There is an inconsistency !
                            // Two different ContentType refer to the same extension.
                            if (!StringExtensions.equalsIgnoreCase(tempValue, curPart.getTarget().getContentType())) {
                                // We will set it as "no default"
                                defaultExt.set_Item(partExt, "");
                            }
                        }
                    }
                }
            }

            // Add the Default elements
            Iterator<KeyValuePair<String, String>> defaultIterator = defaultExt.iterator();
            try {
                while (defaultIterator.hasNext()) {
                    KeyValuePair<String, String> defaultKeyValuePair = defaultIterator.next();
                    String defaultContentType = defaultKeyValuePair.getValue();

                    // The Extension attribute drops the leading dot, so ".png" is written as
                    // "png".
                    if (!"".equals(defaultContentType)) {
                        // xmlTextWriter add the Default element tag
                        xmlTextWriter.writeStartElement("Default");
                        // Add Extension attribute
                        xmlTextWriter.writeAttributeString("Extension",
                                StringExtensions.substring(defaultKeyValuePair.getKey(), 1));

                        // Add ContentType attribute
                        xmlTextWriter.writeAttributeString("ContentType", defaultContentType);

                        // xmlTextWriter close Default element tag
                        xmlTextWriter.writeEndElement();
                    } else {
                        // A disputed extension gets no Default, except .xml, which gets
                        // application/xml. Its map entry stays empty, though. In the Override pass
                        // every .xml part therefore differs from it and gets an Override, even one
                        // typed application/xml.
                        if (".xml".equals(StringExtensions.toLowerCase
                                (defaultKeyValuePair.getKey()))) {
                            // Add the Default element
                            // xmlTextWriter add the Default element tag
                            xmlTextWriter.writeStartElement("Default");
                            // Add Extension attribute
                            xmlTextWriter.writeAttributeString("Extension",
                                    StringExtensions.substring(defaultKeyValuePair.getKey(), 1));

                            // Add ContentType attribute
                            xmlTextWriter.writeAttributeString("ContentType", "application/xml");

                            // xmlTextWriter close Default element tag
                            xmlTextWriter.writeEndElement();
                        }
                    }
                }
            } finally {
                // Disposes the iterator when it implements IDisposable, and also when a write
                // throws.
                if (TypeChecker.isInstanceOf(defaultIterator, IDisposable.class)) {
                    ((IDisposable) defaultIterator).dispose();
                }
            }

            // Add the Override elements
            for (RelatedPart curPart : opcPkg.getEntries()) {
                String extension = curPart.getName();

                int ld = StringExtensions.lastIndexOf(extension, '.');
                // Every dotted name got a key in the first pass, so this lookup finds one; a name
                // without a dot is compared with application/xml instead.
                String defaultCT = ld < 0
                        ? "application/xml"
                        : defaultExt.get_Item(StringExtensions.toLowerCase(StringExtensions.substring(extension, ld)));

                // A type equal to its extension's Default, ignoring case, is covered by that
                // Default. A mismatch, including any extension with an empty entry, writes an
                // Override carrying the full part name.
                if (!StringExtensions.equalsIgnoreCase(defaultCT, curPart.getTarget().getContentType())) {
                    // Add the Override element
                    // xmlTextWriter add the Override element tag
                    xmlTextWriter.writeStartElement("Override");
                    // Add PartName attribute
                    xmlTextWriter.writeAttributeString("PartName", curPart.getName());
                    // Add ContentType attribute
                    xmlTextWriter.writeAttributeString(
                            "ContentType", curPart.getTarget().getContentType());
                    // xmlTextWriter close Override element tag
                    xmlTextWriter.writeEndElement();
                }
            }

            // end the Types tag
            xmlTextWriter.writeEndElement();

            // end the document
            xmlTextWriter.writeEndDocument();
            // Pushes buffered output into mem before its bytes are taken below.
            xmlTextWriter.flush();


            // The bytes are read from mem here, before the finally disposes it.
            RelatedPart part = opcPkg.addPart("/[Content_Types].xml", null, new XmlOptions());
            part.setContent(mem.toArray());
        } finally {
            mem.dispose();
        }
    }

    /**
     * Acts only when the reader sits on an Override start element. Other attributes are skipped,
     * and without both PartName and ContentType no part is changed.
     */
    private static void readOverride(XmlReader xmlTr,SortedList<String, RelatedPart> pkgParts) {
        if (xmlTr.getNodeType() == 1 && "Override".equals(xmlTr.getLocalName())) {
            String attrValue = null;
            String partName = null;
            String contentType = null;

            while (xmlTr.moveToNextAttribute()) {
                attrValue = xmlTr.getLocalName();
                switch (CONTENT_TYPE_ATTRIBUTES.indexOf(attrValue)) {
                    case 0:
                        partName = xmlTr.getValue();
                        break;
                    case 1:
                        contentType = xmlTr.getValue();
                        break;
                    default:
                        break;
                }
            }

            if (partName != null && contentType != null) {
                // The name is looked up exactly as written; an Override for a part absent from the
                // map has no effect.
                if (pkgParts.containsKey(partName)) {
                    (pkgParts.get_Item(partName)).setTarget(ContentTypeRegistry.forContentType(contentType));
                }
            }
            // Moves the reader from its last attribute back to the element. readDefault, called
            // next on the same node, and the following read() then start from the element.
            xmlTr.moveToElement();
        }
    }

    /**
     * Assigns the content type of a Default element to every part that has no content type yet
     * and whose lower-cased name ends with the element's extension.
     */
    private static void readDefault(XmlReader xmlTr,SortedList<String, RelatedPart> pkgParts) {
        if (xmlTr.getNodeType() == 1 && "Default".equals(xmlTr.getLocalName())) {
            String attrValue = null;
            String ext = null;
            String contentType = null;

            while (xmlTr.moveToNextAttribute()) {
                attrValue = xmlTr.getLocalName();
                // Extension attribute
                switch (CONTENT_TYPE_ATTRIBUTES.indexOf(attrValue)) {
                    case 1:
                        contentType = xmlTr.getValue();
                        break;
                    case 2:
                        // Lower-casing here and on the part names makes the extension match
                        // case-insensitive.
                        ext = StringExtensions.toLowerCase(xmlTr.getValue());
                        break;
                    default:
                        break;
                }
            }
            if (ext != null && contentType != null) {
                // The added dot makes "png" match "/media/image1.png" but not "/media/imagepng".
                ext = StringExtensions.concat(".", ext);
                Iterator<RelatedPart> partIterator = pkgParts.getValues().iterator();
                try {
                    while (partIterator.hasNext()) {
                        RelatedPart rp = partIterator.next();
                        // Skipping parts that already have a target keeps an Override or an
                        // earlier Default in place.
                        if (rp.getTarget() == null && StringExtensions.endsWith(StringExtensions.toLowerCase(rp.getName()), ext)) {
                            rp.setTarget(ContentTypeRegistry.forContentType(contentType));
                        }
                    }
                } finally {
                    if (TypeChecker.isInstanceOf(partIterator, IDisposable.class)) {
                        ((IDisposable) partIterator).dispose();
                    }
                }
            }
            xmlTr.moveToElement();
        }
    }
}
