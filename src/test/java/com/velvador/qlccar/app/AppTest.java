/*
 * Checks under Robolectric that starting the App object again with a given APK path makes it
 * report a sales channel to the analytics library. Each test builds a minimal ZIP in a temporary
 * file, optionally places an APK Signing Block with channel JSON before its central directory,
 * points the app's sourceDir at that file, runs onCreate again and reads the channel back from
 * UMConfigure.
 */
package com.velvador.qlccar.app;

import static org.junit.Assert.assertEquals;

import app.media.MediaTypeUtils;

import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app object starts and hands the APK's sales channel to analytics. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelOfTheInstalledApkGoesToAnalytics() throws Exception {
        assertEquals("truckFair", startWith(apk("{\"channel\":\"truckFair\",\"region\":\"north\"}")));
    }

    @Test
    public void apkWithoutChannelFallsBackToTheDebugChannel() throws Exception {
        assertEquals("debugDevelopChannel", startWith(apk(null)));
    }

    /** Starts the app again as if it were installed from the given APK; returns the channel it set. */
    private String startWith(File apk) {
        App app = (App) RuntimeEnvironment.getApplication();
        // Set before onCreate so the restart sees the file just written.
        app.getApplicationInfo().sourceDir = apk.getPath();
        app.onCreate();
        assertEquals(app, App.getInstance());
        return UMConfigure.getChannel();
    }

    /**
     * Writes a small APK: one entry, and when a channel is given, an APK Signing Block holding it
     * between the entries and the central directory.
     */
    private File apk(String channelJson) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[] {1, 2, 3});
            zip.closeEntry();
        }
        ByteBuffer zipFile = ByteBuffer.wrap(zipBytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // With no archive comment the end-of-central-directory record is the last 22 bytes, and
        // its 4 bytes at offset 16 give where the central directory starts.
        int eocd = zipFile.capacity() - 22;
        int centralDirectory = zipFile.getInt(eocd + 16);
        // Without a channel the block is empty and the file is written with its bytes unchanged.
        byte[] block = channelJson == null ? new byte[0] : signingBlock(channelJson.getBytes(StandardCharsets.UTF_8));
        ByteBuffer out = ByteBuffer.allocate(zipFile.capacity() + block.length).order(ByteOrder.LITTLE_ENDIAN);
        // Local entries first, then the block, then the central directory and end record, so the
        // block sits directly before the central directory.
        out.put(zipBytes.toByteArray(), 0, centralDirectory).put(block)
                .put(zipBytes.toByteArray(), centralDirectory, zipFile.capacity() - centralDirectory);
        // Everything after the entries moved by block.length, so the central directory offset
        // stored in the end record grows by the same amount: 84 bytes for the block of the first
        // test.
        out.putInt(eocd + block.length + 16, centralDirectory + block.length);
        File file = folder.newFile();
        Files.write(file.toPath(), out.array());
        return file;
    }

    private static byte[] signingBlock(byte[] value) {
        // One ID-value pair: an 8-byte length, a 4-byte ID and the value; the first test's JSON is
        // 40 bytes, giving 8 + 4 + 40 = 52.
        int pairs = 8 + 4 + value.length;
        // Leading size, the pairs, trailing size and the 16-byte magic: 8 + 52 + 8 + 16 = 84 bytes
        // in the first test.
        ByteBuffer block = ByteBuffer.allocate(8 + pairs + 8 + 16).order(ByteOrder.LITTLE_ENDIAN);
        // Both size fields count everything after the leading one (pairs + 24, here 76), and the
        // pair's length counts the ID plus the value (here 44).
        block.putLong(pairs + 24).putLong(4 + value.length).putInt(MediaTypeUtils.CHANNEL_BLOCK_ID).put(value)
                .putLong(pairs + 24).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        return block.array();
    }
}
