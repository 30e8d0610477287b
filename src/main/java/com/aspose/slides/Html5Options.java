package com.aspose.slides;

/**
 * 
 Represents save options for HTML5 file format.

*/
public class Html5Options extends SaveOptions implements IHtml5Options
{
	/**
	 * Both flags default to false, so transitions and shape animations are generated only when
	 * explicitly enabled.
	 */
	private boolean animateTransitions;
	private boolean animateShapes;

	/**
	 * 
	 Gets or Sets a value indicating whether shape animation effects should be generated

	 */
	@Override
	public final boolean getAnimateShapes()
	{
		return this.animateShapes;
	}

	/**
	 * 
	 Gets or Sets a value indicating whether slide transitions should be generated

	 */
	@Override
	public final boolean getAnimateTransitions()
	{
		return this.animateTransitions;
	}

	/**
	 * 
	 Gets or Sets a value indicating whether shape animation effects should be generated

	 * @param value The value.
	 */
	@Override
	public final void setAnimateShapes(boolean value)
	{
		this.animateShapes = value;
	}

	/**
	 * 
	 Gets or Sets a value indicating whether slide transitions should be generated

	 * @param value The value.
	 */
	@Override
	public final void setAnimateTransitions(boolean value)
	{
		this.animateTransitions = value;
	}
}
