/*
 * Turns a presentation into a single standalone HTML page of slides with animated effects and
 * Prev/Next navigation buttons. onFinish writes the whole page in one pass, mixing fixed markup
 * with the output of named sub-templates. Those are rendered through TemplateProcessor against the
 * shared context and the same writer. The head holds presentation and master styles, two script
 * libraries and three inline script blocks. The body holds two hidden overlay divs, every visible
 * slide, SVG clip paths and motion paths sized from the slide dimensions, and the two buttons. The
 * global "animateShapes" flag is settled first so that every template rendered after it sees the
 * same value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class HtmlPresentationWriter extends TemplateWriterBase<Presentation>
{
	/**
	 * The context and writer go to the base class; onFinish later passes the same writer to each
	 * sub-template it renders.
	 */
	public HtmlPresentationWriter(TemplateContext<Presentation> context, com.aspose.slides.internal.io.TextWriter writer)
	{
		super(context, writer);
	}

	/**
	 * Writes the entire document, so the order of the write calls is the order of the HTML. Moving
	 * a call moves that markup in the page.
	 */
	@Override
	public void onFinish()
	{
		Presentation pres = getContext().getObject();
		// The cast unboxes whatever the global map holds under "animateTransitions", so the map
		// must hold a Boolean there before this runs.
		boolean animateTransitions = (boolean) getContext().getGlobal().get("animateTransitions");
		// This runs before any sub-template is rendered, so every template that reads
		// "animateShapes" from the shared globals sees false whenever transitions are off. The
		// flag is only ever forced off here, never on.
		if (!animateTransitions)
		{
			getContext().getGlobal().put("animateShapes", false);
		}

		// Width and height come from the internal size of the slide size, so getSlideSize must
		// return a SlideSize. Both values feed the viewBox, the path SVG's width and height, and
		// the button positions.
		float slideWidth = (((SlideSize) pres.getSlideSize()).getInternalSize().getWidth());
		float slideHeight = (((SlideSize) pres.getSlideSize()).getInternalSize().getHeight());
		// For a 720 by 540 slide this gives "0 0 720 540", with each number produced by
		// FloatHelper.format. The same string is reused for all nine clip paths and the path SVG.
		String svgViewBox = StringHelper.concat("0 0 ", com.aspose.slides.ms.System.FloatHelper.format(slideWidth), " ", com.aspose.slides.ms.System.FloatHelper.format(slideHeight));
		// The navigation buttons sit 40px below the slide, on either side of its centre.
		String prevButtonStyle = StringHelper.concat("left: ", com.aspose.slides.ms.System.FloatHelper.format(slideWidth / 2 - 100 - 5), "px; top: ", com.aspose.slides.ms.System.FloatHelper.format(slideHeight + 40), "px;");
		// For a 720 by 540 slide the Prev button gets left 720/2 - 105 = 255 and the Next button
		// left 360 + 5 = 365. Both get top 540 + 40 = 580.
		String nextButtonStyle = StringHelper.concat("left: ", com.aspose.slides.ms.System.FloatHelper.format((slideWidth / 2) + 5), "px; top: ", com.aspose.slides.ms.System.FloatHelper.format(slideHeight + 40), "px;");

		writeText("\r\n    \r\n<!DOCTYPE html>    \r\n    \r\n<html");
		writeText("     \r\n    xmlns=\"http://www.w3.org/1999/xhtml\"");
		writeText("    \r\n    xmlns:svg=\"http://www.w3.org/2000/svg\"");
		writeText("    \r\n    xmlns:xlink=\"http://www.w3.org/1999/xlink\"");
		writeText(">    \r\n<head>    \r\n    <meta");
		writeText(" charset=\"utf-8\"");
		writeText(" />    \r\n    <title>");
		// The document title becomes the page title.
		writeString(pres.getDocumentProperties().getTitle());
		writeText("</title>\r\n    <style>\r\n");
		writeText("        ");
		// Each applyTemplate call renders the named template for the given type and context, and
		// its string result is written in place. Here the presentation context itself is passed.
		writeString(TemplateProcessor.<Presentation>applyTemplate(Presentation.class, "styles-pres", getContext(), writer));
		writeText("\r\n    </style>\r\n    <style>\r\n");
		writeText("        ");
		// Master styles come from the first master only, through a sub-context built for it. The
		// presentation must have at least one master, and any other masters add no styles here.
		writeString(TemplateProcessor.<MasterSlide>applyTemplate(MasterSlide.class, "styles-master", getContext().<MasterSlide>subModel((MasterSlide) pres.getMasters().get_Item(0)), writer));
		writeText("\r\n    </style>\r\n    <script");

		// Both external libraries are loaded before the three inline script blocks that follow
		// them in document order.
		writeText(" src=\"https://code.jquery.com/jquery-3.6.0.min.js\"");
		writeText(">\r\n    </script>\r\n    <script");

		writeText(" src=\"https://cdnjs.cloudflare.com/ajax/libs/animejs/3.2.1/anime.min.js\"");
		writeText(">\r\n    </script>\r\n    <script>\r\n");
		writeText("        ");
		// The animation, effects and navigation scripts are each rendered from a
		// presentation-level template, in that fixed order.
		writeString(TemplateProcessor.<Presentation>applyTemplate(Presentation.class, "scripts-animation", getContext(), writer));
		writeText("\r\n    </script>\r\n    <script>\r\n");
		writeText("        ");
		writeString(TemplateProcessor.<Presentation>applyTemplate(Presentation.class, "scripts-effects", getContext(), writer));
		writeText("\r\n    </script>\r\n    <script>\r\n");
		writeText("        ");
		writeString(TemplateProcessor.<Presentation>applyTemplate(Presentation.class, "scripts-navigation", getContext(), writer));
		writeText("\r\n    </script>\r\n</head>\r\n<body>    \r\n    <div");
		writeText(" class=\"bg\"");
		writeText(">\r\n        <div");
		// Two overlay divs come before the slides, one white ("flash") and one black
		// ("blackboard"). Both use the slide class and start with display none.
		writeText(" id=\"flash\"");
		writeText(" class=\"slide\"");
		writeText(" style=\"background-color: #FFFFFF; outline: 0; display: none;\"");
		writeText(">\r\n        </div>\r\n        <div");
		writeText(" id=\"blackboard\"");
		writeText(" class=\"slide\"");
		writeText(" style=\"background-color: #000000; outline: 0; display: none;\"");
		writeText(">\r\n        </div>\r\n        \r\n");
		// Slides are rendered in collection order, each through the "slide" template with its own
		// sub-context.
		Iterator slideIterator = pres.getSlides().iterator();
		try
		{
			Slide slide;
			while (slideIterator.hasNext())
			{
				slide = (Slide) slideIterator.next();
				// Hidden slides are skipped, so they produce no markup at all and the page holds
				// only visible slides.
				if (slide.getHidden())
				{
					continue;
				}
				writeString(TemplateProcessor.<Slide>applyTemplate(Slide.class, "slide", getContext().<Slide>subModel(slide), writer));
			}
		}
		finally
		{
			// The iterator is disposed in finally only if it implements IDisposable, so a failing
			// slide template still releases it.
			if (TypeChecker.isInstanceOf(slideIterator, IDisposable.class)) ((IDisposable) slideIterator).dispose();
		}
		writeText("        \r\n        <div");
		writeText(" id=\"svgdiv\"");
		writeText(">\r\n            <svg");
		writeText(" width=\"0\"");
		writeText(" height=\"0\"");
		writeText(" xmlns=\"http://www.w3.org/2000/svg\"");
		writeText(" style=\"width: 100%; height: auto;\"");
		writeText(">\r\n                <defs>\r\n                    <clipPath");
		// Nine clip paths follow, "effectsclip" and "effectsclip1" through "effectsclip8", and
		// each gets the same viewbox attribute built from svgViewBox.
		writeText(" id=\"effectsclip\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 2356), HtmlAttributeBuilder.positionTagged("\"", 2379), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2366), HtmlAttributeBuilder.positionTagged(svgViewBox, 2366), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip1\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 2441), HtmlAttributeBuilder.positionTagged("\"", 2464), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2451), HtmlAttributeBuilder.positionTagged(svgViewBox, 2451), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip2\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 2526), HtmlAttributeBuilder.positionTagged("\"", 2549), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2536), HtmlAttributeBuilder.positionTagged(svgViewBox, 2536), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip3\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 2611), HtmlAttributeBuilder.positionTagged("\"", 2634), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2621), HtmlAttributeBuilder.positionTagged(svgViewBox, 2621), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip4\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 2696), HtmlAttributeBuilder.positionTagged("\"", 2719), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2706), HtmlAttributeBuilder.positionTagged(svgViewBox, 2706), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip5\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 2781), HtmlAttributeBuilder.positionTagged("\"", 2804), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2791), HtmlAttributeBuilder.positionTagged(svgViewBox, 2791), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip6\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 2866), HtmlAttributeBuilder.positionTagged("\"", 2889), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2876), HtmlAttributeBuilder.positionTagged(svgViewBox, 2876), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip7\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 2951), HtmlAttributeBuilder.positionTagged("\"", 2974), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2961), HtmlAttributeBuilder.positionTagged(svgViewBox, 2961), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip8\"");
