/*
 * Writes one slide as an HTML div. onFinish opens the div with the slide's id, transition data
 * attributes and a display style; it then renders the master's and the layout's non-placeholder
 * shapes, followed by every shape of the slide itself, and closes the div. renderShape gives each
 * shape an origin taken from the slide's place in a vertical stack, plus its animation data
 * attributes, and hands the shape to the template matching its type. The global
 * "animateTransitions" flag, read by onFinish and passed on to renderShape, switches between
 * hidden slides that share one origin and visible slides each at its own vertical offset.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerHelper;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class SlideHtmlRenderer extends TemplateWriterBase<Slide> {

    public SlideHtmlRenderer(TemplateContext<Slide> context, TextWriter writer) {
        super(context, writer);
    }

    /**
     * The count from countVisibleSlides serves both as the number in the div id and as the stack
     * position passed to renderShape.
     */
    @Override
    public void onFinish() {
        Slide slide = getContext().getObject();
        boolean compactSlides = (Boolean) getContext().getGlobal().get("animateTransitions");
        int slideIndex = SlideEffectsHelper.countVisibleSlides(slide);
        Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> animations = SlideEffectsHelper.getSlideEffects(slide);
        String slideId = StringUtil.concat("slide-", IntegerHelper.toString(slideIndex));
        // In compact mode each slide starts hidden (display: none), and renderShape places all
        // slides at stack index 1; otherwise each slide is shown at its own offset.
        String displayStyle = StringUtil.concat("display: ", compactSlides ? "none" : "block", ";");

        writeText("\r\n    \r\n");
        writeText("    \r\n<div");
        // slideId becomes the id value; for example, a count of 3 gives id="slide-3".
        writeItems("id", HtmlAttributeBuilder.literal(" id=\"", 3408), HtmlAttributeBuilder.literal("\"", 3421),
                HtmlAttributeBuilder.build(HtmlAttributeBuilder.literal("", 3413), HtmlAttributeBuilder.literal(slideId, 3413), false));
        writeText(" class=\"slide master-bg\"");
        writeText(" \r\n     data-transition-type=\"");
        writeInt(slide.getSlideShowTransition().getType());
        writeText("\"");
        writeText("\r\n     data-transition-speed=\"");
        writeInt(slide.getSlideShowTransition().getSpeed());
        writeText("\"");
        writeText("\r\n     data-transition-direction=\"");
        writeString(SlideEffectsHelper.getTransitionDirection(slide));
        writeText("\"");
        writeText("\r\n     data-transition-extra=\"");
        writeString(SlideEffectsHelper.getTransitionOption(slide));
        writeText("\"");
        writeItems("style", HtmlAttributeBuilder.literal("\r\n     style=\"", 3763), HtmlAttributeBuilder.literal("\"", 3788),
                HtmlAttributeBuilder.build(HtmlAttributeBuilder.literal("", 3777), HtmlAttributeBuilder.literal(displayStyle, 3777), false));
        writeText(">\r\n    \r\n");

        // Master shapes are written first, then layout shapes, then slide shapes, so the slide's
        // content comes last in the markup. Placeholders are skipped on the master and the layout,
        // but the last loop writes all of the slide's shapes, placeholders included.
        Iterator iterator = slide.getLayoutSlide().getMasterSlide().getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                IShape shape = (IShape) iterator.next();
                if (shape.getPlaceholder() == null) {
                    renderShape(shape, slide, compactSlides, slideIndex, animations);
                }
            }
        } finally {
            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writeText("\r\n");

        Iterator layoutIterator = slide.getLayoutSlide().getShapes().iterator();
        try {
            while (layoutIterator.hasNext()) {
                IShape shape = (IShape) layoutIterator.next();
                if (shape.getPlaceholder() == null) {
                    renderShape(shape, slide, compactSlides, slideIndex, animations);
                }
            }
        } finally {
            if (TypeChecker.isAssignable(layoutIterator, IDisposable.class)) {
                ((IDisposable) layoutIterator).dispose();
            }
        }

        writeText("        \r\n");

        Iterator slideIterator = slide.getShapes().iterator();
        try {
            while (slideIterator.hasNext()) {
                renderShape((IShape) slideIterator.next(), slide, compactSlides, slideIndex, animations);
            }
        } finally {
            if (TypeChecker.isAssignable(slideIterator, IDisposable.class)) {
                ((IDisposable) slideIterator).dispose();
            }
        }

        writeText("\r\n</div>\r\n");
    }

    /**
     * Every shape of one slide gets the same origin. x is the margin, or 0 in compact mode, and y
     * is the slide's stacked offset.
     */
    public final void renderShape(IShape shape, Slide slide, boolean compactSlides, int slideIndex, Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> animations)
    {
        int slideMargin = (Integer) getContext().getGlobal().get("slideMargin");
        int index = compactSlides ? 1 : slideIndex;
        // slides are stacked vertically; each one is shifted by the height of the previous ones plus margins
        int firstSlideOffset = TypeChecker.roundUp(slide.getPresentation().getSlideSize().getSize().getHeight() + (slideMargin + 1) / 2.0f, 14);
        // If firstSlideOffset were 550 with margin 10, slide 3 would get 550 * 2 + 10 * 3 = 1130.
        // In compact mode index is 1 and no margin is added, so offset is 0.
        int offset = firstSlideOffset * (index - 1) + (compactSlides ? 0 : slideMargin * index);

        Point origin = new Point(compactSlides ? 0 : slideMargin, offset);

        // Stays empty unless the shape has an entry in animations. In that case it gets seven
        // data-animation attributes, each followed by a space, with duration and delay formatted
        // by FloatChecks.
        String animationAttributes = "";

        if (animations.containsKey(shape))
        {
            AnimationInfo<String, String, Float, Float, String, String, Integer> animation = animations.get_Item(shape);
            animationAttributes = StringUtil.append(animationAttributes, StringUtil.concat("data-animation-type=\"", animation.getType(), "\" "));
            animationAttributes = StringUtil.append(animationAttributes, StringUtil.concat("data-animation-subtype=\"", animation.getSubtype(), "\" "));
            animationAttributes = StringUtil.append(animationAttributes, StringUtil.concat("data-animation-duration=\"", FloatChecks.formatFloat(animation.getDuration().floatValue()), "\" "));
            animationAttributes = StringUtil.append(animationAttributes, StringUtil.concat("data-animation-delay=\"", FloatChecks.formatFloat(animation.getDelay().floatValue()), "\" "));
            animationAttributes = StringUtil.append(animationAttributes, StringUtil.concat("data-animation-clickTarget=\"", animation.getClickTarget(), "\" "));
            animationAttributes = StringUtil.append(animationAttributes, StringUtil.concat("data-animation-extra=\"", animation.getExtra(), "\" "));
            animationAttributes = StringUtil.append(animationAttributes, StringUtil.concat("data-animation-index=\"", IntegerHelper.toString(animation.getIndex().intValue()), "\" "));
        }

        // Only AutoShapes with shape type 5 or -1 use the autoshape template; other AutoShapes
        // fall through to the later checks. The checks run in this order, so a VideoFrame that is
        // also a PictureFrame gets the video template. A shape that matches none of the types
        // writes nothing.
        if (TypeChecker.isInstanceOf(shape, AutoShape.class) && (((AutoShape)shape).getShapeType() == 5 ||
                ((AutoShape)shape).getShapeType() == -1))
        {
            // Each branch gives its template a sub-context for the shape, with the local values
            // origin and animationAttributes, and writes to the same writer.
            TemplateContext<AutoShape> context = getContext().subModel((AutoShape)shape);
            context.getLocal().put("origin", origin.toPoint());
            context.getLocal().put("animationAttributes", animationAttributes);
            TemplateProcessor.applyTemplate(AutoShape.class, "autoshape", context, writer);
        }
        else if (TypeChecker.isInstanceOf(shape, VideoFrame.class))
        {
            TemplateContext<VideoFrame> context = getContext().subModel((VideoFrame)shape);
            context.getLocal().put("origin", origin.toPoint());
            context.getLocal().put("animationAttributes", animationAttributes);
            TemplateProcessor.applyTemplate(VideoFrame.class, "videoframe", context, writer);
        }
        else if (TypeChecker.isInstanceOf(shape, PictureFrame.class))
        {
            TemplateContext<PictureFrame> context = getContext().subModel((PictureFrame)shape);
            context.getLocal().put("origin", origin.toPoint());
            context.getLocal().put("animationAttributes", animationAttributes);
            TemplateProcessor.applyTemplate(PictureFrame.class, "pictureframe", context, writer);
        }
        else if (TypeChecker.isInstanceOf(shape, Table.class))
        {
            TemplateContext<Table> context = getContext().subModel((Table)shape);
            context.getLocal().put("origin", origin.toPoint());
            context.getLocal().put("animationAttributes", animationAttributes);
            TemplateProcessor.applyTemplate(Table.class, "table", context, writer);
        }
        else if (TypeChecker.isInstanceOf(shape, Shape.class))
        {
            TemplateContext<Shape> context = getContext().subModel((Shape)shape);
            context.getLocal().put("origin", origin.toPoint());
            context.getLocal().put("animationAttributes", animationAttributes);
            TemplateProcessor.applyTemplate(Shape.class, "shape", context, writer);
        }
    }
}
