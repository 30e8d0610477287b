/*
 * Moves a math block's contents to and from its stored element form. fillBlockData converts each
 * child in iteration order and appends it to the target data, and loadBlockData rebuilds the block
 * from the stored named children. Both throw ArgumentNullException for a null block or null data
 * before touching anything.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.MathElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathBlockData
{
	public static void fillBlockData(IMathBlock block, MathElement blockData, PptxSerializationContext context)
	{
        if (block == null)
            throw new ArgumentNullException("mathBlock");

        if (blockData == null)
            throw new ArgumentNullException("mathBlockElementData");

        Iterator<IMathElement> iterator = block.iterator();
        try {
            while (iterator.hasNext()) {
                IMathElement element = iterator.next();
				blockData.addElement(MathElementConverter2.toElementData(element, context));
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable, and does so even if a
            // conversion throws partway through.
            if (com.aspose.slides.internal.runtime.TypeChecker.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
	}

	public static void loadBlockData(MathBlock block, MathElement blockData, MathReadContext context)
	{
        if (block == null)
            throw new ArgumentNullException("mathBlock");

        if (blockData == null)
            throw new ArgumentNullException("mathBlockElementData");

        // Clearing first makes loading replace the block's contents; fillBlockData does not clear
        // blockData, so it appends to whatever is already there.
        block.clear();
        NamedValue[] nameValues = blockData.getElements();
        for (NamedValue child : nameValues)
			MathElementConverter2.addElement(child, block, context);
	}
}
