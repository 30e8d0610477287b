/*
 * Holds a two-dimensional point that is read from, and written as, x and y child elements whose
 * text is a number. readContent parses each coordinate from the text node inside its element.
 * writeContent writes both back as cdr:x and cdr:y text elements, so output always has both. A
 * coordinate that was never read keeps the NaN set by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Point2D extends ElementBase2 {
    private double x;
    private double y;

    public Point2D() {
        initialize();
    }

    public Point2D(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void reset() {
        // NaN marks a coordinate that has not been read.
        x = Double.NaN;
        y = Double.NaN;
    }

    @Override
    protected void readContent(XmlReader reader) {
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After reader.skip() the next node is already current, so skip=true avoids a read() that
        // would pass over it. The loop ends at the end tag named like this element's start tag.
        for (boolean skip = false; skip && !reader.isFinished() || reader.read(); ) {
            skip = false;
            if (reader.getNodeType() != 15 /*XmlNodeType.EndElement*/
                    || !com.aspose.slides.ms.System.StringUtil.equalNames(reader.getName(), elementName)) {
                if (reader.getNodeType() == 1 /*XmlNodeType.Element*/) {
                    switch (coordinateNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // read() moves from the x start tag onto its text node, e.g. from
                            // <cdr:x> to its digits. The loop's next read() then reaches </cdr:x>,
                            // an end tag with another name, which is passed over.
                            reader.read();
                            x = parseDouble(reader.getValue());
                            break;
                        case 1:
                            reader.read();
                            y = parseDouble(reader.getValue());
                            break;
                        default: {
                            reader.skip();
                            skip = true;
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void writeContent(java.lang.String alias, com.aspose.slides.internal.xml.XmlWriter writer, java.lang.String name) {
        writer.writeStartElement(alias, name, null);

        // Both coordinates are written unconditionally with the cdr prefix, including one still
        // NaN from reset.
        writeTextElement("cdr", writer, "x", XmlConvert.toString(x), false);
        writeTextElement("cdr", writer, "y", XmlConvert.toString(y), false);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

    }

    public final double getX() {
        return x;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final double getY() {
        return y;
    }

    public final void setY(double y) {
        this.y = y;
    }

    @Override
    protected void initDelegates() {

    }

    private static final com.aspose.slides.internal.util.FormatNameTable coordinateNames
            = new com.aspose.slides.internal.util.FormatNameTable
            (
                    new java.lang.String[] {
                            "x",
                            "y"
                    }
            );
}
