package com.aspose.slides;

import com.aspose.slides.internal.odf.CNvPrElement;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.GroupShapeElement;
import com.aspose.slides.internal.odf.GroupShapeElement2;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ShapeElement4;

/**
 * Reads and writes shape trees (p:spTree of slide data), groups (p:grpSp) and the shape trees of
 * drawings (dsp:spTree of a diagram drawing part) through the shape reading of
 * PptxPresentationLoader and the shape writing of PptxPresentationWriter. A shape tree takes
 * the shapes those know (auto shapes, pictures, connectors, groups, charts and tables, the
 * fallback of alternate content); a drawing its auto shapes (dsp:sp) and the fallback of its
 * alternate content, not its nested groups. Shape ids are taken from an id context, one a shape
 * in the order written; a shape tree itself is id 1, the id an id context starts above.
 */
class GroupShapeSerializer
{
    /** Reads the shapes of a shape tree into the group (a slide's root group, or any group). */
    static void read(IGroupShape group, GroupShapeElement tree, LayoutRenderer renderer)
    {
        PptxPresentationLoader.loadShapes((ShapeCollection) group.getShapes(), tree, renderer.getReadContext());
    }

    /**
     * Reads the shapes of a drawing's shape tree into the group: its auto shapes (dsp:sp, which
     * hold no placeholders), and what the loader reads of the rest (the fallback of alternate
     * content).
     */
    static void read(IGroupShape group, GroupShapeElement2 tree, LayoutRenderer renderer)
    {
        ShapeCollection shapes = (ShapeCollection) group.getShapes();
        MathReadContext context = renderer.getReadContext();
        for (ColorChoice item : tree.getChildren())
        {
            if (item.getValue() instanceof ShapeElement4)
            {
                ShapeElement4 element = (ShapeElement4) item.getValue();
                PptxPresentationLoader.loadShape(shapes, element, element.getTxBodyElement(), null, context);
            }
            else
            {
                PptxPresentationLoader.loadShapes(shapes, new ColorChoice[] {item}, context);
            }
        }
    }

    /**
     * Reads one shape element into the group; returns the shape it made, or null when the element
     * is of a kind that is not read.
     */
    static IShape readShape(NamedValue shape, GroupShape group, LayoutRenderer renderer)
    {
        ShapeCollection shapes = (ShapeCollection) group.getShapes();
        int count = shapes.size();
        ColorChoice item = shape instanceof ColorChoice ? (ColorChoice) shape
            : new ColorChoice(shape.getName(), shape.getValue());
        PptxPresentationLoader.loadShapes(shapes, new ColorChoice[] {item}, renderer.getReadContext());
        return shapes.size() > count ? shapes.get_Item(count) : null;
    }

    /**
     * Writes the group's shapes into a shape tree, the tree being id 1 and unnamed, its shapes
     * numbered on from the id context (a new one when none is given).
     */
    static void write(IGroupShape group, GroupShapeElement tree, ThemeContext context, IdContext ids)
    {
        ids = ids == null ? new IdContext(context) : ids;
        PptxPresentationWriter writer = treeWriter(tree.getNvGrpSpPr().getNvProps(), context);
        long first = ids.nextId();
        writer.setNextShapeId(first);
        writer.writeShapes(group.getShapes(), tree);
        takeIds(ids, first, writer.getNextShapeId());
    }

    /**
     * Writes the group's auto shapes into a drawing's shape tree (dsp:sp), the tree being id 1
     * and unnamed, the shapes numbered on from the id context (a new one when none is given);
     * a drawing holds no other kind of shape that the writer writes.
     */
    static void write(IGroupShape group, GroupShapeElement2 tree, ThemeContext context, IdContext ids)
    {
        ids = ids == null ? new IdContext(context) : ids;
        PptxPresentationWriter writer = treeWriter(tree.getNvGrpSpPr().getNvProps(), context);
        IShapeCollection shapes = group.getShapes();
        for (int i = 0; i < shapes.size(); i++)
        {
            if (shapes.get_Item(i) instanceof AutoShape)
            {
                ShapeElement4 element = (ShapeElement4) tree.getAddShapeDelegate().invoke("sp").getValue();
                writer.writeAutoShape((AutoShape) shapes.get_Item(i), element, element.getAddTxBodyDelegate(), ids.nextId());
            }
        }
    }

    /**
     * Writes a group (its id, name, frames and fill, then its shapes) into a group element, the
     * group and its shapes numbered on from the id context.
     */
    static void writeGroup(IGroupShape group, GroupShapeElement element, ThemeContext context, IdContext ids)
    {
        PptxPresentationWriter writer = new PptxPresentationWriter(context.getSerializationContext());
        long id = ids.nextId();
        writer.setNextShapeId(id + 1);
        writer.writeGroup((GroupShape) group, element, id);
        takeIds(ids, id, writer.getNextShapeId());
    }

    /**
     * Sets a shape tree's own non-visual properties (id 1, no name); returns the writer its shapes
     * are written with.
     */
    private static PptxPresentationWriter treeWriter(CNvPrElement properties, ThemeContext context)
    {
        properties.setId(1);
        properties.setName("");
        return new PptxPresentationWriter(context.getSerializationContext());
    }

    /**
     * Takes from the id context the ids the writer gave after the last one taken, so that the
     * context goes on from the writer's next id.
     */
    private static void takeIds(IdContext ids, long last, long next)
    {
        for (long id = last + 1; id < next; id++)
        {
            ids.nextId();
        }
    }
}
