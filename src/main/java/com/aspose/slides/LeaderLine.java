package com.aspose.slides;

/**
 * The label of a point that a leader line may join to it: a label kept with the point definition
 * it was made for (its owner), which the series layouts read back under the name of the kind of
 * point they made. Each of those accessors returns the owner.
 */
class LeaderLine extends ChartLabelOwner {
    LeaderLine(ChartLabelDefinition owner) {
        super(owner);
    }

    /** The same as getOwner. */
    final ChartLabelDefinition getTargetPoint() {
        return getOwner();
    }

    /** The same as getOwner. */
    final ChartLabelDefinition getBarLayout() {
        return getOwner();
    }

    /** The same as getOwner. */
    final ChartLabelDefinition getEndPoint() {
        return getOwner();
    }
}
