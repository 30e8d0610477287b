package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The formatting of a whole diagram (dgm:whole): its outline (a:ln, see {@link LineProperties})
 * and its effect (a:effectLst or a:effectDag), both optional, as
 * {@link BackgroundFormattingElementData} holds the fill and effect of its background. The
 * children are written with the "a" prefix, the outline before the effect.
 */
public class WholeFormattingElementData extends ElementBase
{
    /** Positions 0 to 2 are the child names; readContent's switch uses these positions. */
    private static final FormatNameTable childNames = new FormatNameTable("ln", "effectLst", "effectDag");

    private LineProperties line;
    private ColorChoice effectProperties;
    private LineProperties.Factory lineFactory;

    public WholeFormattingElementData()
    {
        initialize();
    }

    public WholeFormattingElementData(XmlReader reader)
    {
        load(reader);
    }

    public static abstract class GetterDelegate extends Delegate
    {
        public abstract String getDelegateId();

        public abstract WholeFormattingElementData invoke();

        /** Gives the element, as invoke does (the name callers use). */
        public final WholeFormattingElementData create()
        {
            return invoke();
        }
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        line = null;
        effectProperties = null;
    }

    @Override
    protected void initDelegates()
    {
        lineFactory = new LineProperties.Factory()
        {
            @Override
            public LineProperties create()
            {
                line = new LineProperties();
                return line;
            }

            @Override
            public String getDelegateId()
            {
                return "WholeFormattingElementData.createLine()";
            }
        };
    }

    /** Reads the children; a later outline or effect replaces an earlier one, unknown children are skipped. */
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
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    line = new LineProperties(reader);
                    break;
                case 1:
                    effectProperties = new ColorChoice("effectLst", new EffectListParser(reader));
                    break;
                case 2:
                    effectProperties = new ColorChoice("effectDag", new EffectContainer(reader));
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
        if (line != null)
            line.writeContent("a", writer, "ln");
        if (effectProperties != null)
            ((ElementBase2) effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
        writer.writeEndElement();
    }

    /** The outline (a:ln); null when absent. */
    public final LineProperties getLine()
    {
        return line;
    }

    /** Makes a new, empty outline in place of any the element has. */
    public final LineProperties.Factory getOrCreateLine()
    {
        return lineFactory;
    }
}
