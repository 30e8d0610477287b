package com.aspose.slides;

/**
 * The layout properties of a math array as they are read, to be copied into the array's own
 * properties.
 */
interface MathPropertiesSource {
    int getBaseJustification();

    boolean getMaximumDistribution();

    boolean getObjectDistribution();

    int getRowSpacingRule();

    long getRowSpacing();
}
