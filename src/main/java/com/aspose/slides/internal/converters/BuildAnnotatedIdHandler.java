/*
 * Wraps XsdBuilder.buildAnnotatedId as a BuildHandler: invoke passes the builder and attribute
 * value straight through, and getDelegateId returns a constant identifier.
 */
package com.aspose.slides.internal.converters;

final class BuildAnnotatedIdHandler extends XsdBuilder.BuildHandler
{
	@Override
	public void invoke(XsdBuilder builder, String value)
	{
		XsdBuilder.buildAnnotatedId(builder, value);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAnnotated_Id(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
