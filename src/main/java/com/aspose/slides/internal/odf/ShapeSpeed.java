/*
 * Reads and writes an element carrying a shape id and a speed; child elements are skipped and not
 * kept. Speed goes through SpeedCodec, is set to "medium" by reset, and is written only when it
 * differs from that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeSpeed extends ElementBase2 {
    public static final int defaultSpeed = SpeedCodec.parse("medium");
    private int speed;
    private String shapeId;


    /**
     * Both entries are attribute names: index 0 is the shape id and index 1 the speed.
     */
    private static final FormatNameTable childNames = new FormatNameTable("draw:shape-id", "presentation:speed");

    /**
     * Looks up each attribute by local name and then by qualified name. xmlns declarations and
     * unknown names are ignored, and a repeated attribute keeps its last value.
     */
    private void readAttributes(XmlReader reader) {

        for (; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isProcessed = true;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0 :
                {
                    shapeId = reader.getValue();
                    break;
                }
                case 1 :
                {
                    speed = SpeedCodec.parse(reader.getValue());
                    break;
                }
                default:
                    isProcessed = false;
                    break;
            }
            if (!isProcessed) {
                switch (childNames.indexOf(getQualifiedName(reader))) {
                    case 0 :
                    {
                        shapeId = reader.getValue();
                        break;
                    }
                    case 1 :
                    {
                        speed = SpeedCodec.parse(reader.getValue());
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Only speed is reset; shapeId is left as it was.
     */
    @Override
    protected void reset() {
        speed = defaultSpeed;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String currentNodeName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isProcessed = false;
        // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
        while ((isProcessed && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtil.isEqual(reader.getName(), currentNodeName))) {
            isProcessed = false;
            switch (reader.getNodeType()) {
                case 1:
                {
                    // Every child element falls to the default and is skipped with its subtree.
                    switch (childNames.indexOf(reader.getName())) {
                        default:
                        {
                            reader.skip();
                            isProcessed = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeContent(String currentNS, com.aspose.slides.internal.xml.XmlWriter writer, String qName) {
        writer.writeStartElement(currentNS, qName, null);
        // shape-id is written unconditionally. Speed is left out when it equals defaultSpeed, so a
        // parsed "medium" writes no speed attribute.
        writer.writeAttribute("draw:shape-id", shapeId);
        if (speed != defaultSpeed)
            writer.writeAttribute("presentation:speed", SpeedCodec.format(speed));
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    public ShapeSpeed() {
        initialize();
    }

    public ShapeSpeed(XmlReader reader) {
        load(reader);
    }

}
