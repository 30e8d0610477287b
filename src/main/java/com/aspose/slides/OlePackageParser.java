/*
 * Reads an OLE package byte stream and, when it is well formed, copies its program id, label and
 * content bytes onto an OleObjectFrame together with a decoded label. loadPackage checks its
 * arguments and hands the bytes to parseStreamData, which fills one-element arrays used as out
 * parameters. The frame is written only after parsing reports success.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.internal.model.IExtLstHolder;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.text.StringReadHelper;
import com.aspose.slides.ms.System.StringUtil;

class OlePackageParser
{
    /**
     * Falls back to an empty string when PathHelper.decode throws ArgumentException; the error
     * text goes to warn with 1 only for a MathReadContext or ReadWarningCollector holder,
     * otherwise it is dropped.
     */
    private static String decodeString(String input, IExtLstHolder extLstHolder)
    {
        try {
            return PathHelper.decode(input);
        } catch (ArgumentException e) {
            if (TypeChecker.isInstanceOf(extLstHolder, MathReadContext.class))
                ((MathReadContext)extLstHolder).warn(e.toString(), 1);
            else if (TypeChecker.isInstanceOf(extLstHolder, ReadWarningCollector.class))
                ((ReadWarningCollector)extLstHolder).warn(e.toString(), 1);

            return "";
        }
    }

    /**
     * Throws for null arguments and returns false for an empty array; on a false result the frame
     * is left untouched.
     */
    public static boolean loadPackage(OleObjectFrame oleFrame, byte[] streamData, IExtLstHolder extLstHolder)
    {
        if (oleFrame == null)
            throw new ArgumentNullException("oleFrame");
        if (streamData == null)
            throw new ArgumentNullException("streamData");
        if (streamData.length == 0) return false;
        String[] tmpLabel = {null};
        String[] tmpProgId = {null};
        byte[][] tmpContent = {null};
        boolean rv = parseStreamData(streamData, tmpLabel, tmpProgId, tmpContent);
        String label = tmpLabel[0];
        String progId = tmpProgId[0];
        byte[] content = tmpContent[0];
        if (!rv) return false;
        oleFrame.setPackageLabel(label);
        oleFrame.setPackageProgId(progId);
        oleFrame.setPackageData(content);
        // A label that fails to decode still returns true, with an empty decoded label.
        oleFrame.setDecodedLabel(decodeString(label, extLstHolder));
        return true;
    }

    /**
     * Does not set oleFrame property!
     */
    private static boolean parseStreamData(byte[] streamData, String[] label, String[] progId, byte[][] packageContent)
    {
        MemoryStream tmpMemoryStream = new MemoryStream(streamData);
        try {
            ImageDataReader tmpReader = new ImageDataReader(tmpMemoryStream);
            try {
                // The leading Int32 must equal the count of bytes after it, so a 100-byte array
                // must start with 96.
                int tmpStreamLength = tmpReader.readInt32();
                if (tmpStreamLength != (streamData.length - 4))
                {
                    label[0] = null;
                    progId[0] = null;
                    packageContent[0] = null;
                    return false;
                }
                // ProgId is read before label, so both may already be set when a later check
                // fails; loadPackage then ignores them.
                tmpReader.readUInt16();
                progId[0] = StringReadHelper.readString(tmpReader);
                label[0] = StringReadHelper.readString(tmpReader);
                // Skips two bytes and a UInt16 to reach the path record.
                tmpReader.readByte();
                tmpReader.readByte();
                tmpReader.readUInt16();
                try {
                    // the result is not used; reading it only checks the format
                    FilePathHelper.read(tmpReader).validate();
                } catch (FormatException e) {
                    packageContent[0] = null;
                    return false;
                }

                // This Int32 is used as the byte count of the content that follows.
                int tmpTempPathLengthUnicode = tmpReader.readInt32();
                //check package data
                if (tmpTempPathLengthUnicode > 0)
                {
                    // The count is capped at the array length, so 5000 on a 120-byte array
                    // requests 120 bytes.
                    packageContent[0] = tmpReader.readBytes(streamData.length < tmpTempPathLengthUnicode ? streamData.length : tmpTempPathLengthUnicode);
                }
                else
                {
                    packageContent[0] = null;
                    return false;
                }
                // Content is already read, yet success also needs a non-empty label.
                return !StringUtil.isNullOrEmpty(label[0]);
            } finally {
                // The nested finally blocks dispose the reader before the stream, on normal return
                // and on exception.
                tmpReader.dispose();
            }
        } finally {
            tmpMemoryStream.dispose();
        }
    }
}
