package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.drawing.DrawingContainer;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Container of type 1036 that holds the drawing of a slide.
 */
public class AnimationRecord extends BaseRecord {
    /** The drawing container (OfficeArtDgContainer) inside. */
    private static final int DRAWING_CONTAINER = 0xF002;

    public AnimationRecord() {
        super(1036);
    }

    /**
     * The group container of the drawing's root group (the first 0xF003 in the 0xF002 drawing),
     * which holds the slide's shapes. In a record that may be edited a missing drawing or group
     * container is created; otherwise null. (ElementReader reads every 0xF003 as a DrawingContainer.)
     */
    public final DrawingContainer getDrawingContainer() {
        BaseRecord drawing = TypeChecker.asType(getChild(DRAWING_CONTAINER), BaseRecord.class);
        if (drawing == null) {
            if (!isWritable()) {
                return null;
            }
            drawing = new BaseRecord(DRAWING_CONTAINER);
            addChild(drawing);
        }

        Record group = drawing.getChild(DrawingContainer.RECORD_TYPE);
        if (group == null && drawing.isWritable()) {
            DrawingContainer created = new DrawingContainer();
            drawing.addChild(created);
            return created;
        }

        return TypeChecker.asType(group, DrawingContainer.class);
    }
}
