/*
 * Reads and writes an element that names a presentation object class and its svg position and
 * size. The class is parsed to an int by PresentationClassCodec and formatted back on write, while
 * x, y, width and height stay raw strings. Child elements are never kept: readContent skips every
 * one of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationObject extends ElementBase2 {
    private int presentationObject;
    private String x;
    private String width;
    private String y;
    private String height;

    public abstract static class ObjectIdDelegate extends Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class ObjectDelegate extends Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Index 0 is the presentation:object attribute and indices 1–4 are the svg coordinates, in the
     * order the cases in readAttributes expect.
     */
    private static final FormatNameTable childNames = new FormatNameTable("presentation:object", "svg:x", "svg:y", "svg:width", "svg:height");

    /**
     * Looks up each attribute by local name, then by qualified name. Namespace declarations and
     * unknown attributes are ignored, and a repeated attribute keeps its last value.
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
                    presentationObject = PresentationClassCodec.parse(reader.getValue());
                    break;
                }
                case 1 :
                {
                    x = reader.getValue();
                    break;
                }
                case 2 :
                {
                    y = reader.getValue();
                    break;
                }
                case 3 :
                {
                    width = reader.getValue();
                    break;
                }
                case 4 :
                {
                    height = reader.getValue();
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
                        presentationObject = PresentationClassCodec.parse(reader.getValue());
                        break;
                    }
                    case 1 :
                    {
                        x = reader.getValue();
                        break;
                    }
                    case 2 :
                    {
                        y = reader.getValue();
                        break;
                    }
                    case 3 :
                    {
                        width = reader.getValue();
                        break;
                    }
                    case 4 :
                    {
                        height = reader.getValue();
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Only the class code is reset, to 0; the coordinate strings keep whatever they held.
     */
    @Override
    protected void reset() {
        presentationObject = 0;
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
                    // This switch has only a default, so every child element is skipped whole,
                    // whatever its name.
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
        // All five attributes are written on every call, including coordinates that were never
        // read.
        writer.writeAttribute("presentation:object", PresentationClassCodec.format(presentationObject));
        writer.writeAttribute("svg:x", x);
        writer.writeAttribute("svg:y", y);
        writer.writeAttribute("svg:width", width);
        writer.writeAttribute("svg:height", height);
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    public PresentationObject() {
        initialize();
    }

    /**
     * Populates the instance through load(reader); readContent needs the reader on this element's
     * start tag.
     */
    public PresentationObject(XmlReader reader) {
        load(reader);
    }

}
