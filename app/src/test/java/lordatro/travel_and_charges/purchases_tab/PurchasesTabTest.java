/*
 * Lists the data-set rider's travel cards and buys one on the details screen with its saved card.
 * Each step is reached by a click and a polled wait for the next screen. The first attempt, made
 * before StandInServer.approvePayments(true), is expected to be declined; AppTestCase sets
 * approval back to false after each test. The second test shows that a rider without a card fails
 * even with payments approved.
 */
package lordatro.travel_and_charges.purchases_tab;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

import lordatro.travel_and_charges.BaseFragmentTravel;
import lordatro.travel_and_charges.RiderTestCase;
import lordatro.travel_tab.details.DetailsFragment;
import lordatro.travel_tab.payment_failed.PaymentFailedFragment;
import lordatro.travel_tab.thank_you.ThankYouFragment;

import org.junit.Test;

import standin.RideService;
import standin.StandInServer;

/** Jobs 37 and 38: the rider's travel cards, and buying one with the saved card, declined and then approved. */
public class PurchasesTabTest extends RiderTestCase {

    /**
     * Waits for the adapter, which is set only after the cards load, and returns the list.
     */
    private RecyclerView cards() {
        RecyclerView list = main.findViewById(R.id.purchasesTabRv);
        waitUntil("the cards", () -> list.getAdapter() != null);
        return list;
    }

    private void pay(Class<? extends androidx.fragment.app.Fragment> next) {
        click(main.findViewById(R.id.payBtn));
        waitForScreen(main, next);
    }

    /**
     * The saved card's hint loads after the details screen shows, so the test waits for it before
     * paying.
     */
    private void waitForSavedCard() {
        waitUntil("the saved card", () -> text(main.findViewById(R.id.root), R.id.creditHintTv)
                .equals(main.getString(R.string.credit_card_hint, RideService.RIDER_CARD_HINT)));
    }

    @Test
    public void riderSeesItsCardsAndBuysOneWithItsSavedCard() {
        startSignedIn(RideService.RIDER_PHONE);
        openTravels(0);
        assertEquals(2, cards().getAdapter().getItemCount());
        // Position 0 holds the newest card.
        View newest = row(cards(), 0);
        assertEquals("P-7002", text(newest, R.id.ticketPurchaseCodeTV));
        assertEquals(main.getString(R.string.price_shach, 120), text(newest, R.id.ticketPriceTV));
        assertEquals("10", text(newest, R.id.ticketValueTV));

        click(main.findViewById(R.id.nextBtn));
        waitForScreen(main, DetailsFragment.class);
        waitForSavedCard();
        pay(PaymentFailedFragment.class);
        click(main.findViewById(R.id.paymentFailedTextViewBack));
        waitForScreen(main, DetailsFragment.class);
        // The details screen is shown anew after the failure, and its card hint loads again.
        waitForSavedCard();

        StandInServer.approvePayments(true);
        pay(ThankYouFragment.class);
        View thanks = main.findViewById(R.id.root);
        assertEquals(main.getString(R.string.price_shach, 120), text(thanks, R.id.thankYoyTextViewPrice));
        assertEquals("10", text(thanks, R.id.thankYoyTextViewAmount));
        // The new purchase takes the next code after P-7002.
        assertEquals("P-7003", text(thanks, R.id.thankYoyTextViewDeal));
        screenshot(main, "travel_card_bought");
        click(main.findViewById(R.id.thankYoyTextViewFinish));
        waitForScreen(main, BaseFragmentTravel.class);
        // The list reloads from the server: three cards, with the new one first.
        waitUntil("the new card first", () -> cards().getAdapter().getItemCount() == 3 && text(row(cards(), 0), R.id.ticketPurchaseCodeTV).equals("P-7003"));
    }

    @Test
    public void aRiderWithoutASavedCardIsNotCharged() {
        // Payments are approved, so the failure below can come only from the missing card.
        StandInServer.approvePayments(true);
        startSignedIn("0529998888");
        openTravels(0);
        click(main.findViewById(R.id.nextBtn));
        waitForScreen(main, DetailsFragment.class);
        waitUntil("no card", () -> text(main.findViewById(R.id.root), R.id.creditHintTv).equals(main.getString(R.string.profile_no_card)));
        pay(PaymentFailedFragment.class);
    }
}
