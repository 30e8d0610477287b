package com.aspose.slides.internal.instructions;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.attributes.AttributeKey;
import com.aspose.slides.internal.inline.InlineBlock;

import java.util.EnumMap;
import java.util.Map;

/**
 * A rendering instruction: a block with attributes (opcode, text, font, size, line break) and
 * the parts of its content.
 */
public class Instruction extends InlineBlock {
    public final List<InstructionPart> parts = new List<InstructionPart>();
    private final Map<AttributeKey, Object> attributes = new EnumMap<AttributeKey, Object>(AttributeKey.class);
    private int y;

    public final boolean hasAttribute(AttributeKey key) {
        return attributes.containsKey(key);
    }

    public final Object getAttribute(AttributeKey key) {
        return attributes.get(key);
    }

    public final void setAttribute(AttributeKey key, Object value) {
        attributes.put(key, value);
    }

    /** The vertical position of the block, in millipoints. */
    public final int getY() {
        return y;
    }

    public final void setY(int value) {
        y = value;
    }
}
