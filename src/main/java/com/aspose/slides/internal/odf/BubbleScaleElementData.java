/*
 * Holds the single unsigned integer of a bubbleScale element, read from its val attribute and
 * written back only when its low 32 bits differ from the default 100. readAttributes looks up each
 * attribute name in valueNames, first by local name and then by the qualified name, and parses a
 * match as an unsigned 32-bit integer. readContent reads the attributes and then skips any child
 * elements. ValueAdder lets a parent create this element through a factory method.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BubbleScaleElementData
    extends ElementBase
{
    private static final FormatNameTable valueNames;
    /**
     * Kept as a long so that the full unsigned 32-bit range fits; reset sets it to 100.
     */
    private long value;

    public BubbleScaleElementData() {
        this.initialize();
    }

    public BubbleScaleElementData(final XmlReader xmlReader) {
        this.load(xmlReader);
    }

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are passed over.
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean b = true;
            if (BubbleScaleElementData.valueNames.getIndex(xmlReader.getAttributeLocalName()) != 0) {
                b = false;
            } else {
                // Masking keeps the result between 0 and 4294967295 even if the parsed value comes
                // back as a negative int; for example, a parsed -1 becomes 4294967295.
                this.value = XmlConvert.parseUInt32(xmlReader.getAttributeValue()) & 0xFFFFFFFFL;
            }
            // Second lookup by readAttributeName when the local name did not match
            if (!b && BubbleScaleElementData.valueNames.getIndex(this.getQualifiedName(xmlReader)) == 0) {
                this.value = XmlConvert.parseUInt32(xmlReader.getAttributeValue()) & 0xFFFFFFFFL;
            }
        }
        // Moves the reader from the attributes back to the element, so that readContent's
        // isEmptyElement check sees the element node.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset() {
        // 100 is the value that writeContent treats as the default and leaves out.
        this.value = 100L;
    }

    /**
     * Accepts any long; only the low 32 bits count when writeContent compares the value with 100.
     */
    public final void setValue(final long value) {
        this.value = value;
    }

    @Override
    protected void readContent(final XmlReader xmlReader) {
        final String name = xmlReader.getName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // b is only set right after a skipped element
        boolean b = false;
        while ((b && !xmlReader.isSkipped()) || xmlReader.read()) {
            b = false;
            if (xmlReader.getNodeType() == 15 && StringExtensions.equals(xmlReader.getName(), name)) {
                break;
            }
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            BubbleScaleElementData.valueNames.getIndex(xmlReader.getName());
            // Every child element is skipped, so only the val attribute carries data.
            xmlReader.skip();
            b = true;
        }
    }

    @Override
    public void writeContent(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, (String)null);
        // Compares the low 32 bits with 100 (0x64). A value of 100 writes a bare element, 150
        // writes val="150", and 4294967396, whose low 32 bits are 100, is also left out.
        if ((this.value & 0xFFFFFFFFL) != 0x64L) {
            xmlWriter.writeAttribute("val", XmlConvert.toXmlString(this.value));
        }
        xmlWriter.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final long getValue() {
        return this.value;
    }

    static {
        valueNames = new FormatNameTable("val");
    }

    public abstract static class ValueSetter
        extends Delegate
    {
    }

    /**
     * Factory type whose create() returns an instance; BubbleChartElementData routes it to
     * addBubbleScaleInternal, which allows only one.
     */
    public abstract static class ValueAdder
        extends Delegate
    {
        public abstract BubbleScaleElementData create();
    }
}
