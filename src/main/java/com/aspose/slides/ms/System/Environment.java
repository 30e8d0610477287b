package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Hashtable;

import java.util.Map;

/** The process environment: variables, line ending and machine data. */
public class Environment {
    protected Environment() {
    }

    /** The environment variables as a table of name/value pairs. */
    public static Hashtable getEnvironmentVariables() {
        Hashtable table = new Hashtable();
        for (Map.Entry<String, String> e : System.getenv().entrySet()) {
            table.set_Item(e.getKey(), e.getValue());
        }
        return table;
    }

    public static String getEnvironmentVariable(String name) {
        return System.getenv(name);
    }

    /** The line ending of the platform ("\n" on Android and Unix). */
    public static String getNewLine() {
        return System.lineSeparator();
    }

    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static long getTickCount() {
        return System.nanoTime() / 1000000L;
    }
}
