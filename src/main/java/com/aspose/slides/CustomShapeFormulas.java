package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.collections.StringIndexTable;
import com.aspose.slides.internal.odf.OdfCustomShape;
import com.aspose.slides.internal.odf.OdfEquation;
import com.aspose.slides.internal.regex.IMatchEvaluator;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntHelper;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * This class holds all the data from custom shape(which can be used by autoshape)
 */
class CustomShapeFormulas
{
	
	/**
	 * The wrapped autoshape.
	 */
	private final String shapeType;

	/**
	 * Stores equation formulas with their names
	 */
	private final Dictionary<String, String> formulas = new Dictionary<String, String>();

	/**
	 * Stores resolved formulas for each guide name
	 */
	private final Dictionary<String, String> resolvedFormulas = new Dictionary<String, String>();

	/**
	 * Dictionary of values for element 'gd', or adj element
	 */
	private final Dictionary<String, GuideValue> guideValues = new Dictionary<String, GuideValue>();

	/**
	 * Stores intermediate formula names with their actual names.
	 */
	private final Dictionary<String, String> guideAliases = new Dictionary<String, String>();

	/**
	 * Stores formula names like m0
	 */
	private final Dictionary<String, String> parameterFormulas = new Dictionary<String, String>();

	/**
	 * Counter for guide values
	 */
	private int guideCounter;

	/**
	 * List, where formulas are stored.
	 */
	private final List<String> guideOrder = new List<String>();

	/**
	 * Dictionary with formula indexes(ordinal numbers)
	 */
	private final Dictionary<String, Integer> guideIndices = new Dictionary<String, Integer>();

	/**
	 * View rectangle
	 */
	private final RectangleF viewBox = new RectangleF();

	/**
	 * Default adjust values
	 */
	private static final OdfValueList defaultValueA = new OdfValueList("-5 0 1");

	/**
	 * Empty
	 */
	private static final OdfValueList emptyValue = new OdfValueList("");

	/**
	 * Default adjust values
	 */
	private static final OdfValueList defaultValueB = new OdfValueList("-5 0 1");

	private static final OdfStringValue emptyTextValue = new OdfStringValue("");

	/**
	 * Default size
	 */
	private static final OdfLengthList defaultSize = new OdfLengthList("3.5cm -3.5cm 25cm");

	/**
	 * Their order fixes the indices -1 to -11 given in initialize.
	 */
	static final String[] predefinedGuideNames = new String[]
	{
		"c", "w", "h", "ss", "ls", "hc", "vc", "l", "t", "r", "b"
	};

	/**
	 * Oparators, that can be used in formula element
	 */
	private static final StringIndexTable operatorNames = new StringIndexTable(new String[]{"*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val"});

	/**
	 * Number of arguments for each operator
	 */
	private static final int[] operatorArities = new int[]{3,3,3,3,1,2,3,2,2,2,3,3,3,2,1,2,1};

	private static final FormatNameTable operatorTokens = new FormatNameTable("*", "/", "+", "-", "abs[", "sqrt[", "sin[", "cos[", "tan[", "atan[", "min[", "max[", "atan2[", "if[");

	private String[] resultRect;

	/**
	 * Initializes a new instance of the {@link CustomShapeFormulas} class.
	 * 
	 * @param odfCustomShape custom shape 
	 * @param viewRect view rectangle
	 * @param fit If is to be fitted to view box
	 */
	public CustomShapeFormulas(OdfCustomShape odfCustomShape, RectangleF viewRect, boolean fit)
	{
		this.shapeType = odfCustomShape.getShapeType();
		viewRect.copyTo(viewBox);
		// If custom shape
		if (!StringHelper.isNullOrEmpty(shapeType) && StringHelper.startsWith(this.shapeType, "f"))
		{
			// Equations are read only for shape types starting with "f"; any other shape gets no
			// formulas.
			this.guideNames = new String[odfCustomShape.getEquations().length];
		}
		else
		{
			this.guideNames = new String[0];
		}

		for (int i = 0; i < guideNames.length; i++)
		{
			OdfEquation equasion = odfCustomShape.getEquations()[i];
			formulas.addItem(equasion.getName(), equasion.getFormula());
			guideNames[i] = equasion.getName();
		}

		int[] minX = new int[]{0};
		int[] minY = new int[]{0};
		int[] maxX = new int[]{0};
		int[] maxY = new int[]{0};

		// Get dimentions
		OdpHelpers.parseViewBox(odfCustomShape.getViewBox(), minX, minY, maxX, maxY);
		int minXValue = minX[0];
		int minYValue = minY[0];
		int maxXValue = maxX[0];
		int maxYValue = maxY[0];
		// If it is to be fitted, stretch a square view box to the aspect ratio of the view rectangle
		if (fit && viewRect.getWidth() > 0 && viewRect.getHeight() > 0)
		{
			int w = MathHelper.absInt(maxXValue - minXValue);
			int h = MathHelper.absInt(maxYValue - minYValue);

            if (w == 21600 && h == w) // 21600 x 21600 square
            {
                if (viewRect.getWidth() > viewRect.getHeight())
                {
                    // A 21600 square in a 200 by 100 rectangle becomes 43200 wide, keeping
                    // view-box units square within the rectangle.
                    maxXValue = minXValue + Operators.castToInt32(MathHelper.round(h * viewRect.getWidth() / viewRect.getHeight()), 14);
                }
                else
                {
                    maxYValue = minYValue + Operators.castToInt32(MathHelper.round(w * viewRect.getHeight() / viewRect.getWidth()), 14);
                }
            }
		}
		else if (maxXValue == 0 && maxYValue == 0 && OdpHelpers.hasContent(odfCustomShape.getSize()))
		{
			maxX[0] = maxXValue;
			maxY[0] = maxYValue;
			OdpHelpers.parseSize(odfCustomShape.getSize(), maxX, maxY);
			maxXValue = maxX[0];
			maxYValue = maxY[0];
		}

		// Set bounds 
		this.shapeBounds = new CustomShapeViewBox(minXValue, minYValue, maxXValue, maxYValue);

		// Default text rectangle in terms of the predefined guides w and h. It is kept whenever
		// the text area cannot be resolved.
		resultRect = new String[]{"0", "0", "w", "h"};
	}

