/*
 * Models a filter-and element as an ordered list of child expressions, each a ColorChoice that
 * pairs an element name with a FilterOr or FilterCondition object. When parsing, readContent walks
 * the element's children, hands the reader to a new FilterOr or FilterCondition for each known
 * name, and skips anything else. writeContent emits the start tag, then each child in list order,
 * then the end tag. addExpressionNode, reached through the childFactory built in initDelegates,
 * appends an empty child of the named kind instead. Both paths append to the list that reset
 * creates, so reset must have run before either.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class FilterAnd extends ElementBase
{
    /**
     * Children in document order; readContent and addExpressionNode append here, and writeContent
     * walks it in the same order.
     */
    private List<ColorChoice> expressions;

    /**
     * Index 0 is filter-or and index 1 is filter-condition; the switches in addExpressionNode,
     * readContent and writeContent all depend on this order, so reordering the names changes which
     * class each name builds.
     */
    private final static FormatNameTable childNames = new FormatNameTable("filter-or", "filter-condition" );

    private ColorChoice addExpressionNode(String name)
    {
        ColorChoice colorChoice;

        // For example, "filter-condition" gives index 1 and builds an empty FilterCondition; a
        // name missing from the table, such as "filter-and", matches no case and throws.
        int index = childNames.indexOf(name);
        switch (index)
        {
            case 0:
                colorChoice = new ColorChoice("filter-or", new FilterOr());
                break;
            case 1:
                colorChoice = new ColorChoice("filter-condition", new FilterCondition());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        this.expressions.addItem(colorChoice);

        return colorChoice;
    }

    /**
     * Set by initDelegates to a factory whose invoke forwards the name to addExpressionNode.
     */
    private ColorChoice.ColorChoiceFactory childFactory;
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        this.expressions = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String localName;
        boolean skipped = false;

        localName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so the loop must not run here.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Reads up to the matching end element (node type 15); after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), localName)))
        {
            skipped = false;
            if (reader.getNodeType() != 1) // not an element
            {
                continue;
            }

            String name = reader.getLocalName();
            int index = childNames.indexOf(name);
            switch (index)
            {
                case 0:
                    // The reader goes to the child's constructor, and skipped stays false, so the
                    // next pass calls read() to move on from where the child left the reader.
                    this.expressions.addItem(new ColorChoice("filter-or", new FilterOr(reader)));
                    continue;
                case 1:
                    this.expressions.addItem(new ColorChoice("filter-condition", new FilterCondition(reader)));
                    continue;
            }

            // Unknown child elements are dropped with their whole subtree and do not appear when
            // the element is written again.
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = this.expressions.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorChoice colorChoice = (ColorChoice) iterator.next();
                // The stored name picks the cast. Children are always written with the table
                // prefix, whatever prefix this element was given. A name outside childNames
                // matches no case and writes nothing.
                int index = childNames.indexOf(colorChoice.getName());
                switch (index)
                {
                    case 0:
                        ((FilterOr)colorChoice.getValue()).writeContent("table", writer, colorChoice.getName());
                        break;
                    case 1:
                        ((FilterCondition)colorChoice.getValue()).writeContent("table", writer, colorChoice.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and this still runs if
            // writing a child throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
    childFactory = new ColorChoice.ColorChoiceFactory()
    {
      @Override
      public ColorChoice invoke(String name)
      {
        return addExpressionNode(name);
      }

      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterAndElementData.AddExpressionNodesInternal(System.String)";
      }
    };
    }

    public FilterAnd()
    {
        this.initialize();
    }

    public FilterAnd(XmlReader reader)
    {
        this.load(reader);
    }

    @Override
    protected void createChildren()
    {
    }

}
