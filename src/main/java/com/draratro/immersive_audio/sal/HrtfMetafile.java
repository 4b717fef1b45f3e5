package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResultCode;

/**
 * A metafile for downloaded HRTF files.
 */
class HrtfMetafile {
  /**
   * Log tag for this class, passed to Logger on every call below.
   */
  private static final String TAG = "r";

  /**
   * The client metafile that is loaded and rewritten in the coef working directory. Renaming it
   * orphans any file already written under the old name.
   */
  static final String METAFILE_NAME = "com.draratro.360ra.metafile.json";
  /**
   * Separate copy written by saveUploadMetafile, with the same JSON layout as the client metafile.
   */
  static final String UPLOAD_METAFILE_NAME = "com.draratro.360ra.metafile.upload.json";

  // Keys used in metafile
  private static final String KEY_VERSION = "Version";
  private static final String KEY_HRTF = "Hrtf";
  private static final String KEY_DATE_TIME  = "DateTime";
  private static final String KEY_FILE_NAME = "FileName";
  private static final String KEY_VENDOR_ID = "VendorId";

  // Value of version field
  private static final String VERSION_VALUE = "1";

  /**
   * Starts at the value save always writes. load overwrites it with the value read from the file.
   */
  private int version = Integer.parseInt(VERSION_VALUE);

  /**
   * At most one entry per vendor ID when filled through addEntry. load adds entries as read,
   * without this check.
   */
  private final List<HrtfEntry> entries = new ArrayList<>();

  /** Formats a date into filename friendly text */
  private final SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

  /**
   * HRTF entry in the metafile
   */
  static class HrtfEntry {
    /**
     * Set from file modification time or parsed from the metafile. Kept to whole seconds once
     * saved, because the format has no milliseconds.
     */
    Date date;
    String fileName;
    String vendorId;

    /**
     * load adds entries through this constructor, so its fields come from the JSON as read.
     */
    HrtfEntry(@NonNull Date date, @NonNull String fileName,
        @NonNull String vendorId) {
      this.date = date;
      this.fileName = fileName;
      this.vendorId = vendorId;
    }
  }

  HrtfMetafile() {
    // Dates are written and parsed in UTC, so a saved file reads back to the same instant whatever
    // the device time zone.
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * Creates a metafile representing the downloaded HRTF13 files
   * @param context a valid Context
   * @return SUCCESS if successful
   */
  private ResultCode scanHkiFiles(@NonNull Context context) {
    Logger.log(TAG, "createFromHki");

    ResultCode result = ResultCode.SUCCESS;

    // Find the com.draratro.immersive-audio/coef directory
    File dataDir = new File(context.getFilesDir(), "com.draratro.immersive-audio/coef");
    if (!dataDir.isDirectory()) {
      return ResultCode.INTERNAL_ERROR;
    }

    File file;

    String[] files = dataDir.list();
    if (files == null) {
      return ResultCode.INTERNAL_ERROR;
    }

    // Go through each file in the directory
    for (String filename : files) {
      file = new File(dataDir, filename);

      Logger.log(TAG, file.getName());

      if (file.isFile()) {
        // Check HRTF files
        String name = file.getName();
        if (!TextUtils.isEmpty(name)) {
          // Do not include standard HRTF
          if ("com.draratro.360ra.hrtf13.standard.hki".equals(name)) {
            continue;
          }

          // Only scan for files ending hrtf13.hki
          String lowerName = name.toLowerCase();

          if (lowerName.endsWith("hrtf13.hki")) {
            // Set date using the last modified date
            Date date = new Date(file.lastModified());
            int endIndex = lowerName.indexOf("hrtf13.hki");

            // Get vendor from filename
            String vendor = lowerName.substring(0, endIndex - 1);

            // Add to metafile
            addEntry(date, name, vendor);
          }
        }
      }
    }

    // Write updated entries to file
    return saveClientMetafile(context);
  }

  /**
   * Compares two HRTF entries by their age.  Newest items sort first
   *
   * @param entry1 an entry
   * @param entry2 another entry
   * @return a negative, zero, or positive integer indicating the relationship
   * between the two entries
   */
  static int compareByAge(@Nullable HrtfEntry entry1, @Nullable HrtfEntry entry2) {
    int result = 0;

    // Null entries sort after all non-null ones.
    if (entry1 == null) {
      result = (entry2 == null) ? 0 : 1;
    } else if (entry2 == null) {
      result = -1;
    } else {
      // A positive result means entry2 is newer, so entry1 sorts after it. For entry1 at 10000 ms
      // and entry2 at 4000 ms, the difference is -6000 ms, giving -6, so entry1 sorts first.
      long difference = entry2.date.getTime() - entry1.date.getTime();
      // Conversion truncates toward zero. Entries less than one second apart compare equal and
      // keep their list order, because Collections.sort is stable.
      long seconds = TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS);

      result = (int)seconds;
    }

    return result;
  }