	/**
	 * Gets the values.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public final Dictionary<String, Double> getValues()
	{
		// collect the values of named guides
		Dictionary<String, Double> dictionary = new Dictionary<String, Double>();
		Iterator i = guideValues.iterator();
		try
		{
			while (i.hasNext())
			{
				KeyValuePair<String, GuideValue> pair = (KeyValuePair<String, GuideValue>)i.next();
				// Unnamed entries, the m values and generated f guides, are internal and are not
				// reported.
				if (StringHelper.isNullOrEmpty(pair.getValue().getName()))
					continue;

				dictionary.addItem(pair.getValue().getName(), pair.getValue().getValue());
			}
		}
		finally
		{
			if (Operators.isInstanceOf(i, IDisposable.class))
				((IDisposable) i).dispose();
		}
		return dictionary;
	}

	/**
	 * Evaluate single guide
	 * @param guide Guide formula
	 * @return Normal value
	 */
	final double evaluate(String guide)
	{
		double left = 0;
		double right = 0;
		double cond = 0;

		int ind = 0;
		int length = guide.length();

		while (ind < length && guide.charAt(ind) != ' ')
		{
			ind++;
		}

		byte op = (byte)operatorNames.indexOf(StringHelper.substring(guide, 0, ind));
		// The operator must be one of operatorNames; its index selects both the arity and the case
		// below.
		int arity = operatorArities[op];

		// Operands are split on single spaces, so two adjacent spaces yield an empty operand,
		// which parseNumber handles as noted there.
		String [] operands = StringHelper.split(StringHelper.trim(StringHelper.substringFrom(guide, ind)), ' ');

		// If formula requires arguments
		if (arity > 0)
		{
			left = parseNumber(operands[0]);

			if (arity > 1)
			{
				right = parseNumber(operands[1]);
				if (arity > 2 && operands.length > 2)
				{
					cond = parseNumber(operands[2]);
				}
			}
		}

		// Perform the operation
		switch (op)
		{
			case 0:
				return left * right / (cond == 0 ? 1 : cond); // don't allow division by zero
			case 1:
				return left + right - cond;
			case 3:
				if (left > 0)
					return right;
				else
					return cond;
			case 4:
				return MathHelper.abs(left);
			case 5:
				// at2 passes its second operand as the y argument: "at2 a b" is atan2(b, a).
				return MathHelper.atan2(right, left);
			case 7:
				return left * MathHelper.cos(right);
			case 8:
				return MathHelper.max(left, right);
			case 9:
				return MathHelper.min(left, right);
			case 13:
				return left * MathHelper.sin(right);
			case 14:
				return MathHelper.sqrt(MathHelper.abs(left));
			case 15:
				return left * MathHelper.tan(right);
			case 16:
				return left;
			case 2:
			// Operators without a case of their own, "+/", cat2, mod, pin and sat2, evaluate to 0.
			default:
				return 0;
		}
	}

	/**
	 * Gets the sorted guide names.
	 * Property: Guide names
	 * Type: List of String
	 */
	public final List<String> getGuideOrder()
	{
		// This is the live list; initialize reorders it in place.
		return guideOrder;
	}

	/**
	 * arguments[0] is the operator name, so the scan starts at 1. A referenced guide found later
	 * in the order is moved to this guide's index, pushing the guide one place later. The
	 * recursion then moves that argument's own references ahead of it.
	 */
	final void reorderDependencies(Dictionary<String, String> parsedAdjustGuides, String guide)
	{
		/* Correct evaluation order of interdependent formulas, so that a formula is
		 * evaluated only after the formulas it refers to.
		 */

		// Get formula arguments
        String[] arguments = StringHelper.split(parsedAdjustGuides.get_Item(guide), ' ');

		// for each argument
        int guideIndex = guideOrder.indexOf(guide);
		for (int i = 1; i < arguments.length; i++)
		{
			// if argument is a known guide
            if (guideOrder.indexOf(arguments[i]) > -1)
            {
                // get index
                int argIndex = guideOrder.indexOf(arguments[i]);

                // if argument should be evaluated after formula
                if (argIndex > guideIndex)
                {
                    // rearrange
                    guideOrder.removeAt(argIndex);
                    guideOrder.insertItem(guideIndex, arguments[i]);

                    reorderDependencies(parsedAdjustGuides, arguments[i]);
                }
            }
		}
	}

