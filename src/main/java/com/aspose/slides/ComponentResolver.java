package com.aspose.slides;

/**
 * Finds components by walking up the component tree: from a starting object through
 * getParent_Immediate, the starting object included, until an object of the wanted kind turns up.
 * Results are handed back through one-element arrays; a slot is left as it was when nothing is
 * found.
 */
final class ComponentResolver
{
    private ComponentResolver()
    {
    }

    /**
     * The nearest object, from start upwards, that is an instance of type. True when one was
     * found; it is then put into result[0].
     */
    static <T> boolean findParent(Class<T> type, Object start, T[] result)
    {
        Object current = start;
        while (current != null)
        {
            if (type.isInstance(current))
            {
                result[0] = type.cast(current);
                return true;
            }
            current = current instanceof IParentComponent ? ((IParentComponent) current).getParent_Immediate() : null;
        }
        return false;
    }

    /**
     * The same search as findParent.
     */
    static <T> boolean resolve(Class<T> type, Object start, T[] result)
    {
        return findParent(type, start, result);
    }

    /**
     * The same search as findParent.
     */
    static <T> boolean resolveComponent(Class<T> type, Object start, T[] result)
    {
        return findParent(type, start, result);
    }

    /**
     * The same search as findParent.
     */
    static <T> boolean resolveParent(Class<T> type, Object start, T[] result)
    {
        return findParent(type, start, result);
    }

    /**
     * The same search as findParent.
     */
    static <T> boolean tryFindParent(Class<T> type, Object start, T[] result)
    {
        return findParent(type, start, result);
    }

    /**
     * Looks at the object itself only, not at its parents: true, with the object in result[0],
     * when it is an instance of type.
     */
    static <T> boolean tryCast(Class<T> type, Object value, T[] result)
    {
        if (type.isInstance(value))
        {
            result[0] = type.cast(value);
            return true;
        }
        return false;
    }

    /**
     * One walk up from start that finds both the nearest presentation component and the nearest
     * slide component.
     */
    static void resolveComponents(Object start, IPresentationComponent[] presentationComponent, ISlideComponent[] slideComponent)
    {
        boolean presentationFound = false;
        boolean slideFound = false;
        Object current = start;
        while (current != null && !(presentationFound && slideFound))
        {
            if (!presentationFound && current instanceof IPresentationComponent)
            {
                presentationComponent[0] = (IPresentationComponent) current;
                presentationFound = true;
            }
            if (!slideFound && current instanceof ISlideComponent)
            {
                slideComponent[0] = (ISlideComponent) current;
                slideFound = true;
            }
            current = current instanceof IParentComponent ? ((IParentComponent) current).getParent_Immediate() : null;
        }
    }

    /**
     * One walk up from start that finds both the nearest slide component and the nearest
     * presentation element.
     */
    static void findSlideParents(Object start, ISlideComponent[] slideComponent, IPresentationElement[] element)
    {
        boolean slideFound = false;
        boolean elementFound = false;
        Object current = start;
        while (current != null && !(slideFound && elementFound))
        {
            if (!slideFound && current instanceof ISlideComponent)
            {
                slideComponent[0] = (ISlideComponent) current;
                slideFound = true;
            }
            if (!elementFound && current instanceof IPresentationElement)
            {
                element[0] = (IPresentationElement) current;
                elementFound = true;
            }
            current = current instanceof IParentComponent ? ((IParentComponent) current).getParent_Immediate() : null;
        }
    }
}
