/*
 * Reads and writes a wrap path: an optional edited flag, one start point and an ordered list of
 * lineTo points, each point held in a CommentPos. readContent reads the flag in readAttributes,
 * then builds CommentPos children from the reader, setting the start point and appending lineTo
 * points in document order while skipping other children. writeContent emits the flag only when it
 * is set, then start, then every lineTo in list order. addLineTo, exposed through a delegate,
 * appends an empty point for the caller to fill.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class WrapPath extends ElementBase
{
    /**
     * Indexes 0 and 1 are the child names start and lineTo; index 2 is the edited attribute.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable wrapPathAttrNames =
        new com.aspose.slides.internal.util.FormatNameTable("start", "lineTo", "edited");

    public WrapPath()
    {
        initialize();
    }

    public WrapPath(XmlReader reader)
    {
        load(reader);
    }

    /**
     * The point is added to the list before it is returned, so the caller fills an object already
     * in place.
     */
    private CommentPos addLineTo()
    {
        CommentPos element = new CommentPos();
        lineToList.addItem(element);

        return element;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            final String name = reader.getName();
            if ("xmlns".equals(name))
            {
                continue; // default namespace declaration
            }

            boolean full = true;
            // edited is the only attribute read; the reported name is tried first and the
            // qualified name only if that misses.
            switch (wrapPathAttrNames.indexOf(reader.getAttributeName()))
            {
            case 2:
                edited = parseTriState(reader.getValue());
                break;
            default:
                full = false;
            }

            if (full)
                continue; // quickly parse

            switch (wrapPathAttrNames.indexOf(getQualifiedName(reader)))
            {
            case 2:
                edited = parseTriState(reader.getValue());
                break;
            default:
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // -1 marks edited as absent, and the new list means each reset starts with no lineTo
        // points.
        edited = -1;
        lineToList = new List<CommentPos>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return; // empty element
        }

        boolean unvisible = false;
        // after a skip the reader already stands on the next node
        while ((unvisible && !reader.isEOF()) || reader.read())
        {
            final int nt = reader.getNodeType();
            if (nt == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), rootName))
            {
                return;
            }
            unvisible = false;
            if (nt != 1)
            {
                continue;
            }

            switch (wrapPathAttrNames.indexOf(reader.getLocalName()))
            {
            case 0:
                // A second start child replaces the first, while lineTo children accumulate: three
                // lineTo elements give a list of three in the same order.
                startPoint = new CommentPos(reader);
                break;
            case 1:
                CommentPos e = new CommentPos(reader);
                lineToList.addItem(e);
                break;
            default:
                unvisible = true;
                reader.skip();
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        // Any stored value other than 1 that is not -1 writes "0"; an absent flag writes no
        // attribute.
        if (edited != -1)
        {
            writer.writeAttributeString("edited", (edited == 1) ? "1" : "0");
        }

        // startPoint is written without a null check, relying on createChildren or a start child
        // having set it.
        startPoint.writeContent("wp", writer, "start");
        Iterator<CommentPos> iterator = lineToList.iterator();
        try
        {
            while (iterator.hasNext())
            {
                CommentPos item = iterator.next();
                item.writeContent("wp", writer, "lineTo");
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // runs even when writing a point throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        startPoint = new CommentPos();
    }

    @Override
    protected void initDelegates()
    {
        // addLineToDelegate forwards to addLineTo; appendLineToDelegate below overrides only
        // getDelegateId.
        addLineToDelegate = new CommentPos.CreateOffsetDelegate()
        {

            @Override
            public CommentPos invoke()
            {
                return addLineTo();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapPathElementData.AddLineToInternal()";
            }
        };
        appendLineToDelegate = new CommentPos.AppendOffsetDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapPathElementData.AppendLineToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
            }
        };
    }

    private byte edited;
    private List<CommentPos> lineToList;
    private CommentPos startPoint;

    ///dependent types
    private CommentPos.CreateOffsetDelegate addLineToDelegate;
    private CommentPos.AppendOffsetDelegate appendLineToDelegate;

}
