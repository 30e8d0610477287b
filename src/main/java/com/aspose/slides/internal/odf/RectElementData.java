/*
 * Stores the four edges of a rectangle read from an XML element's "l", "t", "r" and "b"
 * attributes, and writes them back. When reading, each attribute integer is divided by 12700; when
 * writing, each stored edge is multiplied by 12700 and rounded. reset marks every edge as NaN.
 * readContent fills in the edges that are present and skips any child elements until the element's
 * own end tag. writeContent always emits all four attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class RectElementData extends ElementBase {

    /**
     * The table order is left, top, right, bottom. This is the case order in readAttributes, not
     * the order the fields are declared below.
     */
    private static final FormatNameTable attributeKeys = new FormatNameTable("l", "t", "r", "b");
    private double left;
    private double right;
    private double top;
    private double bottom;

    public RectElementData() {
        initialize();
    }

    public RectElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Each attribute is looked up by local name, then by qualified name if the first lookup
     * misses. "xmlns" declarations are skipped, and unknown attributes leave the edges untouched.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attriburteName = reader.getName();
            if ("xmlns".equals(attriburteName)) {
                continue;
            }

            int key = attributeKeys.indexOf(reader.getLocalName());
            boolean attributeRead = true;

            switch (key) {
                case 0:
                    // Example: l="25400" gives left = 25400 / 12700 = 2.0.
                    left = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                    break;

                case 1:
                    top = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                    break;

                case 2:
                    right = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                    break;

                case 3:
                    bottom = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                    break;

                default:
                    attributeRead = false;
                    break;
            }

            if (!attributeRead) {
                key = attributeKeys.indexOf(getQualifiedName(reader));
                switch (key) {
                    case 0:
                        left = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                        break;

                    case 1:
                        top = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                        break;

                    case 2:
                        right = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                        break;

                    case 3:
                        bottom = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                        break;
                }
            }
        }

        // Moves back from the attribute to the element node, so readContent can check
        // isEmptyElement.
        reader.moveToElement();
    }

    /**
     * NaN marks an edge that no attribute supplied; an edge missing from the element keeps this
     * value after reading.
     */
    @Override
    protected void reset() {
        left = Double.NaN;
        top = Double.NaN;
        right = Double.NaN;
        bottom = Double.NaN;
    }

    /**
     * For a non-empty element, walks the child nodes and skips each child element whole, stopping
     * at the end tag named like this element.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getElementName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip() so the loop checks isEof instead of reading past the node skip() moved
        // to. Any other node clears it, so the next pass calls read().
        boolean isSecondIter = false;
        // after skip() the reader already stands on the next node
        while ((isSecondIter && !reader.isEof()) || reader.read()) {

            int type = reader.getNodeType();
            switch (type) {
                case 1: // element
                    String name = reader.getElementName();
                    attributeKeys.indexOf(name);
                    reader.skip();
                    isSecondIter = true;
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
     * All four edges are written whatever their values. Example: a left of 2.0 writes l="25400",
     * while 1.00004 gives 12700.508, which rounds to 12701.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        writer.writeAttribute("l", XmlValueConverter.formatLong(TypeChecker.castToLong(
                MathUtil.round(left * 12700), 14)));
        writer.writeAttribute("t", XmlValueConverter.formatLong(TypeChecker.castToLong(
                MathUtil.round(top * 12700), 14)));
        writer.writeAttribute("r", XmlValueConverter.formatLong(TypeChecker.castToLong(
                MathUtil.round(right * 12700), 14)));
        writer.writeAttribute("b", XmlValueConverter.formatLong(TypeChecker.castToLong(
                MathUtil.round(bottom * 12700), 14)));

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
