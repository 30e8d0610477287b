/*
 * Holds one length value carried in the z attribute of an element and keeps none of its children.
 * readAttributes converts the attribute into value, readContent skips every child element, and
 * writeContent converts value back and writes it as z.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlOutputWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LengthElement extends ElementBase {
    public abstract static class Factory extends DelegateBase {
        public abstract LengthElement create();
    }

    /**
     * The only name recognized; readContent's switch has no case for it, so every child element is
     * skipped.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("z");
    private double value;

    public final double getValue() {
        return value;
    }

    public final void setValue(double value) {
        this.value = value;
    }

    public LengthElement() {
        initialize();
    }

    public LengthElement(XmlReader xmlReader) {
        load(xmlReader);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void reset() {
        // Zero is the starting length, and it is also the value for which writeContent omits z.
        this.value = 0.0d;
    }

    @Override
    protected void readContent(XmlReader xmlReader) {
        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean skip = false;
        while (skip && !xmlReader.isEof() || xmlReader.read()) {
            skip = false;
            int t = xmlReader.getNodeType();
            // 15: end element, 1: element
            if (t == 15 && StringUtil.areEqual(xmlReader.getLocalName(), name)) {
                break;
            } else if (t != 1) {
                continue;
            }

            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                default:
                    skip = true;
                    xmlReader.skip();
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (true) {
            while (xmlReader.moveToNextAttribute()) {
                if ("xmlns".equals(xmlReader.getPrefix())) {
                    continue;
                }
                boolean attributeParsed = true;
                // the attribute holds the value in 1/12700 units
                switch (attributeNames.indexOf(xmlReader.getName())) {
                default:
                    attributeParsed = false;
                    break;
                case 0:
                    // For example, z="25400" gives a value of 2.0; the division keeps fractions,
                    // so z="6350" gives 0.5.
                    this.value = (double)XmlValueConverter.parseNumber(xmlReader.getValue()) / 12700.0;
                    break;
                }
                if (!attributeParsed) {
                    switch (attributeNames.indexOf(getQualifiedName(xmlReader))) {
                    case 0:
                        this.value = (double)XmlValueConverter.parseNumber(xmlReader.getValue()) / 12700.0;
                        break;
                    }
                }
            }
            xmlReader.moveToElement();
            return;
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        double a = this.value;
        // A zero value writes no z attribute, and readAttributes leaves value unchanged when z is
        // missing, so zero round-trips as an absent attribute.
        if (a != 0.0d) {
            // Scaling back and rounding with MathUtil.round gives whole units: 2.0 becomes 25400,
            // and 0.50001 becomes 6350.127 before it is rounded to 6350.
            a *= 12700.0d;
            writer.writeAttribute("z", XmlValueConverter.formatNumber(TypeChecker.convertToType(MathUtil.round(a), 14)));
        }
        writer.writeEndElement();
    }
}
