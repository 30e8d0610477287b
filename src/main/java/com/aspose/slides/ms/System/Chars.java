package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.reflection.MemberInfo;

public abstract class Chars
{

    /**
     * A null sequence throws ArgumentNullException. Otherwise the answer comes from isDefined(t,
     * true).
     */
    public static boolean containsElement(MemberInfo sequence, Type t)
    {
        if (sequence == null)
            throw new ArgumentNullException("element");

        return sequence.isDefined(t, true);
    }
}
