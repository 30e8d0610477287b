/*
 * Converts one in-memory math element into its serialization object for a PPTX math part. It tests
 * the element's runtime type against each supported class in a fixed order and returns the result
 * of the first match. Most kinds go to a dedicated converter, which either returns a new object or
 * fills an empty one created here. Script kinds are built inline, with
 * MathElementConverter.writeElement filling each child slot, and the shared
 * PptxSerializationContext is passed to every helper. An unsupported type ends in
 * NotImplementedException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.odf.Accent;
import com.aspose.slides.internal.odf.BarElement;
import com.aspose.slides.internal.odf.BorderBox;
import com.aspose.slides.internal.odf.Box;
import com.aspose.slides.internal.odf.GroupChar;
import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.Matrix;
import com.aspose.slides.internal.odf.MathElement;
import com.aspose.slides.internal.odf.PreScript;
import com.aspose.slides.internal.odf.PreScriptProperties;
import com.aspose.slides.internal.odf.RunElement;
import com.aspose.slides.internal.odf.SubSuperscript;
import com.aspose.slides.internal.odf.SubSuperscriptProperties;
import com.aspose.slides.internal.odf.Subscript;
import com.aspose.slides.internal.odf.SubscriptProperties;
import com.aspose.slides.internal.odf.Superscript;
import com.aspose.slides.internal.odf.SuperscriptProperties;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Stateless holder for the static dispatcher.
 */
