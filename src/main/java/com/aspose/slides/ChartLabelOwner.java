/*
 * Data label that keeps the ChartLabelDefinition it was built from, and hands that definition's
 * data point and a DataLabelTextFormatter over the same point to the base class.
 */
package com.aspose.slides;

class ChartLabelOwner extends ChartLabelBase {
    public ChartLabelOwner(ChartLabelDefinition labelDefinition)

    {
        super(labelDefinition.getDataPoint(), new DataLabelTextFormatter(labelDefinition.getDataPoint()));

        setOwner(labelDefinition);
    }

    private ChartLabelDefinition owner;

    final void setOwner(ChartLabelDefinition value) {
        owner = value;
    }

    final ChartLabelDefinition getOwner() {
        return owner;
    }
}
