package com.aspose.slides.internal.fotree;

/**
 * A formatting object that carries properties; it keeps its id property.
 */
public abstract class FoObject extends FoNode {
    private String id;

    protected FoObject(FoNode parent) {
        super(parent);
    }

    public final String getId() {
        return id;
    }

    @Override
    public void bind(PropertyList properties) {
        super.bind(properties);
        id = properties.getProperty("id").getString();
    }
}
