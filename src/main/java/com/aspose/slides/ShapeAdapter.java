/*
 * Formula expression that wraps a NodeResolver: evaluating it yields the resolver as a cell value,
 * and its formula text is the resolver's name for the given address.
 */
package com.aspose.slides;

class ShapeAdapter implements com.aspose.slides.CellExpression
{
	private final com.aspose.slides.NodeResolver target;

	public ShapeAdapter(com.aspose.slides.NodeResolver target)
	{
		this.target = target;
	}

	@Override
	public final com.aspose.slides.CellValue evaluate(com.aspose.slides.EvaluationContext context)
	{
		com.aspose.slides.CellAddress location = context.getCurrentCell().getAddress();

		// An invalid target is rebound through withKey to the address of the cell being evaluated;
		// a valid target is used unchanged.
		com.aspose.slides.NodeResolver assigned = (getTarget().isValid()) ? getTarget() : getTarget().withKey(location);
		return new com.aspose.slides.CellValue(assigned);
	}

	public final com.aspose.slides.NodeResolver getTarget()
	{
		return target;
	}

	@Override
	public final String toFormulaString(com.aspose.slides.CellAddress location)
	{
		return getTarget().getNameOf(location);
	}

	public String toString()
	{
		return getTarget().toString();
	}
}
