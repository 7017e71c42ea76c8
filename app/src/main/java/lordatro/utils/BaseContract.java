/*
 * Declares a shared view contract for context, loading, errors and moving to the next screen, plus
 * a presenter interface with no members.
 */
package lordatro.utils;

import android.content.Context;

public interface BaseContract {
    interface View {

        Context getContext();

        void showLoading();

        void showError();

        void hideLoading();

        void moveToNextScreen();
    }

    interface Presenter {

    }
}
