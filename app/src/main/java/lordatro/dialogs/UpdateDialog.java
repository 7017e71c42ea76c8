package lordatro.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quatenex.appmall.databinding.DialogUpdateBinding;

/**
 * Asks to update the app. The hosting activity implements UpdateDialogListener and gets the
 * answer with the id it opened the dialog with (a forced or an encouraged update).
 */
public class UpdateDialog extends DialogFragment {
    public static final String TAG = "UpdateDialog";
    private static final String ID = "id";
    private static final String MESSAGE = "message";

    public interface UpdateDialogListener {
        void onDialogFinish(boolean isApprove, int id);
    }

    public static UpdateDialog newInstance(int id, String message) {
        UpdateDialog frag = new UpdateDialog();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putString(MESSAGE, message);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(inflater, container, false);
        // Only the two buttons close it, so the answer always reaches the listener.
        setCancelable(false);
        binding.dialogUpdateMsgTv.setText(requireArguments().getString(MESSAGE));
        binding.dialogUpdateBtnYes.setOnClickListener(v -> finish(true));
        binding.dialogUpdateBtnNo.setOnClickListener(v -> finish(false));
        return binding.getRoot();
    }

    private void finish(boolean isApprove) {
        dismiss();
        ((UpdateDialogListener) requireActivity()).onDialogFinish(isApprove, requireArguments().getInt(ID));
    }
}
