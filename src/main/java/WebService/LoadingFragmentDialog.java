package WebService;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The spinner shown while a SOAP call runs; its text is the "message" argument.
 */
public class LoadingFragmentDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments() != null ? getArguments().getString("message") : "لطفا صبر کنید");
        setCancelable(false);
        return dialog;
    }
}
