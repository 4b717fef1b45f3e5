/*
 * Wraps a Context and its PackageManager so callers can check permissions, look up package
 * metadata, labels and icons, and test who the binder caller is. Most methods forward directly to
 * one framework call and let NameNotFoundException propagate to the caller. isCallerInstantApp
 * combines the binder calling uid with InstantAppDetector for calls from this uid. isPackageOfUid
 * uses AppOpsManager or a package list, depending on the API level.
 */
package app.permissions;

import app.util.SdkLevels;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.core.util.Pair;

import androidx.annotation.Keep;

import android.annotation.TargetApi;

@Keep
public class PackageInfoHelper {
    /**
     * Set at construction; PackageHelperProvider passes the application context when one exists.
     */
    @NonNull
    protected final Context context;

    public PackageInfoHelper(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Forwards to Context#checkCallingOrSelfPermission.
     */
    @Keep
    public int checkCallingPermission(@NonNull String permission) {
        // Grants if either the IPC caller or this process holds the permission, so a call made
        // outside a binder transaction checks this app's own grants.
        return context.checkCallingOrSelfPermission(permission);
    }

    /**
     * @return permission check result: See {@link PackageManager#PERMISSION_GRANTED} and {@link
     * PackageManager#PERMISSION_DENIED}.
     */
    @ResultIgnorabilityUnspecified
    @Keep
    public int checkPackagePermission(@NonNull String permission, @NonNull String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * @see android.content.pm.PackageManager#getApplicationInfo(String, int)
     */
    @ResultIgnorabilityUnspecified
    @NonNull
    @Keep
    public ApplicationInfo getApplicationInfo2(@NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * @see android.content.pm.PackageManager#getApplicationLabel(ApplicationInfo)
     */
    @NonNull
    @Keep
    public CharSequence getApplicationLabel2(@NonNull String packageName)
            throws PackageManager.NameNotFoundException {
        // Resolves the ApplicationInfo with flags 0 first; a missing package throws
        // NameNotFoundException before any label lookup.
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * @see android.content.pm.PackageManager#getApplicationInfo(String, int)
     * @see android.content.pm.PackageManager#getApplicationLabel(ApplicationInfo)
     * @see android.content.pm.PackageManager#getApplicationIcon(ApplicationInfo)
     */
    @ResultIgnorabilityUnspecified
    @NonNull
    @Keep
    public Pair<CharSequence, Drawable> getApplicationLabelAndIcon(@NonNull String packageName)
            throws PackageManager.NameNotFoundException {
        // One getApplicationInfo lookup feeds both the label and the icon, so both come from the
        // same ApplicationInfo.
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(context.getPackageManager().getApplicationLabel(applicationInfo),
                context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    /**
     * Forwards to PackageManager#getPackageInfo(String, int).
     */
    @ResultIgnorabilityUnspecified
    @NonNull
    @Keep
    public PackageInfo getPackageInfo(@NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Whether the calling package is currently running in an Instant App context.
     */
    @Keep
    public boolean isCallerInstantApp() {
        // A caller with this process's uid is answered from InstantAppDetector's cached result.
        // Outside a binder transaction, getCallingUid returns this process's own uid, so local
        // calls also take this path.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppDetector.isInstantApp2(context);
        }

        // Checking another uid's package needs API 26 calls; below that level, callers from other
        // uids always get false.
        if (SdkLevels.isAtLeastApi26()) {
            String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid can return null for an unknown uid, and in that case the result is
            // false.
            if (callingPackage != null) {
                return context.getPackageManager().isInstantApp(callingPackage);
            }
        }

        return false;
    }

    /**
     * Returns true if the {@code packageName} belongs to the given {@code uid}.  You can get a
     * candidate {@code packageName} to check by querying {@link
     * android.content.pm.PackageManager#getPackagesForUid}.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOfUid(
            int uid, @NonNull String packageName) {
        // On API 19 and up, AppOpsManager.checkPackage throws SecurityException when the package
        // does not belong to the uid, so a normal return means it does.
        if (SdkLevels.isAtLeastApi19()) {
            try {
                AppOpsManager appOps =
                        (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // A missing service is raised as NullPointerException. The catch below handles
                // only SecurityException, so this reaches the caller rather than being read as
                // false.
                if (appOps == null) {
                    throw new NullPointerException(
                            "context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOps.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException ex) { // Thrown when the package does not belong to the uid.
                return false;
            }
        } else {
            // Below API 19, scan the packages registered for the uid; a null list or a null name
            // gives false. Example: for a uid with packages [a.b, c.d] and the name c.d, the
            // second entry matches and the method returns true.
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packages != null) {
                for (String name : packages) {
                    if (packageName.equals(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
