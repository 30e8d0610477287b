/*
 * Resolves ODF styles by id and applies them to auto shapes, connectors, slide backgrounds,
 * paragraphs, portions, text frames and picture frames. Each entry point checks its arguments,
 * gathers the target formats into a TargetFormats, and hands it to applyStyleById. That method
 * walks the parent chain from the root down and passes each style to applyResolvedStyle, which
 * dispatches to StylePropertiesApplier per format kind. Separately, applyAutoShapeTextStyle
 * detects a parent style named like "<prefix>outline<digit>" and applies the matching per-depth
 * outline style to each paragraph.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.DefaultStyle;
import com.aspose.slides.internal.odf.ImageData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StyleFamily;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class StyleApplier
{
	/**
	 * Automatic styles are searched before the styles document, so an automatic style shadows a
	 * same-named document style. Null means the id is in neither.
	 */
	public static StyleElement findStyle(String styleId, OdpContext context)
	{
		IGenericDictionary<String, StyleElement> container;
		if (context.getAutomaticStyles().containsKey(styleId))
		{
			container = context.getAutomaticStyles();
		}
		else if (context.getStylesDocument().getStyles().containsKey(styleId))
		{
			container = context.getStylesDocument().getStyles();
		}
		else
		{
			return null;
		}

		return container.get_Item(styleId);
	}

	public static void applyAutoShapeTextStyle(AutoShape autoShape, OdpStyleNames propertiesProviderContext, OdpContext context)
	{
		if (autoShape == null)
		{
			throw new ArgumentNullException("autoShape");
		}

		if (propertiesProviderContext == null)
		{
			throw new ArgumentNullException("propertiesProviderContext");
		}

		// A missing own style throws, a style without a parent returns quietly, and a missing
		// parent throws. Only a parent whose id parses as an outline id leads to paragraph
		// formatting.
		StyleElement element = findStyle(propertiesProviderContext.getStyleName(), context);
		if (element == null)
		{
			throw new InvalidOperationException(StringUtil.format("Style with id {0} not found", propertiesProviderContext.getStyleName()));
		}

		if (!OdpHelpers.hasValue(element.getParentStyleName()))
		{
			return;
		}

		StyleElement parentElement = findStyle(element.getParentStyleName(), context);
		if (parentElement == null)
		{
			throw new InvalidOperationException(StringUtil.format("Parent style with id {0} not found", propertiesProviderContext.getStyleName()));
		}

		String[] prefixRef = {null};
		int[] levelRef = {0};
		if (!parseOutlineStyleId(parentElement.getStyleName(), prefixRef, levelRef))
		{
			return;
		}

		String prefix = prefixRef[0];
		int outlineLevel = levelRef[0];
		Iterator<IParagraph> paragraphIterator = autoShape.getTextFrame().getParagraphs().iterator();
		try
		{
			while (paragraphIterator.hasNext())
			{
				IParagraph paragraph = paragraphIterator.next();
				// Only paragraphs for which tryGetKind succeeds receive outline formatting; the
				// kind value itself is not consulted.
				boolean hasKind = false;
				byte[] kindRef = new byte[1];
				hasKind = (ParagraphUtils.tryGetKind((Paragraph)paragraph, kindRef));
				byte kind = kindRef[0];
				if (!hasKind)
				{
					continue;
				}

				applyOutlineToParagraph   ((Paragraph)paragraph, prefix, context);
			}
		}
		finally
		{
			// The iterator is disposed in finally, so it is released even when formatting a
			// paragraph throws.
			if (TypeChecker.isInstanceOf(paragraphIterator, IDisposable.class))
			{
				(   (IDisposable)paragraphIterator).dispose();
			}
		}
	}

	public static void applyAutoShapeStyle(AutoShape autoShape, String styleId, OdpContext context)
	{
		if (autoShape == null)
		{
			throw new ArgumentNullException("autoShape");
		}

		if (StringUtil.isNullOrEmpty(styleId))
		{
			throw new ArgumentException("styleId");
		}

		// Auto shapes receive line, fill, effect and text-frame formatting; portion and paragraph
		// slots stay null and are skipped.
		TargetFormats formats = new TargetFormats(autoShape.getLineFormat(), autoShape.getFillFormat(), autoShape.getEffectFormat(), null, null, (TextFrameFormat)autoShape.getTextFrame().getTextFrameFormat());
		applyStyleById(formats, styleId, context);
	}

	public static void applyConnectorStyle(Connector connector, String styleId, OdpContext context)
	{
		if (connector == null)
		{
			throw new ArgumentNullException("connector");
		}

		if (StringUtil.isNullOrEmpty(styleId))
		{
			throw new ArgumentException("styleId");
		}

		// Connectors receive only line and fill formatting.
		TargetFormats formats = new TargetFormats(connector.getLineFormat(), connector.getFillFormat());
		applyStyleById(formats, styleId, context);
	}

	public static void applySlideBackgroundStyle(IBaseSlide baseSlide, String styleId, OdpContext context)
	{
		if (baseSlide == null)
		{
			throw new ArgumentNullException("slide");
		}

		if (StringUtil.isNullOrEmpty(styleId))
		{
			throw new ArgumentException("styleId");
		}

		TargetFormats formats = new TargetFormats(null, baseSlide.getBackground().getFillFormat(), null, null, null, null);
		applyStyleById(formats, styleId, context);
		// After the fill is styled, any fill type other than -1 switches the background type to 1.
		if (baseSlide.getBackground().getFillFormat().getFillType() != -1)
		{
			baseSlide.getBackground().setType((byte)1);
		}
	}

	public static void applyParagraphsStyle(IParagraphCollection portion, String styleId, OdpContext context)
	{
		if (portion == null)
		{
			throw new ArgumentNullException("portion");
		}

		if (StringUtil.isNullOrEmpty(styleId))
		{
			throw new ArgumentException("styleId");
		}

		// The whole style chain is resolved and applied once per portion, to that portion's line
		// and fill formats, across every paragraph.
		Iterator<IParagraph> paragraphIterator = portion.iterator();
		try
		{
			while (paragraphIterator.hasNext())
			{
				Paragraph paragraph = (Paragraph)paragraphIterator.next();
				Iterator<IPortion> portionIterator = paragraph.getPortions().iterator();
				try
				{
					while (portionIterator.hasNext())
					{
						IPortion iportion = portionIterator.next();
						Portion currentPortion = (Portion)iportion;
						TargetFormats formats = new TargetFormats(currentPortion.getPortionFormat().getLineFormat(), currentPortion.getPortionFormat().getFillFormat());
						applyStyleById(formats, styleId, context);
					}
				}
				finally
				{
					if (TypeChecker.isInstanceOf(portionIterator, IDisposable.class))
					{
						(   (IDisposable)portionIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(paragraphIterator, IDisposable.class))
			{
				(   (IDisposable)paragraphIterator).dispose();
			}
		}
	}

	public static void applyParagraphStyle(Paragraph paragraph, String styleId, OdpContext context)
	{
		if (paragraph == null)
		{
			throw new ArgumentNullException("paragraph");
		}

		if (StringUtil.isNullOrEmpty(styleId))
		{
			throw new ArgumentException("styleId");
		}

		TargetFormats formats = new TargetFormats((ParagraphFormat)paragraph.getParagraphFormat());
		applyStyleById(formats, styleId, context);
	}

	public static void applyPictureFrameStyle(PictureFrame pictureFrame, ImageData imageData, String styleName, OdpContext context)
	{
		if (pictureFrame == null)
		{
			throw new ArgumentNullException("pictureFrame");
		}

		if (StringUtil.isNullOrEmpty(styleName))
		{
			throw new ArgumentException("styleId");
		}

		// Unlike the other entry points, the found style is applied directly, with no parent or
		// family-default resolution.
		StyleElement style = findStyle(styleName, context);
		if (style == null)
		{
			throw new InvalidOperationException(StringUtil.format("Style with id {0} not found", styleName));
		}

		StylePropertiesApplier.applyPictureFrameStyle(pictureFrame, imageData, style, context);
	}

	public static void applyPortionStyle(Portion portion, String styleId, OdpContext context)
	{
		if (portion == null)
		{
			throw new ArgumentNullException("portion");
		}

		if (StringUtil.isNullOrEmpty(styleId))
		{
			throw new ArgumentException("styleId");
		}

		TargetFormats formats = new TargetFormats((PortionFormat)portion.getPortionFormat());
		applyStyleById(formats, styleId, context);
	}

	public static void applyTextFrameStyle(TextFrame textFrame, String styleId, OdpContext context)
	{
		if (textFrame == null)
		{
			throw new ArgumentNullException("textFrame");
		}

		if (StringUtil.isNullOrEmpty(styleId))
		{
			throw new ArgumentException("styleId");
		}

		TargetFormats formats = new TargetFormats((TextFrameFormat)textFrame.getTextFrameFormat());
		applyStyleById(formats, styleId, context);
	}

	private static void applyResolvedStyle(TargetFormats formats, StyleElement style, OdpContext context)
	{
		// With both line and fill present, a single combined call is used instead of two separate
		// ones. Paragraph and text-frame formats are likewise passed together, and either may be
		// null.
		if (formats.getLineFormat() != null && formats.getFillFormat() != null)
		{
			StylePropertiesApplier.applyLineAndFillFormat(formats.getLineFormat(), formats.getFillFormat(), style, context);
		}
		else
		{
			if (formats.getLineFormat() != null)
			{
				StylePropertiesApplier.applyLineFormat(formats.getLineFormat(), style, context);
			}

			if (formats.getFillFormat() != null)
			{
				StylePropertiesApplier.applyFillFormat(formats.getFillFormat(), style, context);
			}
		}

		if (formats.getEffectFormat() != null)
		{
			StylePropertiesApplier.applyEffectFormat(formats.getEffectFormat(), style, context);
		}

		if (formats.getPortionFormat() != null)
		{
			StylePropertiesApplier.applyPortionFormat(formats.getPortionFormat(), style, context);
		}

		if (formats.getParagraphFormat() != null || formats.getTextFrameFormat() != null)
		{
			StylePropertiesApplier.applyParagraphAndTextFrameFormat(formats.getParagraphFormat(), formats.getTextFrameFormat(), style, context);
		}
	}

	// Parent styles are applied first; a style without a parent gets its family's default style first.
	private static void applyStyleById(TargetFormats formats, String styleId, OdpContext context)
	{
		// A fresh visited set per top-level call lets the same style be applied again on later
		// calls.
		applyStyleById(formats, styleId, context, new HashSet<String>());
	}

	private static void applyStyleById(TargetFormats formats, String styleId, OdpContext context, Set<String> visitedStyles)
	{
		StyleElement elem = findStyle(styleId, context);
		// The visited set stops parent cycles. For A whose parent is B whose parent is A, the
		// inner A returns at once, so B is applied, then A, each once. A missing style also ends
		// the chain, and in that case no family default is applied.
		if (elem == null || !visitedStyles.add(styleId))
		{
			return;
		}

		if (OdpHelpers.hasValue(elem.getParentStyleName()))
		{
			applyStyleById(formats, elem.getParentStyleName(), context, visitedStyles);
		}
		else
		{
			// The family enum name is the key into the default styles. The default style's
			// children are copied into a temporary StyleElement so they pass through the same
			// applier.
			String familyName = EnumNames.getName(TypeChecker.typeOf(StyleFamily.class), elem.getFamily());
			if (context.getStylesDocument().getDefaultStyles().containsKey(familyName))
			{
				DefaultStyle defaultStyle = (DefaultStyle)context.getStylesDocument().getDefaultStyles().get_Item(familyName);
				StyleElement defaultStyleElement = new StyleElement();

				for (ColorChoice prop : defaultStyle.getChildren())
				{
					defaultStyleElement.addStyleProperties(prop);
				}

				applyResolvedStyle(formats, defaultStyleElement, context);
			}
		}

		// The style's own properties are applied last, after all of its ancestors.
		applyResolvedStyle(formats, elem, context);
	}

	// Splits a style id of the form "<prefix>outline<digit>" into the prefix and the digit.
	private static boolean parseOutlineStyleId(String styleId, String[] outName, int[] baseLevel)
	{
		outName[0] = null;
		baseLevel[0] = 0;

		// indexOf finds the first "outline". For "titleoutline3", pos is 5 and 5+7+1 equals the
		// length 13, so the prefix is "title" and the level is 3. For "titleoutline12", 13 differs
		// from 14, so the id is rejected.
		int pos = StringUtil.indexOf(styleId, "outline");
		// 7 is the length of "outline", followed by a single level digit
		if (pos + 7 + 1 != styleId.length())
		{
			return false;
		}

		String levelStr = StringUtil.substring(styleId, (styleId.length() - 1), 1);
		int[] levelRef = {0};
		boolean parsed = IntegerParser.tryParse(levelStr, levelRef);
		int level = levelRef[0];
		if (!parsed)
		{
			return false;
		}

		outName[0] = StringUtil.substring(styleId, 0, pos);
		baseLevel[0] = level;
		return true;
	}

	private static void applyOutlineToParagraph(Paragraph paragraph, String outlineStyle, OdpContext context)
	{
		// The looked-up id is rebuilt from the prefix and the paragraph's depth plus one, so depth
		// 0 uses "<prefix>outline1". If no such style exists, the paragraph is left unchanged.
		StyleElement element = findStyle(StringUtil.format("{0}outline{1}", outlineStyle, (paragraph.getParagraphFormat().getDepth() + 1)), context);
		if (element == null)
		{
			return;
		}

		ParagraphProperties paragraphProperties = (ParagraphProperties)OdpHelpers.findProperties(ParagraphProperties.class, "paragraph-properties", element.getStyleProperties());
		if (paragraphProperties != null)
		{
			if (OdpHelpers.hasValue(paragraphProperties.getMarginTop()))
			{
				double value = OdpHelpers.parseLength(paragraphProperties.getMarginTop());
				// The parsed top margin v is stored negated as space before, so 0.5 becomes -0.5.
				paragraph.getParagraphFormat().setSpaceBefore((float)value * (float)-1);
			}

			double value2 = OdpHelpers.parseLength(paragraphProperties.getMarginBottom());
			// The bottom margin is stored negated only when it is a non-zero number and the
			// paragraph already has a non-zero space after.
			if (!FloatingPointChecks.isNaN(value2) && value2 != 0 && paragraph.getParagraphFormat().getSpaceAfter() != 0)
			{
				paragraph.getParagraphFormat().setSpaceAfter((float)value2 * (float)-1);
			}

			double value3 = OdpHelpers.parseLength(paragraphProperties.getMarginLeft());
			// The left margin has the same conditions as the bottom margin but keeps its sign.
			if (!FloatingPointChecks.isNaN(value3) && value3 != 0 && paragraph.getParagraphFormat().getMarginLeft() != 0)
			{
				paragraph.getParagraphFormat().setMarginLeft((float)value3);
			}
		}

		TextProperties textProperties = (TextProperties)OdpHelpers.findProperties(TextProperties.class, "text-properties", element.getStyleProperties());
		if (textProperties != null)
		{
			// Text properties go to the paragraph format first. Each portion whose font height is
			// NaN then takes the paragraph's default portion font height.
			StylePropertiesApplier.applyTextProperties(paragraph.getParagraphFormat(), textProperties, context);
			Iterator<IPortion> portionIterator = paragraph.getPortions().iterator();
			try
			{
				while (portionIterator.hasNext())
				{
					Portion portion = (Portion)portionIterator.next();
					if (FloatingPointChecks.isNaN(portion.getPortionFormat().getFontHeight()))
					{
						portion.getPortionFormat().setFontHeight(paragraph.getParagraphFormat().getDefaultPortionFormat().getFontHeight());
					}
				}
			}
			finally
			{
				if (TypeChecker.isInstanceOf(portionIterator, IDisposable.class))
				{
					(   (IDisposable)portionIterator).dispose();
				}
			}
		}
	}
}
