/*
 * Shows the student's tickets returned by a web request and lets the user pick one to update.
 * initViews sizes the header, list header, price column and bottom text from the App screen
 * dimensions, then calls loadList, which fetches tickets by the stored identity. The reply
 * replaces array, toggles a not-found message and backs a TicketsAdapter whose selection opens
 * ChooseTypeUpdateFragment for the tapped ticket. Back pops the fragment stack.
 */
package fragment.students;

import adapter.students.TicketsAdapter;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import java.util.ArrayList;

import main.BaseFragment;

import utils.GlobalUtils;

import web.students.GetStudentTickets;

public class UpdateTicketFragment extends BaseFragment {





    public UpdateTicketFragment() {

    }

    /**
     * Starts empty and is replaced by the reply list once loadList completes.
     */
    ArrayList<Tickets> array = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_update_ticket, container, false);

        initViews();



        return fragmentRoot;



    }

    private void initViews() {

        UIUtils.applyCustomFont(
                fragmentRoot.findViewById(R.id.warp_all),
                App.typeRegular);
        fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
        fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);


        fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.07),0,(int) (App.screenWidth * 0.07),0);

        ((TextView)fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)App.topbarTextHeight);
        TextView hdr_txt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
        hdr_txt.setPadding(0,(int) (App.screenHeight * 0.057),0,(int) (App.screenHeight * 0.057));

        hdr_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ( 1 * App.topbarTextHeight));


        TextView btns_tv = (TextView) fragmentRoot.findViewById(R.id.bottom_tv);
        btns_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(0.85 * (float) App.topbarTextHeight));
        btns_tv.setPadding((int) (App.screenWidth * 0.05),(int) (App.screenHeight * 0.03),(int) (App.screenWidth * 0.05),(int) (App.screenHeight * 0.03));
        // The price column width comes from screen height, not width: with screenHeight 1920 it is
        // (int)(1920 * 0.142) = 272 px, and it fills the row's height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (App.screenHeight * 0.142), (int) (LinearLayout.LayoutParams.MATCH_PARENT));
        layoutParams.gravity= Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        fragmentRoot.findViewById(R.id.price_tv).setLayoutParams(layoutParams);
        layoutParams = new LinearLayout.LayoutParams((int) (LinearLayout.LayoutParams.MATCH_PARENT), (int) (0.066*App.screenHeight));
        layoutParams.gravity= Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        fragmentRoot.findViewById(R.id.hader_list_ll).setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bottom_tv).getLayoutParams();
        layoutParams2.setMargins((int) (App.screenWidth * 0.07),0,(int) (App.screenWidth * 0.07),(int) (App.screenHeight * 0.05));
        fragmentRoot.findViewById(R.id.bottom_tv).setLayoutParams(layoutParams2);
        loadList();

    }
    private void loadList() {
        // The identity falls back to an empty string when none is stored; the second argument is
        // passed through unchanged.
        new WebExecutor(getSuperActivity(), new GetStudentTickets(App.sharedPreferences.getString(App.identity,""),"3"),
                new OnComplete<ArrayList<Tickets>>() {
                    @Override
                    public void complete(final ArrayList<Tickets> _json) {
                        array = _json;


                        // With more than three tickets the list is fixed at half the screen
                        // height, for example 960 px on a 1920 px screen; with three or fewer it
                        // keeps the size from the layout file.
                        if (array.size() > 3) {

                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    (int) (App.screenHeight*0.5));
                            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            fragmentRoot.findViewById(R.id.lst).setLayoutParams(layoutParams2);
                        }



                        // An empty reply shows the not-found text above an empty list.
                        fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(array.size() > 0 ? View.GONE:View.VISIBLE);
                        // The adapter gets the same list object that array now refers to, and
                        // areaSelected is overridden to open the update flow for the chosen ticket
                        // under the tag given here.
                        TicketsAdapter adapter = new TicketsAdapter(getActivity(),0,_json,""){

                            @Override
                            public void areaSelected(Tickets ticket) {
                                GlobalUtils.beginFragmentTransaction(getActivity(), new ChooseTypeUpdateFragment(ticket), "ChooseTypeUpdateFragmen");
                            }
                        };
                        ListView lst = (ListView) fragmentRoot.findViewById(R.id.lst);
                        lst.setAdapter(adapter);

                    }
                }
        ).showProgress(true).execute();

    }

    public void onClickActionBarMenu() {
        MainActivity .onClickActionBarMenu();

    }
    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

}
