package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Finds a shape property (an OfficeArt property id) in a shape container: in its options record
 * (0xF00B), then its secondary (0xF121) and tertiary (0xF122) options. Looking up never adds a
 * missing options record.
 */
public final class InstructionLookup {
    private static final int[] OPTION_RECORDS = {0xF00B, 0xF121, 0xF122};

    private InstructionLookup() {
    }

    /** The property of the id in the shape's options, or null (also for a null shape). */
    public static Instruction findInstruction(ElementNode node, int id) {
        if (node == null) {
            return null;
        }
        for (int type : OPTION_RECORDS) {
            ShapeOptions options = TypeChecker.asType(node.findChild(type), ShapeOptions.class);
            if (options != null) {
                Instruction found = options.getProperties().findProperty(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The property of the id when it holds a plain value (not complex data), else null. */
    public static LongInstruction findInstructionValue(ElementNode node, int id) {
        return TypeChecker.asType(findInstruction(node, id), LongInstruction.class);
    }

    /**
     * The value of the property of the id in the shape, else in the fallback shape (the master's,
     * may be null), else defaultValue.
     */
    public static long getLongValue(ElementNode node, ElementNode fallbackNode, int id, long defaultValue) {
        LongInstruction own = findInstructionValue(node, id);
        if (own != null) {
            return own.getValue();
        }
        LongInstruction inherited = findInstructionValue(fallbackNode, id);
        return inherited != null ? inherited.getValue() : defaultValue;
    }
}
