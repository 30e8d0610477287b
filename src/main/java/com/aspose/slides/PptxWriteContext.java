package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * What the timeline of a slide part is written against: the shapes being written with the id
 * each is written under, so time nodes and builds keep only targets that are written, and
 * whether the timeline refers to media (audio or video frames), which the part then needs.
 */
class PptxWriteContext
{
    private final Dictionary<IShape, Long> shapeIds;
    private final PptxSerializationContext serializationContext;
    private boolean hasMedia;

    PptxWriteContext(Dictionary<IShape, Long> shapeIds, PptxSerializationContext serializationContext)
    {
        this.shapeIds = shapeIds;
        this.serializationContext = serializationContext;
    }

    /** The ids the shapes are written under. */
    final Dictionary<IShape, Long> getShapeIds()
    {
        return shapeIds;
    }

    /** Whether a shape is written under the id. */
    final boolean containsShapeId(long id)
    {
        return shapeIds.containsValue(id);
    }

    /** Whether caching is on in the serialization context. */
    final boolean isCacheEnabled()
    {
        return serializationContext.isCacheEnabled();
    }

    final void setHasMedia(boolean value)
    {
        hasMedia = value;
    }
}
