/*
 * A plain holder for one ink trace: its id, its format string and an x and y origin stored as
 * doubles, which default to 0.
 */
package com.aspose.slides;

class InkTraceData
{
	private String traceId;
	private String format;

	public final double getOriginX() {
		return originX;
	}
	private double originX;

	public final String getTraceId() {
		return traceId;
	}

	public final void setOriginX(double value) {
		originX = value;
	}

	public final void setTraceId(String value)
	{
		this.traceId = value;
	}

	public final double getOriginY() {
		return originY;
	}
	private double originY;

	public final void setOriginY(double value)
	{
		this.originY = value;
	}

	public final void setFormat(String value)
	{
		this.format = value;
	}

	public final String getFormat() {
		return format;
	}
}
