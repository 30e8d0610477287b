/*
 * Holds the algorithm name and initialisation vector of a manifest algorithm element. It reads
 * both from the element's attributes through an XmlReader and writes them back as attributes of
 * one element that has no children. The parser constructor hands the reader to load, while the
 * no-argument constructor calls initialize. The reset, createChildren and initDelegates hooks are
 * empty, so the class sets no defaults and builds no delegates, and its content loop skips every
 * child element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Algorithm extends ElementBase
{
    private String algorithmName;
    private String initialisationVector;
    /**
     * indexOf gives the position in this array that the switch cases test, so 0 is the algorithm
     * name and 1 the vector.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable(new String[] { "manifest:algorithm-name", 
        "manifest:initialisation-vector" });

    /**
     * Walks every attribute of the current element. Namespace declarations are passed over,
     * unknown names are ignored, and a repeated attribute keeps the last value read.
     */
    private void readAttributes(XmlReader parser)
    {
        while (parser.moveToNextAttribute())
        {
            if ("xmlns".equals(parser.getPrefix()))
            {
                continue;
            }

            boolean match = true;
            switch (ATTRIBUTE_NAMES.indexOf(parser.getName()))
            {
                case 0:
                    algorithmName = parser.getValue();
                    break;
                case 1:
                    initialisationVector = parser.getValue();
                    break;
                default:
                    match = false;
                    break;
            }

            // Retry with the attribute name as resolved by the base class.
            if (!match)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(parser)))
                {
                    case 0:
                        algorithmName = parser.getValue();
                        break;
                    case 1:
                        initialisationVector = parser.getValue();
                }
            }
        }

        // Puts the reader back on the element after the last attribute, so the caller's
        // isEmptyElement check and later reads start from the element node.
        parser.moveToElement();
    }

    public Algorithm()
    {
        initialize();
    }

    public Algorithm(XmlReader parser)
    {
        load(parser);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader parser)
    {
        // The name is taken before the attribute walk so the loop can recognise this element's own
        // end tag and stop there.
        String toElement = parser.getLocalName();

        readAttributes(parser);

        // A self-closing element has no children or end tag, so reading on would consume nodes
        // that belong to the parent.
        if (parser.isEmptyElement()) {
            return;
        }

        boolean read = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while ((read && !parser.isEof()) || parser.read())
        {
            if ((parser.getNodeType() == 15) && (StringExtensions.namesEqual(parser.getLocalName(), 
                toElement))) {
                break;
            }

            read = false;

            if (parser.getNodeType() != 1)
            {
                continue;
            }

            // No case matches a child here, so every child element takes the default branch and is
            // skipped whole, descendants included.
            switch (ATTRIBUTE_NAMES.indexOf(parser.getLocalName()))
            {
                default:
                    parser.skip();
                    read = true;
            }

        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        // Writes both attributes in a fixed order and closes the element with no children.
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("manifest:algorithm-name", algorithmName);
        writer.writeAttribute("manifest:initialisation-vector", initialisationVector);
        writer.writeEndElement();
    }

    public final void setAlgorithmName(String value)
    {
        algorithmName = value;
    }
    public final void setInitialisationVector(String value) {
        initialisationVector = value;
    }
    public final String getAlgorithmName() {
        return algorithmName;
    }
    public final String getInitialisationVector() {
        return initialisationVector;
    }
}
