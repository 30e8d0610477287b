/*
 * Draws a 3D wall's edges as line strokes, in place of the base class's drawBorder3D, so render
 * draws the fill and then these lines. Bar chart types get two short extruded ticks at opposite
 * corners and the wall's two upright side edges. Other chart types get two ticks lifted above the
 * top edge and a horizontal line across it, which is drawn twice at two depth offsets. The depth
 * and offset passed to the 3D renderer depend on whether the chart's axes are at right angles.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.ms.System.MathUtil;

class Wall3DFaceRenderer extends ChartWallRenderContext
{
	public Wall3DFaceRenderer(ChartLayout chartContext, IChartWall wall)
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
		
		if (!lineFormatState.isFillVisible())
		{
			return;
		}
		
		// The ticks are extruded backwards through the full wall depth.
		float min = -getDepth();
		float currentDepthOrigins = 0;
		RectangleF floorRect = chartContext.getChartRectangle().copy();
		
		if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
		{
			// With axes not at right angles, strokes start behind the front by the scaled
			// base-wall offset plus the gap depth's share of it. Example: offset 40, depth percent
			// 100 and gap depth 150 give -(40 + 60) = -100.
			float minDepthOrigins = chartContext.getBaseWall().getDepthOffset() * ((chartContext.getChart().getRotation3D().getDepthPercents() & 0xffff) / 100f);
			currentDepthOrigins = -(minDepthOrigins + ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100f * minDepthOrigins));
			chartContext.getChartRectangle().applyTo(floorRect);
		}
		
		SlideShapeRenderer renderer = chartContext.getRenderer3D();
		// This is both the tick length and the lift: the line width, but never under 1, so a 0.75
		// line gives 1.
		float thicknessHalf = (float)MathUtil.max(1.0, lineFormatState.getWidth());
		LineGeometry lineGeometry2;
		LineGeometry lineGeometry3;
		RectangleF floorRectF;
		
		if (ChartStateChecker.isBarChartType(chartContext.getChart().getType()))
		{
			lineGeometry2 = new LineGeometry();
			// Two ticks of that length, at the top-left and bottom-right corners, each extruded
			// through the depth.
			lineGeometry2.addLine(getLeft(), getBottom(), getLeft(), getBottom() + thicknessHalf);
			renderer.drawPath3D(floorRect.copy(), null, lineFormatState, lineGeometry2, min, currentDepthOrigins);
			lineGeometry3 = new LineGeometry();
			lineGeometry3.addLine(getFront(), getRight(), getFront(), getRight() + thicknessHalf);
			renderer.drawPath3D(floorRect.copy(), null, lineFormatState, lineGeometry3, min, currentDepthOrigins);
			
			// The left edge is drawn here; with right-angle axes it is shifted by the whole wall
			// depth, otherwise it sits at offset 0.
			if (chartContext.getChart().getRotation3D().getRightAngleAxes())
			{
				lineGeometry = new LineGeometry();
				lineGeometry.addLine(getLeft(), getBottom(), getLeft(), getRight());
				renderer.drawPath3D(floorRect.copy(), null, lineFormatState, lineGeometry, 0, getDepth());
				
				lineGeometry2 = new LineGeometry();
			}
			else
			{
				lineGeometry2 = new LineGeometry();
				lineGeometry2.addLine(getLeft(), getBottom(), getLeft(), getRight());
				renderer.drawPath3D(floorRect.copy(), null, lineFormatState, lineGeometry2, 0, 0);
				
				lineGeometry2 = new LineGeometry();
			}
			
			// The right edge is left for the final draw. That draw uses the offset still held from
			// above: 0 for right-angle axes, the computed negative offset otherwise.
			lineGeometry2.addLine(getFront(), getBottom(), getFront(), getRight());
			floorRectF = floorRect.copy();
		}
		else
		{
			// Example: with bottom 20 and a width-1 line, this line sits at 22. The left tick runs
			// from 22 to 23, and the right tick runs from the bottom edge plus 1 back up to that
			// edge.
			float top = getBottom() + 2 * thicknessHalf;
			float right = getRight();
			float left = getLeft();
			float front = getFront();
			
			lineGeometry3 = new LineGeometry();
			lineGeometry3.addLine(left, top, left, top + thicknessHalf);
			renderer.drawPath3D(floorRect.copy(), null, lineFormatState, lineGeometry3, min, currentDepthOrigins);
			
			lineGeometry3 = new LineGeometry();
			lineGeometry3.addLine(front, right + thicknessHalf, front, right);
			renderer.drawPath3D(floorRect.copy(), null, lineFormatState, lineGeometry3, min, currentDepthOrigins);
			
			if (chartContext.getChart().getRotation3D().getRightAngleAxes())
			{
				lineGeometry2 = new LineGeometry();
				// The line across the top is drawn here at the current offset. The final call
				// draws it again, at getDepth() for right-angle axes or at 0 otherwise.
				lineGeometry2.addLine(left, top, front, top);
				renderer.drawPath3D(floorRect.copy(), null, lineFormatState, lineGeometry2, 0, currentDepthOrigins);
				
				floorRectF = floorRect.copy();
				currentDepthOrigins = getDepth();
			}
			else
			{
				lineGeometry2 = new LineGeometry();
				lineGeometry2.addLine(left, top, front, top);
				renderer.drawPath3D(floorRect.copy(), null, lineFormatState, lineGeometry2, 0, currentDepthOrigins);
				
				floorRectF = floorRect.copy();
				currentDepthOrigins = 0;
			}
		}
		
		// Draws the geometry left by whichever branch ran above, with the offset that branch
		// settled on.
		renderer.drawPath3D(floorRectF, null, lineFormatState, lineGeometry2, 0, currentDepthOrigins);
	}
}
