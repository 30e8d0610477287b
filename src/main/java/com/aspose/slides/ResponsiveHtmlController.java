/*
 * Wraps another HTML formatting controller and forwards every document, slide and shape write call
 * to it. It adds one step: after the wrapped document start, it writes a style block that makes
 * the slides canvas fill narrow screens. The no-argument constructor wraps a template from
 * HtmlFormatter.createDocumentTemplate(null, true).
 */
package com.aspose.slides;

import com.aspose.slides.internal.textencoding.TextBuilder;

public class ResponsiveHtmlController implements IResponsiveHtmlController
{
	private final IHtmlFormattingController htmlController;

	public ResponsiveHtmlController()
	{
		this.htmlController = com.aspose.slides.HtmlFormatter.createDocumentTemplate(null,
			true);
	}

	/**
	 * The controller is stored as given; a null one fails with NullPointerException on the first
	 * forwarded call.
	 */
	public ResponsiveHtmlController(IHtmlFormattingController htmlController)
	{
		this.htmlController = htmlController;
	}

	@Override
	public final void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation)
	{
		htmlController.writeDocumentEnd(generator, presentation);
	}

	@Override
	public final void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation)
	{
		// The wrapped start goes out first, so the style block follows its output.
		htmlController.writeDocumentStart(generator, presentation);
		TextBuilder builder = new TextBuilder();
		builder.append("<style>");
		// Worked example for an internal size of 720 by 540: ratio is 0.75, topShift is 540 / 0.75
		// / 2 - 2 = 358, and maxWidth is 720 / 0.75 + 16 = 976.
		float ratio = ((SlideSize)presentation.getSlideSize()).getInternalSize().getHeight() /
			((SlideSize)presentation.getSlideSize()).getInternalSize().getWidth();
		float topShift = ((SlideSize)presentation.getSlideSize()).getInternalSize().getHeight() /
			0.75f / 2.0f - 2.0f;
		float maxWidth = ((SlideSize)presentation.getSlideSize()).getInternalSize().getWidth() /
			0.75f + 16.0f;
		String css = "";
		// Orientation 0 fills SIZERATIO with 1 - ratio (0.25 in the example) and TOPSHIFT with
		// topShift (358). Orientation 1 uses ratio + 1 (1.75) and topShift + 48 (406). Any other
		// orientation leaves css empty, so only an empty style element is written.
		if (presentation.getSlideSize().getOrientation() == 0)
		{
			css = ".slide {\r\n              position: relative;\r\n              box-sizing: border-box; }\r\n\r\n              @media only screen and (max-width:[MAXWIDTH]px) {\n\t\t\t\t.slides-canvas { width: 100%; margin-top: calc(((100% - 100vw*[SIZERATIO])/2) - [TOPSHIFT]px); }\n\t\t\t  }\r\n            ";
			css = com.aspose.slides.ms.System.StringUtil.replace(css, "[SIZERATIO]", com.aspose.slides.ms.System.FloatChecks.toString((1.0f - ratio)));
			css = com.aspose.slides.ms.System.StringUtil.replace(css, "[TOPSHIFT]", com.aspose.slides.ms.System.FloatChecks.toString(topShift));
		}
		else if (presentation.getSlideSize().getOrientation() == 1)
		{
			css = ".slide {\r\n              position: relative;\r\n              box-sizing: border-box; }\r\n\r\n              @media only screen and (max-width:[MAXWIDTH]px) {\n\t\t\t\t.slides-canvas { width: 100%; margin-top: calc(((100vw*[SIZERATIO] - 100%)/2) - [TOPSHIFT]px); }\n\t\t\t  }\r\n            ";
			css = com.aspose.slides.ms.System.StringUtil.replace(css, "[SIZERATIO]", com.aspose.slides.ms.System.FloatChecks.toString((ratio + 1.0f)));
			css = com.aspose.slides.ms.System.StringUtil.replace(css, "[TOPSHIFT]", com.aspose.slides.ms.System.FloatChecks.toString((topShift + 48.0f)));
		}
		// MAXWIDTH is replaced after the branch because both templates share that placeholder.
		css = com.aspose.slides.ms.System.StringUtil.replace(css, "[MAXWIDTH]", com.aspose.slides.ms.System.FloatChecks.toString(maxWidth));
		builder.append(css);
		builder.append("</style>");
		generator.addHtml(builder.toString());
	}

	@Override
	public final void writeShapeEnd(IHtmlGenerator generator, IShape shape)
	{
		htmlController.writeShapeEnd(generator, shape);
	}

	@Override
	public final void writeShapeStart(IHtmlGenerator generator, IShape shape)
	{
		htmlController.writeShapeStart(generator, shape);
	}

	@Override
	public final void writeSlideEnd(IHtmlGenerator generator, ISlide slide)
	{
		htmlController.writeSlideEnd(generator, slide);
	}

	@Override
	public final void writeSlideStart(IHtmlGenerator generator, ISlide slide)
	{
		htmlController.writeSlideStart(generator, slide);
	}
}
