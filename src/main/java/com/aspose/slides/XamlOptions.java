/*
 * Holds the XAML export settings: output saver, hidden-slide flag, slide naming pattern and
 * prefix, resolution, level, page size, and six formatter slots. The constructor fills in
 * defaults; the remaining members only store and return values for other code in the package. The
 * page size is copied both when stored and when returned, so a caller and this object never share
 * one SizeF.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.StringUtil;

/**
 Expresses the options for XAML export.
*/
public class XamlOptions
    extends SaveOptions
    implements IXamlOptions
{
    /**
     * Defaults are an empty prefix, resolution 1, level 1, the pattern "Slide", a new SizeF and
     * the default output saver. PrimaryXamlFormatter fills the shape layouts, shape styles and
     * font options, and SecondaryXamlFormatter fills the other three. Every setter called here is
     * final, so a subclass cannot intercept them while this constructor runs.
     */
    public XamlOptions()
    {
        this.prefix = "";
        this.setResolution(1);
        this.setLevel(1);
        this.slideNamePattern = "Slide";
        this.pageSettings = new SizeF();
        this.setOutputSaver(new DefaultXamlOutputSaver());
        this.setShapeLayouts(new PrimaryXamlFormatter());
        this.setPictureFormats(new SecondaryXamlFormatter());
        this.setShapeStyles(new PrimaryXamlFormatter());
        this.setNotesLayouts(new SecondaryXamlFormatter());
        this.setFontOptions(new PrimaryXamlFormatter());
        this.setParagraphStyles(new SecondaryXamlFormatter());
    }

    /**
     Sets the handler that saves the resulting XAML files.
    */
    @Override
    public final void setOutputSaver(IXamlOutputSaver value) {
        this.outputSaver = value;
    }

    /**
     Gets the handler that saves the resulting XAML files.
    */
    @Override
    public final IXamlOutputSaver getOutputSaver() {
        return this.outputSaver;
    }

    final boolean isExportFonts() {
        return this.exportFonts;
    }

    /**
     Gets or sets a bool value determining whether render hidden slides.

     Default is false
    */
    @Override
    public final boolean getExportHiddenSlides() {
        return this.exportHiddenSlides;
    }

    @Override
    public final void setExportHiddenSlides(boolean value) {
        this.exportHiddenSlides = value;
    }

    final boolean isExportNotes() {
        return this.exportNotes;
    }

    final String getSlideNamePattern() {
        return this.slideNamePattern;
    }

    final void setSlideNamePattern(String value) {
        this.slideNamePattern = value;
    }

    final String getPrefix() {
        return this.prefix;
    }

    final void setPrefix(String value) {
        this.prefix = value;
    }

    final int getResolution() {
        return this.resolution;
    }

    final void setResolution(int value) {
        this.resolution = value;
    }

    final int getLevel() {
        return this.level;
    }

    final void setLevel(int value) {
        this.level = value;
    }

    final String getDefaultFolder() {
        return this.defaultFolder;
    }

    final String getResourceFolder() {
        return this.resourceFolder;
    }

    /**
     * Falls back to the default folder when resourceName is null or empty. When both are unset the
     * result is null.
     */
    final String getFileName() {
        return !StringUtil.isNullOrEmpty(this.resourceName)
            ? this.resourceName
            : this.getDefaultFolder();
    }

    /**
     * Returns a copy, so changing the result does not change the stored size.
     */
    final SizeF getRenderSettings() {
        return this.pageSettings.copy();
    }

    /**
     * Stores a copy of value, so later changes to the caller's SizeF are not seen. A null value
     * throws a NullPointerException at the copy call.
     */
    final void setPageSettings(SizeF value) {
        this.pageSettings = value.copy();
    }

    final XamlFormatter getParagraphStyles() {
        return this.paragraphStyles;
    }

    final void setParagraphStyles(XamlFormatter value) {
        this.paragraphStyles = value;
    }

    final XamlFormatter getFontOptions() {
        return this.fontOptions;
    }

    final void setFontOptions(XamlFormatter value) {
        this.fontOptions = value;
    }

    final XamlFormatter getNotesLayouts() {
        return this.notesLayouts;
    }

    final void setNotesLayouts(XamlFormatter value) {
        this.notesLayouts = value;
    }

    final XamlFormatter getShapeStyles() {
        return this.shapeStyles;
    }

    final void setShapeStyles(XamlFormatter value) {
        this.shapeStyles = value;
    }

    final XamlFormatter getPictureFormats() {
        return this.pictureFormats;
    }

    final void setPictureFormats(XamlFormatter value) {
        this.pictureFormats = value;
    }

    final XamlFormatter getShapeLayouts() {
        return this.shapeLayouts;
    }

    final void setShapeLayouts(XamlFormatter value) {
        this.shapeLayouts = value;
    }

    private String prefix;
    private String slideNamePattern;
    private IXamlOutputSaver outputSaver;
    private boolean exportFonts;
    private boolean exportHiddenSlides;
    private boolean exportNotes;
    private int resolution;
    private int level;
    private String defaultFolder;
    private String resourceFolder;
    private String resourceName;
    private SizeF pageSettings;
    private XamlFormatter paragraphStyles;
    private XamlFormatter fontOptions;
    private XamlFormatter notesLayouts;
    private XamlFormatter shapeStyles;
    private XamlFormatter pictureFormats;
    private XamlFormatter shapeLayouts;
}
