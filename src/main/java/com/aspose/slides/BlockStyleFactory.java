/*
 * Both overrides return the point's own X and Y, so the label position and the center point always
 * coincide.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

class BlockStyleFactory extends ChartLabelDefinition {

	BlockStyleFactory(DataPoint2 point) {
		super(point);
	}

	@Override
	PointF2 getCenterPoint() {
		return new PointF2(getX(), getY());
	}

	@Override
	PointF2 getLabelPosition(ChartLabelBase chartLabelBase) {
		return new PointF2(getX(), getY());
	}
}
