package com.aspose.slides.internal.writingmode;

/**
 * The writing-mode property, by the codes the property list stores: lr-tb 79, rl-tb 121, tb-rl
 * 140, tb-lr 205. For each it knows how lines and blocks advance.
 */
public enum WritingMode {
    LR_TB(79, Progression.LEFT_TO_RIGHT, Progression.TOP_TO_BOTTOM),
    RL_TB(121, Progression.RIGHT_TO_LEFT, Progression.TOP_TO_BOTTOM),
    TB_RL(140, Progression.TOP_TO_BOTTOM, Progression.RIGHT_TO_LEFT),
    TB_LR(205, Progression.TOP_TO_BOTTOM, Progression.LEFT_TO_RIGHT);

    private final int code;
    private final Progression inline;
    private final Progression block;

    WritingMode(int code, Progression inline, Progression block) {
        this.code = code;
        this.inline = inline;
        this.block = block;
    }

    public int getCode() {
        return code;
    }

    public Progression getInlineProgression() {
        return inline;
    }

    public Progression getBlockProgression() {
        return block;
    }

    public boolean isVertical() {
        return inline == Progression.TOP_TO_BOTTOM;
    }

    /** The mode with the given code; any other code gives lr-tb. */
    public static WritingMode fromValue(int code) {
        for (WritingMode m : values()) {
            if (m.code == code) {
                return m;
            }
        }
        return LR_TB;
    }
}
