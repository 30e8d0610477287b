/*
 * Adapts XsdBuilder.buildElementBlock to the BuildHandler callback: invoke forwards builder and
 * value unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class BuildElementBlockHandler extends XsdBuilder.BuildHandler
{
	@Override
	public void invoke(XsdBuilder builder, String value)
	{
		XsdBuilder.buildElementBlock(builder, value);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildElement_Block(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
