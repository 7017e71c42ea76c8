/*
 * Asks the user to confirm a purchase. Only the yes text reports back: it sends OK_BOOL true with
 * RESULT_OK to the target fragment under its target request code, then dismisses. The close text
 * and the close icon just dismiss, with no callback.
 */
package lordatro.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.DialogVerifyPurchaseBinding;

public class VerifyPurchaseDialog  extends DialogFragment {
    public static final String TAG = "VerifyPurchaseDialog";
    public static final int DIALOG_REQUEST_CODE = 6642;
    /**
     * Extras key; this dialog only ever writes true under it, so a missing callback is the
     * negative answer.
     */
    public static final String OK_BOOL = "OK_BOOL";

    private DialogVerifyPurchaseBinding mBinding;

    public VerifyPurchaseDialog() {
        // Required empty public constructor
    }

    public static VerifyPurchaseDialog newInstance(String title) {

        VerifyPurchaseDialog frag = new VerifyPurchaseDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root to the dialog
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_verify_purchase, container, false);

        View view = mBinding.getRoot();
        initViews();
        return view;
    }

    private void initViews()

    {

        mBinding.dialogVerifyPurchaseTextViewYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result goes out before dismiss is called.
                Bundle bundle = new Bundle();
                bundle.putBoolean(OK_BOOL, true);
                Intent intent = new Intent().putExtras(bundle);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });


        // Declining sends nothing, so the caller sees no onActivityResult for this request code.
        mBinding.dialogVerifyPurchaseTextViewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.dialogVerifyPurchaseIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
}
