/*
 * Lays out a matrix of math cells. The constructor creates one child layout per cell, row by row,
 * and derives the gaps from the font size. measure works in three passes over the cells' getBounds
 * results: it merges each row's cell extents, takes each column's widest cell, and then walks the
 * rows top to bottom to position every cell. It returns the matrix's own bounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.ObjectFactory;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.MathUtil;

final class MathMatrixBox extends MathLayoutNode
{
	public final MathMatrix getMatrix()
	{
		return (MathMatrix) element;
	}

	private final MathLayoutCursor settings = new MathLayoutCursor();
	private final float rowSpacing;
	private SizeF spacing = new SizeF();

	/**
	 * Gives TypeChecker a factory for LayoutSegment. measure builds its per-row array through
	 * TypeChecker.typeOf(LayoutSegment.class) and then writes into each entry with copyTo, so the
	 * entries must be instances, not null.
	 */
	static
	{
		// Registers how new LayoutSegment instances are created
		TypeChecker.registerFactory(LayoutSegment.class, new ObjectFactory()
		{
			public LayoutSegment create()
			{
				return new LayoutSegment();
			}

			public Object newInstance()
			{
				return create();
			}
		});
	}

	public MathMatrixBox(MathMatrix matrix, MathBlockLayouter owner, MathLayoutCursor settings)
	{
		super(matrix, owner);
		settings.copyTo(this.settings);

		for (int r = 0; r < matrix.getRowCount(); r++)
		{
			for (int c = 0; c < matrix.getColumnCount(); c++)
			{
				owner.createLayout(matrix.get_Item(r, c), this, settings.copy());
			}
		}
		// Gaps scale linearly with font size. At fontSize 96 the column gap is 97, the vertical
		// spacing term is 68 and rowSpacing is 23 * 96 / 72, about 30.7.
		final float spacingScale = settings.fontSize / 96f;
		spacing = new SizeF(97f * spacingScale, 68f * spacingScale);
		rowSpacing = 23 * settings.fontSize / 72f;
	}

	private MathLayoutNode getCell(int row, int column)
	{
		// Children are indexed row-major, in the order the constructor passes cells to
		// createLayout. With 3 columns, cell (1, 2) is child 5.
		return readOnlyChildren.get_Item(row * getMatrix().getColumnCount() + column);
	}

	@Override
	protected MathBounds measure(SizeF availableSpace1)
	{
		final MathMatrix matrix = getMatrix();
		int row, column;

		final LayoutSegment[] rows = (LayoutSegment[]) ArrayHelper.toJavaArray(
				ArrayHelper.createInstance(TypeChecker.typeOf(LayoutSegment.class), matrix.getRowCount()));
		for (row = 0; row < matrix.getRowCount(); row++)
		{
			final LayoutSegment rowLayout = new LayoutSegment(0, 0);
			for (column = 0; column < matrix.getColumnCount(); column++)
			{
				final MathLayoutNode arg = getCell(row, column);
				final LayoutSegment mergeResult =
						LayoutSegment.merge(rowLayout.copy(), arg.getBounds().extent.copy());
				mergeResult.copyTo(rowLayout);
			}
			rowLayout.copyTo(rows[row]);
		}

		final float[] columns = new float[matrix.getColumnCount()];
		float totalHeight = 0;
		for (column = 0; column < matrix.getColumnCount(); column++)
		{
			float columnWidth = 0;
			for (row = 0; row < matrix.getRowCount(); row++)
			{
				// The cell's height field is what this box treats as horizontal extent (see
				// originX), so each column is as wide as its widest cell. totalHeight sums those
				// widths plus one gap between neighbouring columns.
				columnWidth = MathUtil.max(columnWidth, getCell(row, column).getBounds().height);
			}
			totalHeight += columnWidth;
			if (column + 1 < matrix.getColumnCount())
				totalHeight += spacing.getWidth();

			columns[column] = columnWidth;
		}

		float height = 0;
		for (row = 0; row < matrix.getRowCount(); row++)
		{
			final LayoutSegment rowLayout = rows[row].copy();
			float totalWidth = 0;
			for (column = 0; column < matrix.getColumnCount(); column++)
			{
				final float columnWidth = columns[column];
				final MathLayoutNode arg = getCell(row, column);
				final MathBounds argLayout = arg.getBounds().copy();
				// Centres the cell in its column: a column width of 40 and a cell of 30 start the
				// cell 5 past the column's left edge.
				final float originX = totalWidth + (columnWidth - argLayout.height) / 2;
				// Chosen so that originTop plus the cell's extent.position equals height plus the
				// row's position, which lines up every cell in the row on one shared line.
				final float originTop = rowLayout.position + height - argLayout.extent.position;
					
					
				arg.setPositionXY(originX, originTop);
				totalWidth += columnWidth;

				if (column + 1 < matrix.getColumnCount())
					totalWidth += spacing.getWidth();
			}
			height += rowLayout.getEnd();

			if (row + 1 < matrix.getRowCount())
				height += MathUtil.max(rowSpacing, spacing.getHeight() - rowLayout.size);
		}

		final FractionMetrics sizeProvider = context.getFractionMetrics(settings.fontSize);
		final MathBounds layout = new MathBounds();
		MathRowLayout.splitEvenly(height, sizeProvider.getAxisHeight()).copyTo(layout.extent);
		layout.height = totalHeight;

		return layout;
	}
}
