/*
 * Collects a rider's name, email, gender, accessibility need and senior status, for a new
 * registration or a profile update, and hands them to PresenterPersonalDetails. The two arguments
 * set the start: isOldUser ticks the senior box and shows the ID picture area, and isUpdate fills
 * the form from the cached user. The presenter calls back through the ContractPersonalDetails.View
 * methods to show loading, errors and the next screen. It reads the picture through isChangedPhoto
 * and getImage. After a registration a dialog offers the credit card or the profile, and its
 * answer comes back through onActivityResult.
 */
package lordatro.personal_details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obmevia.library.controller.ImageCapture;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.DimensionsRect;
import com.obmevia.library.utils.StorageUtils;
import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import lordatro.credit.CreditFragment;
import lordatro.dialogs.RegistrationSuccessfulDialog;
import lordatro.model.new_model.profile.User;
import lordatro.profile.ProfileFragment;

import java.io.File;

import main.BaseFragment;

import utils.GlobalUtils;

/**
 * The rider's personal details, for a new registration or an update from the profile. A senior
 * citizen adds a picture of the ID.
 */
public class PersonalDetailsFragment extends BaseFragment implements ContractPersonalDetails.View {

    public static final String TAG = PersonalDetailsFragment.class.getSimpleName();
    private static final String ARG_OLD_USER = "isOldUser";
    private static final String ARG_UPDATE = "isUpdate";

    /**
     * Package-private and set in initViews, so it is null until the view has been created once.
     */
    PresenterPersonalDetails presenter;
    private File image;
    private boolean isChangedPhoto;

