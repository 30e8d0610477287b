/*
 * Reads and writes a font element as an ordered list of properties. Each entry is a NamedValue
 * that pairs a child tag name, such as name, b, color or sz, with its parsed object. readContent
 * appends a typed object for each recognized child in document order and skips the rest.
 * addProperty, reached through the delegate built in initDelegates, appends an empty entry by
 * name. writeContent walks the list once and uses each entry's name to choose the cast and the
 * tag, so the output keeps the list's order and any repeats. The element reads no attributes of
 * its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Font extends ElementBase
{
    public abstract static class FontChildKind extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    public abstract static class AppendPropertyDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    public abstract static class AddPropertyDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    /**
     * Index position links the three switches, so the same index means the same type in
     * addProperty, readContent and writeContent. Indices 3 to 9 all map to BooleanValueElement2,
     * and index 2 ("family") maps to FontCharset, the same type as "charset".
     */
    private static final com.aspose.slides.internal.util.FormatNameTable childNames = new com.aspose.slides.internal.util.FormatNameTable("name",
            "charset", "family", "b", "i", "strike", "outline", "shadow", "condense", "extend", "color", "sz", "u",
            "vertAlign", "scheme");
    
    /**
     * A list rather than one field per property, so the order and any duplicates from the input
     * are kept through to the output.
     */
    private List<NamedValue> properties;
    
    public Font()
    {
        initialize();
    }
    
    public Font(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }
    
    private NamedValue.CreateNamedValueDelegate addPropertyDelegate;
    
    /**
     * Builds an empty typed object for the tag, appends it to properties and returns that same
     * entry; for example "sz" gives index 11 and a new FontSize. Repeated names are accepted, with
     * no one-only check. Names outside the table throw "Wrong element".
     */
    private NamedValue addProperty(String elementName)
    {
        NamedValue result;
        switch (childNames.indexOf(elementName))
        {
            case 0:
                result = new NamedValue("name", new FontName());
                break;
            case 1:
                result = new NamedValue("charset", new FontCharset());
                break;
            case 2:
                result = new NamedValue("family", new FontCharset());
                break;
            case 3:
                result = new NamedValue("b", new BooleanValueElement2());
                break;
            case 4:
                result = new NamedValue("i", new BooleanValueElement2());
                break;
            case 5:
                result = new NamedValue("strike", new BooleanValueElement2());
                break;
            case 6:
                result = new NamedValue("outline", new BooleanValueElement2());
                break;
            case 7:
                result = new NamedValue("shadow", new BooleanValueElement2());
                break;
            case 8:
                result = new NamedValue("condense", new BooleanValueElement2());
                break;
            case 9:
                result = new NamedValue("extend", new BooleanValueElement2());
                break;
            case 10:
                result = new NamedValue("color", new ColorElement2());
                break;
            case 11:
                result = new NamedValue("sz", new FontSize());
                break;
            case 12:
                result = new NamedValue("u", new FontUnderline());
                break;
            case 13:
                result = new NamedValue("vertAlign", new FontVertAlign());
                break;
            case 14:
                result = new NamedValue("scheme", new FontScheme());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
        }
        this.properties.addItem(result);
        return result;
    }
    
    /**
     * Reads no attributes; the reader stays on the element, so the isEmptyElement check that
     * follows still applies to it.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    
    @Override
    protected void reset()
    {
        // Starts with an empty property list. readContent, writeContent and addProperty all use it
        // without a null check.
        this.properties = new List<NamedValue>();
    }
    
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        // An empty font element leaves the property list empty.
        if (reader.isEmptyElement())
            return;
        
        boolean skipReading = false;
        
        for(;;)
        {
            // After skip() the reader already stands on the next node, so it is not read again
            for(;skipReading && !reader.isEOF() || reader.read();)
            {
                // The read stops at the EndElement (type 15) that has this element's own name.
                if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(),name))
                    return;
                
                // Non-element nodes are passed over, and the next pass calls read() again.
                if (reader.getNodeType() != 1)
                {
                    skipReading = false;
                    continue;
                }
                
                NamedValue item;
                List<NamedValue> list;
                // Each case stores the tag string matching its table entry, and writeContent later
                // needs that name to pick the same cast. The new object gets the reader and parses
                // its own child content.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        item = new NamedValue("name",new FontName(reader));
                        list = this.properties;
                        break;
                    case 1:
                        item = new NamedValue("charset",new FontCharset(reader));
                        list = this.properties;
                        break;
                    case 2:
                        item = new NamedValue("family",new FontCharset(reader));
                        list = this.properties;
                        break;
                    case 3:
                        item = new NamedValue("b",new BooleanValueElement2(reader));
                        list = this.properties;
                        break;
                    case 4:
                        item = new NamedValue("i",new BooleanValueElement2(reader));
                        list = this.properties;
                        break;
                    case 5:
                        item = new NamedValue("strike",new BooleanValueElement2(reader));
                        list = this.properties;
                        break;
                    case 6:
                        item = new NamedValue("outline",new BooleanValueElement2(reader));
                        list = this.properties;
                        break;
                    case 7:
                        item = new NamedValue("shadow",new BooleanValueElement2(reader));
                        list = this.properties;
                        break;
                    case 8:
                        item = new NamedValue("condense",new BooleanValueElement2(reader));
                        list = this.properties;
                        break;
                    case 9:
                        item = new NamedValue("extend",new BooleanValueElement2(reader));
                        list = this.properties;
                        break;
                    case 10:
                        item = new NamedValue("color",new ColorElement2(reader));
                        list = this.properties;
                        break;
                    case 11:
                        item = new NamedValue("sz",new FontSize(reader));
                        list = this.properties;
                        break;
                    case 12:
                        item = new NamedValue("u",new FontUnderline(reader));
                        list = this.properties;
                        break;
                    case 13:
                        item = new NamedValue("vertAlign",new FontVertAlign(reader));
                        list = this.properties;
                        break;
                    case 14:
                        item = new NamedValue("scheme",new FontScheme(reader));
                        list = this.properties;
                        break;
                    default:
                        // Unrecognized children are skipped whole. skipReading stops the next pass
                        // from calling read(), because skip already moved the reader forward.
                        reader.skip();
                        skipReading = true;
                        continue;
                }
                // list is always properties here, and appending keeps document order.
                list.addItem(item);
                skipReading = false;
            }
            return;
        }
    }
    
    @Override
    public void writeContent(String nm, XmlWriter writer, String name)
    {
        writer.writeStartElement(nm,name,null);
        Iterator<NamedValue> enumeratorproperties = this.properties.iterator();
        try
        {
            while (enumeratorproperties.hasNext())
            {
                NamedValue fontChild = enumeratorproperties.next();
                // The stored name's index chooses the cast. A name outside 0-14 writes nothing,
                // and a value whose type does not match its name would raise a ClassCastException.
                switch (childNames.indexOf(fontChild.getName()))
                {
                    case 0:
                        ((FontName)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 1:
                        ((FontCharset)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 2:
                        ((FontCharset)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 3:
                        ((BooleanValueElement2)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 4:
                        ((BooleanValueElement2)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 5:
                        ((BooleanValueElement2)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 6:
                        ((BooleanValueElement2)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 7:
                        ((BooleanValueElement2)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 8:
                        ((BooleanValueElement2)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 9:
                        ((BooleanValueElement2)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 10:
                        ((ColorElement2)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 11:
                        ((FontSize)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 12:
                        ((FontUnderline)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 13:
                        ((FontVertAlign)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                    case 14:
                        ((FontScheme)fontChild.getValue()).writeContent("ssml", writer,fontChild.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposes the iterator when it implements IDisposable, even when a write throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(enumeratorproperties, IDisposable.class))
                ((IDisposable)enumeratorproperties).dispose();
        }
    
        writer.writeEndElement();	}
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Exposes addProperty through a delegate object so properties can be appended by tag name.
        // getDelegateId returns a fixed identifier string.
        this.addPropertyDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String elementName)
            {
                return Font.this.addProperty(elementName);
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontElementData.AddFontPropertiesInternal(System.String)";
            }
        };
    }
}
