/*
 * Value-type pair of a numeric id and a regular expression pattern, copied through copyTo and
 * duplicate and compared on both fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;

class LexRule extends Struct
{
    public LexRule(int id, String pattern)
    {
        this.id = id;
        this.pattern = pattern;
    }
    private int id;

    private String pattern;

    private boolean isSameAs(LexRule other)
    {
        return other.id == this.id && ObjectComparer.areEqual(other.pattern, this.pattern);
    }

    @Override
    public Object Clone()
    { return duplicate(); }

    @Override
    public void CloneTo(Object target)
    {
        copyTo((LexRule) target);
    }

    @Override
    public Object clone()
    { return duplicate(); }

    public final int getId()
    {
        return this.id;
    }

    public void copyTo(LexRule target)
    {
        target.id = this.id;
        target.pattern = this.pattern;
    }

    /**
     * Blank rule with id 0 and a null pattern, which the factory in FormulaRuleSets builds and
     * copyTo then fills.
     */
    public LexRule()
    {
        this.id = 0;
        this.pattern = null;
    }

    /**
     * Null or another type gives false and the same instance gives true; otherwise id and pattern
     * decide.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectComparer.referenceEquals((null), obj))
        { return false; }
        if (ObjectComparer.referenceEquals(this, obj))
        { return true; }
        if (!(obj instanceof LexRule))
        { return false; }
        return isSameAs(((LexRule) obj));
    }

    /**
     * A new blank rule filled by copyTo, so the pattern string is shared rather than copied.
     */
    public LexRule duplicate()
    {
        LexRule target = new LexRule();
        copyTo(target);
        return target;
    }

    public final String getPattern()
    {
        return this.pattern;
    }
}
