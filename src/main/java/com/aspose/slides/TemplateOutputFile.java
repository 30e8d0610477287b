/*
 * Produces an output file's bytes by compiling a named template against a context, using the
 * engine given at construction, and writing the result as UTF-8.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.textencoding.Encoding;

class TemplateOutputFile<TModel> extends OutputFile
{

    private TemplateContext<TModel> context;
    private String templateName;

    private final ITemplateEngine engine;

    public TemplateOutputFile(ITemplateEngine engine)
    {
        this.engine = engine;
    }

    public final TemplateContext<TModel> getContext()
    {
        return context;
    }

    public final void setContext(TemplateContext<TModel> value)
    {
        context = value;
    }

    @Override
    public void writeOutput(ImageStream s)
    {
        // Reads the template name and context as currently set; both stay null until their setters
        // run.
        String result = engine.compile(getTemplateName(), getContext());

        byte[] bytes = Encoding.getUTF8().getBytes(result);

        s.write(bytes, 0, bytes.length);
    }

    public final void setTemplateName(String value)
    {
        templateName = value;
    }

    public final String getTemplateName()
    {
        return templateName;
    }
}