	/**
	 * Parses the equations of the custom shape, evaluates the guides and computes the text rectangle.
	 * 
	 * @param odfCustomShape custom shape
	 */
	@SuppressWarnings("unchecked")
	public final void initialize(OdfCustomShape odfCustomShape)
	{
		// The order of this array sets precedence when formulas are split: parentheses first, then
		// function calls, then *, /, + and -. translateFormula starts at index 1 and never looks
		// at "(".
		String[] operatorTokens = new String[] { "(", "sin[", "abs[", "sqrt[", "cos[", "atan[", "tan[", "min[", "max[", "atan2[", "if[", "*", "/", "+", "-" };
		// atan2 and atan must stay ahead of tan; otherwise the search for "tan(" in
		// wrapFunctionArguments would match inside "atan(" before that call is rewritten.
		String[] functionOperatorTokens = new String[] { "abs", "sqrt", "sin", "cos", "atan2", "atan", "tan", "min", "max", "if" };

		double [] bounds = shapeBounds.toArray();  
		int [] guideList = OdpHelpers.parseIntegers(odfCustomShape.getModifiers());

		double xStretch = odfCustomShape.getXStretch();
		double yStretch = odfCustomShape.getYStretch();

		double width = MathHelper.abs(bounds[2] - bounds[0]);
		// One hundredth of the view-box extent: 21600 gives 216.
		double logicWidth = width / 100;
		double height = MathHelper.abs(bounds[3] - bounds[1]);
		double logicHeight = height / 100;

		List<KeyValuePair<String, Double>> formulaModifiers = new List<KeyValuePair<String, Double>>();
		
		// Append handy values for odf
		formulaModifiers.addItem(new KeyValuePair<String, Double>("left", MathHelper.roundTo(bounds[0], 0)));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("top", MathHelper.roundTo(bounds[1], 0)));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("right", MathHelper.roundTo(bounds[2], 0)));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("bottom", MathHelper.roundTo(bounds[3], 0)));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("xstretch", MathHelper.roundTo(xStretch, 0)));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("ystretch", MathHelper.roundTo(yStretch, 0)));
		// model as always filled
		formulaModifiers.addItem(new KeyValuePair<String, Double>("hasstroke", 1.0));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("hasfill", 1.0));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("logwidth", MathHelper.roundTo(logicWidth, 0)));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("logheight", MathHelper.roundTo(logicHeight, 0)));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("width", MathHelper.roundTo(width, 0)));
		formulaModifiers.addItem(new KeyValuePair<String, Double>("height", MathHelper.roundTo(height, 0)));
		// Some constants needed for odf definitions
		formulaModifiers.addItem(new KeyValuePair<String, Double>("pi", 3.0));

		Dictionary<String, String> parsedFormulas = new Dictionary<String, String>(formulas);
		final Dictionary<String, String> finaltempList = new Dictionary<String, String>(guideList.length + guideNames.length);
		// Store modifier values as m guides and map "$n" references to them
		for (int i = 0; i < guideList.length; i++)
		{
            // Modifiers are named m0, m1 and so on, and "$i" maps to them. For modifiers "5400
            // -200", m0 holds "5400" and m1 holds "-200", later translated to "val 5400" and "val
            // -200".
            String val = StringHelper.concat("m", ConvertHelper.toText(parameterFormulas.size()));
            parameterFormulas.addItem(val, ConvertHelper.format(guideList[i], CultureInfo.getInvariantCulture()));
            finaltempList.set_Item(StringHelper.concatWithChar('$', ConvertHelper.format(i, CultureInfo.getInvariantCulture())), val);
		}

		// Generated names continue after the equation count, so they never reuse f0 to f(n-1).
		guideCounter = guideNames.length;

		// For each parameter
		for (int i = 0; i < guideNames.length; i++)
		{
			// Get value
		    final String key = guideNames[i];
            String value = substituteValues(wrapFunctionArguments(parsedFormulas.get_Item(key), functionOperatorTokens), formulaModifiers);
			// Resolve parameter
			resolvedFormulas.addItem(key, value);

            // Save parameter name
            guideOrder.addItem(key);

            // parse parameter
            parseExpression(key, value, resolvedFormulas, operatorTokens, functionOperatorTokens);

            // A reference "?name" in a formula is rewritten to the plain guide name.
            finaltempList.set_Item(StringHelper.concat("?", key), key);
            // Store value
            guideAliases.addItem(key, key);
		}

		if (resolvedFormulas.size() > 0)
		{
			// Build a pattern matching any of the guide references
			TextBuilder regex = new TextBuilder();
			Iterator refIter = finaltempList.iterator();
			try
			{
				while (refIter.hasNext())
				{
					// The \b stops "$1" from matching the start of "$10": there is no word
					// boundary between 1 and 0.
					String str = StringHelper.concat(Regex.escape(((KeyValuePair<String, String>)refIter.next()).getKey()), "\\b");
					if (regex.getLength() > 0)
					    regex.append('|');
					regex.append(str);
				}
			}
			finally
			{
				if (Operators.isInstanceOf(refIter, IDisposable.class))
					((IDisposable) refIter).dispose();
			}

			String pattern = regex.toString();

            Regex guideReplacer = new Regex(pattern);

            // Replace guide identifiers with m and f values
            IMatchEvaluator matchEval = new IMatchEvaluator()
            {
                @Override
                public String evaluate(Match match)
                {
                    return finaltempList.get_Item(match.getValue());
                }
            };

			Dictionary.KeyCollection<String, String> keyColl = resolvedFormulas.getKeys();
			// The keys are copied first because the loop rewrites entries of the same dictionary.
			List<String> keyList = new List<String>(keyColl);
			Iterator iter = keyList.iterator();
			try
			{
				while (iter.hasNext())
				{
				    String index = (String)iter.next();
	                // Replacement runs after parseExpression, so the generated f guides also have
	                // their "?name" and "$n" references rewritten.
	                String resultFormula = guideReplacer.replace(resolvedFormulas.get_Item(index), matchEval);
	                
	                // Process new formula and store it
	                resolvedFormulas.set_Item(index, translateFormula(resultFormula, operatorTokens));
				}
			}
			finally
			{
				if (Operators.isInstanceOf(iter, IDisposable.class))
					((IDisposable) iter).dispose();
			}
		}

		// Process parameter formulas
		Dictionary.KeyCollection<String, String> keys = parameterFormulas.getKeys();
		List<String> keysList = new List<String>(keys);
		Iterator iter = keysList.iterator();
		try
		{
			while (iter.hasNext())
			{
			    String key = (String)iter.next();
	            parameterFormulas.set_Item(key, translateFormula(parameterFormulas.get_Item(key), operatorTokens));
			}
		}
		finally
		{
			if (Operators.isInstanceOf(iter, IDisposable.class))
				((IDisposable) iter).dispose();
		}

		List<String> entries = guideOrder;

		List<String> keysList2 = new List<String>(entries);

		// Iterates over a copy because reorderDependencies moves entries within guideOrder.
		for (int iEntries = 0; iEntries < keysList2.size(); iEntries++)
		{
            reorderDependencies(resolvedFormulas, keysList2.get_Item(iEntries));
		}

        // Store the m values and assign numbers to them
        int id = 0;
        // Modifier values are stored before the ordered guides are evaluated, because guide
        // formulas refer to them by m names.
        Iterator paramIter = parameterFormulas.iterator();
        try
        {
            for (; paramIter.hasNext(); id++)
            {
                KeyValuePair<String, String> pair = (KeyValuePair<String, String>)paramIter.next();
                guideIndices.addItem(pair.getKey(), id + 1);
                guideValues.set_Item(pair.getKey(), new GuideValue(evaluate(pair.getValue()), null));
            }
        }
        finally
        {
            if (Operators.isInstanceOf(paramIter, IDisposable.class))
                ((IDisposable) paramIter).dispose();
        }

		// Set indexes where certain values will be stored
		String [] predefined = CustomShapeFormulas.predefinedGuideNames;
		id = 1;
		for (int i = 0; i < predefined.length; i++, id++)
		{
			guideIndices.addItem(predefined[i], -id);
		}

		// Index the ordered guides after the predefined ones and evaluate them
		for (int i = 0; i < guideOrder.size(); i++)
		{
			// Ordered guides are numbered after the 11 predefined names, so guide 0 gets -12. The
			// 12 must follow the length of predefinedGuideNames.
			guideIndices.addItem(guideOrder.get_Item(i), -(i + 12));
			String key = getGuideOrder().get_Item(i);
			String formula = resolvedFormulas.get_Item(key);
			String[] guide = new String[]{null};
			// Only equation names have aliases. Generated f guides and m values keep a null name,
			// so getValues leaves them out.
			guideAliases.tryGetValue(key, guide);
			// evaluate reads referenced guides from guideValues through parseNumber, so this loop
			// relies on reorderDependencies having placed every guide after the guides it refers
			// to.
			double val = evaluate(formula);
			guideValues.set_Item(key, new GuideValue(val, guide[0]));
		}

		// Compute the text area rectangle, only if all its guides are known
		if (OdpHelpers.hasContent(odfCustomShape.getTextAreas()) )
		{
			// The "?" markers are removed so the names match keys in guideValues.
			String [] args = StringHelper.split(StringHelper.replace(odfCustomShape.getTextAreas(), "?", ""), ' ');

			if (args.length > 3 && width > 0 && height > 0)
			{
			    for (int i = 0; i < args.length; i++)
			    {
                    // Only entries starting with a digit count as literals. Any other entry must
                    // be an evaluated guide, or the method returns and the default rectangle
                    // stays.
                    if ('0' <= args[i].charAt(0) && args[i].charAt(0) <= '9') // skip numbers
                        continue;

                    if (!guideValues.containsKey(args[i]) )
                        return;
			    }

				float rtf = 12700.0f; // EMUs per point

				double mulx, muly;

				// 12700 per point turns a view width in points into EMUs. A 100-point box over
				// 21600 units gives about 58.8 per unit, so a value of 10800 becomes 635000, or 50
				// points.
				if (width > 0)
					mulx = viewBox.getWidth() * rtf / width;
				else
					mulx = 1;

				if (height > 0)
					muly = viewBox.getHeight() * rtf / height;
				else
					muly = 1;

				double left, top, right, bottom;

			    // get left
                String strLeft = args[0];
                double isString0 = 1;

                if ('0' <= args[0].charAt(0) && args[0].charAt(0) <= '9') // skip numbers	   
                    isString0 = 0;

                if( isString0 != 0 && guideValues.containsKey(strLeft) )
                    left = guideValues.get_Item(strLeft).getValue();
                else
                    left = IntHelper.stringToIntDefault(strLeft);


                // get top
                String strTop = args[1];
                double isString1 = 1;

                if ('0' <= args[1].charAt(0) && args[1].charAt(0) <= '9') // skip numbers	   
                    isString1 = 0;

                if( isString1 != 0 && guideValues.containsKey(strTop) )
                    top = guideValues.get_Item(strTop).getValue();
                else
                    top = IntHelper.stringToIntDefault(strTop);

    			// get right
                String strRight = args[2];
                double isString2 = 1;

                if ('0' <= args[2].charAt(0) && args[2].charAt(0) <= '9') // skip numbers	   
                    isString2 = 0;

                if( isString2 != 0 && guideValues.containsKey(strRight) )
                    right = guideValues.get_Item(strRight).getValue();
                else
                    right = IntHelper.stringToIntDefault(strRight);

                // get bottom
                String strBottom = args[3];
                double isString3 = 1;

                if ('0' <= args[3].charAt(0) && args[3].charAt(0) <= '9') // skip numbers	   
                    isString3 = 0;

                if( isString3 != 0 && guideValues.containsKey(strBottom) )
                    bottom = guideValues.get_Item(strBottom).getValue();
                else
                    bottom = IntHelper.stringToIntDefault(strBottom);

				resultRect[0] = ConvertHelper.toText(Operators.castToInt32(left * mulx, 14));
				resultRect[1] = ConvertHelper.toText(Operators.castToInt32(top * muly, 14));
				resultRect[2] = ConvertHelper.toText(Operators.castToInt32(right * mulx, 14));
				resultRect[3] = ConvertHelper.toText(Operators.castToInt32(bottom * muly, 14));
			}
		}
	}

	/* Split guide into two, from which one is formula one is letter.
	*/
	final void parseExpression(String parameterName, String expression, Dictionary<String, String> parsedAdjustGuides, String [] operatorTokens, String [] functionOperatorTokens)
	{
		String tempName;
		String newName;

		// if there is more than one token in expression
		if (containsMultipleTokens(expression, operatorTokens))
		{
            // token index
            int firstIndex;

            // Find index
            firstIndex = findFirstTokenIndex(expression, operatorTokens);
            // Get start index.
			int startIndex = StringHelper.indexOf(expression, operatorTokens[firstIndex]);

            // if the function is parentheses
            if ("(".equals(operatorTokens[firstIndex]))
            {
                // Get all the expression in parentheses

                // Get end index
              int endIndex = findMatchingBracket(expression, startIndex, '(', ')');

                // For "(a+b)*c", the new guide holds "a+b" and the parent becomes "fN*c".
                newName = StringHelper.concat("f", ConvertHelper.toText(guideCounter++));
                String innerExpression = StringHelper.substring(expression, startIndex + 1, endIndex - startIndex - 1);

                // store expression to order
                guideOrder.addItem(newName);
                // format temp name and expression
                parsedAdjustGuides.set_Item(newName, innerExpression);
                // Shorten expression in older name
                tempName = StringHelper.insert(StringHelper.remove(expression, startIndex, endIndex - startIndex + 1), startIndex, newName);

                parsedAdjustGuides.set_Item(parameterName, tempName);

                // parse shorter expression
                parseExpression(parameterName, tempName, parsedAdjustGuides, operatorTokens, functionOperatorTokens);
                // parse expression in parentheses
                parseExpression(newName, innerExpression, parsedAdjustGuides, operatorTokens, functionOperatorTokens);
            }
            else
            {
                // find, if token is in functionOperatorTokens
                int isFunctionToken = -1;
                // Drops the trailing "[" and checks the rest against the function names. An
                // arithmetic token leaves "", which is not a function name, so it takes the
                // operator branch.
                isFunctionToken = ArrayHelper.indexOf(functionOperatorTokens, StringHelper.substring(operatorTokens[firstIndex], 0, operatorTokens[firstIndex].length() - 1));

                // If token is functionOperatorTokens
				if (isFunctionToken > -1)
                {
                    // Get index of the opening bracket and of the matching closing one
                    int bracketIndex = operatorTokens[firstIndex].length() + startIndex - 1;
                    int endIndex = findMatchingBracket(expression, bracketIndex, '[', ']');

                    tempName = "";
                    String full = StringHelper.substring(expression, bracketIndex + 1, endIndex - bracketIndex - 1);

                    // Each comma-separated argument gets its own f guide. The call itself then
                    // becomes a further guide holding "func[fA,fB]".
                    String [] names = StringHelper.split(full, ',');

                    for (int i = 0; i < names.length; i++)
                    {
                        newName = StringHelper.concat("f", ConvertHelper.toText(guideCounter++));
                        String substring = names[i];

                        tempName = StringHelper.concatPair(tempName, StringHelper.concat(newName, ","));

                        // store f name int order and store expression int dictionary
                        guideOrder.addItem(newName);
                        parsedAdjustGuides.set_Item(newName, substring);
                        // parse arguments of function

                        parseExpression(newName, substring, parsedAdjustGuides, operatorTokens, functionOperatorTokens);

                    }

                    // Cut last from right
        tempName = StringHelper.substring(tempName, 0, tempName.length() - 1);

                    newName = StringHelper.concat("f", ConvertHelper.toText(guideCounter++));

                    // assemble expression
                    tempName = StringHelper.concat(operatorTokens[firstIndex], tempName, "]");
                    // set expression
                    guideOrder.addItem(newName);
                    parsedAdjustGuides.set_Item(newName, tempName);

                    // parse expression
                    parseExpression(newName, tempName, parsedAdjustGuides, operatorTokens, functionOperatorTokens);

                    // shorten expression
                    parsedAdjustGuides.set_Item(parameterName, tempName = StringHelper.insert(StringHelper.remove(expression, startIndex, endIndex - startIndex + 1), startIndex, newName));

                    // parse shorter expression
                    parseExpression(parameterName, tempName, parsedAdjustGuides, operatorTokens, functionOperatorTokens);
                }
                else
                {
                    /* If token is not function
                        * (i.e. last operator or first operator)
                        */

                    // get index of the previous operator or -1
                    int startOfSequence;

                    // Operators of equal precedence are grouped from the left
                    String partnerToken = "*".equals(operatorTokens[firstIndex]) ? "/" : "+".equals(operatorTokens[firstIndex]) ? "-" : operatorTokens[firstIndex];
                    int partnerIndex = StringHelper.indexOf(expression, partnerToken);
                    if (partnerIndex > -1 && partnerIndex < startIndex)
                        startIndex = partnerIndex;

                    startOfSequence = findLastOperatorIndex(startIndex, expression, operatorTokens);
                    // get index of next operator(if there is no operator, get length of expression)
                    int endOfExpression = findNextTokenIndex(startIndex, expression, operatorTokens);

                    newName = StringHelper.concat("f", ConvertHelper.toText(guideCounter++));
                    // get new expression in which every guide is expanded 
                    tempName = StringHelper.substring(expression, (startOfSequence == -1 ? 0 : startOfSequence + 1), endOfExpression - startOfSequence - 1);

                    guideOrder.addItem(newName);
                    parsedAdjustGuides.set_Item(newName, tempName);
                    // shorten expression in older name
                    String shortened = StringHelper.insert(StringHelper.remove(expression, (startOfSequence == -1 ? 0 : startOfSequence + 1), endOfExpression - startOfSequence - 1), startOfSequence + 1, newName);
                    parsedAdjustGuides.set_Item(parameterName, shortened);
                    // parse shorter expression
                    parseExpression(parameterName, shortened, parsedAdjustGuides, operatorTokens, functionOperatorTokens);

                    // parse expression
                    parseExpression(newName, tempName, parsedAdjustGuides, operatorTokens, functionOperatorTokens);
                }
            }
		}
	}

	/**
	 * Accepts spaces, one leading sign and decimal digits. Any other character makes the whole
	 * string, sign and spaces included, a guide name to look up. For example, "-200" gives -200
	 * and "f3" gives the stored value of f3.
	 */
	final double parseNumber(String guideName)
	{
		if ("".equals(guideName))
			return 9.223372036854776E18; // Long.MAX_VALUE as double

		double sign = 1;

		int from = 0x0;
		int length = guideName.length();

		while (from < length && guideName.charAt(from) == ' ')
			++from;

		if (guideName.charAt(from) == '-')
		{
			sign = -1;
			++from;

			while (from < length && guideName.charAt(from) == ' ')
				++from;
		}
		else if (guideName.charAt(from) == '+')
		{
			++from;

			while (from < length && guideName.charAt(from) == ' ')
				++from;
		}

		long result = 0;

		for (; from < length; ++from)
		{
            int guideNameFrom = guideName.charAt(from);

			long i = guideNameFrom;

            if ((i >= 48) && (i <= 57)) // is number
				result = result * 10 + (i - 48);
			else
				return guideValues.get_Item(guideName).getValue();
		}

		return sign * result; 
	}

	/**
	 * Gets the modified guide values (which are not based on ordered guide names)
	 *
	 * @Property Name-Formula guide values
	 * @Type Dictionary of String
	 */
	public final Dictionary<String, String> getAdjustedFormulas()
	{
		return parameterFormulas;
	}

	/**
	 * Gets the guides indexes, which is used in reading bytestream.
	 *
	 * @Property Guide indices
	 * @Type Dictionary of Integer
	 */
	public final Dictionary<String, Integer> getGuideIndices()
	{
		return guideIndices;
	}

	/**
	 * Gets the name-resolvedFormula values.
	 * Property: Guide formulas
	 * Type Dictionary of String
	 */
	public final Dictionary<String, String> getResolvedFormulas()
	{
		return resolvedFormulas;
	}

	/**
	 * Gets the shape bounds.
	 *
	 * @Property Shape bounds
	 * @Type CustomShapeViewBox
	 */
	public final CustomShapeViewBox getBounds()
	{
		return shapeBounds;
	}

	private final String[] guideNames;

	public final String[] getRectValues()
	{
		return resultRect;
	}

	private final CustomShapeViewBox shapeBounds;

	static int findLastOperatorIndex(int before, String guideName, String [] tokens)
	{
		// Uses only the first occurrence of each token and keeps the largest position before
		// "before". Returns -1 if there is none.
		int result = -1;
		for (int i = 0; i < tokens.length; i++)
		{
            int newLast = StringHelper.indexOf(guideName, tokens[i]);
            if (newLast > -1)
            {
				if (newLast > result && newLast < before)
                {
					result = newLast;
				}
			}
		}
		return result;
	}

	static int findMatchingBracket(String expression, int from, char left, char right)
	{
		// Returns 0 when no matching closing bracket follows from.
		int positionOfClosingParenthesis = 0;
		int parenthesisCount = 0;

		// Brackets nested inside are counted, so for "(a(b)c)" from 0 the result is 6.
		for (int iChar = from + 1; iChar < expression.length(); ++iChar)
		{
			if (expression.charAt(iChar) == left)
				++parenthesisCount;

			if (expression.charAt(iChar) == right)
			{
				if (parenthesisCount == 0)
				{
					positionOfClosingParenthesis = iChar;
					break;
				}
                        
				--parenthesisCount;
			}
		}
        
		return positionOfClosingParenthesis;
	}

	@SuppressWarnings("unchecked")
	static String substituteValues(String tempName, List<KeyValuePair<String, Double>> adjustModifiers)
	{
		String oldName = tempName;
        
        // substitute number variables
        Iterator i = adjustModifiers.iterator();
        try
        {
            while (i.hasNext())
            {
                KeyValuePair<String, Double> pair = (KeyValuePair<String, Double>)i.next();
                // This is plain substring replacement, so a name inside a longer name is replaced
                // as well. The list order matters: logwidth and logheight are replaced before
                // width and height, so they never become "log" followed by a number.
                oldName = StringHelper.replace(oldName, pair.getKey(), DoubleHelper.format(pair.getValue(), CultureInfo.getInvariantCulture()));
            }
        }
        finally
        {
            if (Operators.isInstanceOf(i, IDisposable.class))
                ((IDisposable) i).dispose();
        }

		return oldName;
	}

	static String translateFormula(String newName, String[] operatorTokens)
	{
		// Remove leading whitespaces
        String oldName = StringHelper.trim(newName);

        // Dictionary of translated operands
		Dictionary<String, String> translations = new Dictionary<String, String>();
		translations.addItem("*", "*/");
        translations.addItem("/", "*/");
        translations.addItem("+", "+-");
        translations.addItem("-", "+-");
        translations.addItem("abs[", "abs");
        translations.addItem("sqrt[", "sqrt");
        translations.addItem("sin[", "sin");
        translations.addItem("cos[", "cos");
        translations.addItem("tan[", "tan");
        translations.addItem("atan[", "at2");
        translations.addItem("min[", "min");
        translations.addItem("max[", "max");
        translations.addItem("atan2[", "at2");
        translations.addItem("if[", "?:");

        // token name
		String translatedToken = "";

		int parameterIndex = -1;

		// iterate through tokens
		for (int i = 1; i < operatorTokens.length; i++)
		{
			int offset = indexOfToken(oldName, operatorTokens[i]);

            // if offset is valid (st least from 0 to length - 1)
			if (offset > -1 )
			{
            	// The case labels follow the order of the static operatorTokens table, not the
            	// order of the local token array passed in, so reordering either array changes
            	// which branch a token takes.
            	switch (CustomShapeFormulas.operatorTokens.indexOf(operatorTokens[i]))			
				{
					case 0:			
						// if is normal operator ( i.e. /, *, - or +)
						// firstPart * secondPart -> translated * firstPart secondPart 1
                        int length = 0;
                        int startIndex = offset;

						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(StringHelper.substring(oldName, length, startIndex)), " ", StringHelper.trim(StringHelper.substring(oldName, startIndex + 1, oldName.length() - offset - 1)), " 1");
						break;
					case 1:
						// firstPart / secondPart -> translated firstPart 1 secondPart
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(StringHelper.substring(oldName, 0, offset)), " 1 ", StringHelper.trim(StringHelper.substring(oldName, offset + 1, oldName.length() - offset - 1)));
						break;
					case 2:
						// firstPart + secondPart -> translated firstPart secondPart 0
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(StringHelper.substring(oldName, 0, offset)), " ", StringHelper.trim(StringHelper.substring(oldName, offset + 1, oldName.length() - offset - 1)), " 0");
						break;
					case 3:
						
						// minus sign inside the expression
						if (0 != offset)
						{
							// firstPart - secondPart -> translated firstPart 0 secondPart
							translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(StringHelper.substring(oldName, 0, offset)), " 0 ", StringHelper.trim(StringHelper.substring(oldName, offset + 1, oldName.length() - offset - 1)));
						}
						// Sign at begining
						else
						{
							// index of a second minus sign after the leading one
							int secondIndex = StringHelper.indexOf(StringHelper.substringFrom(oldName, 1), operatorTokens[i]);

							// -firstPart - secondPart
							if (secondIndex > -1)
							{
								translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(StringHelper.substring(oldName, 0, secondIndex + 1)), " 0 ", StringHelper.trim(StringHelper.substring(oldName, secondIndex + 2, oldName.length() - secondIndex - 2)));
							}
							// negative number
							else if (!"f".equals(StringHelper.substring(oldName, 1, 1)) && !"m".equals(StringHelper.substring(oldName, 1, 1)))
							{
								// A leading minus on a literal keeps the value, so "-5" becomes
								// "val -5".
								translatedToken = StringHelper.concat("val ", StringHelper.trim(oldName));
							}
							// negated guide
							else
							{
								// "-f4" becomes "+- 0 0 f4", that is 0 + 0 - f4. parseNumber could
								// not read "-f4" as a name.
								translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", "0 0 ", StringHelper.trim(StringHelper.substring(oldName, offset + 1, oldName.length() - offset - 1)));
							}
						}
						break;
					case 4:
						// Unary functions
						// abs[ -> 4 chars
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim( StringHelper.substring(oldName, 4, oldName.length() - 5) ));
						break;
					case 5:
						// sqrt[ -> 5 chars
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(StringHelper.substring(oldName, 5, oldName.length() - 6)));
						break;
					case 6:
						// sin
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " 1 ", StringHelper.trim(StringHelper.substring(oldName, 4, oldName.length() - 5)));
						break;
					case 7:
						// cos 
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " 1 ", StringHelper.trim(StringHelper.substring(oldName, 4, oldName.length() - 5)));
						break;
					case 8:
						// tan 
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " 1 ", StringHelper.trim(StringHelper.substring(oldName, 4, oldName.length() - 5 )));
						break;
					case 9:
						// atan 
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(StringHelper.substring(oldName, 5, oldName.length() - 6)), " 1");
						break;
					case 10:
						// Binary functions
						// min -> left - firstPart, right - secondPart 
						String[] operands = StringHelper.split(StringHelper.remove(StringHelper.remove(oldName, 0, 4), StringHelper.remove(oldName, 0, 4).length() - 1, 1), ',');
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(operands[0]), " ", StringHelper.trim(operands[1]));
						break;
					case 11:
						// max 
						operands = StringHelper.split(StringHelper.remove(StringHelper.remove(oldName, 0, 4), StringHelper.remove(oldName, 0, 4).length() - 1, 1), ',');
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(operands[0]), " ", StringHelper.trim(operands[1]));
						break;
					case 12:
						// atan2
						operands = StringHelper.split(StringHelper.remove(StringHelper.remove(oldName, 0, 6), StringHelper.remove(oldName, 0, 6).length() - 1, 1), ',');
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(operands[0]), " ", StringHelper.trim(operands[1]));
						break;
					case 13:
						// Ternary functions
						// if -> condition, first value, second value 
						operands = StringHelper.split(StringHelper.remove(StringHelper.remove(oldName, 0, 3), StringHelper.remove(oldName, 0, 3).length() - 1, 1), ',');
						translatedToken = StringHelper.concat(translations.get_Item(operatorTokens[i]), " ", StringHelper.trim(operands[0]), " ", StringHelper.trim(operands[1]), " ", StringHelper.trim(operands[2]));
						break;
				}
				
				// set new index
				parameterIndex = i;
			}
		}

		// if no token was found, the formula is a plain value
		if (parameterIndex == -1 )
			translatedToken = StringHelper.concat( "val ", StringHelper.trim(oldName) );
		

		return translatedToken;
	}

	/**
	 * Removes a leading question mark from the given reference.
	 */
	public static String trimLeadingQuestionMark(String s)
	{
		return StringHelper.startsWithOrdinal(s, "?") ? StringHelper.substring(s, 1, s.length() - 1) : s;
	}

	static int findFirstTokenIndex(String guideName, String [] tokens)
	{
		// Returns the first token, in array order, that occurs anywhere in the text; its position
		// does not matter, because once one is found every later b fails b < i. Returns
		// tokens.length + 1 when none occurs.
		int i = tokens.length + 1;
		int a = guideName.length();

		for (int b = 0; b < tokens.length; b++)
		{
            int d = StringHelper.indexOf(guideName, tokens[b]);

            if (d < a && d > -1 && b < i)
            {
				i = b;
				a = d;
			}
		}
		return i;
	}

	static int findNextTokenIndex(int under, String guideName, String [] tokens)
	{
		// Returns the text length when no token occurs after position under.
		int i = guideName.length();

		for (int a = 0; a < tokens.length; a++)
		{
            int b = StringHelper.indexOf(guideName, tokens[a]);

            if (b > -1 && b < i && b > under)
            {
				i = b;
			}
		}

		return i;
	}

	private static int indexOfToken(String expression, String token)
	{
		int index = StringHelper.indexOf(expression, token);
		// An occurrence of "tan[" that is part of "atan[" is skipped.
		while (index > 0 && "tan[".equals(token) && expression.charAt(index - 1) == 'a')
			index = expression.indexOf(token, index + 1);
		return index;
	}

	static boolean containsMultipleTokens(String expression, String [] tokens)
	{
        int b = 0;

		for (int a = 0; a < tokens.length; a++)
		{
            // Each token counts once however often it occurs, so the result is true only when at
            // least two different tokens appear.
            if (indexOfToken(expression, tokens[a]) > -1)
            {
                b++;
            }
            
            if (b > 1)
                return true;
		}

		return false;
	}

	static String wrapFunctionArguments(String expression, String[] functionOperatorTokens)
	{
        // Wrap function parameters in brackets
        TextBuilder builder = new TextBuilder(expression);
        String tempExpression = expression;

        for (int j = 0; j < functionOperatorTokens.length; j++)
        {
            // find token index
            int tokenIndex = StringHelper.indexOf(tempExpression, StringHelper.concatWithChar(functionOperatorTokens[j], '('));
            // This is the position of "(" right after the function name.
            int index = functionOperatorTokens[j].length() + tokenIndex;

            if( tokenIndex > -1 )
            {
                int k = CustomShapeFormulas.findMatchingBracket(tempExpression, index, '(', ')');

                // put [ brackets
                builder.setCharAt(index, '[' );
                // put ] close braclet
                builder.setCharAt(k, ']');

            }

            // Later names are searched in the text as already rewritten.
            tempExpression = builder.toString();
        }

        return tempExpression;
	}
}