class MathElementConverter3
{
    /**
     * The checks run top to bottom and the first match returns. If one source class extends
     * another, the subclass must be tested before its base, or it takes the base's branch.
     */
    public static ElementBase2 convertElement(IMathElement sourceElement, PptxSerializationContext context)
    {

        if (TypeChecker.isInstance(sourceElement, MathDelimiter.class))
        {
            return DelimiterConverter.fromMathDelimiter((MathDelimiter)sourceElement, context);
        }

        if (TypeChecker.isInstance(sourceElement, MathArray.class))
        {
            return MathEqArrayConverter.fromMathArray((MathArray)sourceElement, context);
        }

        if (TypeChecker.isInstance(sourceElement, MathFraction.class))
        {
            return FractionConverter.writeFraction((MathFraction)sourceElement, context);
        }

        if (TypeChecker.isInstance(sourceElement, MathFunction.class))
        {
            return MathFunctionConverter.writeFunction((MathFunction)sourceElement, context);
        }
        if (TypeChecker.isInstance(sourceElement, MathLimit.class))
        {
            MathLimit limit = (MathLimit)sourceElement;
            // The upper-limit flag chooses between two converters that take the same MathLimit.
            if (limit.getUpperLimit())
            {
                return UpperLimitConverter.writeLimit(limit, context);
            }
            return LowerLimitConverter.writeLimit(limit, context);
        }

        if (TypeChecker.isInstance(sourceElement, MathematicalText.class))
        {
            MathematicalText mText = (MathematicalText)sourceElement;
            // Rebuilds the text as a MathTextElement with the same value and format and calls this
            // method again, so it is serialized by the MathTextElement branch below. The cast
            // throws ClassCastException if the format is not a PortionFormat.
            return MathElementConverter3.convertElement(new MathTextElement(mText.getValue(), (PortionFormat)mText.getFormat()), context);
        }

        if (TypeChecker.isInstance(sourceElement, MathNaryOperator.class))
        {
            return NaryOperatorConverter.toDto((MathNaryOperator)sourceElement, context);
        }

        if (TypeChecker.isInstance(sourceElement, MathRadical.class))
        {
            return RadicalConverter.writeRadical((MathRadical)sourceElement, context);
        }

        if (TypeChecker.isInstance(sourceElement, MathTextElement.class))
        {
            MathTextElement mathTextElement = (MathTextElement)sourceElement;
            RunElement runElement = new RunElement();

            // One TypeConverter bound to the element's portion format turns each node into a run
            // signature. Runs are added in iteration order, so the output follows the node order.
            TypeConverter typeConverter = new TypeConverter(mathTextElement.getPortionFormat());
            Iterator iterator = mathTextElement.getElements().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    // Each item from getElements() is cast to MathNode, so an item of any other
                    // type throws ClassCastException.
                    runElement.addRun(typeConverter.toSignature((MathNode)iterator.next()));
                }
            }
            finally
            {
                // Release the iterator if it holds resources
                if (TypeChecker.implementsInterface(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }

            PortionFormatSerialization.writeRunProperties(mathTextElement.getPortionFormat(), runElement.getAddRPr2Delegate(), context);
            RunStyle runStyle = new RunStyle();
            // Run properties always come from the portion format. An extra run style is written
            // only when the style from MathematicalText.getDefaultStyle is not the default, so
            // plainly styled text adds no style element.
            runStyle.setDefaults(MathematicalText.getDefaultStyle(mathTextElement.getPortionFormat()));
            if (!runStyle.isDefault())
            {
                RunStyleApplier.applyRunStyle(runStyle, runElement.getAddRPrDelegate(), context);
            }
            return runElement;
        }

        if (TypeChecker.isInstance(sourceElement, MathSubscriptElement.class))
        {

            MathSubscriptElement nativeSubscript = (MathSubscriptElement)sourceElement;
            Subscript subscript = new Subscript();
            // Base and script slots are filled only when present, so a missing part leaves its
            // slot as the Subscript constructor made it.
            if (nativeSubscript.getBase() != null)
            {
                MathElementConverter.writeElement(subscript.getBase(), nativeSubscript.getBase(), context);
            }
            if (nativeSubscript.getSubscript() != null)
            {
                MathElementConverter.writeElement(subscript.getSubscript(), nativeSubscript.getSubscript(), context);
            }

            // Properties are attached only for a non-empty format; an empty format writes no
            // properties object at all.
            if (!nativeSubscript.getFormat().isEmpty())
            {
                SubscriptProperties properties = new SubscriptProperties();
                subscript.setProperties(properties);
                TextPortionFormatter.applyPortionFormat(nativeSubscript.getFormat(), properties.getControlPropertiesFactory(), context);
            }

            return subscript;
        }

        // Follows the subscript rules: null parts stay as constructed, and properties appear only
        // for a non-empty format.
        if (TypeChecker.isInstance(sourceElement, MathSuperscriptElement.class))
        {
            MathSuperscriptElement nativeSuperscript = (MathSuperscriptElement)sourceElement;
            Superscript superScript = new Superscript();
            if (nativeSuperscript.getBase() != null)
            {
                MathElementConverter.writeElement(superScript.getBase(), nativeSuperscript.getBase(), context);
            }
            if (nativeSuperscript.getSuperscript() != null)
            {
                MathElementConverter.writeElement(superScript.getSuperscript(), nativeSuperscript.getSuperscript(), context);
            }

            if (!nativeSuperscript.getFormat().isEmpty())
            {
                SuperscriptProperties properties = new SuperscriptProperties();
                superScript.setProperties(properties);
                TextPortionFormatter.applyPortionFormat(nativeSuperscript.getFormat(), properties.getControlPropertiesFactory(), context);
            }

            return superScript;
        }

        if (TypeChecker.isInstance(sourceElement, MathRightSubSuperscriptElement.class))
        {
            MathRightSubSuperscriptElement rightSubSuperElement = (MathRightSubSuperscriptElement)sourceElement;
            SubSuperscript subSuperscript = new SubSuperscript();

            // Unlike the other script branches, properties are always created here. They carry the
            // align-scripts flag and run properties even when the format is empty, and they are
            // attached before any child slot is written.
            SubSuperscriptProperties subSuperscriptProperties = new SubSuperscriptProperties();
            subSuperscriptProperties.getAlignHolder().setAlignScripts(BooleanFlagConverter.toFlag(rightSubSuperElement.getAlignScripts()));
            TextPortionFormatter.applyPortionFormat(rightSubSuperElement.getFormat(), subSuperscriptProperties.getRunProperties(), context);

            subSuperscript.setProperties(subSuperscriptProperties);

            if (rightSubSuperElement.getBase() != null)
            {
                MathElementConverter.writeElement(subSuperscript.getBase(), rightSubSuperElement.getBase(), context);
            }

            if (rightSubSuperElement.getSubscript() != null)
            {
                MathElementConverter.writeElement(subSuperscript.getSubscript(), rightSubSuperElement.getSubscript(), context);
            }

            if (rightSubSuperElement.getSuperscript() != null)
            {
                MathElementConverter.writeElement(subSuperscript.getSuperscript(), rightSubSuperElement.getSuperscript(), context);
            }

            return subSuperscript;
        }

        // Left sub-superscripts map to PreScript. Null parts stay as constructed, and properties
        // appear only for a non-empty format.
        if (TypeChecker.isInstance(sourceElement, MathLeftSubSuperscriptElement.class))
        {
            MathLeftSubSuperscriptElement leftSubSuperElement = (MathLeftSubSuperscriptElement)sourceElement;
            PreScript preScript = new PreScript();

            if (leftSubSuperElement.getBase() != null)
            {
                MathElementConverter.writeElement(preScript.getBase(), leftSubSuperElement.getBase(), context);
            }

            if (leftSubSuperElement.getSubscript() != null)
            {
                MathElementConverter.writeElement(preScript.getSubscript(), leftSubSuperElement.getSubscript(), context);
            }

            if (leftSubSuperElement.getSuperscript() != null)
            {
                MathElementConverter.writeElement(preScript.getSuperscript(), leftSubSuperElement.getSuperscript(), context);
            }

            if (!leftSubSuperElement.getFormat().isEmpty())
            {
                PreScriptProperties props = new PreScriptProperties();
                preScript.setProperties(props);
                TextPortionFormatter.applyPortionFormat(leftSubSuperElement.getFormat(), props.getControlPropertiesFactory(), context);
            }

            return preScript;
        }

        if (TypeChecker.isInstance(sourceElement, MathBlock.class))
        {
            // A block becomes a MathElement whose content MathBlockData.fillBlockData writes from
            // the block using the shared context.
            MathElement mathData = new MathElement();
            MathBlockData.fillBlockData((MathBlock)sourceElement, mathData, context);
            return mathData;
        }

        if (TypeChecker.isInstance(sourceElement, MathAccent.class))
        {
            // This branch and the ones after it create an empty target object, let the matching
            // converter fill it, then return it.
            Accent accent = new Accent();
            AccentConverter.writeAccent((MathAccent)sourceElement, accent, context);
            return accent;
        }

        if (TypeChecker.isInstance(sourceElement, MathBar.class))
        {
            BarElement barElement = new BarElement();
            BarConverter.writeBar((MathBar)sourceElement, barElement, context);
            return barElement;
        }

        if (TypeChecker.isInstance(sourceElement, MathBox.class))
        {
            Box boxElement = new Box();
            BoxConverter.writeBox((MathBox)sourceElement, boxElement, context);
            return boxElement;
        }

        if (TypeChecker.isInstance(sourceElement, MathGroupingCharacter.class))
        {
            GroupChar groupChar = new GroupChar();
            GroupCharacterConverter.writeGroupChar((MathGroupingCharacter)sourceElement, groupChar, context);
            return groupChar;
        }

        if (TypeChecker.isInstance(sourceElement, MathBorderBox.class))
        {
            BorderBox borderBox = new BorderBox();
            BorderBoxConverter.writeBorderBox((MathBorderBox)sourceElement, borderBox, context);
            return borderBox;
        }

        if (TypeChecker.isInstance(sourceElement, MathMatrix.class))
        {
            Matrix matrix = new Matrix();
            MathMatrixConverter.toElementData((MathMatrix)sourceElement, matrix, context);
            return matrix;
        }

        // Any element type not tested above ends here, so adding a math element type needs its own
        // branch in this chain.
        throw new com.aspose.slides.exceptions.NotImplementedException();
    }
}
