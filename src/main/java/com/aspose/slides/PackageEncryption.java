package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.compoundfile.CompoundFile;
import com.aspose.slides.internal.compoundfile.CompoundStorage;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.gh.Encoding;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlChildElement;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlParentNode;

class PackageEncryption {
    static MemoryStream decryptPackage(ImageStream packageStream, String password) {
        MemoryStream stream = null;
        MemoryStream encryptedData = null;

        try {
            CompoundFile compoundFile = new CompoundFile(packageStream);
            if (compoundFile.getStreams().containsKey("EncryptedPackage")
                    && compoundFile.getStreams().containsKey("EncryptionInfo")) {
                stream = compoundFile.getStreams().getStream("EncryptionInfo");
                encryptedData = compoundFile.getStreams().getStream("EncryptedPackage");
            } else {
                throw new PptxUnsupportedFormatException("Unknown file format.");
            }
        } catch (InvalidOperationException e) {
            throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed");
        }

        return decryptPackageData(encryptedData, stream, password);
    }

    private static MemoryStream decryptPackageData(MemoryStream encryptedData, MemoryStream encryptionInfoStream, String password) {
        byte[] numArray = new byte[(int) encryptionInfoStream.getLength()];
        encryptionInfoStream.read(numArray, 0, numArray.length);

        // Version 4.4 carries an XML encryption descriptor.
        if ((numArray[0] & 0xff) == 4 && (numArray[2] & 0xff) == 4) {
            XmlParentNode xmlElement = parseEncryptionInfo(numArray);
            XmlChildElement item = xmlElement.get_Item("keyData");
            if (item != null) {
                String requiredOpcValue = item.getAttributes().getNamedItem("hashAlgorithm").getValue();
                if ("SHA512".equals(requiredOpcValue)) {
                    Sha512Decryptor sha512Decryptor = new Sha512Decryptor(requiredOpcValue, xmlElement, Encoding.getEncoding().getBytes(password));
                    if (!sha512Decryptor.verifyPassword()) {
                        throw new InvalidPasswordException("Invalid password.");
                    }

                    return sha512Decryptor.decryptStream(encryptedData);
                }
            }

            AgileDecryptor decryptor = new AgileDecryptor(xmlElement, Encoding.getEncoding().getBytes(password));
            if (!decryptor.verifyPassword()) {
                throw new InvalidPasswordException("Invalid password.");
            }

            return decryptor.decryptStream(encryptedData);
        } else {
            // Default password used when none is supplied.
            if (StringUtil.isNullOrEmpty(password)) {
                password = "VelvetSweatshop";
            }

            StandardDecryptor standardDecryptor = new StandardDecryptor(numArray, password);
            MemoryStream result;
            try {
                if (!standardDecryptor.verifyPassword()) {
                    throw new InvalidPasswordException("Invalid password.");
                }

                result = standardDecryptor.decryptStream(encryptedData);
            } finally {
                standardDecryptor.dispose();
            }

            return result;
        }
    }

    private static XmlParentNode parseEncryptionInfo(byte[] encryptionInfoBytes) {
        XmlDocument xmlDocument = new XmlDocument();
        xmlDocument.setXmlResolver(null);
        MemoryStream memoryStream = new MemoryStream(encryptionInfoBytes);
        // The XML descriptor follows the 8-byte header.
        memoryStream.setPosition(8L);
        xmlDocument.load(memoryStream);
        return xmlDocument.getDocumentElement();
    }

    static void encryptPackage(ImageStream packageStream, String password, ImageStream outputStream, DocumentPropertySets documentProperties) {
        CompoundStorage compoundFilePropertySet = new CompoundStorage();
        StandardDecryptor standardEncryptor = new StandardDecryptor(password, 128);

        try {
            compoundFilePropertySet.addStream("EncryptionInfo", standardEncryptor.getEncryptionInfo());
            compoundFilePropertySet.addStream("EncryptedPackage", standardEncryptor.encryptStream(packageStream));
        } finally {
            standardEncryptor.dispose();
        }

        if (documentProperties != null) {
            compoundFilePropertySet.addStream("\u0005SummaryInformation", new MemoryStream(documentProperties.getSummaryInformation().toBytes()));
            compoundFilePropertySet.addStream("\u0005DocumentSummaryInformation",
                    new MemoryStream(documentProperties.getDocumentSummaryInformation().toBytes()));
        }

        new CompoundFile(compoundFilePropertySet).write(outputStream);
    }

    static boolean checkPassword(ImageStream packageStream, String password) {
        if (packageStream == null) {
            throw new ArgumentNullException("packageStream");
        } else {
            MemoryStream stream = null;

            try {
                CompoundFile compoundFile = new CompoundFile(packageStream);
                if (compoundFile.getStreams().containsKey("EncryptedPackage")
                        && compoundFile.getStreams().containsKey("EncryptionInfo")) {
                    stream = compoundFile.getStreams().getStream("EncryptionInfo");
                } else {
                    throw new PptxUnsupportedFormatException("An unknown file format is encountered.");
                }
            } catch (InvalidOperationException e) {
                throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed.");
            }

            byte[] numArray = new byte[(int) stream.getLength()];
            stream.read(numArray, 0, numArray.length);
            if ((numArray[0] & 0xff) == 4 && (numArray[2] & 0xff) == 4) {
                XmlParentNode xmlElement = parseEncryptionInfo(numArray);
                XmlChildElement item = xmlElement.get_Item("keyData");
                if (item != null) {
                    String requiredOpcValue = item.getAttributes().getNamedItem("hashAlgorithm").getValue();
                    if ("SHA512".equals(requiredOpcValue)) {
                        return new Sha512Decryptor(requiredOpcValue, xmlElement, Encoding.getEncoding().getBytes(password)).verifyPassword();
                    }
                }

                return new AgileDecryptor(xmlElement, Encoding.getEncoding().getBytes(password)).verifyPassword();
            } else {
                StandardDecryptor standardDecryptor = new StandardDecryptor(numArray, password);

                boolean result;
                try {
                    result = standardDecryptor.verifyPassword();
                } finally {
                    standardDecryptor.dispose();
                }

                return result;
            }
        }
    }
}
