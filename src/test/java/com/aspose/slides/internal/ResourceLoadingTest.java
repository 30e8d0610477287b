/*
 * Checks that ResourceLoader finds a packaged file by folder and name, returns it whole as bytes
 * or as a readable ImageStream, and fails naming the file when it is absent.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.resource.ResourceLoader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** Resource loading: the packaged schemas, templates and patterns. */
public class ResourceLoadingTest {
    /**
     * Expected bytes of the sample.txt resource, 28 in all.
     */
    private static final byte[] SAMPLE = "slides resource\nsecond line\n".getBytes(StandardCharsets.UTF_8);

    @Test
    public void loadsWholeResourceRelativeToLoaderPackage() {
        assertArrayEquals(SAMPLE, ResourceLoader.loadResourceBytes("testdata", "sample.txt"));
    }

    @Test
    public void openedResourceStaysReadableAfterLoaderReturns() {
        ImageStream stream = ResourceLoader.openResource("testdata", "sample.txt");
        byte[] buf = new byte[64];
        // One read into a 64-byte buffer returns all 28 bytes, so the stream is still open after
        // openResource returns.
        int n = stream.read(buf, 0, buf.length);
        assertEquals(SAMPLE.length, n);
        assertEquals("slides resource", new String(buf, 0, 15, StandardCharsets.UTF_8));
    }

    @Test
    public void missingResourceIsReportedByName() {
        try {
            ResourceLoader.openResource("testdata", "absent.bin");
            fail("a missing resource must not load");
        } catch (IllegalStateException e) {
            // The IllegalStateException message must contain the missing name.
            assertEquals(true, e.getMessage().contains("absent.bin"));
        }
    }
}
