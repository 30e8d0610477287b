package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;

/**
 * Element carrying a single xlink:href attribute and keeping no child content.
 */
public class HrefElement extends ElementBase {
    public abstract static class HrefFactory extends com.aspose.slides.ms.System.SimpleDelegate {
    }

    public abstract static class HrefDelegate extends com.aspose.slides.ms.System.SimpleDelegate {
    }

    /**
     * The table holds only one attribute name, so the attribute switches have just case 0 and no
     * child element name can match.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable hrefNames
            = new com.aspose.slides.internal.util.FormatNameTable("xlink:href");

    private String href;

    public HrefElement() {
        initialize();
    }

    public HrefElement(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader notXmlReader) {
        while (notXmlReader.aG_()) {
            if ("xmlns".equals(notXmlReader.void__2()))
                continue;

            boolean success = true;
            switch (hrefNames.indexOf(notXmlReader.goto__2())) {
                case 0:
                    href = notXmlReader.catch__2();
                    break;

                default:
                    success = false;
                    break;
            }

            if (!success) {
                switch (hrefNames.indexOf(getQualifiedName(notXmlReader))) {
                    case 0:
                        href = notXmlReader.catch__2();
                        break;

                    default:
                        break;
                }
            }
        }

        notXmlReader.aH_();
    }

    /**
     * Nothing to set up: href stays null until readAttributes assigns it.
     */
    @Override
    protected void reset() {}

    @Override
    protected void readContent(XmlReader reader) {
        final String tagName = reader.long__2();

        readAttributes(reader);
        if (reader.float__2())
            return;

        boolean inSkip = false;

        tryAgain:
        while ((inSkip && !reader.while__2()) || reader.aI_()) {
            // after a skip the reader already stands on the next node
            inSkip = false;
            switch (reader.else__2()) {
                case 1: // element
                    final String name = reader.long__2();

                    // The table holds no element names, so every child element is skipped and none
                    // is kept.
                    switch (hrefNames.indexOf(name)) {
                        default:
                            reader.import__2();
                            inSkip = true;
                    }
                    continue tryAgain;

                case 15: // end element
                    if (StringOps.new__5(reader.long__2(), tagName))
                        return;
                    continue tryAgain;

                default:
                    continue tryAgain;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        // Always written. href holds a value only when an xlink:href attribute was read.
        writer.writeAttribute("xlink:href", href);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {}

    @Override
    protected void initDelegates() {}
}
