/*
 * Chart portion format whose shared DEFAULT instance, made with the private no-argument
 * constructor, holds the base class's initial run values. The full constructor passes the
 * component and shape formats to the base class, then copies font height, kerning minimum,
 * escapement, spacing and both language ids from DEFAULT. DEFAULT is created when the class loads,
 * so it exists before the first full construction.
 */
package com.aspose.slides;

class DefaultChartPortionFormat extends BasePortionFormat implements IChartPortionFormat
{
	static final DefaultChartPortionFormat DEFAULT = new DefaultChartPortionFormat();

	private DefaultChartPortionFormat()
	{
	}

	DefaultChartPortionFormat(IParentComponent chartComponent, LineFormat shapeLine, FillFormat shapeFill, LineFormat shapeAdvancedLine,
			FillFormat shapeAdvancedFill, EffectFormat shapeAdvancedEffect, ColorFormat shapeAdvancedThreeDFormatContourColor,
					BulletFormatWrapper shapeAdvancedBullet)
	{
		super(chartComponent, shapeLine, shapeFill, shapeAdvancedLine, shapeAdvancedFill, shapeAdvancedEffect,
				shapeAdvancedThreeDFormatContourColor, shapeAdvancedBullet);

		fontHeight = DEFAULT.getFontHeight();
		kerningMinimalSize = DEFAULT.getKerningMinimalSize();
		escapement = DEFAULT.getEscapement();
		spacing = DEFAULT.getSpacing();
		languageId = DEFAULT.getLanguageId();
		alternativeLanguageId = DEFAULT.getAlternativeLanguageId();
	}
}
