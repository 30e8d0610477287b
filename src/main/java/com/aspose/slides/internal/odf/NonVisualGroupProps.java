package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual properties of a group shape on a slide (p:nvGrpSpPr): its drawing properties
 * (cNvPr), its group properties (cNvGrpSpPr) and its application properties (nvPr). Other child
 * elements are skipped with their content.
 */
public class NonVisualGroupProps extends NonVisualPropsBase {
    private CNvPrElement nvProps;
    private CNvGrpSpPrElement groupProps;
    private ApplicationNonVisualDrawingProps applicationProps;

    private static final FormatNameTable childNames = new FormatNameTable("cNvPr", "cNvGrpSpPr", "nvPr");

    public NonVisualGroupProps() {
        initialize();
    }

    public NonVisualGroupProps(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
    }

    /** All three children exist before anything is read; a child read from the XML replaces its default. */
    @Override
    protected void createChildren() {
        nvProps = new CNvPrElement();
        groupProps = new CNvGrpSpPrElement();
        applicationProps = new ApplicationNonVisualDrawingProps();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    nvProps = new CNvPrElement(reader);
                    break;
                case 1:
                    groupProps = new CNvGrpSpPrElement(reader);
                    break;
                case 2:
                    applicationProps = new ApplicationNonVisualDrawingProps(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /** Writes the three children, in schema order, under the given prefix. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        nvProps.writeContent(prefix, writer, "cNvPr");
        groupProps.writeContent(prefix, writer, "cNvGrpSpPr");
        applicationProps.writeContent(prefix, writer, "nvPr");
        writer.writeEndElement();
    }

    @Override
    public CNvPrElement getNvProps() {
        return nvProps;
    }

    @Override
    public CNvGrpSpPrElement getGroupProps() {
        return groupProps;
    }

    public final ApplicationNonVisualDrawingProps getApplicationProps() {
        return applicationProps;
    }
}
