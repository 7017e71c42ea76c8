/*
 * Shows one past trip, passed as a parcelable under TravelTabFragment.TRAVEL_HISTORY_TAG: its
 * stops and times, seat count, payment method and total, and a rating if one was given. All
 * binding happens in onCreateView, and onViewCreated only moves accessibility focus to the title.
 * Payment rows start hidden, and a switch on the payment method reveals the matching set. No-show
 * and canceled states replace the drop-off time with a status message and can swap the pickup time
 * for the start time.
 */
package lordatro.travel_and_charges.travel_description;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentTravelDescriptionBinding;

import lordatro.model.travel_history.DataItem;
import lordatro.travel_and_charges.travels_tab.TravelTabFragment;
import lordatro.utils.TimeHelper;

import main.BaseFragment;

import utils.AccessibilityCheck;
import utils.EggedLog;

public class TravelDescriptionFragment extends BaseFragment {

  public static final String TAG = "TravelDescriptionFragme";

  private DataItem dataItem;

  private FragmentTravelDescriptionBinding mBinding;

  /**
   * Compared with equals against the travel state string, so matching is exact and case-sensitive.
   */
  private final String NO_SHOW = "noshow";

  private final String CANCELED = "canceled";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_travel_description, container, false);
    View view = mBinding.getRoot();
    mBinding.travelDescBackIm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doBackPress();
      }
    });

    // Without arguments nothing is bound, and the layout keeps its default contents.
    if (getArguments() != null) {

      dataItem = getArguments().getParcelable(TravelTabFragment.TRAVEL_HISTORY_TAG);

      if (dataItem != null) {

        // These chains assume that travel details and both stops are non-null whenever dataItem
        // is.
        mBinding.pickupStopNameTv.setText(dataItem.getTravelDetails().getPickupStop().getName());

        mBinding.pickupTimeTv.setText(
            TimeHelper.timeToStringDDMMYYHHMM(dataItem.getTravelDetails().getPickupStop().getTime()));
        mBinding.dropOffTimeTv.setText(
            TimeHelper.timeToStringDDMMYYHHMM(dataItem.getTravelDetails().getDropoffStop().getTime()));
        mBinding.dropOffStopNameTv.setText(dataItem.getTravelDetails().getDropoffStop().getName());

        // INVISIBLE hides the passenger label but keeps its space in the layout, unlike the GONE
        // used for the payment rows.
        mBinding.passengerTv.setVisibility(View.INVISIBLE);
        mBinding.passengerTitle.setVisibility(View.INVISIBLE);
        // Concatenating with an empty string turns the int into text; passing an int straight to
        // setText would be read as a string resource id.
        mBinding.numberOfPassengerTv.setText("" + dataItem.getNumberOfSeats());

        // Hiding every payment row first means only the rows the switch picks end up visible; with
        // a null payment method, all stay hidden.
        mBinding.payWithCreditTitle.setVisibility(View.GONE);
        mBinding.payWithCreditText.setVisibility(View.GONE);
        mBinding.creditImageView.setVisibility(View.GONE);
        mBinding.payWithCardImageView.setVisibility(View.GONE);
        mBinding.payWithCardTitle.setVisibility(View.GONE);
        mBinding.payWithCardText.setVisibility(View.GONE);

        // The null check is needed because switching on a null enum throws NullPointerException.
        if (dataItem.getPayedUsing() != null)
        switch (dataItem.getPayedUsing()) {
          // Free rides reuse the card row's icon and title, with the title set to the
          // free-of-payment text and no card text shown.
          case FREE_RIDES:
            mBinding.payWithCardImageView.setVisibility(View.VISIBLE);
            mBinding.payWithCardTitle.setVisibility(View.VISIBLE);
            mBinding.payWithCardTitle.setText(
                App.appContext.getString(R.string.free_of_payment));
             break;

          // J4 falls through to CREDIT_CARD, so both show the credit rows with the card id.
          case J4:
          case CREDIT_CARD:
            mBinding.payWithCreditTitle.setVisibility(View.VISIBLE);
            mBinding.payWithCreditText.setVisibility(View.VISIBLE);
            mBinding.creditImageView.setVisibility(View.VISIBLE);
            mBinding.payWithCreditText.setText(dataItem.getCardId());
            break;

          // Any other method shows the card icon, title and card id text.
          default:
            mBinding.payWithCardImageView.setVisibility(View.VISIBLE);
            mBinding.payWithCardTitle.setVisibility(View.VISIBLE);
            mBinding.payWithCardText.setVisibility(View.VISIBLE);
            mBinding.payWithCardText.setText(dataItem.getCardId());
            break;
        }

        mBinding.totalPaymentTv.setText(dataItem.paymentMethodsTypeAndAmount());

        // A rate of 0 means no feedback, so the rating bar, divider and title are removed. For
        // example, a rate of 4 shows the bar at 4 with a matching content description.
        if (dataItem.getFeedbackRate() != 0) {
          showRatingSection();
          mBinding.fragmentRatingRatingBar.setRating(dataItem.getFeedbackRate());
          mBinding.fragmentRatingRatingBar.setContentDescription(getString(R.string.rating_descr, dataItem.getFeedbackRate()));
        } else {
          hideRatingSection();
        }

        // The state is checked one link at a time because the travel state or its string may be
        // absent.
        if(dataItem != null && dataItem.getTravelState() != null
            && dataItem.getTravelState().getState() != null) {

          // For a no-show, the drop-off time becomes the did-not-arrive message, and the pickup
          // time becomes startedOn when that is non-zero.
          if (dataItem.getTravelState().getState().equals(NO_SHOW)) {
            mBinding.dropOffTimeTv.setText(getString(R.string.the_customer_did_not_arrive));
            if (dataItem.getStartedOn() != 0){
              mBinding.pickupTimeTv.setText(
                  TimeHelper.timeToStringDDMMYYHHMM(dataItem.getStartedOn()));
            }
          }

          // Canceled follows the same pattern with its own message. Since the state is one string,
          // at most one of the two branches applies.
          if (dataItem.getTravelState().getState().equals(CANCELED)) {
            mBinding.dropOffTimeTv.setText(getString(R.string.canceled_by_a_customer));
            if (dataItem.getStartedOn() != 0){
              mBinding.pickupTimeTv.setText(
                  TimeHelper.timeToStringDDMMYYHHMM(dataItem.getStartedOn()));
            }
          }
        }

      } else {
        // A missing parcelable is logged, and all payment and passenger rows are hidden while the
        // rest of the layout stays unbound.
        EggedLog.e("TravelDescriptionFragment", "TravelHistory empty entity");
        mBinding.payWithCreditTitle.setVisibility(View.GONE);
        mBinding.payWithCreditText.setVisibility(View.GONE);
        mBinding.creditImageView.setVisibility(View.GONE);
        mBinding.payWithCardImageView.setVisibility(View.GONE);
        mBinding.payWithCardTitle.setVisibility(View.GONE);
        mBinding.payWithCardText.setVisibility(View.GONE);
        mBinding.passengerTv.setVisibility(View.INVISIBLE);
        mBinding.passengerTitle.setVisibility(View.INVISIBLE);
      }
    }
    return view;
  }

  /**
   * Removes the bar, divider and title together so no empty rating area is left.
   */
  private void hideRatingSection() {
    mBinding.fragmentRatingRatingBar.setVisibility(View.GONE);
    mBinding.divider.setVisibility(View.GONE);
    mBinding.rateTravelTitle.setVisibility(View.GONE);
  }

  /**
   * Shows the same three views that hideRatingSection removes.
   */
  private void showRatingSection() {
    mBinding.fragmentRatingRatingBar.setVisibility(View.VISIBLE);
    mBinding.divider.setVisibility(View.VISIBLE);
    mBinding.rateTravelTitle.setVisibility(View.VISIBLE);
  }

  @Override public void doBackPress() {
    if (getActivity() != null) {
      getActivity().getSupportFragmentManager().popBackStack();
    }
  }

  /**
   * When touch exploration is on, the title takes focus and sends a focus event, so the
   * accessibility service starts reading from the heading.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getContext() != null && AccessibilityCheck.isExploreByTouchEnabled(getContext())) {
      mBinding.travelDescTitleTxt.setFocusable(true);
      mBinding.travelDescTitleTxt.setFocusableInTouchMode(true);
      mBinding.travelDescTitleTxt.requestFocus();
      mBinding.travelDescTitleTxt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
  }

}
