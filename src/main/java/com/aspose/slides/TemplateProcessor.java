/*
 * Renders HTML export output by choosing a template class from the data type and, for
 * presentations and paragraphs, from the template name. Each template writes into the supplied
 * TextWriter when onFinish is called. The string variant runs the same dispatch against an
 * in-memory stream and returns what was written.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.TypeInfo;

class TemplateProcessor {
    /**
     * Matches the type with an identity comparison on TypeInfo, so only the exact listed classes
     * hit a branch. The context is cast to the raw TemplateContext before being passed on.
     */
    public static <T> String applyTemplate(Class<T> dataType, String templateName, TemplateContext<T> context, TextWriter output) {
        TypeInfo type = TypeChecker.typeOf(dataType);
        if (type == TypeChecker.typeOf(Presentation.class)) {
            // Presentation and Paragraph are the only types whose branch reads templateName. An
            // unrecognised name for them writes nothing and returns without error.
            if ("styles-pres".equals(templateName)) {
                new PresentationStylesTemplate(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
            } else if ("scripts-animation".equals(templateName)) {
                new AnimationScriptTemplate(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
            } else if ("scripts-effects".equals(templateName)) {
                new EffectsScriptTemplate(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
            } else if ("scripts-navigation".equals(templateName)) {
                new SlideShowScriptTemplate(TypeChecker.castTo(context, TemplateContext.class), output)
                        .onFinish();
            }
        } else if (type == TypeChecker.typeOf(Paragraph.class)) {
            if ("bullet".equals(templateName)) {
                new ParagraphHtmlWriter(TypeChecker.castTo(context, TemplateContext.class), output)
                        .onFinish();
            } else if ("paragraph".equals(templateName)) {
                new ParagraphTemplate(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
            }
        } else if (type == TypeChecker.typeOf(AutoShape.class)) {
            new AutoShapeHtmlRenderer(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else if (type == TypeChecker.typeOf(MasterSlide.class)) {
            new MasterSlideTemplate(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else if (type == TypeChecker.typeOf(PictureFrame.class)) {
            new PictureFrameHtmlRenderer(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else if (type == TypeChecker.typeOf(Portion.class)) {
            new PortionHtmlWriter(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else if (type == TypeChecker.typeOf(Shape.class)) {
            new ShapeDivTemplate(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else if (type == TypeChecker.typeOf(Slide.class)) {
            new SlideHtmlRenderer(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else if (type == TypeChecker.typeOf(Table.class)) {
            new TableHtmlWriter(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else if (type == TypeChecker.typeOf(TextFrame.class)) {
            new TextFrameRenderer(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else if (type == TypeChecker.typeOf(VideoFrame.class)) {
            new VideoFrameHtmlRenderer(TypeChecker.castTo(context, TemplateContext.class), output).onFinish();
        } else {
            // Only an unlisted data type throws; an unknown name for a listed type does not.
            throw new NotImplementedException("Unknown template type");
        }

        // Always an empty string: the rendered text goes to output, not to the return value.
        return "";
    }

    /**
     * Collects the rendered text as a string. The writer targets a MemoryStream, is flushed, the
     * stream is rewound and a reader reads it back to the end. Output, reader and stream are
     * disposed in nested finally blocks, innermost first.
     */
    public static <T> String applyTemplateAsString(Class<T> templateType, String name, TemplateContext<T> context, TextWriter output) {
        MemoryStream ms = new MemoryStream();
        try {
            StreamWriter writer = new StreamWriter(ms);
            try {
                applyTemplate(templateType, name, context, writer);
                // Without the flush, buffered text could still sit in the writer and the read-back
                // would come up short.
                writer.flush();
                // Rewinding is needed because writing left the position at the end, which would
                // make readToEnd return nothing.
                ms.setPosition(0);
                String result;
                StreamReader reader = new StreamReader(ms);
                try {
                    result = reader.readToEnd();
                } finally {
                    reader.dispose();
                }

                return result;
            } finally {
                writer.dispose();
            }
        } finally {
            ms.dispose();
        }
    }
}