    /**
     * The arguments go in a Bundle so they survive the fragment being recreated by the system.
     */
    public static PersonalDetailsFragment newInstance(boolean isOldUser, boolean isUpdate) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_OLD_USER, isOldUser);
        args.putBoolean(ARG_UPDATE, isUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_personal_details, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        boolean isOldUser = requireArguments().getBoolean(ARG_OLD_USER);
        CheckBox seniorCb = fragmentRoot.findViewById(R.id.personal_details_senior_cb);
        View pictureLayout = fragmentRoot.findViewById(R.id.personal_details_picture_ll);
        seniorCb.setChecked(isOldUser);
        pictureLayout.setVisibility(isOldUser ? View.VISIBLE : View.GONE);
        // The picture area follows the senior box, both at start and on each later change.
        seniorCb.setOnCheckedChangeListener((buttonView, isChecked) -> pictureLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        if (requireArguments().getBoolean(ARG_UPDATE))
            loadUser();

        // The host activity must be a SuperActivity, or the cast throws. Each capture is given the
        // same file in the app directory and a 1000 by 1000 DimensionsRect.
        fragmentRoot.findViewById(R.id.personal_details_picture_btn).setOnClickListener(v ->
                new ImageCapture((SuperActivity) getActivity(), new File(StorageUtils.getAppDir(), "id_picture.jpg"), new DimensionsRect(1000, 1000)).start(file -> {
                    image = file;
                    // This is the only place it is set, so isChangedPhoto stays false until the
                    // first picture is taken.
                    isChangedPhoto = true;
                    ((ImageView) fragmentRoot.findViewById(R.id.personal_details_picture_iv)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                }));

        // The old error is cleared before each attempt. Every field is read at the moment of the
        // tap, and text trims surrounding spaces.
        fragmentRoot.findViewById(R.id.personal_details_next_btn).setOnClickListener(v -> {
            ((TextView) fragmentRoot.findViewById(R.id.personal_details_error_tv)).setText("");
            boolean accessibleCar = ((CheckBox) fragmentRoot.findViewById(R.id.personal_details_accessible_cb)).isChecked();
            String email = text(R.id.personal_details_email_et);
            presenter.onNextClicked(text(R.id.personal_details_first_name_et), text(R.id.personal_details_last_name_et),
                    accessibleCar, seniorCb.isChecked(), null, gender(), null, accessibleCar, email);
        });
        // The listener reads presenter only when tapped, so creating it after the listener is
        // attached still gives the first tap a presenter.
        presenter = new PresenterPersonalDetails(PersonalDetailsFragment.this, isOldUser, requireContext());
    }

    private String text(int id) {
        return ((EditText) fragmentRoot.findViewById(id)).getText().toString().trim();
    }

    /** True for male, false for female, null when neither is chosen. */
    private Boolean gender() {
        if (((RadioButton) fragmentRoot.findViewById(R.id.personal_details_male_rb)).isChecked())
            return true;
        return ((RadioButton) fragmentRoot.findViewById(R.id.personal_details_female_rb)).isChecked() ? false : null;
    }

    /** An update starts from the user cached at sign-in or on the profile. */
    private void loadUser() {
        // When fromJson gives null, the form keeps the layout's values. Below, a gender other than
        // exactly "male" or "female" leaves both radio buttons unticked, so gender() then returns
        // null.
        User user = new Gson().fromJson(App.sharedPreferences.getString("LORDATRO_USER", ""), User.class);
        if (user == null)
            return;
        ((EditText) fragmentRoot.findViewById(R.id.personal_details_first_name_et)).setText(user.getFirstName());
        ((EditText) fragmentRoot.findViewById(R.id.personal_details_last_name_et)).setText(user.getLastName());
        ((EditText) fragmentRoot.findViewById(R.id.personal_details_email_et)).setText(user.getEmail());
        ((RadioButton) fragmentRoot.findViewById(R.id.personal_details_male_rb)).setChecked("male".equals(user.getGender()));
        ((RadioButton) fragmentRoot.findViewById(R.id.personal_details_female_rb)).setChecked("female".equals(user.getGender()));
        ((CheckBox) fragmentRoot.findViewById(R.id.personal_details_accessible_cb)).setChecked(user.isAccessibleCarRequired());
    }

    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showLoading() {
        // Disabling next while busy keeps a second tap from starting another submission.
        fragmentRoot.findViewById(R.id.personal_details_progress).setVisibility(View.VISIBLE);
        fragmentRoot.findViewById(R.id.personal_details_next_btn).setEnabled(false);
    }

    @Override
    public void hideLoading() {
        // Re-enables next so the rider can try again.
        fragmentRoot.findViewById(R.id.personal_details_progress).setVisibility(View.GONE);
        fragmentRoot.findViewById(R.id.personal_details_next_btn).setEnabled(true);
    }

    @Override
    public void showError(String message) {
        ((TextView) fragmentRoot.findViewById(R.id.personal_details_error_tv)).setText(message);
    }

    /** An update goes back to the profile; a registration offers the next step. */
    @Override
    public void moveToNextScreen() {
        // For an update the screen pops back to where it was opened from.
        if (requireArguments().getBoolean(ARG_UPDATE)) {
            doBackPress();
            return;
        }
        RegistrationSuccessfulDialog dialog = RegistrationSuccessfulDialog.newInstance(getString(R.string.registration_successful_title));
        // Targeting this fragment routes the dialog's answer to onActivityResult below.
        dialog.setTargetFragment(this, RegistrationSuccessfulDialog.DIALOG_REQUEST_CODE);
        dialog.show(getParentFragmentManager(), RegistrationSuccessfulDialog.TAG);
    }

    /** The dialog's "next" goes on to the credit card, its "finish" to the profile. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a missing intent are ignored.
        if (requestCode != RegistrationSuccessfulDialog.DIALOG_REQUEST_CODE || data == null)
            return;
        // The fragment's simple class name becomes the transaction tag, for example
        // ProfileFragment.
        Fragment next = data.getBooleanExtra(RegistrationSuccessfulDialog.MY_VALUE, false) ? CreditFragment.newInstance(false) : new ProfileFragment();
        GlobalUtils.beginFragmentTransaction(getActivity(), next, next.getClass().getSimpleName());
    }

    @Override
    public boolean isChangedPhoto() {
        return isChangedPhoto;
    }

    @Override
    public File getImage() {
        return image;
    }

    @Override
    public void showSpinnerLoadImage(boolean bol) {
        fragmentRoot.findViewById(R.id.personal_details_picture_progress).setVisibility(bol ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadImage(Bitmap bitmap) {
        // The spinner is hidden before the bitmap is shown, so a finished load never leaves it
        // spinning.
        showSpinnerLoadImage(false);
        ((ImageView) fragmentRoot.findViewById(R.id.personal_details_picture_iv)).setImageBitmap(bitmap);
    }
}
