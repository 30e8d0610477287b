/*
 * Shared base for fraction layouts that holds the numerator and denominator child layouts and the
 * fraction metrics. The constructor raises the script level on the state passed in and then
 * creates both children from copies of that state, so they are laid out one script level deeper
 * than the fraction itself.
 */
package com.aspose.slides;

abstract class FractionLayoutBase extends MathLayoutNode {
	/*Numerator*/
	protected final MathLayoutNode numerator;
	/*Denominator*/
	protected final MathLayoutNode denominator;
	/*Font size taken from the layout state*/
	protected final float barThickness;
	/*Fraction metrics*/
	protected final FractionMetrics metrics;

	protected FractionLayoutBase(MathBlockLayouter elementFactory, MathFraction element, MathLayoutCursor state) {
		super(element, elementFactory);
		// The increment comes before the children are created so that both get the deeper level;
		// it changes the state object the caller passed in.
		state.scriptLevel++;
		numerator = elementFactory.createLayout(element.getNumerator(), this, state.copy());
		denominator = elementFactory.createLayout(element.getDenominator(), this, state.copy());
		barThickness = state.fontSize;
		// The metrics are looked up by the same font size that is stored in barThickness.
		metrics = context.getFractionMetrics(state.fontSize);
	}

	public final MathFraction getFraction() {
		return (MathFraction) element;
	}
}
