package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The marker of a chart series or data point (c:marker): its style (symbol, see
 * {@link MarkerSymbolElement}), its size, its shape properties (spPr) and an extension list; the
 * size and the extension list are kept as read (see {@link VerbatimElement}). Every child is null
 * until read or set, and they are written in that order under the c prefix.
 */
public class MarkerElement extends ElementBase
{
    private MarkerSymbolElement symbol;
    private VerbatimElement size;
    private ShapeProperties spPr;
    private VerbatimElement extLst;

    public MarkerElement()
    {
        initialize();
    }

    public MarkerElement(XmlReader reader)
    {
        load(reader);
    }

    /** Puts a marker in the element that hands the delegate out, replacing the one it had. */
    public abstract static class Setter extends DelegateBase
    {
        public abstract void invoke(MarkerElement value);

        public abstract String getDelegateId();

        /** As invoke (the name callers use). */
        public final void set(MarkerElement value)
        {
            invoke(value);
        }
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        symbol = null;
        size = null;
        spPr = null;
        extLst = null;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            String name = reader.getLocalName();
            if ("symbol".equals(name))
                symbol = new MarkerSymbolElement(reader);
            else if ("size".equals(name))
                size = new VerbatimElement(reader);
            else if ("spPr".equals(name))
                spPr = new ShapeProperties(reader);
            else if ("extLst".equals(name))
                extLst = new VerbatimElement(reader);
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (symbol != null)
            symbol.writeContent("c", writer, "symbol");
        if (size != null)
            size.writeContent("c", writer, "size");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    /** The marker style (symbol); null when absent. */
    public final MarkerSymbolElement getSymbol()
    {
        return symbol;
    }

    /** The shape properties of the marker (spPr); null when absent. */
    public final ShapeProperties getShapeProperties()
    {
        return spPr;
    }

    /** Sets the marker style (symbol); null leaves it out. */
    public final void setSymbol(MarkerSymbolElement value)
    {
        symbol = value;
    }

    /** The marker size (the val of c:size); null when absent. */
    public final Integer getSize()
    {
        if (size == null || size.getAttribute("val") == null)
            return null;
        return Integer.valueOf(size.getAttribute("val").trim());
    }

    /** Sets the marker size (the val of c:size). */
    public final void setSize(int value)
    {
        if (size == null)
            size = new VerbatimElement();
        size.setAttribute("val", Integer.toString(value));
    }

    /** Sets the shape properties of the marker (spPr); null leaves them out. */
    public final void setShapeProperties(ShapeProperties value)
    {
        spPr = value;
    }
}
