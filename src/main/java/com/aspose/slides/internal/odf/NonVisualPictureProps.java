package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual properties of a picture on a slide (p:nvPicPr): its drawing properties (cNvPr),
 * its picture properties (cNvPicPr) and its application properties (nvPr). Other child elements
 * are skipped with their content.
 */
public class NonVisualPictureProps extends ParserBase implements ShapeElements {
    private CNvPrElement nvProps;
    private NonVisualPictureProperties pictureProps;
    private ApplicationNonVisualDrawingProps applicationProps;

    private static final com.aspose.slides.internal.util.FormatNameTable childNames =
            new com.aspose.slides.internal.util.FormatNameTable("cNvPr", "cNvPicPr", "nvPr");

    public NonVisualPictureProps() {
        initialize();
    }

    public NonVisualPictureProps(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
    }

    /** All three children exist before anything is read; a child read from the XML replaces its default. */
    @Override
    protected void createChildren() {
        nvProps = new CNvPrElement();
        pictureProps = new NonVisualPictureProperties();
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
                    pictureProps = new NonVisualPictureProperties(reader);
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
        pictureProps.writeContent(prefix, writer, "cNvPicPr");
        applicationProps.writeContent(prefix, writer, "nvPr");
        writer.writeEndElement();
    }

    @Override
    public CNvPrElement getDrawingProps() {
        return nvProps;
    }

    @Override
    public NonVisualPictureProperties getPicProps() {
        return pictureProps;
    }

    public final ApplicationNonVisualDrawingProps getApplicationProps() {
        return applicationProps;
    }

    /** cNvPr, as getDrawingProps (the name the picture frame uses). */
    public final CNvPrElement getDrawingProperties() {
        return nvProps;
    }

    /** nvPr, as getApplicationProps (the name the picture frame uses). */
    public final ApplicationNonVisualDrawingProps getApplicationProperties() {
        return applicationProps;
    }

    /** cNvPicPr, as getPicProps (the name the ActiveX substitute picture writer uses). */
    public final NonVisualPictureProperties getPictureDrawingProperties() {
        return pictureProps;
    }

    /** cNvPicPr, as getPicProps (the name the picture frame uses). */
    public final NonVisualPictureProperties getPictureProperties() {
        return pictureProps;
    }
}
