/*
 * Adapts XsdBuilder.endAppinfo to the EndHandler callback: invoke forwards only the builder, and
 * getDelegateId returns a fixed identifier.
 */
package com.aspose.slides.internal.converters;

final class EndAppinfoHandler extends XsdBuilder.EndHandler
{
	@Override
	public void invoke(XsdBuilder builder)
	{
		XsdBuilder.endAppinfo(builder);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.EndAppinfo(com.aspose.ms.System.Xml.Schema.XsdBuilder)";
	}
}
