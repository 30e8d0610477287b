package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.textmaster.CharacterStyle;
import com.aspose.slides.internal.textmaster.ColorValue;
import com.aspose.slides.internal.textmaster.ParagraphStyle;
import com.aspose.slides.internal.textmaster.TextMasterBulletStyle;
import com.aspose.slides.internal.textmaster.TextMasterStyleLevel;
import com.aspose.slides.ms.System.Nullable;

/**
 * Turns the paragraph and character styles of a PPT master text style level into a level format
 * of a TextStyle. Sizes and places of the records are in master units (PptHelper converts them,
 * its spacings and its alignments as it does for the slides' own text). The records keep the text
 * offset (left margin) and the bullet offset of a level, both from the left; the paragraph format
 * keeps the left margin and the first line's indent from that margin.
 */
class ParagraphStyleConverter
{
	/**
	 * The bullet and margins of a level while it is converted: the bullet character and font
	 * (unset when not given), and the left margin and indent in points (NaN when not given), as
	 * the paragraph format keeps them or, once normalizeMargins ran, as the records do.
	 */
	static final class ParagraphSettings
	{
		Nullable<Character> BulletChars = new Nullable<Character>();
		Nullable<Integer> BulletFont = new Nullable<Integer>();
		float MarginLeft = Float.NaN;
		float Indent = Float.NaN;
	}

	/** The record's left margin and indent as the records keep them: the indent becomes the bullet offset. */
	static void normalizeMargins(ParagraphSettings settings)
	{
		if (Float.isNaN(settings.MarginLeft) || Float.isNaN(settings.Indent))
			return;

		settings.Indent = settings.MarginLeft + settings.Indent;
	}

	/** The reverse of normalizeMargins: the bullet offset becomes the first line's indent from the margin. */
	static void applyMargins(ParagraphSettings settings)
	{
		if (Float.isNaN(settings.MarginLeft) || Float.isNaN(settings.Indent))
			return;

		settings.Indent = settings.Indent - settings.MarginLeft;
	}

	/**
	 * The alignment of a tab stop of the records (0 left, 1 centre, 2 right, 3 decimal); the
	 * format numbers them in the same order, so other values are taken as left.
	 */
	static int convertTabAlign(int alignment)
	{
		return alignment >= 0 && alignment <= 3 ? alignment : 0;
	}

	/** The default tab size of the records (master units) in points. */
	static float convertDefaultTabSize(int size)
	{
		return PptHelper.masterUnitsToPoints(size);
	}

	/**
	 * A new level format of the text style with what the level's paragraph style gives
	 * (alignment, spacings, margins, default tab size, bullet) and its character style gives the
	 * level's text (bold, italic, underline, size, font, colour). Fonts are named by the
	 * document's font list (fonts, by index); colours are taken when they are plain RGB ones.
	 */
	static ParagraphFormat buildLevelFormat(TextStyle textStyle, CharacterStyle charStyle, TextMasterBulletStyle bulletStyle,
			ParagraphStyle paragraphStyle, IGenericList<IFontData> fonts)
	{
		ParagraphFormat format = new ParagraphFormat(textStyle);
		if (paragraphStyle != null)
		{
			if (paragraphStyle.getAlignment().hasValue())
			{
				int alignment = PptHelper.alignmentOf(paragraphStyle.getAlignment().getValue());
				if (alignment >= 0)
					format.setAlignment(alignment);
			}

			if (paragraphStyle.getSpaceBefore().hasValue())
				format.setSpaceBefore(PptHelper.spacingOf(paragraphStyle.getSpaceBefore().getValue()));

			if (paragraphStyle.getSpaceAfter().hasValue())
				format.setSpaceAfter(PptHelper.spacingOf(paragraphStyle.getSpaceAfter().getValue()));

			if (paragraphStyle.getLineSpacing().hasValue())
				format.setSpaceWithin(PptHelper.spacingOf(paragraphStyle.getLineSpacing().getValue()));

			if (paragraphStyle.getLeftMargin().hasValue() || paragraphStyle.getIndent().hasValue())
			{
				// a margin given alone takes the other as 0, as the slides' text does
				ParagraphSettings settings = new ParagraphSettings();
				settings.MarginLeft = PptHelper.masterUnitsToPoints(paragraphStyle.getLeftMargin().getValueOrDefault((short)0));
				settings.Indent = PptHelper.masterUnitsToPoints(paragraphStyle.getIndent().getValueOrDefault((short)0));
				applyMargins(settings);
				format.setMarginLeft(settings.MarginLeft);
				format.setIndent(settings.Indent);
			}

			if (paragraphStyle.getDefaultTabSize().hasValue())
				format.setDefaultTabSize(convertDefaultTabSize(paragraphStyle.getDefaultTabSize().getValue()));

			applyBullet(paragraphStyle, bulletStyle, (BulletFormat)format.getBullet(), fonts);
		}

		if (charStyle != null)
			applyCharacterStyle(charStyle, (PortionFormat)format.getDefaultPortionFormat(), fonts);

		return format;
	}

