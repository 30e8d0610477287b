package com.aspose.slides;

/**
 * The shared strings part of a chart workbook package: its root holds one si element for each
 * string the cells refer to by index.
 */
class SharedStringsPart extends XmlElementBase
{
	SharedStringsPart(PackageReader container)
	{
		super(container);
	}
}
