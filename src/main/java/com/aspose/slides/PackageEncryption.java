package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.storage.CompoundDocument;
import com.aspose.slides.internal.storage.CompoundDocumentException;
import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlChildElement;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlParentNode;

class PackageEncryption {
    static MemoryStream decryptPackage(ImageStream packageStream, String password) {
        MemoryStream stream = null;
        MemoryStream encryptedData = null;

        try {
            CompoundStorage compoundFile = new CompoundDocument(packageStream).getRootStorage();
            if (compoundFile.containsEntry("EncryptedPackage")
                    && compoundFile.containsEntry("EncryptionInfo")) {
                stream = new MemoryStream(compoundFile.getStream("EncryptionInfo").getBytes());
                encryptedData = new MemoryStream(compoundFile.getStream("EncryptedPackage").getBytes());
            } else {
                throw new PptxUnsupportedFormatException("Unknown file format.");
            }
        } catch (InvalidOperationException | CompoundDocumentException e) {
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

    static void encryptPackage(ImageStream packageStream, String password, ImageStream outputStream, SummaryPropertySets documentProperties) {
        CompoundStorage compoundFilePropertySet = new CompoundStorage("Root Entry");
        StandardDecryptor standardEncryptor = new StandardDecryptor(password, 128);

        try {
            compoundFilePropertySet.putStream("EncryptionInfo", standardEncryptor.getEncryptionInfo().toArray());
            compoundFilePropertySet.putStream("EncryptedPackage", standardEncryptor.encryptStream(packageStream).toArray());
        } finally {
            standardEncryptor.dispose();
        }

        if (documentProperties != null) {
            compoundFilePropertySet.putStream("\u0005SummaryInformation", documentProperties.getSummaryInformation().toBytes());
            compoundFilePropertySet.putStream("\u0005DocumentSummaryInformation",
                    documentProperties.getDocumentSummaryInformation().toBytes());
        }

        byte[] file = compoundFilePropertySet.toByteArray();
        outputStream.write(file, 0, file.length);
    }

    static boolean checkPassword(ImageStream packageStream, String password) {
        if (packageStream == null) {
            throw new ArgumentNullException("packageStream");
        } else {
            MemoryStream stream = null;

            try {
                CompoundStorage compoundFile = new CompoundDocument(packageStream).getRootStorage();
                if (compoundFile.containsEntry("EncryptedPackage")
                        && compoundFile.containsEntry("EncryptionInfo")) {
                    stream = new MemoryStream(compoundFile.getStream("EncryptionInfo").getBytes());
                } else {
                    throw new PptxUnsupportedFormatException("An unknown file format is encountered.");
                }
            } catch (InvalidOperationException | CompoundDocumentException e) {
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
