/*
 * Hosts three tabs (purchases, trips and future trips) in a ViewPager linked to a TabLayout, and
 * opens on the trips tab. onCreateView inflates the layout into the inherited fragmentRoot before
 * calling initViews, which looks up every view through that field. Back presses pop the activity's
 * fragment back stack.
 */
package lordatro.travel_and_charges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quatenex.appmall.R;

import lordatro.future_travel.FutureTravelTabFragment;
import lordatro.travel_and_charges.purchases_tab.PurchasesTabFragment;
import lordatro.travel_and_charges.travels_tab.TravelTabFragment;

import main.BaseFragment;

public class BaseFragmentTravel extends BaseFragment {

  public static final String TAG = "BaseFragmentTravel";
  private TabLayout tabLayout;
  private ViewPager viewPager;
  private TabAdapter adapter;

  @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    fragmentRoot = inflater.inflate(R.layout.fragment_base_fragment_travel, container, false);
    initViews();

    return fragmentRoot;
  }

  private void initViews() {
    fragmentRoot.findViewById(R.id.travelAndCharges_back_im)
        .setOnClickListener(v -> doBackPress());
    viewPager = fragmentRoot.findViewById(R.id.travelAndChargesViewPager);
    tabLayout = fragmentRoot.findViewById(R.id.travelAndChargesTabLayout);

    // The child fragment manager scopes the tab fragments to this fragment rather than to the
    // activity.
    adapter = new TabAdapter(getChildFragmentManager());

    // Insertion order sets tab positions 0, 1 and 2, and the getTabAt index below depends on it.
    adapter.addFragment(new PurchasesTabFragment(), getString(R.string.travel_and_charges_purchases_tab));
    adapter.addFragment(new TravelTabFragment(), getString(R.string.travel_list_eic_label_my_trips));
    adapter.addFragment(new FutureTravelTabFragment(), getString(R.string.travel_and_charges_future_tab));

    viewPager.setAdapter(adapter);
    // Linking happens after setAdapter, so the tabs are built from the three titles added above.
    tabLayout.setupWithViewPager(viewPager);

    // Index 1 is the trips tab; the tab exists only because the adapter already holds three pages.
    tabLayout.getTabAt(1).select();
  }

  @Override public void doBackPress() {
    // A detached fragment has no activity, so the back press is ignored.
    if (getActivity() != null) {
      getActivity().getSupportFragmentManager().popBackStack();
    }
  }
}
