package com.aspose.slides;

import com.aspose.slides.internal.gzip.ArchiveEntry;
import com.aspose.slides.internal.gzip.ZipArchive;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.nio.charset.StandardCharsets;

/**
 * What PresentationInfo learns from an OpenDocument presentation: its format, from the media
 * type of the package (the "mimetype" file, else the root entry of META-INF/manifest.xml);
 * whether its files are encrypted (a manifest:encryption-data in the manifest); and a flat ODP
 * (one XML document) made into a package of its files, so that its meta.xml is read and written
 * as a package's.
 */
final class OdfHelper
{
    private static final String PRESENTATION = "application/vnd.oasis.opendocument.presentation";
    private static final String PRESENTATION_TEMPLATE = "application/vnd.oasis.opendocument.presentation-template";
    private static final String OFFICE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
    private static final String MANIFEST_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0";
    private static final String MANIFEST = "META-INF/manifest.xml";

    private OdfHelper()
    {
    }

    /**
     * True when the zip archive read from the stream's current position is an OpenDocument
     * presentation (load format 5) or presentation template (10); the format goes to loadFormat[0].
     */
    static boolean tryDetectFormat(ImageStream stream, int[] loadFormat)
    {
        String mediaType;
        try
        {
            mediaType = readMediaType(ZipArchive.read(stream));
        }
        catch (RuntimeException e)
        {
            // not a zip archive that can be read, so no OpenDocument package either
            return false;
        }
        if (PRESENTATION.equals(mediaType))
        {
            loadFormat[0] = 5;
            return true;
        }
        if (PRESENTATION_TEMPLATE.equals(mediaType))
        {
            loadFormat[0] = 10;
            return true;
        }
        return false;
    }

    /** True when the manifest of the package read from the stream gives encryption data for a file. */
    static boolean isEncrypted(ImageStream stream)
    {
        XmlElement manifest = readXml(ZipArchive.read(stream), MANIFEST);
        if (manifest == null)
        {
            return false;
        }
        for (XmlNode node : manifest)
        {
            if (node instanceof XmlElement && "file-entry".equals(node.getLocalName())
                && ((XmlElement) node).get_Item("encryption-data", MANIFEST_NAMESPACE) != null)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a flat ODP (an office:document) from the stream into a package of the files it stands
     * for: meta.xml (office:meta), settings.xml (office:settings), styles.xml (the font faces,
     * styles, automatic and master styles), content.xml (scripts, font faces, automatic styles,
     * body), the mimetype file and the manifest.
     */
    static com.aspose.slides.internal.packaging.OdfPackage loadFlatOdp(ImageStream stream)
    {
        XmlDocument document = new XmlDocument();
        document.load(stream);
        XmlElement root = document.getDocumentElement();
        if (root == null || !"document".equals(root.getLocalName()) || !OFFICE_NAMESPACE.equals(root.getNamespaceURI()))
        {
            throw new PptxReadException("The XML document is no flat OpenDocument presentation.");
        }
        String mediaType = root.getAttribute("mimetype", OFFICE_NAMESPACE);
        if (mediaType == null || mediaType.length() == 0)
        {
            mediaType = PRESENTATION;
        }
        ZipArchive archive = new ZipArchive();
        archive.add("mimetype", null, mediaType.getBytes(StandardCharsets.US_ASCII));
        archive.add("content.xml", null, documentFile(root, "document-content",
            "scripts", "font-face-decls", "automatic-styles", "body"));
        archive.add("styles.xml", null, documentFile(root, "document-styles",
            "font-face-decls", "styles", "automatic-styles", "master-styles"));
        archive.add("meta.xml", null, documentFile(root, "document-meta", "meta"));
        archive.add("settings.xml", null, documentFile(root, "document-settings", "settings"));
        String version = root.getAttribute("version", OFFICE_NAMESPACE);
        String versionAttribute = version == null || version.length() == 0 ? "" : " manifest:version=\"" + version + "\"";
        StringBuilder manifest = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
            .append("<manifest:manifest xmlns:manifest=\"").append(MANIFEST_NAMESPACE).append('"').append(versionAttribute).append('>')
            .append("<manifest:file-entry manifest:full-path=\"/\"").append(versionAttribute)
            .append(" manifest:media-type=\"").append(mediaType).append("\"/>");
        for (String file : new String[] { "content.xml", "styles.xml", "meta.xml", "settings.xml" })
        {
            manifest.append("<manifest:file-entry manifest:full-path=\"").append(file)
                .append("\" manifest:media-type=\"text/xml\"/>");
        }
        manifest.append("</manifest:manifest>");
        archive.add(MANIFEST, null, manifest.toString().getBytes(StandardCharsets.UTF_8));

        MemoryStream data = new MemoryStream();
        archive.save(data);
        data.setPosition(0L);
        return new com.aspose.slides.internal.packaging.OdfPackage(data, com.aspose.slides.internal.options.PackageOptions.DEFAULT);
    }

    /**
     * A file of the package: a root office element of the given name with the namespace
     * declarations and version of the flat document's root, holding the copies of the root's
     * children of the given names, in that order.
     */
    private static byte[] documentFile(XmlElement root, String rootName, String... childNames)
    {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        String prefix = root.getPrefix();
        String name = prefix == null || prefix.length() == 0 ? rootName : prefix + ":" + rootName;
        xml.append('<').append(name);
        for (int i = 0; i < root.getAttributes().size(); i++)
        {
            XmlAttribute attribute = root.getAttributes().get_Item(i);
            boolean declaration = "xmlns".equals(attribute.getPrefix()) || "xmlns".equals(attribute.getName());
            boolean version = "version".equals(attribute.getLocalName()) && OFFICE_NAMESPACE.equals(attribute.getNamespaceURI());
            if (declaration || version)
            {
                xml.append(' ').append(attribute.getOuterXml());
            }
        }
        xml.append('>');
        for (String childName : childNames)
        {
            XmlElement child = root.get_Item(childName, OFFICE_NAMESPACE);
            if (child != null)
            {
                xml.append(child.getOuterXml());
            }
        }
        xml.append("</").append(name).append('>');
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The media type of the package: its "mimetype" file, else the manifest's entry of "/". */
    private static String readMediaType(ZipArchive archive)
    {
        byte[] mimetype = readEntry(archive, "mimetype");
        if (mimetype != null)
        {
            return new String(mimetype, StandardCharsets.US_ASCII).trim();
        }
        XmlElement manifest = readXml(archive, MANIFEST);
        if (manifest == null)
        {
            return null;
        }
        for (XmlNode node : manifest)
        {
            if (node instanceof XmlElement && "file-entry".equals(node.getLocalName())
                && "/".equals(((XmlElement) node).getAttribute("full-path", MANIFEST_NAMESPACE)))
            {
                return ((XmlElement) node).getAttribute("media-type", MANIFEST_NAMESPACE);
            }
        }
        return null;
    }

    private static byte[] readEntry(ZipArchive archive, String name)
    {
        ArchiveEntry entry = archive.findEntry(name);
        if (entry == null)
        {
            return null;
        }
        MemoryStream content = new MemoryStream();
        entry.writeTo(content);
        return content.toArray();
    }

    private static XmlElement readXml(ZipArchive archive, String name)
    {
        byte[] data = readEntry(archive, name);
        if (data == null)
        {
            return null;
        }
        XmlDocument document = new XmlDocument();
        document.load(new MemoryStream(data));
        return document.getDocumentElement();
    }
}
