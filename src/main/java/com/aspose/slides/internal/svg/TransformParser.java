/*
 * Builds drawing matrices from SVG transform text and from viewBox fitting rules.
 * tokenizeTransforms splits the text into numbered TransformCommand entries, reading arguments as
 * plain numbers or as lengths resolved by the LengthConverter against the viewport. parseTransform
 * then applies the entries in index order to a new Matrix. computeViewBoxTransform scales and
 * offsets a viewBox into a viewport according to an alignment keyword.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.diagnostics.ErrorHandling;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.parsing.FloatParser;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class TransformParser extends Object
{
	/**
	 * Indices 0 to 7 are the operators handled by parseTransform and 8 to 15 the alignments
	 * handled by computeViewBoxTransform; "xMaxYMax" is not listed, so it reaches the default
	 * cases.
	 */
	private static final FormatNameTable transformNames = new FormatNameTable(new String[] { "rotate", "translate", "scale", "shear", "skew", "skewX", "skewY", "matrix", "xMinYMin", "xMinYMid", "xMinYMax", "xMidYMin", "xMidYMid", "xMidYMax", "xMaxYMin", "xMaxYMid"});
	private LengthConverter measurer;
	
	public TransformParser(LengthConverter measurer)
	{
		this.measurer = measurer;
	}
	
	/**
	 * When plainNumber is false, the measurer resolves units against a copy of the viewport size.
	 */
	private float parseLength(String data, SizeF viewport, boolean plainNumber) 
	{
		return plainNumber ? FloatParser.parse(data) :
			measurer.measureLength(data, StringUtil.EMPTY, null, viewport.copy());
	}
	
	/**
	 * Returns the lengths of (a, b) and (c, d), rounded: elements 3, 4, 0, 2 give 5 and 2.
	 */
	public static float[] computeScaleFactors(Matrix m) 
	{
		float a = m.getElements()[0];
		float b = m.getElements()[1];
		float c = m.getElements()[2];
		float d = m.getElements()[3];
		return new float[] {
			(float)MathUtil.round(MathUtil.sqrt(((a * a) + (b * b)))),
			(float)MathUtil.round(MathUtil.sqrt(((c * c) + (d * d))))
		};
	}

	/**
	 * viewBox holds x, y, width and height. With "none" each axis is scaled on its own; otherwise
	 * one uniform scale fits the limiting axis, and only the alignment part for the other axis
	 * shifts the content.
	 */
	public final AffineMatrix computeViewBoxTransform(float[] viewBox, float vpWidth, float vpHeight, String alignment) 
	{
		AffineMatrix transform;
		transform = new AffineMatrix();

		float viewBoxAR = viewBox[2] / viewBox[3];
		float vpAR = vpWidth / vpHeight;

		float xCanvas;
		float yCanvas;
		if (!("none".equals(alignment))) 
		{
			// The viewBox is relatively narrower, so its height fits and only the x part of the
			// alignment matters.
			if (viewBoxAR < vpAR) 
			{
				float viewportToViewBox = vpHeight / viewBox[3];
				transform.scale(viewportToViewBox, viewportToViewBox);
				switch (transformNames.indexOf(alignment)) 
				{
					case 8:
					case 9:
					case 10: {   
						xCanvas = -viewBox[0];
						yCanvas = viewBox[1];
						break;
					}
					case 11: 
					case 12:
					case 13: { // xMid...
						// The visible width in viewBox units is vpWidth*h/vpHeight. For viewBox 0
						// 0 100 200 in 400x400 the scale is 2 and the visible width 200, so the
						// gap is -100 and xCanvas is 50.
						xCanvas = -viewBox[0] - (viewBox[2] - ((vpWidth * viewBox[3]) / vpHeight)) / 2;
						yCanvas = viewBox[1];
						transform.translate(xCanvas, -yCanvas);
						return transform;
					}
					default: { // xMax...
						xCanvas = -viewBox[0] - (viewBox[2] - ((vpWidth * viewBox[3]) / vpHeight));
						yCanvas = viewBox[1];
						transform.translate(xCanvas, -yCanvas);
						return transform;
					}
				}
			} 
			else 
			{
				float viewportToViewBox = vpWidth / viewBox[2];
				transform.scale(viewportToViewBox, viewportToViewBox);
				switch (transformNames.indexOf(alignment)) 
				{
					case 8:
					case 11:
					case 14: // ...YMin	
					{
						xCanvas = -viewBox[0];
						yCanvas = viewBox[1];
						break;
					}
					case 9: 
					case 12:
					case 15: // ...YMid
					{
						xCanvas = -viewBox[0];
						// yCanvas is already negated here, so it goes to translate without a sign
						// change.
						yCanvas = -viewBox[1] - (viewBox[3] - ((vpHeight * viewBox[2]) / vpWidth)) / 2;
						transform.translate(xCanvas, yCanvas);
						return transform;
					}
					default: // ...YMax
					{
						xCanvas = -viewBox[0];
						yCanvas = -viewBox[1] - (viewBox[3] - ((vpHeight * viewBox[2]) / vpWidth));
						transform.translate(xCanvas, yCanvas);
						return transform;
					}
				}
			}
		} 
		else 
		{
			transform.scale(vpWidth / viewBox[2], vpHeight / viewBox[3]);
			xCanvas = -viewBox[0];
			yCanvas = viewBox[1];
		}	
		// Shared by "none" and the Min cases: yCanvas holds +y, so this translates by (-x, -y).
		transform.translate(xCanvas, -yCanvas);
		return transform;
	}    
	
	public final Matrix parseTransform(String transformString, SizeF v) 
	{
		try 
		{
			Matrix m = new Matrix();
			Dictionary<Integer, TransformCommand> transformList = tokenizeTransforms(transformString, v.copy());
			for (int i = 0; i < transformList.size(); i++ ) 
			{
				TransformCommand t = transformList.get_Item(i);
				String transformOperator = t.name;
				float[] par = t.arguments;
				switch (transformNames.indexOf(transformOperator)) 
				{
					case 0:
					{
						m.rotate(par[0]);
						break;
					}
					case 1:
					{
						m.translate(par[0], par[1]);
						break;
					}
					case 2:
					{
						m.scale(par[0], par [1]);
						break;
					}
					case 3:
					{
						m.shear(par[0], par[1]);
						break;
					}
					// Angles are in degrees and are converted to radians for the tangents; skewX
					// and skewY use only par[0].
					case 4:
					{
						m.shear(
							(float)MathUtil.tan(((par[0] / 180f) * Math.PI)),
							(float)MathUtil.tan(((par[1] / 180f) * Math.PI))
						);
						break;
					}
					case 5:
					{
						m.shear(
							(float)MathUtil.tan(((par[0] / 180f) * Math.PI)),
							(float)MathUtil.tan(0.0)
						);
						break;
					}
					case 6:
					{
						m.shear(
							(float)MathUtil.tan(0.0),
							(float)MathUtil.tan(((par[0] / 180f) * Math.PI))
						);
						break;
					}
					case 7:
					{
						m.multiply(new Matrix(par[0], par[1], par[2], par[3], par[4], par[5]));
						break;
					}
				}
			}
			return m;
		}
		catch (RuntimeException exception) 
		{
			RuntimeException e = exception;
			// The exception is rethrown unless ErrorHandling.suppressExceptions is set; in that
			// case the whole result becomes a new Matrix and partial work is lost.
			switch (0) 
			{
				case 0: 
					{
						if ((!ErrorHandling.suppressExceptions)) 
						{
							throw e;
						}
					}
				default:
					{
						return new Matrix();
					}
			}
		}
	}

	/**
	 * Keys run 0, 1, 2 in insertion order so parseTransform can index them. A piece is kept only
	 * with 1 or 2 arguments, a rotate with 3 or more, or a matrix with 6 or more; other counts add
	 * nothing.
	 */
	public final Dictionary<Integer, TransformCommand> tokenizeTransforms(String transform, SizeF v) 
	{
		String[] transforms = new String[] { "rotate", "translate", "scale", "shear", "skewX", "skewY", "skew", "matrix"};
		Dictionary<Integer, TransformCommand> transformList;
		transformList = new Dictionary<Integer, TransformCommand>();
		int idx = 0;
		String[] transformTokens = StringUtil.splitWithOptions(transform, new String[] { ")"}, 1);
		for (String transformToken : transformTokens) 
		{
			String[] token = StringUtil.splitWithOptions(transformToken, new String[] { "("}, 1);
			if (token.length == 2) 
			{
				String transformOperator = StringUtil.trimChars(token[0],' ', ',', (char)13, (char)10, (char)9, '(', ')');
				String transformOperand = StringUtil.trimChars(token[1],' ', ',', (char)13, (char)10, (char)9, '(', ')');
				boolean plainNumber;
				plainNumber = !"translate".equals(transformOperator) && !"matrix".equals(transformOperator);
				String[] transformParams = StringUtil.splitWithOptions(transformOperand, new String[] { ",", " "}, 1);
				if (transformParams.length == 1) 
				{
					float arg0 = parseLength(transformParams[0], v.copy(), plainNumber);
					// A single value v means (v, 0) for translate and (v, v) otherwise: "scale(2)"
					// gives (2, 2).
					float arg1 = "translate".equals(transformOperator) ? 0.0f : arg0;
					transformList.addItem(
						idx++, new TransformCommand(transformOperator, new float[] { arg0, arg1 })
					);
				}
				if (transformParams.length == 2) 
				{
					float arg0 = parseLength(transformParams [0], v.copy(), plainNumber);
					float arg1 = parseLength(transformParams [1], v.copy(), plainNumber);
					transformList.addItem(
						idx++, new TransformCommand(transformOperator, new float[] { arg0, arg1 })
					);
				} 
				else if ("rotate".equals(transformOperator) && transformParams.length >= 3) 
				{
					// "rotate(a x y)" becomes translate(x, y), rotate(a), translate(-x, -y),
					// turning about (x, y).
					float rotate = parseLength(transformParams [0], v.copy(), true);
					float x = parseLength(transformParams [1], v.copy(), false);
					float y = parseLength(transformParams [2], v.copy(), false);
					transformList.addItem(
						idx++, new TransformCommand("translate", new float[] { x, y })
					);
					transformList.addItem(
						idx++, new TransformCommand("rotate", new float[] { rotate })
					);
					transformList.addItem(
						idx++, new TransformCommand("translate", new float[] { -x, -y })
					);
				} 
				else if ("matrix".equals(transformOperator) && transformParams.length >= 6) 
				{
					// Only the two translation terms are measured as lengths; the four linear
					// terms are plain numbers.
					float m00 = parseLength(transformParams [0], v.copy(), true);
					float m01 = parseLength(transformParams [1], v.copy(), true);
					float m10 = parseLength(transformParams [2], v.copy(), true);
					float m11 = parseLength(transformParams [3], v.copy(), true);
					float m20 = parseLength(transformParams [4], v.copy(), false);
					float m21 = parseLength(transformParams [5], v.copy(), false);
					transformList.addItem(
							idx++, new TransformCommand("matrix", new float[] { m00, m01, m10, m11, m20, m21 })
						);
					}
				}
			}
			return transformList;
	}
}
