/*
 * Reads the core properties part and writes it back. On reading, each child is matched by local
 * name against childNames; its text goes into the field at that position, and the three dates go
 * through parseDate. On writing, the cp root declares the dc, dcterms and xsi prefixes once, then
 * writes the children in a fixed order that does not depend on the order they were read in. Only
 * two markers count as unset: a null text and a date equal to ConvertTarget.minValue. reset puts
 * every date at that marker, so a new element writes no dates until one is read or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The core properties of a package (cp:coreProperties), the root of the core properties part:
 * the Dublin Core title, subject, creator, description, identifier and language, the keywords,
 * category, content status, content type, version, revision and last author, and the created,
 * modified and last printed dates. A text never set is not written; a date equal to
 * ConvertTarget.minValue counts as unset. Children are matched by local name; unknown ones are
 * skipped. It is written under its own namespaces whatever prefix it is given, as the root of its
 * part.
 */
public class CorePropertiesElement extends ElementBase
{
    /**
     * Used both for the root element and for the cp children, so both sit in the namespace the
     * root declares.
     */
    private static final String CP_URI = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    private static final String DC_URI = "http://purl.org/dc/elements/1.1/";
    private static final String DCTERMS_URI = "http://purl.org/dc/terms/";
    private static final String XSI_URI = "http://www.w3.org/2001/XMLSchema-instance";

    /** Each name's position is its case number in readContent. */
    private static final FormatNameTable childNames = new FormatNameTable("title", "subject", "creator", "keywords",
            "description", "lastModifiedBy", "revision", "lastPrinted", "created", "modified", "category",
            "contentStatus", "contentType", "identifier", "language", "version");

    /**
     * Texts stay null until read or set, and writeText leaves out null ones. An empty string is
     * still written, as an element with no text.
     */
    private String title;
    private String subject;
    private String creator;
    private String keywords;
    private String description;
    private String lastModifiedBy;
    private String revision;
    /**
     * The three dates hold ConvertTarget.minValue while unset; writeDate leaves those out.
     */
    private ConvertTarget lastPrinted;
    private ConvertTarget created;
    private ConvertTarget modified;
    private String category;
    private String contentStatus;
    private String contentType;
    private String identifier;
    private String language;
    private String version;

    public CorePropertiesElement()
    {
        initialize();
    }

    public CorePropertiesElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        // Only the dates are set here; the text fields keep whatever they already hold.
        lastPrinted = ConvertTarget.minValue.copy();
        created = ConvertTarget.minValue.copy();
        modified = ConvertTarget.minValue.copy();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** A date in the W3C form of the schema, kept in UTC (AdjustToUniversal). */
    private static ConvertTarget parseDate(String text)
    {
        // The text is trimmed first, so spaces or line breaks around the value do not reach the
        // parser.
        return ConvertTarget.parse(text.trim(), StringUtils.getInvariantCulture(), 16);
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The name is taken before any read, so the loop can stop on the matching end tag and not
        // on a child's.
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        // When the last step was a skip, the reader already stands on the next unread node, so a
        // read here would step past it; only EOF ends the loop then.
        while ((moved && !reader.isEOF()) || reader.read())
        {
            // Node type 15 is EndElement and 1 is Element; every other node type between the
            // children is passed over.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            // Only the local name is matched, so a title child under any prefix or namespace fills
            // title.
            int index = childNames.indexOf(reader.getLocalName());
            if (index < 0)
            {
                // An unknown child is skipped together with everything inside it.
                reader.skip();
                moved = true;
                continue;
            }
            // readString leaves the reader on the end tag of the child (on the child when empty).
            String text = reader.readString();
            // A child that appears twice overwrites its earlier value, so the last one read wins.
            switch (index)
            {
                case 0:
                    title = text;
                    break;
                case 1:
                    subject = text;
                    break;
                case 2:
                    creator = text;
                    break;
                case 3:
                    keywords = text;
                    break;
                case 4:
                    description = text;
                    break;
                case 5:
                    lastModifiedBy = text;
                    break;
                case 6:
                    revision = text;
                    break;
                case 7:
                    // The three dates are parsed here and the other children keep their raw text;
                    // the case numbers follow the positions in childNames.
                    lastPrinted = parseDate(text);
                    break;
                case 8:
                    created = parseDate(text);
                    break;
                case 9:
                    modified = parseDate(text);
                    break;
                case 10:
                    category = text;
                    break;
                case 11:
                    contentStatus = text;
                    break;
                case 12:
                    contentType = text;
                    break;
                case 13:
                    identifier = text;
                    break;
                case 14:
                    language = text;
                    break;
                case 15:
                    version = text;
                    break;
            }
        }
    }

