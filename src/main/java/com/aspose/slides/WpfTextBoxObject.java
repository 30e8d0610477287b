/*
 * Turns one slide paragraph into a WPF TextBlock XAML fragment. The constructor checks its
 * arguments, sets default margins and bullet text, and then loadParagraph reads the alignment, the
 * bullet state and the layout bounds, converting positions with UnitConverter. It also gathers
 * each portion's escaped text, colors, font flags and hyperlink into TextPortionInfo entries.
 * toString calls buildTextBlock, which writes a TextBlock element with margin, size and alignment
 * attributes, an optional bullet Run, and one Run per portion, wrapping linked portions in a
 * Hyperlink. All state is captured once in the constructor, and each toString call rebuilds the
 * string from those fields.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ByteUtil;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.internal.globalization.Cultures;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;

import java.util.Iterator;

class WpfTextBoxObject implements ITextBlockSource
{
	private float height;
	private int alignment;
	private boolean bulleted;
	private List<TextPortionInfo> portions;
	private float marginLeft;
	private float marginTop;
	private float width;
	/**
	 * Holds an XML character reference, so it is inserted into the Text attribute without going
	 * through escapeXml.
	 */
	private String bulletText;
	private XamlOptions options;

	/**
	 * Both arguments are required; a null raises WpfGenerationException before any field is read
	 * from the paragraph.
	 */
	public WpfTextBoxObject(IParagraph paragraph, XamlOptions options)
	{
		if (paragraph == null)
		{
			throw new WpfGenerationException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfTextBoxObject", "paragraph"));
		}
		if (options == null)
		{
			throw new WpfGenerationException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfTextBoxObject", "options"));
		}

		// The margins start at zero so that a paragraph without layout bounds still yields a valid
		// Margin of 0, 0.
		this.setMarginLeft(0.0F);
		this.setMarginTop(0.0F);
		this.bulletText = "&#x2022; ";
		this.setPortions(new List<TextPortionInfo>());

		this.options = options;
		this.loadParagraph(paragraph);
	}

	/**
	 * A paragraph with no portions produces an empty string rather than an empty TextBlock
	 * element.
	 */
	private String buildTextBlock()
	{
		if (getPortions().size() < 1)
		{
			return StringUtil.EMPTY;
		}

		String alignment = this.alignmentAttribute();
		String textBlock = StringUtil.format("<TextBlock TextWrapping=\"Wrap\"{0}{1}{2}>", this.marginAttributes(), this.sizeAttributes(), alignment);

		// The bullet Run copies the font family, size and foreground of the first portion; the
		// early return above guarantees that portion exists.
		if (this.isBulleted())
		{
			String family = fontFamilyAttribute(getPortions().get_Item(0).getFontInfo().getFontFamily());
			String bulletSize = fontSizeAttribute(getPortions().get_Item(0).getFontInfo().getFontSize());
			String bulletColor = colorAttribute(getPortions().get_Item(0).getForegroundData().getColor(), "Foreground");
			textBlock = StringUtil.concat(textBlock, StringUtil.format("<Run Text=\"{0}\"{1}{2}{3}/>", this.bulletText, family, bulletSize, bulletColor));
		}

		// Portion text was already escaped in loadParagraph, so it is inserted as is, while the
		// hyperlink URL is escaped here because it is stored raw.
		Iterator<TextPortionInfo> iterator = getPortions().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TextPortionInfo textInfo = iterator.next();
				String family = fontFamilyAttribute(textInfo.getFontInfo().getFontFamily());
				String fontSize = fontSizeAttribute(textInfo.getFontInfo().getFontSize());
				String fontColor = colorAttribute(textInfo.getForegroundData().getColor(), "Foreground");
				String isBold = this.boldAttribute(textInfo.getFontInfo());
				String isItalic = this.italicAttribute(textInfo.getFontInfo());
				String isUnderline = this.underlineAttribute(textInfo.getFontInfo());
				// The highlight color becomes the Background attribute and the fill color becomes
				// Foreground; each is left out when colorAttribute finds no color.
				String textColor = colorAttribute(textInfo.getBackgroundData().getColor(), "Background");

				if (textInfo.getHyperlink() != null)
				{
					String url = textInfo.getHyperlink().getExternalUrl();
					textBlock
						= StringUtil.concat(textBlock, StringUtil.format("<Hyperlink NavigateUri=\"{0}\"><Run Text=\"{1}\"{2}{3}{4}{5}{6}{7}{8}/></Hyperlink>",
							url != null ? escapeXml(url) : null, textInfo.getText(), family, fontSize, fontColor, isBold, isItalic, isUnderline, textColor));
				}
				else
				{
					textBlock = StringUtil.concat(textBlock,
						StringUtil.format("<Run Text=\"{0}\"{1}{2}{3}{4}{5}{6}{7}/>", textInfo.getText(), family, fontSize, fontColor, isBold, isItalic, isUnderline, textColor));
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, whether the loop
			// finished or threw.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		textBlock = StringUtil.concat(textBlock, "</TextBlock>");

		return textBlock;
	}

	private String marginAttributes()
	{
		// Invariant culture keeps the decimal point as '.' whatever the machine locale is, so a
		// left margin of 12.5 is always written as 12.5.
		return StringUtil.format(" Margin=\"{0}, {1}\"", FloatUtil.formatFloat(this.getMarginLeft(), Cultures.getInvariantCulture()), FloatUtil.formatFloat(this.getMarginTop(), Cultures.getInvariantCulture()));
	}

	private String boldAttribute(PortionFontInfo fontInfo)
	{
		if (fontInfo == null)
		{
			return StringUtil.EMPTY;
		}

		return fontInfo.isBold() ? " FontWeight=\"Bold\"" : StringUtil.EMPTY;
	}

	/**
	 * Returns nothing for a null or empty color; otherwise it writes #AARRGGBB with two uppercase
	 * hex digits per channel, so alpha 255, red 0, green 128 and blue 255 give #FF0080FF.
	 */
	private String colorAttribute(ArgbColor color, String tagName)
	{
		if (color == null || ArgbColor.isEqual(color, ArgbColor.EMPTY))
		{
			return StringUtil.EMPTY;
		}

		return StringUtil.format(" {0}=\"#{1}{2}{3}{4}\"", tagName, ByteUtil.format(color.getAlpha(), "X2"), ByteUtil.format(color.getRed(), "X2"),
			ByteUtil.format(color.getGreen(), "X2"), ByteUtil.format(color.getBlue(), "X2"));
	}

	/**
	 * Escapes the five XML special characters so that the text can sit inside a double-quoted
	 * attribute.
	 */
	private static String escapeXml(String text)
	{
		// '&' goes first so the entities added below are not escaped again
		String escapedXml = StringUtil.replace(text, "&", "&amp;");
		escapedXml = StringUtil.replace(escapedXml, "\"", "&quot;");
		escapedXml = StringUtil.replace(escapedXml, "<", "&lt;");
		escapedXml = StringUtil.replace(escapedXml, ">", "&gt;");
		escapedXml = StringUtil.replace(escapedXml, "'", "&apos;");
		// Removes character 11 (vertical tab) because XML 1.0 does not allow it.
		escapedXml = StringUtil.replace(escapedXml, "" + (char)11, "");
		return escapedXml;
	}

	private void setMarginLeft(float value)
	{
		this.marginLeft = value;
	}

	private void setAlignment(int value)
	{
		this.alignment = value;
	}

	private void setPortions(List<TextPortionInfo> value)
	{
		this.portions = value;
	}

	/**
	 * Fills alignment, bullet flag, bounds and portions from the paragraph. The size fields are
	 * set only when the text layout returns bounds for it; otherwise width and height stay at 0.
	 */
	private void loadParagraph(IParagraph paragraph)
	{
		this.setAlignment(paragraph.getParagraphFormat().getAlignment());
		// Only bullet type 1 marks the paragraph as bulleted here; every other type is rendered
		// without a bullet Run.
		if (paragraph.getParagraphFormat().getBullet().getType() == 1)
		{
			this.setBulleted(true);
		}

		RectangleF layoutingBounds = ((Paragraph)paragraph).getParentTextFrame().getTextLayout().getParagraphBounds((Paragraph)paragraph);
		if (layoutingBounds != null)
		{
			// Each bound is converted using the render width and the slide width. A bulleted
			// paragraph moves 40 units left and gains 40 units of width for the bullet, so its
			// right edge stays put: with a converted x of 100 and width of 200, a bulleted
			// paragraph gets margin 60 and width 241 and a plain one gets 100 and 201, both ending
			// at 301.
			this.setMarginLeft(
				this.isBulleted()
					? UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(),
						((SlideSize)paragraph.getPresentation().getSlideSize()).getSize().getWidth(), layoutingBounds.getX())
						- 40.f
					: UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(),
						((SlideSize)paragraph.getPresentation().getSlideSize()).getSize().getWidth(), layoutingBounds.getX()));
			this.setMarginTop(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(),
				((SlideSize)paragraph.getPresentation().getSlideSize()).getSize().getWidth(), layoutingBounds.getY()));
			this.setWidth(this.isBulleted()
				? UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(),
					((SlideSize)paragraph.getPresentation().getSlideSize()).getSize().getWidth(), layoutingBounds.getWidth())
					+ 1.f + 40.f
				: UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(),
					((SlideSize)paragraph.getPresentation().getSlideSize()).getSize().getWidth(), layoutingBounds.getWidth())
					+ 1.f);
			this.setHeight(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(),
				((SlideSize)paragraph.getPresentation().getSlideSize()).getSize().getWidth(), layoutingBounds.getHeight()));
		}

		Iterator<IPortion> iterator = paragraph.getPortions().iterator();
		try
		{
			while (iterator.hasNext())
			{
				IPortion portion = iterator.next();
				IPortionFormatEffectiveData effective = portion.getPortionFormat().getEffective();
				String text = escapeXml(portion.getText());
				ArgbColor foregroundColor = ((AccessibleFillFormatEffectiveData)effective.getFillFormat()).getSolidColorValue().getColor();
				ArgbColor highlightColor = ((PortionFormatEffectiveDataImpl)effective).getHighlightColorData().getColor();
				// The font height goes through the same converter as the bounds, so text size
				// scales with the geometry before TypeChecker.roundTo is applied with 13.
				float fontSize
					= TypeChecker.roundTo(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(),
						((SlideSize)paragraph.getPresentation().getSlideSize()).getSize().getWidth(), effective.getFontHeight()),
						13);
				// A portion with no Latin font gets an empty name, which fontFamilyAttribute later
				// drops.
				String fontName = effective.getLatinFont() != null ? effective.getLatinFont().getFontName() : StringUtil.EMPTY;
				// Underline values 0 and -1 both mean no underline; any other value marks the run
				// as underlined.
				boolean underline = effective.getFontUnderline() != 0 && effective.getFontUnderline() != -1;
				if (effective.getHyperlinkClick() != null)
				{
					// For a hyperlink with color source 0, the run takes the master theme's
					// hyperlink color as its foreground color. The run is then always underlined.
					if (effective.getHyperlinkClick().getColorSource() == 0)
					{
						IColorFormat masterThemeColor = paragraph.getPresentation().getMasterTheme().getColorScheme().getHyperlink();
						foregroundColor = ((ColorFormat)masterThemeColor).getColorValue().getColor();

						underline = true;
					}
				}

				PortionFontInfo fontInfo = new PortionFontInfo();
				fontInfo.setFontName(fontName);
				fontInfo.setBold(effective.getFontBold());
				fontInfo.setFontSize(fontSize);
				fontInfo.setItalic(effective.getFontItalic());
				fontInfo.setUnderline(underline);

				TextPortionInfo textPortionInfo = new TextPortionInfo();
				textPortionInfo.setText(text);
				// Only colors are stored here; the null or empty check happens in colorAttribute
				// at build time.
				textPortionInfo.setForeground(foregroundColor.getColor());
				textPortionInfo.setBackground(highlightColor.getColor());
				textPortionInfo.setFontInfo(fontInfo);
				// The hyperlink is kept even when its color source is not 0; buildTextBlock wraps
				// the run in a Hyperlink whenever this is not null.
				textPortionInfo.setHyperlink(effective.getHyperlinkClick());

				this.getPortions().addItem(textPortionInfo);
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private void setBulleted(boolean value)
	{
		this.bulleted = value;
	}

	private String sizeAttributes()
	{
		return StringUtil.format(" Width=\"{0}\" Height=\"{1}\"", FloatUtil.formatFloat(this.getWidth(), Cultures.getInvariantCulture()),
			FloatUtil.formatFloat(this.getHeight(), Cultures.getInvariantCulture()));
	}

	private static String underlineAttribute(PortionFontInfo fontInfo)
	{
		if (fontInfo == null)
		{
			return StringUtil.EMPTY;
		}

		return fontInfo.isUnderline() ? " TextDecorations=\"Underline\"" : StringUtil.EMPTY;
	}

	private void setWidth(float value)
	{
		this.width = value;
	}

	/**
	 * The vertical alignment is fixed at Top; only the horizontal value follows the paragraph.
	 */
	private String alignmentAttribute()
	{
		return StringUtil.format(" HorizontalAlignment=\"{0}\" VerticalAlignment=\"{1}\"", this.alignmentName(this.getAlignment()), "Top");
	}

	/**
	 * Values 1 and 2 map to Center and Right; 0 and any other value, including alignments WPF
	 * could express differently, fall back to Left.
	 */
	private String alignmentName(int algn)
	{
		switch (algn)
		{
			case 0:
			default:
				return "Left";
			case 1:
				return "Center";
			case 2:
				return "Right";
		}
	}

	private String italicAttribute(PortionFontInfo fontInfo)
	{
		if (fontInfo == null)
		{
			return StringUtil.EMPTY;
		}

		return fontInfo.isItalic() ? " FontStyle=\"Italic\"" : StringUtil.EMPTY;
	}

	/**
	 * Leaves out FontFamily for a null or empty name so that WPF keeps its inherited font.
	 */
	private String fontFamilyAttribute(String text)
	{
		if (StringUtil.isNullOrEmpty(text))
		{
			return StringUtil.EMPTY;
		}

		return StringUtil.format(" FontFamily=\"{0}\"", text);
	}

	private void setMarginTop(float value)
	{
		this.marginTop = value;
	}

	private void setHeight(float value)
	{
		this.height = value;
	}

	/**
	 * An unset font size drops the attribute; any other value is written in invariant culture.
	 */
	private String fontSizeAttribute(float fontSize)
	{
		if (FloatUtil.isUnset(fontSize))
		{
			return StringUtil.EMPTY;
		}

		return StringUtil.format(" FontSize=\"{0}\"", FloatUtil.formatFloat(fontSize, Cultures.getInvariantCulture()));
	}

	public final float getHeight()
	{
		return height;
	}

	public final int getAlignment()
	{
		return alignment;
	}

	public final boolean isBulleted()
	{
		return bulleted;
	}

	public final List<TextPortionInfo> getPortions()
	{
		return portions;
	}

	public final float getMarginLeft()
	{
		return marginLeft;
	}

	public final float getMarginTop()
	{
		return marginTop;
	}

	@Override
	public String toString()
	{
		return this.buildTextBlock();
	}

	public final float getWidth()
	{
		return width;
	}
}
