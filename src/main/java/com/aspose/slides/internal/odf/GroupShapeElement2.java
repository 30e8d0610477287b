/*
 * Models a group shape: its non-visual properties, its group shape properties, an ordered mix of
 * shapes, nested groups and AlternateContent blocks, and an optional extension list. Each child
 * goes into the shapes list wrapped in a ColorChoice tagged with its element name, and that tag
 * picks the concrete type both when reading and when writing, so document order survives a round
 * trip. Nested grpSp children become further GroupShapeElement2 instances that parse their own
 * subtrees, which makes a recursive tree. Outside code adds children through the delegates from
 * initDelegates, which forward to addShape, addExtLst and setExtLstElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.internal.xml.PartXmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class GroupShapeElement2 extends ContainerBase {
    /**
     * Indices 0 to 5 are the case labels shared by readContent, addShape and writeContent; 2, 3
     * and 4 are the kinds kept in the shapes list.
     */
    private static final NameIndex elementNames;

    static {
        elementNames = new NameIndex("nvGrpSpPr", "grpSpPr", "sp", "grpSp", "AlternateContent", "extLst");
    }

    private GroupNvPropsElement nvPropsElement;
    private GroupShapeProperties groupShapePropsElement;
    /**
     * Child entries in document or insertion order; each entry's name is sp, grpSp or
     * AlternateContent.
     */
    private List<ColorChoice> shapes;
    private ColorChoice.ColorChoiceFactory addShapeDelegate;

    private ExtLst extLstElement;
    private ExtLstHolder.ExtLstFactory addExtLstDelegate;
    private ExtLstHolder.ExtLstSetter setExtLstDelegate;

    @Override
    public NonVisualPropsBase getNvGrpSpPr() {
        return nvPropsElement;
    }

    @Override
    public GroupShapeProperties getGrpSpPr() {
        return groupShapePropsElement;
    }

    @Override
    public ColorChoice[] getChildren() {
        return shapes.toArray(new ColorChoice[0]);
    }

    public ColorChoice.ColorChoiceFactory getAddShapeDelegate() {
        return addShapeDelegate;
    }

    /**
     * Looks up the element name's index, creates an empty child of the matching type, appends it
     * to shapes and returns it. For example, grpSp gives index 3, so a new empty nested
     * GroupShapeElement2 is wrapped under the name grpSp and added last. nvGrpSpPr and extLst give
     * 0 and 5 and throw, as does any name outside the table.
     */
    private ColorChoice addShape(String elementName) {
        int elementIndex = elementNames.indexOf(elementName);
        ColorChoice shape;

        switch (elementIndex) {
            case 2:
                shape = new ColorChoice("sp", new ShapeElement4());
                break;
            case 3:
                shape = new ColorChoice("grpSp", new GroupShapeElement2());
                break;
            case 4:
                shape = new ColorChoice("AlternateContent", new AlternateContentElement());
                break;
            default:
                throw new Exception(StringOps.concatText("Wrong element: ", elementName));
        }

        shapes.addItem(shape);

        return shape;
    }

    public ExtLstHolder getExtLst() {
        return extLstElement;
    }

    /**
     * The holder must be an ExtLst, otherwise the cast throws ClassCastException; any existing
     * list is replaced without a check.
     */
    private void setExtLstElement(ExtLstHolder extLst) {
        extLstElement = (ExtLst) extLst;
    }

    public ExtLstHolder.ExtLstSetter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    /**
     * Throws when an extLst already exists, so this path adds at most one; readContent assigns the
     * field directly instead.
     */
    private ExtLstHolder addExtLst() {
        if (extLstElement != null)
            throw new Exception("Only one <extLst> element can be added.");

        extLstElement = new ExtLst();

        return extLstElement;
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
        // The shapes list is created only here, so addShape, getChildren and writeContent need reset
        // to have run first.
        shapes = new List<>();
    }

    /**
     * Reads children up to the matching end tag. nvGrpSpPr, grpSpPr and extLst replace any earlier
     * value, while each sp, grpSp or AlternateContent is appended to shapes, so repeated shapes
     * all survive in order.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.currentLocalName();

        readAttributes(reader);

        if (reader.isSelfClosing()) {
            return;
        }

        boolean search = false;

        // After a skipped element the reader already stands on the next node, so it is not read again.
        while ((search && !reader.hasReachedEnd() || reader.nextNode()) &&
                !(reader.currentNodeType() == XmlReaderCore.END_ELEMENT && StringOps.textEquals(reader.currentLocalName(), elementName))) {
            search = false;

            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    switch (elementNames.indexOf(reader.currentLocalName())) {
                        case 0:
                            nvPropsElement = new GroupNvPropsElement(reader);
                            break;
                        case 1:
                            groupShapePropsElement = new GroupShapeProperties(reader);
                            break;
                        case 2:
                            shapes.addItem(new ColorChoice("sp", new ShapeElement4(reader)));
                            break;
                        case 3:
                            shapes.addItem(new ColorChoice("grpSp", new GroupShapeElement2(reader)));
                            break;
                        case 4:
                            shapes.addItem(new ColorChoice("AlternateContent", new AlternateContentElement(reader)));
                            break;
                        case 5:
                            extLstElement = new ExtLst(reader);
                            break;
                        default:
                            reader.skipSubtree();
                            search = true;
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Writes in a fixed order: nvGrpSpPr, grpSpPr, the shapes in list order, then extLst if
     * present. The first two are written without null checks and shapes must exist, so
     * createChildren and reset need to have supplied them.
     */
    @Override
    public void writeContent(String nsPrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);

        nvPropsElement.writeContent("dsp", writer, "nvGrpSpPr");
        groupShapePropsElement.writeContent("dsp", writer, "grpSpPr");

        Iterator iterator = shapes.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice colorChoice = (ColorChoice) iterator.next();
                // Dispatches on the stored name. AlternateContent entries use the mc prefix while
                // shapes and groups use dsp, and a name outside indices 2 to 4 writes nothing.
                switch (elementNames.indexOf(colorChoice.getName())) {
                    case 2:
                        ((ShapeElement4) colorChoice.getValue()).writeContent("dsp", writer, colorChoice.getName());
                        break;
                    case 3:
                        ((GroupShapeElement2) colorChoice.getValue()).writeContent("dsp", writer, colorChoice.getName());
                        break;
                    case 4:
                        ((AlternateContentElement) colorChoice.getValue()).writeContent("mc", writer, colorChoice.getName());
                        break;
                }
            }
        } finally {
            // The iterator may hold resources that must be released.
            if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (extLstElement != null)
            extLstElement.writeContent("dsp", writer, "extLst");

        writer.writeEndElement();
    }

    public GroupShapeElement2() {
        initialize();
    }

    public GroupShapeElement2(XmlReader reader) {
        load(reader);
    }

    /**
     * Provides the two property children that writeContent writes unconditionally. The shapes list
     * comes from reset, and extLst stays null because it is optional.
     */
    @Override
    protected void createChildren() {
        nvPropsElement = new GroupNvPropsElement();
        groupShapePropsElement = new GroupShapeProperties();
    }

    /**
     * Each delegate reports a fixed identifier and forwards its call to addShape, addExtLst or
     * setExtLstElement on this instance.
     */
    @Override
    protected void initDelegates() {
        addShapeDelegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.AddShapeInternal(System.String)";
            }

            @Override
            public ColorChoice invoke(String elementName) {
                return addShape(elementName);
            }
        };
        addExtLstDelegate = new ExtLstHolder.ExtLstFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.AddExtLstInternal()";
            }

            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }
        };
        setExtLstDelegate = new ExtLstHolder.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void assign(ExtLstHolder extLstHolder) {
                setExtLstElement(extLstHolder);
            }
        };
    }
}
