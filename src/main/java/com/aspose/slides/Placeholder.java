package com.aspose.slides;

/**
 * The placeholder settings of a shape: type, orientation, size, index and whether it has a custom
 * prompt text. A new placeholder has all of them zero.
 */
public class Placeholder implements IPlaceholder
{
    private byte type;
    private byte orientation;
    private byte size;
    private long index;
    private boolean customPrompt;

    Placeholder()
    {
    }

    Placeholder(byte type, byte orientation, byte size, long index, boolean customPrompt)
    {
        this.type = type;
        this.orientation = orientation;
        this.size = size;
        this.index = index;
        this.customPrompt = customPrompt;
    }

    @Override
    public final byte getType()
    {
        return type;
    }

    /**
     * The orientation of the placeholder (a Direction value).
     */
    public final byte getOrientation()
    {
        return orientation;
    }

    @Override
    public final byte getSize()
    {
        return size;
    }

    @Override
    public final long getIndex()
    {
        return index;
    }

    /**
     * Whether the placeholder shows its own prompt text instead of the layout's.
     */
    public final boolean hasCustomPrompt()
    {
        return customPrompt;
    }

    /**
     * Takes over all settings of the other placeholder.
     */
    final void copyFrom(Placeholder other)
    {
        type = other.type;
        orientation = other.orientation;
        size = other.size;
        index = other.index;
        customPrompt = other.customPrompt;
    }
}
