/*
 * Drives the personal-details screen: on Next it builds a User from the form and stored
 * preferences, then updates or creates the profile through NetworkCore, chosen by the stored
 * update-mode flag. Successful calls chain into a profile-image upload or deletion, and the
 * callbacks on this path hide the loading indicator and then show an error or move to the next
 * screen. The update-mode flag in App.sharedPreferences is shared state: it picks update over add,
 * gates the initial image fetch, and is set true after either call succeeds.
 */
package lordatro.personal_details;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.quatenex.appmall.App;

import lordatro.model.new_model.profile.UserProfileResult;
import lordatro.model.user.profile.PaymentMethodInfo;
import lordatro.model.user.profile.User;
import lordatro.model.user_image.UserImageResponse;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import utils.EggedLog;
import utils.SharedPrefsUtils;

public class PresenterPersonalDetails implements ContractPersonalDetails.Presenter {
    private static final String TAG = "PresenterPersonalDetail";

    private final ContractPersonalDetails.View view;
    private final Context context;

    /**
     * Only a returning user already in update mode gets the current picture fetched; getPicture
     * itself hides this spinner only on failure.
     */
    public PresenterPersonalDetails(final ContractPersonalDetails.View view, boolean isOldUser, Context context) {
        this.context = context;
        this.view = view;

        if (isOldUser && App.sharedPreferences.getBoolean("LORDATRO_UPDATE_MODE_BOOL", false)) {
            view.showSpinnerLoadImage(true);
            getPicture(view);
        }
    }

    @Override
    public void onNextClicked(String firstName, String lastName, Boolean isNeedCarType, final Boolean isOldUser, Boolean isOwnCar, Boolean isGenderMale, String userEmail, Boolean needVehicle, String email) {
        view.showLoading();
        // The token is passed only to addUser; updateUser receives none here.
        String token = SharedPrefsUtils.INSTANCE.getAuthenticationToken();
        String phoneNumber = App.sharedPreferences.getString("LORDATRO_PHONE", "");
        // Three-way mapping: true gives male, false gives female, and null leaves gender null.
        String gender = isGenderMale != null ? isGenderMale ? "male" :
                "female" : null;
        User user = new User(firstName, lastName, gender, false, phoneNumber, userEmail, email, isOwnCar, null, isNeedCarType, new PaymentMethodInfo());


        // Same flag the constructor reads; false or absent routes to addUser.
        if (App.sharedPreferences.getBoolean("LORDATRO_UPDATE_MODE_BOOL", false)) {
            updateUser(isOldUser, user);
        } else {
            addUser(isOldUser, token, user);
        }
    }

    private void updateUser(Boolean oldUser, User user) {
        NetworkCore.updateUser(new Listener<UserProfileResult>() {
            @Override
            public void onSuccess(UserProfileResult response) {
                signToPush();
                // Set again after each success so that later Next clicks take the update path.
                App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_MODE_BOOL", true).apply();
                // For a returning user, the image is uploaded only if one exists and was changed;
                // otherwise, with oldUser false, the server picture is deleted instead.
                if (oldUser) {
                    if (view.getImage() != null && view.isChangedPhoto()) {
                        addImage(view.getImage());
                    } else {
                        view.hideLoading();
                        view.moveToNextScreen();
                    }
                } else {
                    deletePicture();
                }
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }
        }, user);
    }

    private void addUser(final Boolean isOldUser, String token, User user) {
        NetworkCore.postAddUser(new Listener<UserProfileResult>() {
            @Override
            public void onSuccess(UserProfileResult response) {
                signToPush();
                App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_MODE_BOOL", true).apply();
                // The add response supplies the user id and the accessible-car requirement that
                // are stored here; each put is applied as its own edit.
                App.sharedPreferences.edit().putBoolean("LORDATRO_NEED_ACCESSIBLE_CAR", response.getData().isIsAccessibleCarRequired()).apply();
                App.sharedPreferences.edit().putString("LORDATRO_USER_ID", response.getData().getUserId()).apply();
                App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", true).apply();
                // Here a returning user must supply an image, changed or not; without one, a fixed
                // error message is shown and navigation stops.
                if (isOldUser) {
                    if (view.getImage() != null) {
                        addImage(view.getImage());
                    } else {
                        view.hideLoading();
                        view.showError("אנא העלה תמונה");
                    }
                } else {
                    view.hideLoading();
                    view.moveToNextScreen();
                }
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }
        }, token, user);
    }

    private void addImage(File file) {
        // The image is re-encoded as PNG and then as Base64 without line breaks, and that text,
        // not the raw PNG bytes, is written to test.txt for upload.
        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos); //bm is the bitmap object
        byte[] b = baos.toByteArray();
        String imageString = Base64.encodeToString(b, Base64.NO_WRAP);
        File f = new File(context.getExternalFilesDir(null), File.separator + "test.txt");
        try {
            // createNewFile returns false if the file already exists, and FileOutputStream then
            // overwrites it. If writing fails, the error is logged and shown, and no upload is
            // made.
            f.createNewFile();
            if (f.exists()) {
                OutputStream fo = new FileOutputStream(f);
                fo.write(imageString.getBytes());
                fo.close();
            }
        } catch (IOException e) {
            EggedLog.eException(e);
            view.hideLoading();
            view.showError(e.getMessage());
            return;
        }
        // The part is named image and labelled image/png, but its body is the Base64 text file
        // read from disk, so the write above must finish first.
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/png"),
                        f
                );

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", f.getName(), requestFile);
        postAddPicture(body);
    }

    private void postAddPicture(MultipartBody.Part multipartFile) {
        NetworkCore.postAddPicture(new Listener<UserImageResponse>() {
            @Override
            public void onSuccess(UserImageResponse response) {
                view.hideLoading();
                view.moveToNextScreen();
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }
        }, multipartFile);
    }

    /**
     * Failure is ignored: both outcomes hide loading and move on, so a failed deletion does not
     * block the flow.
     */
    private void deletePicture() {
        NetworkCore.deletePicture(new Listener<String>() {
            @Override
            public void onSuccess(String response) {
                view.hideLoading();
                view.moveToNextScreen();
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                view.moveToNextScreen();
            }
        });
    }

    private void signToPush() {
    }

    private void getPicture(ContractPersonalDetails.View view) {
        NetworkCore.getPicture(new Listener<String>() {
            @Override
            public void onSuccess(String response) {
                // The literal transfer-encoding text is stripped from the response before Base64
                // decoding, and the resulting bytes are decoded into a Bitmap for the view.
                String b645 = response.replace("Content-Transfer-Encoding: binary", "");
                byte[] data = Base64.decode(b645, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                view.loadImage(bitmap);
            }

            @Override
            public void onFailure(String message) {
                // Only failure hides the image spinner here; on success, the view gets the bitmap
                // through loadImage.
                view.showSpinnerLoadImage(false);
            }
        });
    }
}
