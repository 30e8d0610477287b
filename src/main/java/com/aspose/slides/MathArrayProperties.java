package com.aspose.slides;

/**
 * The layout properties of a math array, and the state kept with them. New properties are the
 * defaults: justification 0, no distribution, row spacing rule 0 and row spacing 0.
 */
class MathArrayProperties implements MathPropertiesSource {
    private int baseJustification;
    private boolean maximumDistribution;
    private boolean objectDistribution;
    private int rowSpacingRule;
    private long rowSpacing;
    private final FunctionState state;

    MathArrayProperties() {
        state = new FunctionState();
    }

    /**
     * Copies the five values of source; the state is new.
     */
    MathArrayProperties(MathPropertiesSource source) {
        this();
        baseJustification = source.getBaseJustification();
        maximumDistribution = source.getMaximumDistribution();
        objectDistribution = source.getObjectDistribution();
        rowSpacingRule = source.getRowSpacingRule();
        rowSpacing = source.getRowSpacing();
    }

    @Override
    public final int getBaseJustification() {
        return baseJustification;
    }

    final void setBaseJustification(int value) {
        baseJustification = value;
    }

    @Override
    public final boolean getMaximumDistribution() {
        return maximumDistribution;
    }

    final void setMaximumDistribution(boolean value) {
        maximumDistribution = value;
    }

    @Override
    public final boolean getObjectDistribution() {
        return objectDistribution;
    }

    final void setObjectDistribution(boolean value) {
        objectDistribution = value;
    }

    @Override
    public final int getRowSpacingRule() {
        return rowSpacingRule;
    }

    final void setRowSpacingRule(int value) {
        rowSpacingRule = value;
    }

    @Override
    public final long getRowSpacing() {
        return rowSpacing;
    }

    final void setRowSpacing(long value) {
        rowSpacing = value;
    }

    final FunctionState getState() {
        return state;
    }

    /**
     * True while all five values are the defaults, so the array needs no properties written.
     */
    final boolean isCompact() {
        return baseJustification == 0 && !maximumDistribution && !objectDistribution && rowSpacingRule == 0 && rowSpacing == 0;
    }
}
