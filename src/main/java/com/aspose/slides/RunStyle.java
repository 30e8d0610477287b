/*
 * Holds the formatting of one math text run (bold, underline, strikethrough, baseline, size and an
 * optional extra byte) and compares styles by value. A new instance carries the defaults, baseline
 * 1, size 3 and all flags off. isDefault compares against such an instance, and RunStyleApplier
 * uses one the same way to skip unchanged properties. setDefaults takes every compared property
 * from another style.
 */
package com.aspose.slides;

class RunStyle implements com.aspose.slides.ms.System.Equatable<RunStyle>
{

    private boolean bold;

    private int baseline;

    private boolean underline;

    private int size;

    private boolean strikethrough;

    private com.aspose.slides.ms.System.Nullable<Byte> extraBytes = new com.aspose.slides.ms.System.Nullable<Byte>();

    final boolean isDefault()
    {
        // Built fresh on each call, so what counts as default follows the constructor; changing it
        // there also changes what RunStyleApplier writes.
        RunStyle def = new RunStyle();
        return ObjectEqualityHelper.areEqual(def, this);
    }

    public RunStyle()
    {
        setBaseline(1);
        setSize(3);
    }

    /**
     * Takes every compared property of the given style (e.g. the one a math run's character format
     * implies, MathematicalText.getDefaultStyle).
     */
    final void setDefaults(RunStyle source)
    {
        bold = source.isBold();
        underline = source.isUnderline();
        strikethrough = source.isStrikethrough();
        extraBytes = source.getExtraBytes();
        setBaseline(source.getBaseline());
        setSize(source.getSize());
    }

    public final void setBaseline(int value)
    {
        baseline = value;
    }

    public final boolean isBold()
    {
        return bold;
    }

    @Override
    public boolean equals(Object other)
    {
        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(null, other))
            return false;
        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, other))
            return true;
        // Both objects must report the same type from getType before their properties are
        // compared, so a subclass instance does not equal a plain RunStyle.
        return (com.aspose.slides.ms.System.ObjectComparer.getType(other) == com.aspose.slides.ms.System.ObjectComparer.getType(this)) && isSameAs((RunStyle) other);
    }

    @Override
    public int hashCode()
    {

        // Mixes the five scalar properties with factor 31 and leaves the extra byte out, which
        // still gives equal styles equal hashes since every hashed field is also compared. For the
        // defaults: 1, then 1*31+3 = 34, then 1054, 32674 and 1012894 for the three false flags.
        int hash = getBaseline();
        hash = hash * 31 + getSize();
        hash = hash * 31 + (isBold() ? 1 : 0);
        hash = hash * 31 + (isUnderline() ? 1 : 0);
        hash = hash * 31 + (isStrikethrough() ? 1 : 0);
        return hash;
    }

    public final boolean isSameAs(RunStyle other)
    {
        if (other == null)
            return false;

        return (isBold() == other.isBold()) && (isUnderline() == other.isUnderline()) && (getBaseline() == other.getBaseline()) && (getSize() == other.getSize()) && com.aspose.slides.ms.System.Nullable.valuesEqual(getExtraBytes(), other.getExtraBytes()) && (isStrikethrough() == other.isStrikethrough());
    }

    public final int getBaseline()
    {
        return baseline;
    }

    public final void setSize(int value)
    {
        size = value;
    }

    public final boolean isUnderline()
    {
        return underline;
    }

    public final int getSize()
    {
        return size;
    }

    public final com.aspose.slides.ms.System.Nullable<Byte> getExtraBytes()
    {
        return extraBytes.copy();
    }

    public final boolean isStrikethrough()
    {
        return strikethrough;
    }
}
