package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.data.StreamData;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.gzip.ZipArchiveEntry;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Guid;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;

/**
 * The images of a presentation. Their data lives in the presentation's image storage, so adding
 * data equal to that of an image already here gives back that image. Images read from a package
 * part are also known by the part's name until the load is done with them.
 */
public final class ImageCollection implements IImageCollection {
    private final Presentation presentation;
    private final List<IPPImage> images = new List<IPPImage>();
    // Images added from package parts, by part name (with its leading slash).
    private final HashMap<String, PPImage> imagesByPartName = new HashMap<String, PPImage>();
    // Parts whose images are of a kind that is not read (e.g. PDF or PICT), by part name.
    private final HashSet<String> unsupportedParts = new HashSet<String>();
    // How many adds gave back each image, by identity (the image's hash follows its data).
    private final IdentityHashMap<PPImage, Integer> addCounts = new IdentityHashMap<PPImage, Integer>();
    private PPImage defaultImage;

    ImageCollection(Presentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public final int size() {
        return images.size();
    }

    @Override
    public final IPPImage get_Item(int index) {
        return images.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IPPImage> iterator() {
        return images.iterator();
    }

    @Override
    public final IPPImage addImage(byte[] data) {
        StreamData streamData = presentation.getImageStorage().addImageData(data);
        // Equal data is stored once; an image already holding it is given back, and the storage
        // counts the one user it already had.
        for (IPPImage item : images) {
            PPImage image = (PPImage) item;
            if (image.getStreamData() == streamData) {
                presentation.getImageStorage().releaseImageData(streamData);
                addCounts.put(image, addCounts.get(image) + 1);
                return image;
            }
        }
        PPImage image = new PPImage(streamData);
        image.setPresentation(presentation);
        images.addItem(image);
        addCounts.put(image, 1);
        return image;
    }

    /**
     * The data of the image is the SVG text itself.
     */
    @Override
    public final IPPImage addImage(ISvgImage svgImage) {
        IPPImage image = addImage(((SvgImage) svgImage).getSvgData());
        ((PPImage) image).setSvgImage(svgImage);
        return image;
    }

    /**
     * Reads the whole file; a file that cannot be read throws.
     */
    @Override
    public final IPPImage addImage(String path) {
        byte[] data = readFile(path);
        if (data == null) {
            throw new PptxReadException("Can't read the image file \"" + path + "\".");
        }
        return addImage(data);
    }

    /**
     * Adds the bitmap encoded as PNG.
     */
    final IPPImage addImage(Bitmap2 bitmap) {
        return addImage(encodePng(bitmap));
    }

    /**
     * Adds the image of a package part's archive entry; it is known by the part name (the entry
     * path with a leading slash) until removeImage.
     */
    final IPPImage addImageFromSource(ZipArchiveEntry source) {
        MemoryStream stream = new MemoryStream();
        try {
            source.writeTo(stream);
            PPImage image = (PPImage) addImage(stream.toArray());
            imagesByPartName.put("/" + source.getPath(), image);
            return image;
        } finally {
            stream.dispose();
        }
    }

    /**
     * Drops the image added from the named part, e.g. when reading it failed, once no other add
     * gave it back. A part that added no image is left alone.
     */
    final void removeImage(String partName) {
        PPImage image = imagesByPartName.remove(partName);
        if (image != null && addCounts.put(image, addCounts.get(image) - 1) == 1 && images.removeItem(image)) {
            addCounts.remove(image);
            presentation.getImageStorage().releaseImageData(image.getStreamData());
        }
    }

    /**
     * Records that the named part holds an image of a kind that is not read.
     */
    final void markUnsupported(String partName) {
        unsupportedParts.add(partName);
    }

    final boolean isUnsupported(String partName) {
        return unsupportedParts.contains(partName);
    }

    /**
     * The image of the given identity (its sync lock id), or null when none has it.
     */
    final PPImage findImage(Guid id) {
        for (IPPImage item : images) {
            PPImage image = (PPImage) item;
            if (Guid.areEqual(image.getSyncLock(), id)) {
                return image;
            }
        }
        return null;
    }

    /**
     * The image a picture links to by the path: read from the file, relative paths against the
     * base folder when one is given. It is not added to the collection, as the picture keeps only
     * its link. Null when the file cannot be read.
     */
    final IPPImage loadLinkedImage(String path, String baseFolder) {
        String fullPath = path;
        if (baseFolder != null && !path.startsWith("file:") && !new File(path).isAbsolute()) {
            fullPath = new File(baseFolder, path).getPath();
        }
        byte[] data = readFile(fullPath);
        if (data == null) {
            return null;
        }
        PPImage image = new PPImage(data);
        image.setPresentation(presentation);
        return image;
    }

    /**
     * The image linked by the name, kept in the cache of the load: loaded once, the default
     * image standing for a link that cannot be read.
     */
    final IPPImage getOrAddImage(String imageName, Dictionary<String, IPPImage> imagesByName) {
        if (imagesByName.containsKey(imageName)) {
            return imagesByName.get_Item(imageName);
        }
        IPPImage image = loadLinkedImage(imageName, null);
        if (image == null) {
            image = getDefaultImage();
        }
        imagesByName.addItem(imageName, image);
        return image;
    }

    /**
     * The image pictures without one refer to: a transparent 1x1 PNG, made once. It is not one of
     * the collection's images.
     */
    final PPImage getDefaultImage() {
        if (defaultImage == null) {
            Bitmap2 bitmap = new Bitmap2(1, 1);
            try {
                defaultImage = new PPImage(encodePng(bitmap));
            } finally {
                bitmap.dispose();
            }
            defaultImage.setPresentation(presentation);
        }
        return defaultImage;
    }

    /**
     * The image given for an image part that is missing: the default image.
     */
    final PPImage getEmptyImage() {
        return getDefaultImage();
    }

    /**
     * The image drawn in place of content that cannot be drawn: the default image.
     */
    final PPImage getPlaceholderImage() {
        return getDefaultImage();
    }

    /** The bitmap encoded as PNG. */
    static byte[] encodePng(Bitmap2 bitmap) {
        MemoryStream stream = new MemoryStream();
        try {
            bitmap.save(stream, ImageFormat.getPng());
            return stream.toArray();
        } finally {
            stream.dispose();
        }
    }

    /**
     * The bytes of the file at the path (a plain path or a file: URI); null when it is no file
     * or cannot be read.
     */
    static byte[] readFile(String path) {
        try {
            File file = path.startsWith("file:") ? new File(URI.create(path)) : new File(path);
            if (!file.isFile()) {
                return null;
            }
            return Files.readAllBytes(file.toPath());
        } catch (IOException | IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * The SVG version of the image added from the given part (by part name): the SVG the image
     * already holds, else the image's own data when it is an SVG image; null when no such part
     * was read or its image is not SVG.
     */
    final ISvgImage getSvgImage(String partName) {
        PPImage image = imagesByPartName.get(partName);
        if (image == null) {
            return null;
        }
        if (image.getSvgImage() != null) {
            return image.getSvgImage();
        }
        if (new com.aspose.slides.internal.packaging.SvgImageType().getContentType().equals(image.getContentType())) {
            return new SvgImage(new String(image.getBinaryData(), java.nio.charset.StandardCharsets.UTF_8));
        }
        return null;
    }
}
