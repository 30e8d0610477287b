package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * Each call returns a new point built from the inherited X and Y getters.
 */
class BlockStyleFactory extends ChartLabelDefinition {

	BlockStyleFactory(DataPoint2 point) {
		super(point);
	}

	@Override
	PointF2 createDefaultStyle() {
		return new PointF2(getDefaultX(), getDefaultY());
	}

	@Override
	PointF2 createStyle(ChartLabelBase chartLabelBase) {
		return new PointF2(getStyleX(), getStyleY());
	}
}
