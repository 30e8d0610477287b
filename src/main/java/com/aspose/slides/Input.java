/*
 * Registers template files with a template engine under string keys. addTemplate checks its
 * arguments and that the file exists. It then opens the file and passes the stream to the engine
 * with TemplateContext as the context type.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class Input
{
    private final ITemplateEngine templateEngine;

    Input(ITemplateEngine templateEngine)
    {
        this.templateEngine = templateEngine;
    }

    private void addTemplateFile(String key, String path, com.aspose.slides.ms.System.Type contextType)
    {
        templateEngine.addTemplate(key, com.aspose.slides.internal.io.FileUtil.openRead(path), contextType);
    }

    /**
     * Associates specified template with a key.
     *
     * @param <TContextObject> Type of template context object parameter.
     * @param key Template key.
     * @param path Template search path.
     * @exception Exception General exception.
     * @exception ArgumentException File does not exist.
     */
    public final <TContextObject> void addTemplate( String key,  String path)
    {
        if ( key  == null)
            throw new ArgumentNullException("key");
        if (path  == null)
            throw new ArgumentNullException("path");
        // Checking existence before opening turns a missing file into an ArgumentException that
        // names path, rather than a wrapped failure.
        if (!com.aspose.slides.internal.io.FileUtil.exists(path))
            throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.format("\"{0}\" does not exist", path), "path");

        try {
            this.addTemplateFile(key, path, com.aspose.slides.internal.runtime.TypeChecker.typeOf(TemplateContext.class));
        } catch(RuntimeException ex) {
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat(
                    com.aspose.slides.ms.System.StringUtil.format("Unhandled exception on adding template \"{0}\" from file \"{1}\":", key, path),
                    com.aspose.slides.ms.System.StringUtil.combine(com.aspose.slides.ms.System.Environment.getNewLine(), ex .getMessage())));
        }
    }
}
