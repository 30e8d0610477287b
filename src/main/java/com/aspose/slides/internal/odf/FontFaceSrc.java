/*
 * Holds the ordered children of a font-face source element, each either a font-face-uri or a
 * font-face-name, and reads them from XML and writes them back. readContent walks the element's
 * content, wraps each recognised child in a NamedValue tagged with its element name, and appends
 * it to the items list that reset creates; any other child is skipped. writeContent emits the
 * start element, then each item in list order by switching on its tag and casting its value, then
 * the end element. The itemAdder delegate set up in initDelegates sends name-based creation to
 * addItem, which builds an empty child and appends it to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class FontFaceSrc extends ElementBase {
    /**
     * One mixed list keeps document order across both child kinds, and each entry's NamedValue
     * name decides which cast writeContent uses.
     */
    private List<NamedValue> items;

    /**
     * Index 0 is font-face-uri and index 1 is font-face-name, and readContent, addItem and
     * writeContent all switch on these positions, so reordering the table changes which class each
     * name maps to.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("font-face-uri", "font-face-name");

    public FontFaceSrc()
    {
        initialize();
    }

    public FontFaceSrc(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Builds a default child for the given name, appends it to items and returns it. Any name
     * outside the table throws, so no untyped entry reaches the list. items must already exist,
     * which reset ensures.
     */
    private NamedValue addItem(String currentName)
    {

        NamedValue result = null;

        switch (attributeNames.indexOf(currentName))
        {
            case 0:
                result = new NamedValue("font-face-uri", new FontFaceUri());
                break;

            case 1:
                result = new NamedValue("font-face-name", new FontFaceName());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", currentName));
        }

        items.addItem(result);

        return result;

    }

    private void parseAttributes(XmlReader reader) { }


    @Override
    protected void initDelegates()
    {
        itemAdder = new NamedValue.CreateNamedValueDelegate() {

            @Override
            public NamedValue invoke(String name)
            {
                return FontFaceSrc.this.addItem(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceSrcElementData.AddItemsInternal(System.String)";
            }
        };
    }

    public abstract static class ItemAppender extends DelegateBase { }

    public abstract static class ItemAdder extends DelegateBase { }

    @Override
    protected void reset()
    {
        items = new List<NamedValue>();
    }

    private NamedValue.CreateNamedValueDelegate itemAdder;

    @Override
    protected void readContent(XmlReader reader)
    {
        String currentName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no content to walk, and reading on would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;

        while ((skipped && !reader.isEof()) || reader.read())
        {
            // A type-15 node whose local name equals this element's own name ends the walk.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1:

                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // The child's constructor reads the font-face-uri element from the
                            // reader's current position.
                            FontFaceUri item0 = new FontFaceUri(reader);
                            items.addItem(new NamedValue("font-face-uri", item0));
                            break;

                        case 1:
                            FontFaceName item1 = new FontFaceName(reader);
                            items.addItem(new NamedValue("font-face-name", item1));
                            break;

                        // Any other child element is passed over with its whole subtree. The flag
                        // stops the loop condition from calling read() past the node that skip()
                        // has already reached.
                        default:reader.skip();
                            skipped = true;
                            break;
                    }
                    break;

                default:break;
            }
        }
    }


    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = (NamedValue) iterator.next();
                // Items are only ever created in this class under the two table names, so the tag
                // always selects one of the two casts below.
                switch (attributeNames.indexOf(item.getName()))
                {
                    case 0:
                        ((FontFaceUri)item.getValue()).writeContent("svg", writer, item.getName());
                        break;

                    case 1:
                        ((FontFaceName)item.getValue()).writeContent("svg", writer, item.getName());
                        break;

                    default:
                        break;
                }
            }
        }
        finally
        {
            // This block runs even when writing a child throws, so an iterator that is IDisposable
            // is always disposed.
            if (TypeChecks.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() 
    {

    }
}
