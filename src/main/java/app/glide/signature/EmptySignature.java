package app.glide.signature;

import androidx.annotation.NonNull;

import image.transform.e_2;

import java.security.MessageDigest;

/**
 * A singleton that writes nothing to the digest. Since only one instance exists, default identity
 * equality is enough.
 */
public final class EmptySignature implements e_2 {
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    @NonNull
    public static EmptySignature get() {
        return INSTANCE;
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
