/*
 * Draws a 3D wall's outline as four separate edges of its rectangle, in place of the base class's
 * drawBorder3D, so render draws the fill and then this outline.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;

class Wall3DBorderRenderer extends ChartWallRenderContext
{
	public Wall3DBorderRenderer(ChartLayout chartContext, IChartWall wall)
	{
		super(chartContext, wall);
	}
	
	@Override
	void drawBorder3D()
	{
		if (wall == null)
		{
			return;
		}
		
		// The fallback line color is accent 0 for the floor and empty for any other wall.
		ArgbColor argb = (wall == chartContext.getChart().getFloor() ? chartContext.getChart().getAccentColor((byte)0) : ArgbColor.EMPTY).copy();
		
		ILineFormat lineFormat = wall.getFormat().getLine();
		
		LineGeometry lineGeometry = new LineGeometry();
		lineGeometry.addRectangle(new RectangleF(getLeft(), getBottom(), getFront() - getLeft(),
				getRight() - getBottom()));
		
		LineFormatState lineFormatState = FormatApplier.createLineState(argb.copy(), (LineFormat)lineFormat, chartContext, 1);
		
		// Nothing is drawn when the line format gives no visible line.
		if (!lineFormatState.isFillVisible())
		{
			return;
		}
		
		getDepth();
		float depth = 0;
		RectangleF rect = getBounds().copy();
		
		// When the axes are not at right angles, the edges are pushed back by the base wall's
		// depth offset scaled by the depth percent, plus the gap depth's share of that. Example:
		// offset 50, depth percent 100 and gap depth 150 give 50 + 75, a depth of -125. The 0xffff
		// masks read the stored values as unsigned.
		if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
		{
			float currentOffset = chartContext.getBaseWall().getDepthOffset() * ((chartContext.getChart().getRotation3D().getDepthPercents() & 0xffff) / 100f);
			depth = -(currentOffset + ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100f * currentOffset));
			chartContext.getChartRectangle().applyTo(rect);
		}
		
		SlideShapeRenderer renderer = chartContext.getRenderer3D();
		LineGeometry lineGeometry2 = new LineGeometry();
		
		lineGeometry2.addLine(getLeft(), getBottom(), getFront(), getBottom());
		// startFigure between the edges keeps the four lines apart, so they are not joined into
		// one path.
		lineGeometry2.startFigure();
		
		lineGeometry2.addLine(getLeft(), getRight(), getFront(), getRight());
		lineGeometry2.startFigure();
		
		lineGeometry2.addLine(getLeft(), getBottom(), getLeft(), getRight());
		lineGeometry2.startFigure();
		
		lineGeometry2.addLine(getFront(), getBottom(), getFront(), getRight());
		
		renderer.drawPath3D(rect.copy(), null, lineFormatState, lineGeometry2, 0, depth);
	}
}
