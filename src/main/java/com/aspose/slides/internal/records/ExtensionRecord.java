package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.ComplexInstruction;

/**
 * A complex shape property carrying a block of bytes that has a life of its own, e.g. property
 * 937 holding a whole drawing package that describes the shape for newer readers.
 */
public class ExtensionRecord extends ComplexInstruction {
    public ExtensionRecord(int id, byte[] data) {
        super(id, false, data);
    }
}
