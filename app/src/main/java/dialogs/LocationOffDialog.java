/*
 * A dialog fragment that asks the user to turn location on. OK opens the system location-source
 * settings, and the result path checks the GPS provider, sets isApproved and dismisses. Deny and
 * close both dismiss with isApproved false. Each dismissal reports isApproved to the host
 * activity, which onAttach casts to OnLocationOffListener, throwing if the cast fails.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

public class LocationOffDialog extends DialogFragment {
    public static final String TAG = "LocationOffDialog";
    /**
     * Value passed to the listener on dismissal; only onActivityResult can set it to true.
     */
    public boolean isApproved = false;
    View view;
    private OnLocationOffListener mListener;

    public interface OnLocationOffListener {
        void onLocationOffEnd(boolean isApproved);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window is 80% of screen width and 60% of height, so a 1080x1920 screen gives
        // 864x1152.
        getDialog().getWindow().setLayout((int) (App.screenWidth * 0.8), (int) (App.screenHeight * 0.6));
        view = inflater.inflate(R.layout.fragment_location_off_dialog, container, false);

        view.findViewById(R.id.LocationOffDialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                // Request code 152 is what onActivityResult matches; the settings screen's result
                // code is ignored and only the provider state afterwards counts.
                startActivityForResult(intent, 152);

            }
        });
        view.findViewById(R.id.LocationOffDialog_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApproved = false;
                dismiss();
            }
        });

        view.findViewById(R.id.LocationOffDialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApproved = false;
                dismiss();
            }
        });


        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Depends on onAttach having stored mListener, and runs before the base class finishes the
        // dismissal.
        mListener.onLocationOffEnd(isApproved);
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnLocationOffListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCompleteListener");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 152) {

            // The provider is queried again after returning, so the decision reflects the current
            // GPS state rather than anything the settings screen returned.
            LocationManager locationManager = (LocationManager) getActivity()
                    .getSystemService(Context.LOCATION_SERVICE);

            try {
                if (locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    isApproved = true;
                } else {
                    isApproved = false;
                }

                dismiss();
            } catch (Exception e) {
                dismiss();
            }
        }

    }
}
