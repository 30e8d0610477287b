/*
 * Builds measured text runs from a layout source, using font metrics created in initialize.
 * createRun measures the span text one character at a time and fills a new RunInfo with size,
 * ascent, style, flags and limits. createStaticRun copies an existing run's measurements and
 * attributes, then measures the current span text again. initialize must run before either, since
 * every measurement reads the metrics it creates.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.model.LayoutContext;
import com.aspose.slides.internal.model.LayoutUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.measure.RunInfo;
import com.aspose.slides.internal.measure.RunResult;
import com.aspose.slides.internal.sizing.SizeConstraint;
import com.aspose.slides.internal.source.LayoutSource;
import com.aspose.slides.internal.fonts.Face;
import com.aspose.slides.internal.fonts.FontMetrics;
import com.aspose.slides.internal.fonts.MetricsFactory;
import com.aspose.slides.internal.render.Flag;

import java.util.Iterator;

public class RunBuilder extends RunBase {
    private FontMetrics metrics;

    private LayoutSource source;

    public RunBuilder(LayoutSource source) {
        super(source);
        this.source = source;
    }

    private int measureText(String text) {
        // Adds up the per-character widths from the metrics, so an empty string measures 0.
        int width = 0;
        for (int i = 0; i < text.length(); i++)
            width += metrics.measureChar(text.charAt(i));
        return width;
    }

    // Refreshes the text and corrects the width to the measured width of the current text
    private void applyMetrics(RunInfo info) {
        // The text is reloaded from the span after reset, and the width is shifted by measured
        // minus current width; 150 measured against 120 passes +30. The resulting width then
        // becomes the holder's size constraint.
        info.reset();
        info.setText(getSpan().getText(), 0);
        info.adjustWidth(measureText(info.getText()) - info.getWidth());
        holder.sizeConstraint = SizeConstraint.fromValue(info.getWidth());
    }

    @Override
    public void initialize() {
        MetricsFactory factory = source.getLayout().getMetrics();
        Face[] faces = source.getContext().getFaces(factory);
        // Only the first face is used, so the face array needs at least one entry; that face's
        // size sets the metrics size.
        metrics = factory.create(faces[0], source.getContext().fontFaces.getValue(this), faces[0].getSize());
        updateState(source.isEnabled());
    }

    @Override
    protected LayoutInfo createLayoutInfo(LayoutContext context) {
        return new LayoutInfo(this.metrics, this.source.getFormatting().getFonts(this).getSize().getValue(this), this.source.getSpacing(), this.source.getVolume(), this.source.getDirection(), this.source.getPadding(), context.getSize());
    }

    @Override
    public RunResult createRun(LayoutContext context) {
        RunInfo info = new RunInfo();
        String text = getSpan().getText();
        int width = measureText(text);
        info.setText(text, 0);
        info.setWidth(width);
        // The height is ascent minus descent from the metrics; the width is the sum of the
        // character widths.
        info.setHeight(this.metrics.getAscent() - this.metrics.getDescent());
        info.setAscent(this.metrics.getAscent());
        LayoutUtil.copyStyle(info, this.metrics);
        info.setFlag(Flag.ENABLED, (this.source.getFlagSource().getFlag()));
        LayoutUtil.copyFlags(info, this.source.getFlags());
        LayoutUtil.copyLimits(info, this.source.getLimits());
        return info;
    }

    @Override
    protected RunResult createStaticRun() {
        // The inherited info must be a RunInfo; its width, height, break and ascent seed the new
        // run.
        RunInfo src = (RunInfo)this.info;
        RunInfo info = new RunInfo();
        LayoutUtil.copyHeader(info, this.source.getHeader());
        info.setWidth(src.getWidth());
        info.setHeight(src.getHeight());
        info.setBreak(src.getBreak());
        info.setAscent(src.getAscent());
        info.setFlag(Flag.ENABLED, (this.source.getFlagSource().getFlag()));
        // Attributes are copied one entry at a time into the new run's dictionary, and the
        // iterator is disposed afterwards even when copying throws.
        Iterator iterator = src.getAttributes().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair attr = (KeyValuePair)iterator.next();
                ((Dictionary)info.getAttributes()).set_Item(attr.getKey(), attr.getValue());
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        // The copied width is then corrected against the current span text.
        applyMetrics(info);
        return info;
    }
}
