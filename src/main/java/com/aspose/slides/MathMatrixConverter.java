/*
 * Converts a matrix in both directions between the MathMatrix model and its stored element data.
 * Reading derives the column count and per-column alignments from the column specs, copies only
 * the properties that are present, and then reads each cell row by row. Writing always emits a
 * column list. It emits other properties only where they differ from a fresh 1x1 matrix, and then
 * writes every cell. Cell contents go through MathElementConverter in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.odf.ColumnProps;
import com.aspose.slides.internal.odf.ColumnRepeat;
import com.aspose.slides.internal.odf.ColumnSpec;
import com.aspose.slides.internal.odf.MathArgData;
import com.aspose.slides.internal.odf.Matrix;
import com.aspose.slides.internal.odf.MatrixProperties;
import com.aspose.slides.internal.odf.MatrixRow;
import com.aspose.slides.internal.odf.PropertyCollection;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathMatrixConverter
{
	public static MathMatrix fromElementData(Matrix elementData, MathReadContext context)
	{
		if (elementData == null)
			throw new ArgumentNullException("elementData");

		final int rows = elementData.getRows().length;
		int columns;

		final List<Integer> alignments = new List<Integer>();
		// Without a column list the matrix gets one column and no alignment is recorded, so that
		// column keeps the alignment MathMatrix starts with.
		if (elementData.getProperties() == null || (elementData.getProperties().getColumnList() == null))
		{
			columns = 1;
		}
		else
		{
			columns = 0;
			for (final ColumnSpec spec : elementData.getProperties().getColumnList().getColumns())
			{
				// alignment used when a column spec gives none
				int alignment = 2;

				// A spec with no count stands for one column with alignment 2. A spec with a count
				// adds that many columns sharing one alignment: specs {count 3}, {no count} give 4
				// columns.
				if (spec.getColumns() == null || spec.getColumns().getCount() == null)
				{
					columns++;
					alignments.addItem(alignment);
				}
				else
				{
					final byte count = spec.getColumns().getCount().getValue();
					if (spec.getColumns().getAlignment() != null)
					{
						alignment = MathJustificationConverter.toColumnAlignment(spec.getColumns().getAlignment().getValue());
					}
					// The count is a byte, masked so that it reads as 0 to 255 instead of going
					// negative above 127.
					columns += count & 0xff;
					for (int i = 0; i < (0x000000ff & count); i++)
					{
						alignments.addItem(alignment);
					}
				}
			}
		}

		final MathMatrix matrix = new MathMatrix(rows, columns);
		{
			int column = 0;
			// Alignments go to columns in the order the specs listed them, starting at column 0.
			final Iterator iterator = alignments.iterator();
			try
			{
				while (iterator.hasNext())
				{
					matrix.setColumnAlignment(column, TypeChecker.unboxValue(iterator.next(), int.class).intValue());
					column++;
				}
			}
			finally
			{
				if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		if (elementData.getProperties() != null)
		{
			final MatrixProperties properties = elementData.getProperties();
			// m:baseJc holds top, center or bottom, as the writer below puts it (toNativeJustification);
			// read through the paragraph table (toJustification) center came back as bottom.
			if (properties.getBaseJustification() != null)
				matrix.setBaseJustification(
						MathJustificationConverter.fromNativeJustification(properties.getBaseJustification().getValue()));

			if (properties.getHidePlaceholders() != null)
				matrix.setHidePlaceholders(BooleanFlagConverter.fromElement(properties.getHidePlaceholders()));

			// Gap rules are stored as bytes and are masked to their unsigned value before being
			// set.
			if (properties.getRowGapRule() != null)
				matrix.setRowGapRule(properties.getRowGapRule().getValue() & 0xff);

			if (properties.getRowGap() != null)
				matrix.setRowGap(properties.getRowGap().getValue());

			if (properties.getColumnGapRule() != null)
				matrix.setColumnGapRule(properties.getColumnGapRule().getValue() & 0xff);

			if (properties.getColumnGap() != null)
				matrix.setColumnGap(properties.getColumnGap().getValue());

			if (properties.getMinColumnWidth() != null)
				matrix.setMinColumnWidth(properties.getMinColumnWidth().getValue());

			TextPortionFormatter.writePortionFormat(matrix.getFormat(), properties.getTextProperties(), context);
		}

		int r = 0;
		// Cells are filled in document order. c restarts at 0 for each row, and the rows iterated
		// are the same array that sized the matrix.
		for (final MatrixRow row : elementData.getRows())
		{
			int c = 0;
			for (final MathArgData cell : row.getCells())
			{
				matrix.set_Item(r, c, MathElementConverter.readElement(cell, context));
				c++;
			}
			r++;
		}

		return matrix;
	}


	public static void toElementData(MathMatrix matrix, Matrix elementData, PptxSerializationContext context)
	{

		if (matrix == null)
			throw new ArgumentNullException("matrix");
		if (elementData == null)
			throw new ArgumentNullException("elementData");

		MatrixProperties properties = new MatrixProperties();
		elementData.setProperties(properties);

		final PropertyCollection columnList = new PropertyCollection();
		properties.getColumnListElement().set(columnList);
		// Run-length encodes the column alignments: consecutive equal alignments become one spec
		// with a count. Alignments [1, 1, 2] are written as {count 2, alignment 1} and {count 1,
		// alignment 2}. Each pass moves i to the first column whose alignment differs.
		for (int i = 0; i < matrix.getColumnCount(); )
		{
			int j = i + 1;
			int repeatCount = 1;
			int alignment = matrix.getColumnAlignment(i);
			for (; j < matrix.getColumnCount(); j++, repeatCount++)
			{
				if (matrix.getColumnAlignment(j) != alignment)
					break;
			}
			final ColumnProps cols = columnList.getColumnSpecs().addSpec().getColumnProps().addNew();
			final ColumnRepeat colRepeat = new ColumnRepeat();
			colRepeat.setValue((byte) repeatCount);
			cols.getCountElement().set(colRepeat);
			final com.aspose.slides.internal.odf.AlignmentProp align = new com.aspose.slides.internal.odf.AlignmentProp();
			align.setValue(MathJustificationConverter.toNativeColumnAlignment(alignment));
			cols.getAlignmentElement().set(align);

			i = j;
		}

		// A fresh 1x1 matrix supplies the default for each property. A property is written only
		// when the matrix's value differs from that default, so default values are left out of the
		// output.
		final MathMatrix defaultMatrix = new MathMatrix(1, 1);

		if (matrix.getBaseJustification() != defaultMatrix.getBaseJustification())
		{
			final com.aspose.slides.internal.odf.JustificationProp justification = new com.aspose.slides.internal.odf.JustificationProp();
			justification.setValue(MathJustificationConverter.toNativeJustification(matrix.getBaseJustification()));
			properties.getBaseJustificationElement().set(justification);
		}

		if (matrix.getHidePlaceholders() != defaultMatrix.getHidePlaceholders())
		{
			properties.getHidePlaceholdersElement().set(BooleanFlagConverter.toElement(matrix.getHidePlaceholders()));
		}

		if (matrix.getRowGapRule() != defaultMatrix.getRowGapRule())
		{
			final com.aspose.slides.internal.odf.ByteProp rowGapRule = new com.aspose.slides.internal.odf.ByteProp();
			rowGapRule.setValue((byte) matrix.getRowGapRule());
			properties.getRowGapRuleElement().set(rowGapRule);
		}

		// Both sides are widened with the same unsigned mask, so this test is plain equality of
		// the two 32-bit values.
		if (((0x00000000FFFFFFFFL & matrix.getRowGap()) != (0x00000000FFFFFFFFL & defaultMatrix.getRowGap())))
		{
			final com.aspose.slides.internal.odf.IntProp rowGap = new com.aspose.slides.internal.odf.IntProp();
			rowGap.setValue(matrix.getRowGap());
			properties.getRowGapElement().set(rowGap);
		}

		if (matrix.getColumnGapRule() != defaultMatrix.getColumnGapRule())
		{
			final com.aspose.slides.internal.odf.ByteProp columnGapRule = new com.aspose.slides.internal.odf.ByteProp();
			columnGapRule.setValue((byte) matrix.getColumnGapRule());
			properties.getColumnGapRuleElement().set(columnGapRule);
		}

		if (((0x00000000FFFFFFFFL & matrix.getColumnGap()) != (0x00000000FFFFFFFFL & defaultMatrix.getColumnGap())))
		{
			final com.aspose.slides.internal.odf.IntProp columnGap = new com.aspose.slides.internal.odf.IntProp();
			columnGap.setValue(matrix.getColumnGap());
			properties.getColumnGapElement().set(columnGap);
		}

		if (((0x00000000FFFFFFFFL & matrix.getMinColumnWidth()) != (0x00000000FFFFFFFFL & defaultMatrix.getMinColumnWidth())))
		{
			final com.aspose.slides.internal.odf.IntProp minColumnWidth = new com.aspose.slides.internal.odf.IntProp();
			minColumnWidth.setValue(matrix.getMinColumnWidth());
			properties.getMinColumnWidthElement().set(minColumnWidth);
		}

		// Text formatting is written on every call, unlike the conditional properties above.
		TextPortionFormatter.applyPortionFormat(matrix.getFormat(), properties.getTextPropertiesElement(), context);

		// Writes one row element per matrix row and one cell per column, in row-major order. This
		// is the order fromElementData reads them back in.
		for (int r = 0; r < matrix.getRowCount(); r++)
		{
			final MatrixRow row = elementData.addRow();
			for (int c = 0; c < matrix.getColumnCount(); c++)
			{
				MathElementConverter.writeElement(row.addCell(),
						matrix.get_Item(r, c), context);
			}
		}
	}
}
