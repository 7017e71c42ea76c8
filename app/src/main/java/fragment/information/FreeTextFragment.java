/*
 * Runs a free-text lookup: the user types a query, it is sent through WebExecutor as a
 * GetNewFreeLanguageResult request, and the reply is parsed with Gson as a BusLineList. A
 * non-empty message is rendered as HTML, kept in WhatToSend for the email dialog, and saved at the
 * front of the recent-search history in App.sharedPreferences. A reply without a message instead
 * lists its options, and tapping one copies it back into the search field for another search.
 * initViews assigns the shared view fields that every listener and callback later touches, and
 * only then starts any automatic search for text passed to the constructor.
 */
package fragment.information;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.information.BusLineList;
import classes.information.LastSearchObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.OnError;
import com.obmevia.library.model.web.WebExecutor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import main.BaseFragment;

import web.information.GetNewFreeLanguageResult;
import web.information.SendMail;

/**
 * Free Text Fragmnet
 */
public class FreeTextFragment extends BaseFragment
{

    EditText search_ed;
    TextView search_btn;
    /**
     * Holds whichever popup was opened last; both popup methods overwrite it, and the dismiss
     * calls inside their listeners act on this field.
     */
    Dialog my_dialog;
    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    RelativeLayout warp_title;
    TextView result_txt;
    ListView lst_result;
    /**
     * Text handed to the constructor; when it is non-null, the end of initViews puts it in the
     * field and triggers a search.
     */
    String search;
    public static final String TAG = FreeTextFragment.class.getSimpleName();
    /**
     * Plain-text form of the last message result, used as the email body; each parsed reply resets
     * it to "" first.
     */
    String WhatToSend;
    public FreeTextFragment()
    {
    }

