package com.telrevex.office.net.res;

/**
 * A conversion done on the server: tbFile is the converted file, fetched with downloadFile(id).
 */
public class ChangeFileRes {

    private TbFile tbFile;

    public TbFile getTbFile() {
        return tbFile;
    }

    public static class TbFile {

        private String id;

        public String getId() {
            return id;
        }
    }
}
