package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.imaging.RenderedImage;

/**
 * The picture of a picture fill: its image, the path it is linked to (if any) and the effects
 * applied to the image. The image is kept in an ImageHolder together with the flag telling
 * whether the image data came with the picture.
 */
class Picture implements ISlidesPicture {
    /**
     * The image of a picture and whether its data was loaded with it (for a linked picture:
     * whether the image is kept, and written, beside the link).
     */
    static final class ImageHolder {
        private final Picture owner;
        private IPPImage image;
        private boolean loaded;

        ImageHolder(Picture owner) {
            this.owner = owner;
        }

        final IPPImage getImage() {
            return image;
        }

        final void setImage(IPPImage value) {
            image = value;
            owner.incrementVersion();
        }

        final boolean isLinked() {
            return loaded;
        }

        final void setLoaded(boolean value) {
            loaded = value;
        }
    }

    /**
     * Where the SVG version of a picture's image is kept: the part name of the SVG image in the
     * presentation's images, or null when the picture has no SVG version.
     */
    static final class SvgData {
        private String imageId;

        final String getImageId() {
            return imageId;
        }

        final void setImageId(String value) {
            imageId = value;
        }
    }

    private final IParentComponent parent;
    private final SvgData svgData = new SvgData();
    private final ImageHolder imageHolder = new ImageHolder(this);
    private final ImageTransformOperationCollection imageTransform = new ImageTransformOperationCollection();
    private String linkPath;
    private long version;

    /**
     * The parent is the fill format or the shape the picture belongs to.
     */
    Picture(IParentComponent parent) {
        this.parent = parent;
    }

    private void incrementVersion() {
        version = (version + 1) & 0xffffffffL;
    }

    /**
     * The presentation the picture belongs to, found through its parents, or null.
     */
    @Override
    public final IPresentation getPresentation() {
        IPresentationComponent[] components = { null };
        ComponentResolver.findParent(IPresentationComponent.class, parent, components);
        return components[0] == null ? null : components[0].getPresentation();
    }

    @Override
    public final IPPImage getImage() {
        return imageHolder.getImage();
    }

    @Override
    public final void setImage(IPPImage value) {
        imageHolder.setImage(value);
    }

    /**
     * The path or address of the linked image; null when the picture is not linked.
     */
    @Override
    public final String getLinkPathLong() {
        return linkPath;
    }

    final void setLinkPath(String value) {
        linkPath = value;
        incrementVersion();
    }

    @Override
    public final IImageTransformOperationCollection getImageTransform() {
        return imageTransform;
    }

    final ImageHolder getImageHolder() {
        return imageHolder;
    }

    /**
     * The same holder, under the name the background copy uses.
     */
    final ImageHolder getImageLock() {
        return imageHolder;
    }

    /**
     * Changes of the image, the link and the effects, in unsigned 32 bits.
     */
    final long getVersion() {
        return (version + imageTransform.getVersion()) & 0xffffffffL;
    }

    /**
     * Takes the image, link and effects of another picture; the loaded flag is taken only from a
     * Picture.
     */
    final void copyFrom(ISlidesPicture source) {
        imageHolder.setImage(source.getImage());
        linkPath = source.getLinkPathLong();
        if (source instanceof Picture) {
            imageHolder.setLoaded(((Picture) source).imageHolder.isLinked());
        }
        imageTransform.copyFrom(source.getImageTransform());
        incrementVersion();
    }

    /**
     * Takes the image of an effective picture.
     */
    final void copyFromEffective(IPictureEffectiveData source) {
        imageHolder.setImage(source.getImage());
    }

    /**
     * Where the SVG version of the image is kept.
     */
    final SvgData getSvgData() {
        return svgData;
    }

    /**
     * The image drawn into the given size (already cropped and at the render's dpi), as
     * PictureEffectiveData.renderImage, with the picture's image transform applied. The render,
     * theme, slide and colour context place and colour the fill; the image drawn does not depend
     * on them.
     */
    final RenderedImage renderImage(RenderContext render, SizeF size, FormatContext theme, IBaseSlide slide,
            ColorFormatContext colorContext, boolean flag) {
        return PictureEffectiveData.applyImageTransform(PictureEffectiveData.renderImage(getImage(), size), imageTransform);
    }
}
