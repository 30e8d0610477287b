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

	private byte __repeatCount;
	public void setRepeatCount(byte value)
	{
		__repeatCount = value;
	}
}
