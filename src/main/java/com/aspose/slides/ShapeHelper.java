/*
 * Writes group shapes into native shape records and prepares grouped children after reading.
 * removePlaceholderIfEmpty reads a shape and its attributes, then drops placeholders of certain
 * types. applyGroupTransforms sets each child's property owner and gives top-level anchored groups
 * their child transform. applyShapeGeometry fills the element node's bounds and rotation, writes
 * properties, style and data, sets group flags and an anchor, then writes animation. Positions are
 * in points and are scaled to rounded integer record units.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.AnchorRect;
import com.aspose.slides.internal.textmaster.ChildAnchor;
import com.aspose.slides.internal.textmaster.ClientAnchor;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.textmaster.ShapeBounds;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.textmaster.ShapeOptions;
import com.aspose.slides.internal.textmaster.ShapeRecord;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

class ShapeHelper extends ShapeConverterBase
{
    static void removePlaceholderIfEmpty(final ChildEntry entry)
    {
        final GroupShape byRef = ((ShapeNode) entry.getNode()).getGroupShape();
        // The shape and its attributes are read first, so the placeholder tested below reflects
        // the loaded data.
        readShape(entry);
        ShapeAttributesReader.read(entry);
        // The placeholder is removed when its type is 4, 5 or 6, or when it is type 8 with index
        // -1; type 8 with any other index keeps it.
        if (byRef.getPlaceholder() != null && (byRef.getPlaceholder().getType() == 8 && (int)byRef.getPlaceholder().getIndex() == -1 || byRef.getPlaceholder().getType() == 4 || byRef.getPlaceholder().getType() == 5 || byRef.getPlaceholder().getType() == 6))
        {
            byRef.removePlaceholder();
        }
    }

    static void applyGroupTransforms(final SectionHolder sectionHolder)
    {
        final List<ChildEntry> list = new List<ChildEntry>();
        for (final ChildEntry childEntry : sectionHolder.getChildren())
        {
            // Every child gets the context owner, non-groups included, before the group filter
            // below.
            childEntry.getShapeData().getProperties().setOwner(sectionHolder.getContext().getOwner());
            if (!childEntry.isGroup())
            {
                continue;
            }
            ShapeProcessor.processShape(childEntry);
            final ShapeNode shapeNode = TypeChecker.castOrNull(childEntry.getNode(), ShapeNode.class);
            // Only depth-1 groups whose node is a ShapeNode with an anchor get a child transform.
            if (shapeNode == null || shapeNode.getAnchor() == null || childEntry.getDepth() != 1)
            {
                continue;
            }
            // Inserting at index 0 reverses the order, so the last qualifying group is transformed
            // first.
            list.insertItem(0, childEntry);
        }
        final Iterator iterator = list.iterator();
        try
        {
            while (iterator.hasNext())
            {
                final ChildEntry key = (ChildEntry) iterator.next();
                // The check runs before each group, so a requested interruption stops the loop
                // between transforms.
                sectionHolder.getContext().getInterruptionToken().throwIfInterruptionRequested();
                final GroupShape groupShape = TypeChecker.castOrNull(key.getNode().getShape(), GroupShape.class);
                if (groupShape == null)
                {
                    continue;
                }
                groupShape.setChildTransform(TransformConverter.convertTransformWithShadow(key.getTransform()));
            }
        }
        finally
        {
            // The iterator is disposed even when the interruption check throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public static void applyShapeGeometry(final GroupShapeConverter groupShapeConverter)
    {
        // Falls back to the converter's shape when getGroupShape is not a GroupShape; that cast
        // throws if the shape is not one either.
        GroupShape groupShape = TypeChecker.castOrNull(groupShapeConverter.getGroupShape(), GroupShape.class);
        if (groupShape == null)
        {
            groupShape = (GroupShape)groupShapeConverter.getShape();
        }
        final ElementNode elementNode = groupShapeConverter.getElementNode();
        final ShapeBounds nativeShape = elementNode.getBounds();
        // points to EMU (12700 per point)
        nativeShape.setLeft(TypeChecker.toInt32(MathUtil.round(groupShape.getGroupFrame().getChildLeft() * 12700.0), 14));
        nativeShape.setTop(TypeChecker.toInt32(MathUtil.round(groupShape.getGroupFrame().getChildTop() * 12700.0), 14));
        // The record keeps width and height and writes right and bottom from them.
        nativeShape.setWidth(TypeChecker.toInt32(MathUtil.round(groupShape.getGroupFrame().getChildRight() * 12700.0), 14) - nativeShape.getLeft());
        nativeShape.setHeight(TypeChecker.toInt32(MathUtil.round(groupShape.getGroupFrame().getChildBottom() * 12700.0), 14) - nativeShape.getTop());
        final ShapeOptions rotatable = elementNode.getShapeOptions();
        final float rotation = groupShape.getGroupFrame().getRotation();
        // Rotations within 1e-06 of zero write no rotation property.
        if (MathUtil.abs(rotation) > 1e-06)
        {
            // rotation stored as a 16.16 fixed-point value
            final LongInstruction longInstruction = new LongInstruction(4, false, (((TypeChecker.toUInt32(Float.valueOf(180.0f + rotation), 13) & 0xFFFFFFFFL) % 360L & 0xFFFFFFFFL) - 180L & 0xFFFFFFFFL) << 16 & 0xFFFFFFFFL);
            rotatable.getProperties().add(longInstruction);
        }
        writeShapeProperties(groupShapeConverter);
        writeShapeStyle(groupShapeConverter);
        ShapeDataWriter.write(groupShapeConverter);
        final ShapeRecord shapeRecord = elementNode.getShapeRecord();
        shapeRecord.setGroup(true);
        // The child flag is set only for a grouped shape that the converter does not mark as top
        // level.
        shapeRecord.setChild(!groupShapeConverter.isTopLevel() && groupShape.isGrouped());
        Record clientAnchor;
        // Records with flag 0x2 get a ChildAnchor built from the group frame at 12700 per point.
        // Other records get a ClientAnchor built from the shape's own position scaled by 8.
        if (shapeRecord.isFlag0x2())
        {
            double x;
            double y;
            double width;
            double height;
            // For rotations in these ranges the box is stored with width and height swapped around
            // the same center, and the flips swap too. Example: x 100, y 50, width 200, height 100
            // give x 150, y 0, width 100, height 200, keeping the center at 200, 100. A negative
            // rotation takes the other branch.
            if ((rotation >= 45.0f && rotation < 135.0f) || (rotation >= 225.0f && rotation < 315.0f))
            {
                x = (groupShape.getGroupFrame().getX() - (groupShape.getGroupFrame().getHeight() - groupShape.getGroupFrame().getWidth()) / 2.0) * 12700.0;
                y = (groupShape.getGroupFrame().getY() - (groupShape.getGroupFrame().getWidth() - groupShape.getGroupFrame().getHeight()) / 2.0) * 12700.0;
                width = groupShape.getGroupFrame().getHeight() * 12700.0;
                height = groupShape.getGroupFrame().getWidth() * 12700.0;
                // The horizontal flip comes from the frame's vertical flip, since the axes trade
                // places in this branch.
                elementNode.getShapeRecord().setFlipH(groupShape.getGroupFrame().getFlipV() == 1);
                elementNode.getShapeRecord().setFlipV(groupShape.getGroupFrame().getFlipH() == 1);
            }
            else
            {
                x = groupShape.getGroupFrame().getX() * 12700.0;
                y = groupShape.getGroupFrame().getY() * 12700.0;
                width = groupShape.getGroupFrame().getWidth() * 12700.0;
                height = groupShape.getGroupFrame().getHeight() * 12700.0;
                elementNode.getShapeRecord().setFlipH(groupShape.getGroupFrame().getFlipH() == 1);
                elementNode.getShapeRecord().setFlipV(groupShape.getGroupFrame().getFlipV() == 1);
            }
            final ChildAnchor record = new ChildAnchor();
            clientAnchor = record;
            setBounds(record, TypeChecker.toInt32(Double.valueOf(MathUtil.round(x)), 14), TypeChecker.toInt32(Double.valueOf(MathUtil.round(y)), 14), TypeChecker.toInt32(Double.valueOf(MathUtil.round(width)), 14), TypeChecker.toInt32(Double.valueOf(MathUtil.round(height)), 14));
        }
        else
        {
            double x;
            double y;
            double width;
            double height;
            if ((rotation >= 45.0f && rotation < 135.0f) || (rotation >= 225.0f && rotation < 315.0f))
            {
                // Same center-preserving swap as above, using the shape's own position and size
                // instead of the group frame.
                x = (groupShape.getX() - (groupShape.getHeight() - groupShape.getWidth()) / 2.0f) * 8.0f;
                y = (groupShape.getY() - (groupShape.getWidth() - groupShape.getHeight()) / 2.0f) * 8.0f;
                width = groupShape.getHeight() * 8.0f;
                height = groupShape.getWidth() * 8.0f;
                // The flips still come from the group frame, crossed as in the other branch.
                elementNode.getShapeRecord().setFlipH(groupShape.getGroupFrame().getFlipV() == 1);
                elementNode.getShapeRecord().setFlipV(groupShape.getGroupFrame().getFlipH() == 1);
            }
            else
            {
                // Example: x 10 and width 20 become 80 and 160.
                x = groupShape.getX() * 8.0f;
                y = groupShape.getY() * 8.0f;
                width = groupShape.getWidth() * 8.0f;
                height = groupShape.getHeight() * 8.0f;
                elementNode.getShapeRecord().setFlipH(groupShape.getGroupFrame().getFlipH() == 1);
                elementNode.getShapeRecord().setFlipV(groupShape.getGroupFrame().getFlipV() == 1);
            }
            final ClientAnchor record2 = new ClientAnchor();
            clientAnchor = record2;
            setBounds(record2, TypeChecker.toInt32(Double.valueOf(MathUtil.round(x)), 14), TypeChecker.toInt32(Double.valueOf(MathUtil.round(y)), 14), TypeChecker.toInt32(Double.valueOf(MathUtil.round(width)), 14), TypeChecker.toInt32(Double.valueOf(MathUtil.round(height)), 14));
        }
        // Animation is written only after the anchor is attached to the element node.
        elementNode.setAnchor(clientAnchor);
        AnimationConverter.writeAnimation(groupShapeConverter);
    }

    /**
     * Sets an anchor from a box: left and top at x and y, right and bottom at x + width and
     * y + height.
     */
    private static void setBounds(AnchorRect anchor, int x, int y, int width, int height)
    {
        // Width and height become edges, e.g. x 80 and width 160 give left 80 and right 240.
        anchor.setLeft(x);
        anchor.setTop(y);
        anchor.setRight(x + width);
        anchor.setBottom(y + height);
    }
}
