/*
 * Copies the twelve theme colours, the name and the extension list between an IColorScheme and a
 * ColorSchemeElement. loadScheme reads element values into the scheme with
 * ColorConverter.readColorFormat, and saveScheme writes the scheme's values into the element with
 * ColorConverter.writeColor. loadSchemeData runs saveScheme against the element taken from a
 * holder. Both directions cast the scheme to ColorScheme for the name and extension list, so only
 * that concrete type can be passed.
 */
package com.aspose.slides;

class ColorSchemeCopier
{
    /**
     * Copies from scheme into the holder's element by way of saveScheme. A null scheme leaves the
     * element unchanged.
     */
    public static void loadSchemeData(IColorScheme scheme, com.aspose.slides.internal.odf.ColorSchemeElement.Holder colorSchemes)
    {
        if (scheme == null)
            return;

        saveScheme(scheme, colorSchemes.getElement());
    }

    /**
     * A null element leaves the scheme unchanged. Each scheme colour is filled from the element
     * slot with the same role, for example Dark1 from Dk1 and FollowedHyperlink from FolHlink.
     */
    public static void loadScheme(IColorScheme scheme, com.aspose.slides.internal.odf.ColorSchemeElement colorSchemes)
    {
        if (colorSchemes == null)
            return;

        ColorConverter.readColorFormat(scheme.getAccent1(), colorSchemes.getAccent1());
        ColorConverter.readColorFormat(scheme.getAccent2(), colorSchemes.getAccent2());
        ColorConverter.readColorFormat(scheme.getAccent3(), colorSchemes.getAccent3());
        ColorConverter.readColorFormat(scheme.getAccent4(), colorSchemes.getAccent4());
        ColorConverter.readColorFormat(scheme.getAccent5(), colorSchemes.getAccent5());
        ColorConverter.readColorFormat(scheme.getAccent6(), colorSchemes.getAccent6());
        ColorConverter.readColorFormat(scheme.getDark1(), colorSchemes.getDk1());
        ColorConverter.readColorFormat(scheme.getDark2(), colorSchemes.getDk2());
        ColorConverter.readColorFormat(scheme.getFollowedHyperlink(), colorSchemes.getFolHlink());
        ColorConverter.readColorFormat(scheme.getHyperlink(), colorSchemes.getHlink());
        ColorConverter.readColorFormat(scheme.getLight1(), colorSchemes.getLt1());
        ColorConverter.readColorFormat(scheme.getLight2(), colorSchemes.getLt2());

        // The extension list is stored in the scheme's change events holder, which is where
        // saveScheme reads it back from.
        ColorScheme ccColorScheme = (ColorScheme)scheme;
        ccColorScheme.setName(colorSchemes.getName());
        ccColorScheme.getChangeEvents().setValue(colorSchemes.getExtLst());
    }

    /**
     * Neither argument is checked for null here, so callers must pass non-null values. The
     * element's colours, name and extension list are all overwritten from the scheme.
     */
    public static void saveScheme(IColorScheme scheme, com.aspose.slides.internal.odf.ColorSchemeElement colorSchemes)
    {
        ColorConverter.writeColor(scheme.getAccent1(), colorSchemes.getAccent1());
        ColorConverter.writeColor(scheme.getAccent2(), colorSchemes.getAccent2());
        ColorConverter.writeColor(scheme.getAccent3(), colorSchemes.getAccent3());
        ColorConverter.writeColor(scheme.getAccent4(), colorSchemes.getAccent4());
        ColorConverter.writeColor(scheme.getAccent5(), colorSchemes.getAccent5());
        ColorConverter.writeColor(scheme.getAccent6(), colorSchemes.getAccent6());
        ColorConverter.writeColor(scheme.getDark1(), colorSchemes.getDk1());
        ColorConverter.writeColor(scheme.getDark2(), colorSchemes.getDk2());
        ColorConverter.writeColor(scheme.getFollowedHyperlink(), colorSchemes.getFolHlink());
        ColorConverter.writeColor(scheme.getHyperlink(), colorSchemes.getHlink());
        ColorConverter.writeColor(scheme.getLight1(), colorSchemes.getLt1());
        ColorConverter.writeColor(scheme.getLight2(), colorSchemes.getLt2());

        ColorScheme ccColorScheme1 = (ColorScheme)scheme;
        colorSchemes.setName(ccColorScheme1.getName());
        colorSchemes.getExtLstSetter().setValue(ccColorScheme1.getChangeEvents().getValue());
    }
}
