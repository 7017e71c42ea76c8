/*
 * Shows a failure message taken from the "title" argument, with three controls that only dismiss.
 * Every dismissal, whether from a control or not, goes through onDismiss. onDismiss reports back
 * to the target fragment with RESULT_OK and OK_BOOL set to false. The caller must set a target
 * fragment before showing the dialog.
 */
package lordatro.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.quatenex.appmall.databinding.DialogBookFailBinding;

public class BookFailDialog  extends DialogFragment {
    public static final String TAG = "BookFailDialog";
    public static final int DIALOG_REQUEST_CODE = 66423;
    /**
     * Extras key for the boolean result; this dialog only ever writes false under it.
     */
    public static final String OK_BOOL = "OK_BOOL";

    private DialogBookFailBinding mBinding;

    public BookFailDialog() {
        // Required empty public constructor
    }

    /**
     * Stores the message under "title", the key onCreateView reads back; arguments survive
     * fragment recreation, while constructor parameters would not.
     */
    public static BookFailDialog newInstance(String title) {

        BookFailDialog frag = new BookFailDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_book_fail, container, false);
        Bundle bundle = this.getArguments();
        // Without arguments the text view keeps whatever text the layout gives it.
        if (bundle != null) {

            mBinding.dialogVerifyPurchaseTextView.setText(bundle.getString("title"));

        }
        View view = mBinding.getRoot();
        initViews();
        return view;
    }

    private void initViews()

    {

        // The yes text, the close text and the close icon behave the same, so the result never
        // depends on which one was tapped.
        mBinding.dialogVerifyPurchaseTextViewYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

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

    @Override
    public void onDismiss(final DialogInterface dialog) {

        // Runs once per dismissal, so the target fragment gets exactly one callback each time the
        // dialog closes, always RESULT_OK with a false flag.
        Bundle bundle = new Bundle();
        bundle.putBoolean(OK_BOOL, false);
        Intent intent = new Intent().putExtras(bundle);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

        super.onDismiss(dialog);
    }
}
