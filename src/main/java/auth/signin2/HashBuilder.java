/*
 * Folds values into a running int hash, starting from 1 and multiplying by 31 before each add; int
 * overflow wraps around.
 */
package auth.signin2;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import hints.InjectAnnotation;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class HashBuilder {
        private int hash = 1;

	@InjectAnnotation
	@NonNull
	@KeepForSdk
	public HashBuilder append(@Nullable Object object) {
                // A null counts as 0; for example, append(null) and then appendBoolean(true) give
                // 1*31+0 = 31, then 31*31+1 = 962.
                this.hash = this.hash * 31 + (object == null ? 0 : object.hashCode());
                return this;
        }

	@KeepForSdk
	public int getHash() {
                return this.hash;
        }

        @InjectAnnotation
	@NonNull
	public final HashBuilder appendBoolean(boolean bool) {
                this.hash = (31 * this.hash) + (bool ? 1 : 0);
                return this;
        }
}
