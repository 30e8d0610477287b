/*
 * Holds an angle value and a grow flag taken from an XML element's "rad" and "grow" attributes,
 * and writes them back. readContent parses the attributes through readAttributes. It then skips
 * any child elements up to the element's own end tag. writeContent reverses the conversion and
 * leaves out any attribute that still holds its reset default. The angle is stored as the
 * attribute's integer divided by 12700, so the stored value and "rad" differ by that factor in
 * both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class AngleElementData extends ElementBase {

    /**
     * The index picks the switch case in readAttributes: 0 for "rad" and 1 for "grow".
     */
    private static final FormatNameTable attributeKeys = new FormatNameTable("rad", "grow");
    private double angle;
    private boolean grow;

    public AngleElementData() {
        initialize();
    }

    public AngleElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Each attribute is looked up first by its local name. If that finds no match, it is looked up
     * again by the name from getQualifiedName, so a name that only matches in that form is still
     * read. Namespace declarations named "xmlns" are skipped.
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
                case 0:
                    // Example: rad="1270000" gives 1270000 / 12700 = 100.0.
                    angle = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                    break;

                case 1:
                    grow = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                default:
                    attributeRead = false;
                    break;
            }

            if (!attributeRead) {
                key = attributeKeys.indexOf(getQualifiedName(reader));
                switch (key) {
                    case 0:
                        angle = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                        break;

                    case 1:
                        grow = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so readContent can test
        // isEmptyElement and go on to the children.
        reader.moveToElement();
    }

    /**
     * These are the values writeContent treats as absent: an angle of 0 and a grow of true are not
     * written.
     */
    @Override
    protected void reset() {
        angle = 0;
        grow = true;
    }

    /**
     * Reads the attributes, then, for a non-empty element, walks the child nodes until the end tag
     * whose name matches this element. Child elements carry no data here and are skipped whole.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getElementName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // True only right after skip(). The loop condition then checks isEof instead of calling
        // read(), so the node skip() landed on is still examined.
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
                    // Only the matching end tag ends reading; any other end tag just continues the
                    // loop.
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
     * Example: an angle of 1.5 writes rad="19050" after rounding 1.5 * 12700. grow is written only
     * when false, so the ternary below only ever yields "0".
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        if (angle != 0.0) {
            writer.writeAttribute("rad", XmlValueConverter.formatLong(TypeChecker.castToLong(
                    MathUtil.round(angle * 12700), 14)));
        }
        if (!grow) {
            writer.writeAttribute("grow", grow ? "1" : "0");
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final double getAngle() {
        return angle;
    }

    public final void setAngle(double value) {
        angle = value;
    }

    public final boolean isGrow() {
        return grow;
    }

    public final void setGrow(boolean value) {
        grow = value;
    }

    /**
     * Abstract delegate types that identify themselves by a delegate id; the factory variant also
     * creates a new AngleElementData.
     */
    public abstract static class AngleSetter extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class AngleFactory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract AngleElementData create();
    }
}
