/*
 * Converts a math function between the document-level Function element and MathFunction. Reading
 * converts the name and base elements and applies portion formatting from the properties element
 * when one exists. Writing does the reverse, and adds a properties element only when the
 * function's state is not empty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Function;
import com.aspose.slides.internal.odf.FunctionProperties;

class MathFunctionConverter {
    public static MathFunction readFunction(Function f, MathReadContext context) {
        IMathElement name = MathElementConverter.readElement(f.getNameElement(), context);
        IMathElement base = MathElementConverter.readElement(f.getBaseElement(), context);
        MathFunction mathFunction = new MathFunction(name, base);
        // Without a properties element, the state stays as MathFunction's constructor left it.
        if (f.getProperties() != null)
            TextPortionFormatter.writePortionFormat(mathFunction.getState(), f.getProperties().getPortionProperties(), context);
        return mathFunction;
    }

    public static Function writeFunction(MathFunction f, PptxSerializationContext context) {
        Function function = new Function();

        MathElementConverter.writeElement(function.getNameElement(), f.getName(), context);
        MathElementConverter.writeElement(function.getBaseElement(), f.getBase(), context);

        if (!f.getState().isEmpty()) {
            FunctionProperties pr = new FunctionProperties();
            function.setProperties(pr);
            TextPortionFormatter.applyPortionFormat(f.getState(), pr.getControlPropertiesFactory(), context);
        }

        return function;
    }
}
