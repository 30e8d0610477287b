/*
 * Adapts XsdBuilder.initElement to the InitHandler callback: invoke forwards builder and local
 * name unchanged, and getDelegateId returns a fixed identifier.
 */
package com.aspose.slides.internal.converters;

final class InitElementHandler extends XsdBuilder.InitHandler
{
	@Override
	public void invoke(XsdBuilder builder, String localName)
	{
		XsdBuilder.initElement(builder, localName);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitElement(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
