/*
 * Asks the user to confirm cancelling a pre-booked travel and shows the amount from the
 * PreBookCancelTravel given to newInstance. Every dismissal ends in onDismiss. onDismiss sends the
 * target fragment the CANCEL_RESPONSE flag and the travel's request id under
 * FUTURE_CANCEL_RESPONSE_ID. The flag is true only after the yes button; the no button, the close
 * icon and any other dismissal leave it false.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quatenex.appmall.R;

import lordatro.future_travel.PreBookCancelTravel;

public class FutureRideCancelDialog extends DialogFragment {

    public static final String TAG = "FutureRideCancelDialog";
    public static final int DIALOG_REQUEST_CODE = 526;

    /**
     * Extras key for the boolean that only the yes button turns true.
     */
    public static final String CANCEL_RESPONSE = "isCancelSuccessfullyCompleted";
    public static final String FUTURE_CANCEL_RESPONSE_ID = "FUTURE_CANCEL_RESPONSE_ID";


    /**
     * Filled only when the "price" argument is present; price and travelID are read from it then,
     * and otherwise stay null.
     */
    private PreBookCancelTravel preBookCancelTravel;
    private String price;
    private String travelID;

    private TextView priceTV;
    private Button yesButton;
    private Button noButton;
    private ImageView closeButtonIv;

    private View view;

    /**
     * Shared between the yes listener and onDismiss; it alone decides the reported outcome.
     */
    private boolean isCancel=false;

    public static FutureRideCancelDialog newInstance(PreBookCancelTravel preBookCancelTravel) {

        FutureRideCancelDialog frag = new FutureRideCancelDialog();
        Bundle args = new Bundle();
        // The whole object goes under the "price" key, not just the amount, and onCreateView reads
        // it back from that key.
        args.putParcelable("price", preBookCancelTravel);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_future_ride_cancel, container);
        if (getArguments() != null && getArguments().getParcelable("price") != null) {

            preBookCancelTravel = getArguments().getParcelable("price");
            price = preBookCancelTravel.getPaymentMethodsTypeAndAmount();
            travelID = preBookCancelTravel.getRequestID();


        }
        initViews();
        return view;
    }

    private void initViews() {
        priceTV = view.findViewById(R.id.dialog_future_ride_cancel_tv_price);
        yesButton = view.findViewById(R.id.dialog_future_ride_btn_yes);
        noButton = view.findViewById(R.id.dialog_future_ride_btn_no);
        closeButtonIv = view.findViewById(R.id.dialog_future_ride_cancel_close_iv);

        priceTV.setText(price);

        // The no button and the close icon only dismiss, so onDismiss reports the default false.
        noButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        closeButtonIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        yesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before dismiss so that the onDismiss triggered by it reports the
                // cancellation.
                isCancel=true;
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {

        // The resultCode is always RESULT_OK, so the receiver must read CANCEL_RESPONSE to know
        // whether to cancel; travelID is null if the dialog was built without the argument.
        Bundle bundle = new Bundle();
        bundle.putBoolean(CANCEL_RESPONSE, isCancel);
        bundle.putString(FUTURE_CANCEL_RESPONSE_ID, travelID);
        Intent intent = new Intent().putExtras(bundle);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

        super.onDismiss(dialog);
    }
}
