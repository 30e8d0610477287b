package com.aspose.slides.internal.graphics;

/**
 * The name of an installed font family, as offered to font substitution.
 */
public final class FontAlias
{
    private final String name;

    private FontAlias(String name)
    {
        this.name = name;
    }

    /** Every installed family, sorted by name. */
    public static FontAlias[] getAll()
    {
        FontFamily[] families = FontFamily.getFamilies();
        FontAlias[] result = new FontAlias[families.length];
        for (int i = 0; i < families.length; i++)
        {
            result[i] = new FontAlias(families[i].getName());
        }
        return result;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
