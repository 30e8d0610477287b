/*
 * Adapts XsdBuilder.buildElementMaxOccurs to the BuildHandler callback: invoke forwards the
 * builder and raw string value unchanged, and getDelegateId returns a fixed identifier.
 */
package com.aspose.slides.internal.converters;

final class BuildElementMaxOccursHandler extends XsdBuilder.BuildHandler
{
	@Override
	public void invoke(XsdBuilder builder, String value)
	{
		XsdBuilder.buildElementMaxOccurs(builder, value);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildElement_MaxOccurs(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
