/*
 * Holds a picture fill's settings: fill mode, DPI, the picture, and crop and stretch rectangles
 * kept in a shared fill data object. Setters convert between percent values seen by callers and
 * edge fractions stored in the rectangles, and each setter bumps a local version counter.
 * getVersion sums that counter with the picture's and the fill data's versions, so a change in any
 * of the three is visible. The parent presentation component is found lazily from the immediate
 * parent on first request and then cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.images.NumberUtil;
import com.aspose.slides.internal.runtime.TypeChecker;

class PictureFillFormatImpl implements IPictureFillFormat, IEffectOwner, IParentComponent {
    /**
     * Prototype instance whose DPI and fill mode seed every instance built with the package
     * constructor.
     */
    static final PictureFillFormatImpl INSTANCE = new PictureFillFormatImpl();

    private IPresentationComponent parentComponent;
    private IParentComponent parentImmediate;
    /**
     * Counts local changes; each setter and both copy methods add one.
     */
    private long version;
    private int dpi = 96;
    private int pictureFillMode = 0;
    private final Picture picture;
    private final PictureFillData formatData;

    private PictureFillFormatImpl() {
        picture = new Picture(this);
        formatData = new PictureFillData(this);
    }

    /**
     * Starts parentComponent as null so that getParent_IPresentationComponent resolves it on first
     * use.
     */
    PictureFillFormatImpl(IParentComponent parentComponent, Picture picture, PictureFillData formatData) {
        this.parentImmediate = parentComponent;
        this.picture = picture;
        this.formatData = formatData;
        dpi = INSTANCE.getDpi();
        pictureFillMode = INSTANCE.getPictureFillMode();
    }

    private void incrementVersion() {
        version += 1;
    }

    final PictureFillData getFormatData() {
        return formatData;
    }

    /**
     * Maps the full image rectangle (0, 0, width, height) through the crop rectangle, giving the
     * cropped area in image coordinates.
     */
    final com.aspose.slides.internal.graphics.RectangleF transformRect(int imageWidth, int imageHeight) {
        return getFormatData().getCropRect().transform(new com.aspose.slides.internal.graphics.RectangleF(0, 0, imageWidth, imageHeight));
    }

    /**
     * Crop and stretch data is copied only when the source is one of the two known
     * implementations. For any other IPictureFillFormat, only the picture, mode and DPI change.
     */
    final void copyFrom(IPictureFillFormat sourceFormat) {
        if (TypeChecker.isInstance(sourceFormat, PictureFillFormatImpl.class))
            getFormatData().copyFrom(((PictureFillFormatImpl)sourceFormat).getFormatData());
        else if (TypeChecker.isInstance(sourceFormat, PictureFillFormat.class))
            getFormatData().copyFrom(((PictureFillFormat)sourceFormat).getFillData());
        picture.copyFrom(sourceFormat.getPicture());
        pictureFillMode = sourceFormat.getPictureFillMode();
        dpi = sourceFormat.getDpi();
        incrementVersion();
    }

    /**
     * Rectangles and tile settings are taken only from a PictureFillEffectiveData. The picture,
     * mode and DPI are copied for any effective data.
     */
    final void copyFromEffective(IPictureFillFormatEffectiveData effectiveData) {
        if (TypeChecker.isInstance(effectiveData, PictureFillEffectiveData.class)) {
            PictureFillEffectiveData data = (PictureFillEffectiveData)effectiveData;

            formatData.getCropRect().assign(data.getCropRect());
            formatData.getStretchRect().assign(data.getStretchRect());
            formatData.setTileOffsetX(data.getTileOffsetX());
            formatData.setTileOffsetY(data.getTileOffsetY());
            formatData.setTileScaleX(data.getTileScaleX());
            formatData.setTileScaleY(data.getTileScaleY());
            formatData.setTileAlignment(data.getTileAlignment());
            formatData.setTileFlip(data.getTileFlip());
        }

        picture.copyFromEffective(effectiveData.getPicture());
        pictureFillMode = effectiveData.getPictureFillMode();
        dpi = effectiveData.getDpi();
        incrementVersion();
    }

    @Override
    public final float getCropBottom() {
        // The crop rectangle stores each edge's position as a fraction of the image. Right and
        // bottom are edge positions measured from the left and top, so the crop percent is (1 -
        // edge) * 100. For example, a bottom of 0.9 reports 10.
        return (1 - getFormatData().getCropRect().getBottom()) * 100f;
    }

    @Override
    public final float getCropLeft() {
        // Left and top are already offsets from the image's left and top edges, so the fraction
        // times 100 is the crop percent. For example, 0.25 reports 25.
        return getFormatData().getCropRect().getLeft() * 100f;
    }

    @Override
    public final float getCropRight() {
        return (1 - getFormatData().getCropRect().getRight()) * 100f;
    }

    @Override
    public final float getCropTop() {
        return getFormatData().getCropRect().getTop() * 100f;
    }

    @Override
    public final int getDpi() {
        return dpi;
    }

    public final IPresentationComponent getParent_IPresentationComponent() {
        // resolved lazily from the immediate parent and cached
        if (parentComponent == null) {
            // The one-element array acts as an out parameter that findParent fills with the found
            // component, or leaves as it was.
            IPresentationComponent[] components = {parentComponent};
            ComponentResolver.findParent(IPresentationComponent.class, parentImmediate, components);
            parentComponent = components[0];
        }
        return parentComponent;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return parentImmediate;
    }

    @Override
    public final ISlidesPicture getPicture() {
        return picture;
    }

    @Override
    public final int getPictureFillMode() {
        return pictureFillMode;
    }

    @Override
    public final float getStretchOffsetBottom() {
        // Uses the same edge convention as the crop getters, applied to the stretch rectangle.
        return (1 - getFormatData().getStretchRect().getBottom()) * 100f;
    }

    @Override
    public final float getStretchOffsetLeft() {
        return getFormatData().getStretchRect().getLeft() * 100f;
    }

    @Override
    public final float getStretchOffsetRight() {
        return (1 - getFormatData().getStretchRect().getRight()) * 100f;
    }

    @Override
    public final float getStretchOffsetTop() {
        return getFormatData().getStretchRect().getTop() * 100f;
    }

    @Override
    public final long getVersion() {
        // Adds the three versions as unsigned 32-bit values and masks each sum, so the total wraps
        // instead of growing. For example, 0xFFFFFFFF + 1 + 0 gives 0.
        return (((version & 0xFFFFFFFFL) + (picture.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL) + (formatData.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    @Override
    public final void setCropBottom(float value) {
        // Inverse of getCropBottom: a 10 percent crop stores a bottom edge of 1 - 0.1 = 0.9.
        getFormatData().getCropRect().setBottom(1 - value / 100f);
        incrementVersion();
    }

    @Override
    public final void setCropLeft(float value) {
        getFormatData().getCropRect().setLeft(value / 100f);
        incrementVersion();
    }

    @Override
    public final void setCropRight(float value) {
        getFormatData().getCropRect().setRight(1 - value / 100f);
        incrementVersion();
    }

    @Override
    public final void setCropTop(float value) {
        getFormatData().getCropRect().setTop(value / 100f);
        incrementVersion();
    }

    @Override
    public final void setDpi(int dpi) {
        // Clamps DPI to the range -1 through 1000000, so setDpi(5000000) stores 1000000.
        this.dpi = NumberUtil.clampInt(dpi, -1, 1000000);
        incrementVersion();
    }

    @Override
    public final void setPictureFillMode(int value) {
        pictureFillMode = value;
        incrementVersion();
    }

    @Override
    public final void setStretchOffsetBottom(float value) {
        getFormatData().getStretchRect().setBottom(1 - value / 100f);
        incrementVersion();
    }

    @Override
    public final void setStretchOffsetLeft(float value) {
        getFormatData().getStretchRect().setLeft(value / 100f);
        incrementVersion();
    }

    @Override
    public final void setStretchOffsetRight(float value) {
        getFormatData().getStretchRect().setRight(1 - value / 100f);
        incrementVersion();
    }

    @Override
    public final void setStretchOffsetTop(float value) {
        getFormatData().getStretchRect().setTop(value / 100f);
        incrementVersion();
    }
}
