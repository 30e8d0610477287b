/*
 * Models a shape group: non-visual group properties, group shape properties, an ordered list of
 * child shapes and an optional extension list. readContent maps each child's local name through
 * ELEMENT_NAMES, builds the matching element from the reader and wraps each shape in a ColorChoice
 * tagged with its name. writeContent emits the two property elements, then each child in list
 * order (the tag picks the cast and prefix), then extLst if present. Delegates from initDelegates
 * let a caller add children by name and add or set the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class GroupShapeElement extends ContainerBase
{

    private NonVisualGroupProps nvGrpSpPr;

    private GroupShapeProperties grpSpPr;

    /**
     * Each ColorChoice pairs a name from ELEMENT_NAMES indices 2 to 8 with its element.
     * writeContent casts the value by that name, so the two must agree.
     */
    private List<ColorChoice> children;

    private CommentExtList extLst;

    @Override
    public NonVisualPropsBase getNvGrpSpPr()
    {
        return nvGrpSpPr;
    }

    @Override
    public GroupShapeProperties getGrpSpPr()
    {
        return grpSpPr;
    }

    /**
     * Positions matter: 0 and 1 are the property elements, 2 to 8 the child shape kinds, and 9
     * extLst. readContent, createChildByName and writeContent all switch on these indices, so
     * reordering the table breaks all three.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable(
            "nvGrpSpPr",
            "grpSpPr",
            "sp",
            "AlternateContent",
            "grpSp",
            "graphicFrame",
            "cxnSp",
            "pic",
            "contentPart",
            "extLst");

    public GroupShapeElement()
    {
        initialize();
    }

    public GroupShapeElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    public ColorChoice[] getChildren()
    {
        return children.toArray(new ColorChoice[0]);
    }

    /**
     * Both property elements get fresh defaults, so writeContent, which uses them without a null
     * check, has something to emit when no matching child replaces them.
     */
    @Override
    protected void reset()
    {
        nvGrpSpPr = new NonVisualGroupProps();
        grpSpPr = new GroupShapeProperties();
    }

    @Override
    protected void createChildren()
    {
        children = new List<ColorChoice>();
    }

    /**
     * Accepts only the child shape names at indices 2 to 8. nvGrpSpPr, grpSpPr, extLst or an
     * unknown name throw a Wrong element exception. For example, "pic" maps to index 7, which
     * appends a new empty PicElement tagged pic and returns its wrapper.
     */
    private ColorChoice createChildByName(String name)
    {
        ColorChoice data;
        switch (ELEMENT_NAMES.indexOf(name))
        {
            case 2:
                data = new ColorChoice("sp", new ShapeElement2());
                break;
            case 3:
                data = new ColorChoice("AlternateContent", new AlternateContentElement());
                break;
            case 4:
                data = new ColorChoice("grpSp", new GroupShapeElement());
                break;
            case 5:
                data = new ColorChoice("graphicFrame", new GraphicFrameElement());
                break;
            case 6:
                data = new ColorChoice("cxnSp", new ConnectorElement());
                break;
            case 7:
                data = new ColorChoice("pic", new PicElement());
                break;
            case 8:
                data = new ColorChoice("contentPart", new ContentPartElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        StringExtensions.concat("Wrong element: ", name));
        }

        // Appended at the end, so added children are written after every child already in the
        // list.
        children.addItem(data);

        return data;
    }

    @Override
    protected void initDelegates()
    {
        // invoke forwards the caller's name to createChildByName and returns the new wrapper.
        shapeAdder = new ColorChoice.ShapeAdder()
        {
            @Override
            public ColorChoice invoke(String name)
            {
                return createChildByName(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.AddShapeInternal(System.String)";
            }
        };
        // create goes through addExtLst, so a second creation on one group throws.
        extLstCreator = new ExtLstHolder.ExtLstCreator()
        {
            @Override
            public ExtLstHolder create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtLstHolder.ExtLstSetter()
        {
            @Override
            public void assign(ExtLstHolder holder)
            {
                setExtLst(holder);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    private void readHeader(XmlReader reader)
    {
    }

    /**
     * The cast throws ClassCastException when the holder is not a CommentExtList. No one-only
     * check applies here, so this replaces any existing list, and a null holder clears it so
     * writeContent omits extLst.
     */
    private void setExtLst(ExtLstHolder extLstVal)
    {
        extLst = (CommentExtList)extLstVal;
    }

    /**
     * Refuses a second list. readContent assigns extLst directly and bypasses this check.
     */
    private ExtLstHolder addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new CommentExtList();
        return extLst;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String name = reader.getLocalName();

        readHeader(reader);
        if (reader.isEmptyElement())
            return;

        boolean flag = false;
        // Node type 15 is an end element and 1 an element, as in XmlNodeType. The loop stops at
        // the end tag with this element's local name.
        while (flag && !reader.isEOF() || reader.read())
        {
            if (reader.getNodeType() == 15)
            {
                if (StringExtensions.isEqual(reader.getLocalName(), name))
                    break;
            }

            // only a skipped element leaves the reader already on the next node
            flag = false;

            if (reader.getNodeType() != 1)
                continue;

            // A repeated nvGrpSpPr, grpSpPr or extLst replaces the earlier one. Shape children
            // accumulate in document order.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    nvGrpSpPr = new NonVisualGroupProps(reader);
                    break;
                case 1:
                    grpSpPr = new GroupShapeProperties(reader);
                    break;
                case 2:
                    children.addItem(new ColorChoice("sp", new ShapeElement2(reader)));
                    break;
                case 3:
                    children.addItem(new ColorChoice("AlternateContent", new AlternateContentElement(reader)));
                    break;
                case 4:
                    children.addItem(new ColorChoice("grpSp", new GroupShapeElement(reader)));
                    break;
                case 5:
                    children.addItem(new ColorChoice("graphicFrame", new GraphicFrameElement(reader)));
                    break;
                case 6:
                    children.addItem(new ColorChoice("cxnSp", new ConnectorElement(reader)));
                    break;
                case 7:
                    children.addItem(new ColorChoice("pic", new PicElement(reader)));
                    break;
                case 8:
                    children.addItem(new ColorChoice("contentPart", new ContentPartElement(reader)));
                    break;
                case 9:
                    extLst = new CommentExtList(reader);
                    break;

                default:
                    reader.skip();
                    flag = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String str, XmlWriter xmlWriter, String str2)
    {
        xmlWriter.startElement(str, str2, null);

        // The two property elements always come first, however the child list was filled.
        nvGrpSpPr.writeContent("p", xmlWriter, "nvGrpSpPr");
        grpSpPr.writeContent("p", xmlWriter, "grpSpPr");

        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorChoice child = (ColorChoice) iterator.next();
                // A child whose name is not at indices 2 to 8 matches no case and is not written.
                switch (ELEMENT_NAMES.indexOf(child.getName()))
                {
                    case 2:
                        {
                            ((ShapeElement2) child.getValue()).writeContent("p", xmlWriter, child.getName());
                            break;
                        }
                    // AlternateContent is written under the mc prefix; every other shape kind uses
                    // p.
                    case 3:
                        {
                            ((AlternateContentElement) child.getValue()).writeContent("mc", xmlWriter, child.getName());
                            break;
                        }
                    case 4:
                        {
                            ((GroupShapeElement) child.getValue()).writeContent("p", xmlWriter, child.getName());
                            break;
                        }
                    case 5:
                        {
                            ((GraphicFrameElement) child.getValue()).writeContent("p", xmlWriter, child.getName());
                            break;
                        }
                    case 6:
                        {
                            ((ConnectorElement) child.getValue()).writeContent("p", xmlWriter, child.getName());
                            break;
                        }
                    case 7:
                        {
                            ((PicElement) child.getValue()).writeContent("p", xmlWriter, child.getName());
                            break;
                        }
                    case 8:
                        {
                            ((ContentPartElement) child.getValue()).writeContent("p", xmlWriter, child.getName());
                            break;
                        }

                }
            }
        }
        finally
        {
            // Disposes the iterator if it implements IDisposable, even when writing a child
            // throws.
            if (TypeChecker.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // The extension list is optional and is always written last, after all children.
        if (extLst != null)
        {
            extLst.writeContent("p", xmlWriter, "extLst");
        }

        xmlWriter.endElement();
    }

    private ColorChoice.ShapeAdder shapeAdder;

    public ColorChoice.ShapeAdder getShapeAdder()
    {
        return shapeAdder;
    }

    private ExtLstHolder.ExtLstCreator extLstCreator;

    /**
     * Returns the stored list itself, or null when none was read, added or set.
     */
    public ExtLstHolder getExtLst()
    {
        return extLst;
    }

    private ExtLstHolder.ExtLstSetter extLstSetter;

    public ExtLstHolder.ExtLstSetter getExtLstSetter()
    {
        return extLstSetter;
    }

}
