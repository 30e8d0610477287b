package com.aspose.slides;

import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Conversions;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Writes an AutoShape that HTML can draw itself (SlideHtmlRenderer sends only those of shape type
 * 5 or -1 here) as one absolutely positioned div: its place, its fill as CSS background (see
 * FillCssBuilder), then its text frame (the "textframe" template) inside it. Other shapes are
 * drawn as images by ShapeDivTemplate.
 */
class AutoShapeHtmlRenderer extends TemplateWriterBase<AutoShape>
{
	public AutoShapeHtmlRenderer(TemplateContext<AutoShape> context, TextWriter writer)
	{
		super(context, writer);
	}

	@Override
	public void onFinish()
	{
		AutoShape shape = getContext().getObject();
		// Left and top are shifted by the origin from the context, while width and height are not.
		// SlideHtmlRenderer puts the origin as a graphics Point.
		Point origin = ((Point)getContext().getLocal().get("origin")).copy();
		String position = StringUtil.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
			TypeChecker.roundToInt(shape.getX(), 13) + origin.getX(),
			TypeChecker.roundToInt(shape.getY(), 13) + origin.getY(),
			TypeChecker.roundToInt(shape.getWidth(), 13),
			TypeChecker.roundToInt(shape.getHeight(), 13));
		AccessibleFillFormatEffectiveData fillFormat = (AccessibleFillFormatEffectiveData)shape.getFillFormat().getEffective();
		// The effective data resolve their colours only when asked, for the slide they are on.
		fillFormat.resolveStyledColors(shape.getSlide(), ColorKey.EMPTY);
		String fill = FillCssBuilder.toCssBackground(fillFormat, getContext());
		String style = StringUtil.concat(position, " ", fill);
		// The same id as the other shapes get, for example slide-256-shape-3.
		String id = StringUtil.concat("slide-", Conversions.toInvariantString(shape.getSlide().getSlideId()), "-shape-",
			Conversions.toInvariantString(shape.getUniqueId()));
		String animationAttributes = getContext().getLocal().containsKey("animationAttributes")
			? (String)getContext().getLocal().get("animationAttributes") : "";

		writeText("\r\n\r\n");
		writeText("    <div");
		// The "shape" class is what the presentation styles position absolutely.
		writeText(" class=\"shape\"");
		writeText(" id=\"");
		writeString(id);
		writeText("\"");
		writeText(" style=\"");
		writeString(style);
		writeText("\"");
		writeText(" ");
		writeString(passThrough(animationAttributes));
		writeText(">\r\n");
		if (shape.getTextFrame() != null)
		{
			TemplateContext<TextFrame> textFrameContext = getContext().subModel((TextFrame)shape.getTextFrame());
			textFrameContext.getLocal().put("origin", origin.copy());
			textFrameContext.getLocal().put("parent", shape);
			writeString(TemplateProcessor.applyTemplate(TextFrame.class, "textframe", textFrameContext, writer));
		}
		writeText("    </div>\r\n");
	}
}