writeItems("viewbox", HtmlAttributeBuilder.positionTagged(" viewbox=\"", 3036), HtmlAttributeBuilder.positionTagged("\"", 3059), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 3046), HtmlAttributeBuilder.positionTagged(svgViewBox, 3046), false));
		writeText(StringHelper.concat("></clipPath>\r\n                </defs>\r\n            </svg>\r\n        </div>\r\n      ", "  <div"));
		writeText(" id=\"svgdivpaths\"");
		writeText(">\r\n            <svg");
		writeText(" id=\"patheffects\"");
// The "patheffects" SVG takes the slide width and height as numbers and the same viewBox string,
// so its coordinates match the slide size.
writeItems("width", HtmlAttributeBuilder.positionTagged(" width=\"", 3200), HtmlAttributeBuilder.positionTagged("\"", 3219), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 3208), HtmlAttributeBuilder.positionTagged(slideWidth, 3208), false));
writeItems("height", HtmlAttributeBuilder.positionTagged(" height=\"", 3220), HtmlAttributeBuilder.positionTagged("\"", 3241), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 3229), HtmlAttributeBuilder.positionTagged(slideHeight, 3229), false));
writeItems("viewBox", HtmlAttributeBuilder.positionTagged(" viewBox=\"", 3242), HtmlAttributeBuilder.positionTagged("\"", 3265), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 3252), HtmlAttributeBuilder.positionTagged(svgViewBox, 3252), false));
		writeText(">\r\n                <path");
		// Each entrance path ends at 0 0 and each exit path starts at 0 0, so every motion path
		// meets the origin at one end.
		writeText(" id=\"entranceBouncePath\"");
		writeText(StringHelper.concat(" d=\"M -310 -150 Q -200 -330 -110 -20 Q -80 -80 -60 -10 Q -40 -50 -20 0 Q -10 -30 ", "0 0\""));
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"exitBouncePath\"");
		writeText(StringHelper.concat(" d=\"M 0 0 Q 110 -180 200 130 Q 230 70 250 140 Q 270 100 290 150 Q 300 120 310 150", "\""));
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"entranceSpiralPath\"");
		writeText(StringHelper.concat(" d=\"M -430 -210 C -310 -380 90 -380 200 -300 C 400 -200 350 60 110 130 C -130 150", " -200 -70 20 -80 C 140 -70 70 50 0 0\""));
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"exitSpiralPath\"");
		writeText(StringHelper.concat(" d=\"M 0 0 C -50 -10 0 -90 70 -40 C 150 40 -20 150 -110 30 C -160 -50 -70 -200 160", " -150 C 370 -100 430 380 -350 400\""));
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"entranceCenterRevolvePath\"");
		// The arc paths use an x-radius and y-radius of 40 between points 230 apart vertically.
		writeText(" d=\"M 0 230 A 40 40 0 0 0 0 0\"");
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"exitCenterRevolvePath\"");
		writeText(" d=\"M 0 0 A 40 40 0 1 1 0 230\"");
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"entranceCurveUpDownPath\"");
		writeText(" d=\"M -70 240 C 40 260 140 180 140 70 C 140 -20 30 -70 0 0\"");
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"exitCurveUpDownPath\"");
		writeText(" d=\"M 0 0 C 10 -40 120 -40 130 70 C 120 160 90 220 -70 240\"");
		writeText(" fill=\"none\"");
		writeText("></path>\r\n            </svg>\r\n        </div>\r\n    </div>\r\n        \r\n    <button");
		writeText(" class=\"navigationButton\"");
		writeText(" id=\"PrevSlide\"");
// The style attributes carry the positions worked out from the slide size, placing the buttons
// below the slide around its centre.
writeItems("style", HtmlAttributeBuilder.positionTagged(" style=\"", 4500), HtmlAttributeBuilder.positionTagged("\"", 4532), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 4508), HtmlAttributeBuilder.positionTagged(prevButtonStyle, 4508), false));
		writeText(">Prev Slide</button>    \r\n    <button");
		writeText(" class=\"navigationButton\"");
		writeText(" id=\"NextSlide\"");
writeItems("style", HtmlAttributeBuilder.positionTagged(" style=\"", 4610), HtmlAttributeBuilder.positionTagged("\"", 4642), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 4618), HtmlAttributeBuilder.positionTagged(nextButtonStyle, 4618), false));
		// Closes the body and the html element; nothing more is written after this.
		writeText(">Next Slide</button>    \r\n</body>\r\n</html>");
	}
}
