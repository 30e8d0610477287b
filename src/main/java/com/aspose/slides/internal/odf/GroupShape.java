/*
 * Models a group shape: non-visual properties (nvGrpSpPr), group properties (grpSpPr) and an
 * ordered list of child shapes of six kinds, including nested groups. readContent dispatches each
 * child element through groupNames, wrapping every shape in a NamedValue tagged with its element
 * name. writeContent writes the two property elements first, then the children in list order,
 * using each tag to pick the cast and the prefix. Empty children can also be added through
 * childFactory, which appends to the same list that reset creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GroupShape extends ContainerBase {
    private GroupNonVisualParser nvGrpSpPr;
    /**
     * Shapes in document order, each tagged with its element name, e.g. "pic" for a picture;
     * writeContent switches on that tag.
     */
    private List<NamedValue> children;
    private GroupShapeProperties grpSpPr;
    private NamedValue.CreateNamedValueDelegate childFactory;

    public GroupShape() {
        initialize();
    }

    public GroupShape(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty child of the named kind, appends it to children and returns the new entry.
     * Only indexes 2 to 7 are shape kinds: "nvGrpSpPr", "grpSpPr" or an unknown name throw, e.g.
     * "txSp" gives "Wrong element: txSp".
     */
    private NamedValue createChild(java.lang.String subTypeName) {
        NamedValue result;
        switch (groupNames.indexOf(subTypeName)) {
            case 2:
                result = new NamedValue("sp", new ShapeParser());
                break;
            case 3:
                result = new NamedValue("AlternateContent", new AlternateContentElement());
                break;
            case 4:
                result = new NamedValue("grpSp", new GroupShape());
                break;
            case 5:
                result = new NamedValue("graphicFrame", new GraphicFrame());
                break;
            case 6:
                result = new NamedValue("cxnSp", new ConnectorShape());
                break;
            case 7:
                result = new NamedValue("pic", new Picture());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", subTypeName));
        }

        children.addItem(result);
        return result;
    }

    private void readAttributes(XmlReader reader) {

    }

    public NamedValue.CreateNamedValueDelegate getChildFactory() {
        return childFactory;
    }

    /**
     * Replaces the child list with an empty one; the two property fields are left as they are.
     */
    @Override
    protected void reset() {
        children = new List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After reader.skip() the reader is already on the next node, so skip=true bypasses read()
        // for one pass. The loop returns on the end tag named like this group's start tag.
        for (boolean skip = false; skip && !reader.isFinished() || reader.read(); ) {
            skip = false;
            if (reader.getNodeType() != 15 /*XmlNodeType.EndElement*/
                    || !com.aspose.slides.ms.System.StringUtil.equalNames(reader.getName(), elementName)) {
                if (reader.getNodeType() == 1 /*XmlNodeType.Element*/) {
                    switch (groupNames.indexOf(reader.getLocalName())) {
                        case 0:
                            nvGrpSpPr = new GroupNonVisualParser(reader);
                            break;
                        case 1:
                            grpSpPr = new GroupShapeProperties(reader);
                            break;
                        case 2:
                            // All kinds share one list, so a group read as sp, pic, sp is written
                            // back in that same order.
                            children.addItem(new NamedValue("sp", new ShapeParser(reader)));
                            break;
                        case 3:
                            children.addItem(new NamedValue("AlternateContent", new AlternateContentElement(reader)));
                            break;
                        case 4:
                            children.addItem(new NamedValue("grpSp", new GroupShape(reader)));
                            break;
                        case 5:
                            children.addItem(new NamedValue("graphicFrame", new GraphicFrame(reader)));
                            break;
                        case 6:
                            children.addItem(new NamedValue("cxnSp", new ConnectorShape(reader)));
                            break;
                        case 7:
                            children.addItem(new NamedValue("pic", new Picture(reader)));
                            break;
                        default: {
                            reader.skip();
                            skip = true;
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void writeContent(java.lang.String alias, XmlWriter writer, java.lang.String name) {
        writer.writeStartElement(alias, name, null);

        nvGrpSpPr.writeContent("cdr", writer, "nvGrpSpPr");
        grpSpPr.writeContent("cdr", writer, "grpSpPr");

        // An entry whose tag is not one of the six shape names falls through the switch and is not
        // written. Every entry this class adds carries one of those tags.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue item = (NamedValue) iterator.next();
                switch (groupNames.indexOf(item.getName())) {
                    case 2:
                        ((ShapeParser) item.getValue()).writeContent("cdr", writer, item.getName());
                        break;
                    // AlternateContent is the only child written under the mc prefix; the others
                    // use cdr.
                    case 3:
                        ((AlternateContentElement) item.getValue()).writeContent("mc", writer, item.getName());
                        break;
                    case 4:
                        ((GroupShape) item.getValue()).writeContent("cdr", writer, item.getName());
                        break;
                    case 5:
                        ((GraphicFrame) item.getValue()).writeContent("cdr", writer, item.getName());
                        break;
                    case 6:
                        ((ConnectorShape) item.getValue()).writeContent("cdr", writer, item.getName());
                        break;
                    case 7:
                        ((Picture) item.getValue()).writeContent("cdr", writer, item.getName());
                        break;
                }
            }
        } finally {
            // Runs even when writing a child throws, and disposes the iterator only if it
            // implements IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        nvGrpSpPr = new GroupNonVisualParser();
        grpSpPr = new GroupShapeProperties();
    }

    @Override
    public NonVisualPropsBase getNvGrpSpPr() {
        return nvGrpSpPr;
    }

    @Override
    public GroupShapeProperties getGrpSpPr() {
        return grpSpPr;
    }

    /**
     * Returns the children as an array in list order.
     */
    @Override
    public NamedValue[] getChildren() {
        return children.toArray(new NamedValue[0]);
    }

    @Override
    protected void initDelegates() {
        // Routes the delegate to createChild, so a caller holding getChildFactory can add empty
        // shapes to this group.
        childFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String subTypeName) {
                return createChild(subTypeName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_GroupShapeElementData.AddShapeInternal(System.String)";
            }
        };
    }

    private static final com.aspose.slides.internal.util.FormatNameTable groupNames
            = new com.aspose.slides.internal.util.FormatNameTable
            (
                    new java.lang.String[] {
                            "nvGrpSpPr",
                            "grpSpPr",
                            "sp",
                            "AlternateContent",
                            "grpSp",
                            "graphicFrame",
                            "cxnSp",
                            "pic"
                    }
            );
}
