package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.common.SortedStore;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.pdffonts.FontResource;
import com.aspose.slides.internal.drawing.Fill;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.contentstreamwriter.AbstractPattern;
import com.aspose.slides.internal.contentstreamwriter.ExtGState;
import com.aspose.slides.internal.contentstreamwriter.PatternCache;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.imagexobject.ImageXObject;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * Cache of PDF resources.
 */
public class ResourceRegistry {
    //region Fields

    private static final Dictionary<Integer, ResourceType> resourceTypes = new Dictionary<Integer, ResourceType>();
    /**
     * Fonts, patterns and graphics states are keyed by string; images are keyed by the integer
     * from Matrix.computeKey.
     */
    private final SortedList<String, FontResource> fontResources = new SortedStore<String, FontResource>();
    private final SortedList<String, AbstractPattern> patterns = new SortedStore<String, AbstractPattern>();
    private final SortedList<String, ExtGState> graphicsStates = new SortedStore<String, ExtGState>();
    private final SortedList<Integer, ImageXObject> imageXObjects = new SortedList<Integer, ImageXObject>();
    private final PatternCache patternCache = new PatternCache();
    private final WriterContext context;

    // Resource type codes: 1 - fonts, 2 - patterns, 3 - graphics states, 4 - XObjects.
    static {
        // These codes must stay in step with the switch in getResourcesOfType and with the calls
        // in writeAll and writeEverything.
        resourceTypes.addItem(Integer.valueOf(1), new ResourceType("Font", "F"));
        resourceTypes.addItem(Integer.valueOf(2), new ResourceType("Pattern", "P"));
        resourceTypes.addItem(Integer.valueOf(3), new ResourceType("ExtGState", "GS"));
        resourceTypes.addItem(Integer.valueOf(4), new ResourceType("XObject", "X"));
    }
    //endregion

    //region Methods

    /**
     * Initializes a new instance of the <see cref="ResourceRegistry"/> class.
     *
     * @param context The context.
     */
    public ResourceRegistry(WriterContext context) {
        this.context = context;
    }

