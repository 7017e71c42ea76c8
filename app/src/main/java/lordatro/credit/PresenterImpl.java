/*
 * Registers a credit card in three chained asynchronous steps. It fetches a session holding a
 * request URL and body template, fills the template with the card fields, and sends the result to
 * the card processor. On a "000" result with a "000" deal status and a terminal number, it posts
 * the tokenised card as a Payment. Every failure path hides the progress bar and shows an error.
 * Only a successful save records a shared-preferences flag as true and moves to the next screen.
 */
package lordatro.credit;

import tordavex.AppsFlyerManager;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.MustacheException;
import com.samskivert.mustache.Template;

import lordatro.model.CreditGuardResult;
import lordatro.model.credit.Info;
import lordatro.model.credit.Payment;
import lordatro.model.credit.PaymentResponse;
import lordatro.model.credit_v2.CreditguardRequest;
import lordatro.model.credit_v2.Response;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

import java.util.HashMap;
import java.util.Map;

public class PresenterImpl implements Contract.Presenter {

    private static final String TAG = "PresenterCredit";
    private final Contract.View view;

    public PresenterImpl(Contract.View view) {
        this.view = view;
    }

    @Override
    public void onNextClicked(final String cardNum, final String expire, final String id, String cvv) {

        view.showProgressBar();
        // Only the last four digits are kept for the saved card info when the number has at least
        // 8 characters. For example, a 16-digit number ending in 1234 gives "1234", while a
        // 6-character input is kept whole.
        final String creditNum = cardNum.length() >= 8 ? cardNum.substring(cardNum.length() - 4) : cardNum;

        NetworkCore.getCreditSession(new Listener<Response>() {
            @Override
            public void onSuccess(Response response) {
                // Without a session, terminal details or a request template the flow stops with the
                // generic invalid-details message.
                if (response == null || response.getData() == null
                        || response.getData().getTerminalDetails() == null
                        || response.getData().getRequestTemplate() == null) {

                    view.hideProgressBar();
                    view.showError(view.getContext().getString(R.string.credit_details_invalid));
                    return;
                }

                String body = response.getData().getRequestTemplate().getBodyTemplate();
                String url = response.getData().getRequestTemplate().getUrl();

                // These keys are the variable names the server's Mustache body template is
                // expected to reference.
                Map<String, String> mapData = new HashMap<>();
                mapData.put("idNumber", id);
                mapData.put("cardNumber", cardNum);
                mapData.put("cardExpiration", expire);
                mapData.put("cvv", cvv);

                sendCardToCreditGuard(url, body, mapData, creditNum);
            }

            @Override
            public void onFailure(String msg) {
                view.hideProgressBar();
                view.showError(view.getContext().getString(R.string.credit_details_invalid));
            }
        });
    }

    /**
     * Renders the request body and sends it, then turns the processor's reply into either an error
     * message or a Payment handed to saveCredit.
     */
    private void sendCardToCreditGuard(String url, String body, Map<String, String> mapData, final String creditNum) {

        final String expire = mapData.get("cardExpiration");
        String dataRequest = "";

        // A template that fails to compile or execute raises MustacheException, which ends the
        // flow with the generic invalid-details message.
        try {
            Mustache.Compiler compiler = Mustache.compiler();
            Template tmpl = compiler.compile(body);
            dataRequest = tmpl.execute(mapData);
        } catch (MustacheException e) {
            view.hideProgressBar();
            view.showError(view.getContext().getString(R.string.credit_details_invalid));
            return;
        }

        CreditguardRequest chargeRequest = new CreditguardRequest(url, dataRequest);

        lordatro.rest.creditGuard.NetworkCore.sendCardToCreditGuard(new Listener<CreditGuardResult>() {
            @Override
            public void onSuccess(CreditGuardResult creditGuardResult) {
                // Success needs both the top-level result and the deal status to equal "000", plus
                // a non-empty terminal number. Any other combination takes the error branch.
                if ((creditGuardResult.getResponse() == null
                        || creditGuardResult.getResponse().getResult() == null
                        || !creditGuardResult.getResponse().getResult().equals("000")
                        || creditGuardResult.getResponse().getDoDeal() == null
                        || creditGuardResult.getResponse().getDoDeal().getStatus() == null
                        || !creditGuardResult.getResponse().getDoDeal().getStatus().equals("000")
                        || creditGuardResult.getResponse().getDoDeal().getTerminalNumber() == null
                        || creditGuardResult.getResponse().getDoDeal().getTerminalNumber().isEmpty())) {

                    view.hideProgressBar();
                    // A missing result, deal or status shows the generic message. Otherwise the
                    // deal status code is translated, so a result of "000" with status "036" shows
                    // that code's specific text.
                    if(creditGuardResult.getResponse() == null || creditGuardResult.getResponse().getResult() == null
                            || creditGuardResult.getResponse().getDoDeal() == null
                            || creditGuardResult.getResponse().getDoDeal().getStatus() == null){
                        view.showError(view.getContext().getString(R.string.credit_details_invalid));
                    }
                    else {
                        view.showError(CreditGuardErrorsHelper.getTextError(
                                creditGuardResult.getResponse().getDoDeal().getStatus()));
                    }
                } else {
                    // Expiry is read as MMYY. For example, "0927" gives month 9 and year 9 + 27 +
                    // 2000 = 2027 for the first two digits read as month and the next two plus
                    // 2000 as year. The first four characters must be digits, or
                    // substring/parseInt throw.
                    Payment payment = new Payment("CreditGuard",
                            creditGuardResult.getResponse().getDoDeal().getCardId(),
                            new Info(creditNum,
                                    "active",
                                    Integer.parseInt(expire.substring(0, 2)),
                                    Integer.parseInt(expire.substring(2, 4)) + 2000),
                            creditGuardResult.getResponse().getDoDeal().getTerminalNumber());
                    saveCredit(payment);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideProgressBar();
                view.showError(view.getContext().getString(R.string.credit_details_invalid));
            }
        }, chargeRequest);
    }

    /**
     * Posts the Payment to the backend. On success it logs an analytics event, sets the
     * update-credit flag, and continues to the next screen. On failure it clears the flag and
     * shows the generic message.
     */
    private void saveCredit(Payment payment) {
        NetworkCore.postAddPayment(new Listener<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse paymentResponse) {
                AppsFlyerManager.INSTANCE.postEvent(AppsFlyerManager.AppsFlyerKeys.ACTION, AppsFlyerManager.AppsFlyerEvents.TIKTAK_CREDIT_REGISTRATION_COMPLETED);

                // apply() writes the flag asynchronously, so code that reads it right after sees
                // the in-memory value.
                App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_CREDIT_BOOL", true).apply();
                view.hideProgressBar();
                signToPush();
                view.moveToNextScreen();
            }

            @Override
            public void onFailure(String msg) {
                view.hideProgressBar();
                App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_CREDIT_BOOL", false).apply();
                view.showError(view.getContext().getString(R.string.credit_details_invalid));
            }
        }, payment);
    }

    private void signToPush() {

    }

}
