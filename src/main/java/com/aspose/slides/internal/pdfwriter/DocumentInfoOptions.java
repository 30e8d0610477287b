package com.aspose.slides.internal.pdfwriter;

/** How document information is written: 0 as given, 1 also tagged as artifacts in compliant output. */
public class DocumentInfoOptions {
    private int value;

    public DocumentInfoOptions() {
    }

    public DocumentInfoOptions(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
