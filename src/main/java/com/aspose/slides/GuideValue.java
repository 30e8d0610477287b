package com.aspose.slides;

/**
 * The computed value of a guide of a custom shape formula, with the name it is known by; the name
 * is null for guides that have no alias.
 */
class GuideValue
{
    private final double value;
    private final String name;

    GuideValue(double value, String name)
    {
        this.value = value;
        this.name = name;
    }

    final double getValue()
    {
        return value;
    }

    final String getName()
    {
        return name;
    }
}