  /**
   * Adds a new entry.  If the vendor already exists it is replaced.
   *
   * @param date    input date
   * @param name    input name of file
   * @param vendor  (optional) input vendor ID
   */
  void addEntry(@NonNull Date date, @NonNull String name, @Nullable String vendor) {
    Logger.log(TAG, "add " + name);

    // A null or empty vendor is filed under "com.draratro.360ra". Entries added this way replace one
    // another.
    if (TextUtils.isEmpty(vendor)) {
      vendor = "com.draratro.360ra";
    }

    // Remove existing HRTF with matching vendor
    for (Iterator<HrtfEntry> iterator = entries.iterator(); iterator.hasNext();) {
      HrtfEntry entry = iterator.next();
      if (TextUtils.equals(entry.vendorId, vendor)) {
        iterator.remove();
      }
    }

    // Add new entry
    entries.add(new HrtfEntry(date, name, vendor));
  }

  /**
   * @return all the entries this metafile contains
   */
  List<HrtfEntry> getEntries() {
    // Returns the live list, so changes made by the caller alter this metafile and what save
    // writes.
    return entries;
  }

  /**
   * Returns the latest HRTF, based on the Date value, or null if there are
   * no entries
   *
   * @return the latest HRTF or null
   */
  @Nullable
  HrtfEntry getLatestEntry() {
    HrtfEntry entry;

    if (entries.size() == 0) {
      entry = null;
    } else {
      // Sorts a copy, so the order of entries is left unchanged.
      List<HrtfEntry> copy = new ArrayList<>(entries);
      Collections.sort(copy, HrtfMetafile::compareByAge);
      entry = copy.get(0);
    }

    return entry;
  }

  /**
   * @return the current version of this metafile
   */
  int getVersion() {
    return version;
  }

  /**
   * Loads the JSON file and creates the internal data
   *
   * @param path the input location
   * @return SUCCESS on success, and INVALID_DATA if there is a problem parsing
   * the file
   */
  ResultCode load(@NonNull final String path) {
    Logger.log(TAG, "load");

    // Start from scratch
    entries.clear();

    // Open file
    File file = new File(path);
    byte[] buffer;

    try (FileInputStream stream = new FileInputStream(file)) {
      // Create byte buffer
      int numToRead = stream.available();
      buffer = new byte[numToRead];

      // Read the bytes into buffer
      if (stream.read(buffer) != numToRead) {
        Logger.log(TAG, "load failed");
        return ResultCode.INVALID_DATA;
      }

      stream.close();

      // Load the byte buffer into a JSON object
      JSONObject jsonObject = new JSONObject(new String(buffer,
          Charset.forName("UTF-8")));

      // Store version
      version = jsonObject.getInt(KEY_VERSION);

      // Load entries
      JSONArray entriesList = jsonObject.getJSONArray(KEY_HRTF);
      for (int i = 0; i < entriesList.length(); i++) {
        JSONObject entry = entriesList.getJSONObject(i);
        // A missing DateTime, FileName or VendorId key throws JSONException and fails the whole
        // load, not just this entry.
        String dateString = entry.getString(KEY_DATE_TIME);
        // Expects exactly the yyyyMMddHHmmss pattern, in UTC. Text that does not parse raises
        // ParseException.
        Date date = dateFormat.parse(dateString);
        if (date != null) {
          String fileName = entry.getString(KEY_FILE_NAME);
          String vendorId = entry.getString(KEY_VENDOR_ID);

          entries.add(new HrtfEntry(date, fileName, vendorId));
        }
      }

    } catch (JSONException | FileNotFoundException e) {
      Logger.log(TAG, "load failed: JSONException | FileNotFoundException");
      return ResultCode.INVALID_DATA;
    } catch (IOException e) {
      Logger.log(TAG, "load failed: IOException");
      return ResultCode.INVALID_DATA;
    } catch (ParseException e) {
      Logger.log(TAG, "load failed: ParseException");
      return ResultCode.INVALID_DATA;
    }

    return ResultCode.SUCCESS;
  }

