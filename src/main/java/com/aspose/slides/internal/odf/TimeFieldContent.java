/*
 * Holds a time field: a fixed flag, a data style name, a time value, a time adjustment and the
 * field's text. readAttributes parses the four attributes, readContent gathers the text while
 * skipping child elements, and writeContent writes each attribute only when it differs from its
 * unset state, followed by the text. timeAdjust is a single TimeInterval instance that reset and
 * readAttributes overwrite with copyTo, and writeContent compares it with the shared
 * emptyTimeAdjust to decide whether to write it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeInterval;

public class TimeFieldContent extends ElementBase {
    private static final com.aspose.slides.internal.util.FormatNameTable attributeIds = new com.aspose.slides.internal.util.FormatNameTable(
            new String[] { "text:fixed", "style:data-style-name", "text:time-value", "text:time-adjust" });
    /**
     * Copy of TimeInterval.EMPTY used as the no-adjustment value: reset copies it into timeAdjust,
     * and writeContent omits time-adjust while timeAdjust equals it.
     */
    public static final TimeInterval emptyTimeAdjust = TimeInterval.EMPTY.copy();
    /**
     * -1 means not given; written as "true" only for 1 and as "false" for any other value.
     */
    private byte fixedFlag;
    private String dataStyleName;
    private String timeValue;
    /**
     * Stays the instance created in the constructor; new values are copied into it, never
     * assigned.
     */
    private TimeInterval timeAdjust;
    private String textContent;

    public TimeFieldContent() {
        // Created before initialize because reset and readAttributes copy into this instance
        // instead of replacing it, so the copyTo target has to exist.
        timeAdjust = new TimeInterval();
        initialize();
    }

    public TimeFieldContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Created before load for the same reason: attribute parsing copies into this instance.
        timeAdjust = new TimeInterval();
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attrPrefix = reader.getPrefix();
            if ("xmlns".equals(attrPrefix)) {
                continue;
            }
            boolean done = true;
            switch (attributeIds.indexOf(reader.getName())) {
                case 0: {
                    this.fixedFlag = parseTriState(reader.getValue());
                    break;
                }
                case 1: {
                    this.dataStyleName = reader.getValue();
                    break;
                }
                case 2: {
                    this.timeValue = reader.getValue();
                    break;
                }
                case 3: {
                    // parseDuration's result is copied into timeAdjust, so the object compared in
                    // writeContent stays the same one.
                    parseDuration(reader.getValue()).copyTo(this.timeAdjust);
                    break;
                }
                default: {
                    done = false;
                    break;
                }
            }
            if (!done) {
                // Falls back to the name getQualifiedName builds when the raw attribute name
                // matched nothing.
                switch (attributeIds.indexOf(this.getQualifiedName(reader))) {
                    case 0: {
                        this.fixedFlag = parseTriState(reader.getValue());
                        break;
                    }
                    case 1: {
                        this.dataStyleName = reader.getValue();
                        break;
                    }
                    case 2: {
                        this.timeValue = reader.getValue();
                        break;
                    }
                    case 3: {
                        parseDuration(reader.getValue()).copyTo(this.timeAdjust);
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        this.fixedFlag = -1;
        // Overwrites timeAdjust in place with the empty interval, so writeContent leaves
        // time-adjust out until a value is read.
        TimeFieldContent.emptyTimeAdjust.copyTo(this.timeAdjust);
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
        // Child elements are dropped whole, and the values of node types 3, 13 and 14 are appended
        // to textContent in order, until a type-15 node with this element's local name ends the
        // read.
        while (skip && !reader.isEof() || reader.read()) {
            skip = false;
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), name)) {
                return;
            }
            if (reader.getNodeType() == 1) {
                attributeIds.indexOf(reader.getLocalName());
                reader.skip();
                skip = true;
            } else if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                this.textContent = StringHelper.append(this.textContent, reader.getValue());
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        if (this.fixedFlag != -1) {
            writer.writeAttributeString("text:fixed", (this.fixedFlag == 1) ? "true" : "false");
        }
        if (this.dataStyleName != null) {
            writer.writeAttributeString("style:data-style-name", this.dataStyleName);
        }
        if (this.timeValue != null) {
            writer.writeAttributeString("text:time-value", this.timeValue);
        }
        // time-adjust is written only when it differs from emptyTimeAdjust, and formatDuration is
        // given a copy of timeAdjust.
        if (TimeInterval.notEquals(this.timeAdjust, TimeFieldContent.emptyTimeAdjust)) {
            writer.writeAttributeString("text:time-adjust", formatDuration(this.timeAdjust.copy()));
        }
        // The gathered text follows the attributes as the element's content, and only when some
        // was read or set.
        if (this.textContent != null) {
            writer.writeString(this.textContent);
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
