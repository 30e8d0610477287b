package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.convert.DictionaryFactory;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.Int32Util;

/**
 * Font entries share two destination maps, one keyed by name and one by character code.
 */
public class PdfFontRegistry
{
    private final List<FontEntry> fontEntries = new List<FontEntry>();
    private final IGenericDictionary<String, Destination> charsByName = DictionaryFactory.createDictionary();
    private final IGenericDictionary<String, Destination> charsByCode = DictionaryFactory.createDictionary();

    /**
     * The code is keyed by its decimal string, so setting the same code again replaces the earlier
     * destination.
     */
    public final void setCharByCode(int code, Destination destination) {
        charsByCode.set_Item(Int32Util.format(code, StringUtils.getFormatProvider()), destination);
    }

    public final void addFontEntry(FontEntry entry) {
        fontEntries.addItem(entry);
    }

    /**
     * Entries are written in the order they were added.
     */
    public final void writeResources(PdfObjectWriter writer) {
        for (int i = 0; i < fontEntries.size(); i++) {
            fontEntries.get_Item(i).write(writer, charsByName, charsByCode);
        }
    }

    public final void setCharByName(String name, Destination destination) {
        charsByName.set_Item(name, destination);
    }

    /** Registers the destination of page number n (1-based); links "#n" resolve to it. */
    public final void addPageDestination(int pageNumber, Destination destination) {
        setCharByCode(pageNumber, destination);
    }

    /** Registers a named destination; links "#name" resolve to it. */
    public final void addNamedDestination(String name, Destination destination) {
        setCharByName(name, destination);
    }

    /** Registers a destination under a number, as page destinations are. */
    public final void addNamedDestination(int number, Destination destination) {
        setCharByCode(number, destination);
    }

    /** Adds a link that is written, with its destination resolved, among the resources. */
    public final void addLink(FontEntry link) {
        addFontEntry(link);
    }

    /** Adds the signature field, written with the other resources when the document closes. */
    public final void addSignature(final com.aspose.slides.internal.ff.SignatureField field) {
        addFontEntry((writer, byName, byNumber) -> field.writeTo(writer));
    }
}
