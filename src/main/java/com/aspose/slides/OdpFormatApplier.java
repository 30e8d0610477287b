/*
 * Copies ODF presentation formatting onto slide text objects: anchoring and margins from graphic
 * properties onto a text frame, padding and vertical alignment from paragraph properties onto a
 * text frame, and alignment, margins, spacing, indent and line height onto a paragraph format.
 * Each public method first rejects a null format or properties argument. It then overwrites only
 * the values the source supplies, leaving the others as they were. An unrecognised enum code
 * throws ArgumentOutOfRangeException partway through, so values already written before that point
 * stay written.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.ms.System.FloatingPointChecks;

class OdpFormatApplier
{
	public static void applyTextFrameProperties(ITextFrameFormat textFrameFormat, GraphicProperties graphicProperties, OdpContext context)
	{
		if (textFrameFormat == null)
		{
			throw new ArgumentNullException("textFrameFormat");
		}

		if (graphicProperties == null)
		{
			throw new ArgumentNullException("graphicProperties");
		}

		// Centering is cleared on every call, even when anchoring code 0 leaves the anchoring type
		// untouched.
		textFrameFormat.setCenterText((byte)0);
		// Anchoring codes 1 to 4 become anchoring types 0 to 3 (code minus one). Any other code
		// throws before any margin is written.
		switch (graphicProperties.getAnchoring())
		{
			case 0:
				break;
			case 1:
				textFrameFormat.setAnchoringType((byte)0);
				break;
			case 2:
				textFrameFormat.setAnchoringType((byte)1);
				break;
			case 3:
				textFrameFormat.setAnchoringType((byte)2);
				break;
			case 4:
				textFrameFormat.setAnchoringType((byte)3);
				break;
			default:
				throw new ArgumentOutOfRangeException();

		}

		// Each margin is written only when its source string has a value, so an absent margin
		// keeps the frame's current one.
		if (OdpHelpers.hasValue(graphicProperties.getLeftMargin()))
		{
			textFrameFormat.setMarginLeft(OdpHelpers.parseLength(graphicProperties.getLeftMargin()));
		}

		if (OdpHelpers.hasValue(graphicProperties.getRightMargin()))
		{
			textFrameFormat.setMarginRight(OdpHelpers.parseLength(graphicProperties.getRightMargin()));
		}

		if (OdpHelpers.hasValue(graphicProperties.getTopMargin()))
		{
			textFrameFormat.setMarginTop(OdpHelpers.parseLength(graphicProperties.getTopMargin()));
		}

		if (OdpHelpers.hasValue(graphicProperties.getBottomMargin()))
		{
			textFrameFormat.setMarginBottom(OdpHelpers.parseLength(graphicProperties.getBottomMargin()));
		}
	}

	public static void applyParagraphPropertiesToFrame(ITextFrameFormat textFrameFormat, ParagraphProperties paragraphProperties, OdpContext context)
	{
		if (textFrameFormat == null)
		{
			throw new ArgumentNullException("textFrameFormat");
		}

		if (paragraphProperties == null)
		{
			throw new ArgumentNullException("paragraphProperties");
		}

		// Padding is always parsed, and a NaN result leaves that margin unchanged; top, bottom,
		// left and right are handled independently.
		double padding = OdpHelpers.parseLength(paragraphProperties.getPaddingBottom());
		if (!FloatingPointChecks.isNaN(padding))
		{
			textFrameFormat.setMarginBottom((float)padding);
		}

		padding = OdpHelpers.parseLength(paragraphProperties.getPaddingTop());
		if (!FloatingPointChecks.isNaN(padding))
		{
			textFrameFormat.setMarginTop((float)padding);
		}

		padding = OdpHelpers.parseLength(paragraphProperties.getPaddingLeft());
		if (!FloatingPointChecks.isNaN(padding))
		{
			textFrameFormat.setMarginLeft((float)padding);
		}

		padding = OdpHelpers.parseLength(paragraphProperties.getPaddingRight());
		if (!FloatingPointChecks.isNaN(padding))
		{
			textFrameFormat.setMarginRight((float)padding);
		}

		// Vertical-align code 0 keeps an anchoring already set (anything but -1) and otherwise
		// falls through to type 0. Code 1 gives type 0, 2 gives 1, 3 gives 2, and 4 or 5 give -1.
		// For example, code 0 on a frame with anchoring -1 ends with anchoring 0.
		switch (paragraphProperties.getVerticalAlign())
		{
			case 0:
				if (textFrameFormat.getAnchoringType() != -1)
				{
					return;
				}

				break;
			case 1:
				break;
			case 2:
				textFrameFormat.setAnchoringType((byte)1);
				return;
			case 3:
				textFrameFormat.setAnchoringType((byte)2);
				return;
			case 4:
			case 5:
				textFrameFormat.setAnchoringType((byte)-1);
				return;
			default:
				throw new ArgumentOutOfRangeException();

		}

		// Reached only for code 1, or for code 0 when no anchoring was set.
		textFrameFormat.setAnchoringType((byte)0);
	}

	/**
	 * Maps text-align codes to alignment values: 1 and 3 give 0, 5 gives 1, 2 and 4 give 2, and 6
	 * gives 3. Code 0 keeps the current alignment, and any other code throws.
	 */
	private static void applyAlignment(ParagraphFormat paragraphFormat, ParagraphProperties paragraphProperties)
	{
		switch (paragraphProperties.getTextAlign())
		{
			case 5:
				paragraphFormat.setAlignment(1);
				break;
			case 0:
				return;
			case 1:
			case 3:
				paragraphFormat.setAlignment(0);
				break;
			case 2:
			case 4:
				paragraphFormat.setAlignment(2);
				break;
			case 6:
				paragraphFormat.setAlignment(3);
				break;
			default:
				throw new ArgumentOutOfRangeException();

		}
	}

	public static void applyParagraphProperties(ParagraphFormat paragraphFormat, ParagraphProperties paragraphProperties, OdpContext context)
	{
		if (paragraphFormat == null)
		{
			throw new ArgumentNullException("paragraphFormat");
		}

		if (paragraphProperties == null)
		{
			throw new ArgumentNullException("paragraphProperties");
		}

		// The alignment set here for vertical-align 2 survives only when text-align is 0, because
		// applyAlignment runs afterwards and overwrites it for any other code.
		if (paragraphProperties.getVerticalAlign() == 2)
		{
			paragraphFormat.setAlignment(1);
		}

		if (paragraphProperties.getPunctuationWrap() == 2)
		{
			paragraphFormat.setHangingPunctuation((byte)1);
		}

		applyAlignment(paragraphFormat, paragraphProperties);
		// Left and right margins and the text indent go through parseLength. Top and bottom
		// margins and line height go through parseSpacing and become space before, after and
		// within. A NaN result skips that setter.
		double margin = OdpHelpers.parseLength(paragraphProperties.getMarginLeft());
		if (!FloatingPointChecks.isNaN(margin))
		{
			paragraphFormat.setMarginLeft((float)margin);
		}

		margin = OdpHelpers.parseLength(paragraphProperties.getMarginRight());
		if (!FloatingPointChecks.isNaN(margin))
		{
			paragraphFormat.setMarginRight((float)margin);
		}

		margin = OdpHelpers.parseSpacing(paragraphProperties.getMarginTop());
		if (!FloatingPointChecks.isNaN(margin))
		{
			paragraphFormat.setSpaceBefore((float)margin);
		}

		margin = OdpHelpers.parseSpacing(paragraphProperties.getMarginBottom());
		if (!FloatingPointChecks.isNaN(margin))
		{
			paragraphFormat.setSpaceAfter((float)margin);
		}

		margin = OdpHelpers.parseLength(paragraphProperties.getTextIndent());
		if (!FloatingPointChecks.isNaN(margin))
		{
			paragraphFormat.setIndent((float)margin);
		}

		margin = OdpHelpers.parseSpacing(paragraphProperties.getLineHeight());
		if (!FloatingPointChecks.isNaN(margin))
		{
			paragraphFormat.setSpaceWithin((float)margin);
		}
	}
}
