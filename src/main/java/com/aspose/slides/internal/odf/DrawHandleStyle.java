/*
 * Holds the attributes of an ODF draw handle element, reads them from an XmlReader and writes them
 * back as one element without children. readContent gathers attributes through readAttributes and
 * then skips child elements up to the matching end tag. writeContent emits the attributes in table
 * order. Three flags are parsed as XML booleans; the remaining eight attributes are kept as the
 * raw strings from the document.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringHelper;

public class DrawHandleStyle extends ElementBase {
    public DrawHandleStyle() {
        initialize();
    }

    public DrawHandleStyle(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Attribute names by index, matching the case labels in readAttributes. Indexes 0 to 2 are the
     * boolean flags, 3 is the position, and 4 to 10 are the range, polar and radius strings.
     */
    private static final FormatNameTable handleAttributeNames = new FormatNameTable("draw:handle-mirror-vertical", "draw:handle-mirror-horizontal", "draw:handle-switched", "draw:handle-position", "draw:handle-range-x-minimum", "draw:handle-range-x-maximum", "draw:handle-range-y-minimum", "draw:handle-range-y-maximum", "draw:handle-polar", "draw:handle-radius-range-minimum", "draw:handle-radius-range-maximum");
    /**
     * Flag fields: reset sets all three to false, and writeContent writes each one only when it is
     * true.
     */
    private boolean mirrorVertical;
    private boolean mirrorHorizontal;
    private boolean switched;
    private String position;
    private String rangeXMinimum;
    private String rangeXMaximum;
    private String rangeYMinimum;
    private String rangeYMaximum;
    private String polar;
    private String radiusRangeMinimum;
    private String radiusRangeMaximum;

    /**
     * Stores each recognised attribute of the current element. Namespace declarations are skipped.
     * A name is looked up as the reader reports it and, on a miss, once more through
     * getQualifiedName(reader); unmatched attributes are ignored. The three flags are converted
     * with XmlConvert.toBoolean, and the other attributes are copied as strings.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Set false only by the default branch, which sends the attribute on to the second
            // lookup.
            boolean found = true;

            switch (handleAttributeNames.indexOf(reader.getName())) {
                case 0:
                    this.mirrorVertical =  com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 1:
                    this.mirrorHorizontal =  com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2:
                    this.switched =  com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    this.position = reader.getValue();
                    break;
                case 4:
                    this.rangeXMinimum = reader.getValue();
                    break;
                case 5:
                    this.rangeXMaximum = reader.getValue();
                    break;
                case 6:
                    this.rangeYMinimum = reader.getValue();
                    break;
                case 7:
                    this.rangeYMaximum = reader.getValue();
                    break;
                case 8:
                    this.polar = reader.getValue();
                    break;
                case 9:
                    this.radiusRangeMinimum = reader.getValue();
                    break;
                case 10:
                    this.radiusRangeMaximum = reader.getValue();
                    break;
                default:
                    found = false;
                    break;
            }

            if (found)
                continue;

            // Second lookup with the same mapping; with no default branch, a name unknown here is
            // dropped.
            switch (handleAttributeNames.indexOf(getQualifiedName(reader))) {
                case 0:
                    this.mirrorVertical =  com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 1:
                    this.mirrorHorizontal =  com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2:
                    this.switched =  com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    this.position = reader.getValue();
                    break;
                case 4:
                    this.rangeXMinimum = reader.getValue();
                    break;
                case 5:
                    this.rangeXMaximum = reader.getValue();
                    break;
                case 6:
                    this.rangeYMinimum = reader.getValue();
                    break;
                case 7:
                    this.rangeYMaximum = reader.getValue();
                    break;
                case 8:
                    this.polar = reader.getValue();
                    break;
                case 9:
                    this.radiusRangeMinimum = reader.getValue();
                    break;
                case 10:
                    this.radiusRangeMaximum = reader.getValue();
                    break;
            }
        }

        // Puts the reader back on the element so readContent can test isEmptyElement and read
        // onward from there.
        reader.moveToElement();
    }

    /**
     * Clears only the three flags; the string fields are left as they are.
     */
    @Override
    protected void reset() {
        this.mirrorVertical =  false;
        this.mirrorHorizontal =  false;
        this.switched =  false;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Reads the element the reader stands on: attributes first, then, for a non-empty element,
     * each node up to the end tag with the same local name. Every child element is skipped whole.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String currentName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean readed = false;
        // read is not called right after a skip, because skip already advanced the reader; at end
        // of file read is still called, and its false result stops the loop.
        do {
            if ((!readed || reader.isEof()) && !reader.read())
                break;

            // 15: end element
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), currentName))
                break;

            readed = false;
            // 1: element
            if (reader.getNodeType() == 1) {
                handleAttributeNames.indexOf(reader.getLocalName());
                reader.skip();
                readed = true;
            }
        } while (true);
    }

    /**
     * Writes pfx:name with its attributes in table order. A flag appears only when true, so a
     * false flag and an absent one produce the same output. draw:handle-position is written on
     * every call, and each remaining string only when it is not null. For example, with only
     * switched set and position "10 20", the output carries draw:handle-switched="true" and
     * draw:handle-position="10 20".
     */
    @Override
    public void writeContent(String pfx, XmlWriter writer, String name) {
        writer.writeStartElement(pfx, name, null);

        if (this.mirrorVertical)
            writer.writeAttribute("draw:handle-mirror-vertical", this.mirrorVertical ? "true" : "false");

        if (this.mirrorHorizontal)
            writer.writeAttribute("draw:handle-mirror-horizontal", this.mirrorHorizontal ? "true" : "false");

        if (this.switched)
            writer.writeAttribute("draw:handle-switched", this.switched ? "true" : "false");
        writer.writeAttribute("draw:handle-position", this.position);

        if (this.rangeXMinimum != null)
            writer.writeAttribute("draw:handle-range-x-minimum", this.rangeXMinimum);

        if (this.rangeXMaximum != null)
            writer.writeAttribute("draw:handle-range-x-maximum", this.rangeXMaximum);

        if (this.rangeYMinimum != null)
            writer.writeAttribute("draw:handle-range-y-minimum", this.rangeYMinimum);

        if (this.rangeYMaximum != null)
            writer.writeAttribute("draw:handle-range-y-maximum", this.rangeYMaximum);

        if (this.polar != null)
            writer.writeAttribute("draw:handle-polar", this.polar);

        if (this.radiusRangeMinimum != null)
            writer.writeAttribute("draw:handle-radius-range-minimum", this.radiusRangeMinimum);

        if (this.radiusRangeMaximum != null)
            writer.writeAttribute("draw:handle-radius-range-maximum", this.radiusRangeMaximum);

        writer.writeEndElement();
    }

    /**
     * Abstract delegate type; a subclass must supply an identifier string through getDelegateId.
     */
    public static abstract class HandleDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Second abstract delegate type with the same single requirement, an identifier from
     * getDelegateId.
     */
    public static abstract class HandleCallback extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
}
