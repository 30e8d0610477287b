/*
 * Holds a media node entry: a full-screen flag read from the fullScrn attribute, and one nested
 * common media node read from or written to a cMediaNode child. createChildren supplies an empty
 * common node, and readContent replaces it when a cMediaNode child appears and skips other
 * children. writeContent emits the flag only when it is set, then writes the common node under the
 * p prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class MediaNodeData extends ElementBase
{
    /**
     * Mixes a child element name at index 0 with the fullScrn attribute at index 1.
     * parseAttributes matches only index 1, and readContent matches only index 0.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
        new com.aspose.slides.internal.util.FormatNameTable("cMediaNode", "fullScrn");

    private boolean fullScreen;
    private com.aspose.slides.internal.odf.CommonMediaNode commonNode;

    public MediaNodeData()
    {
        initialize();
    }

    public MediaNodeData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.load(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean flag = false;

            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    this.fullScreen = XmlConvert.toBoolean(reader.getValue());

                    flag = true;

                    break;
            }

            // fall back to the qualified name when the plain name is unknown
            if (!flag)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 1:

                        this.fullScreen = XmlConvert.toBoolean(reader.getValue());

                        break;
                }
            }
        }

        // Returns to the element, so the isEmptyElement check in readContent sees the element
        // rather than an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        this.fullScreen = false;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept before attributes are visited, because the loop's end test compares against it.
        String name = reader.getLocalName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is only read again when nothing was skipped
        for (int skipped = 0; ((skipped != 0 && !reader.isEof()) || reader.read()) &&
            (reader.getNodeType() != 15 || !StringExtensions.equals(
                reader.getLocalName(), name)); )
        {
            skipped = 0;

            if (reader.getNodeType() != 1)
                continue;

            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = 1;
                    break;
                case 0:
                    // skipped stays 0, so the loop advances with reader.read() after the nested
                    // constructor returns. A later cMediaNode child replaces an earlier one.
                    this.commonNode = new com.aspose.slides.internal.odf.CommonMediaNode(reader);
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsName, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(nsName, elementName, null);

        // Written only when true, so the value is always "1" and a false flag leaves no attribute.
        if (this.fullScreen)
        {
            writer.writeAttributeString("fullScrn", (this.fullScreen ? "1" : "0"));
        }

        // commonNode is dereferenced without a check, so it must have been set, either by
        // createChildren or by reading a cMediaNode child.
        this.commonNode.writeContent("p", writer, "cMediaNode");
        writer.writeEndElement();
    }

    public final void setFullScreen(boolean value)
    {
        this.fullScreen = value;
    }

    @Override
    protected void createChildren()
    {
        // Creates the empty common node that writeContent writes when no cMediaNode child has
        // replaced it.
        this.commonNode = new com.aspose.slides.internal.odf.CommonMediaNode();
    }

    @Override
    protected void initDelegates()
    {
    }

    public final boolean isFullScreen()
    {
        return this.fullScreen;
    }

    public final com.aspose.slides.internal.odf.CommonMediaNode getCommonNode()
    {
        return this.commonNode;
    }
}
