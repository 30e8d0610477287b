/*
 * Builds math script elements (left and right sub/superscript pairs, a lone subscript, a lone
 * superscript) from their parsed counterparts. Each method reads the base through
 * MathElementConverter.readElement and each script through readScriptElement. readScriptElement
 * can report a script size back through a one-slot Nullable array, and a reported size becomes
 * that script's argument size. After that, the parsed element's portion properties, when present,
 * are written to the new element's format by TextPortionFormatter with the same read context.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PreScript;
import com.aspose.slides.internal.odf.SubSuperscript;
import com.aspose.slides.ms.System.Nullable;

class MathElementFactory {

    public static MathLeftSubSuperscriptElement createLeftSubSuperscript(PreScript element,
                                                                         MathReadContext readContext)
                    {
        // The one-slot arrays act as out parameters for readScriptElement. The size must be read
        // back from slot 0, because the local Nullables alone would never see a reported value.
        Nullable<Byte> subscriptSizeValue = new Nullable<Byte>(), superscriptSizeValue = new Nullable<Byte>();
        Nullable<Byte>[] subscriptSize = new Nullable[]{subscriptSizeValue}, superscriptSize = new Nullable[]{superscriptSizeValue};

        MathLeftSubSuperscriptElement mathElement =
            new MathLeftSubSuperscriptElement(
                MathElementConverter.readElement(element.getBase(), readContext),
                MathElementConverter.readScriptElement(element.getSubscript(), subscriptSize, readContext),
                MathElementConverter.readScriptElement(element.getSuperscript(), superscriptSize, readContext));

        // Read back only after the constructor call, because readScriptElement runs while the
        // constructor arguments are evaluated.
        subscriptSizeValue = subscriptSize[0];
        superscriptSizeValue = superscriptSize[0];
        // A style is set only when a size was reported. In that case the script must be a
        // MathElementBase for the cast to hold.
        if ((subscriptSizeValue).hasValueFlag())
            ((MathElementBase) mathElement.getSubscript()).setArgumentSize((byte)((subscriptSizeValue).getValue()));
        if ((superscriptSizeValue).hasValueFlag())
            ((MathElementBase) mathElement.getSuperscript()).setArgumentSize((byte)((superscriptSizeValue).getValue()));

        // Without properties the new element keeps its default format.
        if (element != null && element.getProperties() != null)
            TextPortionFormatter.writePortionFormat(mathElement.getFormat(),
                element.getProperties().getPortionProperties(), readContext);

        return mathElement;
    }

    /**
     * Same flow as createLeftSubSuperscript, plus the alignment of the two scripts taken from the
     * parsed properties.
     */
    public static MathRightSubSuperscriptElement createRightSubSuperscript(SubSuperscript element,
                                                                           MathReadContext readContext) {
        Nullable<Byte> subscriptSizeValue = new Nullable<Byte>(), superscriptSizeValue = new Nullable<Byte>();
        // This default applies only until the properties branch below overwrites it.
        boolean alignScripts=true;

        Nullable<Byte>[] subscriptSize = new Nullable[]{subscriptSizeValue}, superscriptSize = new Nullable[]{superscriptSizeValue};

        MathRightSubSuperscriptElement mathElement =
                new MathRightSubSuperscriptElement(
                        MathElementConverter.readElement(element.getBase(), readContext),
                        MathElementConverter.readScriptElement(element.getSubscript(), subscriptSize, readContext),
                        MathElementConverter.readScriptElement(element.getSuperscript(), superscriptSize, readContext));

        subscriptSizeValue = subscriptSize[0];
        superscriptSizeValue = superscriptSize[0];
        if ((subscriptSizeValue).hasValueFlag())
            ((MathElementBase) mathElement.getSubscript()).setArgumentSize((byte)((subscriptSizeValue).getValue()));
        if ((superscriptSizeValue).hasValueFlag())
            ((MathElementBase) mathElement.getSuperscript()).setArgumentSize((byte)((superscriptSizeValue).getValue()));

        if (element != null && element.getProperties() != null){
            // Alignment values 0 and 1 turn script alignment on, any other value turns it off, and
            // a missing alignment also turns it off. Example: value 1 gives true, value 2 gives
            // false.
            if(element.getProperties().getAlignment() != null) {
                alignScripts=(
                        element.getProperties().getAlignment().getValue() == 0
                                || element.getProperties().getAlignment().getValue() == 1);
            }
            else{
                alignScripts=false;
            }

            // Called only inside the properties branch; without properties the element's alignment
            // stays as its constructor left it.
            mathElement.setAlignScripts(alignScripts);
            TextPortionFormatter.writePortionFormat(mathElement.getFormat(),
                    element.getProperties().getPortionProperties(), readContext);
        }


        return mathElement;
    }

    /**
     * Single-script case with one size slot; portion properties are applied only when present.
     */
    public static MathSubscriptElement createSubscript(com.aspose.slides.internal.odf.Subscript element,
                                                       MathReadContext readContext)
    {

        Nullable<Byte> subscriptSizeValue = new Nullable<Byte>();
        Nullable<Byte>[] subscriptSize = new Nullable[]{subscriptSizeValue};

        MathSubscriptElement mathElement =
            new MathSubscriptElement(
                MathElementConverter.readElement(element.getBase(), readContext),
                MathElementConverter.readScriptElement(element.getSubscript(), subscriptSize, readContext));
        subscriptSizeValue = subscriptSize[0];

        if ((subscriptSizeValue).hasValueFlag())
            ((MathElementBase) mathElement.getSubscript()).setArgumentSize((byte)((subscriptSizeValue).getValue()));

        if (element.getProperties() != null)
            TextPortionFormatter.writePortionFormat(mathElement.getFormat(),
                    element.getProperties().getPortionProperties(), readContext);

        return mathElement;
    }

    /**
     * Superscript counterpart of createSubscript, with the same size read-back and property
     * handling.
     */
    public static MathSuperscriptElement createSuperscript(com.aspose.slides.internal.odf.Superscript element,
                                                           MathReadContext readContext) {

        Nullable<Byte> superscriptSizeValue = new Nullable<Byte>();
        Nullable<Byte>[] superscriptSize = new Nullable[]{superscriptSizeValue};

        MathSuperscriptElement mathElement =
                new MathSuperscriptElement(
                        MathElementConverter.readElement(element.getBase(), readContext),
                        MathElementConverter.readScriptElement(element.getSuperscript(), superscriptSize, readContext));
        superscriptSizeValue = superscriptSize[0];

        if ((superscriptSizeValue).hasValueFlag())
            ((MathElementBase) mathElement.getSuperscript()).setArgumentSize((byte)((superscriptSizeValue).getValue()));

        if (element.getProperties() != null)
            TextPortionFormatter.writePortionFormat(mathElement.getFormat(),
                    element.getProperties().getPortionProperties(), readContext);

        return mathElement;
    }
}
