/*
 * A math array element: a list of argument elements plus array properties. The getters and setters
 * for base justification, the two distribution flags, row spacing and its rule all forward to a
 * MathArrayProperties. The single-element constructor puts one element into a new list and rejects
 * empty container elements. The enumerable constructor copies the elements into a new list and can
 * build its properties from a given source. getChildren returns a fresh array copy of the
 * arguments, or the shared emptyChildren array when there are none.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

public final class MathArray extends MathElementBase implements IMathArray
{
    @Override
    public final IMathElementCollection getArguments()
    {
        return arguments;
    }

    @Override
    public final int getBaseJustification()
    {
        return mathProperties.getBaseJustification();
    }

    @Override
    public final IMathElement[] getChildren()
    {
        // With no arguments, the shared empty array is returned instead of allocating a new one.
        if (getArguments().getCount() == 0)
            return emptyChildren;

        // A new array is made on each call, so changing it does not change the argument list.
        IMathElement[] children = new IMathElement[getArguments().getCount()];
        getArguments().copyTo(children, 0);
        return children;
    }

    @Override
    public final boolean getMaximumDistribution()
    {
        return mathProperties.getMaximumDistribution();
    }

    @Override
    public final boolean getObjectDistribution()
    {
        return mathProperties.getObjectDistribution();
    }

    @Override
    public final long getRowSpacing()
    {
        return mathProperties.getRowSpacing();
    }

    @Override
    public final int getRowSpacingRule()
    {
        return mathProperties.getRowSpacingRule();
    }

    @Override
    public final void setBaseJustification(int value)
    {
        mathProperties.setBaseJustification(value);
    }

    @Override
    public final void setMaximumDistribution(boolean value)
    {
        mathProperties.setMaximumDistribution(value);
    }

    @Override
    public final void setObjectDistribution(boolean value)
    {
        mathProperties.setObjectDistribution(value);
    }

    @Override
    public final void setRowSpacing(long value)
    {
        mathProperties.setRowSpacing(value);
    }

    @Override
    public final void setRowSpacingRule(int value)
    {
        mathProperties.setRowSpacingRule(value);
    }

    final FunctionState getInternalProperties()
    {
        return mathProperties.getState();
    }

    final boolean isCompactLayout()
    {
        return mathProperties.isCompact();
    }

    public MathArray(IMathElement element)
    {
        // A null element passes this check. Only a non-null element that reports itself empty is
        // refused.
        if (element != null && ((MathElementBase) element).isEmptyElement())
        {
            throw new InvalidOperationException(
                "You should use the constructor with an argument for containers (IEnumerable<IMathElement>)");
        }
        setArguments(new MathElementList());
        getArguments().add(element);
        mathProperties = new MathArrayProperties();
    }

    public MathArray(IGenericEnumerable<IMathElement> elements)
    {
        this(elements, null);
    }

    MathArray(IGenericEnumerable<IMathElement> elements, MathPropertiesSource properties)
    {
        // A null enumerable is rejected before any state is set.
        if (elements == null)
            throw new ArgumentNullException("elements");

        setArguments(new MathElementList(elements));
        // Without a properties source, the array starts from default properties.
        mathProperties = properties != null ? new MathArrayProperties(properties) : new MathArrayProperties();
    }

    private void setArguments(IMathElementCollection value)
    {
        arguments = value;
    }

    private IMathElementCollection arguments;
    private MathArrayProperties mathProperties;
}
