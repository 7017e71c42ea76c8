/*
 * Defines the view callbacks for rating, progress display, moving to the next screen and errors.
 */
package lordatro.rating_trip;

public interface ContractRateTrip {

    interface View{

        void showRatingDialog();
        void showProgressBar();
        void hideProgressBar();
        void openNextActivity();
        void showError();



    }
}
