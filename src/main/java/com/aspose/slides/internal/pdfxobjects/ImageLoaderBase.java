/*
 * Base for the XObject loaders, each holding a CosObjectWrapper around the object's stream. Both
 * constructors write Type XObject into that stream. The static factories inspect a stream's
 * Subtype and filter list to choose the loader class. getRawObject, getSource, getStream and
 * getInfo all read from the same wrapper.
 */
package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosHolder;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cos.CosObjectWrapper;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

public abstract class ImageLoaderBase implements CosHolder {
    private final CosObjectWrapper source;

    public ImageLoaderBase(CosStream cosStream)
    {
        this.source = new CosObjectWrapper(cosStream);
        getStream().put(CosName.getType(), CosName.getXObject());
    }

    public ImageLoaderBase(CosObjectWrapper data)
    {
        this.source = data;
        getStream().put(CosName.getType(), CosName.getXObject());
    }

    /**
     * Uses no fallback, so a stream without a Subtype entry yields null.
     */
    public static ImageLoaderBase createLoader(CosObject data, ResourceCache cache) {
        return ImageLoaderBase.createLoaderWithFallback(data, false, cache);
    }

    /**
     * Returns null for anything that is not a stream and for any Subtype other than the image or
     * form names.
     */
    public static ImageLoaderBase createLoaderWithFallback(CosObject data, boolean fallback, ResourceCache cache) {
        if (TypeChecker.isInstance(data, CosStream.class)) {
            CosStream cosStream = TypeChecker.isInstance(data, CosStream.class) ? (CosStream) data : (CosStream) null;
            String subtype = cosStream.getString(CosName.getSubtype());
            // A missing Subtype is treated as an image only when fallback is true.
            if (StringUtil.equals(RasterImage.getType(), subtype) || (subtype == null && fallback)) {
                CosObjectWrapper wrapper = new CosObjectWrapper(cosStream);
                List<CosName> filters = wrapper.getElements();

                // Filters are checked in a fixed order: DCT first, then CCITT fax, then JPX. Other
                // filters, or no filter list, fall back to BitmapImageLoader, which is the only
                // loader given the cache.
                return filters != null && filters.containsItem(CosName.getDctDecode())
                        ? new JpegImage(wrapper)
                        : filters != null && filters.containsItem(CosName.getCcittFaxDecode())
                        ? new TiffImage(wrapper)
                        : filters != null && filters.containsItem(CosName.getJpxDecode())
                        ? new Jpeg2000Image(wrapper)
                        : new BitmapImageLoader(wrapper, cache);
            } else if (StringUtil.equals(FormImageLoader.getFormName(), subtype)) {
                CosDictionary group = cosStream.getDictionary(CosName.getGroup());
                // A form whose Group dictionary has S equal to Transparency becomes a
                // GroupImageLoader; any other form becomes a FormImageLoader.
                return group != null && CosName.getTransparency().equals(group.getName(CosName.getS()))
                        ? new GroupImageLoader(cosStream, null)
                        : new FormImageLoader(cosStream);
            }
        }
        return null;
    }

    @Override
    public final CosObject getRawObject() {
        return source.getRawObject();
    }

    public final CosObject getSource() {
        return getRawObject();
    }

    public final CosStream getStream()
    {
        return source.getObject();
    }

    public final CosObjectWrapper getInfo()
    {
        return source;
    }
}
