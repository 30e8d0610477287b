package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * Base class holding wall geometry for 3D rendering. drawFillSurface works here, but subclasses
 * must supply drawBorder3D.
 */
class ChartWallRenderContext
{
	private float depth;
	private float scale;
	private float borderWidth;
	private float padding;
	private float top;
	private float left;
	private float height;
	private float bottom;
	private float width;
	private float front;
	private float size;
	private float right;
	protected ChartLayout chartContext;
	protected IChartWall wall;
	
	public ChartWallRenderContext(ChartLayout chartContext, IChartWall wall)
	{
		this.chartContext = chartContext;
		this.wall = wall;
	}
	
	public final float getFront()
	{
		return front;
	}
	
	final float getDepth()
	{
		return depth;
	}
	
	public final void setBorderWidth(float value)
	{
		this.borderWidth = value;
	}
	
	final float getDepthOffset()
	{
		// This inverts the gap-depth growth used by the draw methods. For example, depth 300 with
		// a 150% gap gives 300 / 2.5 = 120.
		float depthPercents = (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100F;
		return getDepth() / (depthPercents + 1);
	}
	
	public final void setPadding(float value)
	{
		this.padding = value;
	}
	
	public final float getRight()
	{
		return right;
	}
	
	protected final ArgbColor getWallColor()
	{
		// Styles up to 32 get no default wall color. Styles 33-34 tint accent 0 by 0.5, and styles
		// 35-40 tint accents 1-6 by 0.2. Anything higher tints accent 0 by 0.95. The result is
		// always fully opaque.
		int style = chartContext.getChart().getStyle() + 1;
		ArgbColor color = ArgbColor.EMPTY.copy();
		ArgbColor argbColor;
		
		if (style <= 32)
		{
			argbColor = ArgbColor.EMPTY;
		}
		else
		{
			// Higher chart styles derive the wall color from a tinted accent color
			ArgbColor argb = null;
			double fradtion = 0D;
			
			if (style <= 34)
			{
				chartContext.getChart().getAccentColor((byte)0).copyTo(color);
				argb = color.copy();
				fradtion = 0.5D;
			}
			else if (style <= 40)
			{
				chartContext.getChart().getAccentColor((byte)(style - 34)).copyTo(color);
				argb = color.copy();
				fradtion = 0.2D;
			}
			else
			{
				chartContext.getChart().getAccentColor((byte)0).copyTo(color);
				argb = color.copy();
				fradtion = 0.95D;
			}
			
			FormatApplier.applyTint(argb, fradtion).copyTo(color);
			
			argbColor = ArgbColor.fromArgb(255, color.copy());
		}
		
		argbColor.copyTo(color);
		return color;
	}
	
	public final void setLeft(float value)
	{
		this.left = value;
	}
	
	void drawFillSurface()
	{
		if (wall == null)
		{
			return;
		}
		
		FillFormat fillFormat = (FillFormat)wall.getFormat().getFill();
		
		LineGeometry lineGeometry = new LineGeometry();
		lineGeometry.addRectangle(new RectangleF(getLeft(), getBottom(), getFront() - getLeft(),
				getRight() - getBottom()));
		
		ShapeRenderable fillInfo = FormatApplier.createFillInfo(getWallColor().copy().copy(), fillFormat, chartContext, 1, lineGeometry);
		
		// Fill type 0 means nothing to fill. Only fill type 1 is drawn below.
		if (fillInfo.getFillType() == 0)
		{
			return;
		}
		
		float depth = -getDepth();
		float depthOffset = 0;
		RectangleF rect = getBounds().copy();
		
		if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
		{
			float currentOffset = chartContext.getBaseWall().getDepthOffset() * ((chartContext.getChart().getRotation3D().getDepthPercents() & 0xffff) / 100F);
			depthOffset = -(currentOffset + ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100F * currentOffset));
			chartContext.getChartRectangle().applyTo(rect);
		}
		
		SlideShapeRenderer renderer = chartContext.getRenderer3D();
		
		if (fillInfo.getFillType() == 1)
		{
			// Overlay mode (the renderer's clipToBounds flag, which turns the light round) is
			// switched on only for a non-zero depth. It is always switched off afterwards, so later
			// draws start without it.
			if (depth != 0)
			{
				renderer.setClipToBounds(true);
			}
			
			renderer.drawPath3D(rect.copy(), fillInfo, null, lineGeometry,
					depth, depthOffset);
			renderer.setClipToBounds(false);
		}
	}
	
	final RectangleF getBounds()
	{
		// The wall bounds sit at the bottom of the height: y = height - size, and the rectangle's
		// height is size.
		return new RectangleF(getTop(), getHeight() - getSize(), getWidth(), getSize());
	}
	
	final float computeSize(boolean isHorizontalScale, int barCount, int seriesCount)
	{
		float gapWidth = (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) / 100F;
		// For example, size 300, 3 bars, 2 series and a 150% gap give 300 / 3 / 3.5 ≈ 28.57. This
		// is float division, so a barCount of 0 yields Infinity or NaN instead of an exception.
		return (isHorizontalScale ? getSize() : getWidth()) / barCount / (seriesCount + gapWidth);
	}
	
