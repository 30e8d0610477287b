/*
 * Imports parsed ODF presentation text into a TextFrame, setting frame-level formatting from draw
 * and text styles and turning parsed "p" and "list" elements into paragraphs. processTextElements
 * is the recursive entry point: each "p" becomes a paragraph, plain or list-formatted depending on
 * whether a list style is in effect, and each "list" recurses one level deeper, sometimes through
 * processListData. Every call, including each recursive one, first reapplies the frame styles
 * named in OdpStyleNames, draw style before text style, so text-style margins and anchoring win.
 * Styles come from the OdpImportContext maps; the only state written is the frame's format and its
 * paragraph collection.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListItemElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfListStyle;
import com.aspose.slides.internal.odf.OdfTextElementParser;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.ms.System.FloatingPointChecks;

class OdpTextFrameImporter
{
	/**
	 * isLevelOverridden acts only on level styles whose name gets index 0 from this table, the
	 * first name given here; entries matching the other two names are skipped.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable listStyleKeys = new com.aspose.slides.internal.util.FormatNameTable(
			"list-level-style-number", "list-level-style-bullet", "list-level-style-image");

	/**
	 * Walks backwards from the last paragraph and returns the most recent one whose bullet type is
	 * neither 0 nor -1 and whose depth is one less than the given depth; for example, depth 2
	 * looks for depth 1. Returns null when nothing matches, including on an empty collection,
	 * where the loop starts at -1 and never runs.
	 */
	private static Paragraph findParagraphAtDepth(IParagraphCollection paragraphs, int depth)
	{
		int i = paragraphs.getCount() - 1;
		while (i >= 0)
		{
			Paragraph p = (Paragraph) paragraphs.get_Item(i);
			if (p.getParagraphFormat().getBullet().getType() != 0
					&& p.getParagraphFormat().getBullet().getType() != -1
					&& p.getParagraphFormat().getDepth() == depth - 1)
			{
				return p;
			}

			i--;
		}

		return null;
	}

	public static Paragraph addParagraph(TextFrame textFrame, OdfTextElementParser parserElement,
			OdpImportContext context, KeyedValue stylesContext)
	{
		Paragraph paragraph = new Paragraph();
		// The paragraph is added to the frame before it is built, so the builder works on a
		// paragraph already in the collection.
		textFrame.getParagraphs().add(paragraph);
		ParagraphBuilder.buildParagraph(paragraph, textFrame, parserElement, context, stylesContext);
		return paragraph;
	}

	/**
	 * listStyle is not read here; list formatting is applied afterwards by applyParagraphData
	 * inside addListParagraphs.
	 */
	public static Paragraph addParagraphWithList(TextFrame textFrame, OdfTextElementParser parserElement,
			OdfListStyle listStyle, OdpImportContext context, KeyedValue stylesContext)
	{
		Paragraph paragraph = new Paragraph();
		textFrame.getParagraphs().add(paragraph);
		ParagraphBuilder.buildParagraph(paragraph, textFrame, parserElement, context, stylesContext);
		return paragraph;
	}

	static void applyParagraphData(Paragraph paragraph, com.aspose.slides.internal.odf.OdfListStyle listStyle,
			int listLevel, OdpImportContext context)
	{
		// The cast gives ListStyleConverter the concrete collection type it takes.
		PortionCollection portions = (PortionCollection) paragraph.getPortions();
		ListStyleConverter.applyListLevel(paragraph.getParagraphFormat(), portions, listStyle, listLevel, context);
	}

	/**
	 * Puts the frame into a fixed starting state: anchoring -1, center text 1, all four margins
	 * zero, font-independent line spacing -1 and no paragraphs, so later style and text imports
	 * start from nothing.
	 */
	public static void resetTextFrame(TextFrame textFrame, OdpImportContext context)
	{
		textFrame.getTextFrameFormat().setAnchoringType((byte) -1);
		textFrame.getTextFrameFormat().setCenterText((byte) 1);
		textFrame.getTextFrameFormat().setMarginTop(0);
		textFrame.getTextFrameFormat().setMarginRight(0);
		textFrame.getTextFrameFormat().setMarginBottom(0);
		textFrame.getTextFrameFormat().setMarginLeft(0);
		((TextFrameFormat) textFrame.getTextFrameFormat()).setFontIndependentLineSpacing((byte) -1);
		textFrame.getParagraphs().clear();
	}

	public static void applyTextFrameStyles(TextFrame textFrame, OdpStyleNames styleNames, OdpImportContext context)
	{
		if (textFrame == null)
		{
			throw new ArgumentNullException("textFrame");
		}

		// Null or empty style names are skipped; the draw style goes first so the text style's
		// anchoring and margins overwrite it.
		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(styleNames.getDrawStyleName()))
		{
			OdpTextFrameImporter.applyDrawStyleByName(textFrame, styleNames.getDrawStyleName(), context);
		}

		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(styleNames.getTextStyleName()))
		{
			OdpTextFrameImporter.applyTextStyle(textFrame, styleNames.getTextStyleName(), context);
		}
	}

	/**
	 * Handles a list whose level counts as overridden; the caller passes listLevel + 1 as
	 * currentLevel. Header and item "p" elements go in at currentLevel, and a nested "list" inside
	 * an item goes in one level deeper with the same listStyle, without looking up the nested
	 * list's own style name. Elements with any other name are ignored.
	 */
	private static void processListData(TextFrame textFrame, OdpStyleNames styleNames, OdfListStyle listStyle,
			int currentLevel, OdpImportContext context, KeyedValue stylesContext, ListElement listData)
	{
		if (listData.getListHeader() != null)
		{
			for (NamedValue item : listData.getListHeader().getItems())
			{
				if ("p".equals(item.getName()))
				{
					processTextElements(textFrame, styleNames, new NamedValue[] { item }, listStyle, currentLevel,
							context, stylesContext);
				}
			}
		}

		for (ListItemElement item : listData.getListItems())
		{
			for (NamedValue laitem : item.getItems())
			{
				if ("p".equals(laitem.getName()))
				{
					processTextElements(textFrame, styleNames, new NamedValue[] { laitem }, listStyle, currentLevel,
							context, stylesContext);
				}
				else if ("list".equals(laitem.getName()))
				{
					// Each nested item's whole element array is passed on, so deeper lists inside
					// it are handled by processTextElements' own recursion.
					ListElement listelement1 = (ListElement) laitem.getValueAsParsableElement();
					ListItemElement[] listItems = listelement1.getListItems();

					for (ListItemElement lie : listItems)
					{
						processTextElements(textFrame, styleNames, lie.getItems(), listStyle, currentLevel + 1, context,
								stylesContext);
					}
				}
			}
		}
	}

	/**
	 * Adds one list-formatted paragraph per element; a null element throws
	 * InvalidOperationException, leaving paragraphs already added for earlier elements in the
	 * frame.
	 */
	public static void addListParagraphs(TextFrame textFrame, OdpStyleNames styleNames,
			OdfTextElementParser[] textElementsList, boolean trailingSpaceFlag,
			com.aspose.slides.internal.odf.OdfListStyle listStyle, int listLevel, OdpImportContext context,
			KeyedValue stylesContext)
	{
		for (OdfTextElementParser textElement : textElementsList)
		{
			if (textElement == null)
			{
				throw new InvalidOperationException();
			}

			Paragraph paragraph = OdpTextFrameImporter.addParagraphWithList(textFrame, textElement, listStyle, context,
					stylesContext);
			if (OdpHelpers.hasValue(styleNames.getParagraphStyleName()))
			{
				// The paragraph style is applied before applyParagraphData, so list-level settings
				// are applied on top of it.
				StyleApplier.applyParagraphStyle(paragraph, styleNames.getParagraphStyleName(), context);
			}

			OdpTextFrameImporter.applyParagraphData(paragraph, listStyle, listLevel, context);

			// With trailingSpaceFlag set, an empty paragraph holding exactly one portion gets a
			// single space as its text; a paragraph with zero or several portions is left empty.
			if (com.aspose.slides.ms.System
					.StringUtil.areEqual(com.aspose.slides.ms.System.StringUtil.EMPTY, paragraph.getPlainText())
					&& trailingSpaceFlag && paragraph.getPortions().getCount() == 1)
				paragraph.getPortions().get_Item(0).setText(" ");
		}
	}

	public static void processTextElements(TextFrame textFrame, OdpStyleNames styleNames,
			NamedValue[] textElementsList, OdfListStyle listStyle, int listLevel, OdpImportContext context,
			KeyedValue stylesContext)
	{
		if (textFrame == null)
		{
			throw new ArgumentNullException("textFrame");
		}

		if (textElementsList == null)
		{
			throw new ArgumentNullException("textElementsList");
		}

		// Runs on every call, so nested lists reapply the same frame styles once per recursion.
		applyTextFrameStyles(textFrame, styleNames, context);

		for (NamedValue item : textElementsList)
		{
			if ("p".equals(item.getName()))
			{
				com.aspose.slides.internal.odf.OdfTextElementParser textElementData = (com.aspose.slides.internal.odf.OdfTextElementParser) item
						.getValueAsParsableElement();

				// With no list style, a paragraph whose text is null or empty copies bullet type,
				// numbered style and height from the nearest earlier bulleted paragraph found for
				// listLevel, so at listLevel 1 it copies from depth 0; if none exists it stays as
				// built.
				if (listStyle == null)
				{
					Paragraph local_paragraph = OdpTextFrameImporter.addParagraph(textFrame, textElementData, context,
							stylesContext);
					if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(local_paragraph.getText()))
					{
						Paragraph paragraph = OdpTextFrameImporter.findParagraphAtDepth(textFrame.getParagraphs(),
								listLevel);

						if (paragraph != null)
						{
							local_paragraph.getParagraphFormat().getBullet()
									.setType(paragraph.getParagraphFormat().getBullet().getType());
							local_paragraph.getParagraphFormat().getBullet()
									.setNumberedBulletStyle(paragraph.getParagraphFormat().getBullet()
											.getNumberedBulletStyle());
							local_paragraph.getParagraphFormat().getBullet()
									.setHeight(paragraph.getParagraphFormat().getBullet().getHeight());
						}
					}
				}
				else
				{
					// The trailing-space flag is set only when this call received exactly one
					// element, for example a list item holding a single empty "p".
					OdpTextFrameImporter.addListParagraphs(textFrame, styleNames,
							new OdfTextElementParser[] { textElementData }, textElementsList.length == 1, listStyle,
							listLevel, context, stylesContext);
				}
			}
			else if ("list".equals(item.getName()))
			{
				ListElement listData = (ListElement) item.getValueAsParsableElement();
				OdfListStyle listStyle1;
				// A list naming a known list style uses that style; otherwise it inherits the
				// caller's, which may be null.
				if (context.getListStyles().containsKey(listData.getStyleName()))
				{
					listStyle1 = context.getListStyles().get_Item(listData.getStyleName());
				}
				else
				{
					listStyle1 = listStyle;
				}

				// Overridden means no list style at all, or a numbered level entry for this level
				// with an empty format; that case goes through processListData. Both branches put
				// header and item content at listLevel + 1.
				if (OdpTextFrameImporter.isLevelOverridden(listStyle1, listLevel))
				{
					OdpTextFrameImporter.processListData(textFrame, styleNames, listStyle1, listLevel + 1, context,
							stylesContext, listData);
				}
				else
				{
					// Unlike processListData, this path recurses through processTextElements, so
					// nested lists look up their own style names and all items' element arrays are
					// reprocessed in full.
					if (listData.getListHeader() != null)
					{
						// Header paragraphs and items go one level below the current one.
						OdpTextFrameImporter.processTextElements(textFrame, styleNames,
								listData.getListHeader().getItems(), listStyle1, listLevel + 1, context, stylesContext);
					}

					ListItemElement[] listItems = listData.getListItems();
					for (ListItemElement lie : listItems)
					{
						OdpTextFrameImporter.processTextElements(textFrame, styleNames, lie.getItems(), listStyle1,
								listLevel + 1, context, stylesContext);
					}
				}
			}
		}
	}

	/**
	 * Only the parent named style is used; with no parent name, or a name missing from the
	 * document's named styles, nothing changes. Graphic properties set margins and anchoring, and
	 * paragraph properties set line spacing and margins.
	 */
	private static void applyDrawStyle(TextFrame textFrame, StyleElement styleElementData, OdpImportContext context)
	{
		if (textFrame == null)
		{
			throw new ArgumentNullException("textFrame");
		}

		if (styleElementData == null)
		{
			throw new ArgumentNullException("styleElementData");
		}

		if (OdpHelpers.hasValue(styleElementData.getParentStyleName())
				&& context.getDocumentStyles().getNamedStyles().containsKey(styleElementData.getParentStyleName()))
		{
			Class gpType = com.aspose.slides.internal.odf.GraphicProperties.class;
			com.aspose.slides.internal.odf.StyleElement styleElement = context
					.getDocumentStyles().getNamedStyles().get_Item(styleElementData.getParentStyleName());

			GraphicProperties gpdata = (GraphicProperties) OdpHelpers.findProperties(gpType, "graphic-properties",
					styleElement.getStyleProperties());
			if (gpdata != null)
			{
				OdpTextFrameImporter.applyGraphicMargins(textFrame, gpdata);
				OdpTextFrameImporter.applyAnchoring(textFrame, gpdata);
			}

			ParagraphProperties paragraphProperties = (ParagraphProperties) OdpHelpers.findProperties(
					com.aspose.slides.internal.odf.ParagraphProperties.class, "paragraph-properties",
					styleElement.getStyleProperties());
			if (paragraphProperties != null)
			{
				// -1 marks an unset value, which leaves the frame's current line spacing as it is.
				if (paragraphProperties.getFontIndependentLineSpacing() != -1)
				{
					((TextFrameFormat) textFrame.getTextFrameFormat())
							.setFontIndependentLineSpacing(paragraphProperties.getFontIndependentLineSpacing());
				}

				OdpTextFrameImporter.applyParagraphMargins(textFrame, paragraphProperties);
			}
		}
	}

	/**
	 * Each margin is set only when its property has a value, so absent ones keep whatever an
	 * earlier style or the reset gave.
	 */
	private static void applyGraphicMargins(TextFrame textFrame, GraphicProperties graphicProperties)
	{
		if (textFrame == null)
		{
			throw new ArgumentNullException("textFrame");
		}

		if (graphicProperties == null)
		{
			return;
		}

		if (OdpHelpers.hasValue(graphicProperties.getMarginBottom()))
		{
			textFrame.getTextFrameFormat()
					.setMarginBottom((float) OdpHelpers.parseLength(graphicProperties.getMarginBottom()));
		}

		if (OdpHelpers.hasValue(graphicProperties.getMarginTop()))
		{
			textFrame.getTextFrameFormat()
					.setMarginTop((float) OdpHelpers.parseLength(graphicProperties.getMarginTop()));
		}

		if (OdpHelpers.hasValue(graphicProperties.getMarginLeft()))
		{
			textFrame.getTextFrameFormat()
					.setMarginLeft((float) OdpHelpers.parseLength(graphicProperties.getMarginLeft()));
		}

		if (OdpHelpers.hasValue(graphicProperties.getMarginRight()))
		{
			textFrame.getTextFrameFormat()
					.setMarginRight((float) OdpHelpers.parseLength(graphicProperties.getMarginRight()));
		}
	}

	/**
	 * Lengths are parsed, narrowed to float and widened again; a NaN result leaves that margin as
	 * it was, as does an absent property.
	 */
	private static void applyParagraphMargins(TextFrame textFrame, ParagraphProperties paragraphProperties)
	{
		if (textFrame == null)
		{
			throw new ArgumentNullException("textFrame");
		}

		if (paragraphProperties == null)
		{
			return;
		}

		if (OdpHelpers.hasValue(paragraphProperties.getMarginBottom()))
		{
			double m = (float) OdpHelpers.parseLength(paragraphProperties.getMarginBottom());
			if (!FloatingPointChecks.isNaN(m))
			{
				textFrame.getTextFrameFormat().setMarginBottom(m);
			}
		}

		if (OdpHelpers.hasValue(paragraphProperties.getMarginTop()))
		{
			double m = (float) OdpHelpers.parseLength(paragraphProperties.getMarginTop());
			if (!FloatingPointChecks.isNaN(m))
			{
				textFrame.getTextFrameFormat().setMarginTop(m);
			}
		}

		if (OdpHelpers.hasValue(paragraphProperties.getMarginLeft()))
		{
			double m = (float) OdpHelpers.parseLength(paragraphProperties.getMarginLeft());
			if (!FloatingPointChecks.isNaN(m))
			{
				textFrame.getTextFrameFormat().setMarginLeft(m);
			}
		}

		if (OdpHelpers.hasValue(paragraphProperties.getMarginRight()))
		{
			double m = (float) OdpHelpers.parseLength(paragraphProperties.getMarginRight());
			if (!FloatingPointChecks.isNaN(m))
			{
				textFrame.getTextFrameFormat().setMarginRight(m);
			}
		}
	}

	/**
	 * A name missing from the automatic styles, a style whose family is 2, or a style without
	 * paragraph properties leaves the frame unchanged.
	 */
	private static void applyTextStyle(TextFrame textFrame, String textStyleName, OdpImportContext context)
	{
		if (textStyleName == null)
		{
			throw new ArgumentNullException("textStyleName");
		}

		if (!context.getAutomaticStyles().containsKey(textStyleName))
		{
			return;
		}

		com.aspose.slides.internal.odf.StyleElement styleElement = context
				.getAutomaticStyles().get_Item(textStyleName);
		if (styleElement.getFamily() == 2)
		{
			return;
		}

		ParagraphProperties paragraphProperties = (ParagraphProperties) OdpHelpers.findProperties(
				com.aspose.slides.internal.odf.ParagraphProperties.class, "paragraph-properties",
				styleElement.getStyleProperties());
		if (paragraphProperties == null)
		{
			return;
		}

		OdpTextFrameImporter.applyVerticalAnchoring(textFrame, paragraphProperties);
		OdpTextFrameImporter.applyParagraphMargins(textFrame, paragraphProperties);
		// A parsable text indent is the first-line indent of the frame's paragraphs, kept in the
		// first level of the frame's text style.
		double e = OdpHelpers.parseLength(paragraphProperties.getTextIndent());
		// Only a non-NaN parsed indent is stored; otherwise the level-0 indent keeps its value.
		if (!FloatingPointChecks.isNaN(e))
		{
			((TextStyle) textFrame.getTextFrameFormat().getTextStyle()).getLevelFormatData(0).setIndent((float) e);
		}
	}

	/**
	 * Adds plain paragraphs in order; a null element throws InvalidOperationException after
	 * earlier paragraphs were already added.
	 */
	public static void addParagraphs(TextFrame textFrame, OdfTextElementParser[] inputParaDatas,
			OdpImportContext context, KeyedValue stylesContext)
	{
		for (OdfTextElementParser textElement : inputParaDatas)
		{
			if (textElement == null)
			{
				throw new InvalidOperationException();
			}

			OdpTextFrameImporter.addParagraph(textFrame, textElement, context, stylesContext);
		}
	}

	/**
	 * Returns true for a null style. Otherwise the first numbered level entry whose level equals
	 * level + 1 decides: true exactly when its format is null or empty. With level 0, an entry at
	 * level 1 is checked. No matching entry returns false.
	 */
	private static boolean isLevelOverridden(com.aspose.slides.internal.odf.OdfListStyle listStyle, int level)
	{
		if (listStyle == null)
		{
			return true;
		}

		for (com.aspose.slides.internal.odf.NamedValue item : listStyle.getLevelStyles())
		{
			if (OdpTextFrameImporter.listStyleKeys.indexOf(item.getName()) == 0)
			{
				com.aspose.slides.internal.odf.OdfListLevelStyleNumber levelProperties = (com.aspose.slides.internal.odf.OdfListLevelStyleNumber) item
						.getValueAsParsableElement();
				// the level is compared as an unsigned value
				if ((levelProperties.getLevel() & 0xffffffffL) == level + 1)
				{
					return com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(levelProperties.getNumFormat());
				}
			}
		}

		return false;
	}

	/**
	 * Mode 1 sets autofit type 2 and any other mode sets 0, so a style that has graphic properties
	 * always replaces the frame's autofit type.
	 */
	private static void applyAutofit(
			TextFrame textFrame,
			com.aspose.slides.internal.odf.GraphicProperties graphicProperties)
	{
		if (graphicProperties == null)
		{
			return;
		}

		byte autofithMode = graphicProperties.getAutofitMode();
		if (autofithMode == 1)
		{
			textFrame.getTextFrameFormat().setAutofitType((byte) 2);
		}
		else
		{
			textFrame.getTextFrameFormat().setAutofitType((byte) 0);
		}
	}

	private static void applyAnchoring(TextFrame textFrame, GraphicProperties graphicProperties)
	{
		if (graphicProperties == null)
		{
			return;
		}

		// Maps vertical align values 1..4 onto anchoring 0..3; 0 (absent) leaves the anchoring,
		// so a parent style's value stays. Any other value throws ArgumentOutOfRangeException.
		switch (graphicProperties.getVerticalAlign())
		{
			case 0:
				break;
			case 1:
				textFrame.getTextFrameFormat().setAnchoringType((byte) 0);
				break;
			case 2:
				textFrame.getTextFrameFormat().setAnchoringType((byte) 1);
				break;
			case 3:
				textFrame.getTextFrameFormat().setAnchoringType((byte) 2);
				break;
			case 4:
				textFrame.getTextFrameFormat().setAnchoringType((byte) 3);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	/**
	 * Text align values map to anchoring: 1 to 0, 5 to 1, 2 to 2 and 6 to 3; 0, 3 and 4 leave it
	 * as it is, and any other value throws ArgumentOutOfRangeException.
	 */
	private static void applyVerticalAnchoring(TextFrame textFrame, ParagraphProperties paragraphProperties)
	{
		if (paragraphProperties == null)
		{
			return;
		}

		switch (paragraphProperties.getTextAlign())
		{
			case 1:
				textFrame.getTextFrameFormat().setAnchoringType((byte) 0);
				break;
			case 5:
				textFrame.getTextFrameFormat().setAnchoringType((byte) 1);
				break;
			case 2:
				textFrame.getTextFrameFormat().setAnchoringType((byte) 2);
				break;
			case 3:
				break;
			case 4:
				break;
			case 6:
				textFrame.getTextFrameFormat().setAnchoringType((byte) 3);
				break;
			case 0:
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	/**
	 * A name missing from the automatic styles returns without changes. Otherwise the style's
	 * family number is turned into its enum name, which keys the document default styles.
	 */
	private static void applyDrawStyleByName(TextFrame textFrame, String drawStyleName, OdpImportContext context)
	{
		if (drawStyleName == null)
		{
			throw new ArgumentNullException("drawStyleName");
		}

		if (!context.getAutomaticStyles().containsKey(drawStyleName))
			return;
		com.aspose.slides.internal.odf.StyleElement styleElementData = context
				.getAutomaticStyles().get_Item(drawStyleName);
		String frKey = com.aspose.slides.ms.System.EnumNames.getName(
				com.aspose.slides.internal.runtime.TypeChecker.getType(com.aspose.slides.internal.odf.StyleFamily.class),
				Integer.valueOf(styleElementData.getFamily()));

		// Wrapping from the family's default style comes first, so the style's own wrap option
		// later in this method replaces it unless that option is 0.
		if (context.getDocumentStyles().getDefaultStyles().containsKey(frKey))
		{
			com.aspose.slides.internal.odf.GraphicProperties graphicProperties = (com.aspose.slides.internal.odf.GraphicProperties) OdpHelpers
					.findProperties(com.aspose.slides.internal.odf.GraphicProperties.class,
							"graphic-properties",
							((com.aspose.slides.internal.odf.DefaultStyle) context
									.getDocumentStyles().getDefaultStyles().get_Item(frKey)).getChildren());

			applyWrapText(textFrame, graphicProperties);
		}

		// Both property sets are looked up before the parent is applied, but only written to the
		// frame after applyDrawStyle.
		GraphicProperties graphicProperties = (GraphicProperties) OdpHelpers.findProperties(
				com.aspose.slides.internal.odf.GraphicProperties.class,
				"graphic-properties",
				styleElementData.getStyleProperties());

		ParagraphProperties paragraphproperties = (ParagraphProperties) OdpHelpers.findProperties(
				com.aspose.slides.internal.odf.ParagraphProperties.class, "paragraph-properties",
				styleElementData.getStyleProperties());

		// The parent named style is applied first, so this style's own margins and anchoring
		// replace its values.
		applyDrawStyle(textFrame, styleElementData, context);

		// Order matters: parent named style, then own graphic margins, then own paragraph margins,
		// so for a margin given in both of this style's property sets, the paragraph value wins
		// unless it parses to NaN.
		applyGraphicMargins(textFrame, graphicProperties);
		applyParagraphMargins(textFrame, paragraphproperties);

		applyAnchoring(textFrame, graphicProperties);
		applyAutofit(textFrame, graphicProperties);
		applyWrapText(textFrame, graphicProperties);
	}

	/**
	 * Wrap option 0 leaves wrapping unchanged, 1 sets 0, 2 sets 1, and any other value throws
	 * ArgumentOutOfRangeException.
	 */
	private static void applyWrapText(TextFrame textFrame, GraphicProperties graphicProperties)
	{
		if (textFrame == null)
		{
			throw new ArgumentNullException("textFrame");
		}

		if (graphicProperties == null)
		{
			return;
		}

		switch (graphicProperties.getWrapOption())
		{
			case 0:
				break;
			case 1:
				textFrame.getTextFrameFormat().setWrapText((byte) 0);
				break;
			case 2:
				textFrame.getTextFrameFormat().setWrapText((byte) 1);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}
}
