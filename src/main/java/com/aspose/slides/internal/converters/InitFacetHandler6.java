/*
 * Adapts XsdBuilder.initFacet to the InitHandler callback: invoke forwards builder and local name
 * unchanged, and getDelegateId returns a fixed identifier.
 */
package com.aspose.slides.internal.converters;

final class InitFacetHandler6 extends XsdBuilder.InitHandler
{
	@Override
	public void invoke(XsdBuilder builder, String localName)
	{
		XsdBuilder.initFacet(builder, localName);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitFacet(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
