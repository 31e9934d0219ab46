package app.serial;

import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The log files that LogWriteTask writes: one file a day and process in a folder, old days
 * removed when a new day's file is made.
 */
public final class LogFileRotator {

    /** Where and how the files are named, and how many days are kept. */
    public static final class FileConfig {
        public String dir;
        public String filePrefix = "log";
        public String processName;
        public String fileExtension = ".txt";
        public int saveDays = 7;
    }

    /** The tag of a message and the text put before it. */
    public static final class LogConfig {
        public String tag;
        public String fileHeader = "";
    }

    public static final FileConfig fileConfig = new FileConfig();
    /** Indexed by the Android log priority less 2 (VERBOSE = 2 ... ASSERT = 7). */
    public static final char[] levelChars = {'V', 'D', 'I', 'W', 'E', 'A'};
    public static final String lineSeparator = System.getProperty("line.separator");
    /** Set by the first task that needs it: "yyyy_MM_dd HH:mm:ss.SSS ". */
    public static SimpleDateFormat dateFormat;

    private LogFileRotator() {
    }

    /** Deletes the files of this prefix whose day lies saveDays or more before the given day. */
    public static void cleanUpLogs(String path, String date) {
        File[] files = new File(path).getParentFile().listFiles();
        if (files == null || fileConfig.saveDays <= 0) {
            return;
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
        try {
            long today = dayFormat.parse(date).getTime();
            long keepFrom = today - fileConfig.saveDays * 86400000L;
            String prefix = fileConfig.filePrefix + "_";
            for (File file : files) {
                String name = file.getName();
                if (!name.startsWith(prefix) || name.length() < prefix.length() + 10) {
                    continue;
                }
                try {
                    long day = dayFormat.parse(name.substring(prefix.length(), prefix.length() + 10)).getTime();
                    if (day <= keepFrom) {
                        file.delete();
                    }
                } catch (ParseException notALog) {
                    // another file with the same prefix: kept
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /** Writes the first lines of a new day's file: its day and the device. */
    public static void writeFileHeader(String path, String date) {
        appendToFile("Date of Log: " + date + lineSeparator
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + lineSeparator
                + "Android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")" + lineSeparator
                + lineSeparator, path);
    }

    public static void appendToFile(String message, String path) {
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
