/*
 * Holds a scale, skew and translation read from the sx, sy, kx, ky, tx and ty attributes of one
 * XML element, and writes them back in the same attribute form. readContent reads the attributes
 * through readAttributes, dividing each raw number by a fixed factor. It then skips any child
 * elements until it reaches the element's own end tag. writeContent multiplies by the same
 * factors, rounds, and writes only the values that differ from those reset sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class AffineTransform extends ElementBase {
    /**
     * Index order matters: the switch cases in readAttributes use 0 to 5 for sx, sy, kx, ky, tx
     * and ty.
     */
    private static final FormatNameTable nameTable = new FormatNameTable("sx", "sy", "kx", "ky", "tx", "ty");
    /**
     * Scale as a percentage number; reset sets it to 100, which writeContent treats as the default
     * and omits.
     */
    private float scaleX;
    private float skewX;
    private float scaleY;
    private float skewY;
    /**
     * Translation held as the attribute value divided by 12700; writeContent multiplies it back.
     */
    private double translateX;
    private double translateY;

    public AffineTransform() {
        initialize();
    }

    public AffineTransform(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute of the current element; namespace declarations (prefix xmlns) are
        // passed over.
        for (; reader.moveToNextAttribute(); ) {
            String name = reader.getPrefix();
            if ("xmlns".equals(name))
                continue;

            // The attribute is matched first by its name and, when that fails, by
            // getQualifiedName; the second switch has no default, so an unknown attribute is
            // ignored.
            name = reader.getName();
            boolean found = true;
            int index = nameTable.indexOf(name);
            switch (index) {
                case 0:
                    // A trailing '%' means the number is already the percentage, so "50%" gives
                    // 50; otherwise the value is in thousandths, so "50000" also gives 50.
                    int length = reader.getValue().length();
                    this.scaleX = (reader.getValue().charAt(length - 1) == '%') ? (float) XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, length - 1)) : XmlValueConverter.toFloat(reader.getValue()) / 1000;
                    break;
                case 1:
                    length = reader.getValue().length();
                    this.scaleY = (reader.getValue().charAt(length - 1) == '%') ? (float) XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, length - 1)) : XmlValueConverter.toFloat(reader.getValue()) / 1000;
                    break;
                case 2:
                    // The int is cast to float before dividing, so fractions survive: 5400000
                    // gives 90 and 30000 gives 0.5.
                    this.skewX = (float) XmlValueConverter.toInt(reader.getValue()) / 60000;
                    break;
                case 3:
                    this.skewY = (float) XmlValueConverter.toInt(reader.getValue()) / 60000;
                    break;
                case 4:
                    // For example, 127000 gives 10.
                    translateX = XmlValueConverter.toDouble(reader.getValue()) / 12700;
                    break;
                case 5:
                    translateY = XmlValueConverter.toDouble(reader.getValue()) / 12700;
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found) {
                index = nameTable.indexOf(getQualifiedName(reader));
                switch (index) {
                    case 0:
                        int length = reader.getValue().length();
                        this.scaleX = (reader.getValue().charAt(length - 1) == '%') ? (float) XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, length - 1)) : XmlValueConverter.toFloat(reader.getValue()) / 1000;
                        break;
                    case 1:
                        length = reader.getValue().length();
                        this.scaleY = (reader.getValue().charAt(length - 1) == '%') ? (float) XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, length - 1)) : XmlValueConverter.toFloat(reader.getValue()) / 1000;
                        break;
                    case 2:
                        this.skewX = (float) XmlValueConverter.toInt(reader.getValue()) / 60000;
                        break;
                    case 3:
                        this.skewY = (float) XmlValueConverter.toInt(reader.getValue()) / 60000;
                        break;
                    case 4:
                        translateX = XmlValueConverter.toDouble(reader.getValue()) / 12700;
                        break;
                    case 5:
                        translateY = XmlValueConverter.toDouble(reader.getValue()) / 12700;
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element, so readContent's isEmptyElement
        // check and read loop start from the element node.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // These are the values writeContent leaves out, so a reset transform writes an element
        // with no attributes.
        scaleX = 100;
        scaleY = 100;
        this.skewX = 0;
        skewY = 0;
        translateY = 0;
        translateX = 0;
    }

    @Override
    protected void createChildren() {
    }


    @Override
    protected void readContent(XmlReader reader) {
        // Kept so the loop below can recognise this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so reading on would consume nodes that belong to the
        // parent.
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read() is needed then
        for (boolean read = false; (read && !reader.isEof()) || reader.read(); ) {
            read = false;
            switch (reader.getNodeType()) {
                // Node type 1 is an element start; children are not stored, and skip passes over
                // each one with its whole subtree.
                case 1:
                    nameTable.indexOf(reader.getLocalName());
                    reader.skip();
                    read = true;
                    break;
                case 15:
                    // Node type 15 is an end tag; because children are skipped whole, a matching
                    // name here is this element's own end.
                    if (StringUtil.areEqual(reader.getLocalName(), name))
                        return;

                    break;
            }
        }
    }

    @Override
    protected void initDelegates() {
    }


    @Override
    public void writeContent(String id, XmlWriter writer, String name) {
        writer.writeStartElement(id, name, null);
        if (scaleX != 100) {
            // The scale is written in the form writer.usePercentage selects. For example, 50.0
            // becomes "50%" or round(50000).
            writer.writeAttribute("sx", (writer.usePercentage) ? StringUtil.concat(XmlValueConverter.floatToString(scaleX), "%") : XmlValueConverter.intToString(TypeChecker.toInt(Double.valueOf(MathUtil.round(scaleX * 1000)), 14)));
        }
        if (scaleY != 100) {
            writer.writeAttribute("sy", (writer.usePercentage) ? StringUtil.concat(XmlValueConverter.floatToString(scaleY), "%") : XmlValueConverter.intToString(TypeChecker.toInt(Double.valueOf(MathUtil.round(scaleY * 1000)), 14)));
        }
        if (skewX != 0) {
            // Reverses the read division: a skew of 90 is written as 5400000.
            writer.writeAttribute("kx", XmlValueConverter.intToString(TypeChecker.toInt(MathUtil.round(skewX * 60000), 14)));
        }
        if (skewY != 0) {
            writer.writeAttribute("ky", XmlValueConverter.intToString(TypeChecker.toInt(MathUtil.round(skewY * 60000), 14)));
        }
        if (translateX != 0) {
            // Written as a long: a translation of 10 becomes 127000.
            writer.writeAttribute("tx", XmlValueConverter.longToString(TypeChecker.toLong(MathUtil.round(translateX * 12700), 14)));
        }
        if (translateY != 0) {
            writer.writeAttribute("ty", XmlValueConverter.longToString(TypeChecker.toLong(MathUtil.round(translateY * 12700), 14)));
        }
        // Closes the element opened above, leaving the writer at the depth it had on entry.
        writer.writeEndElement();
    }
}
