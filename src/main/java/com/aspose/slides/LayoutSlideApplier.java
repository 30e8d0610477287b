/*
 * Copies a layout slide into a LayoutData markup object for saving. It writes the timeline and
 * then the timing lists kept from reading, followed by the background, theme override and
 * transition. Last come the layout type, the master-shape flag, the format defaults and the state
 * flags.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.LayoutData;

class LayoutSlideApplier {
    public static void applyLayout(ILayoutSlide layout, LayoutData compactLayout, ThemeContext context) {
        // The cast requires the layout to be a LayoutSlide; any other ILayoutSlide throws
        // ClassCastException here.
        LayoutSlideState sourceState = ((LayoutSlide) layout).getLayoutSlideState();
        // The timing holder is filled first so that getTiming returns an object for both the
        // timeline writer and the list setters below.
        if (compactLayout.getTiming() == null) {
            compactLayout.getTimingHolder().getOrCreate();
        }

        // This write context is built from the theme context's flags and serialization context,
        // and only the timeline writer uses it.
        PptxWriteContext slideSize = new PptxWriteContext(context.getFlags(), context.getSerializationContext());
        AnimationTimeLineHelper.writeTimeLine(layout.getTimeline(), layout.getShapes(), compactLayout.getTiming(),
                                              slideSize);

        // The time node and build lists saved in the layout's state at read time are applied onto
        // the timing after the timeline writer has filled it.
        compactLayout.getTiming().getTimeNodeListSetter().apply(sourceState.getTimeNodes());
        compactLayout.getTiming().getBuildListSetter().apply(sourceState.getBuildList());

        BackgroundSerializer.writeBackground(layout, compactLayout.getCommonSlideData(), context);

        ThemeOverrideWriter.write(((BaseThemeManager) layout.getThemeManager()).getOverrideTheme(),
                                  compactLayout.getThemeOverride().getOrCreate());

        SlideTransitionSerializer.writeTransition(layout.getSlideShowTransition(), compactLayout.getTransition(),
                                                  context.getSerializationContext());

        compactLayout.setLayoutType(layout.getLayoutType());
        compactLayout.setShowMasterShapes(layout.getShowMasterShapes());
        FormatDefaultsWriter.write(sourceState.getDefaults(), compactLayout.getDefaults());

        // These values are copied unchanged from the layout's state.
        compactLayout.getBackgroundHolder().set(sourceState.getBackground());
        compactLayout.setVisible(sourceState.isVisible());
        compactLayout.setLabel(sourceState.getLabel());
        compactLayout.setLocked(sourceState.isLocked());
        compactLayout.setPrintable(sourceState.isPrintable());
    }
}
