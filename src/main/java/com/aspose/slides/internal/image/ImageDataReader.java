/*
 * Writes one image record to an ImageWriter. It either emits the record's tag and image type
 * before the body, or, when built with a preset record, takes the header and type from that preset
 * instead. The body is delegated by image type to Type1ImageDataReader or Type2ImageDataReader, or
 * skipped for type 0.
 */
package com.aspose.slides.internal.image;

import com.aspose.slides.internal.packaging.ImageType;

import com.aspose.slides.internal.enums.EnumUtil;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.ms.System.StringUtil;

public class ImageDataReader extends ImageDataProcessor
{
    /**
     * When non-null, this record replaces the record passed to write for both the type dispatch
     * and the header, and secondSize is then ignored.
     */
    private final com.aspose.slides.internal.imagerecords.ImageRecord presetRecord;
    private final int firstSize;
    private final int secondSize;

    public ImageDataReader(com.aspose.slides.internal.imagerecords.ImageRecord presetRecord, int firstSize, int secondSize)
    {
        this.presetRecord = presetRecord;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    /**
     * The record must be an ImageRecord. Without a preset both sizes are reduced by 8: firstSize
     * 100 and secondSize 60 give lengths 92 and 52. With a preset both lengths equal firstSize.
     * The type-specific readers receive the preset's header as their first argument, which is null
     * when there is no preset.
     */
    public void write(com.aspose.slides.internal.imagerecords.Record record, ImageWriter imageWriter)
    {
        com.aspose.slides.internal.imagerecords.ImageRecord imageRecord = (com.aspose.slides.internal.imagerecords.ImageRecord)record;
        com.aspose.slides.internal.imagerecords.ImageRecord preset = this.presetRecord;
        com.aspose.slides.internal.imagerecords.ImageHeader header;
        int length;
        int secondLength;
        if (preset == null)
        {
            // Without a preset record the tag and image type are written ahead of the data
            com.aspose.slides.internal.serialization.TagSerializer.write(imageRecord.getTag(), imageWriter);
            // The image type is widened to an unsigned 32-bit value before it is written.
            imageWriter.writeUInt32(imageRecord.getImageType() & 0xffffffffL);
            header = null;
            length = firstSize - 8;
            secondLength = secondSize - 8;
        }
        else
        {
            header = preset.getHeader();
            length = firstSize;
            secondLength = length;
            imageRecord = preset;
        }

        long imageType = imageRecord.getImageType();
        switch ((int)imageType)
        {
            case 0:
            {
                // Type 0 has no body handler: the stream is moved by length bytes with seek origin
                // 1, and nothing is written.
                imageWriter.getStream().seek(length, 1);
                break;
            }
            case 1:
            {
                new Type1ImageDataReader((com.aspose.slides.internal.imagerecords.Type1ImageHeader)header, length, secondLength).write(imageRecord.getHeader(), imageWriter);
                break;
            }
            case 2:
            {
                new Type2ImageDataReader((com.aspose.slides.internal.imagerecords.Type2ImageHeader)header, length, secondLength).write(imageRecord.getHeader(), imageWriter);
                break;
            }
            default:
            {
                // Any other type aborts the write with an InvalidFormatException that names the
                // type.
                throw new com.aspose.slides.internal.errors.InvalidFormatException(StringUtil.concat("Unknown image type: ", com.aspose.slides.ms.System.EnumUtil.getName(com.aspose.slides.internal.imageformat.ImageType.class, imageRecord.getImageType())));
            }
        }
    }
}
