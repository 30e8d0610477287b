/*
 * Column point whose layout copies location and size straight from the given layout point, with no
 * adjustment.
 */
package com.aspose.slides;

class NodeLayoutAlgorithm extends ColumnPoint {
    public NodeLayoutAlgorithm(DataPoint2 point) {
        super(point);
    }

    @Override
    protected void applyLayout(LayoutPoint layoutPoint) {
        setLocation(layoutPoint.getLocation());
        setSize(layoutPoint.getSize());
    }
}
