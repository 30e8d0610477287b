/*
 * Holds the children of a table:deletions element as one ordered list in which each entry pairs a
 * tag name with the parsed child object. readContent walks the child nodes. For each recognized
 * tag it builds a CellContentDeletionElement or a ChangeDeletionElement and appends it, and it
 * skips any other child. writeContent emits the start tag, then every entry in list order under
 * the table prefix, then the end tag. Both readContent and addItem append to the list that reset
 * creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
  Represents the <code>&lt;table:deletions&gt</code> element.
*/
public class DeletionsElement extends ElementBase
{
    /**
     * Lookup table for child tag names. find returns a name's position, so 0 stands for
     * cell-content-deletion and 1 for change-deletion. The case labels in addItem, readContent and
     * writeContent all depend on this order.
     */
    private static final FormatNameTable elementTypes = new FormatNameTable
    (
        "cell-content-deletion",
        "change-deletion"
    );

    /**
     * Mixes both child kinds in document order, and duplicates are kept. Each ColorChoice stores
     * the tag name, which later selects the cast and is also the name written back.
     */
    private List<ColorChoice> items;

    // Cached delegates.
    private ColorChoice.ColorChoiceFactory itemAdder;

    /**
      The class factory constructor.
    */
    public DeletionsElement()
    {
        // Builds an instance without a reader.
        initialize();
    }

    /**
      The xml parser constructor.
    */
    public DeletionsElement(XmlReader reader)
    {
        super();
        // Passes the reader, which must stand on the table:deletions element, to load.
        load(reader);
    }

    /**
      A helper method for constructing appropriate collection item types.

      @param itemName Item's XML tag name.
    */
    private ColorChoice addItem(String itemName)
    {
        ColorChoice item;
        {
            int elementType;

            // Any name outside the table gives a result that reaches the default branch. That
            // branch throws with the offending name, for example "Wrong element: foo".
            elementType = elementTypes.find(itemName);

            switch (elementType)
            {
                case 0: // "cell-content-deletion".
                {
                    item = new ColorChoice("cell-content-deletion", new CellContentDeletionElement());
                    break;
                }
                case 1: // "change-deletion".
                {
                    item = new ColorChoice("change-deletion", new ChangeDeletionElement());
                    break;
                }
                default:
                {
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", itemName));
                }
            }

            // The new, still empty child is appended to the list before it is returned, so the
            // caller fills an object that already belongs to this element.
            items.addItem(item);
        }

        return item;
    }

    /**
      An XML parser helper to parse element attributes.
    */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        items = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName;
        // The start tag's local name is captured here because the loop below ends only on a node
        // of type 15 that carries this same name.
        elementName = reader.getLocalName();

        // Attributes.
        {
            readAttributes(reader);

            // An empty tag has no children and no end tag, so the list stays as reset left it.
            if (reader.isEmptyElement()) return;
        }

        // Child elements.
        {
            boolean advancedNextNode;
            advancedNextNode = false;

            while (true)
            {
                // After a skip the reader already stands on the next node.
                if (!((advancedNextNode && !reader.isEof()) || reader.read())) break;
                // Cleared on every pass, so only a skip in the current iteration prevents the next
                // read.
                advancedNextNode = false;
                if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), elementName))) break;

                switch (reader.getNodeType())
                {
                    // Only nodes of type 1 are dispatched. Text, comments and every other node
                    // type fall through, and the loop reads on.
                    case 1:
                    {
                        int elementType;

                        elementType = elementTypes.find(reader.getLocalName());

                        switch (elementType)
                        {
                            case 0: // "cell-content-deletion".
                            {
                                CellContentDeletionElement value;
                                // The child parses itself from the same reader and is then
                                // appended, which keeps document order.
                                value = new CellContentDeletionElement(reader);
                                items.addItem(new ColorChoice("cell-content-deletion", value));
                                break;
                            }
                            case 1: // "change-deletion".
                            {
                                ChangeDeletionElement value;
                                value = new ChangeDeletionElement(reader);
                                items.addItem(new ColorChoice("change-deletion", value));
                                break;
                            }
                            default:
                            {
                                // With the flag set, the next pass inspects the node the reader
                                // already stands on instead of reading past it. This way a sibling
                                // that directly follows an unknown child is still examined.
                                advancedNextNode = true;
                                reader.skip();
                                break;
                            }
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
      Writes the current object's XML representation.

      @param prefix A prefix of the XML namespace associated with the current XML element.
      @param writer An XML writer to write to.
      @param elementName Element's local name.
    */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        // The caller's prefix and name apply only to this start tag. Children are written with the
        // table prefix whatever prefix is passed in.
        writer.writeStartElement(prefix, elementName, null);

        // Child elements.
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorChoice item = (ColorChoice)iterator.next();

                // The stored name selects the cast, so it has to match the object's real type. An
                // entry whose name is in neither table slot produces no output.
                switch (elementTypes.find(item.getName()))
                {
                    case 0: // "cell-content-deletion".
                    {
                        CellContentDeletionElement value;
                        value = (CellContentDeletionElement)item.getValue();
                        value.writeContent("table", writer, item.getName());
                        break;
                    }
                    case 1: // "change-deletion".
                    {
                        ChangeDeletionElement value;
                        value = (ChangeDeletionElement)item.getValue();
                        value.writeContent("table", writer, item.getName());
                        break;
                    }
                }
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and this also happens
            // when a child write throws.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
      Resets the element instance.
    */
    @Override
    protected void createChildren()
    {
    }

    /**
      Creates delegates.
    */
    @Override
    protected void initDelegates()
    {
        // Wraps addItem so that a holder of the factory can create and register a child by tag
        // name. getDelegateId returns a fixed identifier string.
        itemAdder = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String itemName)
            {
                return DeletionsElement.this.addItem(itemName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData.AddItemsInternal(System.String)";
            }
        };
    }

    /**
      Represents a pointer to the <b>Append</b> method of the <b>Items</b> collection.
    */
    public abstract static class AppendItemDelegate extends DelegateBase
    {
        /**
         * Subclasses supply only an identifier string.
         */
        public abstract String getDelegateId();
    }

    /**
      Represents a pointer to the <b>Add</b> method of the <b>Items</b> collection.
    */
    public abstract static class AddItemDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
