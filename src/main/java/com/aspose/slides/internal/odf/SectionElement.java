/*
 * Reads and writes a section element with style name, name, protection flag and protection key
 * attributes and two children, a bibliography source and an index body. createChildren gives both
 * children empty instances. readContent replaces an instance when the matching child appears and
 * skips any other child. writeContent writes both children after the attributes on every call. The
 * protection flag is a tri-state byte that reset sets to -1, so an absent attribute is not written
 * back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SectionElement extends ElementBase {

    /**
     * Indexes 0 and 1 name the two child elements and 2 to 5 the attributes; each switch uses only
     * its own range.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("bibliography-source",
            "index-body",
            "text:style-name", "text:name", "text:protected", "text:protection-key");

    private String name;
    private String styleName;
    private String protectionKey;
    /**
     * -1 means absent; 1 is written as "true" and any other set value as "false".
     */
    private byte protectedFlag;
    private BibliographySourceElement bibliographySource;
    private OdfBodyContainer indexBody;

    public SectionElement() {
        initialize();
    }

    public SectionElement(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void createChildren() {
        // Empty defaults let writeContent write both children without null checks when the input
        // lacked them.
        bibliographySource = new BibliographySourceElement();
        indexBody = new OdfBodyContainer();
    }

    @Override
    protected void initDelegates() {
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean processed = true;
            // Local name first, qualified name as a fallback; attributes matching neither are
            // ignored.
            switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
            case 2:
                styleName = reader.getAttributeValue();
                break;
            case 3:
                name = reader.getAttributeValue();
                break;
            case 4:
                protectedFlag = parseTriState(reader.getAttributeValue());
                break;
            case 5:
                protectionKey = reader.getAttributeValue();
                break;
            default:
                processed = false;
                break;
            }
            if (!processed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 2:
                    styleName = reader.getAttributeValue();
                    break;
                case 3:
                    name = reader.getAttributeValue();
                    break;
                case 4:
                    protectedFlag = parseTriState(reader.getAttributeValue());
                    break;
                case 5:
                    protectionKey = reader.getAttributeValue();
                    break;
                default:
                    break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        protectedFlag = -1;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped subtree the reader already stands on the next node
        boolean skippedSubtree = false;
        while ((skippedSubtree && !reader.hasSkippedSubtree()) || reader.read()) {
            if (reader.getNodeType() == 15) {
                if (StringUtil.equals(reader.getName(), elementName)) {
                    break;
                }
                skippedSubtree = false;
                continue;
            }
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // A repeated child replaces the earlier instance, so only the last
                    // bibliography-source or index-body read is kept.
                    bibliographySource = new BibliographySourceElement(reader);
                    skippedSubtree = false;
                    break;
                case 1:
                    indexBody = new OdfBodyContainer(reader);
                    skippedSubtree = false;
                    break;
                default:
                    reader.skip();
                    skippedSubtree = true;
                    break;
                }
                continue;
            }
            skippedSubtree = false;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String tag) {
        writer.writeStartElement(prefix, tag, null);
        if (styleName != null) {
            writer.writeAttributeString("text:style-name", styleName);
        }
        // text:name is written without a null check, unlike the style name and protection key.
        writer.writeAttributeString("text:name", name);
        if (this.protectedFlag != (byte) -1) {
            writer.writeAttributeString("text:protected", this.protectedFlag == 1 ? "true" : "false");
        }
        if (this.protectionKey != null) {
            writer.writeAttributeString("text:protection-key", this.protectionKey);
        }
        // Children are written in this order, bibliography-source then index-body, whatever order
        // they had in the input.
        this.bibliographySource.writeContent("text", writer, "bibliography-source");
        this.indexBody.writeContent("text", writer, "index-body");
        writer.writeEndElement();
    }

    /** text:name. */
    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }
}
