/*
 * Registers the names Auto, Fragment and Document with the values 0, 1 and 2 in a named constant
 * table.
 */
package com.aspose.slides.ms.System.Xml;

final class ConformanceLevel extends com.aspose.slides.ms.System.EnumNames.ConstantTable
{
	ConformanceLevel(java.lang.Class clrBaseClass, java.lang.Class clrEnumClass)
	{
		super(clrBaseClass, clrEnumClass);

		addConstant("Auto", 0L);
		addConstant("Fragment", 1L);
		addConstant("Document", 2L);

	}
}
