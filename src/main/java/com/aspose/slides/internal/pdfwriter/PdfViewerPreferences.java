/*
 * Writes the viewer-preferences dictionary as its own indirect object, and writes an entry only
 * when its field differs from the value it starts with.
 */
package com.aspose.slides.internal.pdfwriter;

public class PdfViewerPreferences extends PdfElement
{
    /**
     * Box modes start at 1, which is never written; any other value is turned into a box name by
     * ExtLstHolder.toBoxName.
     */
    private int printClipMode = 1;
    private int printAreaMode = 1;
    private int viewClipMode = 1;
    private int viewAreaMode = 1;
    /**
     * Written only while nonFullScreenEnabled is set and the mode is not 0.
     */
    private int nonFullScreenPageMode = 0;
    private boolean nonFullScreenEnabled = false;
    /**
     * Each of these flags is written only when true, so the dictionary never holds an explicit
     * false.
     */
    private boolean displayDocTitle = false;
    private boolean centerWindow = false;
    private boolean fitWindow = false;
    private boolean hideWindowUi = false;
    private boolean hideMenubar = false;
    private boolean hideToolbar = false;

    public PdfViewerPreferences(WriterContext context) {
        super(context);
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDict();
        int pc = printClipMode;
        if (pc != 1)
            writer.writeNamedRaw("/PrintClip", ExtLstHolder.toBoxName(pc));

        pc = printAreaMode;
        if (pc != 1)
            writer.writeNamedRaw("/PrintArea", ExtLstHolder.toBoxName(pc));

        pc = viewClipMode;
        if (pc != 1)
            writer.writeNamedRaw("/ViewClip", ExtLstHolder.toBoxName(pc));

        pc = viewAreaMode;
        if (pc != 1)
            writer.writeNamedRaw("/ViewArea", ExtLstHolder.toBoxName(pc));

        // The page-mode entry depends on two fields: with the flag false, nothing is written
        // whatever the mode.
        if (nonFullScreenEnabled) {
            pc = nonFullScreenPageMode;
            if (pc != 0)
                writer.writeNamedRaw("/NonFullScreenPageMode", ExtLstHolder.toPageModeName(pc));
        }

        if (displayDocTitle)
            writer.writeNamedBoolean("/DisplayDocTitle", displayDocTitle);
        if (centerWindow)
            writer.writeNamedBoolean("/CenterWindow", centerWindow);
        if (fitWindow)
            writer.writeNamedBoolean("/FitWindow", fitWindow);
        if (hideWindowUi)
            writer.writeNamedBoolean("/HideWindowUI", hideWindowUi);
        if (hideMenubar)
            writer.writeNamedBoolean("/HideMenubar", hideMenubar);
        if (hideToolbar)
            writer.writeNamedBoolean("/HideToolbar", hideToolbar);

        writer.endDict();
        writer.endObject();
    }

    public final void setDisplayDocTitle(boolean value) {
        displayDocTitle = value;
    }

    public final void setNonFullScreenEnabled(boolean value) {
        nonFullScreenEnabled = value;
    }
}
