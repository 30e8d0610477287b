/*
 * Models an element that pairs a source color and a target color with a "useA" flag; the colors
 * are ColorElementData children named "clrFrom" and "clrTo". readContent reads the flag from the
 * attributes, then builds each color from its child element and skips any other child until the
 * element's own end tag. writeContent emits the flag only when it is false, then writes both
 * colors in from-then-to order. createChildren supplies empty colors, so the getters and
 * writeContent have objects to work with before anything is read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ColorChangeElementData extends ElementBase {

    /**
     * One table holds both kinds of names. Indices 0 and 1 are child element names matched in
     * readContent; index 2 is the only attribute readAttributes handles.
     */
    private static final FormatNameTable attributeKeys = new FormatNameTable("clrFrom", "clrTo", "useA");
    private ColorElementData clrFrom;
    private ColorElementData clrTo;

    private boolean useAlpha;

    public ColorChangeElementData() {
        initialize();
    }

    public ColorChangeElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Looks up each attribute by local name, then by qualified name if unmatched. "xmlns"
     * declarations are skipped, and every attribute other than useA is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attriburteName = reader.getName();
            if ("xmlns".equals(attriburteName)) {
                continue;
            }

            int key = attributeKeys.indexOf(reader.getLocalName());
            boolean attributeRead = true;

            switch (key) {
                case 2:
                    useAlpha = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                default:
                    attributeRead = false;
                    break;
            }

            if (!attributeRead) {
                key = attributeKeys.indexOf(getQualifiedName(reader));
                switch (key) {
                    case 2:
                        useAlpha = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * useA defaults to true, and writeContent omits it in that state.
     */
    @Override
    protected void reset() {
        useAlpha = true;
    }

    @Override
    protected void readContent(XmlReader reader) {

        String elementName = reader.getElementName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Set only after skip(), so the loop tests isEof instead of reading past the node skip()
        // moved to. After a parsed color child, the next iteration calls read().
        boolean isSecondIter = false;
        // after skip() the reader already stands on the next node
        while ((isSecondIter && !reader.isEof()) || reader.read()) {

            int type = reader.getNodeType();
            switch (type) {
                case 1: // element
                    String name = reader.getElementName();
                    int key = attributeKeys.indexOf(name);

                    switch (key) {

                        case 0:
                            // A later "clrFrom" child replaces an earlier one, and the same holds
                            // for "clrTo".
                            clrFrom = new ColorElementData(reader);
                            isSecondIter = false;
                            break;

                        case 1:
                            clrTo = new ColorElementData(reader);
                            isSecondIter = false;
                            break;

                        default:
                            reader.skip();
                            isSecondIter = true;
                            break;
                    }
                    break;

                case 15: // end element
                    if (StringUtil.areEqual(reader.getElementName(), elementName)) {
                        return;
                    }
                    isSecondIter = false;
                    break;

                default:
                    isSecondIter = false;
                    break;
            }
        } /* end while */
    }

    /**
     * Both colors are dereferenced without a null check, so each must be set by createChildren or
     * readContent before writing.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Only reached when useAlpha is false, so this always writes useA="0".
        if (!useAlpha) {
            writer.writeAttribute("useA", useAlpha ? "1" : "0");
        }

        clrFrom.writeContent("a", writer, "clrFrom");
        clrTo.writeContent("a", writer, "clrTo");

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        clrFrom = new ColorElementData();
        clrTo = new ColorElementData();
    }

    @Override
    protected void initDelegates() {
    }

    public final ColorElementData getClrFrom() {
        return clrFrom;
    }

    public final ColorElementData getClrTo() {
        return clrTo;
    }

    public final boolean isUseAlpha() {
        return useAlpha;
    }

    public final void setUseAlpha(boolean value) {
        useAlpha = value;
    }
}
