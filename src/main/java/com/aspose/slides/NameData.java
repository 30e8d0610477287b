package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Nullable;

/**
 * The id that modern comments use to refer to their author. A new author gets a fresh one.
 */
final class NameData
{
    private Nullable<Guid> authorId = new Nullable<Guid>();

    NameData()
    {
    }

    final Nullable<Guid> getAuthorId()
    {
        return this.authorId;
    }

    final void setValue(Guid value)
    {
        this.authorId = new Nullable<Guid>(value);
    }
}
