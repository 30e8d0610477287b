/*
 * Holds one trained colour on an integer scale plus the palette slot it maps to. copy and copyTo
 * give value semantics, so NeuQuantQuantizer reads neurons through copies and writes changes back
 * explicitly.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;

public class Neuron extends StructBase {
    public int red;

    public int blue;

    public int green;

    /**
     * unbiasNeurons sets this to the neuron's position before sorting, and it becomes the neuron's
     * palette slot.
     */
    public int index;

    private boolean sameAs(Neuron other) {
        return other.red == this.red && other.green == this.green && other.blue == this.blue
                && other.index == this.index;
    }

    @Override
    public Object Clone() {
        return (Object) this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((Neuron) target);
    }

    @Override
    public Object clone() {
        return (Object) this.copy();
    }

    /**
     * Swaps the red and blue fields back, since training stores blue in red. The byte casts keep
     * only the low 8 bits, so values are expected to be already unbiased to 0–255.
     */
    public final RgbColor toRgbColor() {
        RgbColor color = new RgbColor();
        color.blue = (byte) this.red;
        color.green = (byte) this.green;
        color.red = (byte) this.blue;
        return color;
    }

    public void copyTo(Neuron target) {
        target.red = this.red;
        target.green = this.green;
        target.blue = this.blue;
        target.index = this.index;
    }

    /**
     * Two neurons are equal when all four fields match.
     */
    @Override
    public boolean equals(Object other) {
        if (ObjectComparer.referenceEquals((Object) null, other)) {
            return false;
        } else if (ObjectComparer.referenceEquals((Object) this, other)) {
            return true;
        } else if (!(other instanceof Neuron)) {
            return false;
        } else {
            return this.sameAs((Neuron) other);
        }
    }

    public Neuron copy() {
        Neuron result = new Neuron();
        this.copyTo(result);
        return result;
    }
}
