package com.aspose.slides;

/**
 * Hash and equality over IPortionFormat: two portion formats are equal when their values are
 * (PortionFormat.equals), and equal formats hash alike.
 */
class PortionFormatType extends EqualityComparerBase<IPortionFormat, PortionFormatType>
{
    /**
     * The class has no instance state, so one shared instance serves all callers.
     */
    public static final PortionFormatType INSTANCE = new PortionFormatType();

    @Override
    protected int computeHash(IPortionFormat obj)
    {
        return obj.hashCode();
    }

    @Override
    protected boolean isEqual(IPortionFormat a, IPortionFormat b)
    {
        return a.equals(b);
    }
}
