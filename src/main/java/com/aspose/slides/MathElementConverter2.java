/*
 * Converts math elements between the object model and their named stored form. toElementData pairs
 * an element's type name with its converted data. addElement goes the other way: it looks the
 * stored name up in typeNames, dispatches on the index to the converter for that kind of element,
 * and appends the result to the target collection. The order of typeNames and the switch case
 * numbers form one mapping, so reordering the names without the cases sends data to the wrong
 * converter.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.odf.Accent;
import com.aspose.slides.internal.odf.BarElement;
import com.aspose.slides.internal.odf.BorderBox;
import com.aspose.slides.internal.odf.Box;
import com.aspose.slides.internal.odf.Delimiter;
import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.EqArray;
import com.aspose.slides.internal.odf.Fraction2;
import com.aspose.slides.internal.odf.Function;
import com.aspose.slides.internal.odf.GroupChar;
import com.aspose.slides.internal.odf.LimitLower;
import com.aspose.slides.internal.odf.LimitUpper;
import com.aspose.slides.internal.odf.Matrix;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.Nary;
import com.aspose.slides.internal.odf.PreScript;
import com.aspose.slides.internal.odf.Radical;
import com.aspose.slides.internal.odf.RunElement;
import com.aspose.slides.internal.odf.SubSuperscript;
import com.aspose.slides.internal.odf.Subscript;
import com.aspose.slides.internal.odf.Superscript;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class MathElementConverter2 {
    /**
     * Holds the stored type names in switch-case order and is filled once by the static
     * initializer.
     */
    private static final FormatNameTable typeNames;

    /**
     * The name and the data come from two separate lookups on the same element, so both must agree
     * on its kind.
     */
    public static NamedValue toElementData(IMathElement element, PptxSerializationContext context) {
        String name = MathElementTypeNames.getTypeName(element);
        ElementBase2 value = MathElementConverter3.convertElement(element, context);
        return new NamedValue(name, value);
    }

    /**
     * Each known name casts the value to one fixed data type, so a value of any other type fails
     * with ClassCastException.
     */
    public static void addElement(NamedValue namedValue, IMathElementCollection elements, MathReadContext context) {
        ElementBase2 value = (ElementBase2) namedValue.getValue();
        String name = namedValue.getName();
        MathElementBase item;
        switch (MathElementConverter2.typeNames.indexOf(name)) {
            case 0: {
                // a run is expanded into one text element per text item
                MathRunData element = TableConverter.convert((RunElement) value, context);
                // Only MathTextNode items become elements, each a MathematicalText carrying the
                // run's shared format. Other node kinds are skipped, and a run with no text nodes
                // adds nothing.
                Iterator<MathNode> iterator = element.getItems().iterator();
                try {
                    while (iterator.hasNext()) {
                        MathNode text = iterator.next();
                        final MathTextNode asmText = com.aspose.slides.internal.runtime.TypeChecker.asType(text, MathTextNode.class);
                        if (asmText != null) {
                            elements.add(new MathematicalText(asmText.getText(), element.getFormat()));
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.runtime.TypeChecker.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
                // Returns early because the run has already added its elements one by one and has
                // no single item to append.
                return;
            }
            // Cases 1 to 18 each build exactly one element; for example, sSup has index 4 in
            // typeNames and goes to createSuperscript.
            case 1: {
                item = FractionConverter.readFraction((Fraction2) value, context);
                break;
            }
            case 2: {
                item = DelimiterConverter.toMathDelimiter((Delimiter) value, context);
                break;
            }
            case 3: {
                item = MathElementFactory.createSubscript((Subscript) value, context);
                break;
            }
            case 4: {
                item = MathElementFactory.createSuperscript((Superscript) value, context);
                break;
            }
            case 5: {
                item = MathElementFactory.createRightSubSuperscript((SubSuperscript) value, context);
                break;
            }
            case 6: {
                item = MathElementFactory.createLeftSubSuperscript((PreScript) value, context);
                break;
            }
            case 7: {
                item = RadicalConverter.readRadical((Radical) value, context);
                break;
            }
            case 8: {
                item = MathEqArrayConverter.readEqArray((EqArray) value, context);
                break;
            }
            case 9: {
                item = MathFunctionConverter.readFunction((Function) value, context);
                break;
            }
            case 10: {
                item = NaryOperatorConverter.toOperator((Nary) value, context);
                break;
            }
            case 11: {
                item = LowerLimitConverter.readLowerLimit((LimitLower) value, context);
                break;
            }
            case 12: {
                item = UpperLimitConverter.readUpperLimit((LimitUpper) value, context);
                break;
            }
            case 13: {
                item = AccentConverter.readAccent((Accent) value, context);
                break;
            }
            case 14: {
                item = BarConverter.readBar((BarElement) value, context);
                break;
            }
            case 15: {
                item = BoxConverter.readBox((Box) value, context);
                break;
            }
            case 16: {
                item = GroupCharacterConverter.readGroupCharacter((GroupChar) value, context);
                break;
            }
            case 17: {
                item = BorderBoxConverter.readBorderBox((BorderBox) value, context);
                break;
            }
            case 18: {
                item = MathMatrixConverter.fromElementData((Matrix) value, context);
                break;
            }
            // Any index outside 0 to 18 lands here, including the index of a name not in
            // typeNames, and the collection is left unchanged.
            default: {
                throw new NotSupportedException(StringUtil.format("The type {0} not yet supported", name));
            }
        }
        // Reached only from cases 1 to 18, so those cases append exactly one element per call.
        elements.add(item);
    }

    static {
        // A name's position in this list is its case number: r is 0 and m is 18.
        typeNames = new FormatNameTable("r", "f", "d", "sSub", "sSup", "sSubSup", "sPre", "rad", "eqArr", "func", "nary", "limLow", "limUpp", "acc", "bar", "box", "groupChr", "borderBox", "m");
    }
}
