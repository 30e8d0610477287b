/*
 * Holds a single link target that is read from and written as the xlink:href attribute.
 * readContent takes the attribute and skips every child element, and writeContent emits an element
 * carrying only that attribute and no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class HrefElement extends ElementBase {
    public abstract static class HrefFactory extends com.aspose.slides.ms.System.SimpleDelegate {
    }

    public abstract static class HrefDelegate extends com.aspose.slides.ms.System.SimpleDelegate {
    }

    /**
     * The table has a single entry, so index 0 is xlink:href and any other name misses.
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

    /**
     * Tries the local name first and the qualified name second, and leaves href unchanged if
     * neither matches. Afterwards the reader is moved back to the element so that the self-closing
     * check applies to it.
     */
    private void readAttributes(XmlReader notXmlReader) {
        while (notXmlReader.nextAttribute()) {
            if ("xmlns".equals(notXmlReader.attrPrefix()))
                continue;

            boolean success = true;
            switch (hrefNames.indexOf(notXmlReader.attrLocalName())) {
                case 0:
                    href = notXmlReader.attrValue();
                    break;

                default:
                    success = false;
                    break;
            }

            if (!success) {
                switch (hrefNames.indexOf(getQualifiedName(notXmlReader))) {
                    case 0:
                        href = notXmlReader.attrValue();
                        break;

                    default:
                        break;
                }
            }
        }

        notXmlReader.returnToElement();
    }

    /**
     * There are no defaults to restore; href keeps whatever value it already had.
     */
    @Override
    protected void reset() {}

    @Override
    protected void readContent(XmlReader reader) {
        // The start tag's name is kept so that its own end tag ends the read.
        final String tagName = reader.currentLocalName();

        readAttributes(reader);
        if (reader.isSelfClosing())
            return;

        boolean inSkip = false;

        tryAgain:
        while ((inSkip && !reader.hasReachedEnd()) || reader.nextNode()) {
            // after a skip the reader already stands on the next node
            inSkip = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT: // element
                    final String name = reader.currentLocalName();

                    // The switch has only a default branch, so every child element, whatever its
                    // name, is skipped with its subtree and nothing from it is kept.
                    switch (hrefNames.indexOf(name)) {
                        default:
                            reader.skipSubtree();
                            inSkip = true;
                    }
                    continue tryAgain;

                case XmlReaderCore.END_ELEMENT: // end element
                    if (StringOps.textEquals(reader.currentLocalName(), tagName))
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

        // href is written on every call, even when readAttributes found no such attribute.
        writer.writeAttribute("xlink:href", href);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {}

    @Override
    protected void initDelegates() {}
}
