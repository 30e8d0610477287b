package com.telrevex.office.utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Where the app keeps its files on external storage, and the few file operations the jobs need.
 */
public class FileUtil {

    /**
     * The app's folder on external storage, ending with "/". Photos taken for a job go here.
     */
    public static String getRootPath() {
        return mkdirs(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PdfConverter/");
    }

    /**
     * The folder of the jobs' results, ending with "/": the tasks tab lists it.
     */
    public static String getCreateFilePath() {
        return mkdirs(getRootPath() + "create/");
    }

    /**
     * The file's name without its folder and without its extension: "/a/b.pdf" gives "b".
     */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    /**
     * The file's text read as UTF-8 (without the byte order mark Notepad writes before it), or where it is not
     * UTF-8 as UTF-16 after a byte order mark, else as GBK (what Chinese Windows saves text in); null when it
     * cannot be read.
     */
    public static String readFromFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            try {
                return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(out.toByteArray())).toString()
                        .replaceFirst("^\uFEFF", "");
            } catch (CharacterCodingException e) {
                byte[] bytes = out.toByteArray();
                // UTF-16 (Notepad's "Unicode") starts with its byte order mark, FF FE or FE FF
                boolean utf16 = bytes.length > 1 && (bytes[0] & 0xff) + (bytes[1] & 0xff) == 0xff + 0xfe;
                return new String(bytes, utf16 ? StandardCharsets.UTF_16 : Charset.forName("GBK"));
            }
        } catch (IOException e) {
            LogUtils.e(e.toString());
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    private static String mkdirs(String path) {
        new File(path).mkdirs();
        return path;
    }
}
