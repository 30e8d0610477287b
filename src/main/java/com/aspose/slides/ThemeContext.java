package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.packaging.RelationshipCollection;

/**
 * What a slide part (slide, layout or master) is written with: the slide, the serialization
 * context of the package, the relationships of the part, and the shapes of the slide with the id
 * each is written under, which the timeline of the part then keeps as its targets.
 */
class ThemeContext
{
    private final IBaseSlide slide;
    private final PptxSerializationContext serializationContext;
    private final RelationshipCollection partContext;
    private final Dictionary<IShape, Long> shapeIds;
    private final Dictionary<IControl, Long> controlIds;

    ThemeContext(IBaseSlide slide, PptxSerializationContext serializationContext, RelationshipCollection partContext)
    {
        this.slide = slide;
        this.serializationContext = serializationContext;
        this.partContext = partContext;
        this.shapeIds = new Dictionary<IShape, Long>();
        this.controlIds = new Dictionary<IControl, Long>();
    }

    /** The slide the part is written for. */
    final IBaseSlide getSlide()
    {
        return slide;
    }

    /** The counters and shared data of the package being written. */
    final PptxSerializationContext getSerializationContext()
    {
        return serializationContext;
    }

    /** The relationships of the part being written. */
    final RelationshipCollection getPartContext()
    {
        return partContext;
    }

    /** The serialization context of the package; the same as getSerializationContext. */
    final PptxSerializationContext getPptxContext()
    {
        return serializationContext;
    }

    /** The relationships of the part being written; the same as getPartContext. */
    final RelationshipCollection getParts()
    {
        return partContext;
    }

    /** The presentation the package is written from. */
    final IPresentation getPresentation()
    {
        return serializationContext.getPresentation();
    }

    /** The shapes of the slide by the id each is written under. */
    final Dictionary<IShape, Long> getFlags()
    {
        return shapeIds;
    }

    /**
     * Takes a shape of the slide into the written shapes under its unique id; the style source
     * is the holder of the slide's theme styles the shape is written against.
     */
    final void applyShape(Shape shape, ThemeStyleHolder styleSource)
    {
        shapeIds.set_Item(shape, shape.getIdAllocator().getUniqueId());
    }

    /**
     * The id an ActiveX control of the slide is written under. Controls stand beside the shapes
     * (p:controls) but hold no id of their own, so a control takes the next free shape id of the
     * slide the first time it is asked for and keeps it for the rest of the part.
     */
    final long getShapeId(IControl control)
    {
        Long[] id = new Long[1];
        if (!controlIds.tryGetValue(control, id))
        {
            id[0] = ((BaseSlide) slide).nextShapeId();
            controlIds.set_Item(control, id[0]);
        }
        return id[0];
    }
}
