package com.aspose.slides;

/**
 * Display values for a control. Height and width are in points: read from EMU, they are
 * multiplied by 12700 again when written.
 */
class ControlDisplayInfo extends AxisFormatBase
{
	private String text;
	private double width;
	private boolean visible;
	private double height;

	public ControlDisplayInfo()
	{
	}

	public final String getText()
	{
		return text;
	}

	public final void setWidth(double value)
	{
		width = value;
	}

	public final void setText(String value)
	{
		text = value;
	}

	public final void setVisible(boolean value)
	{
		visible = value;
	}

	public final double getHeight()
	{
		return height;
	}

	public final double getWidth()
	{
		return width;
	}

	public final void setHeight(double value)
	{
		height = value;
	}
}
