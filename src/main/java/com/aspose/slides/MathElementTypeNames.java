/*
 * Maps a math element to its PPTX tag name by testing it against each supported class in turn and
 * returning on the first match. Since the checks run in order, a class extending another listed
 * class would need its test placed above its parent's. MathLimit is the one class with two names,
 * chosen by its flag, and anything unmatched ends in NotSupportedException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The tag name an element is written under in the math of a PPTX document. The names are those
 * MathElementConverter2.addElement reads back.
 */
final class MathElementTypeNames
{
	private MathElementTypeNames()
	{
	}

	public static String getTypeName(IMathElement element)
	{
		if (TypeChecker.isInstanceOf(element, MathematicalText.class))
			return "r";
		if (TypeChecker.isInstanceOf(element, MathFraction.class))
			return "f";
		if (TypeChecker.isInstanceOf(element, MathDelimiter.class))
			return "d";
		if (TypeChecker.isInstanceOf(element, MathSubscriptElement.class))
			return "sSub";
		if (TypeChecker.isInstanceOf(element, MathSuperscriptElement.class))
			return "sSup";
		if (TypeChecker.isInstanceOf(element, MathRightSubSuperscriptElement.class))
			return "sSubSup";
		if (TypeChecker.isInstanceOf(element, MathLeftSubSuperscriptElement.class))
			return "sPre";
		if (TypeChecker.isInstanceOf(element, MathRadical.class))
			return "rad";
		if (TypeChecker.isInstanceOf(element, MathArray.class))
			return "eqArr";
		if (TypeChecker.isInstanceOf(element, MathFunction.class))
			return "func";
		if (TypeChecker.isInstanceOf(element, MathNaryOperator.class))
			return "nary";
		// An upper limit is written as limUpp and a lower one as limLow, so the same class yields
		// two tags.
		if (TypeChecker.isInstanceOf(element, MathLimit.class))
			return ((MathLimit) element).getUpperLimit() ? "limUpp" : "limLow";
		if (TypeChecker.isInstanceOf(element, MathAccent.class))
			return "acc";
		if (TypeChecker.isInstanceOf(element, MathBar.class))
			return "bar";
		if (TypeChecker.isInstanceOf(element, MathBox.class))
			return "box";
		if (TypeChecker.isInstanceOf(element, MathGroupingCharacter.class))
			return "groupChr";
		if (TypeChecker.isInstanceOf(element, MathBorderBox.class))
			return "borderBox";
		if (TypeChecker.isInstanceOf(element, MathMatrix.class))
			return "m";
		// The message names the element's runtime class, or "null" when no element was given.
		throw new NotSupportedException("The type " + (element == null ? "null" : element.getClass().getName()) + " not yet supported");
	}
}
