package com.aspose.slides.internal.jpeg;

/**
 * One colour component of a JPEG frame as its frame header gives it: the component id, the
 * sampling factors packed as horizontal in the high and vertical in the low four bits, and the
 * number of its quantization table.
 */
public class JpegComponent
{
    private final int id;
    private final byte samplingFactor;
    private final int quantizationTable;

    public JpegComponent(int id, byte samplingFactor, int quantizationTable)
    {
        this.id = id;
        this.samplingFactor = samplingFactor;
        this.quantizationTable = quantizationTable;
    }

    public final int getId()
    {
        return id;
    }

    public final byte getSamplingFactor()
    {
        return samplingFactor;
    }

    public final int getQuantizationTable()
    {
        return quantizationTable;
    }
}
