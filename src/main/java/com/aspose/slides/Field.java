/*
 * Ties a text field to the portion it lives in. The constructor gives each field a fresh random
 * Guid, and the type and id can both be replaced later through the setters. The slide and the
 * presentation are looked up through the portion each time they are asked for, not stored here.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * The field of a portion: its type and the unique id it is stored with. The portion is its
 * immediate parent.
 */
public final class Field implements IField, IParentComponent, ISlideComponent
{
    private final Portion parentPortion;
    private FieldType type;
    private Guid uid;

    Field(Portion parentPortion, FieldType type)
    {
        this.parentPortion = parentPortion;
        this.type = type;
        // Every new field starts with its own id; setUid can overwrite it afterwards, and nothing
        // here checks ids for clashes.
        this.uid = Guid.newGuid();
    }

    final Portion getParentPortion()
    {
        return parentPortion;
    }

    @Override
    public final FieldType getType()
    {
        return type;
    }

    final void setType(FieldType value)
    {
        type = value;
    }

    final Guid getUid()
    {
        return uid;
    }

    final void setUid(Guid value)
    {
        uid = value;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parentPortion;
    }

    @Override
    public final IBaseSlide getSlide()
    {
        // A field built with a null portion reports no slide, and getPresentation below likewise
        // returns null in that case.
        return parentPortion == null ? null : parentPortion.getSlide();
    }

    @Override
    public final IPresentation getPresentation()
    {
        return parentPortion == null ? null : parentPortion.getPresentation();
    }
}
