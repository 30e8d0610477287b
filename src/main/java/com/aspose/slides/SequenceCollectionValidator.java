/*
 * Checks the first two arguments of a sequence operation and throws ArgumentNullException naming
 * whichever is null, testing sequenceCollection first.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class SequenceCollectionValidator
{
    public static void validateArguments(SequenceCollection sequenceCollection, com.aspose.slides.internal.odf.SeqElement seqElement, SequenceContext target)
    {
        if( sequenceCollection == null )
            throw new ArgumentNullException("sequenceCollection");

        if( seqElement == null )
            throw new ArgumentNullException("seqElement");

    }
}
