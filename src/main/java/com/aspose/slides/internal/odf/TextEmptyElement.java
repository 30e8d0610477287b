/*
 * Models an element that carries no attributes and keeps none of its content. Reading walks to the
 * matching end tag and skips every child element, and writing emits only an empty start and end
 * element.
 */
package com.aspose.slides.internal.odf;


public class TextEmptyElement extends ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable emptyNames;

    static
    {
        emptyNames = new com.aspose.slides.internal.util.FormatNameTable(
            ""
        );
    }

    public TextEmptyElement()
    {
        initialize();
    }

    public TextEmptyElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.load(reader);
    }

    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Uses the same end-tag loop as TextBodyProperties.readContent, but every child element takes
     * the skip path.
     */
    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String localName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read())
        {
            // 15 = end element, 1 = element
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), localName))
            {
                return;
            }

            skipped = false;

            if (reader.getNodeType() != 1)
            {
                continue;
            }
            // The index found here is not used; each child element is skipped whatever its name.
            TextEmptyElement.emptyNames.getIndex(reader.getLocalName());

            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(
        final String prefix,
        final com.aspose.slides.internal.xml.XmlWriter writer,
        final String elemName)
    {
        // Unlike TextBodyProperties, no namespace is passed, and no attributes or children are
        // ever written.
        writer.writeStartElement(
            prefix,
            elemName,
            null);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

}
