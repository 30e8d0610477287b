/*
 * Turns an ODF list style into bullet and indent settings on a paragraph during ODP import.
 * applyListLevel sets the clamped depth, and applyLevelStyle finds the level style for that depth.
 * It then dispatches on the element name to the numbered, character or image handler, and after
 * that applies text properties (bullet height, font, colour) and level indents. The handlers set
 * the bullet type before applyIndents runs, because image sizing there checks for type 3.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.helpers.ValueHelper;
import com.aspose.slides.internal.odf.ListLevelStyleBulletElement;
import com.aspose.slides.internal.odf.ListLevelStyleImageElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfListLevelProperties;
import com.aspose.slides.internal.odf.OdfListLevelStyleNumber;
import com.aspose.slides.internal.odf.OdfListStyle;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class ListStyleConverter
{
/**
 * The index order matters: 0 is numbered, 1 is character bullet and 2 is image. Both
 * findLevelStyle and applyLevelStyle compare names against these positions.
 */
private static final String[] listStyleNames = { "list-level-style-number", "list-level-style-bullet", "list-level-style-image" };
	
	/**
	 * Maps a (prefix, format, suffix) triple to a numbering style code by exact string match. For
	 * example, ("(", "a", ")") gives 8 and ("", "1", ".") gives 3. Any combination not listed,
	 * such as prefix "[", returns -1. The caller must pass exactly three values or an
	 * ArgumentException is thrown, and a null element never matches.
	 */
	private static byte getNumberingCode(String... templateParams)
	{
		if (templateParams == null || templateParams.length != 3)
			throw new ArgumentException("templateParams"); 

		String beforeNumber = templateParams[0];
		String afterNumber = templateParams[2];
		String number = templateParams[1];

		if ("(".equals(beforeNumber) && ")".equals(afterNumber) && "a".equals(number))
			return 8;
		else if ("".equals(beforeNumber) && ")".equals(afterNumber) && "a".equals(number))
			return 9;
		else if ("".equals(beforeNumber) && ".".equals(afterNumber) && "a".equals(number))
			return 0;
		else if ("(".equals(beforeNumber) && ")".equals(afterNumber) && "A".equals(number))
			return 10;
		else if ("".equals(beforeNumber) && ")".equals(afterNumber) && "A".equals(number))
			return 11;
		else if ("".equals(beforeNumber) && ".".equals(afterNumber) && "A".equals(number))
			return 1;
		else if ("".equals(beforeNumber) && ".".equals(afterNumber) && "1".equals(number))
			return 3;
		else if ("(".equals(beforeNumber) && ")".equals(afterNumber) && "1".equals(number))
			return 12;
		else if ("".equals(beforeNumber) && ")".equals(afterNumber) && "1".equals(number))
			return 2;
		else if ("".equals(beforeNumber) && "".equals(afterNumber) && "1".equals(number))
			return 28;
		else if ("(".equals(beforeNumber) && ")".equals(afterNumber) && "i".equals(number))
			return 4;
		else if ("".equals(beforeNumber) && ")".equals(afterNumber) && "i".equals(number))
			return 5;
		else if ("".equals(beforeNumber) && ".".equals(afterNumber) && "i".equals(number))
			return 6;
		else if ("(".equals(beforeNumber) && ")".equals(afterNumber) && "I".equals(number))
			return 14;
		else if ("".equals(beforeNumber) && ")".equals(afterNumber) && "I".equals(number))
			return 15;
		else if ("".equals(beforeNumber) && ".".equals(afterNumber) && "I".equals(number))
			return 7;
		else 
			return -1;
	}
	
	/**
	 * Expresses the bullet's font size as a percentage of the first portion's effective font
	 * height, so a 9 bullet against 18 text gives 50. When the bullet size parses to NaN, the
	 * result is 100. The caller must make sure there is at least one portion.
	 */
	private static float getRelativeBulletHeight(PortionCollection portions, TextProperties bulletProperties)
	{
		PortionFormatEffectiveDataImpl portionEffectiveData = ((Portion)portions.get_Item(0)).getPortionFormatInternal().getEffectiveImpl();
		double bulletFontSize = OdpHelpers.parseLength(bulletProperties.getFontSize());
		
		return (float)(!FloatingPointChecks.isNaN(bulletFontSize) ? bulletFontSize * 100D / portionEffectiveData.getFontHeight() : 100); 
	}
	
	/**
	 * Returns the first level style whose level equals the given level. It returns null for a null
	 * list style or when nothing matches, and entries with other element names are skipped.
	 */
	public static NamedValue findLevelStyle(OdfListStyle listStyle, int level)
	{
		if (listStyle == null)
			return null; 

		for (NamedValue levelStyleValue : listStyle.getLevelStyles())
		{
			if (listStyleNames[0].equals(levelStyleValue.getName()))
			{
				// The mask reads the stored level as an unsigned 32-bit value, so it is compared
				// as a long against the int argument.
				if ((((OdfListLevelStyleNumber)levelStyleValue.getValueAsParsableElement()).getLevel() & 0xFFFFFFFFL) == level)
					return levelStyleValue; 
			}
			else if (listStyleNames[1].equals(levelStyleValue.getName()))
			{
				if ((((ListLevelStyleBulletElement)levelStyleValue.getValueAsParsableElement()).getLevel() & 0xFFFFFFFFL) == level)
					return levelStyleValue; 
			}
			else if (listStyleNames[2].equals(levelStyleValue.getName()))
			{
				if ((((ListLevelStyleImageElement)levelStyleValue.getValueAsParsableElement()).getLevel() & 0xFFFFFFFFL) == level)
					return levelStyleValue; 
			}
		}

		return null; 
	}
	
	/**
	 * Depth is one-based, so depth 1 becomes 0 and depth 12 is clamped to 8. The style lookup
	 * still receives the unclamped depth.
	 */
	public static void applyListLevel(IParagraphFormat paragraphFormat, PortionCollection portions, OdfListStyle listStyle, int depth, OdpImportContext context)
	{
		paragraphFormat.setDepth((short)ValueHelper.clamp(depth - 1, 0, 8));
		applyLevelStyle(paragraphFormat, portions, listStyle, depth, context); 
	}
	
	/**
	 * A null textProps changes nothing, which is always the case for image level styles.
	 */
	private static void applyBulletStyle(IParagraphFormat paragraphFormat, PortionCollection portions, TextProperties textProps, OdpImportContext context)
	{
		if (textProps == null)
			return; 

		// apply bullet height
		if (OdpHelpers.hasValue(textProps.getFontSize()) && OdpHelpers.isPercent(textProps.getFontSize()))
			paragraphFormat.getBullet().setHeight(OdpHelpers.parsePercent(textProps.getFontSize()));
		else if (portions != null && portions.getCount() > 0 && !OdpHelpers.isPercent(textProps.getFontSize()))
		{
			float relativeHeight = getRelativeBulletHeight(portions, textProps);
			paragraphFormat.getBullet().setHeight(relativeHeight); 
		}

		// apply bullet font
		if (OdpHelpers.hasValue(textProps.getFontName()))
		{
			// Single quotes around the family name are removed before the font lookup.
			String fontName = StringUtil.replace(textProps.getFontName(), "'", "");

			// A charset of "x-symbol" selects code 2 and anything else selects 1. The same code is
			// later stored as the bullet font's charset.
			int fontCode = OdpHelpers.hasValue(textProps.getFontCharset()) && StringUtil.areEqual("x-symbol", textProps.getFontCharset())
				? 2 
				: 1; 

			// Falls back to the default font only when no candidate is found and either the code
			// is not 2 or the current bullet char is whitespace. A symbol-charset font with a
			// visible bullet char keeps its name even when no candidate exists.
			if (context.getDocument().getFontsContext().findCandidate(fontName, (byte)fontCode, 0, 18F, 0, false) == null &&
				(fontCode != 2 || CharUtil.isWhiteSpace(paragraphFormat.getBullet().getChar())))
			{
				paragraphFormat.getBullet().setFont(DefaultFonts.defaultFont);  
			}
			else
			{
				FontData bulletFont = new FontData(fontName); 
				paragraphFormat.getBullet().setFont(bulletFont); 
			}

			((FontData)paragraphFormat.getBullet().getFont()).setCharset((byte)fontCode);	
			paragraphFormat.getBullet().setBulletHardFont((byte)1); 
		}

		// apply bullets color
		if (OdpHelpers.hasValue(textProps.getColor()))
		{
			((ColorFormat)paragraphFormat.getBullet().getColor()).setColorFromValue(OdpHelpers.parseColor(textProps.getColor()).toArgb()); 
			paragraphFormat.getBullet().setBulletHardColor((byte)1); 
		}
	}
	
	/**
	 * A null paragraph format throws, while null properties leave the paragraph unchanged.
	 */
	private static void applyIndents(IParagraphFormat paragraphFormat, PortionCollection portions, OdfListLevelProperties properties, OdpImportContext context)
	{
		if (paragraphFormat == null)
			throw new ArgumentNullException("paragraphFormat"); 

		if (properties == null)
			return; 

		// apply levels indents
		if (OdpHelpers.hasValue(properties.getLeftMargin()) && OdpHelpers.hasValue(properties.getIndentWidth()))
		{
			float indentLevel = (float)OdpHelpers.parseLength(properties.getIndentWidth());
			float marginLeft = (float)OdpHelpers.parseLength(properties.getLeftMargin());

			// Forces the indent negative: a width of 0.5 or -0.5 both give -0.5.
			paragraphFormat.setIndent(indentLevel < (float)0 ? indentLevel : indentLevel * -1);
			// The margin is raised only when unset (NaN) or smaller than the level margin. It is
			// set to the margin minus the indent, so margin 1.0 with indent -0.5 gives 1.5.
			if (FloatChecks.isNaN(paragraphFormat.getMarginLeft()) || paragraphFormat.getMarginLeft() < marginLeft)
				paragraphFormat.setMarginLeft(marginLeft - paragraphFormat.getIndent());
		}
		else
		{
			// compute paragraph premargin and indent
			if (OdpHelpers.hasValue(properties.getIndentWidth()))
			{
				// With only a width, the indent becomes the negated width and the margin becomes
				// the width. For example, 0.3 gives indent -0.3 and margin 0.3, which the
				// left-margin step below may still raise.
				paragraphFormat.setIndent((float)OdpHelpers.parseLength(properties.getIndentWidth()) * -1F);
				paragraphFormat.setMarginLeft(paragraphFormat.getIndent() * -1F);
			}
			if (OdpHelpers.hasValue(properties.getLeftMargin()))
			{
				float leftMargin = (float)OdpHelpers.parseLength(properties.getLeftMargin());
				if (FloatChecks.isNaN(paragraphFormat.getMarginLeft()) || paragraphFormat.getMarginLeft() < leftMargin)
					paragraphFormat.setMarginLeft(leftMargin);
			}
		}

		// compute image size for image bullets
		if (paragraphFormat.getBullet().getType() == 3 && OdpHelpers.hasValue(properties.getImageWidth()))
		{
			float scale = (float)OdpHelpers.parseLength(properties.getImageWidth()) / paragraphFormat.getBullet().getPicture().getImage().getWidth();
			scale = (scale < 1F ? 1F : scale);
			
			// get portion font height
			float fontSize = 0F; 
			
			// Uses the first portion's effective font height, or the paragraph's default portion
			// format when there are no portions. A NaN height gives 100.
			if (portions != null && portions.getCount() > 0)
				fontSize = ((Portion)portions.get_Item(0)).getPortionFormatInternal().getEffective().getFontHeight(); 
			else 
				fontSize = paragraphFormat.getDefaultPortionFormat().getFontHeight(); 

			float relativeHeight = FloatChecks.isNaN(fontSize) ? 100F : (float)MathUtil.round(paragraphFormat.getBullet().getPicture().getImage().getWidth() * scale / fontSize * 100F);

			paragraphFormat.getBullet().setHeight(relativeHeight); 
		}
	}
	
	private static void applyBulletChar(IParagraphFormat paragraphFormat, ListLevelStyleBulletElement element)
	{
		BulletFormat bullet = (BulletFormat)paragraphFormat.getBullet(); 
		// Type 1 marks a character bullet, whose char comes straight from the bullet element.
		bullet.setType((byte)1); 
		bullet.setChar(element.getBulletChar()); 
	}
	
	private static void applyBulletImage(IParagraphFormat paragraphFormat, ListLevelStyleImageElement element, OdpImportContext context)
	{
		BulletFormat bullet = (BulletFormat)paragraphFormat.getBullet(); 
		// Type 3 marks an image bullet, and the picture is loaded through the document from the
		// element's href.
		bullet.setType((byte)3); 
		IPPImage image = context.getDocument().loadImage(element.getHref()); 
		bullet.getPicture().setImage(image); 
	}
	
	private static void applyNumberedStyle(IParagraphFormat paragraphFormat, OdfListLevelStyleNumber element, OdpImportContext context)
	{
		BulletFormat bullet = (BulletFormat)paragraphFormat.getBullet(); 

		// A null or empty number format returns before the type is set, so the bullet keeps its
		// previous type.
		if (StringUtil.isNullOrEmpty(element.getNumFormat()))
			return; 

		bullet.setType((byte)2); 

		String numPrefix = element.getNumPrefix();
		String numFormat = element.getNumFormat();
		String numSuffix = element.getNumSuffix();

		// Nulls become empty strings so getNumberingCode can match them. For example, no prefix,
		// format "1" and suffix "." give code 3.
		numPrefix = numPrefix ==  null ? "" : numPrefix;
		numFormat = numFormat == null ? "" : numFormat;
		numSuffix = numSuffix == null ? "" : numSuffix;

		// An unmatched triple stores -1 as the numbered style.
		byte numberingCode = getNumberingCode(numPrefix, numFormat, numSuffix);
		bullet.setNumberedBulletStyle(numberingCode); 

		// apply startWith
		if ((element.getStartValue() & 0xFFFFFFFFL) != 1)
			bullet.setNumberedBulletStartWith((short)element.getStartValue()); 
	}
	
	private static void applyLevelStyle(IParagraphFormat paragraphFormat, PortionCollection portions, OdfListStyle listStyle, int depth, OdpImportContext context)
	{
		// The lookup uses the raw depth, and when no style matches, the paragraph is left exactly
		// as applyListLevel set it.
		NamedValue levelStyle = findLevelStyle(listStyle, depth);
		if (levelStyle == null)
			return; 

		TextProperties textProps = null; 
		OdfListLevelProperties levelProps = null; 

		if (listStyleNames[0].equals(levelStyle.getName()))
		{
			OdfListLevelStyleNumber numLevelStyle = (OdfListLevelStyleNumber)levelStyle.getValueAsParsableElement(); 
			applyNumberedStyle(paragraphFormat, numLevelStyle, context); 
			textProps = numLevelStyle.getTextProperties(); 
			levelProps = numLevelStyle.getListLevelProperties(); 
		}
		else if (listStyleNames[1].equals(levelStyle.getName()))
		{
			ListLevelStyleBulletElement numLevelStyle = (ListLevelStyleBulletElement)levelStyle.getValueAsParsableElement(); 
			applyBulletChar(paragraphFormat, numLevelStyle); 
			textProps = numLevelStyle.getTextProperties(); 
			levelProps = numLevelStyle.getListLevelProperties(); 
		}
		else if (listStyleNames[2].equals(levelStyle.getName()))
		{
			ListLevelStyleImageElement numLevelStyle = (ListLevelStyleImageElement)levelStyle.getValueAsParsableElement(); 
			applyBulletImage(paragraphFormat, numLevelStyle, context); 
			levelProps = numLevelStyle.getListLevelProperties(); 
		}
		else
			throw new ArgumentOutOfRangeException(); 

		// Runs after the type-specific handler so the bullet type is already set. applyIndents
		// then computes the image bullet height last, and for image styles that is the only height
		// applied.
		applyBulletStyle(paragraphFormat, portions, textProps, context); 
		applyIndents(paragraphFormat, portions, levelProps, context); 
	}	
}