  /**
   * Loads the client Metafile (com.draratro.360ra.metafile.json) to this metafile.
   * If this file does not exist or cannot be loaded, the hki files in the
   * working folder are scanned to build the new file.
   *
   * @param context Context
   * @return SUCCESS if successful, or an error code on failure.
   */
  ResultCode loadClientMetafile(@NonNull Context context) {
    Logger.log(TAG, "loadClientMetafile");

    ResultCode result = ResultCode.SUCCESS;

    // Find the com.draratro.immersive-audio/coef directory
    File dataDir = new File(context.getFilesDir(), "com.draratro.immersive-audio/coef");
    // Unlike scanHkiFiles, this only checks that the path exists, not that it is a directory.
    if (!dataDir.exists()) {
      return ResultCode.INTERNAL_ERROR;
    }

    File metafileFile = new File(dataDir, HrtfMetafile.METAFILE_NAME);
    if (metafileFile.exists()) {
      // Load the metafile
      result = load(metafileFile.getAbsolutePath());
      if (result != ResultCode.SUCCESS) {
        Logger.log(TAG, "load failed " + result);
        // Metafile was empty/invalid. Scan for HKI files
        result = scanHkiFiles(context);
      }
    } else {
      // Metafile does not exist. Build from HKI files
      result = scanHkiFiles(context);
    }

    return result;
  }

  /**
   * Saves the contents of this metafile as a JSON file
   *
   * @param path the output location
   * @return the status of the call
   */
  ResultCode save(@NonNull final String path) {
    Logger.log(TAG, "save " + path);

    try {
      // Build array of objects
      JSONArray jsonArray = new JSONArray();

      for (int i = 0; i < entries.size(); i++) {
        HrtfEntry entry = entries.get(i);
        JSONObject entryObject = new JSONObject();
        if (entry.date != null) {
          entryObject.put(KEY_DATE_TIME, dateFormat.format(entry.date));
        }

        if (entry.fileName != null) {
          entryObject.put(KEY_FILE_NAME, entry.fileName);
        }

        if (entry.vendorId != null) {
          entryObject.put(KEY_VENDOR_ID, entry.vendorId);
        }

        // Indexes match entries, so the JSON array keeps list order.
        jsonArray.put(i, entryObject);
      }

      JSONObject jsonObject = new JSONObject();
      jsonObject.put(KEY_VERSION, VERSION_VALUE);
      jsonObject.put(KEY_HRTF, jsonArray);

      // Write to file
      File file = new File(path);
      PrintWriter output;

      output = new PrintWriter(new BufferedWriter(
          new OutputStreamWriter(new FileOutputStream(file), "UTF-8")));

      // Indent of one space per level.
      output.println(jsonObject.toString(1));
      output.close();
      if (output.checkError()) {
        Logger.log(TAG, "save failed: write error");
        return ResultCode.INTERNAL_ERROR;
      }

    } catch (FileNotFoundException e) {
      Logger.log(TAG, "load failed: FileNotFoundException");
      return ResultCode.INVALID_ARG;
    } catch (JSONException e) {
      Logger.log(TAG, "load failed: JSONException");
      return ResultCode.INTERNAL_ERROR;
    } catch (IOException e) {
      Logger.log(TAG, "load failed: IOException");
      return ResultCode.INTERNAL_ERROR;
    }

    return ResultCode.SUCCESS;
  }

  /**
   * Saves this metafile as com.draratro.360ra.metafile.json
   *
   * @param context a valid Context
   * @return SUCCESS on success, an error code on failure
   */
  ResultCode saveClientMetafile(@NonNull Context context) {
    Logger.log(TAG, "saveClientMetafile");

    // Find the com.draratro.immersive-audio/coef directory
    File dataDir = new File(context.getFilesDir(), "com.draratro.immersive-audio/coef");

    // Use working directory as location for metafile
    File metafile = new File(dataDir, METAFILE_NAME);

    return save(metafile.getAbsolutePath());
  }

  /**
   * Saves this metafile as com.draratro.360ra.metafile.upload.json
   *
   * @param context a valid Context
   * @return SUCCESS on success, an error code on failure
   */
  ResultCode saveUploadMetafile(@NonNull Context context) {
    Logger.log(TAG, "saveUploadMetafile");

    // Find the com.draratro.immersive-audio/coef directory
    File dataDir = new File(context.getFilesDir(), "com.draratro.immersive-audio/coef");

    // Use working directory as location for metafile
    File metafile = new File(dataDir, UPLOAD_METAFILE_NAME);

    return save(metafile.getAbsolutePath());
  }
}
