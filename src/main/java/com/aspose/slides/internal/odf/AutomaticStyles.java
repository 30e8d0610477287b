/*
 * Holds the style children of a container element as an ordered list of name/value pairs, where
 * each name is one of ten fixed local names and each value is the matching style object. Reading
 * walks the container's children, builds one object per known name through that type's reader
 * constructor, and skips anything else. Writing replays the list in the same order and picks a
 * namespace prefix from each stored name. The list can also grow by name through the factory
 * delegate, which calls createStyle, and can be read back with toArray; every add uses the list
 * that reset creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AutomaticStyles extends ElementBase2
{
    /**
     * Delegate base whose subclasses supply only an identifier string.
     */
    public static abstract class Delegate extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
    }

    /**
     * Delegate base whose subclasses supply an identifier and a create method returning a new
     * AutomaticStyles.
     */
    public static abstract class DelegateFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
        public abstract AutomaticStyles create();
    }

    /**
     * The ten accepted child names; their index order (0 for style through 9 for page-layout) is
     * the case numbering shared by createStyle, readContent and writeContent, so inserting or
     * reordering a name shifts all three switches.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("style",
            "list-style", "number-style", "currency-style", "percentage-style", "date-style", "time-style",
            "boolean-style", "text-style", "page-layout");

    /**
     * Entries in the order they were read or created; writeContent emits them in exactly this
     * order.
     */
    private List<NamedValue> styles;
    /**
     * Name-to-entry creator, built in initDelegates and returned by getFactory; null until
     * initDelegates has run.
     */
    private NamedValue.CreateNamedValueDelegate factory;

    public AutomaticStyles()
    {
        initialize();
    }

    public AutomaticStyles(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty style object for a known name, appends it and returns the pair, so the
     * caller fills in the returned value afterwards; for example "date-style" matches index 5 and
     * stores a new DateStyle, while a name outside the table reaches the default branch and throws
     * "Wrong element: " plus that name before anything is appended.
     */
    private NamedValue createStyle(String name)
    {
        NamedValue namedValue;
        switch (elementNames.indexOf(name))
        {
            case 0:
                namedValue = new NamedValue("style", new StyleElement());
                break;
            case 1:
                namedValue = new NamedValue("list-style", new OdfListStyle());
                break;
            case 2:
                namedValue = new NamedValue("number-style", new NumberStyleElementData());
                break;
            case 3:
                namedValue = new NamedValue("currency-style", new CurrencyStyle());
                break;
            case 4:
                namedValue = new NamedValue("percentage-style", new PercentageStyle());
                break;
            case 5:
                namedValue = new NamedValue("date-style", new DateStyle());
                break;
            case 6:
                namedValue = new NamedValue("time-style", new TimeStyleElement());
                break;
            case 7:
                namedValue = new NamedValue("boolean-style", new BooleanStyle());
                break;
            case 8:
                namedValue = new NamedValue("text-style", new TextStyle());
                break;
            case 9:
                namedValue = new NamedValue("page-layout", new PageLayout());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }

        styles.addItem(namedValue);
        return namedValue;
    }

    private void readHeader(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        // Replaces the list with an empty one, dropping any entries held so far.
        styles = new List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The container's own local name is kept so that its matching end element can be
        // recognised, which ends the loop.
        String rootName = reader.getLocalName();
        readHeader(reader);
        // A self-closing container has no children, so nothing more is read.
        if (reader.isEmptyElement())
            return;

        // Every continue nextNode restarts with stop cleared, so the next test advances with
        // read(); the method returns once read() fails or the container's end element is reached.
        nextNode:
        while (true)
        {
            boolean stop = false;
            // after a skip the reader already stands on the next node; node type 15 is an end element
            while ((stop && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringHelper.areEqual(reader.getLocalName(), rootName)))
            {
                // node type 1 is an element
                if (reader.getNodeType() != 1)
                    continue nextNode;

                // Each known child is built by its type's reader constructor and stored under its
                // table name; that stored name, not the object's class, later selects how
                // writeContent writes it.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        StyleElement style = new StyleElement(reader);
                        styles.addItem(new NamedValue("style", style));
                        continue nextNode;
                    }
                    case 1:
                    {
                        OdfListStyle style = new OdfListStyle(
                                reader);
                        styles.addItem(new NamedValue("list-style", style));
                        continue nextNode;
                    }
                    case 2:
                    {
                        NumberStyleElementData style = new NumberStyleElementData(
                                reader);
                        styles.addItem(new NamedValue("number-style", style));
                        continue nextNode;
                    }
                    case 3:
                    {
                        CurrencyStyle style = new CurrencyStyle(
                                reader);
                        styles.addItem(new NamedValue("currency-style", style));
                        continue nextNode;
                    }
                    case 4:
                    {
                        PercentageStyle style = new PercentageStyle(
                                reader);
                        styles.addItem(new NamedValue("percentage-style", style));
                        continue nextNode;
                    }
                    case 5:
                    {
                        DateStyle style = new DateStyle(reader);
                        styles.addItem(new NamedValue("date-style", style));
                        continue nextNode;
                    }
                    case 6:
                    {
                        TimeStyleElement style = new TimeStyleElement(
                                reader);
                        styles.addItem(new NamedValue("time-style", style));
                        continue nextNode;
                    }
                    case 7:
                    {
                        BooleanStyle style = new BooleanStyle(
                                reader);
                        styles.addItem(new NamedValue("boolean-style", style));
                        continue nextNode;
                    }
                    case 8:
                    {
                        TextStyle style = new TextStyle(reader);
                        styles.addItem(new NamedValue("text-style", style));
                        continue nextNode;
                    }
                    case 9:
                    {
                        PageLayout style = new PageLayout(reader);
                        styles.addItem(new NamedValue("page-layout", style));
                        continue nextNode;
                    }
                    // Unknown children are dropped: skip passes over the whole subtree, and stop
                    // keeps the next test from reading past the node where skip left the reader.
                    default:
                        reader.skip();
                        stop = true;
                        continue;
                }
            }

            return;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        // The container is opened with the caller's prefix and name and closed after the entries,
        // so an empty list still writes an empty element.
        writer.startElement(prefix, name, null);
        Iterator iterator = styles.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue style = (NamedValue) iterator.next();
                // The prefix comes from the stored name: style and page-layout use "style",
                // list-style uses "text", and the number, currency, percentage, date, time,
                // boolean and text styles use "number"; the stored name itself is passed as the
                // element name. A name outside the table would match no case and write nothing,
                // but createStyle and readContent only ever store table names.
                switch (elementNames.indexOf(style.getName()))
                {
                    case 0:
                        ((StyleElement) style.getValue()).writeContent("style", writer, style.getName());
                        break;
                    case 1:
                        ((OdfListStyle) style.getValue()).writeContent("text", writer, style.getName());
                        break;
                    case 2:
                        ((NumberStyleElementData) style.getValue()).writeContent("number", writer, style.getName());
                        break;
                    case 3:
                        ((CurrencyStyle) style.getValue()).writeContent("number", writer, style.getName());
                        break;
                    case 4:
                        ((PercentageStyle) style.getValue()).writeContent("number", writer, style.getName());
                        break;
                    case 5:
                        ((DateStyle) style.getValue()).writeContent("number", writer, style.getName());
                        break;
                    case 6:
                        ((TimeStyleElement) style.getValue()).writeContent("number", writer, style.getName());
                        break;
                    case 7:
                        ((BooleanStyle) style.getValue()).writeContent("number", writer, style.getName());
                        break;
                    case 8:
                        ((TextStyle) style.getValue()).writeContent("number", writer, style.getName());
                        break;
                    case 9:
                        ((PageLayout) style.getValue()).writeContent("style", writer, style.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposal happens in finally, so it runs even when a child write throws, and only
            // when the iterator implements IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.endElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Every invoke is forwarded to createStyle, so each name received adds an entry to this
        // instance's list or throws for an unknown name.
        factory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData.AddItemsInternal(System.String)";
            }

            @Override
            public NamedValue invoke(String name)
            {
                return createStyle(name);
            }
        };
    }

    public final NamedValue.CreateNamedValueDelegate getFactory()
    {
        return factory;
    }

    /**
     * Returns the entries as an array in the same order that writeContent writes them.
     */
    public final NamedValue[] toArray()
    {
        return styles.toArray(new NamedValue[0]);
    }
}
