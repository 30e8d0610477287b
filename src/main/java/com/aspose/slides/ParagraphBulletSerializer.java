/*
 * Writes one paragraph as ODF: writeParagraph decides where its "p" element goes, builds a
 * paragraph style, and passes each portion to OdpPortionWriter. The "p" goes inside nested lists
 * when a list is passed in list[0], and through the given delegate otherwise. createListStyle adds
 * a level style for symbol, numbered or picture bullets, and the symbol and numbered builders
 * return level properties that applyBulletIndent then fills. list is a one-element array used as
 * an in/out reference: buildNestedList replaces list[0] with each deeper list it creates, so the
 * caller is left holding the innermost list.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ParagraphBulletSerializer
{
	/**
	 * Each call adds a styled item to list[0], then nests a new "list" inside another new item
	 * while curLevel is below num, storing it in list[0] and recursing. Finally it returns a fresh
	 * item of the innermost list for the "p". Example with num=3, curLevel=1: items are added to
	 * L1, L2 inside L1, and L3 inside L2; at curLevel 3, 3-3=0 stops the recursion, and the
	 * returned item lies in L3. With num=1 no nesting happens.
	 */
	static com.aspose.slides.internal.odf.ListItemElement buildNestedList(int num, int curLevel, com.aspose.slides.internal.odf.ListElement[] list, com.aspose.slides.internal.odf.OdfListStyle listStyle)
	{
		list[0].addItem(listStyle.getStyleName());
		if (num > 1 && num - curLevel > 0)
                {
                    list[0] = (com.aspose.slides.internal.odf.ListElement)list[0].getItemFactory().create().getElementFactory().createElement("list").getValueAsParsableElement();
                    return buildNestedList(num, ++curLevel, list, listStyle);
		}
		return list[0].getItemFactory().create();
	}

	private static com.aspose.slides.internal.odf.OdfListStyle createListStyle(Paragraph par, int level, OdpExportContext odp, com.aspose.slides.internal.odf.OdfListLevelProperties[] lp)
	{
		com.aspose.slides.internal.odf.OdfListStyle listStyle;
		// Cleared first, so picture bullets and bullet types outside the switch leave it null, and
		// applyBulletIndent then writes nothing.
		lp[0] = null;
		listStyle = odp.getListStyle("L");
		IParagraphFormatEffectiveData pef = par.getParagraphFormat().getEffective();
		// Bullet types not matched here add no level style, but the list style is still returned
		// and used.
		switch (pef.getBullet().getType())
		{
			case BulletType.Symbol:
			{
				lp[0] = createBulletStyle(par, pef, level, listStyle);
				break;
			}
			case BulletType.Numbered:
			{
				lp[0] = createNumberedBullet(par, pef, level, listStyle);
				break;
			}
			case com.aspose.slides.BulletType.Picture:
			{
				createImageBullet(par, pef, level, listStyle, odp);
				break;
			}
		}
		return listStyle;
	}

	private static com.aspose.slides.internal.odf.OdfListLevelProperties createBulletStyle(Paragraph par, IParagraphFormatEffectiveData pef, int level, com.aspose.slides.internal.odf.OdfListStyle listStyle)
	{
		com.aspose.slides.internal.odf.ListLevelStyleBulletElement listLevelStyleBullet = (com.aspose.slides.internal.odf.ListLevelStyleBulletElement)listStyle.getLevelStylesFactory().createElement("list-level-style-bullet").getValueAsParsableElement();
		// The int level is widened as unsigned, so 2 becomes 2L and a negative value becomes a
		// large positive one.
		listLevelStyleBullet.setLevel(level & 0xFFFFFFFFL);
		listLevelStyleBullet.setBulletChar(pef.getBullet().getChar());
		com.aspose.slides.internal.odf.OdfListLevelProperties currLevel = listLevelStyleBullet.getListLevelPropertiesFactory().create();
		com.aspose.slides.internal.odf.TextProperties textProperties = listLevelStyleBullet.getTextPropertiesFactory().create();
		textProperties.setFontSize(toBulletSize(pef.getBullet().getHeight()));
		// An empty font name leaves the font unset; a name starting with '+' is resolved through
		// the slide's effective theme, and the result is quoted, e.g. Arial becomes 'Arial'.
		if (pef.getBullet().getFont().getFontName().length() > 0)
		{
			textProperties.setFontName(pef.getBullet().getFont().getFontName().charAt(0) != '+' ? com.aspose.slides.ms.System.StringHelper.concat("'" , pef.getBullet().getFont().getFontName() , "'") : com.aspose.slides.ms.System.StringHelper.concat("'" , pef.getBullet().getFont().getFontName(par.getSlide().createThemeEffective()) , "'"));
		}
		// Symbol bullets always take their color from the bullet fill's solid color, with no
		// hard-color check as numbered bullets have.
		textProperties.setColor(OdpHelpers.toColorHex(((AccessibleFillFormatEffectiveData)pef.getBullet().getFillFormat()).getSolidColorValue().getColor()));
		return currLevel;
	}

	private static void applyBulletColor(IParagraphFormat pf, Portion portion, com.aspose.slides.internal.odf.TextProperties textProps)
	{
		// The color is the portion's effective solid fill color.
		textProps.setColor(OdpHelpers.toColorHex(((AccessibleFillFormatEffectiveData)portion.getPortionFormat().getEffective().getFillFormat()).getSolidColorValue().getColor()));
	}

	/**
	 * Used for list paragraphs: the left margin becomes indent + marginLeft and the indent width
	 * becomes -indent. Example: indent -20 and margin 30 give a left margin of 10 points and an
	 * indent width of 20, each converted to centimeters.
	 */
	private static void applyBulletIndent(IParagraphFormatEffectiveData pf, com.aspose.slides.internal.odf.OdfListLevelProperties lp)
	{
		if (lp == null)
		{
			return;
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pf.getIndent()) && !com.aspose.slides.ms.System.FloatHelper.isNaN(pf.getMarginLeft()))
		{
			float mrgLeft = pf.getIndent() + pf.getMarginLeft();
			// A sum of zero writes no left margin.
			if (mrgLeft != 0)
			{
				lp.setLeftMargin(OdpHelpers.toCentimeters(mrgLeft));
			}
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pf.getIndent()))
		{
			lp.setIndentWidth(OdpHelpers.toCentimeters(pf.getIndent() * (-1)));
		}
	}

	private static void applyParagraphIndent(IParagraphFormatEffectiveData pf, com.aspose.slides.internal.odf.ParagraphProperties pp)
	{
		// Used outside lists, where the indent and margin go straight onto the paragraph; NaN
		// means unset and is skipped.
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pf.getIndent()))
		{
			pp.setTextIndent(OdpHelpers.toCentimeters(pf.getIndent()));
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pf.getMarginLeft()))
		{
			pp.setMarginLeft(OdpHelpers.toCentimeters(pf.getMarginLeft()));
		}
	}

	private static void createImageBullet(Paragraph par, IParagraphFormatEffectiveData pef, int level, com.aspose.slides.internal.odf.OdfListStyle listStyle, OdpExportContext odp)
	{
		IBulletFormatEffectiveData bullet = pef.getBullet();
		// Without a picture fill holding an image, no level style is added. No level properties
		// are returned either, so picture bullets get no bullet indent.
		if (bullet.getFillFormat().getFillType() == FillType.Picture && bullet.getFillFormat().getPictureFillFormat().getPicture().getImage() != null)
		{
			IPPImage picture = bullet.getFillFormat().getPictureFillFormat().getPicture().getImage();
			com.aspose.slides.internal.odf.ListLevelStyleImageElement listLevelStyleImage = (com.aspose.slides.internal.odf.ListLevelStyleImageElement)listStyle.getLevelStylesFactory().createElement("list-level-style-image").getValueAsParsableElement();
			listLevelStyleImage.setLevel(level & 0xFFFFFFFFL);
			listLevelStyleImage.setType(1);
			listLevelStyleImage.setShow(1);
			listLevelStyleImage.setActuate(1);
			// The href is whatever handle the export context's image handler gives for this image.
			listLevelStyleImage.setHref(odp.getImageHandler().getImageHandle(picture));
			com.aspose.slides.internal.odf.OdfListLevelProperties lp = listLevelStyleImage.getListLevelPropertiesFactory().create();
			lp.setSizeType(2);
			lp.setUnit(8);
			// The image's width and height are written as length strings.
			lp.setImageWidth(OdpHelpers.toLengthString(picture.getWidth()));
			lp.setImageHeight(OdpHelpers.toLengthString(picture.getHeight()));
		}
	}

	public static void writeParagraph(Paragraph par, TextFrame parentTF, com.aspose.slides.internal.odf.ListElement[] list, int depth, com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate addPElementDelegate, OdpExportContext odp)
	{
		if (par == null)
		{
			throw new ArgumentNullException("paragraph");
		}
		if (addPElementDelegate == null)
		{
			throw new ArgumentNullException("addPElementDelegate");
		}
		ParagraphEffectiveData pef = par.getParagraphFormatImpl().getEffectiveData();
		com.aspose.slides.internal.odf.OdfListLevelProperties lp = null;
		com.aspose.slides.internal.odf.OdfTextElementParser p = null;
		// A non-null list[0] means the paragraph belongs to a list.
		if (list[0] != null)
		{
			// A paragraph with text builds nested lists from depth down to the format depth
			// plus one; an empty one goes into the list as it stands.
			if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(par.getText()))
			{
				// The effective depth: the paragraph's own is -1 while it takes the inherited one.
				int newDepth = pef.getDepth() + 1;
				com.aspose.slides.internal.odf.OdfListLevelProperties[] lpRef = {null};
				// createListStyle reports the created level properties through lpRef, which is
				// kept in lp for the indent step.
				com.aspose.slides.internal.odf.OdfListStyle listStyle = createListStyle(par, newDepth, odp, lpRef);
				lp = lpRef[0];
				// buildNestedList starts from the caller's depth and leaves list[0] pointing at
				// the innermost list.
				p = (com.aspose.slides.internal.odf.OdfTextElementParser)buildNestedList(newDepth, depth, list, listStyle).getElementFactory().createElement("p").getValue();
			}
			else
			{
				com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate addDeleg;
				// An empty paragraph in a list that has no items yet gets a new styled item of its
				// own. Otherwise its "p" is appended to the last existing item, so it joins the
				// previous entry.
				if (list[0].getItems().length == 0)
				{
					com.aspose.slides.internal.odf.OdfListLevelProperties[] lpRef = {null};
					com.aspose.slides.internal.odf.OdfListStyle listStyle = createListStyle(par, pef.getDepth() + 1, odp, lpRef);
					lp = lpRef[0];
					list[0].addItem(listStyle.getStyleName());
					addDeleg = list[0].getElementFactory().create().getElementFactory();
				}
				else
				{
					addDeleg = list[0].getItems()[list[0].getItems().length - 1].getElementFactory();
				}
				p = (com.aspose.slides.internal.odf.OdfTextElementParser)addDeleg.createElement("p").getValue();
			}
		}
		else
		{
			p = (com.aspose.slides.internal.odf.OdfTextElementParser)addPElementDelegate.createElement("p").getValue();
		}
		// Each paragraph gets its own style from the context, referenced by name from its "p".
		com.aspose.slides.internal.odf.StyleElement style = odp.createStyle("P", 2);
		p.addStyleProperties(style.getStyleName());
		com.aspose.slides.internal.odf.ParagraphProperties pp = (com.aspose.slides.internal.odf.ParagraphProperties)style.getElementFactory().createElement("paragraph-properties").getValueAsParsableElement();
		pp.setTextAlign(CodeTables.symbolRemap.get_Item(pef.getAlignment()));
		// Outside a list the indents go on the paragraph style; inside a list they go on the
		// bullet's level properties, which may be null.
		if (list[0] == null)
		{
			applyParagraphIndent(pef, pp);
		}
		else
		{
			applyBulletIndent(pef, lp);
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pef.getMarginRight()))
		{
			pp.setMarginRight(OdpHelpers.toCentimeters(pef.getMarginRight()));
		}
		Portion portion;
		// Spacing is scaled by the default font height, unless spacing before or after exceeds
		// 0.05 and portions exist. In that case, the first portion's effective font height is
		// used instead.
		float fontSize = pef.getDefaultPortionFormat().getFontHeight();
		// NaN spacing fails both comparisons, so it keeps the default font height.
		if ((pef.getSpaceBefore() > 0.05f || pef.getSpaceAfter() > 0.05f) && par.getPortions().getCount() > 0)
		{
			portion = (Portion)par.getPortions().get_Item(0);
			fontSize = portion.getPortionFormat().getEffective().getFontHeight();
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pef.getSpaceBefore()))
		{
			pp.setMarginTop(OdpHelpers.toCentimeters(scaleSpacing(pef.getSpaceBefore(), fontSize)));
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pef.getSpaceAfter()))
		{
			pp.setMarginBottom(OdpHelpers.toCentimeters(scaleSpacing(pef.getSpaceAfter(), fontSize)));
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pef.getSpaceWithin()))
		{
			pp.setLineHeight(OdpHelpers.toPercentString(pef.getSpaceWithin()));
		}
		// Only a positive default tab size is written.
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(pef.getDefaultTabSize()) && pef.getDefaultTabSize() > 0)
		{
			pp.setTabStopDistance(OdpHelpers.toCentimeters(pef.getDefaultTabSize()));
		}
		ITabEffectiveData[] tabs = pef.getTabs();
		if (tabs != null && tabs.length > 0)
		{
			com.aspose.slides.internal.odf.TabStopsElement tabStops = (com.aspose.slides.internal.odf.TabStopsElement)pp.getElementFactory().createElement("tab-stops").getValueAsParsableElement();
			// Only each tab's position is written.
			for (ITabEffectiveData tab : tabs)
			{
				tabStops.addTabStop().setPosition(OdpHelpers.toCentimeters(tab.getPosition()));
			}
		}
		// The finally block disposes the iterator when it is IDisposable, even if a portion writer
		// throws.
		Iterator iterator = par.getPortions().iterator();
		try
		{
			while (iterator.hasNext())
			{
				OdpPortionWriter.buildTextProperties((Portion)iterator.next(), parentTF, p, odp);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * A bullet's height is a percentage of its text's size ("100%"), or points when negative
	 * (as TextBlockLayout.bulletSize reads it).
	 */
	private static String toBulletSize(float height)
	{
		// Example: -12 is written as a 12-point font size, and 100 as the percent string for 100.
		return height < 0.0f ? OdpHelpers.toFontSize(-height) : OdpHelpers.toPercentString(height);
	}

	/**
	 * Spacing in points: a value of 0 or more is a percentage of the line height (here the font
	 * size), a negative one is points. Space before and after are read back the same way
	 * (margin-top and margin-bottom, as OdpFormatApplier reads them).
	 */
	private static float scaleSpacing(float spacing, float lineHeight)
	{
		// Example: spacing 50 with a line height of 20 gives 10 points, and spacing -6 gives 6
		// points.
		return spacing >= 0.0f ? lineHeight * spacing / 100.0f : -spacing;
	}

	/**
	 * Maps the bullet's numbered style code to an ODF number format ("1", "a", "A", "i" or "I")
	 * with an optional prefix and suffix. Unmatched codes get an empty format. The start value,
	 * font and color are then set, with the font and color depending on the paragraph's hard-font
	 * and hard-color flags.
	 */
	private static com.aspose.slides.internal.odf.OdfListLevelProperties createNumberedBullet(Paragraph par, IParagraphFormatEffectiveData pef, int level, com.aspose.slides.internal.odf.OdfListStyle listStyle)
	{
		com.aspose.slides.internal.odf.OdfListLevelStyleNumber listLevelStyleNumber = (com.aspose.slides.internal.odf.OdfListLevelStyleNumber)listStyle.getLevelStylesFactory().createElement("list-level-style-number").getValueAsParsableElement();
		listLevelStyleNumber.setLevel(level & 0xffffffffL);
		switch (pef.getBullet().getNumberedBulletStyle())
		{
			case 0:
			{
				listLevelStyleNumber.setNumSuffix(".");
				listLevelStyleNumber.setNumFormat("a");
				break;
			}
			// Cases 8, 10, 12, 14 and 4 have no break: each sets the "(" prefix and then runs into
			// the following case, which adds the ")" suffix and the format. Case 8 therefore
			// yields prefix "(", suffix ")" and format "a".
			case 8:
			{
				listLevelStyleNumber.setNumPrefix("(");
			}
			case 9:
			{
				listLevelStyleNumber.setNumSuffix(")");
				listLevelStyleNumber.setNumFormat("a");
				break;
			}
			case 1:
			{
				listLevelStyleNumber.setNumSuffix(".");
				listLevelStyleNumber.setNumFormat("A");
				break;
			}
			case 10:
			{
				listLevelStyleNumber.setNumPrefix("(");
			}
			case 11:
			{
				listLevelStyleNumber.setNumSuffix(")");
				listLevelStyleNumber.setNumFormat("A");
				break;
			}
			// Case 28 sets the format alone, with no prefix or suffix.
			case 28:
			{
				listLevelStyleNumber.setNumFormat("1");
				break;
			}
			case 3:
			case 29:
			{
				listLevelStyleNumber.setNumSuffix(".");
				listLevelStyleNumber.setNumFormat("1");
				break;
			}
			case 12:
			{
				listLevelStyleNumber.setNumPrefix("(");
			}
			case 2:
			{
				listLevelStyleNumber.setNumSuffix(")");
				listLevelStyleNumber.setNumFormat("1");
				break;
			}
			case 7:
			{
				listLevelStyleNumber.setNumSuffix(".");
				listLevelStyleNumber.setNumFormat("I");
				break;
			}
			case 6:
			{
				listLevelStyleNumber.setNumSuffix(".");
				listLevelStyleNumber.setNumFormat("i");
				break;
			}
			case 14:
			{
				listLevelStyleNumber.setNumPrefix("(");
			}
			case 15:
			{
				listLevelStyleNumber.setNumSuffix(")");
				listLevelStyleNumber.setNumFormat("I");
				break;
			}
			case 4:
			{
				listLevelStyleNumber.setNumPrefix("(");
			}
			case 5:
			{
				listLevelStyleNumber.setNumSuffix(")");
				listLevelStyleNumber.setNumFormat("i");
				break;
			}
			default:
				listLevelStyleNumber.setNumFormat("");
		}
		listLevelStyleNumber.setStartValue(pef.getBullet().getNumberedBulletStartWith() & 0xffffffffL);
		com.aspose.slides.internal.odf.OdfListLevelProperties currLevel = listLevelStyleNumber.getListLevelPropertiesFactory().create();
		com.aspose.slides.internal.odf.TextProperties textProperties = listLevelStyleNumber.getTextPropertiesFactory().create();
		textProperties.setFontSize(toBulletSize(pef.getBullet().getHeight()));
		// The bullet font is written only when the paragraph's own bullet marks the font as hard.
		if (par.getParagraphFormat().getBullet().isBulletHardFont() == NullableBool.True)
		{
			if (pef.getBullet().getFont().getFontName().length() > 0)
			{
				textProperties.setFontName(pef.getBullet().getFont().getFontName().charAt(0) != '+' ? com.aspose.slides.ms.System.StringHelper.concat("'" , pef.getBullet().getFont().getFontName() , "'") : com.aspose.slides.ms.System.StringHelper.concat("'" , pef.getBullet().getFont().getFontName(par.getSlide().createThemeEffective()) , "'"));
			}
		}
		// A hard bullet color comes from the bullet fill. Otherwise the first portion's color is
		// used, and a paragraph with no portions gets no color.
		if (par.getParagraphFormat().getBullet().isBulletHardColor() == NullableBool.True)
		{
			textProperties.setColor(OdpHelpers.toColorHex(((AccessibleFillFormatEffectiveData)pef.getBullet().getFillFormat()).getSolidColorValue().getColor()));
		}
		else if (par.getPortions().getCount() > 0)
		{
			Portion portion = (Portion)par.getPortions().get_Item(0);
			applyBulletColor(par.getParagraphFormat(), portion, textProperties);
		}
		return currLevel;
	}
}
