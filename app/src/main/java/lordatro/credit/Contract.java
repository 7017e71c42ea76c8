/*
 * Contract for the credit card entry screen: the presenter takes card number, expiry, id and CVV,
 * and the view shows progress, errors or the next screen.
 */
package lordatro.credit;

import android.content.Context;

public interface Contract {

    interface View {

        void showProgressBar();

        void hideProgressBar();

        void showError(String errorMsg);

        void moveToNextScreen();

        Context getContext();
    }

    interface Presenter {

        void onNextClicked(String cardNum, String expire, String id, String cvv);

    }
}