    private static void writeText(XmlWriter writer, String prefix, String namespaceUri, String localName, String value)
    {
        // A null value writes nothing at all, not even an empty element.
        if (value == null)
            return;
        writer.writeStartElement(prefix, localName, namespaceUri);
        writer.writeString(value);
        writer.writeEndElement();
    }

    /** The date in UTC in the W3C form; the dcterms dates carry xsi:type="dcterms:W3CDTF". */
    private static void writeDate(XmlWriter writer, String prefix, String namespaceUri, String localName,
                                  ConvertTarget value, boolean typed)
    {
        // Only the minValue marker is left out; any other date, however early, is written.
        if (ConvertTarget.areEqual(value, ConvertTarget.minValue))
            return;
        writer.writeStartElement(prefix, localName, namespaceUri);
        // Only created and modified pass true, so lastPrinted is written without xsi:type.
        if (typed)
            writer.writeAttributeString("xsi:type", "dcterms:W3CDTF");
        // A date that is not already UTC is converted first. For example, 10:30 local time at
        // UTC+2 is written as 08:30:00Z. Fractions of a second are dropped by the format.
        ConvertTarget utc = value.getKind() == ConvertTarget.KIND_UTC ? value : value.toUniversalTime();
        writer.writeString(StringUtil.concat(utc.toString("yyyy-MM-ddTHH:mm:ss", StringUtils.getInvariantCulture()), "Z"));
        writer.writeEndElement();
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        // The prefix argument is ignored; the root is always cp in the core-properties namespace.
        writer.writeStartElement("cp", localName, CP_URI);
        writer.writeAttributeString("xmlns:dc", DC_URI);
        writer.writeAttributeString("xmlns:dcterms", DCTERMS_URI);
        // The xsi declaration is what lets the xsi:type attribute on created and modified resolve.
        writer.writeAttributeString("xmlns:xsi", XSI_URI);
        // Each child states its own prefix and namespace, matching the declarations above, so the
        // writer needs no new declarations for them.
        writeText(writer, "dc", DC_URI, "title", title);
        writeText(writer, "dc", DC_URI, "subject", subject);
        writeText(writer, "dc", DC_URI, "creator", creator);
        writeText(writer, "cp", CP_URI, "keywords", keywords);
        writeText(writer, "dc", DC_URI, "description", description);
        writeText(writer, "cp", CP_URI, "lastModifiedBy", lastModifiedBy);
        writeText(writer, "cp", CP_URI, "revision", revision);
        writeDate(writer, "cp", CP_URI, "lastPrinted", lastPrinted, false);
        writeDate(writer, "dcterms", DCTERMS_URI, "created", created, true);
        writeDate(writer, "dcterms", DCTERMS_URI, "modified", modified, true);
        writeText(writer, "cp", CP_URI, "category", category);
        writeText(writer, "cp", CP_URI, "contentStatus", contentStatus);
        writeText(writer, "cp", CP_URI, "contentType", contentType);
        writeText(writer, "dc", DC_URI, "identifier", identifier);
        writeText(writer, "dc", DC_URI, "language", language);
        writeText(writer, "cp", CP_URI, "version", version);
        writer.writeEndElement();
    }

    /**
     * Setting a text to null drops it from the written part.
     */
    public final String getTitle() { return title; }

    public final void setTitle(String value) { title = value; }

    public final String getSubject() { return subject; }

    public final void setSubject(String value) { subject = value; }

    public final String getCreator() { return creator; }

    public final void setCreator(String value) { creator = value; }

    public final String getKeywords() { return keywords; }

    public final void setKeywords(String value) { keywords = value; }

    public final String getDescription() { return description; }

    public final void setDescription(String value) { description = value; }

    public final String getLastModifiedBy() { return lastModifiedBy; }

    public final void setLastModifiedBy(String value) { lastModifiedBy = value; }

    public final String getRevision() { return revision; }

    public final void setRevision(String value) { revision = value; }

    /**
     * Setting a date to ConvertTarget.minValue drops it from the written part, the same as never
     * setting it.
     */
    public final ConvertTarget getLastPrinted() { return lastPrinted; }

    public final void setLastPrinted(ConvertTarget value) { lastPrinted = value; }

    public final ConvertTarget getCreated() { return created; }

    public final void setCreated(ConvertTarget value) { created = value; }

    public final ConvertTarget getModified() { return modified; }

    public final void setModified(ConvertTarget value) { modified = value; }

    public final String getCategory() { return category; }

    public final void setCategory(String value) { category = value; }

    public final String getContentStatus() { return contentStatus; }

    public final void setContentStatus(String value) { contentStatus = value; }

    public final String getContentType() { return contentType; }

    public final void setContentType(String value) { contentType = value; }
}