	/**
	 * Settles the bullet kind of a level format from the level's bullet flag: none when the level
	 * says it has no bullet, a character bullet when it has one and the format names no kind yet.
	 * A missing level or format is skipped.
	 */
	static void finishLevel(TextMasterStyleLevel level, ParagraphFormat format)
	{
		if (level == null || format == null)
			return;

		byte hasBullet = level.getParagraphStyle().getHasBullet();
		IBulletFormat bullet = format.getBullet();
		if (hasBullet == 0)
			bullet.setType(BulletType.None);
		else if (hasBullet == 1 && bullet.getType() == BulletType.NotDefined)
			bullet.setType(BulletType.Symbol);
	}

	/**
	 * The bullet of a paragraph style: none, or a numbered bullet (the master's extended bullet
	 * numbers it) or a character bullet with its character, size (a percentage positive, points
	 * negative), and its own font and colour (hard) when the style gives them, else the text's.
	 */
	private static void applyBullet(ParagraphStyle style, TextMasterBulletStyle bulletStyle, BulletFormat bullet,
			IGenericList<IFontData> fonts)
	{
		byte hasBullet = style.getHasBullet();
		if (hasBullet == ParagraphStyle.UNSET)
			return;

		if (hasBullet == 0)
		{
			bullet.setType(BulletType.None);
			return;
		}

		if (bulletStyle != null && bulletStyle.isAutoNumber())
		{
			bullet.setType(BulletType.Numbered);
			bullet.setNumberedBulletStartWith((short)bulletStyle.getStartNumber());
		}
		else
		{
			bullet.setType(BulletType.Symbol);
			if (style.getBulletChar().hasValue() && style.getBulletChar().getValue() > 0)
				bullet.setChar((char)(style.getBulletChar().getValue() & 0xFFFF));
		}

		if (style.getBulletHasSize() == 1 && style.getBulletSize().hasValue() && style.getBulletSize().getValue() != 0)
			bullet.setHeight(style.getBulletSize().getValue());

		IFontData font = style.getBulletHasFont() == 1 && style.getBulletFontIndex().hasValue()
				? fontAt(fonts, style.getBulletFontIndex().getValue()) : null;
		if (font != null)
		{
			bullet.setFont(font);
			bullet.setBulletHardFont(NullableBool.True);
		}
		else if (style.getBulletHasFont() != ParagraphStyle.UNSET)
		{
			bullet.setBulletHardFont(NullableBool.False);
		}

		Integer color = style.getBulletHasColor() == 1 ? argbOf(style.getBulletColor()) : null;
		if (color != null)
		{
			bullet.getColor().setColor(color);
			bullet.setBulletHardColor(NullableBool.True);
		}
		else if (style.getBulletHasColor() != ParagraphStyle.UNSET)
		{
			bullet.setBulletHardColor(NullableBool.False);
		}
	}

	/** What a character style gives the text: -1 flags and unset values leave the format as it is. */
	private static void applyCharacterStyle(CharacterStyle style, PortionFormat portionFormat, IGenericList<IFontData> fonts)
	{
		if (style.getBold() != -1)
			portionFormat.setFontBold(style.getBold());

		if (style.getItalic() != -1)
			portionFormat.setFontItalic(style.getItalic());

		// the records' underline is single or none
		if (style.getUnderline() != -1)
			portionFormat.setFontUnderline(style.getUnderline() == 1 ? (byte)2 : (byte)0);

		if (style.getFontSize().hasValue())
			portionFormat.setFontHeight(style.getFontSize().getValue());

		IFontData font = style.getFontIndex().hasValue() ? fontAt(fonts, style.getFontIndex().getValue()) : null;
		if (font != null)
			portionFormat.setLatinFont(font);

		Integer color = argbOf(style.getColor());
		if (color != null)
		{
			portionFormat.getFillFormat().setFillType(FillType.Solid);
			portionFormat.getFillFormat().getSolidFillColor().setColor(color);
		}
	}

	/** The font of the document's font list at index, or null (no list, or out of range). */
	private static IFontData fontAt(IGenericList<IFontData> fonts, int index)
	{
		return fonts != null && index >= 0 && index < fonts.size() ? fonts.get_Item(index) : null;
	}

	/** The ARGB of a plain RGB colour of the records; null for none or a scheme colour. */
	private static Integer argbOf(ColorValue color)
	{
		return color != null && color.isRgb() ? Integer.valueOf(color.toArgb()) : null;
	}
}
