/*
 * Gathers the output of a web export and writes it out. The constructor rejects null options, and
 * options without a template engine or output saver. It then builds the input and output from the
 * template engine, giving the output the shared global storage. save passes every path and file
 * the output holds to the configured output saver, one call each.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class WebDocument {
    public WebDocument(WebDocumentOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        if (options.getTemplateEngine() == null) {
            throw new ArgumentException("TemplateEngine should not be null", "options");
        }
        if (options.getOutputSaver() == null) {
            throw new ArgumentException("OutputSaver should not be null", "options");
        }

        this.options = options;
        this.input = new Input(this.options.getTemplateEngine());
        // global is set by its field initializer, which runs before this constructor body, so
        // Output never receives null here.
        this.output = new Output(this.options.getTemplateEngine(), this.global);
    }

    public final Storage getGlobal() {
        return this.global;
    }

    public final Input getInput() {
        return this.input;
    }

    public final Output getOutput() {
        return this.output;
    }

    public final void save() {
        Iterator iterator = this.output.getFilesByPath().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair file = (KeyValuePair) iterator.next();
                this.options.getOutputSaver().save((String) file.getKey(), (IOutputFile) file.getValue());
            }
        } finally {
            if (TypeChecker.implementsType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private final Storage global = new Storage();
    private final WebDocumentOptions options;
    private final Input input;
    private final Output output;
}
