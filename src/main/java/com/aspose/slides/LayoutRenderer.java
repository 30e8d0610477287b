package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.packaging.RelationshipCollection;

/**
 * What the shapes of one slide part (a slide, a layout, a master) are read with: the read
 * context of the presentation, the relationships of the part, the shapes read so far by their
 * file ids (which the timeline then resolves its targets against) and the ActiveX controls by
 * their spid. Shapes of a chart's drawing (user shapes) are read while {@link #setRendering} is
 * set; their ids belong to the drawing, not to the part, so they are neither checked nor
 * recorded.
 */
class LayoutRenderer
{
    private final MathReadContext readContext;
    private final RelationshipCollection parts;
    private final Dictionary<String, IShape> shapesById = new Dictionary<String, IShape>();
    private final Dictionary<String, IControl> controlsBySpid = new Dictionary<String, IControl>();
    private boolean rendering;

    LayoutRenderer(MathReadContext readContext, RelationshipCollection parts)
    {
        this.readContext = readContext;
        this.parts = parts;
    }

    /** The read context of the presentation. */
    final MathReadContext getReadContext()
    {
        return readContext;
    }

    /** The read context of the presentation; same as getReadContext. */
    final MathReadContext getContext()
    {
        return readContext;
    }

    /** The read context of the presentation; same as getReadContext. */
    final MathReadContext getSerializationContext()
    {
        return readContext;
    }

    /** The relationships of the part whose shapes are read. */
    final RelationshipCollection getParts()
    {
        return parts;
    }

    /** The shapes read so far, by the id the file gives them ("2" for id 2). */
    final Dictionary<String, IShape> getLayoutNodes()
    {
        return shapesById;
    }

    /** Whether the shapes read now are a chart's user shapes, whose ids are the drawing's own. */
    final boolean isRendering()
    {
        return rendering;
    }

    final void setRendering(boolean value)
    {
        rendering = value;
    }

    /**
     * Whether the shape may keep the id the file gives it: an id above 0 that no other shape of
     * the part holds. An accepted id is recorded for the shape, so a later shape with the same id
     * gets a new one. User shapes of a chart are always accepted and not recorded.
     */
    final boolean isShapeIdValid(long shapeId, IShape shape)
    {
        if (rendering)
        {
            return true;
        }
        if (shapeId <= 0)
        {
            return false;
        }
        String key = Long.toString(shapeId);
        IShape[] holder = new IShape[1];
        if (shapesById.tryGetValue(key, holder) && holder[0] != shape)
        {
            return false;
        }
        shapesById.set_Item(key, shape);
        return true;
    }

    /**
     * Records an ActiveX control under the spid its legacy drawing shape has, so the drawing
     * shape can be matched with the control; a later control with the same spid replaces it.
     */
    final void registerControl(String spid, IControl control)
    {
        controlsBySpid.set_Item(spid, control);
    }
}
