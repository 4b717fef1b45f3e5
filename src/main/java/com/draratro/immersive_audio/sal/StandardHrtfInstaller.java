/*
 * Manages HRTF coefficient files under the app's files directory, with a tmp folder for staging
 * and a coef folder for installed files. Building an instance runs the standard install at once. A
 * BRIR resource from res/raw is copied to tmp, its "h13 " RIFF chunk is extracted and moved into
 * coef as the standard hki, and an HRTF config is written if none exists. Later calls move
 * personalized BRIR and CP files from tmp into coef, record the latest paths through
 * SettingsStore, and rewrite the config files. Each config lists the chosen files one per line,
 * relative to the parent of the files directory.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import api.OptimizationMode;
import api.ResultCode;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.regex.Pattern;

class StandardHrtfInstaller {

    private static final String LOG_TAG = "a";

    static final String ROOT_DIR = "com.draratro.immersive-audio";
    static final String TMP_DIR = ROOT_DIR + "/tmp";
    static final String COEF_DIR = ROOT_DIR + "/coef";
    static final String PACKAGE_PREFIX = "com.draratro.360ra";
    static final String PACKAGE_PREFIX_DOT = PACKAGE_PREFIX + '.';
    static final String BRIR_FILE = PACKAGE_PREFIX_DOT + "brir";
    static final String STANDARD_BRIR_FILE = ROOT_DIR + ".brir.standard.riff";
    static final String STANDARD_BRIR_RAW_NAME = "com_draratro_immersive_audio_brir_standard";
    static final String RAW_RESOURCE_TYPE = "raw";
    static final String STANDARD_HRTF_FILE = "hrtf13.hki";
    static final String STANDARD_HRTF_HKI = PACKAGE_PREFIX_DOT + "hrtf13.standard.hki";
    static final String HRTF_CONFIG_FILE = PACKAGE_PREFIX_DOT + "hrtf13.config";
    static final String CP_BA_FILE = PACKAGE_PREFIX_DOT + "cp.ba";
    static final String BA_EXTENSION = ".ba";
    static final String CP_CONFIG_FILE = PACKAGE_PREFIX_DOT + "cp.config";
    /**
     * Four bytes, the width of each little-endian size field in the RIFF file.
     */
    private static final int INT_BYTES = Integer.SIZE / Byte.SIZE;
    /**
     * Upper bound of each read in extractHrtfChunk: 65536 bytes.
     */
    private static final int COPY_CHUNK_SIZE = 64 * 1024;
    /**
     * Matches each character that becomes "_" in file names: / " * : < > ? @ \ | and control
     * characters. At a CR the \p{Cntrl} alternative matches first, so "x\r\ny" turns into "x__y".
     */
    private static final Pattern ESCAPE_PATTERN = Pattern.compile("\\/|\\\"|\\*|\\:|\\<|\\>|\\?|\\@|\\\\|\\||\\p{Cntrl}|\\r\\n");

    private final Context context;

    /**
     * The standard install runs inside the constructor, so creating an instance does file I/O. A
     * failure is only logged, and the object is returned either way.
     */
    StandardHrtfInstaller(Context context) {
        this.context = context;

        ResultCode result = installStandardFiles();
        if (result != ResultCode.SUCCESS) {
            Log.w(LOG_TAG, "Failed to generate standard HRTF files with valid config file.");
        }
    }

    /**
     * Returns false when the source cannot be opened or copyStream fails. Because copyStream
     * already closes the stream, the close in finally repeats it, which has no effect under the
     * Closeable contract.
     */
    static boolean copyFile(@NonNull File sourceFile, @NonNull File destFile) {
        InputStream inputStream = null;
        boolean success = false;
        try {
            inputStream = new FileInputStream(sourceFile.getAbsolutePath());
            success = copyStream(inputStream, destFile.getAbsolutePath());
        } catch (FileNotFoundException ignore) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
        return success;
    }

    /**
     * Creates or truncates the output file. The input stream is always closed here, so callers
     * must not reuse it. Any exception yields false.
     */
    public static boolean copyStream(InputStream inputStream, String outputFilePath) {
        OutputStream output = null;
        try {
            // The output is created before anything is read, so a failed read returns false and
            // leaves an empty or partial file at the path.
            output = new FileOutputStream(outputFilePath);

            byte[] buffer = new byte[1444];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            // Closing here lets a failing close of the output count as a failed copy; the repeat
            // closes in finally then have no effect.
            inputStream.close();
            output.close();
        } catch (Exception e) {
            return false;
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignore) {
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignore) {
                }
            }
        }
        return true;
    }

    /**
     * A file that does not exist counts as deleted; only a failed delete of an existing file gives
     * CANNOT_WRITE.
     */
    private ResultCode deleteFile(File file) {
        if (file.exists()) {
            if (!file.delete()) {
                Logger.log(LOG_TAG, "delete failed");
                return ResultCode.CANNOT_WRITE;
            }
        }
        return ResultCode.SUCCESS;
    }

    private ResultCode deleteTmpBrir(String filename) {
        File srcDir = new File(context.getFilesDir(), TMP_DIR);
        File srcFile = new File(srcDir, filename);
        Logger.log(LOG_TAG, "---------" + srcFile.getAbsolutePath());
        if (srcFile.exists()) {
            if (!srcFile.delete()) {
                Logger.log(LOG_TAG, "delete BRIR failed");
                return ResultCode.CANNOT_WRITE;
            }
        }
        return ResultCode.SUCCESS;
    }

    /**
     * Walks a RIFF file laid out as "RIFF", a size, "BRIR", then chunks made of a 4-byte tag, a
     * little-endian size and a payload. Each "h13 " chunk is copied to tmp/targetName, so a later
     * one overwrites an earlier one. A missing file gives SUCCESS with nothing extracted.
     */
    private ResultCode validateBrirFile(File file, String targetName) {
        if (!file.exists()) {
            return ResultCode.SUCCESS;
        }
        ResultCode result = ResultCode.SUCCESS;
        RandomAccessFile raf;
        try {
            raf = new RandomAccessFile(file, "r");
        } catch (FileNotFoundException e) {
            return ResultCode.INVALID_DATA;
        }

        byte[] tag = new byte[4];
        int count, length;
        try {
            count = raf.read(tag, 0, tag.length);
            if (count != tag.length) {
                return ResultCode.INVALID_DATA;
            }
            if (!matchesTag(tag, "RIFF")) {
                // invalid format
                return ResultCode.INVALID_DATA;
            }
            // skip the RIFF chunk size; each sub-chunk carries its own size
            readLittleEndianInt(raf);

            count = raf.read(tag, 0, tag.length);
            if (count != tag.length) {
                return ResultCode.INVALID_DATA;
            }
            if (!matchesTag(tag, "BRIR")) {
                return ResultCode.INVALID_DATA;
            }

            // The walk ends without error once fewer than four bytes remain for a tag. A short
            // read of a chunk size throws IOException, which becomes INVALID_DATA.
            while ((count = raf.read(tag, 0, tag.length)) == tag.length) {
                if (matchesTag(tag, "h13 ")) {
                    if (extractHrtfChunk(raf, targetName) != ResultCode.SUCCESS) {
                        return ResultCode.INVALID_DATA;
                    }
                } else {
                    // Other chunks are skipped by their declared size; skipping less than that
                    // means the file ends inside the payload.
                    length = readLittleEndianInt(raf);
                    count = raf.skipBytes(length);
                    if (count < length) {
                        return ResultCode.INVALID_DATA;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            result = ResultCode.INVALID_DATA;
        } catch (IOException e) {
            result = ResultCode.INVALID_DATA;
        } finally {
            try {
                raf.close();
            } catch (IOException ignore) {
            }
        }
        return result;
    }

    /**
     * An existing config is left as is. Otherwise writeHrtfConfig runs with NOT_OPTIMIZED and
     * takes its sub-path branch, writing hrtfFile's relative path if that file exists in coef, or
     * an empty config if it does not.
     */
    private ResultCode ensureHrtfConfig(String configPath, String hrtfFile, String hrtfFileSub) {
        File coefDir = new File(context.getFilesDir(), COEF_DIR);
        File configFile = new File(coefDir, configPath);
        if (configFile.exists()) {
            return ResultCode.SUCCESS;
        }

        ResultCode result = ResultCode.SUCCESS;
        // generate new config file with standard HRTF file path
        result = writeHrtfConfig(OptimizationMode.NOT_OPTIMIZED, hrtfFile, hrtfFileSub,
                configPath, hrtfFile, hrtfFileSub);
        if (result != ResultCode.SUCCESS) {
            Logger.log(LOG_TAG, "Failed to write config file with standard HRTF file path." + result);
            return result;
        }
        return result;
    }

    /**
     * Order matters: both folders must exist before the copy, and the BRIR copy in tmp must exist
     * before moveHrtfFiles reads it. A failed delete of that copy is only logged, and the config
     * step still runs.
     */
    private ResultCode installStandardFiles() {
        File tmpDir = new File(context.getFilesDir(), TMP_DIR);
        // mkdirs returns false for a folder that already exists, so failure is a false result with
        // no folder present.
        if (!tmpDir.mkdirs() && !tmpDir.exists()) {
            Logger.log(LOG_TAG, "failed to create folder " + tmpDir);
            return ResultCode.CANNOT_WRITE;
        }
        File coefDir = new File(context.getFilesDir(), COEF_DIR);
        if (!coefDir.mkdirs() && !coefDir.exists()) {
            Logger.log(LOG_TAG, "failed to create folder " + coefDir);
            return ResultCode.CANNOT_WRITE;
        }

        // copy standard BRIR file from res/raw folder to tmp folder
        Resources res = context.getResources();
        ResultCode result;
        // getIdentifier returns 0 when no raw resource has this name, and the install stops before
        // anything is copied.
        int resId = res.getIdentifier(STANDARD_BRIR_RAW_NAME, RAW_RESOURCE_TYPE, context.getPackageName());
        if (resId == 0) {
            // A standard BRIR is not registered in application res/raw folder.
            Log.w(LOG_TAG, "Standard BRIR is not registered in application res/raw folder.");
            return ResultCode.STANDARD_BRIR_NOT_FOUND;
        }
        File dstFile = new File(tmpDir, STANDARD_BRIR_FILE);
        // copyStream closes the raw resource stream.
        if (!copyStream(res.openRawResource(resId), dstFile.getAbsolutePath())) {
            Log.w(LOG_TAG, "Failed to copy standard BRIR file from res/raw folder to tmp folder.");
            return ResultCode.CANNOT_WRITE;
        }

        // generate HRTF hki files from a BRIR file
        result = moveHrtfFiles(true, null);
        if (result != ResultCode.SUCCESS) {
            Log.w(LOG_TAG, "Failed to extract and move standard HRTF files from a standard brir file.");
            return result;
        }

        result = deleteTmpBrir(STANDARD_BRIR_FILE);
        if (result != ResultCode.SUCCESS) {
            Log.w(LOG_TAG, "Failed to delete tmp standard BRIR file from tmp directory.");
        }

        // generate hrtf config file if not found
        result = ensureHrtfConfig(HRTF_CONFIG_FILE, STANDARD_HRTF_HKI, null);
        if (result != ResultCode.SUCCESS) {
            Log.w(LOG_TAG, "Failed to generate HRTF13 config file if not found.");
            return result;
        }

        return ResultCode.SUCCESS;
    }

    /**
     * The prefix comes from the second argument and the escaped first argument forms the body. For
     * example, ("a/b", null) gives "com.draratro.360ra.a_b.ba" and ("a/b", "x") gives "x.a_b.ba".
     */
    private static String buildBaName(String name, String cpName) {
        return buildFilePrefix(cpName) +
                ESCAPE_PATTERN.matcher(name).replaceAll("_") + BA_EXTENSION;
    }

    /**
     * For example, null or "" gives "com.draratro.360ra.hrtf13.hki", and "my:brir" gives
     * "my_brir.hrtf13.hki". The result always ends in ".hrtf13.hki", so it never equals
     * STANDARD_HRTF_HKI.
     */
    static String buildHrtfFileName(String name) {
        return buildFilePrefix(name) + STANDARD_HRTF_FILE;
    }

    /**
     * Null and empty names share the package prefix. Any other name has each ESCAPE_PATTERN match
     * replaced by one "_" and gets a trailing '.', so "a:b" and "a?b" both give "a_b.".
     */
    private static String buildFilePrefix(String name) {
        if (!TextUtils.isEmpty(name)) {
            return ESCAPE_PATTERN.matcher(name).replaceAll("_") + '.';
        } else {
            return PACKAGE_PREFIX_DOT;
        }
    }

    /**
     * A null or empty name checks coef/com.draratro.360ra.hrtf13.hki, not the standard hki.
     */
    private boolean hasHrtfFile(String name) {
        File dstDir = new File(context.getFilesDir(), COEF_DIR);
        File dstBrirFile = new File(dstDir, buildHrtfFileName(name));
        return dstBrirFile.exists();
    }

    /**
     * Compares the first tag.length() bytes of the array with the tag's US-ASCII bytes.
     */
    private boolean matchesTag(byte[] array, String tag) {
        return Arrays.equals(
                Arrays.copyOfRange(array, 0, tag.length()),
                tag.getBytes(Charset.forName("US-ASCII")));
    }

    /**
     * When the source is missing, any existing destination is deleted, so on success the
     * destination holds the moved file or nothing. renameTo reports failure by returning false,
     * not by throwing.
     */
    static ResultCode moveFile(File inputFile, File outputFile) {
        if (inputFile.exists()) {
            if (!inputFile.renameTo(outputFile)) {
                Logger.log(LOG_TAG, "renameTo failed");
                return ResultCode.CANNOT_WRITE;
            }
        } else {
            if (outputFile.exists()) {
                if (!outputFile.delete()) {
                    Logger.log(LOG_TAG, "delete failed");
                    return ResultCode.CANNOT_WRITE;
                }
            }
        }
        return ResultCode.SUCCESS;
    }

    /**
     * Reads exactly four bytes or throws IOException, which callers turn into INVALID_DATA. For
     * example, the bytes 10 27 00 00 give 0x2710, which is 10000.
     */
    private int readLittleEndianInt(RandomAccessFile raf) throws IOException {
        byte[] sizeBytes = new byte[INT_BYTES];
        int count = raf.read(sizeBytes, 0, sizeBytes.length);
        if (count != sizeBytes.length) {
            throw new IOException();
        }

        ByteBuffer bb = ByteBuffer.wrap(sizeBytes);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        return bb.getInt();
    }

    /**
     * Reads the chunk size, then copies that many payload bytes to tmp/targetName, truncating any
     * earlier file there. A size of zero or less returns SUCCESS without creating the file. A
     * truncated payload returns INVALID_DATA and leaves the partly written file in tmp.
     */
    private ResultCode extractHrtfChunk(RandomAccessFile raf, String targetName) {
        FileOutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        ResultCode result;
        try {
            byte[] buffer = new byte[COPY_CHUNK_SIZE];
            int remaining = readLittleEndianInt(raf);
            if (remaining <= 0) {
                return ResultCode.SUCCESS;
            }
            File tmpDir = new File(context.getFilesDir(), TMP_DIR);
            File outputFile = new File(tmpDir, targetName);
            outputStream = new FileOutputStream(outputFile.getAbsolutePath());
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            while (remaining > 0) {
                // Each read stops at the chunk end. For a size of 150000, the requests are 65536,
                // 65536 and 18928 bytes, or more of them if a read returns less.
                int limit = Math.min(buffer.length, remaining);
                int read = raf.read(buffer, 0, limit);
                if (read <= 0) {
                    result = ResultCode.INVALID_DATA;
                    return result;
                }
                bufferedOutputStream.write(buffer, 0, read);
                remaining -= read;
            }
            bufferedOutputStream.flush();
            outputStream.flush();
            result = ResultCode.SUCCESS;
        } catch (FileNotFoundException e) {
            result = ResultCode.INVALID_DATA;
        } catch (IOException e) {
            result = ResultCode.INVALID_DATA;
        } finally {
            // Closing the buffered stream also closes the file stream it wraps, so the second
            // close has no effect.
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignore) {
            }
        }
        return result;
    }

    /**
     * The config is rewritten only when a CP name is given, optimization is enabled and that file
     * exists in coef. In every other case the old config is deleted. When written, it holds one
     * line: the CP file's path relative to the parent of the files directory.
     */
    private ResultCode writeCpConfig(OptimizationMode mtsOptimization, String fname, String configPath) {
        File dstDir = new File(context.getFilesDir(), COEF_DIR);
        File configFile = new File(dstDir, configPath);

        if (fname == null) {
            // no CP file is given. remove the config file.
            return deleteFile(configFile);
        }

        File cpFile = new File(dstDir, fname);

        if (mtsOptimization != OptimizationMode.OPTIMIZATION_ENABLED ||
                !cpFile.exists()) {
            // optimization is not enabled or no CP file is available.
            // remove the config file.
            return deleteFile(configFile);
        }

        // write the CP file path to the config file
        try {
            PrintWriter writer = new PrintWriter(new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(configFile), "UTF-8")));
            writeRelativePath(writer, cpFile);
            writer.close();
        } catch (IOException e) {
            return ResultCode.CANNOT_WRITE;
        }

        Log.i(LOG_TAG, "CP config: " + fname.substring(0, fname.lastIndexOf('.')));
        return ResultCode.SUCCESS;
    }

    /**
     * With optimization enabled and at least one main file present in coef, the config lists the
     * main files. Otherwise it lists the sub files, or leaves any existing config untouched when
     * both sub names are null. Only files that exist produce lines, so the config can end up
     * empty. If both main names are null, nothing is done.
     */
    private ResultCode writeHrtfConfig(OptimizationMode mtsOptimization, String primaryFile, String secondaryFile,
                                          String configFile, String primaryFileSub, String secondaryFileSub) {
        File dstDir = new File(context.getFilesDir(), COEF_DIR);
        File dstConfigFile = new File(dstDir, configFile);

        if (primaryFile == null && secondaryFile == null) {
            // NO-OPERATION
            return ResultCode.SUCCESS;
        }

        File file1 = null, file2 = null;
        File file1Sub = null, file2Sub = null;
        // Set once any main file exists, so one missing main file does not stop the other from
        // being listed.
        boolean enabled = false;
        if (primaryFile != null) {
            file1 = new File(dstDir, primaryFile);
            if (file1.exists()) {
                enabled = true;
            }
        }
        if (secondaryFile != null) {
            file2 = new File(dstDir, secondaryFile);
            if (file2.exists()) {
                enabled = true;
            }
        }
        if (primaryFileSub != null) {
            file1Sub = new File(dstDir, primaryFileSub);
        }
        if (secondaryFileSub != null) {
            file2Sub = new File(dstDir, secondaryFileSub);
        }

        if (mtsOptimization != OptimizationMode.OPTIMIZATION_ENABLED || !enabled) {
            // optimization is not enabled or no HRTF file is available:
            // write the sub HRTF paths, if any are given, to the config file
            if (primaryFileSub != null || secondaryFileSub != null) {
                // write sub HRTF path to config file
                try {
                    PrintWriter writer = new PrintWriter(new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(dstConfigFile), "UTF-8")));
                    writeRelativePath(writer, file1Sub);
                    writeRelativePath(writer, file2Sub);
                    writer.close();
                } catch (IOException e) {
                    return ResultCode.CANNOT_WRITE;
                }
                Log.i(LOG_TAG, "HRTF config: " +
                        (file1Sub != null ? primaryFileSub.substring(0, primaryFileSub.lastIndexOf('.')) :
                                secondaryFileSub.substring(0, secondaryFileSub.lastIndexOf('.'))));
            } else {
                return ResultCode.SUCCESS;
            }
        } else {
            // write the HRTF file paths to the config file
            try {
                PrintWriter writer = new PrintWriter(new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(dstConfigFile), "UTF-8")));
                writeRelativePath(writer, file1);
                writeRelativePath(writer, file2);
                writer.close();
            } catch (IOException e) {
                return ResultCode.CANNOT_WRITE;
            }

            Log.i(LOG_TAG, "HRTF config: " +
                    (file1 != null ? primaryFile.substring(0, primaryFile.lastIndexOf('.')) : secondaryFile.substring(0, secondaryFile.lastIndexOf('.'))));
        }

        return ResultCode.SUCCESS;
    }

    /**
     * Null or missing files write nothing. The prefix is the parent of the files directory plus a
     * separator. For a files directory /d/app/files and coef file x.hki, the line reads
     * files/com.draratro.immersive-audio/coef/x.hki. A path outside the prefix is written in full.
     */
    private void writeRelativePath(PrintWriter writer, File file) {
        if (file != null && file.exists()) {
            File dummyFile = new File(context.getFilesDir(), "");
            String prefixStr = dummyFile.getParent() + File.separator;
            String fullPath = file.getAbsolutePath();
            String relativePath = fullPath.startsWith(prefixStr) ? fullPath.substring(prefixStr.length()) : fullPath;
            writer.println(relativePath);
        }
    }

    /**
     * Deletes each entry of tmp but keeps the folder itself. A missing folder or failed listing
     * returns quietly. File.delete cannot remove a non-empty subdirectory, so such entries stay
     * and are only logged.
     */
    void clearTmpFolder() {
        Logger.log(LOG_TAG, "clearTmpFolder");
        File tmpDir = new File(context.getFilesDir(), TMP_DIR);
        if (!tmpDir.isDirectory()) {
            return;
        }
        String[] filenames = tmpDir.list();
        if (filenames == null) {
            return;
        }
        for (String filename : filenames) {
            File file = new File(tmpDir, filename);
            if (!file.delete()) {
                Logger.log(LOG_TAG, "delete");
            }
        }
    }

    ResultCode deleteCoefFile(String filename) {
        File coefDir = new File(context.getFilesDir(), COEF_DIR);
        File coefFile = new File(coefDir, filename);
        if (coefFile.exists()) {
            if (!coefFile.delete()) {
                Logger.log(LOG_TAG, "delete failed");
                return ResultCode.CANNOT_WRITE;
            }
        }
        return ResultCode.SUCCESS;
    }

    boolean isHrtfAvailable(String name) {
        return hasHrtfFile(name);
    }

    /**
     * Moves tmp/com.draratro.360ra.cp.ba into coef under buildBaName(cpName, comment), where
     * comment supplies the prefix: ("a/b", null) gives com.draratro.360ra.a_b.ba. Returns that
     * name, or null when cpName is null, coef cannot be created or the move fails.
     */
    String installCpFile(String cpName, String comment) {
        if (cpName == null) {
            return null;
        }
        ResultCode result = ResultCode.SUCCESS;
        File tmpDir = new File(context.getFilesDir(), TMP_DIR);
        File baDir = new File(context.getFilesDir(), COEF_DIR);
        if (!baDir.mkdirs() && !baDir.exists()) {
            Logger.log(LOG_TAG, "failed to create folder " + baDir);
            return null;
        }
        String baFileName = buildBaName(cpName, comment);
        File oldBaFile = new File(tmpDir, CP_BA_FILE);
        File newBaFile = new File(baDir, baFileName);
        // With no CP file in tmp, moveFile deletes any file already at the target and still
        // succeeds, so the recorded path can name a file that does not exist.
        result = moveFile(oldBaFile, newBaFile);
        if (result != ResultCode.SUCCESS) {
            return null;
        }
        SettingsStore.setLatestCpFile(context, newBaFile.getAbsolutePath());
        return baFileName;
    }

    /**
     * The standard BRIR goes to STANDARD_HRTF_HKI; tmp/com.draratro.360ra.brir goes to
     * buildHrtfFileName(brirName). The "h13 " chunk is first extracted into tmp under the fixed
     * name com.draratro.360ra.hrtf13.hki, then renamed into coef.
     */
    ResultCode moveHrtfFiles(boolean isStandardBrir, String brirName) {
        String logTag = LOG_TAG;
        Logger.log(logTag, "moveHrtfFiles");
        ResultCode result = ResultCode.SUCCESS;
        File tmpDir = new File(context.getFilesDir(), TMP_DIR);
        File baDir = new File(context.getFilesDir(), COEF_DIR);
        if (!baDir.mkdirs() && !baDir.exists()) {
            Logger.log(logTag, "failed to create folder " + baDir);
            return ResultCode.CANNOT_WRITE;
        }
        String hkiFileName = buildHrtfFileName(brirName);
        File oldHrtfFile = new File(tmpDir, BRIR_FILE);
        if (isStandardBrir) {
            oldHrtfFile = new File(tmpDir, STANDARD_BRIR_FILE);
            hkiFileName = STANDARD_HRTF_HKI;
        }
        // extract the HRTF chunk of the BRIR file into the tmp folder
        result = validateBrirFile(oldHrtfFile, PACKAGE_PREFIX_DOT + STANDARD_HRTF_FILE);
        if (result != ResultCode.SUCCESS) {
            return result;
        }
        File extractedHrtfFile = new File(tmpDir, PACKAGE_PREFIX_DOT + STANDARD_HRTF_FILE);
        // Taken before the move, because after the rename the tmp file no longer exists.
        boolean extracted = extractedHrtfFile.exists();
        File newHrtfFile = new File(baDir, hkiFileName);
        result = moveFile(extractedHrtfFile, newHrtfFile);
        if (result != ResultCode.SUCCESS) {
            return result;
        }
        // For the standard BRIR, a path is recorded only when none is recorded yet, so an earlier
        // personalized entry is kept. For another BRIR, its hki is recorded, or the standard hki
        // when no HRTF chunk was extracted.
        if (isStandardBrir) {
            if (TextUtils.isEmpty(SettingsStore.getLatestHrtf13File(context))) {
                SettingsStore.setLatestHrtf13File(context, newHrtfFile.getAbsolutePath());
            }
        } else if (extracted) {
            SettingsStore.setLatestHrtf13File(context, newHrtfFile.getAbsolutePath());
        } else {
            SettingsStore.setLatestHrtf13File(context, new File(baDir, STANDARD_HRTF_HKI).getAbsolutePath());
        }
        return result;
    }

    /**
     * Both configs are written in turn, and a failure is only logged. The HRTF config lists the
     * hki for brirName when mts optimization is enabled and that file exists; otherwise it lists
     * the standard hki. For example, "my:brir" with OPTIMIZATION_ENABLED gives a line ending in
     * coef/my_brir.hrtf13.hki. cpName is taken as a file name inside coef.
     */
    void updateConfigs(OptimizationMode mtsOptimization, OptimizationMode cpOptimization,
                               String cpName, String brirName) {
        ResultCode rc = writeHrtfConfig(mtsOptimization, buildHrtfFileName(brirName), null,
                HRTF_CONFIG_FILE, null, STANDARD_HRTF_HKI);
        if (rc != ResultCode.SUCCESS) {
            Logger.log(LOG_TAG, "updateHrtfConfig " + rc);
        }
        rc = writeCpConfig(cpOptimization, cpName, CP_CONFIG_FILE);
        if (rc != ResultCode.SUCCESS) {
            Logger.log(LOG_TAG, "updateCpConfig " + rc);
        }
    }
}
