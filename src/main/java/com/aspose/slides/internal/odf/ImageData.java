/*
 * Models an ODF image element: link attributes, optional inline binary data, and an ordered list
 * of paragraph and list children, read from an XmlReader and written back through an XmlWriter.
 * readContent fills the attribute fields through readAttributes, joins the text of a binary-data
 * child, and builds child parsers for p and list elements, storing them as NamedValue pairs in
 * reading order. writeContent emits the attributes that differ from their defaults, then the
 * binary data, then the children in that same order. One name table serves both lookups: indexes 0
 * to 2 are child elements and 3 to 7 are attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class ImageData extends ElementBase
{
    public ImageData()
    {
        initialize();
    }

    public ImageData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Every switch in this class depends on these positions, so inserting or reordering entries
     * shifts which branch a name reaches.
     */
    private static final FormatNameTable elementAttributeNames = new FormatNameTable
    (
        "binary-data", "p", "list",
        "draw:filter-name", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate"
    );

    /**
     * Type code for "simple"; reset uses it as the default, and writeContent leaves xlink:type out
     * while the field still holds it.
     */
    public static final int simpleType = XlinkTypeCodec.parse("simple");

    private String binaryData;
    /**
     * Child elements in document order, each paired with its local name. The field is null until
     * reset assigns a new empty list, and both createChild and readContent add to it.
     */
    private List<NamedValue> children;
    private String filterName;
    private String href;
    private int type;
    private int show;
    private int actuate;

    /**
     * Creates an empty child for the given local name, appends it to children and returns it. Only
     * "p" and "list" are accepted. Any other name, including "binary-data" at index 0 or an
     * attribute name, raises an exception whose message ends with that name.
     */
    private NamedValue createChild(String name)
    {
        NamedValue namedChild;

        switch (elementAttributeNames.indexOf(name))
        {
            case 1: // p
                namedChild = new NamedValue("p", new OdfTextElementParser());
                break;
            case 2: // list
                namedChild = new NamedValue("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }

        this.children.addItem(namedChild);

        return namedChild;
    }

    /**
     * Stores the link and filter attributes of the current element. Namespace declarations are
     * skipped, and each name is tried first as reported and then through getQualifiedName(reader).
     * xlink:type, xlink:show and xlink:actuate are converted to int codes through their codecs;
     * the filter name and href are kept as strings. Names at indexes 0 to 2 are element names, so
     * an attribute matching one of them is ignored like any unknown name.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            int attrIndex = elementAttributeNames.indexOf(reader.getName());

            boolean handled = false;
            switch (attrIndex)
            {
                case 3: // draw:filter-name
                    this.filterName = reader.getValue();
                    handled = true;
                    break;
                case 4: // xlink:href
                    this.href = reader.getValue();
                    handled = true;
                    break;
                case 5: // xlink:type
                    this.type = XlinkTypeCodec.parse(reader.getValue());
                    handled = true;
                    break;
                case 6: // xlink:show
                    this.show = ParamShowMapper.parse(reader.getValue());
                    handled = true;
                    break;
                case 7: // xlink:actuate
                    this.actuate = ActuateAttribute.parse(reader.getValue());
                    handled = true;
                    break;
                default:
                    handled = false;
                    break;
            }

            if (handled)
                continue;

            switch (elementAttributeNames.indexOf(getQualifiedName(reader)))
            {
                case 3: // draw:filter-name
                    this.filterName = reader.getValue();
                    break;
                case 4: // xlink:href
                    this.href = reader.getValue();
                    break;
                case 5: // xlink:type
                    this.type = XlinkTypeCodec.parse(reader.getValue());
                    break;
                case 6: // xlink:show
                    this.show = ParamShowMapper.parse(reader.getValue());
                    break;
                case 7: // xlink:actuate
                    this.actuate = ActuateAttribute.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }

        // Back to the element node so readContent can test isEmptyElement.
        reader.moveToElement();
    }

    public final String getHref()
    {
        return this.href;
    }

    public final String getBinaryData()
    {
        return this.binaryData;
    }

    /**
     * Sets the defaults that writeContent compares against: the simple type, and 0 for show and
     * actuate, mean those attributes are omitted on output. Filter name, href and binary data are
     * not cleared here.
     */
    @Override protected void reset()
    {
        this.type = simpleType;
        this.show = 0;
        this.actuate = 0;
        this.children = new List<NamedValue>();
    }

    @Override protected void createChildren() { }

    /**
     * Reads the attributes, then each child up to the end tag carrying the starting local name.
     * binary-data text is collected into binaryData. p and list children are parsed by their own
     * constructors and appended to children. Any other element is skipped.
     */
    @Override protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean  readed = false;
        do
        {
            // Skipping a child already moves the reader forward, so read is called only when no
            // skip just happened, or at end of file, where its false result ends the loop.
            if ((!readed || reader.isEof()) && !reader.read())
                break;

            // 15: end element
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), currentName))
                break;

            readed = false;
            // 1: element
            if (reader.getNodeType() == 1)
            {
                int attrIndex = elementAttributeNames.indexOf(reader.getLocalName());
                switch (attrIndex)
                {
                    case 0: // binary-data
                        // After the first readString, the loop keeps reading and appending text
                        // until the reader stands on an end element. Text that arrives in several
                        // runs therefore ends up in one string; for example, "AB" then "CD" gives
                        // "ABCD".
                        this.binaryData = reader.readString();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            this.binaryData = StringHelper.concatStrings(this.binaryData, reader.readString());
                        }
                        break;
                    case 1: // p
                        // The child parser reads the whole p element from the reader; the stored
                        // name "p" is what writeContent later uses to choose the cast.
                        OdfTextElementParser paragraph = new OdfTextElementParser(reader);
                        this.children.addItem(new NamedValue("p", paragraph));
                        break;
                    case 2: // list
                        ListElement list = new ListElement(reader);
                        this.children.addItem(new NamedValue("list", list));
                        break;
                    default:
                        reader.skip();
                        readed = true;
                        break;
                }
            }

        } while (true);
    }

    /**
     * Writes pfx:name with the filter and href attributes when set, and the three coded attributes
     * only when they differ from the reset defaults. It then writes office:binary-data when
     * binaryData is not null, and finally each child under the text prefix in list order. Children
     * whose name is neither p nor list are passed over.
     */
    @Override public void writeContent(String pfx, XmlWriter writer, String name)
    {
        writer.writeStartElement(pfx, name, null);

        if (this.filterName != null)
            writer.writeAttribute("draw:filter-name", this.filterName);

        if (this.href != null)
            writer.writeAttribute("xlink:href", this.href);

        if (this.type != simpleType)
            writer.writeAttribute("xlink:type", XlinkTypeCodec.format(this.type));

        if (this.show != 0)
            writer.writeAttribute("xlink:show", ParamShowMapper.format(this.show));

        if (this.actuate != 0)
            writer.writeAttribute("xlink:actuate", ActuateAttribute.format(this.actuate));

        if (this.binaryData != null)
            writeTextElement("office", writer, "binary-data", this.binaryData, false);

        Iterator iterator = this.children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = (NamedValue) iterator.next();
                switch (elementAttributeNames.indexOf(item.getName()))
                {
                    case 1: // p
                        ((OdfTextElementParser)item.getValue()).writeContent("text", writer, item.getName());
                        break;
                    case 2: // list
                        ((ListElement)item.getValue()).writeContent("text", writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed if it implements IDisposable, whether the loop ends
            // normally or by an exception.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    public final void setBinaryData(String value)
    {
        this.binaryData = value;
    }

    public final void setShow(int value)
    {
        this.show = value;
    }

    public final void setActuate(int value)
    {
        this.actuate = value;
    }

    public final void setHref(String value)
    {
        this.href = value;
    }

    /**
     * Factory that forwards a local name to createChild, so each child it makes is also appended
     * to children; initDelegates assigns it.
     */
    private NamedValue.CreateNamedValueDelegate childFactory;
    @Override protected void initDelegates()
    {
        childFactory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String name)
            {
                return createChild(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

}
