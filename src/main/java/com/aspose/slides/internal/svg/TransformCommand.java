package com.aspose.slides.internal.svg;

/**
 * One operator of a transform list, such as "translate" with its arguments {10, 20}, as
 * TransformParser.tokenizeTransforms splits it.
 */
public class TransformCommand extends Object
{
	public String name;
	public float[] arguments;

	public TransformCommand(String name, float[] arguments)
	{
		this.name = name;
		this.arguments = arguments;
	}
}
