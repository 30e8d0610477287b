/*
 * Reads or writes the XML of one package part along one of two paths that a subclass chooses. The
 * read path, parse, opens the part's input stream, rewrites namespaces when the container is
 * translated, and can escape comments. It then wraps the stream for markup compatibility and hands
 * it to a processor that getPartWriter exposes. The write path, initialize, builds a serializer
 * over an in-memory buffer that subclasses fill through getSerializer, and commit stores that
 * buffer as the part's content. Both paths set the same started flag, so an instance runs only one
 * of them, and only once.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.converters.InvModifier;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.images.MarkupCompatibilityFilter;
import com.aspose.slides.internal.markup.MarkupCompatibilityReader;
import com.aspose.slides.internal.images.MarkupOutput;
import com.aspose.slides.internal.markup.XmlPartProcessorFactory;
import com.aspose.slides.internal.xml.XmlPartWriter;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlPartProcessor;

import java.util.Iterator;

/***
 * Parses a single part; each instance may be parsed only once.
 * 
 * 
 */
public abstract class PartParser implements IDisposable {

    /**
     * Holds the stream that parse opened, so that dispose can release it; it stays null until
     * parse runs.
     */
    private ImageStream stream ;

    /**
     * Serves as the in-memory target of the serializer; commit copies its bytes into the part.
     */
    private MemoryStream buffer;

    /**
     * An untranslated container gets the stream back unchanged. Otherwise the full text is read
     * and the source disposed even if reading fails. Each namespaceMap key is then replaced by its
     * value in iteration order, so later pairs see earlier replacements, and the result is
     * re-encoded into a fresh memory stream.
     */
    private ImageStream withNamespaces(ImageStream stream) {
        if (!_context.getContainer().isTranslated())
            return stream;
        TextReader s = new StreamReader(stream);
        TextBuilder str;
        try {
            str = new TextBuilder(s.readToEnd());
        } finally {
            stream.dispose();
        }
        
        Iterator iterator = FileFormatLoader.namespaceMap.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair item = (KeyValuePair) iterator.next();
                str.replace((String) item.getKey(), (String) item.getValue());
            }
        } finally {
            if (Operators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        return new MemoryStream(Encoding.getDefault().getBytes(str.toString()));
    }
    private TextReader openPartStream(InvModifier loadOptions, boolean markupCompatibility) {
        this.stream = withNamespaces(this.getContext().getInputStream());
        try {
            if (markupCompatibility) {
                ImageStream markupCompatibilityStream = MarkupCompatibilityFilter.escapeComments(this.stream);
                this.stream.dispose();
                this.stream = markupCompatibilityStream;
            }
        }
        catch (RuntimeException expr) {
            this.stream.dispose();
            throw expr;
        }
        // parseMarkup reads ahead to collect its settings, so the position is saved and restored;
        // otherwise the reader would start past the content.
        long i = this.stream.getPosition();
        MarkupOutput filterSettings = MarkupCompatibilityFilter.parseMarkup(this.stream, false);
        this.stream.seek(i, 0);
        return new MarkupCompatibilityReader(this.stream, filterSettings);
    }

    @Override
    public final void dispose() {
        // Only the stream opened by parse is released here; the write path closes its serializer
        // in commit.
        ImageStream current = stream;
        if (current != null)
            current.dispose();

    }

    /**
     * Parse this Part.
     *
     * @param loadOptions    Load-options.
     * @param namespaces     Namespaces.
     */

    protected final void parse(InvModifier loadOptions, SortedList<String, String> namespaces, String propId, boolean expandMcAlters, boolean ignorable) {
        // A second call, or a call after initialize, is rejected because _started is shared with
        // the write path.
        if (this._started)
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Parsing must be started once time per instance of PartParser. ", "One instance of PartParser corresponds to one part."));
        this._started = true;
        this._partWriter = XmlPartProcessorFactory.create(openPartStream(loadOptions, ignorable), loadOptions, namespaces, propId, expandMcAlters, false);
    }

/***
     * Write-content.
     *
     * @param script Script.
     */

    protected abstract void writeContent(String... script);

/***
     * Get part-writer.
     *
     * @return Part-writer.
     */

    protected final XmlPartProcessor getPartWriter() {
        return this._partWriter;
    }

    private boolean _started = false;

    private XmlPartProcessor _partWriter;

    /***
     * Get Serializer.
     *
     * @return Serializer.
     */

    protected final XmlPartWriter getSerializer() {
        return this._serializer;
    }


    private PackagePart _context;

/***
     * Get context.
     *
     * @return Context.
     */

    protected PackagePart getContext() {
        return this._context;
    }

/***
     * End part.
     */

    protected void endPart() {
        this._context.setDirty(true);
    }

    /**
     * This field is set only by initialize, so getSerializer returns null before that call.
     */
    private XmlPartWriter _serializer;


    private ExtLstHolder _namespaces;

    /***
     * Get namespaces.
     *
     * @return Namespaces.
     */

    protected ExtLstHolder getNamespaces() {
        return _namespaces;
    }

    private PartParserSettings _settings;

    protected PartParserSettings getSettings() {
        return _settings;
    }

/***
     * Ctor.
     *
     * @param context    Context.
     * @param namespaces Namespaces.
     */

    protected PartParser(PackagePart context, ExtLstHolder namespaces) {
        // Each constructor sets only one of namespaces or settings, and the getter for the other
        // returns null.
        this._context = context;
        this._namespaces = namespaces;
    }
    /**
     * Ctor.
     *
     * @param context  Context.
     * @param settings Settings.
     */

    protected PartParser(PackagePart context, PartParserSettings settings) {
        this._context = context;
        this._settings = settings;
    }

    /**
     * Initialize.
     */

    protected void initialize() {
        if (_started)
            throw new ParserStateException(StringUtil.concat("Parsing must be started once time per instance of PartParser. ", "One instance of PartParser corresponds to one part."));
        _started = true;
        buffer = new MemoryStream();
        this._serializer = new XmlPartWriter(buffer, Encoding.getDefault(), this.getContext().getContainer().getWriterSettings());
        this._serializer.setIndentation(4);
        this._serializer.setFormatting(this.getContext().getContainer().isInitialized() ? 1 : 0);
        this._serializer.setNamespaces(true);
    }

/***
     * Commit.
     */

    protected void commit() {
        // The end of the document is written, flushed and closed before the buffer is copied, so
        // the stored bytes hold the complete document. This call must follow initialize, because
        // _serializer is null before it.
        this._serializer.writeEndDocument();
        this._serializer.flush();
        this._serializer.close();
        this.getContext().setContent(buffer.toArray());
    }
}
