/*
 * Keeps an ordered list of named child elements, such as "rFont", "b", "color" or "sz", and writes
 * them back in the order in which they were read or added. Each entry is a NamedValue that pairs
 * the element name with a typed element object. The propertyNames table maps a name to an index,
 * and that same index picks the type in createRunProperty, readContent and writeContent, so all
 * three switches must stay in step with the table. The element has no attributes of its own:
 * readAttributes reads nothing. initDelegates exposes createRunProperty through a
 * NamedValue.CreateNamedValueDelegate, so other code can add a property by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class RunProperties extends com.aspose.slides.internal.odf.ElementBase
{
    public static abstract class RunPropertiesCallback extends DelegateBase
    {
        public abstract String getDelegateId();
    }


    public static abstract class RunPropertiesBase extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public RunProperties()
    {
        initialize();
    }

    public RunProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Ordered name/value pairs; a name may appear more than once, and each entry becomes its own
     * child element on write.
     */
    private List<NamedValue> runs;

    /**
     * Builds an empty typed element for a known name, appends it to runs and returns the pair so
     * the caller can fill it; for example "sz" yields a FontSize stored under "sz". Because the
     * list is appended to, calling this twice with one name gives two entries.
     */
    private NamedValue createRunProperty(String name)
    {
        NamedValue property;
        switch (propertyNames.indexOf(name))
        {
            case 0:
            {
                property = new NamedValue("rFont", new FontName());
                break;
            }
            case 1:
            {
                property = new NamedValue("charset", new FontCharset());
                break;
            }
            case 2:
            {
                // "family" is held as a FontCharset, the same type as "charset", and the matching
                // case in writeContent casts it to FontCharset, so the two switches agree.
                property = new NamedValue("family", new FontCharset());
                break;
            }
            case 3:
            {
                property = new NamedValue("b", new BooleanValueElement2());
                break;
            }
            case 4:
            {
                property = new NamedValue("i", new BooleanValueElement2());
                break;
            }
            case 5:
            {
                property = new NamedValue("strike", new BooleanValueElement2());
                break;
            }
            case 6:
            {
                property = new NamedValue("outline", new BooleanValueElement2());
                break;
            }
            case 7:
            {
                property = new NamedValue("shadow", new BooleanValueElement2());
                break;
            }
            case 8:
            {
                property = new NamedValue("condense", new BooleanValueElement2());
                break;
            }
            case 9:
            {
                property = new NamedValue("extend", new BooleanValueElement2());
                break;
            }
            case 10:
            {
                property = new NamedValue("color", new ColorElement2());
                break;
            }
            case 11:
            {
                property = new NamedValue("sz", new FontSize());
                break;
            }
            case 12:
            {
                property = new NamedValue("u", new FontUnderline());
                break;
            }
            case 13:
            {
                property = new NamedValue("vertAlign", new FontVertAlign());
                break;
            }
            case 14:
            {
                property = new NamedValue("scheme", new FontScheme());
                break;
            }
            default:
            {
                // An unknown name throws before addItem runs, so the list is left unchanged.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
            }
        }

        runs.addItem(property);

        return property;
    }

    /**
     * Reads nothing and does not move the reader, so any attributes on this element are neither
     * stored nor written back.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        // A new list, so properties from an earlier read are dropped.
        runs = new List<NamedValue>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elName = reader.localName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed then
        boolean needRead = true;
        // Ends at end of input or at a node of type 15 whose local name equals this element's own;
        // nodes of any type other than 1 are passed over.
        while ((!needRead && !reader.hasSkippedContent() || reader.readNext()) &&
                (reader.nodeType() != 15 ||
                        !StringExtensions.equals(reader.localName(), elName)))
        {
            needRead = true;
            if (reader.nodeType() != 1)
            {
                continue;
            }

            switch (propertyNames.indexOf(reader.localName()))
            {
                // Each known child is read by its typed class and appended under its name, which
                // keeps document order; a repeated child is appended again rather than replacing
                // the first.
                case 0:
                {
                    FontName v = new FontName(reader);
                    runs.addItem(new NamedValue("rFont", v));
                    break;
                }
                case 1:
                {
                    FontCharset v = new FontCharset(reader);
                    runs.addItem(new NamedValue("charset", v));
                    break;
                }
                case 2:
                {
                    FontCharset v = new FontCharset(reader);
                    runs.addItem(new NamedValue("family", v));
                    break;
                }
                case 3:
                {
                    BooleanValueElement2 v = new BooleanValueElement2(reader);
                    runs.addItem(new NamedValue("b", v));
                    break;
                }
                case 4:
                {
                    BooleanValueElement2 v = new BooleanValueElement2(reader);
                    runs.addItem(new NamedValue("i", v));
                    break;
                }
                case 5:
                {
                    BooleanValueElement2 v = new BooleanValueElement2(reader);
                    runs.addItem(new NamedValue("strike", v));
                    break;
                }
                case 6:
                {
                    BooleanValueElement2 v = new BooleanValueElement2(reader);
                    runs.addItem(new NamedValue("outline", v));
                    break;
                }
                case 7:
                {
                    BooleanValueElement2 v = new BooleanValueElement2(reader);
                    runs.addItem(new NamedValue("shadow", v));
                    break;
                }
                case 8:
                {
                    BooleanValueElement2 v = new BooleanValueElement2(reader);
                    runs.addItem(new NamedValue("condense", v));
                    break;
                }
                case 9:
                {
                    BooleanValueElement2 v = new BooleanValueElement2(reader);
                    runs.addItem(new NamedValue("extend", v));
                    break;
                }
                case 10:
                {
                    ColorElement2 v = new ColorElement2(reader);
                    runs.addItem(new NamedValue("color", v));
                    break;
                }
                case 11:
                {
                    FontSize v = new FontSize(reader);
                    runs.addItem(new NamedValue("sz", v));
                    break;
                }
                case 12:
                {
                    FontUnderline v = new FontUnderline(reader);
                    runs.addItem(new NamedValue("u", v));
                    break;
                }
                case 13:
                {
                    FontVertAlign v = new FontVertAlign(reader);
                    runs.addItem(new NamedValue("vertAlign", v));
                    break;
                }
                case 14:
                {
                    FontScheme v = new FontScheme(reader);
                    runs.addItem(new NamedValue("scheme", v));
                    break;
                }
                default:
                {
                    // Unknown children are skipped and do not appear when the element is written
                    // again.
                    reader.skip();
                    needRead = false;
                    break;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // Walks the list in stored order, so the output repeats the input order, with any
        // properties added through createRunProperty after them.
        Iterator iterator = runs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue p = (NamedValue) iterator.next();

                // Every entry this class adds carries a name from the table, so one of the cases
                // matches, and the cast below fits the type that the same index created.
                switch (propertyNames.indexOf(p.getName()))
                {
                    case 0:
                    {
                        FontName v = (FontName) p.getValue();
                        // Each child is written under its stored name with prefix "ssml"; for
                        // example an "rFont" entry writes an rFont element from its FontName.
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 1:
                    {
                        FontCharset v = (FontCharset) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 2:
                    {
                        FontCharset v = (FontCharset) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 3:
                    {
                        BooleanValueElement2 v = (BooleanValueElement2) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 4:
                    {
                        BooleanValueElement2 v = (BooleanValueElement2) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 5:
                    {
                        BooleanValueElement2 v = (BooleanValueElement2) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 6:
                    {
                        BooleanValueElement2 v = (BooleanValueElement2) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 7:
                    {
                        BooleanValueElement2 v = (BooleanValueElement2) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 8:
                    {
                        BooleanValueElement2 v = (BooleanValueElement2) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 9:
                    {
                        BooleanValueElement2 v = (BooleanValueElement2) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 10:
                    {
                        ColorElement2 v = (ColorElement2) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 11:
                    {
                        FontSize v = (FontSize) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 12:
                    {
                        FontUnderline v = (FontUnderline) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 13:
                    {
                        FontVertAlign v = (FontVertAlign) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                    case 14:
                    {
                        FontScheme v = (FontScheme) p.getValue();
                        v.writeContent("ssml", writer, p.getName());
                        break;
                    }
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable; the finally block does
            // this even if writing a child throws.
            if (TypeChecks.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        // The end element is written even when the list is empty, giving an element with no
        // children.
        writer.writeEndElement();
    }
    @Override
    protected void createChildren()
    {

    }

    /**
     * Table order fixes the indices used by every switch in this class: "rFont" is 0, "b" is 3,
     * "color" is 10 and "scheme" is 14. Inserting a name shifts the later indices, and every
     * switch would then have to change with it.
     */
    private static final FormatNameTable propertyNames = new FormatNameTable("rFont", "charset", "family", "b", "i", "strike", "outline", "shadow",
                                                                             "condense", "extend", "color", "sz", "u", "vertAlign",
                                                                             "scheme");

    private NamedValue.CreateNamedValueDelegate factory;

    @Override
    protected void initDelegates()
    {
        // The delegate holds a reference back to this instance, so properties added through it go
        // into this object's list.
        factory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RPrEltElementData.AddRunPropertyInternal(System.String)";
            }

            @Override
            public NamedValue invoke(String txt)
            {
                // Forwards to createRunProperty, so an unknown name passed to invoke throws the
                // same exception and adds nothing.
                return RunProperties.this.createRunProperty(txt);
            }
        };
    }

}
