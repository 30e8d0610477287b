/*
 * Reads and writes an element that holds a text:id attribute and one content child, stored as a
 * NamedValue that pairs the child's name with a parsed object. The name insertion maps to
 * InsertionContent, deletion to OdfContentParser and format-change to ChangeInfoElement.
 * readContent fills id from the attributes, then builds the content object for each recognised
 * child through that type's reader constructor. writeContent writes id and then has the stored
 * object write itself under the text prefix. createContent is a second way to set content by
 * element name, reached through the delegate built in initDelegates; it refuses to run once
 * content is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangedRegion extends ElementBase {
    private String id;
    private NamedValue content;
    private NamedValue.CreateNamedValueDelegate contentFactory;
    /**
     * Positions matter: indexes 0 to 2 select the content kind, and index 3 is the only attribute
     * readAttributes looks for.
     */
    private static final FormatNameTable typeAttrs = new FormatNameTable(new String[]{"insertion", "deletion", "format-change", "text:id"});

    public abstract static class ContentDelegateBase extends Delegate {
        public abstract String getDelegateId();
    }

    @Override
    protected void reset() {
    }

    public abstract static class ContentFactoryBase extends Delegate {
        public abstract String getDelegateId();
    }

    public ChangedRegion() {
        initialize();
    }

    public ChangedRegion(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Builds an empty content object for the given name; for example "deletion" gives index 1 and
     * a new OdfContentParser. Any name outside the first three entries, including "text:id",
     * throws. A second call also throws because content is already set, whereas readContent simply
     * overwrites content.
     */
    private NamedValue createContent(String elementName) {
        if (this.content == null) {
            int index = typeAttrs.indexOf(elementName);
            if (index == 0) {
                this.content = new NamedValue("insertion", new InsertionContent());
            } else if (index == 1) {
                this.content = new NamedValue("deletion", new OdfContentParser());
            } else if (index != 2) {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
            } else {
                this.content = new NamedValue("format-change", new ChangeInfoElement());
            }
            return this.content;
        }
        throw new com.aspose.slides.exceptions.Exception("ChangedRegionContent already is initialized.");
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                if (typeAttrs.indexOf(reader.getName()) != 3) {
                    handled = false;
                } else {
                    this.id = reader.getValue();
                }
                if (!handled && typeAttrs.indexOf(getQualifiedName(reader)) == 3) {
                    this.id = reader.getValue();
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            boolean skipped = false;
            // after skip() the reader already stands on the next node, so it is not read again
            while ((skipped && !reader.isEof()) || reader.read()) {
                // node type 15: end element, 1: element
                if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                    return;
                }
                // Cleared on every pass so that read() advances again after a recognised child has
                // been parsed by its constructor. Only an unknown child, consumed by skip(),
                // leaves the reader already on the next node.
                skipped = false;
                if (reader.getNodeType() == 1) {
                    // When several recognised children occur, each one replaces the previous
                    // content, so only the last is kept.
                    int index = typeAttrs.indexOf(reader.getLocalName());
                    if (index == 0) {
                        this.content = new NamedValue("insertion", new InsertionContent(reader));
                    } else if (index == 1) {
                        this.content = new NamedValue("deletion", new OdfContentParser(reader));
                    } else if (index != 2) {
                        reader.skip();
                        skipped = true;
                    } else {
                        this.content = new NamedValue("format-change", new ChangeInfoElement(reader));
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, (String) null);
        writer.writeAttribute("text:id", this.id);
        if (this.content != null) {
            // Dispatches on the stored name rather than on the object's class. That same name is
            // passed as the child's local name, with the prefix text.
            int index = typeAttrs.indexOf(this.content.getName());
            if (index == 0) {
                ((InsertionContent) this.content.getValue()).writeContent("text", writer, this.content.getName());
            } else if (index == 1) {
                ((OdfContentParser) this.content.getValue()).writeContent("text", writer, this.content.getName());
            } else if (index == 2) {
                ((ChangeInfoElement) this.content.getValue()).writeContent("text", writer, this.content.getName());
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // The delegate only forwards the element name to createContent; getDelegateId returns a
        // fixed identifier string.
        this.contentFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String elementName) {
                return ChangedRegion.this.createContent(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ChangedRegionElementData.AddChangedRegionContentInternal(System.String)";
            }
        };
    }
}
