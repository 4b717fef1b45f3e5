/*
 * Holds one HRTF record. Name, date, output type, path and key are fixed once the record is built,
 * while label and extras can change afterwards.
 */
package com.draratro.immersive_audio.sal;

import api.AudioOutputType;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

class HrtfEntry {
    final String name;
    final Date date;
    final AudioOutputType type;
    final String path;

    final String key;
    String label;

    HashSet<String> extras;

    HrtfEntry(String name, Date date, AudioOutputType type, String path, String key,
                        String label, Set<String> extras) {
        this.name = name;
        this.date = date;
        this.type = type;
        this.path = path;
        this.key = key;
        this.label = label;
        // The caller's set is copied, so later changes to it do not reach this entry, and a null
        // set stays null.
        if (extras != null) {
            this.extras = new HashSet<>(extras);
        } else {
            this.extras = null;
        }
    }

}