    /**
     * Keeps the text for initViews, which runs later from onCreateView, so nothing is searched
     * here.
     */
    public FreeTextFragment(String address)
    {
        this.search = address;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // fragmentRoot must be set before initViews, because every view lookup there goes through
        // it.
        fragmentRoot = inflater.inflate(R.layout.fragment_free_text, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews()
    {
        TextView title_txt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        TextView header_txt = (TextView) fragmentRoot.findViewById(R.id.header_txt);
        // Sizes are fractions of the screen, truncated by the int cast; for example, 1080 * 0.0787
        // = 84.996 becomes 84 pixels.
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.0787), (int) (App.screenWidth * 0.0787));
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        View help_btn = fragmentRoot.findViewById(R.id.help_btn);
        help_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                ShowPopUp();
            }
        });
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.0688));
        layoutParams.setMargins(0, 0, 0, (int) (App.screenHeight * 0.012));

        search_ed = (EditText) fragmentRoot.findViewById(R.id.search_ed);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.0314), (int) (App.screenHeight * 0.0250));
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins((int) (App.screenWidth * 0.0291), 0, 0, 0);
        View close_icon = fragmentRoot.findViewById(R.id.close_icon);
        close_icon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Empties the query and hides the title, message and option list, returning the
                // screen to its look before any search.
                search_ed.setText("");
                warp_title.setVisibility(View.GONE);
                result_txt.setVisibility(View.GONE);
                result_txt.setText("");
                lst_result.setVisibility(View.GONE);

            }
        });
        search_btn = (TextView) fragmentRoot.findViewById(R.id.search_btn);
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.4271), (int) (App.screenHeight * 0.07322));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.0196), 0, (int) (App.screenHeight * 0.0524));
        search_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closes the soft keyboard, if it is open, before the input is checked or sent.
                if (KeyboardManager.isKeyboardShown())
                    KeyboardManager.hideKeyboard();
                // An empty query only shows a toast; no request is made.
                if (search_ed.getText().length() == 0)
                    showToast(getString(R.string.enter_text));
                else
                {
                    // Sends the typed text with a progress indicator; complete receives the raw
                    // reply string, and any failure inside it is handled by the catch below.
                    new WebExecutor(getSuperActivity(), new GetNewFreeLanguageResult(search_ed.getText().toString()), new OnComplete<String>()
                    {
                        @Override
                        public void complete(final String s)
                        {
                            try
                            {
                                Gson gson = new Gson();
                                Type type = new TypeToken<BusLineList>()
                                {
                                }.getType();
                                // For a null or empty reply Gson returns null, so the later
                                // getMessage call throws and lands in the catch; a reply that does
                                // not fit BusLineList throws here directly.
                                BusLineList bus_list = gson.fromJson(s, type);
                                warp_title.setVisibility(View.VISIBLE);
                                lst_result.setVisibility(View.GONE);
                                // Cleared so that an options-only reply leaves no earlier message
                                // to be emailed.
                                WhatToSend = "";
                                // A non-empty message is a final answer; otherwise the reply is
                                // treated as a set of choices to offer.
                                if (bus_list.getMessage() != null && !bus_list.getMessage().isEmpty())
                                {
                                    result_txt.setText(Html.fromHtml(bus_list.getMessage()));
                                    // Takes the rendered text, so the emailed body carries no HTML
                                    // tags.
                                    WhatToSend = result_txt.getText().toString();
                                    result_txt.setVisibility(View.VISIBLE);
                                    // Marked as free text because the duplicate scan below only
                                    // matches entries that are free and have a null search type.
                                    LastSearchObject last_search_obj = new LastSearchObject("", "", "", "", "", "", "", true, search_ed.getText().toString());
                                    last_search_obj.setFree(true);
                                    fragmentRoot.findViewById(R.id.send_btn).setVisibility(View.VISIBLE);
                                    ArrayList<LastSearchObject> last_search_arr = new ArrayList<LastSearchObject>();
                                    gson = new Gson();
                                    type = new TypeToken<ArrayList<LastSearchObject>>()
                                    {
                                    }.getType();
                                    // A missing key yields the "" default, which Gson turns into
                                    // null; that is why the next check builds an empty list.
                                    last_search_arr = gson.fromJson(App.sharedPreferences.getString("last_search_arr", ""), type);
                                    if (last_search_arr == null)
                                        last_search_arr = new ArrayList<LastSearchObject>();
                                    // i is kept outside the loop: break leaves it at the matching
                                    // entry, and with no match it ends equal to the list size.
                                    int i = 0;
                                    for (; i < last_search_arr.size(); ++i)
                                    {
                                        LastSearchObject last_search_temp = last_search_arr.get(i);
                                        if (last_search_temp.getTypeSearch() == null && last_search_temp.isFree())
                                            if (last_search_temp.getUpStation().equals(last_search_obj.getUpStation()))
                                                break;


                                    }
                                    // Dropping the old match makes a repeated search move to the
                                    // front instead of appearing twice.
                                    if (i < last_search_arr.size())
                                        last_search_arr.remove(i);
                                    // Keeps the history at four entries. For example, [A,B,C,D]
                                    // plus a new E becomes [E,A,B,C]; if E matched B, the list
                                    // [A,C,D] is not trimmed and becomes [E,A,C,D].
                                    if ((last_search_arr.size() == 4))
                                        last_search_arr.remove(3);
                                    last_search_arr.add(0, last_search_obj);
                                    String jsonCartList = new Gson().toJson(last_search_arr);
                                    // commit writes the preferences synchronously, so the history
                                    // is stored before the callback returns.
                                    App.sharedPreferences.edit().putString("last_search_arr", jsonCartList).commit();
                                }
                                else
                                {
                                    fragmentRoot.findViewById(R.id.send_btn).setVisibility(View.GONE);
                                    lst_result.setVisibility(View.VISIBLE);
                                    // A null options array makes Arrays.asList throw, which is
                                    // also caught below.
                                    ArrayList<String> arr = new ArrayList<String>(Arrays.asList(bus_list.getOptions()));
                                    ResulsAdapter adapter = new ResulsAdapter(getSuperActivity(), arr);
                                    lst_result.setAdapter(adapter);

                                    result_txt.setVisibility(View.GONE);

                                }
                            }
                            catch (Exception e)
                            {
                                // An unreadable reply leaves no result to show, so the result views are hidden again and an error is shown.
                                warp_title.setVisibility(View.GONE);
                                lst_result.setVisibility(View.GONE);
                                result_txt.setVisibility(View.GONE);
                                showToast(getString(R.string.error_was_caused));
                            }

                        }
                    }).showProgress(true).execute();
                }


            }
        });
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.0710));
        layoutParams.setMargins(0, 0, 0, (int) (App.screenHeight * 0.0109));
        warp_title = (RelativeLayout) fragmentRoot.findViewById(R.id.warp_title);
        TextView result_title = (TextView) fragmentRoot.findViewById(R.id.details_txt);
        result_txt = (TextView) fragmentRoot.findViewById(R.id.result_txt);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.3606));
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.002), 0, 0);
        result_txt.setClickable(true);
        // Lets links inside the HTML message be tapped.
        result_txt.setMovementMethod(LinkMovementMethod.getInstance());
        lst_result = (ListView) fragmentRoot.findViewById(R.id.lst_result);
        // This header sits at list position 0 and shifts every option down by one, which is why
        // the click handler ignores position 0.
        TextView header = new TextView(getSuperActivity());
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.09)));
        header.setText(getResources().getString(R.string.choose_exect_location));
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.033));
        header.setTypeface(App.typeRegular);
        header.setGravity(Gravity.CENTER);
        lst_result.addHeaderView(header);
        lst_result.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int pos, final long l)
            {
                if (pos > 0)
                {
                    // getItemAtPosition accounts for the header, so tapping position 1 returns the
                    // first option.
                    String itemValue = (String) lst_result.getItemAtPosition(pos);
                    // Choosing an option only fills the field and hides the results; the user must
                    // press search again to look it up.
                    search_ed.setText(itemValue);
                    warp_title.setVisibility(View.GONE);
                    result_txt.setVisibility(View.GONE);
                    lst_result.setVisibility(View.GONE);
                    result_txt.setText("");
                }
            }
        });
        ImageView send_btn = (ImageView) fragmentRoot.findViewById(R.id.send_btn);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.0916), (int) (App.screenHeight * 0.0437));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.setMargins((int) (App.screenWidth * 0.0368), 0, 0, 0);
        send_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {

                ShowPopUpEmail();

            }
        });
        search_ed.requestFocus();
        KeyboardManager.showKeyboard();

        // Runs last so that every field the search listener and its callback use is already
        // assigned; performClick goes through the same validation as a tap.
        if (search != null)
        {
            search_ed.setText(search);
            search_btn.performClick();
        }

    }

    /**
     * Builds a new centered TextView for every row and never reuses convertView; the resource id 0
     * passed to super is never used for inflation, because getView is overridden.
     */
    public class ResulsAdapter extends ArrayAdapter<String>
    {
        public ResulsAdapter(Context context, ArrayList<String> users)
        {
            super(context, 0, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Get the data item for this position
            String item = getItem(position);
            final TextView result_txt = new TextView(getSuperActivity());
            result_txt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.068)));
            result_txt.setText(item);
            result_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.03));
            result_txt.setTypeface(App.typeRegular);
            result_txt.setGravity(Gravity.CENTER);
            return result_txt;
        }
    }

    /**
     * Opens a non-cancelable dialog that emails WhatToSend to the entered address, with a subject
     * made of the details_of string followed by the current query text.
     */
    public void ShowPopUpEmail()
    {
        my_dialog = new Dialog(getActivity());
        // Android requires requestFeature before setContentView, so this order must stay.
        my_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        my_dialog.setContentView(R.layout.pop_up_email);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.3639));
        TextView title = (TextView) my_dialog.findViewById(R.id.title);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.7631), (int) (App.screenHeight * 0.0644));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.setMargins(0, (int) (App.screenHeight * 0.1234), 0, 0);
        final EditText email_ed = (EditText) my_dialog.findViewById(R.id.email_ed);
        TextView send_btn = (TextView) my_dialog.findViewById(R.id.send_btn);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.3747), (int) (App.screenHeight * 0.0743));
        layoutParams2.setMargins((int) (App.screenWidth * 0.063), 0, 0, (int) (App.screenHeight * 0.0327));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        send_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                KeyboardManager.hideKeyboard();
                String to_email = email_ed.getText().toString();
                // An empty address does nothing and leaves the dialog open.
                if (to_email.isEmpty())
                    return;
                String subject=getString(R.string.details_of)+search_ed.getText().toString();
                new WebExecutor(getSuperActivity(), new SendMail(to_email,WhatToSend,subject), new OnComplete<String>()
                {
                    @Override
                    public void complete(String s)
                    {
                        // The reply "true" counts as success; any other non-null reply is shown to
                        // the user, and the dialog closes in every completed case.
                        if (s != null && !s.equals("true"))
                            showToast(s);
                        my_dialog.dismiss();
                    }
                }).showProgress(true).onError(new OnError()
                {
                    @Override
                    public void error(String e)
                    {
                        // On error only a toast is shown and the dialog stays open, so the user
                        // can retry or cancel.
                        showToast(getResources().getString(R.string.mail_err_send));
                    }
                }).execute();
            }
        });
        TextView cancel_btn = (TextView) my_dialog.findViewById(R.id.cancel_btn);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.2466), (int) (App.screenHeight * 0.0743));
        layoutParams2.setMargins(0, 0, (int) (App.screenWidth * 0.063), (int) (App.screenHeight * 0.0327));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cancel_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                my_dialog.dismiss();
            }
        });
        // Back presses and outside taps do not close it; only the send or cancel buttons do.
        my_dialog.setCancelable(false);
        my_dialog.show();
    }

    /**
     * Shows the help dialog, whose only button dismisses it; like the email dialog, it cannot be
     * cancelled from outside.
     */
    public void ShowPopUp()
    {
        my_dialog = new Dialog(getActivity());
        my_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        my_dialog.setContentView(R.layout.pop_up_free_text);
        layoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.9595));
        TextView title = (TextView) my_dialog.findViewById(R.id.title);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.8291), (int) (App.screenHeight * 0.0655));
        layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0382), 0, 0);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        TextView send_btn = (TextView) my_dialog.findViewById(R.id.send_btn);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.3495), (int) (App.screenHeight * 0.0743));
        layoutParams2.setMargins(0, 0, 0, (int) (App.screenHeight * 0.0469));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        send_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                my_dialog.dismiss();
            }
        });
        my_dialog.setCancelable(false);
        my_dialog.show();
    }

    public void onClickActionBarMenu()
    {
        // Passes the action-bar menu tap to MainActivity's static handler.
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress()
    {
        // getActivity is null once the fragment is detached, so the back stack is only popped
        // while it is attached.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
