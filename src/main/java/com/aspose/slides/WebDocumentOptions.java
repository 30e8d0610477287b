package com.aspose.slides;

/**
 * Options of a web export: the template engine that compiles its templates and the saver its
 * files are handed to.
 */
public class WebDocumentOptions
{
    private ITemplateEngine templateEngine;
    private IOutputSaver outputSaver;

    /** The engine that compiles the templates of the export. */
    public final ITemplateEngine getTemplateEngine()
    {
        return templateEngine;
    }

    public final void setTemplateEngine(ITemplateEngine value)
    {
        templateEngine = value;
    }

    /** The saver that receives the files when the document is saved. */
    public final IOutputSaver getOutputSaver()
    {
        return outputSaver;
    }

    public final void setOutputSaver(IOutputSaver value)
    {
        outputSaver = value;
    }
}
