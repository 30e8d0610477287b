/*
 * Holds the settings an SVG export reads, as plain flags, numbers and callbacks. Each setter
 * stores its value unchanged, with no range or null check, and the matching getter returns it as
 * stored. Starting values come from the field initializers: JPEG quality 95, metafile
 * rasterization at 96 dpi and a new SvgFontsPolicy, with every other field false, 0 or null. The
 * default regular font is inherited from SaveOptions.
 */
package com.aspose.slides;

/**
 * The options of an SVG export. A new instance writes text as SVG text, keeps cropped picture
 * areas, splits gradients, crops lines under their ends, embeds external fonts, writes JPEG at
 * quality 95 (the quality the other raster formats use) and rasterizes metafiles at 96 dpi.
 */
public class SVGOptions extends SaveOptions implements ISVGOptions
{
    /**
     * These five flags start false, so nothing they switch on or disable is active until a setter
     * sets it.
     */
    private boolean vectorizeText;
    private boolean disable3DText;
    private boolean disableGradientSplit;
    private boolean disableLineEndCropping;
    private boolean deletePicturesCroppedAreas;
    /**
     * setJpegQuality stores any int, with no check against a valid quality range.
     */
    private int jpegQuality = 95;
    /**
     * setMetafileRasterizationDpi stores any int, including zero or a negative value.
     */
    private int metafileRasterizationDpi = 96;
    /**
     * Starts at 0, the int default, and setExternalFontsHandling stores any int unchecked.
     */
    private int externalFontsHandling;
    /**
     * This and the next two callbacks stay null until set, and their getters then return null.
     */
    private ILinkEmbedController linkEmbedController;
    private IShapeFormattingController shapeFormattingController;
    private IWarningCallback warningCallback;
    /**
     * Each instance gets its own policy object; getFontsPolicy returns that same object, so
     * changes made through it affect these options.
     */
    private SvgFontsPolicy fontsPolicy = new SvgFontsPolicy();

    /**
     * Leaves every field at its initializer.
     */
    public SVGOptions()
    {
    }

    @Override
    public final boolean getVectorizeText()
    {
        return this.vectorizeText;
    }

    @Override
    public final void setVectorizeText(boolean value)
    {
        this.vectorizeText = value;
    }

    @Override
    public final boolean getDisable3DText()
    {
        return this.disable3DText;
    }

    @Override
    public final void setDisable3DText(boolean value)
    {
        this.disable3DText = value;
    }

    @Override
    public final boolean getDisableGradientSplit()
    {
        return this.disableGradientSplit;
    }

    @Override
    public final void setDisableGradientSplit(boolean value)
    {
        this.disableGradientSplit = value;
    }

    @Override
    public final boolean getDisableLineEndCropping()
    {
        return this.disableLineEndCropping;
    }

    @Override
    public final void setDisableLineEndCropping(boolean value)
    {
        this.disableLineEndCropping = value;
    }

    @Override
    public final boolean getDeletePicturesCroppedAreas()
    {
        return this.deletePicturesCroppedAreas;
    }

    @Override
    public final void setDeletePicturesCroppedAreas(boolean value)
    {
        this.deletePicturesCroppedAreas = value;
    }

    @Override
    public final int getJpegQuality()
    {
        return this.jpegQuality;
    }

    @Override
    public final void setJpegQuality(int value)
    {
        this.jpegQuality = value;
    }

    @Override
    public final int getMetafileRasterizationDpi()
    {
        return this.metafileRasterizationDpi;
    }

    @Override
    public final void setMetafileRasterizationDpi(int value)
    {
        this.metafileRasterizationDpi = value;
    }

    @Override
    public final int getExternalFontsHandling()
    {
        return this.externalFontsHandling;
    }

    @Override
    public final void setExternalFontsHandling(int value)
    {
        this.externalFontsHandling = value;
    }

    @Override
    public final ILinkEmbedController getLinkEmbedController()
    {
        return this.linkEmbedController;
    }

    @Override
    public final void setLinkEmbedController(ILinkEmbedController value)
    {
        this.linkEmbedController = value;
    }

    @Override
    public final IShapeFormattingController getShapeFormattingController()
    {
        return this.shapeFormattingController;
    }

    @Override
    public final void setShapeFormattingController(IShapeFormattingController value)
    {
        this.shapeFormattingController = value;
    }

    @Override
    public final IWarningCallback getWarningCallback()
    {
        return this.warningCallback;
    }

    @Override
    public final void setWarningCallback(IWarningCallback value)
    {
        this.warningCallback = value;
    }

    /** How the text of each font is written: see {@link SvgFontsPolicy}. */
    public final SvgFontsPolicy getFontsPolicy()
    {
        return this.fontsPolicy;
    }

    /**
     * Stores the reference as given, null included, so a later getFontsPolicy returns that exact
     * object.
     */
    public final void setFontsPolicy(SvgFontsPolicy value)
    {
        this.fontsPolicy = value;
    }
}
