/*
 * Keeps an ordered list of drawing shapes, each stored as a ColorChoice that pairs the element
 * name with the shape object. readContent appends one entry per recognised child in document order
 * and skips the rest, and shapeFactory lets a caller add an empty shape by name through
 * createShape. writeContent walks the list in the same order and hands each shape its element name
 * and a prefix, draw or dr3d. The stored name is the only record of each entry's type, and every
 * switch relies on the index order of elementKeys.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TableShapes extends ElementBase
{
    public TableShapes()
    {
        initialize();
    }

    public TableShapes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Recreated empty by reset; entries come only from readContent or createShape and are written
     * in list order.
     */
    private List<ColorChoice> shapes;
    /**
     * Bound in initDelegates to createShape, so each call through it appends a new shape to this
     * object's list.
     */
    private ColorChoice.ColorChoiceFactory shapeFactory;

    public abstract static class ShapeKey extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class ShapeAdder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    /**
     * Indexes 0 to 16 map one-to-one to the shape classes in createShape, readContent and
     * writeContent, so the three switches must change together with this table.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementKeys = new com.aspose.slides.internal.util.FormatNameTable(
        "rect", 
        "line", 
        "polyline", 
        "polygon", 
        "regular-polygon", 
        "path", 
        "circle", 
        "ellipse", 
        "g", 
        "page-thumbnail", 
        "frame", 
        "measure", 
        "caption", 
        "connector", 
        "control", 
        "scene", 
        "custom-shape");

    /**
     * Example: "circle" is index 6, so a ColorChoice holding a new empty CircleElement is appended
     * and returned for the caller to fill. A name outside the table throws "Wrong element: "
     * before anything is added, leaving the list unchanged.
     */
    private ColorChoice createShape(String name)
    {
        ColorChoice color = null;

        switch (elementKeys.indexOf(name))
        {
            case 0:
                color =  new ColorChoice("rect", new RectElement());
                break;
            case 1:
                color =  new ColorChoice("line", new OdfLineElement());
                break;
            case 2:
                color =  new ColorChoice("polyline", new PolylineElement());
                break;
            case 3:
                color =  new ColorChoice("polygon", new PolygonElement());
                break;
            case 4:
                color =  new ColorChoice("regular-polygon", new RegularPolygonElement());
                break;
            case 5:
                color =  new ColorChoice("path", new PathElement());
                break;
            case 6:
                color =  new ColorChoice("circle", new CircleElement());
                break;
            case 7:
                 color =  new ColorChoice("ellipse", new OdfEllipse());
                 break;
            case 8:
                color =  new ColorChoice("g", new GroupShape2());
                break;
            case 9:
                color =  new ColorChoice("page-thumbnail", new PageThumbnailElement());
                break;
            case 10:
                color =  new ColorChoice("frame", new OdfDrawFrameElement());
                break;
            case 11:
                color =  new ColorChoice("measure", new MeasureElement2());
                break;
            case 12:
                color =  new ColorChoice("caption", new CaptionElement());
                break;
            case 13:
                color =  new ColorChoice("connector", new ConnectorElement2());
                break;
            case 14:
                color =  new ColorChoice("control", new ControlElement2());
                break;
            case 15:
                color =  new ColorChoice("scene", new SceneElement());
                break;
            case 16:
                color =  new ColorChoice("custom-shape", new DrawCustomShapeData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        // The same object is both stored and returned, so changes the caller makes to it show up
        // when the list is written.
        shapes.addItem(color);

        return color;
    }

    /**
     * This element has no attributes that are read, so the reader is not moved and stays on the
     * element for the isEmptyElement check.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void reset() {
        // A fresh list per reset means shapes from an earlier load or from earlier factory calls
        // do not survive it.
        this.shapes = new List<ColorChoice>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured so the loop can stop at this element's own end tag.
        String name = reader.getLocalName();
        
        readAttributes(reader);
        
        // An empty element leaves the list as reset left it.
        if (reader.isEmptyElement()) return;
        
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    // Each recognised child is parsed by its class's reader constructor and
                    // appended, so repeated shapes are all kept in document order; a rect followed
                    // by two circles gives three entries.
                    switch (elementKeys.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            shapes.addItem(new ColorChoice("rect" ,new RectElement(reader)));
                            break;
                        case 1:
                            shapes.addItem(new ColorChoice("line", new OdfLineElement(reader)));
                            break;
                        case 2:
                            shapes.addItem(new ColorChoice("polyline", new PolylineElement(reader)));
                            break;
                        case 3:
                            shapes.addItem(new ColorChoice("polygon", new PolygonElement(reader)));
                            break;
                        case 4:
                            shapes.addItem(new ColorChoice("regular-polygon" , new RegularPolygonElement(reader)));
                            break;
                        case 5:
                            shapes.addItem(new ColorChoice("path", new PathElement(reader)));
                            break;
                        case 6:
                            shapes.addItem(new ColorChoice("circle", new CircleElement(reader)));
                            break;
                        case 7:
                            shapes.addItem(new ColorChoice("ellipse", new OdfEllipse(reader)));
                            break;
                        case 8:
                            shapes.addItem(new ColorChoice("g", new GroupShape2(reader)));
                            break;
                        case 9:
                            shapes.addItem(new ColorChoice("page-thumbnail", new PageThumbnailElement(reader)));
                            break;
                        case 10:
                            shapes.addItem(new ColorChoice("frame", new OdfDrawFrameElement(reader)));
                            break;
                        case 11:
                            shapes.addItem(new ColorChoice("measure", new MeasureElement2(reader)));
                            break;
                        case 12:
                            shapes.addItem(new ColorChoice("caption", new CaptionElement(reader)));
                            break;
                        case 13:
                            shapes.addItem(new ColorChoice("connector", new ConnectorElement2(reader)));
                            break;
                        case 14:
                            shapes.addItem(new ColorChoice("control", new ControlElement2(reader)));
                            break;
                        case 15:
                            shapes.addItem(new ColorChoice("scene", new SceneElement(reader)));
                            break;
                        case 16:
                            shapes.addItem(new ColorChoice("custom-shape", new DrawCustomShapeData(reader)));
                            break;
                        default:
                            // Unknown children are dropped with their whole subtree and are not
                            // written back.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                case 15: // end element
                    // Local names are compared, so the end tag matches whatever prefix the element
                    // used; any other end tag is ignored and the loop continues.
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
                    {
                        return;
                    }
                    break;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        // Starts the element under the caller's prefix and name; the shapes inside use fixed
        // prefixes chosen per entry.
        writer.writeStartElement(prefix, name, null);

        Iterator iterator = shapes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorChoice colorChoice = (ColorChoice) iterator.next();
                // An entry whose name is not in elementKeys matches no case and is left out, and a
                // value whose class differs from the one its name implies makes the cast throw
                // ClassCastException.
                switch (elementKeys.indexOf(colorChoice.getName()))
                {
                    case 0:
                        ((RectElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 1:
                        ((OdfLineElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 2:
                        ((PolylineElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 3:
                        ((PolygonElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 4:
                        ((RegularPolygonElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 5:
                        ((PathElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 6:
                        ((CircleElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 7:
                        ((OdfEllipse) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 8:
                        ((GroupShape2) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 9:
                        ((PageThumbnailElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 10:
                        ((OdfDrawFrameElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 11:
                        ((MeasureElement2) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 12:
                        ((CaptionElement) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 13:
                        ((ConnectorElement2) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    case 14:
                        ((ControlElement2) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                    // scene is the only shape written under the dr3d prefix; every other case uses
                    // draw.
                    case 15:
                        ((SceneElement) colorChoice.getValue()).writeContent("dr3d", writer, colorChoice.getName());
                        break;
                    case 16:
                        ((DrawCustomShapeData) colorChoice.getValue()).writeContent("draw", writer, colorChoice.getName());
                        break;
                }
            }
        }
        finally
        {
            // Runs even when a shape's writeContent throws, and disposes the iterator only if it
            // implements IDisposable.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        
        // The anonymous delegate calls createShape on this instance; its getDelegateId string is a
        // fixed identifier that invoke does not use.
        this.shapeFactory = new ColorChoice.ColorChoiceFactory() {
            
            @Override
            public ColorChoice invoke(String shape)
            {
                return createShape(shape);
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ShapesElementData.AddShapeInternal(System.String)";
            }
        };
    }

    public abstract static class ShapeDelegateBase extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
