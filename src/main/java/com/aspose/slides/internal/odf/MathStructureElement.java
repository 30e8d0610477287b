package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math structure made of an optional properties child followed by a fixed list of arguments
 * (m:e, m:num, m:sub and the like), each an {@link MathArgData}: m:acc, m:box, m:borderBox, m:f,
 * m:func, m:groupChr, m:limLow, m:limUpp, m:nary, m:rad, m:sPre, m:sSub, m:sSubSup and m:sSup. The
 * arguments start empty, as the schema requires each of them; a child read again replaces the
 * earlier one and other children are skipped. Children are written in schema order: the
 * properties when present, then every argument.
 */
public abstract class MathStructureElement extends ElementBase
{
    /** Position 0 is the properties child, then the arguments in schema order. */
    private final FormatNameTable elementNames;
    private final String[] argumentNames;
    private ElementBase properties;
    private MathArgData[] arguments;

    protected MathStructureElement(String propertiesName, String... argumentNames)
    {
        this.argumentNames = argumentNames;
        String[] names = new String[argumentNames.length + 1];
        names[0] = propertiesName;
        System.arraycopy(argumentNames, 0, names, 1, argumentNames.length);
        elementNames = new FormatNameTable(names);
    }

    /** Reads the properties child the reader stands on. */
    protected abstract ElementBase readProperties(XmlReader reader);

    @Override
    protected void reset()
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
            int index = elementNames.indexOf(reader.getLocalName());
            if (index == 0)
            {
                properties = readProperties(reader);
            }
            else if (index > 0)
            {
                arguments[index - 1] = new MathArgData(reader);
            }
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
        if (properties != null)
            properties.writeContent("m", writer, elementNames.nameOf(0));
        for (int i = 0; i < arguments.length; i++)
            arguments[i].writeContent("m", writer, argumentNames[i]);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        arguments = new MathArgData[argumentNames.length];
        for (int i = 0; i < arguments.length; i++)
            arguments[i] = new MathArgData();
    }

    @Override
    protected void initDelegates()
    {
    }

    /** The properties child, null when absent. */
    protected final ElementBase getPropertiesElement()
    {
        return properties;
    }

    protected final void setPropertiesElement(ElementBase value)
    {
        properties = value;
    }

    /** The argument at the given position of the schema order. */
    protected final MathArgData getArgument(int index)
    {
        return arguments[index];
    }
}
