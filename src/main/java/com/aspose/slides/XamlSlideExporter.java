/*
 * Exports each slide as a XAML content page and returns a map from save path to encoded page
 * bytes, plus any resources the shape parser emits. For each exported slide it fills a shared line
 * list with the opening tag from a template, the parsed layout shapes, the parsed slide shapes and
 * closing tags. It then joins the lines, encodes them and clears the list for the next slide.
 * Argument errors are rethrown as WpfGenerationException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.SystemEnvironment;

import java.util.Iterator;

class XamlSlideExporter implements IXamlExporter {
    public XamlSlideExporter(IShapeParser shapeParser) {
        if (shapeParser == null) {
            // A null parser is rejected at construction, so later exports can call it without
            // checks.
            throw new WpfGenerationException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinFormsXaml", "shapeParser"));
        }
        this.shapeParser = shapeParser;
    }

    private IShapeParser shapeParser;

    /**
     * Fills the {Namespace} placeholder in the template with the file name from options, or with
     * "Xaml" when that is null or empty. {ClassName} takes the class name, and {DevTags} takes the
     * dev-attributes template only when notes are exported.
     */
    private String buildContentPageOpenTag(XamlOptions options, String className) {
        return StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(TemplateResourceLoader.loadTemplate("xamarinforms/templates/Xaml_ContentPageOpenTag_Template.txt"),
        "{Namespace}",
        !StringExtensions.isNullOrEmpty(options.getFileName()) ? options.getFileName() : "Xaml"), "{ClassName}",
        className), "{DevTags}",
        options.isExportNotes() ? TemplateResourceLoader.loadTemplate("xamarinforms/templates/Xaml_ContentPageDevAttributes_Template.txt") : StringExtensions.EMPTY);
    }

    @Override
    public final Dictionary<String, byte []> exportSlides(IPresentation pres, XamlOptions options, InterruptionToken token) {
        // A presentation with no slides returns an empty map without touching options.
        if (pres.getSlides().size() == 0) {
            return new Dictionary<String, byte[]>();
        }

        options.setResolution(0);

        Dictionary<String, byte []> contentPages = new Dictionary <String, byte []>();
        List<String> foreach = new List<String>();
        try {

            Iterator<ISlide> slides = pres.getSlides().iterator();
            // i numbers only exported slides. If slide 1 is hidden and skipped, slide 2 is written
            // as pattern_1.xaml.
            int i = 1;
            try {
                while (slides.hasNext()) {
                    ISlide slide = slides.next();
                    if (slide.getHidden() && !options.getExportHiddenSlides()) {
                        continue;
                    }
                    // Interruption is checked once per exported slide, before any of its output is
                    // built.
                    token.throwIfInterruptionRequested();
                    String contentPageFileName = StringExtensions.format(StringExtensions.concat(options.getSlideNamePattern(), "_{0}.xaml"), i);

                    // Level 1 saves the bare file name; other levels place it under the resource
                    // folder combined with the default folder.
                    String savePath = options.getLevel() == 1 ? contentPageFileName :
                            PathUtils.combine(PathUtils.combine(options.getResourceFolder(), options.getDefaultFolder()),
                                    contentPageFileName);

                    String className = PathUtils.getFileNameWithoutExtension(contentPageFileName);
                    foreach.addItem(buildContentPageOpenTag(options, className));
                    // With an empty argument, this writes the plain "<AbsoluteLayout>" tag.
                    foreach.addItem(StringExtensions.format("<AbsoluteLayout{0}>", StringExtensions.EMPTY));

                    ILayoutSlide layout = slide.getLayoutSlide();
                    foreach.addRange(shapeParser.parseLayoutSlide(layout, options));

                    Dictionary<String, byte[]> res;
                    Iterator<IShape> shapes = slide.getShapes().iterator();
                    try {
                        while (shapes.hasNext()) {
                            IShape shape = shapes.next();
                            // The one-element array lets parseShape hand back a resource map
                            // alongside the XAML lines, and those resources are merged into the
                            // returned map.
                            Dictionary[] temp = {new Dictionary<String, byte []>()};
                            List<String> result = shapeParser.parseShape(shape, options, temp);
                            res = temp[0];

                            foreach.addRange(result);
                            DictionaryExtensions.copyAll(res, contentPages);
                        }
                    } finally {
                        if (TypeChecker.canCast(shapes, IDisposable.class)) {
                            ((IDisposable) shapes).dispose();
                        }
                    }

                    foreach.addItem("</AbsoluteLayout>");
                    foreach.addItem("</ContentPage>");

                    String resultPage = StringExtensions.EMPTY;
                    Iterator<String> lines = foreach.iterator();
                    try {
                        while (lines.hasNext()) {
                            // Each line, the last one included, is followed by the platform
                            // newline.
                            resultPage = StringExtensions.append(resultPage, StringExtensions.concat(lines.next(), SystemEnvironment.getNewLine()));
                        }
                    } finally {
                        if (TypeChecker.canCast(lines, IDisposable.class)) {
                            ((IDisposable) lines).dispose();
                        }
                    }

                    contentPages.addItem(savePath, TextBytesEncoder.encode(resultPage));
                    i++;

                    // Clearing the shared list keeps this page's lines out of the next slide's
                    // page.
                    foreach.clear();
                }
            } finally {
                if (TypeChecker.canCast(slides, IDisposable.class)) {
                    ((IDisposable) slides).dispose();
                }
            }
        } catch (ArgumentException ex) {
            // Wraps the ArgumentException with its message, keeping it as the cause.
            throw new WpfGenerationException(StringExtensions.format("Error during save to xaml files. Details: {0}", ex.getMessage()), ex);
        }

        return contentPages;
    }
}
