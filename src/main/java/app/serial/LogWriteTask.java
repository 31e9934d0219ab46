/*
 * Writes one log line to a per-day, per-process file, creating the file and its directory on first
 * use. The file path is built from the shared settings in LogFileRotator.fileConfig and the
 * current date. Before a new day's file is created, LogFileRotator.cleanUpLogs runs, and a header
 * is written only if the file was actually created. The line holds the time, a level character,
 * the tag, config.fileHeader and the message.
 */
package app.serial;

import app.util.AppHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogWriteTask implements Runnable {
    public final int level;
    public final LogFileRotator.LogConfig config;
    public final String message;

    public LogWriteTask(int level, LogFileRotator.LogConfig config, String message) {
        this.level = level;
        this.config = config;
        this.message = message;
    }

    @Override
    public void run() {
        int priority = level;
        String tag = config.tag;
        String message = config.fileHeader + this.message;
        // The formatter is a shared static field, created on the first run and reused by later
        // tasks.
        if (null == LogFileRotator.dateFormat) {
            LogFileRotator.dateFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.getDefault());
        }
        String sysTime = LogFileRotator.dateFormat.format(new Date());
        // The format puts the 10-character "yyyy_MM_dd" part first, then a space; substring(11)
        // keeps the time and its trailing space.
        String date = sysTime.substring(0, 10);
        String target = sysTime.substring(11);
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(LogFileRotator.fileConfig.dir);
        AppHelper.appendAll(pathBuilder, LogFileRotator.fileConfig.filePrefix, "_", date, "_");
        String processName = LogFileRotator.fileConfig.processName;
        final String path = pathBuilder
                .append(processName == null ? "" : processName.replace(":", "_"))
                .append(LogFileRotator.fileConfig.fileExtension)
                .toString();
        boolean isCurrentLogFile = false;
        File file = new File(path);
        if (file.exists()) {
            // An existing path is used only if it is a regular file; a directory of that name
            // blocks the write.
            isCurrentLogFile = file.isFile();
        } else {
            File parent = file.getParentFile();
            if (null != parent && (parent.exists() ? parent.isDirectory() : parent.mkdirs())) {
                try {
                    LogFileRotator.cleanUpLogs(path, date);
                    isCurrentLogFile = file.createNewFile();
                    if (isCurrentLogFile) {
                        LogFileRotator.writeFileHeader(path, date);
                    }
                } catch (IOException ioException) {
                    // When this fails, isCurrentLogFile stays false and the line is dropped.
                    ioException.printStackTrace();
                }
            }
        }

        if (isCurrentLogFile) {
            message = new StringBuilder(target)
                    .append(LogFileRotator.levelChars[priority - 2]).append("/")
                    .append(tag)
                    .append(message)
                    .append(LogFileRotator.lineSeparator)
                    .toString();
            LogFileRotator.appendToFile(message, path);
        }
    }
}
