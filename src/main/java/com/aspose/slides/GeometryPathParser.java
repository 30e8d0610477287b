/*
 * Scans an XML string with regular expressions and collects TextParagraph records for the shapes
 * it finds. parse starts at a scale of 1 by 1. parseElements walks the top-level pattern matches,
 * recursing into a nested group's content with scale ratios taken from its transform. It sends
 * each other recognized match to parseFigure. parseFigure steps through the inner pattern matches,
 * records position, texts and slots on one record, and adds that record to the shared list only
 * when it holds text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.regex.RegexGroup;
import com.aspose.slides.internal.regex.RegexMatch;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class GeometryPathParser
{
	public static List<TextParagraph> parse(String shapeXml)
	{
		List<TextParagraph> result = new List<TextParagraph>();
		parseElements(shapeXml, result, 1, 1);

		return result;
	}

	private static void parseElements(String shapeXml, List<TextParagraph> shapesCollection, long
		widthRatio, long heightRatio)
	{
		for (RegexMatch match = SlideXmlPatterns.groupShapePattern.match(shapeXml); match.isSuccess(); match =
			match.nextMatch())
		{
			// Groups 2 and 3 mark a group with content; that content is parsed again only if its
			// transform pattern matches.
			if (match.getGroups().get(2).isSuccess() && match.getGroups().get(3).isSuccess())
			{
				RegexMatch transformMatch = SlideXmlPatterns.shapeOffsetPattern.match(match.getGroups()
					.get(3).getValue());
				if (transformMatch.isSuccess() && transformMatch.getGroups().get(0).isSuccess())
				{
					long extentCx = XmlValueConverter.toLong(transformMatch.getGroups().get(2).getValue());
					long extentCy = XmlValueConverter.toLong(transformMatch.getGroups().get(3).getValue());
					long childExtentCx = XmlValueConverter.toLong(transformMatch.getGroups().get(4).getValue());
					long childExtentCy = XmlValueConverter.toLong(transformMatch.getGroups().get(5).getValue());
					// Child coordinates of a nested group are scaled by extent / child extent
					if (childExtentCx != 0)
					{
						// This is integer division: an extent of 200 over a child extent of 100
						// gives a ratio of 2, while 50 over 100 gives 0. The next line turns that
						// 0 into 1, as it does a child extent of 0.
						childExtentCx = extentCx / childExtentCx;
					}
					childExtentCx = (childExtentCx != 0) ? childExtentCx : 1;
					if (childExtentCy != 0)
					{
						childExtentCy = extentCy / childExtentCy;
					}
					childExtentCy = (childExtentCy != 0) ? childExtentCy : 1;
					// The nested call receives these ratios alone, not multiplied by the current
					// widthRatio and heightRatio.
					parseElements(match.getGroups().get(3).getValue(), shapesCollection, childExtentCx, childExtentCy);
				}
			}
			else if (match.getGroups().get(4).isSuccess() && match.getGroups().get(5).isSuccess())
			{
				parseFigure(match.getGroups().get(5).getValue(), shapesCollection, widthRatio, heightRatio);
			}
			else if (match.getGroups().get(6).isSuccess() && match.getGroups().get(7).isSuccess())
			{
				parseFigure(match.getGroups().get(7).getValue(), shapesCollection, widthRatio, heightRatio);
			}
		}
	}

	private static void parseFigure(String placeholderXml, List<TextParagraph> shapesCollection,
		long widthRatio, long heightRatio)
	{
		RegexMatch match = SlideXmlPatterns.shapePlaceholderPattern.match(placeholderXml);
		// The record's start index is the position of the first match.
		TextParagraph shape = new TextParagraph(match.getIndex());

		while (match.isSuccess())
		{
			if (match.getGroups().get(2).isSuccess())
			{
				// Only left and top are scaled by the ratios; width and height are stored as read.
				shape.setLeft(XmlValueConverter.toLong(match.getGroups().get(3).getValue()) *
					widthRatio);
				shape.setTop(XmlValueConverter.toLong(match.getGroups().get(4).getValue()) *
					heightRatio);
				shape.setWidth(XmlValueConverter.toLong(match.getGroups().get(5).getValue()));
				shape.setHeight(XmlValueConverter.toLong(match.getGroups().get(6).getValue()));
			}
			else if (match.getGroups().get(7).isSuccess())
			{
				String str1;
				String w1;
				// When several of groups 8, 11 and 13 match, the texts of the last one win, since
				// each branch overwrites both texts.
				if (match.getGroups().get(8).isSuccess())
				{
					RegexGroup str = match.getGroups().get(9);
					RegexGroup strWR = match.getGroups().get(10);
					str1 = str.isSuccess() ? str.getValue() : null;
					w1 = strWR.isSuccess() ? strWR.getValue() : null;
					shape.setPrimaryText(str1);
					shape.setSecondaryText(w1);
				}
				if (match.getGroups().get(11).isSuccess())
				{
					RegexGroup str = match.getGroups().get(12);
					RegexGroup strWR = match.getGroups().get(14);
					str1 = str.isSuccess() ? str.getValue() : null;
					w1 = strWR.isSuccess() ? strWR.getValue() : null;
					shape.setPrimaryText(str1);
					shape.setSecondaryText(w1);
				}
				if (match.getGroups().get(13).isSuccess())
				{
					RegexGroup str = match.getGroups().get(12);
					RegexGroup strWR = match.getGroups().get(14);
					str1 = str.isSuccess() ? str.getValue() : null;
					w1 = strWR.isSuccess() ? strWR.getValue() : null;
					shape.setPrimaryText(str1);
					shape.setSecondaryText((strWR.isSuccess()) ? strWR.getValue() : null);
				}
			}
			else if (match.getGroups().get(1).isSuccess())
			{
				// Group 1 records the match position and length as a slot and keeps the match on
				// the record.
				shape.getSlots().addItem(new Slot(match.getIndex(), match.getLength()));
				shape.appendMatch(match);
			}

			match = match.nextMatch();
		}

		// A record is kept only if it has more than one text, or one text that is not null or
		// empty; a single empty text drops it.
		if (shape.getTexts().size() > 0 && (shape.getTexts().size() > 1 || !StringUtil.isNullOrEmpty(shape.getTexts().get_Item(0))))
		{
			try
			{
				// Length runs from the start index to the index reported by the final match, which
				// failed and ended the loop; if that call throws IllegalStateException, the
				// negated start index is stored instead.
				shape.setLength(match.getIndex() - shape.getStartIndex());
			}
			catch (IllegalStateException ex)
			{
				shape.setLength(-shape.getStartIndex());
			}
			shapesCollection.addItem(shape);
		}
	}
}
