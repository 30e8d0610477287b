/*
 * Models a map entry that holds an ordered, mixed list of child configuration nodes. Each child is
 * wrapped in a NamedValue whose name is the element name and whose value is the parsed ConfigItem,
 * ConfigItemSet, ConfigItemMapNamed or ConfigItemMapIndexed. Parsing dispatches on a child's local
 * name. Building code goes through addConfigItem, exposed as the itemAdder delegate, which creates
 * an empty child and appends it. writeContent dispatches on the stored name to cast each value
 * back, so a wrapper's name and its value type must stay paired.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConfigItemMapEntry extends ElementBase
{
    public ConfigItemMapEntry()
    {
        initialize();
    }

    public ConfigItemMapEntry(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Indices 0 to 3 are the child element names used by readContent, addConfigItem and
     * writeContent; index 4 is the only attribute.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable
    (
        "config-item",
        "config-item-set",
        "config-item-map-named",
        "config-item-map-indexed",
        "config:name"
    );

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 4:
                    name = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader)))
                {
                    case 4:
                        name = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        items = new List<>();
    }

    /**
     * Children are written in list order, so the order in which they were read or added is kept on
     * output.
     */
    private List<NamedValue> items;
    private String name;

    @Override
    protected void readContent(XmlReader reader)
    {
        String name = reader.getName();

        readAttributes(reader);
        boolean skipRead = false;
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.equals(reader.getName(), name)))
        {
            skipRead = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // Children are matched by local name, so a config:config-item-set child gives
                    // index 1 and is parsed by ConfigItemSet from the current reader position.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            ConfigItem c = new ConfigItem(reader);
                            // The wrapper gets the unprefixed element name, which is the table
                            // entry writeContent looks it up by.
                            items.addItem(new NamedValue("config-item", c));
                            break;
                        case 1:
                            ConfigItemSet cis = new ConfigItemSet(reader);
                            items.addItem(new NamedValue("config-item-set", cis));
                            break;
                        case 2:
                            ConfigItemMapNamed cin = new ConfigItemMapNamed(reader);
                            items.addItem(new NamedValue("config-item-map-named", cin));
                            break;
                        case 3:
                            ConfigItemMapIndexed cii = new ConfigItemMapIndexed(reader);
                            items.addItem(new NamedValue("config-item-map-indexed", cii));
                            break;
                        default:
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    private NamedValue.CreateNamedValueDelegate itemAdder;

    /**
     * Creates an empty child of the requested kind, appends it and returns the wrapper so the
     * caller can fill the child in place. For example "config-item" gives a new ConfigItem. A name
     * that indexOf does not map to 0 to 3 throws before anything is appended.
     */
    private NamedValue addConfigItem(String elementName)
    {
        NamedValue item = null;
        switch (ATTRIBUTE_NAMES.indexOf(elementName))
        {
            case 0:
                item = new NamedValue("config-item", new ConfigItem());
                break;
            case 1:
                item = new NamedValue("config-item-set", new ConfigItemSet());
                break;
            case 2:
                item = new NamedValue("config-item-map-named", new ConfigItemMapNamed());
                break;
            case 3:
                item = new NamedValue("config-item-map-indexed", new ConfigItemMapIndexed());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concatValues("Wrong element: ", elementName));
        }
        items.addItem(item);
        return item;
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Here config:name is optional and is written only when it was set.
        if (this.name != null)
            writer.writeAttribute("config:name", this.name);
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = (NamedValue) iterator.next();
                // Items whose name does not map to 0 to 3 match no case and are not written;
                // readContent and addConfigItem only create names that do map.
                switch (ATTRIBUTE_NAMES.indexOf(item.getName()))
                {
                    case 0:
                        ((ConfigItem) item.getValue()).writeContent("config", writer, item.getName());
                        break;
                    case 1:
                        ((ConfigItemSet) item.getValue()).writeContent("config", writer, item.getName());
                        break;
                    case 2:
                        ((ConfigItemMapNamed) item.getValue()).writeContent("config", writer, item.getName());
                        break;
                    case 3:
                        ((ConfigItemMapIndexed) item.getValue()).writeContent("config", writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * These delegate types carry only an id; ConfigItemMapIndexed declares its entryAdder and
     * entryAppender fields with them.
     */
    public abstract static class ItemAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class EntryAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    @Override
    protected void initDelegates()
    {
        // Binds the delegate to this instance's addConfigItem, so invoking it appends to this
        // entry's items.
        itemAdder = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String elementName)
            {
                return addConfigItem(elementName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData.AddConfigItemsInternal(System.String)";
            }
        };
    }

}
