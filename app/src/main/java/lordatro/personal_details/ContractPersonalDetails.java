/*
 * Splits the personal-details screen into a View that the presenter drives for loading, errors,
 * navigation and the profile image, and a Presenter that reacts to Next.
 */
package lordatro.personal_details;

import android.graphics.Bitmap;

import java.io.File;

public interface ContractPersonalDetails {
    interface View {
        void showLoading();

        void hideLoading();

        void showError(String message);

        void moveToNextScreen();

        boolean isChangedPhoto();

        File getImage();

        void showSpinnerLoadImage(boolean bol);

        void loadImage(Bitmap bitmap);
    }

    interface Presenter {
        /**
         * The boxed Booleans may be null; in PresenterPersonalDetails a null isGenderMale gives no
         * gender.
         */
        void onNextClicked(final String firstName, String lastName, Boolean isNeedCarType, final Boolean isOldUser, Boolean isOwnCar, Boolean isGenderMale, String userEmail, Boolean needVehicle, String email);
    }

}
