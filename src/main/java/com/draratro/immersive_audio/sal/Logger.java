/*
 * Takes a tag and a message and does nothing with either.
 */
package com.draratro.immersive_audio.sal;

class Logger {
    static void log(String tag, String text) {
    }
}
