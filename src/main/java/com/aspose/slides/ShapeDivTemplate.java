/*
 * Writes one absolutely positioned HTML div for a shape, with the shape image stretched as its
 * background, and nests the rendered text frame inside it for auto shapes. onFinish reads the
 * origin and the optional animation attributes from the context's local values. It then builds the
 * id and style strings and writes them through the template token helpers.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Conversions;
import com.aspose.slides.ms.System.StringUtil;

class ShapeDivTemplate extends TemplateWriterBase<Shape>
{
	public ShapeDivTemplate(TemplateContext<Shape> context, TextWriter option)
	{
		super(context, option);
	}

	@Override
	public void onFinish()
	{
		Shape shape = getContext().getObject();
		// SlideHtmlRenderer puts the origin as a graphics Point.
		Point origin = ((Point)getContext().getLocal().get("origin")).copy();
		Object[] styleArgs = new Object[4];
		// Position is rounded with the same argument as the size and then offset by the origin.
		// Width and height are rounded but not offset.
		styleArgs[0] = TypeChecker.roundToInt(shape.getX(), 13) + origin.getX();
		styleArgs[1] = TypeChecker.roundToInt(shape.getY(), 13) + origin.getY();
		styleArgs[2] = TypeChecker.roundToInt(shape.getWidth(), 13);
		styleArgs[3] = TypeChecker.roundToInt(shape.getHeight(), 13);
		String position = StringUtil.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;", styleArgs);
		String imageUrl = ShapeImageUrlBuilder.buildShapeUrl(shape, getContext());
		// Combines the slide id and the shape's unique id, for example slide-256-shape-3.
		String id = StringUtil.concat("slide-", Conversions.toInvariantString(shape.getSlide().getSlideId()), "-shape-", Conversions.toInvariantString(shape.getUniqueId()));
		// Missing animation attributes give an empty string, leaving only the separating space
		// inside the tag.
		String animationAttributes = getContext().getLocal().containsKey("animationAttributes") ? (String)getContext().getLocal().get("animationAttributes") : "";
		String style = StringUtil.concat(position, " background-image: url(", imageUrl, "); background-size: 100% 100%;");

		writeText("\r\n\r\n");
		writeText("    <div");
		writeText(" class=\"shape\"");
		writeItems(
			"id",
			TemplateTokens.createToken(" id=\"", 1139),
			TemplateTokens.createToken("\"", 1147),
			TemplateTokens.pickValue(
				TemplateTokens.createToken("", 1144),
				TemplateTokens.createToken(id, 1144),
				false));
		writeItems(
			"style",
			TemplateTokens.createToken(" style=\"", 1148),
			TemplateTokens.createToken("\"", 1167),
			TemplateTokens.pickValue(
				TemplateTokens.createToken("", 1156),
				TemplateTokens.createToken(style, 1156),
				false));
		writeText(" ");
		writeString(passThrough(animationAttributes));
		writeText(">\r\n");
		if (TypeChecker.isInstanceOf(shape, AutoShape.class))
		{
			AutoShape autoShape = TypeChecker.cast(shape, AutoShape.class);
			TemplateContext<TextFrame> textFrameContext = getContext().subModel((TextFrame)autoShape.getTextFrame());
			// The text frame's sub-context gets the same origin and the auto shape as its parent
			// before the "textframe" template is applied.
			textFrameContext.getLocal().put("origin", origin.copy());
			textFrameContext.getLocal().put("parent", autoShape);
			writeString(TemplateProcessor.applyTemplate(TextFrame.class, "textframe", textFrameContext, writer));
		}
		writeText("    </div>\r\n");
	}
}
