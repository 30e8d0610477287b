/*
 * Holds the styling of a table cell: a border style, a fill choice that wraps either a fill
 * properties element or a fill reference, and a cell 3D element. readContent walks the children of
 * the reader's current element and uses the elementIds position of each local name to pick which
 * field to build. writeContent emits whichever fields are set, in border, fill, 3D order, each
 * under the "a" prefix. The delegates built in initDelegates let outside callers reach the private
 * add and set methods through this instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableCellStyleElement extends ElementBase
{
    /**
     * The switches in readContent, writeContent and addThemeableFillStyle depend on these
     * positions: 0 is the border, 1 and 2 are the two fill kinds, and 3 is the 3D element.
     */
    private static final FormatNameTable elementIds = new FormatNameTable("tcBdr", "fill", "fillRef", "cell3D");

    /**
     * A delegate that pairs an identifying string with a call returning a new cell style element.
     */
    public static abstract class DelegateCreator extends Delegate
    {
        public abstract String getDelegateId();
        public abstract TableCellStyleElement invoke();
    }

    public static abstract class DelegateSetter extends Delegate
    {
        public abstract String getDelegateId();
    }

    // inner delegate init at initDelegates()
    private TableCellBorderStyleElement.BorderStyleCreator borderStyleCreator;
    private TableCellBorderStyleElement.BorderStyleSetter borderStyleSetter;
    private ColorChoice.ColorChoiceFactory fillStyleCreator;
    /**
     * This delegate carries only its id string, and no getter here returns it.
     */
    private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate cell3DCreator;
    private UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate cell3DSetter;


    private TableCellBorderStyleElement borderStyle;
    private ColorChoice themeableFillStyle;
    private PlainElementData cell3D;


    /**
     * Only this constructor calls initialize(); the reader constructor goes straight to
     * load(reader).
     */
    public TableCellStyleElement() {

        initialize();
    }

    public TableCellStyleElement(XmlReader reader) {

        load(reader);
    }

    /**
     * The duplicate check runs before the name is examined, so a second call fails even with a
     * valid name. For example, "fillRef" maps to index 2 and becomes a ColorChoice named "fillRef"
     * that wraps a new ColorReference. "tcBdr" maps to index 0, reaches the default branch and
     * throws.
     */
    private ColorChoice addThemeableFillStyle(String fillStyleName) {
        if (themeableFillStyle != null)
            throw new Exception("ThemeableFillStyle already is initialized.");

        ColorChoice fillStyle;

        switch (elementIds.indexOf(fillStyleName)) {
            case 1:
                fillStyle = new ColorChoice("fill", new FillPropertiesElement());
                break;
            case 2:
                fillStyle = new ColorChoice("fillRef", new ColorReference());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", fillStyleName));
        }

        themeableFillStyle = fillStyle;
        return themeableFillStyle;
    }

    /**
     * The cast throws ClassCastException if the argument is not a PlainElementData.
     */
    private void setCell3D(UnsupportedOuterXmlElementData element) {
        cell3D = (PlainElementData) element;
    }

    /**
     * Returns the element it just stored, so the caller fills in the same object this instance
     * will later write.
     */
    private TableCellBorderStyleElement addBorderStyle() {
        if (borderStyle != null)
            throw new Exception("Only one <tcBdr> element can be added.");

        return borderStyle = new TableCellBorderStyleElement();
    }

    private void readAttributes(XmlReader reader) {
    }


    public final TableCellBorderStyleElement getBorderStyle() {
        return borderStyle;
    }

    public final ColorChoice getThemeableFillStyle() {
        return themeableFillStyle;
    }

    public final PlainElementData getCell3D() {
        return cell3D;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {

        // The element's name is saved so the loop can recognise the end tag that closes this
        // element.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading on would consume the nodes
        // that follow it.
        if (reader.isEmptyElement()) return;

        // set when the reader has already been advanced past the last child
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.equals(reader.getLocalName(), endName))) {

            // Text, whitespace and child end tags are passed over; only element starts are
            // dispatched.
            skipRead = false;
            if (reader.getNodeType() != 1) continue;


            switch (elementIds.indexOf(reader.getLocalName())) {

                // A repeated child replaces the earlier value without the duplicate checks that
                // addBorderStyle and addThemeableFillStyle apply.
                case 0:
                    borderStyle = new TableCellBorderStyleElement(reader);
                    break;
                case 1:
                    themeableFillStyle = new ColorChoice("fill", new FillPropertiesElement(reader));
                    break;
                case 2:
                    themeableFillStyle = new ColorChoice("fillRef",
                            new ColorReference(reader));
                    break;
                // Unlike cases 0 to 2, this case sets skipRead, so the loop will not call read
                // before examining the reader's current node.
                case 3:
                    cell3D = new PlainElementData(reader);
                    skipRead = true;
                    break;
                default:
                    // skip() moves past the unknown element and its whole subtree, leaving the
                    // reader on the next node. skipRead stops that node from being read over.
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }

    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elemName) {
        // The caller's prefix applies only to this wrapper element; the children are always
        // written with the "a" prefix.
        writer.writeStartElement(prefix, elemName, null);

        if (borderStyle != null)
            borderStyle.writeContent("a", writer, "tcBdr");

        if (themeableFillStyle != null) {

            // The branch is chosen by the stored name, so a ColorChoice with any name other than
            // "fill" or "fillRef" writes no fill output.
            switch (elementIds.indexOf(themeableFillStyle.getName())) {
                case 1:
                    ((FillPropertiesElement)themeableFillStyle.getValue()).writeContent("a", writer,
                            themeableFillStyle.getName());
                    break;
                case 2:
                    ((ColorReference)themeableFillStyle.getValue()).writeContent("a", writer,
                            themeableFillStyle.getName());
                    break;
            }
        }

        if (cell3D != null)
            cell3D.writeContent("a", writer, "cell3D");

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate here carries a fixed id string, and its invoke forwards to one of this
        // instance's private methods. The setter delegates for the border style and the 3D creator
        // define only the id.
        this.borderStyleCreator = new TableCellBorderStyleElement.BorderStyleCreator() {
            @Override
            public TableCellBorderStyleElement invoke() {
                return addBorderStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddTcBdrInternal()";
            }

        };

        this.borderStyleSetter = new TableCellBorderStyleElement.BorderStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.SetTcBdrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData)";
            }

        };

        // Forwards the element name to addThemeableFillStyle, which throws if a fill is already
        // set or the name is neither "fill" nor "fillRef".
        this.fillStyleCreator = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String newName) {
                return addThemeableFillStyle(newName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddThemeableFillStyleInternal(System.String)";
            }

        };

        this.cell3DCreator = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddCell3DInternal()";
            }
        };

        this.cell3DSetter = new UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.SetCell3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            // Routes through setCell3D, so the argument must be a PlainElementData.
            @Override
            public void invoke(UnsupportedOuterXmlElementData arg1) {
                setCell3D(arg1);
            }
        };
    }

    /**
     * This getter and the two below return null until initDelegates has run.
     */
    public final TableCellBorderStyleElement.BorderStyleCreator getBorderStyleCreator() {
        return borderStyleCreator;
    }

    public final UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate getCell3DSetter() {
        return cell3DSetter;
    }

    public final ColorChoice.ColorChoiceFactory getFillStyleCreator() {
        return fillStyleCreator;
    }

}
