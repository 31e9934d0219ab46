package app.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the channel block of an APK. The channel is a JSON object stored as one ID-value pair of
 * the APK Signing Block, the block between the ZIP entries and the central directory: the
 * signatures do not cover that pair, so a signed APK can be given its channel afterwards.
 */
public final class MediaTypeUtils {

    /** Id of the ID-value pair that holds the channel JSON. */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private MediaTypeUtils() {
    }

    /**
     * Returns the channel JSON of the APK, or null when the file has no signing block or the
     * block has no channel pair.
     */
    public static String readChannelJson(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirectory = centralDirectoryOffset(file);
            if (centralDirectory < 32) {
                return null;
            }
            // The block ends with its size (8 bytes) and the 16-byte magic.
            ByteBuffer footer = read(file, centralDirectory - 24, 24);
            long blockSize = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            if (!Arrays.equals(magic, SIGNING_BLOCK_MAGIC)
                    || blockSize < 24 || blockSize > centralDirectory - 8) {
                return null;
            }
            // The pairs lie between the leading size field and the trailing size + magic.
            long pairsStart = centralDirectory - blockSize;
            ByteBuffer pairs = read(file, pairsStart, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Finds the End of Central Directory record from the end and returns its directory offset. */
    private static long centralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        int window = (int) Math.min(length, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(file, length - window, window);
        for (int i = window - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE && i + EOCD_MIN_SIZE + (tail.getShort(i + 20) & 0xffff) == window) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
