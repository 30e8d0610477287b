package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A multi-level text reference of a chart (c:multiLvlStrRef): the formula f, an optional cache of
 * the referred text by level (multiLvlStrCache) and an optional extension list, written in that
 * order.
 */
public class MultiLevelStringReference extends ElementBase
{
    /** Index 0 is f, 1 is multiLvlStrCache and 2 is extLst; readContent's switch depends on them. */
    private static final FormatNameTable childNames = new FormatNameTable("f", "multiLvlStrCache", "extLst");

    private String formula;
    private MultiLevelStringCache cache;
    private ExtensionListElementData extLst;

    public MultiLevelStringReference()
    {
        initialize();
    }

    public MultiLevelStringReference(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;
        // after f or a skipped child the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    formula = reader.readElementText();
                    moved = true;
                    break;
                case 1:
                    // A later cache replaces an earlier one while reading.
                    cache = new MultiLevelStringCache(reader);
                    break;
                case 2:
                    extLst = new ExtensionListElementData(reader);
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // f is required, so it is written even when no formula was set.
        writeTextElement("c", writer, "f", formula, false);
        if (cache != null)
            cache.writeContent("c", writer, "multiLvlStrCache");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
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

    public final String getFormula()
    {
        return formula;
    }

    public final void setFormula(String value)
    {
        formula = value;
    }

    /** The multiLvlStrCache, null when absent. */
    public final MultiLevelStringCache getCache()
    {
        return cache;
    }

    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }
}
