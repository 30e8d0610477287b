/*
 * Holds a smart-tag run as an in-memory tree that is read from an XmlReader and written back to an
 * XmlWriter. readContent first takes the w:uri and w:element attributes through readAttributes. It
 * then walks the child elements, keeping an optional smartTagPr and appending each recognised
 * content child to children in document order, wrapped in a NamedValue that carries its element
 * name. writeContent reverses this: attributes first, then smartTagPr, then the children in list
 * order, each chosen by its stored name. The shared elementNames table fixes the integer each
 * switch tests, so its order ties the four switches together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SmartTagRunElement extends ElementBase
{
    /**
     * Positions in this table are the case labels of every switch below: 0 is smartTagPr, 1 to 32
     * are the content child elements, and 33 and 34 are the qualified attribute names. Inserting
     * or reordering an entry shifts every later index and breaks all four switches at once. For
     * example, moving "r" away from index 4 would make runs be built and cast as some other type.
     */
    private static final FormatNameTable elementNames
        = new FormatNameTable("smartTagPr", "customXml", "smartTag", "sdt", "r", "proofErr", "permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", "moveFrom", "moveTo", "oMathPara", "oMath", "fldSimple", "hyperlink", "subDoc", "w:uri", "w:element");

    /**
     * Starts empty through initialize(); the reader constructor below fills the instance through
     * load(reader) instead.
     */
    public SmartTagRunElement()
    {
        initialize();
    }

    public SmartTagRunElement(XmlReader reader)
    {
        load(reader);
    }


    /**
     * Value of the optional w:uri attribute; null means the attribute is left out on write.
     */
    private String uri;

    /**
     * Optional properties child, kept apart from children; null means no smartTagPr is written.
     */
    private SmartTagPrElement smartTagPr;

    /**
     * Value of the w:element attribute, which writeContent asserts is set before writing it.
     */
    private String element;

    /**
     * Factory set in initDelegates that forwards to createContent, so content created through it
     * is appended to children.
     */
    private NamedValue.CreateNamedValueDelegate contentFactory;

    /**
     * Ordered content children, each paired with the element name that later selects its cast on
     * write. createChildren creates the list, and it must exist before readContent or
     * createContent add to it.
     */
    private List<NamedValue> children;


    /**
     * Creates an empty child for the given element name, appends it to children and returns it so
     * the caller can fill it. Only indices 1 to 32 are accepted; smartTagPr (0), the attribute
     * names (33, 34) and any name outside the table throw. Example: "hyperlink" is at index 31, so
     * a HyperlinkElement is created and stored under the name "hyperlink".
     */
    private NamedValue createContent(String elementName)
    {
        NamedValue namedValue;
        switch (elementNames.indexOf(elementName))
        {
            case 1:
                namedValue = new NamedValue("customXml", new CustomXmlRun());
                break;
            case 2:
                namedValue = new NamedValue("smartTag", new SmartTagRunElement());
                break;
            case 3:
                namedValue = new NamedValue("sdt", new SdtElement());
                break;
            case 4:
                namedValue = new NamedValue("r", new RunElementData());
                break;
            case 5:
                namedValue = new NamedValue("proofErr", new ProofErrElement());
                break;
            case 6:
                namedValue = new NamedValue("permStart", new PermStartElement());
                break;
            case 7:
                namedValue = new NamedValue("permEnd", new PermEndElement());
                break;
            case 8:
                namedValue = new NamedValue("bookmarkStart", new BookmarkStartElement());
                break;
            case 9:
                namedValue = new NamedValue("bookmarkEnd", new RangeEndElement());
                break;
            case 10:
                namedValue = new NamedValue("moveFromRangeStart", new MoveRangeStartElement());
                break;
            case 11:
                namedValue = new NamedValue("moveFromRangeEnd", new RangeEndElement());
                break;
            case 12:
                namedValue = new NamedValue("moveToRangeStart", new MoveRangeStartElement());
                break;
            case 13:
                namedValue = new NamedValue("moveToRangeEnd", new RangeEndElement());
                break;
            case 14:
                namedValue = new NamedValue("commentRangeStart", new RangeEndElement());
                break;
            case 15:
                namedValue = new NamedValue("commentRangeEnd", new RangeEndElement());
                break;
            case 16:
                namedValue = new NamedValue("customXmlInsRangeStart", new CustomXmlRangeStartElement());
                break;
            case 17:
                namedValue = new NamedValue("customXmlInsRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 18:
                namedValue = new NamedValue("customXmlDelRangeStart", new CustomXmlRangeStartElement());
                break;
            case 19:
                namedValue = new NamedValue("customXmlDelRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 20:
                namedValue = new NamedValue("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
                break;
            case 21:
                namedValue = new NamedValue("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 22:
                namedValue = new NamedValue("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
                break;
            case 23:
                namedValue = new NamedValue("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 24:
                namedValue = new NamedValue("ins", new ParagraphContentParser());
                break;
            case 25:
                namedValue = new NamedValue("del", new ParagraphContentParser());
                break;
            case 26:
                namedValue = new NamedValue("moveFrom", new ParagraphContentParser());
                break;
            case 27:
                namedValue = new NamedValue("moveTo", new ParagraphContentParser());
                break;
            case 28:
                namedValue = new NamedValue("oMathPara", new OMathParaElement());
                break;
            case 29:
                namedValue = new NamedValue("oMath", new MathElement());
                break;
            case 30:
                namedValue = new NamedValue("fldSimple", new SimpleFieldElement());
                break;
            case 31:
                namedValue = new NamedValue("hyperlink", new HyperlinkElement());
                break;
            case 32:
                namedValue = new NamedValue("subDoc", new RelationshipIdData());
                break;
            default:
                // The append comes after the switch, so a rejected name leaves children unchanged.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }
        children.addItem(namedValue);

        return namedValue;
    }

    /**
     * Copies w:uri and w:element from the current element's attributes and ignores all others.
     */
    private void readAttributes(XmlReader reader)
    {

        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are never treated as data attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean _found = true;

            // Tries the attribute name as written first. On a miss it retries with the name from
            // getQualifiedName, so either spelling that yields w:uri or w:element is accepted.
            switch (elementNames.indexOf(reader.getName()))
            {
                case 33:
                    uri = reader.getValue();
                    break;
                case 34:
                    element = reader.getValue();
                    break;
                default:
                    _found = false;
                    break;
            }

            if (!_found)
                switch (elementNames.indexOf(getQualifiedName(reader)))
                {
                    case 33:
                        uri = reader.getValue();
                        break;
                    case 34:
                        element = reader.getValue();
                        break;
                    default:
                        // Attributes that match neither form are dropped, and continue moves on to
                        // the next attribute.
                        continue;
                }
        }
        // Returns the reader from its last attribute to the element node, which readContent needs
        // before it checks isEmptyElement and reads on.
        reader.moveToElement();
    }

    @Override
    protected void createChildren()
    {
        // Replaces any existing list, discarding earlier children.
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate returns an id string from getDelegateId; only contentFactory also does
        // work, by forwarding to createContent.
        addSmartTagPrDelegate = new SmartTagPrElement.AttrAddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.AddSmartTagPrInternal()";
            }
        };

        setSmartTagPrDelegate = new SmartTagPrElement.AttrAppendHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.SetSmartTagPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagPrElementData)";
            }
        };

        contentFactory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke( String elementName)
            {
                return createContent(elementName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.AddPContentInternal(System.String)";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Keeps the local name so the loop stops at this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has attributes but no children, so nothing more is read.
        if (reader.isEmptyElement())
            return;

        boolean _readNext = false;
        // after skip() the reader already stands on the next node
        while ((_readNext && !reader.isEof()) || reader.read())
        {
            // Cleared on each pass so that read() advances again, unless the next skip sets it.
            _readNext = false;
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), name))
                break;

            // Text, whitespace and other non-element nodes are passed over.
            if (reader.getNodeType() != 1)
                continue;

            // Each recognised child is built by its reader constructor and appended in document
            // order. Indices 33 and 34 are attribute names, so as element names they fall to
            // default.
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Not added to children; if several smartTagPr elements appear, the last one
                    // read is kept.
                    smartTagPr = new SmartTagPrElement(reader);
                    break;
                case 1:
                    children.addItem(new NamedValue("customXml", new CustomXmlRun(reader)));
                    break;
                case 2:
                    children.addItem(new NamedValue("smartTag", new SmartTagRunElement(reader)));
                    break;
                case 3:
                    children.addItem(new NamedValue("sdt", new SdtElement(reader)));
                    break;
                case 4:
                    children.addItem(new NamedValue("r", new RunElementData(reader)));
                    break;
                case 5:
                    children.addItem(new NamedValue("proofErr", new ProofErrElement(reader)));
                    break;
                case 6:
                    children.addItem(new NamedValue("permStart", new PermStartElement(reader)));
                    break;
                case 7:
                    children.addItem(new NamedValue("permEnd", new PermEndElement(reader)));
                    break;
                case 8:
                    children.addItem(new NamedValue("bookmarkStart", new BookmarkStartElement(reader)));
                    break;
                case 9:
                    children.addItem(new NamedValue("bookmarkEnd", new RangeEndElement(reader)));
                    break;
                case 10:
                    children.addItem(new NamedValue("moveFromRangeStart", new MoveRangeStartElement(reader)));
                    break;
                case 11:
                    children.addItem(new NamedValue("moveFromRangeEnd", new RangeEndElement(reader)));
                    break;
                case 12:
                    children.addItem(new NamedValue("moveToRangeStart", new MoveRangeStartElement(reader)));
                    break;
                case 13:
                    children.addItem(new NamedValue("moveToRangeEnd", new RangeEndElement(reader)));
                    break;
                case 14:
                    children.addItem(new NamedValue("commentRangeStart", new RangeEndElement(reader)));
                    break;
                case 15:
                    children.addItem(new NamedValue("commentRangeEnd", new RangeEndElement(reader)));
                    break;
                case 16:
                    children.addItem(new NamedValue("customXmlInsRangeStart", new CustomXmlRangeStartElement(reader)));
                    break;
                case 17:
                    children.addItem(new NamedValue("customXmlInsRangeEnd", new CustomXmlRangeEndElement(reader)));
                    break;
                case 18:
                    children.addItem(new NamedValue("customXmlDelRangeStart", new CustomXmlRangeStartElement(reader)));
                    break;
                case 19:
                    children.addItem(new NamedValue("customXmlDelRangeEnd", new CustomXmlRangeEndElement(reader)));
                    break;
                case 20:
                    children.addItem(new NamedValue("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement(reader)));
                    break;
                case 21:
                    children.addItem(new NamedValue("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement(reader)));
                    break;
                case 22:
                    children.addItem(new NamedValue("customXmlMoveToRangeStart", new CustomXmlRangeStartElement(reader)));
                    break;
                case 23:
                    children.addItem(new NamedValue("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement(reader)));
                    break;
                case 24:
                    children.addItem(new NamedValue("ins", new ParagraphContentParser(reader)));
                    break;
                case 25:
                    children.addItem(new NamedValue("del", new ParagraphContentParser(reader)));
                    break;
                case 26:
                    children.addItem(new NamedValue("moveFrom", new ParagraphContentParser(reader)));
                    break;
                case 27:
                    children.addItem(new NamedValue("moveTo", new ParagraphContentParser(reader)));
                    break;
                case 28:
                    children.addItem(new NamedValue("oMathPara", new OMathParaElement(reader)));
                    break;
                case 29:
                    children.addItem(new NamedValue("oMath", new MathElement(reader)));
                    break;
                case 30:
                    children.addItem(new NamedValue("fldSimple", new SimpleFieldElement(reader)));
                    break;
                case 31:
                    children.addItem(new NamedValue("hyperlink", new HyperlinkElement(reader)));
                    break;
                case 32:
                    children.addItem(new NamedValue("subDoc", new RelationshipIdData(reader)));
                    break;
                default:
                    // Skips an unknown element together with its subtree. Setting _readNext keeps
                    // the loop from calling read() again, which would step past the node that
                    // skip() left the reader on.
                    reader.skip();
                    _readNext = true;
                    continue;
            }
        }
    }

    /**
     * Does nothing, so no field is cleared here.
     */
    @Override
    protected void reset()
    {
    }

    /**
     * Writes prefix:elementName, then its attributes, then smartTagPr, then each child in list
     * order, and closes the element. The attributes have to come before any child element, because
     * an XmlWriter cannot add attributes once element content has started.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);


        String _uri = this.uri;
        if (_uri != null)
            writer.writeAttributeString("w:uri", _uri);

        // A missing element value is reported through Debug.assertTrue before the attribute is
        // written.
        Debug.assertTrue(element != null, "Required property \"W_Element\" is uninitialized.");

        String _element = this.element;
        writer.writeAttributeString("w:element", _element);


        SmartTagPrElement _smartTagPr = this.smartTagPr;
        // Written with prefix w before the content children, so the properties come first in the
        // output.
        if (_smartTagPr != null)
            _smartTagPr.writeContent("w", writer, "smartTagPr");


        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue namedValue = (NamedValue) iterator.next();
                // Dispatch goes by the stored name, so each value must be of the class its case
                // casts to. A name outside 1 to 32 matches no case, and that child is not written.
                switch (elementNames.indexOf(namedValue.getName()))
                {
                    case 1:
                        ((CustomXmlRun) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 2:
                        ((SmartTagRunElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 3:
                        ((SdtElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 4:
                        ((RunElementData) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 5:
                        ((ProofErrElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 6:
                        ((PermStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 7:
                        ((PermEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 8:
                        ((BookmarkStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 9:
                        ((RangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 10:
                        ((MoveRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 11:
                        ((RangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 12:
                        ((MoveRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 13:
                        ((RangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 14:
                        ((RangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 15:
                        ((RangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 16:
                        ((CustomXmlRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 17:
                        ((CustomXmlRangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 18:
                        ((CustomXmlRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 19:
                        ((CustomXmlRangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 20:
                        ((CustomXmlRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 21:
                        ((CustomXmlRangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 22:
                        ((CustomXmlRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 23:
                        ((CustomXmlRangeEndElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 24:
                        ((ParagraphContentParser) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 25:
                        ((ParagraphContentParser) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 26:
                        ((ParagraphContentParser) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 27:
                        ((ParagraphContentParser) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    // Math children (oMathPara and oMath) are written with prefix m; every other
                    // child uses w.
                    case 28:
                        ((OMathParaElement) namedValue.getValue()).writeContent("m", writer, namedValue.getName());
                        break;
                    case 29:
                        ((MathElement) namedValue.getValue()).writeContent("m", writer, namedValue.getName());
                        break;
                    case 30:
                        ((SimpleFieldElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 31:
                        ((HyperlinkElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 32:
                        ((RelationshipIdData) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                }
            }
        }
        finally
        {
            // The finally block disposes the iterator when it implements IDisposable, even if
            // writing a child throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Closes the element opened at the start, after all children.
        writer.writeEndElement();
    }


    /**
     * Both are assigned in initDelegates, and each only returns its delegate id.
     */
    private SmartTagPrElement.AttrAddHandler addSmartTagPrDelegate;
    private SmartTagPrElement.AttrAppendHandler setSmartTagPrDelegate;
}
