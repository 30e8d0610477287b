package com.aspose.slides.internal.cos;

import com.aspose.slides.internal.contentstream.GraphicsState;

/**
 * One form XObject of a resources dictionary: its name, its content stream, the resources the
 * stream names and the graphics state it is drawn with.
 */
public class ResourceItem {
    private final String name;
    private final CosObjectWrapper content;
    private final ResourceCache resources;
    private final GraphicsState state = new GraphicsState();

    public ResourceItem(String name, CosStream stream) {
        this.name = name;
        this.content = new CosObjectWrapper(stream);
        CosObject res = stream.get(CosName.of("Resources"));
        this.resources = res instanceof CosDictionary ? new ResourceCache((CosDictionary) res) : null;
    }

    public final String getName() {
        return name;
    }

    public final CosObjectWrapper getContent() {
        return content;
    }

    /** The form's own resources, or null when it has none. */
    public final ResourceCache getResources() {
        return resources;
    }

    public final GraphicsState getState() {
        return state;
    }
}
