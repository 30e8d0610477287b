package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text reference of a chart (c:strRef): the formula f, an optional cache of the referred text
 * (strCache) and an optional extension list, written in that order.
 */
public class StrRefElement extends ElementBase implements StringReference
{
    /** Index 0 is f, 1 is strCache and 2 is extLst; readContent's switch depends on them. */
    private static final FormatNameTable childNames = new FormatNameTable("f", "strCache", "extLst");

    private String formula;
    private StringLiteral strCache;
    private ExtensionListElementData extLst;
    private StringLiteral.Factory strCacheFactory;

    public StrRefElement()
    {
        initialize();
    }

    public StrRefElement(XmlReader reader)
    {
        load(reader);
    }

    /** Allows one cache only: a second call throws. */
    private StringLiteral createStrCache()
    {
        if (strCache != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <strCache> element can be added.");
        strCache = new StringLiteral();
        return strCache;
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
                    // A later strCache replaces an earlier one while reading.
                    strCache = new StringLiteral(reader);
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
        if (strCache != null)
            strCache.writeContent("c", writer, "strCache");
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
        strCacheFactory = new StringLiteral.Factory()
        {
            @Override
            public StringLiteral create()
            {
                return createStrCache();
            }

            @Override
            public String getDelegateId()
            {
                return "StrRefElement.createStrCache()";
            }
        };
    }

    public final String getFormula()
    {
        return formula;
    }

    public final void setFormula(String value)
    {
        formula = value;
    }

    public final StringLiteral getStrCache()
    {
        return strCache;
    }

    /** The cache of the referred text, as getStrCache (the name the chart data uses). */
    public final StringLiteral getStringCache()
    {
        return strCache;
    }

    /** Creates the cache; only one may be created. */
    public final StringLiteral.Factory getStrCacheFactory()
    {
        return strCacheFactory;
    }

    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }
}
