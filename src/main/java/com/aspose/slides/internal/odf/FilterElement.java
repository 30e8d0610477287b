/*
 * Represents a filter element with four attributes: a target range address, a condition source,
 * that source's range address and a display-duplicates flag. It also holds at most one root
 * expression, which is a filter-condition, filter-and or filter-or. FilterAnd and FilterOr can
 * contain each other and FilterCondition leaves, so this root heads a tree of conditions.
 * readAttributes fills the attributes and readContent builds the root from a child element.
 * writeContent writes only the attributes that are set or differ from their defaults, then the
 * root. addExpressionNode, reached through the factory from initDelegates, creates an empty root
 * instead of reading one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class FilterElement extends ElementBase
{
    private String targetRangeAddress;

    /**
     * An int code from ConditionSourceConverter. reset sets it to SELF_TARGET, which is the one
     * value writeContent leaves out.
     */
    private int conditionSource;

    private String conditionSourceRangeAddress;

    /**
     * reset sets this to true, and only the false value is ever written out.
     */
    private boolean displayDuplicates;

    /**
     * Root of the filter expression. Its name tells which of FilterCondition, FilterAnd or
     * FilterOr the value holds, and writeContent casts by that name.
     */
    private ColorChoice expressionNode;

    private ColorChoice.ColorChoiceFactory factory;

    /**
     * One table serves two purposes. Indices 0 to 2 are child elements, looked up by local name;
     * indices 3 to 6 are attributes, looked up by prefixed name. The case numbers in every method
     * depend on this order.
     */
    private final static FormatNameTable elementNames = new FormatNameTable("filter-condition", "filter-and", "filter-or", "table:target-range-address", "table:condition-source", "table:condition-source-range-address", "table:display-duplicates" );

    /**
     * Code for the "self" condition source. It is the default that reset assigns and the value
     * that writeContent omits.
     */
    public static final int SELF_TARGET = ConditionSourceConverter.fromXml("self");

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;
            // Child element names at indices 0 to 2 also fall to default here. They then get the
            // second lookup and are ignored.
            int index = elementNames.indexOf(reader.getName());
            switch (index)
            {
                case 3:
                    this.targetRangeAddress = reader.getValue();
                    break;
                case 4:
                    this.conditionSource = ConditionSourceConverter.fromXml(reader.getValue());
                    break;
                case 5:
                    this.conditionSourceRangeAddress = reader.getValue();
                    break;
                case 6:
                    this.displayDuplicates = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }
            // A second lookup uses the name from getQualifiedName. Attributes that match neither
            // lookup are ignored.
            int index2 = elementNames.indexOf(getQualifiedName(reader));
            switch (index2)
            {
                case 3:
                    this.targetRangeAddress = reader.getValue();
                    break;
                case 4:
                    this.conditionSource = ConditionSourceConverter.fromXml(reader.getValue());
                    break;
                case 5:
                    this.conditionSourceRangeAddress = reader.getValue();
                    break;
                case 6:
                    this.displayDuplicates = XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // These defaults let writeContent omit both attributes when they are unchanged. An element
        // read without them is written back without them.
        this.conditionSource = SELF_TARGET;
        this.displayDuplicates = true;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String localName;
        boolean skipped = false;

        localName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content and no end tag, so expressionNode stays as it was.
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
            // Children are matched by local name only, so any prefix on filter-condition,
            // filter-and or filter-or is accepted.
            int index = elementNames.indexOf(name);
            switch (index)
            {
                case 0:
                    // Each recognized child replaces expressionNode, so when several appear only
                    // the last is kept and written. The reader is handed to the child's
                    // constructor.
                    this.expressionNode = new ColorChoice("filter-condition", new FilterCondition(reader));
                    continue;
                case 1:
                    this.expressionNode = new ColorChoice("filter-and", new FilterAnd(reader));
                    continue;
                case 2:
                    this.expressionNode = new ColorChoice("filter-or", new FilterOr(reader));
                    continue;
            }

            // Unrecognized children are dropped entirely and do not appear when the element is
            // written.
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        String value = this.targetRangeAddress;
        if (value != null)
        {
            writer.writeAttributeString("table:target-range-address", value);
        }
        int value2 = this.conditionSource;
        // Omitted when it equals the default. A source read as "self" is not written back; any
        // other source is turned back into text by ConditionSourceConverter.toXml.
        if (value2 != SELF_TARGET)
        {
            writer.writeAttributeString("table:condition-source", ConditionSourceConverter.toXml(value2));
        }
        String value3 = this.conditionSourceRangeAddress;
        if (value3 != null)
        {
            writer.writeAttributeString("table:condition-source-range-address", value3);
        }
        boolean value4 = this.displayDuplicates;
        if (!value4)
        {
            // This is reached only when displayDuplicates is false, so the written value is always
            // "false".
            writer.writeAttributeString("table:display-duplicates", value4 ? "true" : "false");
        }
        if (this.expressionNode != null)
        {
            // The stored name selects the class that writes the child, always under the table
            // prefix. A null expressionNode writes no child.
            int index = elementNames.indexOf(this.expressionNode.getName());
            switch (index)
            {
                case 0:
                    ((FilterCondition)this.expressionNode.getValue()).writeContent("table", writer, this.expressionNode.getName());
                    break;
                case 1:
                    ((FilterAnd)this.expressionNode.getValue()).writeContent("table", writer, this.expressionNode.getName());
                    break;
                case 2:
                    ((FilterOr)this.expressionNode.getValue()).writeContent("table", writer, this.expressionNode.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
      factory = new ColorChoice.ColorChoiceFactory()
      {

        @Override
        public ColorChoice invoke(String name)
        {
          return addExpressionNode(name);
        }

        @Override
        public String getDelegateId()
        {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData.AddExpressionNodeInternal(System.String)";
        }
      };
    }

    /**
     * An abstract Delegate subtype whose only member is an identifier string.
     */
    public abstract static class ConditionDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }


    /**
     * An abstract Delegate subtype with the same shape as ConditionDelegate: only an identifier
     * string.
     */
    public abstract static class NodeFactoryDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }

    public FilterElement()
    {
        this.initialize();
    }

    public FilterElement(XmlReader reader)
    {
        this.load(reader);
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Creates an empty root of the named kind. Unlike readContent, which overwrites, it throws if
     * a root already exists. It also throws for any name that is not one of the three child
     * elements, including attribute names at indices 3 to 6.
     */
    private ColorChoice addExpressionNode(String name)
    {
      if (expressionNode != null)
            {
                throw new com.aspose.slides.exceptions.Exception("ExpressionNode already is initialized.");
            }

      ColorChoice colorChoice;
      int index = elementNames.indexOf(name);
      switch (index)
        {
            case 0:
              colorChoice = new ColorChoice("filter-condition", new FilterCondition());
                break;
            case 1:
              colorChoice = new ColorChoice("filter-and", new FilterAnd());
                break;
            case 2:
              colorChoice = new ColorChoice("filter-or", new FilterOr());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

      expressionNode = colorChoice;

      return expressionNode;
    }
}
