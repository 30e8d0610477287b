package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.Type;

/**
 * Compiles the templates of a web export: a template is registered under a key with the type of
 * the context it is compiled against, and compiling it against a context gives the text.
 */
public interface ITemplateEngine {
    /** Registers the template read from the stream under the key. */
    void addTemplate(String key, ImageStream template, Type contextType);

    /** The text of the template registered under the key, compiled against the model. */
    String compile(String key, Object model);
}
