/*
 * Shows a fixed notice with a cancel action and a link. Cancel dismisses the dialog and then calls
 * onClickBuyTicket on the host activity. The link opens the BaseRequest.RESERVED_SEATS address
 * through an ACTION_VIEW intent.
 */
package lordatro.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import web.BaseRequest;

public class ExpirationDialog extends DialogFragment {
    public static final String TAG = "CreditCardDialog";

    public static ExpirationDialog newInstance() {

        ExpirationDialog frag = new ExpirationDialog();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_expiration, container);

        TextView cancel = view.findViewById(R.id.dialogCancel);
        // The cast throws ClassCastException unless the host is a MainActivity; the reference is
        // captured here for the click lambda.
        MainActivity mainActivity = (MainActivity) getActivity();


        cancel.setOnClickListener((View v) -> {
            // Dismisses first, then hands control to the activity's buy-ticket flow.
            dismiss();
            mainActivity.onClickBuyTicket();
        });
        TextView msg = view.findViewById(R.id.dialogMsg);
        msg.setText(getString(R.string.new_website_msg));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView link = getDialog().findViewById(R.id.dialogLink);
        // Whatever app handles ACTION_VIEW for that address is opened, and the dialog stays open.
        link.setOnClickListener(view1 -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseRequest.RESERVED_SEATS))));
    }
}
