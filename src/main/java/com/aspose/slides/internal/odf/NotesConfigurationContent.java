/*
 * Reads and writes a notes configuration element whose single name table covers two child element
 * names and twelve attributes. readAttributes maps attributes onto fields, some through converter
 * parse methods, readContent collects continuation-notice children as name and text pairs, and
 * writeContent writes text:note-class always, the other attributes only when they differ from
 * their reset markers, and then the notices in stored order. reset sets those markers and a fresh
 * notice list, and addContinuationNotice, reached through the delegate built in initDelegates,
 * appends empty notices by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class NotesConfigurationContent extends ElementBase {
    /**
     * Indexes 0 and 1 are child element names, matched by local name in readContent,
     * addContinuationNotice and writeContent; indexes 2 to 13 are prefixed attribute names matched
     * in readAttributes. Every switch in this class depends on this order.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeIds = new com.aspose.slides.internal.util.FormatNameTable(
            new String[] { "note-continuation-notice-forward", "note-continuation-notice-backward", "text:note-class",
                    "text:citation-style-name", "text:citation-body-style-name", "text:default-style-name",
                    "text:master-page-name", "text:start-value", "style:num-prefix", "style:num-suffix",
                    "style:num-format", "style:num-letter-sync", "text:start-numbering-at", "text:footnotes-position" });
    /**
     * Notices in the order read or added; each value is the notice's text as a String.
     */
    private List<NamedValue> continuationNotices;
    private NamedValue.CreateNamedValueDelegate continuationNoticeFactory;
    /**
     * Set through NoteClassConverter.parse; reset makes it 0, and writeContent writes it whatever
     * it holds.
     */
    private int noteClass;
    private String citationStyleName;
    private String citationBodyStyleName;
    private String defaultStyleName;
    private String masterPageName;
    /**
     * Unsigned 32-bit start value kept in a long; 4294967295 marks it as not given.
     */
    private long startValue;
    private String numPrefix;
    private String numSuffix;
    private String numFormat;
    /**
     * Tri-state where -1 means not given; written as "true" for 1 and "false" for any other value.
     */
    private byte numLetterSync;
    /**
     * For this and footnotesPosition, 0 marks the value as not given and writeContent then omits
     * it.
     */
    private int startNumbering;
    private int footnotesPosition;

    public NotesConfigurationContent() {
        initialize();
    }

    public NotesConfigurationContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Appends a notice with empty text for either notice name and returns it; any other name
     * throws, including the attribute names that share the table.
     */
    private NamedValue addContinuationNotice(String name) {
        NamedValue node;
        switch (attributeIds.indexOf(name)) {
            case 0: {
                node = new NamedValue("note-continuation-notice-forward", StringHelper.EMPTY);
                break;
            }
            case 1: {
                node = new NamedValue("note-continuation-notice-backward", StringHelper.EMPTY);
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
            }
        }
        continuationNotices.addItem(node);
        return node;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Visits each attribute except xmlns-prefixed declarations; the first switch matches the
        // raw name, and a miss falls through to the name getQualifiedName builds.
        while (reader.moveToNextAttribute()) {
            String attrPrefix = reader.getPrefix();
            if ("xmlns".equals(attrPrefix)) {
                continue;
            }
            boolean done = true;
            switch (attributeIds.indexOf(reader.getName())) {
                case 2: {
                    this.noteClass = NoteClassConverter.parse(reader.getValue());
                    break;
                }
                case 3: {
                    this.citationStyleName = reader.getValue();
                    break;
                }
                case 4: {
                    this.citationBodyStyleName = reader.getValue();
                    break;
                }
                case 5: {
                    this.defaultStyleName = reader.getValue();
                    break;
                }
                case 6: {
                    this.masterPageName = reader.getValue();
                    break;
                }
                case 7: {
                    // The mask keeps the stored value within 0 to 4294967295. For example "5"
                    // stores 5, while "4294967295" stores the same value reset uses, so
                    // writeContent then omits the attribute as if it had never been given.
                    this.startValue = XmlValueConverter.parseUInt(reader.getValue()) & 4294967295L;
                    break;
                }
                case 8: {
                    this.numPrefix = reader.getValue();
                    break;
                }
                case 9: {
                    this.numSuffix = reader.getValue();
                    break;
                }
                case 10: {
                    this.numFormat = reader.getValue();
                    break;
                }
                case 11: {
                    this.numLetterSync = parseTriState(reader.getValue());
                    break;
                }
                case 12: {
                    this.startNumbering = NumberingStartConverter.parse(reader.getValue());
                    break;
                }
                case 13: {
                    this.footnotesPosition = FootnotesPositionConverter.parse(reader.getValue());
                    break;
                }
                default: {
                    done = false;
                    break;
                }
            }
            if (!done) {
                // Indexes 0 and 1 name notice elements rather than attributes, so a match on them
                // sets nothing.
                switch (attributeIds.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        this.noteClass = NoteClassConverter.parse(reader.getValue());
                        break;
                    }
                    case 3: {
                        this.citationStyleName = reader.getValue();
                        break;
                    }
                    case 4: {
                        this.citationBodyStyleName = reader.getValue();
                        break;
                    }
                    case 5: {
                        this.defaultStyleName = reader.getValue();
                        break;
                    }
                    case 6: {
                        this.masterPageName = reader.getValue();
                        break;
                    }
                    case 7: {
                        this.startValue = XmlValueConverter.parseUInt(reader.getValue()) & 4294967295L;
                        break;
                    }
                    case 8: {
                        this.numPrefix = reader.getValue();
                        break;
                    }
                    case 9: {
                        this.numSuffix = reader.getValue();
                        break;
                    }
                    case 10: {
                        this.numFormat = reader.getValue();
                        break;
                    }
                    case 11: {
                        this.numLetterSync = parseTriState(reader.getValue());
                        break;
                    }
                    case 12: {
                        this.startNumbering = NumberingStartConverter.parse(reader.getValue());
                        break;
                    }
                    case 13: {
                        this.footnotesPosition = FootnotesPositionConverter.parse(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element so readContent can test isEmptyElement and read its
        // children.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Except noteClass, which is written whatever it holds, these values are the markers that
        // writeContent tests to leave an attribute out.
        this.noteClass = 0;
        this.startValue = 4294967295L;
        this.numLetterSync = -1;
        this.startNumbering = 0;
        this.footnotesPosition = 0;
        // Replacing the list drops notices held from before; readContent and addContinuationNotice
        // append to it.
        this.continuationNotices = new List<NamedValue>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped subtree the reader already stands on the next node
        boolean skip = false;
        // Stops at a type-15 node with this element's local name; nodes other than type 1 are
        // passed over, which is also how the closing node of each notice is stepped past after its
        // text was taken.
        while (skip && !reader.isEof() || reader.read()) {
            skip = false;
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), name)) {
                return;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (attributeIds.indexOf(reader.getLocalName())) {
                case 0: {
                    // An empty notice element gets empty text. Otherwise moves into the notice
                    // element and takes the value of the node right after its start tag, which is
                    // expected to be its text.
                    String noticeValue = StringHelper.EMPTY;
                    if (!reader.isEmptyElement()) {
                        reader.read();
                        noticeValue = reader.getValue();
                    }
                    this.continuationNotices.addItem(new NamedValue("note-continuation-notice-forward", noticeValue));
                    break;
                }
                // Read the same way as the forward notice, but stored under the backward name.
                case 1: {
                    String noticeValue = StringHelper.EMPTY;
                    if (!reader.isEmptyElement()) {
                        reader.read();
                        noticeValue = reader.getValue();
                    }
                    this.continuationNotices.addItem(new NamedValue("note-continuation-notice-backward", noticeValue));
                    break;
                }
                default: {
                    // Every other child is dropped together with its subtree and is not written
                    // back.
                    reader.skip();
                    skip = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // note-class has no marker check, so a configuration that never read the attribute writes
        // the converter's text for 0.
        writer.writeAttributeString("text:note-class", NoteClassConverter.format(this.noteClass));
        if (this.citationStyleName != null) {
            writer.writeAttributeString("text:citation-style-name", this.citationStyleName);
        }
        if (this.citationBodyStyleName != null) {
            writer.writeAttributeString("text:citation-body-style-name", this.citationBodyStyleName);
        }
        if (this.defaultStyleName != null) {
            writer.writeAttributeString("text:default-style-name", this.defaultStyleName);
        }
        if (this.masterPageName != null) {
            writer.writeAttributeString("text:master-page-name", this.masterPageName);
        }
        // Written through formatUInt only when the masked value differs from the reset marker; a
        // start value of 1 is written, 4294967295 is not.
        if ((this.startValue & 4294967295L) != 0xFFFFFFFFL) {
            writer.writeAttributeString("text:start-value", XmlValueConverter.formatUInt(this.startValue));
        }
        if (this.numPrefix != null) {
            writer.writeAttributeString("style:num-prefix", this.numPrefix);
        }
        if (this.numSuffix != null) {
            writer.writeAttributeString("style:num-suffix", this.numSuffix);
        }
        if (this.numFormat != null) {
            writer.writeAttributeString("style:num-format", this.numFormat);
        }
        if (this.numLetterSync != -1) {
            writer.writeAttributeString("style:num-letter-sync", (this.numLetterSync == 1) ? "true" : "false");
        }
        // 0 is the reset value for both start-numbering-at and footnotes-position, so a 0 that was
        // read is not written back either.
        if (this.startNumbering != 0) {
            writer.writeAttributeString("text:start-numbering-at", NumberingStartConverter.format(this.startNumbering));
        }
        if (this.footnotesPosition != 0) {
            writer.writeAttributeString("text:footnotes-position", FootnotesPositionConverter.format(this.footnotesPosition));
        }
        Iterator iterator = this.continuationNotices.iterator();
        try {
            while (iterator.hasNext()) {
                final NamedValue node = (NamedValue) iterator.next();
                // Notices are written in stored order as text-namespace elements whose content is
                // the stored String; names outside indexes 0 and 1 write nothing.
                switch (attributeIds.indexOf(node.getName())) {
                    case 0: {
                        writeTextElement("text", writer, "note-continuation-notice-forward", (String) node.getValue(), false);
                        break;
                    }
                    case 1: {
                        writeTextElement("text", writer, "note-continuation-notice-backward", (String) node.getValue(), false);
                        break;
                    }
                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable, even if writing a notice
            // throws.
            if (TypeUtils.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Delegate that routes a notice name to addContinuationNotice; getDelegateId returns a
        // fixed identifier string.
        this.continuationNoticeFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addContinuationNotice(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextNotesConfigurationContentElementData.AddContinuationNoticesInternal(System.String)";
            }
        };
    }
}
