/*
 * Models a table:detective element as two separate child lists, one of highlighted ranges and one
 * of operations. readContent sends each highlighted-range child to HighlightedRangeElement and
 * each operation child to TableReference, and skips anything else. writeContent emits all
 * highlighted ranges first and then all operations, each under the table prefix. Because the two
 * lists are kept apart, input that alternates the kinds comes back grouped: operation, range,
 * operation is written as range, operation, operation.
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
  Represents the <code>&lt;table:detective&gt</code> element.
*/
public class DetectiveElement extends ElementBase
{
    /**
     * Table order fixes the case labels: find gives 0 for highlighted-range and 1 for operation.
     */
    private static final FormatNameTable highlightedRangeOperationType = new FormatNameTable
    (
        "highlighted-range",
        "operation"
    );

    /**
     * Filled in document order from highlighted-range children. Duplicates are kept.
     */
    private List<HighlightedRangeElement> highlightedRanges;
    /**
     * Filled in document order from operation children, which are parsed as TableReference.
     */
    private List<TableReference> operations;

    // Cached delegates.
    private HighlightedRangeElement.RangeAdder addHighlightedRangeDelegate;
    /**
     * These three fields and the one above are set only in initDelegates. Each holds an object
     * whose only behaviour is to return an identifier string.
     */
    private HighlightedRangeElement.RangeAppender appendHighlightedRangeDelegate;
    private TableReference.TableIndexKey addOperationDelegate;
    private TableReference.TableNameKey appendOperationDelegate;

    /**
      The class factory constructor.
    */
    public DetectiveElement()
    {
        initialize();
    }

    /**
      The xml parser constructor.
    */
    public DetectiveElement(XmlReader reader)
    {
        super();
        // Passes the reader, which must stand on the table:detective element, to load.
        load(reader);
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
        highlightedRanges = new List<>();
        // Both lists start empty. An element with no recognized children writes only its start and
        // end tags.
        operations = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName;
        // The end of this element is recognized by a node of type 15 that has this local name.
        elementName = reader.getLocalName();

        // Attributes.
        {
            readAttributes(reader);

            // A self-closing element leaves both lists empty.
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
                // Clearing the flag here means the next pass calls read again unless this pass
                // skips.
                advancedNextNode = false;
                if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), elementName))) break;

                switch (reader.getNodeType())
                {
                    // Only nodes of type 1 reach the name lookup. All other nodes are ignored.
                    case 1:
                    {
                        int elementType;

                        elementType = highlightedRangeOperationType.find(reader.getLocalName());

                        switch (elementType)
                        {
                            case 0: // "highlighted-range".
                            {
                                HighlightedRangeElement item;
                                // Each child parses itself from the shared reader. Ranges and
                                // operations go to different lists, so their relative order is not
                                // kept.
                                item = new HighlightedRangeElement(reader);
                                highlightedRanges.addItem(item);
                                break;
                            }
                            case 1: // "operation".
                            {
                                TableReference item;
                                item = new TableReference(reader);
                                operations.addItem(item);
                                break;
                            }
                            default:
                            {
                                // An unrecognized child is skipped whole. The flag keeps the
                                // following node from being read past.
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
        // The given prefix and name are used for this start tag alone. Every child tag is written
        // with the table prefix.
        writer.writeStartElement(prefix, elementName, null);

        // Child elements.
        Iterator iterator = highlightedRanges.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((HighlightedRangeElement)iterator.next()).writeContent("table", writer, "highlighted-range");
            }
        }
        finally
        {
            // Disposal is conditional on the iterator implementing IDisposable and also runs if a
            // range write throws.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        // Operations always follow every highlighted range in the output.
        Iterator iterator1 = operations.iterator();
        try
        {
            while (iterator1.hasNext())
            {
                ((TableReference)iterator1.next()).writeContent("table", writer, "operation");
            }
        }
        finally
        {
            // Disposes the second iterator under the same condition as the first.
            if (TypeUtil.isInstanceOf(iterator1, IDisposable.class))
            {
                ((IDisposable)iterator1).dispose();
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
        // Four anonymous delegates, each overriding only getDelegateId with a fixed identifier
        // string.
        addHighlightedRangeDelegate = new HighlightedRangeElement.RangeAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AddHighlightedRangeInternal()";
            }
        };

        appendHighlightedRangeDelegate = new HighlightedRangeElement.RangeAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AppendHighlightedRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HighlightedRangeElementData)";
            }
        };

        addOperationDelegate = new TableReference.TableIndexKey()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AddOperationInternal()";
            }
        };

        appendOperationDelegate = new TableReference.TableNameKey()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AppendOperationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_OperationElementData)";
            }
        };
    }

    /**
      Represents a pointer to the <b>Append</b> method of the <b>HighlightedRanges</b> collection.
    */
    public abstract static class AppendHighlightedRangeDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /**
      Represents a pointer to the <b>Add</b> method of the <b>HighlightedRanges</b> collection.
    */
    public abstract static class AddHighlightedRangeDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
