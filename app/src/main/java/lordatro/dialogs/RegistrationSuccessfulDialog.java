/*
 * Shows a registration-success dialog with two text choices that answer the target fragment and a
 * close icon that does not. next sends MY_VALUE true and finish sends MY_VALUE false, each with
 * RESULT_OK, and each then dismisses. After the close icon the target fragment gets no callback at
 * all.
 */
package lordatro.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quatenex.appmall.R;

public class RegistrationSuccessfulDialog extends DialogFragment {

    public static final String TAG = "RegistrationSuccessfulD";
    public static final int DIALOG_REQUEST_CODE = 150;
    /**
     * Extras key whose boolean tells the target fragment which text was chosen: true for next,
     * false for finish.
     */
    public static final String MY_VALUE="MY_VALUE";

    View view;

    public static RegistrationSuccessfulDialog newInstance(String title) {

        RegistrationSuccessfulDialog frag = new RegistrationSuccessfulDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_register_success, container);
        initViews();
        return view;
    }

    private void initViews() {
        TextView next = view.findViewById(R.id.register_success_next_tv);
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is built and delivered before dismiss is called.
                Bundle bundle = new Bundle();
                bundle.putBoolean(MY_VALUE, true);
                Intent intent = new Intent().putExtras(bundle);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });
        TextView finish = view.findViewById(R.id.register_success_finsh_tv);
        finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as next, differing only in the false flag.
                Bundle bundle = new Bundle();
                bundle.putBoolean(MY_VALUE, false);
                Intent intent = new Intent().putExtras(bundle);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

                dismiss();
            }
        });

        // Unlike the two text choices, this dismisses without a result, so the caller must not
        // treat a missing callback as either answer.
        View back=view.findViewById(R.id.register_success_image_close_btn);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
