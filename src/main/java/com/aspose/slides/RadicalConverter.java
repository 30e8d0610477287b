/*
 * Converts math radicals between MathRadical and the odf Radical structure. readRadical builds the
 * radical from the base and degree elements, then applies the hide flag and portion format only
 * when properties are present. writeRadical does the reverse: it emits properties only for a
 * non-empty radical and writes each of base and degree only when it is non-null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.RadicalProperties;

class RadicalConverter {
    public static MathRadical readRadical(com.aspose.slides.internal.odf.Radical oformStructure, MathReadContext context) {
        MathRadical radical = new MathRadical(
                MathElementConverter.readElement(oformStructure.getBaseElement(), context),
                MathElementConverter.readElement(oformStructure.getDegreeElement(), context));

        if (oformStructure.getProperties() != null) {
            RadicalProperties props = oformStructure.getProperties();
            radical.setHideDegree(BooleanFlagConverter.readFlag(props.getDegreeHide()));

            TextPortionFormatter.writePortionFormat(radical.getFormat(), props.getControlProperties(), context);
        }

        return radical;
    }

    public static com.aspose.slides.internal.odf.Radical writeRadical(MathRadical radical, PptxSerializationContext context) {
        com.aspose.slides.internal.odf.Radical oformStructure = new com.aspose.slides.internal.odf.Radical();

        // An empty radical gets no properties, so its hide flag and format are not written.
        if (!radical.isEmpty()) {
            RadicalProperties props = new RadicalProperties();
            props.getItems().add(BooleanFlagConverter.writeFlag(radical.getHideDegree()));

            TextPortionFormatter.applyPortionFormat(radical.getFormat(), props.getControlPropertiesFactory(), context);
            oformStructure.setProperties(props);
        }

        // A null part leaves its element in the structure as constructed.
        if (radical.getBase() != null)
            MathElementConverter.writeElement(oformStructure.getBaseElement(), radical.getBase(), context);

        if (radical.getDegree() != null)
            MathElementConverter.writeElement(oformStructure.getDegreeElement(), radical.getDegree(), context);

        return oformStructure;
    }
}
