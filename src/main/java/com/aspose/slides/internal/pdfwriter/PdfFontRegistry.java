package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.convert.DictionaryFactory;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.fonterrors.FontException;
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
    public final void addSignature(final com.aspose.slides.internal.pdfsignature.SignatureField field) {
        addFontEntry((writer, byName, byNumber) -> field.writeTo(writer));
    }

    /**
     * Checks that a pen can be written as a PDF stroke: a finite, non-negative width, and a dash
     * pattern (when there is one) of finite, non-negative lengths that are not all zero, as the
     * d operator requires. On failure the reason is put in error[0] and false is returned.
     */
    public final boolean tryLoad(Pen pen, FontException[] error) {
        String problem = null;
        float width = pen.getThickness();
        if (Float.isNaN(width) || Float.isInfinite(width) || width < 0) {
            problem = "Invalid line width: " + width;
        } else {
            float[] dashes = pen.getDashArray();
            if (dashes != null && dashes.length > 0) {
                boolean allZero = true;
                for (float dash : dashes) {
                    if (Float.isNaN(dash) || Float.isInfinite(dash) || dash < 0) {
                        problem = "Invalid dash length: " + dash;
                        break;
                    }
                    if (dash != 0) {
                        allZero = false;
                    }
                }
                if (problem == null && allZero) {
                    problem = "The dash lengths are all zero.";
                }
            }
        }
        if (problem != null) {
            error[0] = new FontException(null, problem);
            return false;
        }
        error[0] = null;
        return true;
    }
}
