/*
 * Holds a path type and an optional fillToRect rectangle for its element. The path type is kept as
 * an int and converted to and from text by PathShadeTypeConverter. Reading takes the path
 * attribute and builds the rectangle from a <fillToRect> child, skipping other children. Writing
 * emits path only when the type is non-zero and the rectangle only when present. A rectangle can
 * also be created through the delegate from getAddFillToRectDelegate, which allows at most one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class PathShade extends ElementBase
{
    /**
     * The attribute lookup and the child lookup share this table: index 0 names the child element
     * and index 1 names the attribute. A "path" child or a "fillToRect" attribute therefore falls
     * to the default branch.
     */
    private static final FormatNameTable fillToRectTags = new FormatNameTable(
            "fillToRect",
            "path"
    );

    private int pathType;
    private RelativeRect fillToRect;

    public PathShade()
    {
        initialize();
    }

    public PathShade(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        // 0 serves as the unset value, and writeContent leaves out the path attribute for it.
        pathType = 0;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String attrNameFromTag, attrName;
        boolean isAttr;

        while (reader.nextAttribute())
        {
            attrName = reader.attrPrefix();

            if ("xmlns".equals(attrName))
                continue;
            isAttr = true;

            // Only the path attribute, at index 1, is recognised here. Any other local name falls
            // through to the qualified-name lookup below, and a name that matches neither lookup
            // is ignored.
            switch (fillToRectTags.indexOf(reader.attrLocalName()))
            {
                case 1:
                {
                    pathType = PathShadeTypeConverter.parse(reader.attrValue());
                    break;
                }
                default:
                {
                    isAttr = false;
                    break;
                }
            }
            if (!isAttr)
            {
                attrNameFromTag = getQualifiedName(reader);
                switch(fillToRectTags.indexOf(attrNameFromTag))
                {
                    case 1:
                    {
                        pathType = PathShadeTypeConverter.parse(reader.attrValue());
                        break;
                    }
                }
            }
        }
        reader.returnToElement();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentElement = reader.currentLocalName();

        readAttributes(reader);

        if (reader.isSelfClosing()) return;

        String nameFromTag;
        // Set after skipping an element, since the reader then already stands on the next node
        boolean wasStarted = false;

        // Ends at the end tag whose local name equals the entry element. After skipSubtree the
        // reader already sits on the following node, so it is not advanced again.
        while (((wasStarted && !reader.hasReachedEnd()) || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), currentElement)))
        {
            wasStarted = false;

            if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                continue;

            nameFromTag = reader.currentLocalName();
            switch(fillToRectTags.indexOf(nameFromTag))
            {
                case 0:
                {
                    // A repeated <fillToRect> replaces the earlier one. Unlike addFillToRect,
                    // reading does not refuse a second rectangle.
                    fillToRect = new RelativeRect(reader);
                    break;
                }
                default:
                    reader.skipSubtree();
                    wasStarted = true;
                    break;
            }
        }
    }

    @Override
    protected void initDelegates()
    {
        // The add delegate calls addFillToRect. getDelegateId returns a fixed identifier string
        // for each callback.
        addFillToRectDelegate = new RelativeRect.AddRelativeRectDelegate()
        {
            @Override
            public com.aspose.slides.internal.odf.RelativeRect invoke() { return addFillToRect(); }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.AddFillToRectInternal()";
            }
        };

        setFillToRectDelegate = new RelativeRect.SetRelativeRectDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.SetFillToRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Path type 0 is never written, so reading an element without a path attribute and writing
        // it again keeps the attribute absent.
        if (pathType != 0)
            writer.writeAttributeString("path", PathShadeTypeConverter.format(pathType));

        if (fillToRect != null)
            fillToRect.writeContent("a", writer, "fillToRect");

        writer.writeEndElement();
    }

    private RelativeRect.AddRelativeRectDelegate addFillToRectDelegate;
    private RelativeRect.SetRelativeRectDelegate setFillToRectDelegate;

    @Override
    protected void createChildren()
    {
    }

    /**
     * Creates an empty rectangle and stores it. Throws if one already exists, whether it was read
     * or added earlier, so a second call fails.
     */
    private RelativeRect addFillToRect()
    {
        if (fillToRect != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <fillToRect> element can be added.");
        fillToRect = new RelativeRect();

        return fillToRect;
    }

    public final RelativeRect.AddRelativeRectDelegate getAddFillToRectDelegate()
    {
        return addFillToRectDelegate;
    }

    public final RelativeRect getFillToRect()
    {
        return fillToRect;
    }

    public final void setPathType(int pathType)
    {
        this.pathType = pathType;
    }

    public final int getPathType()
    {
        return this.pathType;
    }
}