    /**
     * Converts provided entry list to writable collection.
     *
     * @param list The list.
     * @return IGenericList.
     */
    private <TValue extends PdfElement> IGenericList<PdfElement> copyList(IGenericList<TValue> list) {
        // A new list is built for each call, so changing the result never changes the registry's
        // own maps.
        IGenericList<PdfElement> result = new List<PdfElement>(list.size());
        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                result.addItem((PdfElement) iterator.next());
            }
        } finally {
            // The iterator is disposed when it supports disposal, even if copying fails partway.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Formats the key.
     *
     * @param name The name of the font.
     * @param uid The font UID.
     * @param variant The style variant index.
     * @return The font resource key.
     */
    private static String formatKey(String name, int uid, int variant) {
        // For example, name "Sans", style 3 and variant 1 give "Sans-3-1".
        return StringUtil.format("{0}-{1}-{2}", name, uid, variant);
    }

    /**
     * Writes the group of resources of the specified type.
     *
     * @param resourceType The type of a resource.
     * @param writer The writer.
     */
    private void writeResourceGroup(int resourceType, PdfObjectWriter writer) {
        IGenericList<PdfElement> list = getResourcesOfType(resourceType);
        // Empty groups write nothing, not even an empty dictionary entry.
        if (list.size() == 0)
            return;

        // The group name, such as /Font, is followed by a dictionary that maps each resource key
        // to the element's reference.
        writer.writeFormattedPair("/{0}", getResourceName(resourceType));
        writer.beginDict();

        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                PdfElement element = (PdfElement) iterator.next();
                writer.writeNamedRaw(StringUtil.format("/{0}", element.getResourceKey()),
                        element.getReference());
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endDict();
    }

    /**
     * Writes the everything.
     *
     * @param list The list.
     * @param writer The writer.
     */
    private static <TValue extends PdfElement> void writeEntries(IGenericList<TValue> list, PdfObjectWriter writer) {
        if (list.size() == 0)
            return;

        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                ((PdfElement) iterator.next()).writeTo(writer);
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Gets the resource prefix according to the resource type.
     *
     * @param resourceType Type of the resource.
     * @return The resource prefix.
     */
    public static String getResourcePrefix(int resourceType) {
        return resourceTypes.get_Item(resourceType).prefix;
    }

    /**
     * Gets the name of the resource of the specified type.
     *
     * @param resourceType Type of the resource.
     * @return The resource name.
     */
    public static String getResourceName(int resourceType) {
        return resourceTypes.get_Item(resourceType).name;
    }

    /**
     * Collects all resources of the specified type.
     *
     * @param resourceType The type of a resource.
     * @return Collection of all resources of the specified type.
     */
    private IGenericList<PdfElement> getResourcesOfType(int resourceType) {
        SortedList source;

        switch (resourceType) {
            case 1:
                source = this.fontResources;
                break;
            case 2:
                source = this.patterns;
                break;
            case 3:
                source = this.graphicsStates;
                break;
            case 4:
                source = this.imageXObjects;
                break;
            default:
                throw new InvalidOperationException("Unknown resource type.");
        }

        // Each call returns a fresh copy, so countResources builds a list every time.
        return copyList(source.getValues());
    }

    //endregion
    //region Methods

    /**
     * Gets the count of unique resource of the specified type.
     *
     * @param resourceType The type of a resource.
     * @return The count of unique resource of the specified type.
     */
    public final int countResources(int resourceType) {
        return getResourcesOfType(resourceType).size();
    }

    /**
     * Collects or generates a font resource for the specified system font.
     *
     * @param font The system font.
     * @param asOutline Generate font based on outlines.
     * @param fontId     Uid of this font
     * @return The font resource.
     */
    /** The same as getFontResource. */
    public final FontResource getOrCreateFont(Font font, boolean asOutline, int fontId) {
        return getFontResource(font, asOutline, fontId);
    }

    public final FontResource getFontResource(Font font, boolean asOutline, int fontId) {
        int variant;
        // Variant codes are 0 for bold italic and 1 for bold. A font that is not bold gets 2 as
        // outline and 3 otherwise, so asOutline matters only for fonts that are not bold.
        if (font.isBold()) {
            variant = font.isItalic() ? 0 : 1;
        } else {
            variant = asOutline ? 2 : 3;
        }

        // The key uses the font's style flags, not the fontId parameter. Calls that differ only in
        // fontId share one resource, created with the fontId of the first call.
        String key = formatKey(font.getName(), font.getStyle(), variant);

        FontResource resource;
        FontResource[] resRef = { null };
        // result is true when no resource exists yet for this key.
        boolean result = !this.fontResources.tryGetValue(key, resRef);
        resource = resRef[0];

        if (result) {
            // The style flags ask for synthetic bold and italic; the variant is the font type.
            resource = FontResource.createFont(this.context, font.getStyle(), font.getFace(), variant, fontId);
            this.fontResources.set_Item(key, resource);
        }

        return resource;
    }

    /**
     * Collects or generates a pattern resource for the specified brush.
     *
     * @param brush The desired brush.
     * @param matrix The transformation matrix.
     * @return The pattern.
     */
    public final AbstractPattern getPatternResource(Brush brush, AffineMatrix matrix) {
        AbstractPattern pattern;
        // Only supported brushes are shared per brush and matrix. An unsupported brush gets a new
        // pattern on every call, each registered under its own key.
        if (PatternCache.isSupported(brush)) {
            if (!this.patternCache.contains(brush, matrix)) {
                pattern = AbstractPattern.create(brush, this.context);
                // The pattern is registered before it is cached, so a later cache hit returns an
                // instance that will also be written.
                this.patterns.set_Item(pattern.getResourceKey(), pattern);
                this.patternCache.add(brush, pattern, matrix);
            } else {
                pattern = this.patternCache.get(brush, matrix);
            }
        } else {
            pattern = AbstractPattern.create(brush, this.context);
            this.patterns.set_Item(pattern.getResourceKey(), pattern);
        }

        return pattern;
    }

    /**
     * Collects or generates an image resource.
     *
     * @param data The data.
     * @param source The source.
     * @param imageRenderingFill The image rendering fill.
     * @return The accumulated image XObject.
     */
    public final ImageXObject getImageResource(byte[] data, Matrix source, Fill imageRenderingFill) {
        ImageXObject image;
        int key = Matrix.computeKey(data, source, imageRenderingFill);

        // Images are shared through the context's registry; this registry only records their use.
        ImageXObject[] imageResult = { null };
        // The context's registry may be this same instance. When it is another one, the image is
        // created once there and shared.
        boolean res = !this.context.getResourceRegistry().imageXObjects.tryGetValue(key, imageResult);
        image = imageResult[0];
        if (res) {
            image = new ImageXObject(this.context, data, source, imageRenderingFill);
            this.context.getResourceRegistry().imageXObjects.set_Item(key, image);
        }

        // The image is always recorded here as well, so this registry's XObject group lists it; an
        // existing entry under the same key is overwritten.
        this.imageXObjects.set_Item(key, image);
        return image;
    }

    /**
     * Clears the pattern cache.
     */
    /** Drops the cached patterns before a new shape is emitted; the same as clearResources. */
    public final void flush() {
        clearResources();
    }

    public final void clearResources() {
        // Only the cache is cleared. Patterns already registered remain and are still written, and
        // a later request for the same brush creates a new pattern.
        this.patternCache.clear();
    }

    /**
     * Writes all available resources into a given writer.
     *
     * @param writer The writer.
     */
    public final void writeAll(PdfObjectWriter writer) {
        // Group order in the resources dictionary is Font, Pattern, ExtGState, then XObject.
        writeResourceGroup(1, writer);
        writeResourceGroup(2, writer);
        writeResourceGroup(3, writer);
        writeResourceGroup(4, writer);
    }

    /**
     * Generates Graphic State resource with unique key.
     *
     * @return New graphics state.
     */
    public final ExtGState createResource() {
        // Every call adds a new state; nothing is deduplicated.
        ExtGState result = new ExtGState(this.context);
        this.graphicsStates.set_Item(result.getResourceKey(), result);
        return result;
    }

    /**
     * Writes the everything.
     *
     * @param writer The writer.
     */
    public final void writeEverything(PdfObjectWriter writer) {
        // This writes the resource objects themselves, whereas writeAll writes only references to
        // them.
        writeEntries(this.fontResources.getValues(), writer);
        writeEntries(this.patterns.getValues(), writer);
        writeEntries(this.graphicsStates.getValues(), writer);
        writeEntries(this.imageXObjects.getValues(), writer);
    }
    //endregion

}
