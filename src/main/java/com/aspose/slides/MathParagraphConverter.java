/*
 * Converts a math paragraph between its MathParagraph model and OMathParaElement data, in both
 * directions, and hands each block to MathBlockData. Loading resets the paragraph, copies
 * justification only when the data has it, and appends one new MathBlock per element. Saving
 * always writes justification and adds one element per block in iteration order. Both methods
 * throw ArgumentNullException for a null paragraph or null element data before touching either.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.odf.MathElement;
import com.aspose.slides.internal.odf.OMathParaElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathParagraphConverter {
	/**
	 * The context is passed unchanged to every block load and is not checked for null here.
	 */
	public static void fillParagraph(MathParagraph mathParagraph, OMathParaElement mathParagraphElementData, MathReadContext context) {

		if (mathParagraph == null) {
			throw new ArgumentNullException("mathParagraph");
		}

		if (mathParagraphElementData == null) {
			throw new ArgumentNullException("mathParagraphElementData");
		}

		// Reset runs before justification and blocks are set, so the loaded values are applied
		// after it rather than cleared by it.
		mathParagraph.reset();
		// Either level can be null; then justification keeps whatever value reset left.
		if ((mathParagraphElementData.getParaProperties() != null)
				&& (mathParagraphElementData.getParaProperties().getJustificationData() != null)) {
			mathParagraph.setJustification(MathJustificationConverter
					.toJustification(mathParagraphElementData.getParaProperties().getJustificationData().getValue()));
		}

		// Blocks are appended in element order, one per element, so an empty element list adds no
		// blocks.
		for (MathElement element : mathParagraphElementData.getElements()) {
			MathBlock block = new MathBlock();

			MathBlockData.loadBlockData(block, element, context);

			mathParagraph.add(block);
		}
	}

	/**
	 * Justification is always written, even when it is the default. Each block is filled into a
	 * new element data in iteration order, and the iterator is disposed in finally.
	 */
	public static void saveParagraph(MathParagraph mathParagraph, OMathParaElement mathParagraphElementData, PptxSerializationContext context) {
		if (mathParagraph == null) {
			throw new ArgumentNullException("mathParagraph");
		}

		if (mathParagraphElementData == null) {
			throw new ArgumentNullException("mathParagraphElementData");
		}

		OMathParaElement.JustificationData justification = new OMathParaElement.JustificationData();
		justification.setValue(MathJustificationConverter.fromJustification(mathParagraph.getJustification()));
		OMathParaElement.ParaProperties paraProperties = new OMathParaElement.ParaProperties();
		paraProperties.setJustificationData(justification);
		mathParagraphElementData.setParaProperties(paraProperties);
		Iterator iterator = mathParagraph.iterator();
		try {
			while (iterator.hasNext()) {
				MathBlockData.fillBlockData((IMathBlock) iterator.next(), mathParagraphElementData.addElement(), context);
			}
		} finally {
			if (TypeChecker.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

}
