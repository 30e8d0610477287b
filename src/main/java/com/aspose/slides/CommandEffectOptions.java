package com.aspose.slides;

/**
 * Holds the duration and repeat count read from a command node.
 */
class CommandEffectOptions extends AxisFormatBase
{

	private float __duration;
	public void setDuration(float value)
	{
		__duration = value;
	}

	// As the node's repeatCount gives it: thousandths of a run ("1000" for one) or "indefinite".
	private String __repeatCount;
	public void setRepeatCount(String value)
	{
		__repeatCount = value;
	}
}
