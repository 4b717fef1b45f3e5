/*
 * Wraps a caller-built Dialog in a DialogFragment so the fragment manager can show it. newInstance
 * checks the dialog is non-null, clears its listeners and stores it with an optional cancel
 * listener. onCreateDialog later returns that same dialog, and onCancel forwards cancellation to
 * the stored listener.
 */
package certificates;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.Nullable;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;
    @Nullable
    private Dialog defaultDialog = null;

    @NonNull
    public static ErrorDialogFragment newInstance(@NonNull Dialog dialog) {
        return newInstance(dialog, null);
    }

    @NonNull
    public static ErrorDialogFragment newInstance(@NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog displayDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners the caller set on the dialog are dropped here, so cancellation reaches the
        // caller only through the listener passed to this method.
        displayDialog.setOnCancelListener(null);
        displayDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = displayDialog;
        if (cancelListener != null) {
            errorDialogFragment.cancelListener = cancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d;
        // The dialog is held only in a field, so an instance the framework recreates has none. In
        // that case dialog display is turned off and a blank AlertDialog is returned instead,
        // because this method must not return null. That dialog is built once and cached, and
        // checkNotNull throws if getContext() is null.
        if ((d = dialog) == null) {
            setShowsDialog(false);
            if (defaultDialog == null) {
                defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getContext())).create();
            }
            d = defaultDialog;
        }
        return d;
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