	void drawBorder3D()
	{
		if (wall == null)
		{
			return;
		}
		
		// A null wall returns quietly. Any real wall needs a subclass override.
		throw new NotImplementedException("ChartWallRenderContext.DrawBorder3D");
	}
	
	final void setTop(float value)
	{
		this.top = value;
	}
	
	final void drawLine(LineGeometry lineGeometry)
	{
		// Line color defaults match the border renderers: accent 0 for the floor, empty for other
		// walls.
		ArgbColor argb = (wall == chartContext.getChart().getFloor() ? chartContext.getChart().getAccentColor((byte)0) : ArgbColor.EMPTY).copy();
		FormatApplier.drawLine(argb.copy(), chartContext, lineGeometry, (LineFormat)wall.getFormat().getLine(), wall.getFormat().getEffect());
	}
	
	final void fillPath(LineGeometry lineGeometry, float depth)
	{
		ArgbColor argb = getWallColor();
		FormatApplier.drawFill(argb.copy().copy(), chartContext, lineGeometry, (FillFormat)wall.getFormat().getFill(), depth, wall.getFormat().getEffect());
	}
	
	public final float getScale()
	{
		return scale;
	}
	
	public final void setBottom(float value)
	{
		this.bottom = value;
	}
	
	final float getHeight()
	{
		return height;
	}
	
	final void setWidth(float value)
	{
		this.width = value;
	}
	
	public final float getBorderWidth()
	{
		return borderWidth;
	}
	
	public final void setFront(float value)
	{
		this.front = value;
	}
	
	final float getTop()
	{
		return top;
	}
	
	final void setHeight(float value)
	{
		this.height = value;
	}
	
	final float getWidth()
	{
		return width;
	}
	
	final void setSize(float value)
	{
		this.size = value;
	}
	
	public final float getPadding()
	{
		return padding;
	}
	
	public final void setRight(float value)
	{
		this.right = value;
	}
	
	final float getSize()
	{
		return size;
	}
	
	final void setDepth(float value)
	{
		this.depth = value;
	}
	
	public final float getLeft()
	{
		return left;
	}
	
	/**
	 * The left of the wall, which the wall keeps as its top (see getBounds).
	 */
	final float getX()
	{
		return getTop();
	}
	
	/**
	 * The top of the wall: its bottom edge, kept as its height, less its upright size.
	 */
	final float getY()
	{
		return getHeight() - getSize();
	}
	
	/**
	 * The middle of the wall across: its left plus half its width.
	 */
	final float getCenterX()
	{
		return getX() + getWidth() / 2;
	}
	
	/**
	 * The same as getSize: the upright extent the values are scaled to.
	 */
	final float getSlotWidth()
	{
		return getSize();
	}
	
	/**
	 * The same as getWidth: the extent the categories share.
	 */
	final float getTotalWidth()
	{
		return getWidth();
	}
	
	/** The same as computeSize. */
	final float computeBarExtent(boolean isHorizontalScale, int barCount, int seriesCount)
	{
		return computeSize(isHorizontalScale, barCount, seriesCount);
	}
	
	/** The same as computeSize. */
	final float computeBarWidth(boolean isHorizontalScale, int barCount, int seriesCount)
	{
		return computeSize(isHorizontalScale, barCount, seriesCount);
	}
	
	/** The same as computeSize. */
	final float getCategoryWidth(boolean isHorizontalScale, int barCount, int seriesCount)
	{
		return computeSize(isHorizontalScale, barCount, seriesCount);
	}
	
	/** The same as computeSize. */
	final float getSlotSpacing(boolean isHorizontalScale, int barCount, int seriesCount)
	{
		return computeSize(isHorizontalScale, barCount, seriesCount);
	}
	
	/**
	 * The same as getDepthOffset: the depth of one bar, the wall depth without the gap.
	 */
	final float getGap()
	{
		return getDepthOffset();
	}
	
	/**
	 * The sideways shift of the depth projection, which the wall keeps as its scale.
	 */
	final float getDepthOffsetX()
	{
		return getScale();
	}
	
	/**
	 * The upward shift of the depth projection, which the wall keeps as its border width.
	 */
	final float getDepthOffsetY()
	{
		return getBorderWidth();
	}
	
	/**
	 * Sets the edges drawFillSurface fills between from the wall's place and size: left and front
	 * are its left and right edges, bottom and right its top and bottom edges.
	 */
	final void calculate()
	{
		setLeft(getX());
		setFront(getX() + getWidth());
		setBottom(getY());
		setRight(getY() + getSize());
	}
	
	/**
	 * Draws the wall: its fill, then its border.
	 */
	final void render()
	{
		drawFillSurface();
		drawBorder3D();
	}
	
	final float getCenterY()
	{
		// The center is measured from top by half the width, not half the height.
		return getTop() + getWidth() / 2;
	}
	
	public final void setScale(float value)
	{
		this.scale = value;
	}
	
	public final float getBottom()
	{
		return bottom;
	}
}
