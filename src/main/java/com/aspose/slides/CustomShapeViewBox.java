package com.aspose.slides;

/**
 * The view box of an odf custom shape, held by its corners: the minimum x and y, then the maximum
 * x and y. toArray gives them in that order.
 */
class CustomShapeViewBox
{
	public CustomShapeViewBox(double minX, double minY, double maxX, double maxY)
	{
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	private final double minX;

	public final double getMinX()
	{
		return minX;
	}

	private final double minY;

	public final double getMinY()
	{
		return minY;
	}

	private final double maxX;

	public final double getMaxX()
	{
		return maxX;
	}

	private final double maxY;

	public final double getMaxY()
	{
		return maxY;
	}

	/**
	 * The corners as { minX, minY, maxX, maxY }.
	 */
	public final double[] toArray()
	{
		return new double[] { minX, minY, maxX, maxY };
	}
}
