/*
 * Collects the form fields of a PDF document and writes the form dictionary that lists them. Each
 * add method wraps a text run, label or formatted text in a CheckBox, ListBox or TextField, which
 * is added as an annotation on its page and stored under its name. addFont gathers fonts into a
 * resource list. writeTo emits the optional signature flag, /Fields and a /DR font resource
 * dictionary, then writes every field object. A signature field registered through
 * setDefaultAppearance is listed in /Fields but is not written here.
 */
package com.aspose.slides.internal.form;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.pdffonts.FontResource;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.pdfwriter.PageWriter;
import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.pdfsignature.SignatureField;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.util.SortedListEx;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class AcroForm extends PdfElement {
    /**
     * Keyed by field name, so /Fields and the written field objects come out in name order rather
     * than insertion order.
     */
    private final SortedList<String, FormField> fields = new SortedList<>();
    /**
     * Keyed by resource name; set_Item replaces an entry with the same name, so a font added twice
     * is listed once.
     */
    private final SortedList<String, FontResource> fonts = new SortedListEx<>();
    /**
     * Object reference of the signature field, appended to /Fields when hasSignature is set.
     */
    private String signatureReference;
    private boolean hasSignature;

    public AcroForm(WriterContext writerContext) {
        super(writerContext);
    }

    /**
     * Joins the field references with spaces inside brackets, with the signature last. For fields
     * 5 0 R and 7 0 R plus signature 9 0 R the result is "[ 5 0 R 7 0 R 9 0 R  ]", and with
     * nothing registered it is "[  ]".
     */
    private String buildFieldsArray() {
        TextBuilder textBuilder = new TextBuilder();
        textBuilder.append("[ ");
        Iterator<FormField> iterator = this.fields.getValues().iterator();

        try {
            while(iterator.hasNext()) {
                FormField formField = iterator.next();
                textBuilder.append(formField.getReference());
                textBuilder.append(" ");
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if reading a reference
            // throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }

        }

        if (this.hasSignature) {
            textBuilder.append(this.signatureReference);
            textBuilder.append(" ");
        }

        textBuilder.append(" ]");
        return textBuilder.toString();
    }

    private void addField(FormField formField) {
        formField.getPage().addAnnotation(formField);
        // A second field with a name already present is rejected with ArgumentException.
        if (this.fields.containsKey(formField.getName())) {
            throw new ArgumentException("Names must be unique.");
        } else {
            this.fields.addItem(formField.getName(), formField);
        }
    }

    public final FontResource addFont(Font font) {
        // Gets or creates the font resource through the writer context, passing the font embedding
        // setting from the context's save options.
        FontResource fontResource = context.getDouble().getOrCreateFont(font, true, getContext().getOptions().getFontEmbedding());
        this.fonts.set_Item(fontResource.getResourceName(), fontResource);
        return fontResource;
    }

    public final void writeResources(PdfStreamWriter stream, String resourceType) {
        // Writes nothing when no font has been added, so the caller's dictionary gets no empty
        // entry; otherwise it emits resourceType << /Font << /Name ref ... >> >>.
        if (this.fonts.size() != 0) {
            stream.writeRaw(resourceType);
            stream.beginDict();
            stream.writeRaw("/Font");
            stream.beginDict();
            Iterator<FontResource> iterator = this.fonts.getValues().iterator();

            try {
                while(iterator.hasNext()) {
                    FontResource fontResource = iterator.next();
                    stream.writeNamedRaw(StringUtil.format("/{0}", fontResource.getResourceName()), fontResource.getReference());
                }
            } finally {
                if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }

            }

            stream.endDict();
            stream.endDict();
        }
    }

    @Override
    public void writeTo(PdfObjectWriter pdfWriter) {
        // The form dictionary is closed before the fields are written, because each field writes
        // its own object.
        pdfWriter.beginObject(this);
        pdfWriter.beginDict();
        if (this.hasSignature) {
            // The value 2 is written only after a signature field has been registered.
            pdfWriter.writeNamedInt("/SigFlags", 2);
        }

        pdfWriter.writeNamedRaw("/Fields", this.buildFieldsArray());
        this.writeResources(pdfWriter, "/DR");
        pdfWriter.endDict();
        pdfWriter.endObject();
        Iterator<FormField> iterator = this.fields.getValues().iterator();

        try {
            while(iterator.hasNext()) {
                FormField formField = iterator.next();
                formField.write(pdfWriter);
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }

        }

    }

    public final void addCheckBox(TextRun textRun, PageWriter pageWriter) {
        // Each add method builds the widget, which lays out its appearance stream in its own
        // constructor, and then registers it through addField.
        this.addField(new CheckBox(pageWriter, textRun));
    }

    public final void addListBox(TextLabel textLabel, PageWriter pageWriter) {
        this.addField(new ListBox(pageWriter, textLabel));
    }

    public final void addTextField(FormattedText formattedText, PageWriter pageWriter) {
        this.addField(new TextField(pageWriter, formattedText));
    }

    public final void setDefaultAppearance(SignatureField signatureField) {
        // Only records the signature's reference; the flag makes writeTo add /SigFlags and makes
        // buildFieldsArray append the reference.
        this.hasSignature = true;
        this.signatureReference = signatureField.getReference();
    }

    /** The number of fields on the form. */
    public final int getCount() {
        return this.fields.size();
    }

    /** Writes the form's font resources under the given key; the same as writeResources. */
    public final void writeReference(PdfStreamWriter stream, String key) {
        writeResources(stream, key);
    }

    /** Registers the signature field; the same as setDefaultAppearance. */
    public final void addSignature(SignatureField signatureField) {
        setDefaultAppearance(signatureField);
    }

    /** Adds a check box field for the run; the same as addCheckBox. */
    public final void writeTextRun(TextRun textRun, PageWriter pageWriter) {
        addCheckBox(textRun, pageWriter);
    }

    /** Adds a list box field for the label; the same as addListBox. */
    public final void writeTextLabel(TextLabel textLabel, PageWriter pageWriter) {
        addListBox(textLabel, pageWriter);
    }

    /** Adds a text field; the same as addTextField. */
    public final void writeFormattedText(FormattedText formattedText, PageWriter pageWriter) {
        addTextField(formattedText, pageWriter);
    }
}
