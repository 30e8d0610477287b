/*
 * Holds one glue point element: a numeric draw:id, raw svg:x and svg:y strings and an alignment
 * code. readContent fills these fields from the element's attributes through readAttributes, then
 * skips any child elements. writeContent emits the fields back as one childless element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNumberConverter;
import com.aspose.slides.ms.System.Xml.XmlStreamReader;

public class GluePoint extends ElementBase {
	/**
	 * The index in this table picks the field in readAttributes (0 id, 1 x, 2 y, 3 align), so the
	 * order of names must match the case numbers in both switches.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("draw:id", "svg:x", "svg:y", "draw:align");

    public abstract static class AddGluePointDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class AppendGluePointDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
    private long drawId;
    private String y;
    private String x;
    private int align;

    public GluePoint() {
        initialize();
    }

    public GluePoint(XmlReader reader) {
        super();
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        boolean handled = false;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // handled is set true up front and cleared only by default, so the second lookup runs
            // only for names the table lacks.
            handled = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // Masking with 4294967295 keeps only the low 32 bits, so the long holds the
                    // unsigned value even if the parse result is a negative int.
                    drawId = XmlNumberConverter.parseUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 1:
                    x = reader.getValue();
                    break;
                case 2:
                    y = reader.getValue();
                    break;
                case 3:
                    align = ShapePosition.parsePosition(reader.getValue());
                    break;
                default:
                    handled = false;
            }
            // unknown qualified name: retry with the resolved attribute name
            if (!handled) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        drawId = XmlNumberConverter.parseUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 1:
                        x = reader.getValue();
                        break;
                    case 2:
                        y = reader.getValue();
                        break;
                    case 3:
                        align = ShapePosition.parsePosition(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so readContent's
        // isEmptyElement check and later reads start from the element.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Only align gets a default here; 0 is the value writeContent treats as having no
        // draw:align attribute.
        align = 0;
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The local name is captured before the attributes are read, so the loop can recognise
        // this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            // Node type 15 is an end element and 1 is an element; the loop stops at the matching
            // end tag and ignores text, comments and other non-element nodes.
            if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            // No child element has a case, so every child element is skipped together with its
            // subtree.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // draw:id, svg:x and svg:y are written on every call, whatever their values.
        writer.writeAttribute("draw:id", XmlNumberConverter.formatUInt32(drawId));
        writer.writeAttribute("svg:x", x);
        writer.writeAttribute("svg:y", y);
        // An align of 0 leaves out draw:align; any other code is turned back into text by
        // ShapePosition.formatPosition.
        if (align != 0)
            writer.writeAttribute("draw:align", ShapePosition.formatPosition(align));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
