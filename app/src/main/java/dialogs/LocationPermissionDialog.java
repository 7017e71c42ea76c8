/*
 * A dialog fragment that asks for fine-location permission and reports the outcome to its host
 * activity. OK runs a Dexter single-permission check: grant dismisses with isApproved true, and an
 * ordinary denial dismisses with false. A permanent denial opens an alert that can close
 * everything or open the app's settings page. Deny and close dismiss with false. Each dismissal
 * calls onLocationPermissionEnd on the activity that onAttach cast to
 * OnLocationPermissionListener.
 */
package dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

public class LocationPermissionDialog extends DialogFragment {
    public static final int DIALOG_REQUEST_CODE = 8526;
    public static final String TAG = "LocationPermission";
    /**
     * Starts false and becomes true only in onPermissionGranted, so every other way of closing
     * reports false.
     */
    public boolean isApproved = false;
    View view;
    private OnLocationPermissionListener mListener;

    public interface OnLocationPermissionListener {
        void onLocationPermissionEnd(boolean isApproved);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window sized to 80% of screen width and 60% of height; for example, 720x1280 gives
        // 576x768.
        getDialog().getWindow().setLayout((int) (App.screenWidth * 0.8), (int) (App.screenHeight * 0.6));
        view = inflater.inflate(R.layout.fragment_location_permissiond_dialog, container, false);

        view.findViewById(R.id.fragment_location_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity is captured in a final local so the nested Dexter and alert
                // callbacks can use it for the alert builder and package name.
                final Activity activity = getActivity();
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                isApproved = true;
                                dismiss();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // After a permanent denial the system prompt no longer appears, so
                                // the user is pointed to settings instead, and this fragment stays
                                // open until the alert's close button is pressed.
                                if (response.isPermanentlyDenied()) {
                                    new AlertDialog.Builder(activity)

                                            .setTitle(R.string.app_name)
                                            .setMessage(R.string.pleas_allow_location_msg)
                                            .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Closes the alert first, then this fragment, which
                                                    // triggers onDismiss and reports isApproved as
                                                    // false.
                                                    dialog.dismiss();
                                                    dismiss();
                                                }
                                            })
                                            .setNeutralButton(R.string.move_to_settings, new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Opens this app's details page in system settings,
                                                    // built from a package URI of the activity's package
                                                    // name.
                                                    Intent intent = new Intent();
                                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                                    intent.setData(uri);
                                                    // Neither the alert nor this fragment is dismissed
                                                    // here, and no result is awaited, so a permission
                                                    // granted in settings is not reported by this
                                                    // dialog.
                                                    startActivity(intent);
                                                }
                                            })
                                            .create().show();
                                } else {
                                    // An ordinary denial can be asked again later, so the dialog
                                    // just closes and reports false.
                                    isApproved = false;
                                    dismiss();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // The system prompt proceeds; its answer comes back through
                                // onPermissionGranted or onPermissionDenied, which dismiss.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });
        view.findViewById(R.id.fragment_location_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApproved = false;
                dismiss();
            }
        });

        view.findViewById(R.id.fragment_location_close_iv).setOnClickListener(new View.OnClickListener() {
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
        // mListener must already be set by onAttach, and the listener is told the result before
        // the base class completes the dismissal.
        mListener.onLocationPermissionEnd(isApproved);
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnLocationPermissionListener; otherwise the cast
            // fails and a ClassCastException with the activity's description is thrown.
            mListener = (OnLocationPermissionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCompleteListener");
        }
    }
}
