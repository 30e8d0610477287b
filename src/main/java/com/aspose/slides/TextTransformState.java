package com.aspose.slides;

/**
 * The preset text warp (WordArt transform) of a text frame format. The version goes up with each
 * change, so the owning format's version changes too. A new state has no transform defined (-1).
 */
final class TextTransformState
{
    private final Object owner;
    private byte transform = -1;
    private int version;

    TextTransformState(Object owner)
    {
        this.owner = owner;
    }

    final Object getOwner()
    {
        return owner;
    }

    final byte getTransform()
    {
        return transform;
    }

    final void setTransform(byte value)
    {
        if (transform != value)
        {
            transform = value;
            version++;
        }
    }

    final void copyFrom(TextTransformState source)
    {
        setTransform(source.getTransform());
    }

    final int getVersion()
    {
        return version;
    }
}
