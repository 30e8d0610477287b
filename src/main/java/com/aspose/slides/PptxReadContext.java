package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * What the timeline of a slide part is read against: the shapes of the part by the id the file
 * gives them, which the time nodes and builds name as their targets, and the read context that
 * takes the warnings of targets that cannot be resolved.
 */
class PptxReadContext
{
    private final Dictionary<String, IShape> shapesById;
    private final MathReadContext warningHandler;

    PptxReadContext(Dictionary<String, IShape> shapesById, MathReadContext warningHandler)
    {
        this.shapesById = shapesById;
        this.warningHandler = warningHandler;
    }

    /** The shapes of the part by their file id ("2" for id 2). */
    final Dictionary<String, IShape> getShapesById()
    {
        return shapesById;
    }

    /** The shape of the part with the file id; null when no loaded shape has it. */
    final IShape findShape(String shapeId)
    {
        return shapesById.containsKey(shapeId) ? shapesById.get_Item(shapeId) : null;
    }

    /** Where warnings go; null drops them. */
    final MathReadContext getWarningHandler()
    {
        return warningHandler;
    }

    /**
     * The same as getWarningHandler: the read context both sends warnings (warn) and logs them
     * (addWarning, the same as warn), so the timeline's log is the handler itself.
     */
    final MathReadContext getWarningLog()
    {
        return getWarningHandler();
    }
}
