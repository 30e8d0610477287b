/*
 * Adapts XsdBuilder.initAnyAttribute to the InitHandler callback: invoke forwards builder and
 * local name unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class InitAnyAttributeHandler extends XsdBuilder.InitHandler
{
	@Override
	public void invoke(XsdBuilder builder, String localName)
	{
		XsdBuilder.initAnyAttribute(builder, localName);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAnyAttribute(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
