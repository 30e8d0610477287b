package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The geoChildTypes of a geography query: the entity types (entityType children, each holding a
 * type name as text) whose child entities are asked for, in document order.
 */
public class GeoChildTypes extends ElementBase {
    private List<String> entityTypes;

    private static final FormatNameTable childNames = new FormatNameTable("entityType");

    public GeoChildTypes()
    {
        initialize();
    }

    public GeoChildTypes(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        entityTypes = new List<String>();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** Reads the entityType children; any other child is skipped with its subtree. */
    @Override
    protected void readContent(XmlReader reader)
    {
        String currentName = reader.getLocalName();
        if (reader.isEmptyElement()) return;
        // after readElementText() or skip() the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            moved = false;
            if (reader.getNodeType() == 1)
            {
                if (childNames.indexOf(reader.getLocalName()) == 0)
                {
                    entityTypes.addItem(reader.readElementText());
                }
                else
                {
                    reader.skip();
                }
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (int i = 0; i < entityTypes.getCount(); i++)
        {
            writer.writeStartElement(prefix, "entityType", null);
            writer.writeString(entityTypes.get_Item(i));
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }

    public final List<String> getEntityTypes()
    {
        return entityTypes;
    }

    public abstract static class Adder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
