/*
 * Builds a clip region as the union of the geometry made for each visited text shape. Before a
 * shape is entered, the current geometry is saved and a fresh one started; after visiting, it is
 * transformed by the shape's matrix, merged into the region, and the saved geometry restored.
 */
package com.aspose.slides.internal.nodedrawing;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.Region;

public class ClipStateVisitor extends PathTargetVisitor
{
	/**
	 * Stays null until a shape is visited, so getRegion can return null.
	 */
	private Region region;
	private final Stack<LineGeometry> savedTargets = new Stack<LineGeometry>();

	public final Region getRegion()
	{
		return this.region;
	}

	@Override
	public void visitDouble(TextShape text)
	{
		if (text.getMatrix() != null)
		{
			Matrix nativeMatrix = MatrixConverter.toNativeMatrix(text.getMatrix());
			try
			{
				getTarget().transform(nativeMatrix);
			}
			finally
			{
				if (nativeMatrix != null)
				{
					nativeMatrix.dispose();
				}
			}
		}
		if (this.region == null)
		{
			this.region = new Region(getTarget());
		}
		else
		{
			this.region.unionWith(getTarget());
		}
		// An empty stack leaves the outermost shape's geometry as the target.
		if (this.savedTargets.size() != 0)
		{
			setTarget(this.savedTargets.pop());
		}
	}

	@Override
	public void beforeDouble(TextShape text)
	{
		if (getTarget() != null)
		{
			this.savedTargets.push(getTarget());
		}
		super.beforeDouble(text);
	}
}
