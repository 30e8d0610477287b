/*
 * Holds one arc step of a path as four attribute strings: the arc's width and height radii and its
 * start and swing angles, kept exactly as read with no numeric parsing. Reading takes the
 * attributes off the element and then skips every child element until the element's own end tag.
 * Writing emits an element that carries the four attributes and has no children. The setters and
 * getters reach the same four fields that reading fills and writing emits.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ArcTo extends ElementBase2 {
    /**
     * Position matters here: readAttributes maps 0 to width, 1 to height, 2 to start angle and 3
     * to swing angle, so the names must stay in step with those cases.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.FormatNameTable("wR", "hR", "stAng", "swAng");
    private String width;
    private String startAngle;
    private String height;
    private String swingAngle;

    public ArcTo() {
        initialize();
    }

    public ArcTo(XmlReader reader) {
        load(reader);
    }

    /**
     * Each attribute is matched first by its reader name and, only when that finds nothing, by
     * getQualifiedName. An attribute that matches neither is ignored, and namespace declarations
     * with the xmlns prefix are passed over.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean parsed = false;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    width = reader.getValue();
                    parsed = true;
                    break;
                case 1:
                    height = reader.getValue();
                    parsed = true;
                    break;
                case 2:
                    startAngle = reader.getValue();
                    parsed = true;
                    break;
                case 3:
                    swingAngle = reader.getValue();
                    parsed = true;
                    break;
            }
            if (parsed == false) {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader))) {
                    case 0:
                        width = reader.getValue();
                        break;
                    case 1:
                        height = reader.getValue();
                        break;
                    case 2:
                        startAngle = reader.getValue();
                        break;
                    case 3:
                        swingAngle = reader.getValue();
                        break;
                }
            }
        }
        // Moving back from the last attribute to the element lets readContent test isEmptyElement
        // and read the children from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        boolean skipped = false;
        readAttributes(reader);
        // A self-closing element has no end tag to wait for, so reading stops here with only the
        // attributes taken.
        boolean isEmpty = reader.isEmptyElement();
        if (isEmpty) {
            return;
        }
        // a skip leaves the reader on the next node; read only when nothing was skipped or the input has ended
        while ((skipped && !reader.isEOF()) || reader.read()) {
            switch (reader.getNodeType()) {
                case 1: {
                    // The switch has only a default branch, so every child element is skipped
                    // whatever its name, and the arc keeps nothing but its attributes.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        default: {
                            reader.skip();
                            skipped = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    // Only an end tag with this element's own local name ends the read; any other
                    // end tag just clears the skip flag and the loop goes on.
                    if (StringUtil.areEqual(reader.getLocalName(), localName)) {
                        return;
                    }
                    skipped = false;
                    break;
                }
                default: {
                    skipped = false;
                    break;
                }
            }
        }
    }

    public final void setWidth(String value) {
        width = value;
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String localName) {
        // All four attributes are written unconditionally, in the order wR, hR, stAng, swAng, from
        // whatever the fields hold.
        writer.writeStartElement(ns, localName, null);
        writer.writeAttributeString("wR", width);
        writer.writeAttributeString("hR", height);
        writer.writeAttributeString("stAng", startAngle);
        writer.writeAttributeString("swAng", swingAngle);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    public final void setStartAngle(String value) {
        startAngle = value;
    }

    @Override
    protected void initDelegates() {
    }

    public final void setHeight(String value) {
        height = value;
    }

    public final String getWidth() {
        return width;
    }

    public final void setSwingAngle(String value) {
        swingAngle = value;
    }

    public final String getHeight() {
        return height;
    }

    public final String getSwingAngle() {
        return swingAngle;
    }

    public final String getStartAngle() {
        return startAngle;
    }
}
