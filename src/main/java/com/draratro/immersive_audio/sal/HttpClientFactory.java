/*
 * Supplies a new IaHttpClient on each call.
 */
package com.draratro.immersive_audio.sal;

import androidx.annotation.NonNull;

class HttpClientFactory {
    @NonNull
    IaHttpClient createClient() {
        return new IaHttpClient();
    }
}
