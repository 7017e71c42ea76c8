/*
 * Hosts one fragment container (R.id.root) and a left sliding menu whose items swap screens into
 * that container, most of them only after the menu has finished closing. onCreate builds the menu,
 * wires its views, binds a loader overlay to LoaderViewModel, subscribes to bus events and checks
 * location access. It then commits the home screen, acts on push or deep-link extras, and fetches
 * release notes and a passenger limit. Navigation helpers usually skip a screen whose type is
 * already shown, and many first release a held seat when the payment options screen is showing.
 * Permission and activity results go to static listeners that screens register.
 */
package com.quatenex.appmall;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import animations.CollapseFadeHeightAnimation;
import animations.ExpandFadeHeightAnimation;

import tordavex.AppsFlyerManager;

import classes.TripType;
import classes.routsmodel.PlaceAutoComplete;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmevia.library.model.Config;
import com.obmevia.library.model.Density;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.PermissionListener;
import com.obmevia.library.utils.Permissions;

import dialogs.LocationOffDialog;
import dialogs.LocationPermissionDialog;
import dialogs.WhatsNewDialog;

import activities.TermsOfUseActivity;

import notifications.NotificationUtils;

import lordatro.booking_trip.LoaderViewModel;
import lordatro.booking_trip.PaymentViewModel;
import lordatro.discounts.DiscountFragment;
import lordatro.model.new_model.travel_card.number_of_tickets.NumberOfTicketsResponse;
import lordatro.phone_authentication.PhoneAuthenticationFragment;
import lordatro.popup_message.PushPopupDialog;
import lordatro.profile.ProfileFragment;
import lordatro.rating_trip.RateTripFragment;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.travel_and_charges.BaseFragmentTravel;
import lordatro.travel_tab.balance_ride.BalanceRideFragment;
import lordatro.utils.Listener;

import fragment.Benefits.BenefitsFragment;
import fragment.BuyTicketDirectionfragment;
import fragment.BuyTicketFragment;
import fragment.FacebookFragment;
import fragment.OptionsPaymentFragment;
import fragment.ProfileUserFragment;
import fragment.SignUpSavedSeatsFragment;
import fragment.TicketsEilatFragment;
import fragment.TicketsFragment;
import fragment.complain.ComplainFragment;
import fragment.complain.NewComplaintFrag;
import fragment.complain.PublicInquiriesFragment;
import fragment.feedback.FeedBackFirstFragment;
import fragment.information.ChooseCityFragment;
import fragment.information.ChooseLineNumberFragment;
import fragment.information.FreeTextFragment;
import fragment.main.HomeScreenFrag;
import fragment.students.BuyFreePeriodicPaymentMethodFragment;
import fragment.students.RenewFragment;
import fragment.students.SingUpFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import main.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import rxbus.RxBus;
import rxbus.events.OnTravelActivated;
import rxbus.events.OnTravelFinished;

import utils.EggedLog;
import utils.EventsUtils;
import utils.GlobalUtils;
import utils.SharedPrefsUtils;
import utils.slidingmenu.SlidingMenu;

import viewmodels.MenuViewModel;

import web.GetNewInVersion;
import web.GetParameters;

/**
 * Listens to its own sliding menu's open and close events, which drive the cover view, and to the
 * answers of the two location dialogs it shows from checkLocation.
 */
public class MainActivity extends BaseActivity
        implements
        SlidingMenu.OnClosedListener,
        SlidingMenu.OnOpenedListener,
        LocationPermissionDialog.OnLocationPermissionListener,
        LocationOffDialog.OnLocationOffListener {

    public static final String EXTRA_BUY_TICKETS = "eged.extra.buytickets";
    public static final String EXTRA_ORIGIN_PLACE_KEY = "extra.originplace";
    public static final String EXTRA_DESTINATION_PLACE_KEY = "extra.destinationplace";
    public static final int REQUEST_CODE_ROUTES = 120;
    private static final String RAVKAV_PAYMENT = "RAVKAV_PAYMENT";
    private static final String TAG = "MainActivity";
    /**
     * onActivityResult reacts to this request code, but only with RESULT_OK, by starting the
     * location permission flow.
     */
    public static final int LOCATION_ACTIVITY_REQUEST_CODE = 4;
    public static boolean fromLocation = false;
    /**
     * Static, so a listener set through setOnResultListener is kept across instances until it is
     * replaced; onActivityResult passes it the result data only for request codes 111 and 112 with
     * RESULT_OK.
     */
    private static OnResultListener OnResultListener;
    /**
     * Static so that the static onClickActionBarMenu can reach it; it always holds the menu of the
     * most recently created instance, and onDestroy clears it only when it still belongs to the
     * instance being destroyed.
     */
    private static SlidingMenu menu;
    /**
     * Static receiver for every permission result, whatever its request code; it stays registered
     * until setonRequestPermissionsResult replaces it.
     */
    private static RequestPermissionsResult onRequestPermissionsResult;
    /**
     * Both height animations are created once in initAnimations and shared by all sub-menus; they
     * are reset before each run.
     */
    private CollapseFadeHeightAnimation closeSubMenu;
    private ExpandFadeHeightAnimation openSubMenuAnim;
    /**
     * Reset to zero and null each time initViews runs.
     */
    int versionClicks;
    private Date versionLastClick;
    private MenuViewModel menuViewModel;
    /**
     * onDestroy removes all of its pending callbacks and messages when it is set.
     */
    private Handler geoHandler;
    private String creditCardHint;
    private PaymentViewModel paymentViewModel;
    private LoaderViewModel loaderViewModel;
    int i = 0;

    /**
     * An intent that reaches an already running instance is read here with the same rules as
     * onCreate uses; the new intent is passed on directly because this method does not replace
     * what getIntent returns.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushExtras(intent);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Passes the action name to setUserMore, then opens the feedback screen unless a
     * FeedBackFirstFragment is already in the root container.
     */
    public void onClickFeedBack() {
        Config.getPreferences().setUserMore("onClickFeedBack");
        // Comparing against the fragment now in R.id.root keeps repeated taps from starting a
        // second transaction for a screen of the same type.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        if (!(fragment instanceof FeedBackFirstFragment)) {
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new FeedBackFirstFragment(), "FeedBackFirstFragment");
        }

    }


    /**
     * Delegates entirely to EventsUtils; this method starts no fragment itself, so the menu's
     * origin and destination entry and the location and push paths that call it all depend on what
     * that call does.
     */
    public void onClickSearchOrigionDestnation() {
        EventsUtils.menuOriginAndDestinationSearch();
    }

    /**
     * Opens the link_plan_trip string resource in whatever app handles ACTION_VIEW; any exception,
     * such as no app being able to handle the address, is logged and the user stays where they
     * are.
     */
    public void onClickSearchByNumber() {
        Config.getPreferences().setUserMore("onClickSearchByNumber");
        try {
            String uri_url = getResources().getString(R.string.link_plan_trip);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(uri_url));
            startActivity(i);
        } catch (Exception e) {
            EggedLog.eException(TAG, e);
        }
    }

    /**
     * Same flow as onClickFeedBack: an event is logged through EventsUtils, the action name is
     * stored, and FreeTextFragment opens unless it is already shown.
     */
    public void onClickFreeText() {
        EventsUtils.menuFreeSearch();
        Config.getPreferences().setUserMore("onClickFreeText");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        if (!(fragment instanceof FreeTextFragment)) {
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new FreeTextFragment(), "FreeTextFragment");
        }

    }

    /**
     * Reached from the menu's periodic entry after the menu closes; it opens
     * BuyFreePeriodicPaymentMethodFragment unless one is already shown.
     */
    public void onClickBuyFreePeriodic() {
        EventsUtils.menuBuyTickets();
        Config.getPreferences().setUserMore("onClickBuyFreePeriodic");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        if (!(fragment instanceof BuyFreePeriodicPaymentMethodFragment)) {
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new BuyFreePeriodicPaymentMethodFragment(), "BuyFreePeriodicPaymentM");
        }

    }

    /**
     * Reached from the public inquiries header; it opens NewComplaintFrag unless that screen is
     * already shown.
     */
    public void onClickComplain() {
        EventsUtils.menuContactUs();
        Config.getPreferences().setUserMore("onClickComplain");

        Fragment complainFragment = getSupportFragmentManager().findFragmentById(R.id.root);

        if (!(complainFragment instanceof NewComplaintFrag)) {
            GlobalUtils.beginFragmentTransaction(this, new NewComplaintFrag(), "NewComplaintFrag");
        }

    }


    /**
     * Releases a seat held by the payment options screen before the direction screen can replace
     * it.
     */
    public void onClickLine() {
        checkForDeleteSeat();
        if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof BuyTicketDirectionfragment))
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new BuyTicketDirectionfragment(), "BuyTicketDirectionfragm");
    }

    /**
     * checkForDeleteSeat runs before the type check, so a held seat is released even when the
     * Eilat tickets screen turns out to be the one already shown.
     */
    public void onClickTicketEilat() {
        EventsUtils.menuBuyTickets();
        Config.getPreferences().setUserMore("onClickTicketEilat");
        checkForDeleteSeat();
        if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof TicketsEilatFragment))
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new TicketsEilatFragment(), "TicketsEilatFragment");
    }

    /**
     * The DISPLAY_PAYMENTS_AND_RIDES event is posted only when the screen is actually opened, so
     * taps while BaseFragmentTravel is already shown are not counted.
     */
    public void onClickTravelAndCharges() {//Payments Page
        if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof BaseFragmentTravel)) {
            AppsFlyerManager.INSTANCE.postEvent(AppsFlyerManager.AppsFlyerKeys.ACTION,
                    AppsFlyerManager.AppsFlyerEvents.DISPLAY_PAYMENTS_AND_RIDES);

            GlobalUtils.beginFragmentTransaction(MainActivity.this, new BaseFragmentTravel(), "BaseFragmentTravel");
        }
    }

    /**
     * Unlike most helpers here, this opens a new ProfileFragment on every call without checking
     * which screen is shown.
     */
    public void onClickRideProfile() {
        GlobalUtils.beginFragmentTransaction(this, new ProfileFragment(), ProfileFragment.TAG);
    }

    /**
     * Posts the DISPLAY_DISCOUNTS event and opens a new DiscountFragment on every call, with no
     * check of the current screen.
     */
    public void onClickDiscounts() {
        AppsFlyerManager.INSTANCE.postEvent(AppsFlyerManager.AppsFlyerKeys.ACTION, AppsFlyerManager.AppsFlyerEvents.DISPLAY_DISCOUNTS);
        GlobalUtils.beginFragmentTransaction(this, new DiscountFragment(), DiscountFragment.getTAG());
    }

    /**
     * Asks the network layer how many travel card rides are available and opens the balance screen
     * only when there is at least one; a failure leaves the current screen as it is.
     */
    public void onTravelTab() {
        // Kept as a local because inside the anonymous Listener below, this refers to the listener
        // rather than the activity.
        MainActivity activity = this;
        NetworkCore.getTravelCardAvailableRides(new Listener<NumberOfTicketsResponse>() {
            @Override
            public void onSuccess(NumberOfTicketsResponse entity) {
                // A null response or null data maps to -1, so for example a response without data
                // gives numberOfTickets = -1 and nothing opens; 0 is handled the same way, and
                // only a count such as 3 opens BalanceRideFragment.
                int numberOfTickets = entity != null && entity.getData() != null ? entity.getData().getNumberOfTicketsAvailable() : -1;
                if (numberOfTickets > 0 && !(getSupportFragmentManager().findFragmentById(R.id.root) instanceof BalanceRideFragment)) {
                    GlobalUtils.beginFragmentTransaction(activity, new BalanceRideFragment(), "BalanceRideFragment");
                }
            }

            @Override
            public void onFailure(String errorMassage) {

            }
        });
    }

    /**
     * The seat is released first, then the ticket screen opens and its event is posted in the same
     * branch, so both happen only when BuyTicketFragment is not already shown.
     */
    public void onClickBuyTicket() {
        Config.getPreferences().setUserMore("onClickBuyTicket");
        checkForDeleteSeat();
        if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof BuyTicketFragment)) {
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new BuyTicketFragment(), "BuyTicketFragment");
            AppsFlyerManager.INSTANCE.postEvent(AppsFlyerManager.AppsFlyerKeys.ACTION,
                    AppsFlyerManager.AppsFlyerEvents.ACTION_DID_TAPPED_TICKETS);

        }
    }

    public void onClickTicket() {
        Config.getPreferences().setUserMore("onClickTicket");
        if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof TicketsFragment))
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new TicketsFragment(), "TicketsFragment");
    }


    /**
     * Always opens a new BuyTicketFragment after releasing a held seat, whatever screen is
     * currently shown.
     */
    public void onClickTicketCity(TripType ticketType) {
        Config.getPreferences().setUserMore("onClickTicketCity");
        checkForDeleteSeat();
        GlobalUtils.beginFragmentTransaction(MainActivity.this, new BuyTicketFragment(), "BuyTicketFragment");


    }

    /**
     * Closes the menu if it is still open and releases a held seat; the fragment in the root
     * container is left as it is.
     */
    @Override
    public void onClickMenuMain() {
        Config.getPreferences().setUserMore("onClickMenuMain");
        if (menu.isMenuShowing())
            menu.toggle();

        checkForDeleteSeat();

    }

    public void onClickMenuFacebook() {
        Config.getPreferences().setUserMore("onClickMenuFacebook");
        checkForDeleteSeat();
        if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof FacebookFragment))
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new FacebookFragment(), "FacebookFragment");
    }

    /**
     * This and the next three private handlers are reached only from menu items; each releases a
     * held seat and opens its screen without a same-type check.
     */
    private void onClickPublicInquaries() {
        Config.getPreferences().setUserMore("onClickPublicInquaries");
        checkForDeleteSeat();
        GlobalUtils.beginFragmentTransaction(MainActivity.this, new PublicInquiriesFragment(), "PublicInquiriesFragment");

    }

    private void onClickRequestComplain() {
        Config.getPreferences().setUserMore("onClickRequestComplain");
        checkForDeleteSeat();
        GlobalUtils.beginFragmentTransaction(MainActivity.this, new ComplainFragment(), "ComplainFragment");
    }

    private void onClickBenefit() {
        Config.getPreferences().setUserMore("onClickBenefit");
        checkForDeleteSeat();
        GlobalUtils.beginFragmentTransaction(MainActivity.this, new BenefitsFragment(), "BenefitsFragment");
    }

    /**
     * A missing or empty "accesToken" preference opens the student sign-up screen; any stored
     * value opens the renewal screen.
     */
    private void onClickBuyFreePeriodicStudent() {
        Config.getPreferences().setUserMore("onClickBuyFreePeriodicStudent");
        checkForDeleteSeat();
        if (App.sharedPreferences.getString("accesToken", "").isEmpty()) {
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new SingUpFragment(), "SingUpFragment");
        } else {
            GlobalUtils.beginFragmentTransaction(MainActivity.this, new RenewFragment(), "RenewFragment");
        }

    }

    /**
     * The stored App.identitySavedSeats value picks the screen: empty or missing opens
     * SignUpSavedSeatsFragment, any other value opens ProfileUserFragment, each guarded against
     * being shown twice.
     */
    public void onClickMenuProfile() {
        Config.getPreferences().setUserMore("onClickMenuProfile");
        checkForDeleteSeat();
        if (App.sharedPreferences.getString(App.identitySavedSeats, "").equals("")) {
            if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof SignUpSavedSeatsFragment))
                GlobalUtils.beginFragmentTransaction(MainActivity.this, new SignUpSavedSeatsFragment(), "SignUpSavedSeatsFragmen");

        } else {
            if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof ProfileUserFragment))
                GlobalUtils.beginFragmentTransaction(MainActivity.this, new ProfileUserFragment(), "ProfileUserFragment");
        }

    }

    /**
     * When the payment options screen is in the root container, its order id is handed to
     * deleteSeat before the caller replaces that screen; with any other screen nothing happens.
     */
    private void checkForDeleteSeat() {
        if (getSupportFragmentManager().findFragmentById(R.id.root) instanceof OptionsPaymentFragment) {
            deleteSeat(((OptionsPaymentFragment) getSupportFragmentManager().findFragmentById(R.id.root)).getOrderId());
        }
    }


    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint the status bar,
     * otherwise the color set on the next line has no effect.
     */
    public void setStatusBarGreen() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar_green));
    }

    /**
     * Set-up order matters: the view model must exist before initLoader observes it, and the home
     * screen is committed before the intent extras are handled, so any screen the extras open is
     * started after it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loaderViewModel = new ViewModelProvider(this).get(LoaderViewModel.class);
        initMenu();
        initViews();
        initLoader();
        initAnimations();
        listenForEvents(this);
        checkLocation();
        // replace puts a fresh home screen in the container on every creation, including a
        // recreation after a configuration change.
        getSupportFragmentManager().beginTransaction().replace(R.id.root, new HomeScreenFrag()).commit();
        handlePushExtras(getIntent());
        // The what's-new notes are asked for until the dialog has shown them once.
        if (App.showNewInVersionDialog && App.sharedPreferences.getBoolean("NewsInVersion", true)) {
            // Fetched with no progress indicator; an empty or null result shows no dialog.
            new WebExecutor(this, new GetNewInVersion(), new OnComplete<String>() {
                @Override
                public void complete(String result) {
                    if (!TextUtils.isEmpty(result))
                        showNewInVersionDialog(result);
                }
            }).showProgress(false).execute();
        }
        // Scans the parameters array for the first object whose paramId is MAX_PASSENGERS_NUMBER
        // and parses its paramValue into App.MAX_PASSENGERS_NUMBER; when no object matches, the
        // value keeps whatever it held before.
        new WebExecutor(this, new GetParameters(), new OnComplete<JSONArray>() {
            @Override
            public void complete(JSONArray result) {
                try {
                    // Example: for
                    // [{"paramId":"A","paramValue":"1"},{"paramId":"MAX_PASSENGERS_NUMBER","paramValue":"5"}]
                    // the loop skips the first entry, stores 5 and breaks; an entry without
                    // paramId throws JSONException, which is logged and ends the scan.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject object = result.getJSONObject(i);
                        if (object.getString("paramId").equals("MAX_PASSENGERS_NUMBER")) {
                            App.MAX_PASSENGERS_NUMBER = Integer.parseInt(object.getString("paramValue"));
                            break;
                        }
                    }
                } catch (JSONException e) {
                    EggedLog.eException(e);
                }


            }
        }).showProgress(false).execute();

    }


    /**
     * Binds the full-screen loader overlay to three LiveData values of LoaderViewModel, and
     * forwards taps on its button back to the view model, so screens drive the overlay through the
     * shared view model instead of through this activity.
     */
    private void initLoader() {
        loaderViewModel.getLoadingAnimationState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isActive) {
                // A null value is treated like false, so the overlay hides unless the state is
                // exactly true.
                if (isActive != null && isActive) {
                    findViewById(R.id.load_tiktak).setVisibility(View.VISIBLE);

                } else {
                    findViewById(R.id.load_tiktak).setVisibility(View.GONE);

                }
            }
        });
        TextView tikAnimationText = findViewById(R.id.load_tiktak_animation_text);
        loaderViewModel.getLoaderText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String textId) {
                // A null text leaves the previous text on screen rather than clearing it.
                if (textId != null) {
                    tikAnimationText.setText(textId);
                }
            }
        });

        // The button and the animation are shown alternately: true shows the button and hides the
        // animation, false does the reverse, and null changes neither.
        Button tikButton = findViewById(R.id.load_tiktak_button);
        LottieAnimationView lottieAnimationView = findViewById(R.id.load_tiktak_animation);
        tikButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loaderViewModel.buttonClick();
            }
        });
        loaderViewModel.isButtonVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    tikButton.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                    lottieAnimationView.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                }
            }
        });
    }


    /**
     * A single instance of each animation serves the tickets and information sub-menus alike.
     */
    private void initAnimations() {
        openSubMenuAnim = new ExpandFadeHeightAnimation(this);
        closeSubMenu = new CollapseFadeHeightAnimation(this);

    }

    /**
     * The dialog is shown through a transaction with a fade transition, under the tag
     * "AgenciesDialogFragment".
     */
    private void showNewInVersionDialog(String notes) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        DialogFragment agencyDialogFragment = WhatsNewDialog.newInstance(notes);
        agencyDialogFragment.show(ft, "AgenciesDialogFragment");
    }

    /**
     * Configures a left menu that opens only when dragged from the screen edge margin, leaves 100
     * dp of content visible, fades to 0.35, keeps the menu still behind the sliding content
     * (scroll scale 0) and reports open and close to this activity.
     */
    private void initMenu() {
        menu = new SlidingMenu(this);
        menu.setMenu(R.layout.menu);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        menu.setBehindOffset(Density.dp(100));
        menu.setFadeDegree(0.35f);
        menu.setOnClosedListener(this);
        menu.setOnOpenedListener(this);
        menu.setSlidingEnabled(true);
        menu.setFadeEnabled(true);
        menu.setBehindScrollScale(0.0f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
    }

    /**
     * Runs whenever the menu closes while the activity is the registered listener; item handlers
     * also hide the cover themselves before closing.
     */
    @Override
    public void onClosed() {
        findViewById(R.id.cover).setVisibility(View.GONE);
    }

    /**
     * The cover is shown only while the menu is fully open.
     */
    @Override
    public void onOpened() {
        findViewById(R.id.cover).setVisibility(View.VISIBLE);
    }

    /**
     * Wires every menu view: the version label, the close button, three expandable section
     * headers, their sub-items, language choice, links, and the item registrations at the end.
     */
    private void initViews() {


        try {
            // The version name comes from this app's own package info; a NameNotFoundException is
            // logged and the label keeps its layout text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            ((TextView) findViewById(R.id.version_tv)).setText("Version: " + version);
        } catch (PackageManager.NameNotFoundException e) {
            EggedLog.eException(e);
        }
        versionClicks = 0;
        versionLastClick = null;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.055),
                (int) (App.screenWidth * 0.055));
        params.topMargin = (int) (App.screenHeight * 0.07);
        params.leftMargin = (int) (App.screenWidth * 0.08);
        // showContent closes the menu; at this point the activity is the closed listener, so
        // closing only hides the cover and opens no screen.
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menu.showContent();
            }
        });


        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll).getLayoutParams();
        LinearLayout.LayoutParams scrllParams = (LinearLayout.LayoutParams) findViewById(R.id.scrll).getLayoutParams();

        // tickets


        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.598),
                (int) (App.screenHeight * 0.044));
        params1.topMargin = (int) (App.screenHeight * 0.01);
        params1.leftMargin = (int) (App.screenWidth * 0.06);

        RelativeLayout rlTickets = (RelativeLayout) findViewById(R.id.rl_tickets_top);

        LinearLayout.LayoutParams rlTicketsParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.6),
                (int) (App.screenHeight * 0.05));
        rlTicketsParams.topMargin = (int) (App.screenHeight * 0.005);
        rlTicketsParams.bottomMargin = (int) (App.screenHeight * 0.005);

        rlTicketsParams.gravity = Gravity.CENTER;

        rlTickets.setOnClickListener(new View.OnClickListener() {
            boolean isOpen = false;

            @Override
            public void onClick(View v) {
                // The open flag lives in this listener instance and starts false, matching the
                // sub-menu being hidden further down; disabling the header until the arrow
                // animation ends keeps the flag and the arrow's rotation in step.
                isOpen = !isOpen;
                if (isOpen)
                    openSubMenu(rlTickets, findViewById(R.id.ll_periodic), findViewById(R.id.down_arrow_ticket_iv));
                else
                    closeSubMenu(rlTickets, findViewById(R.id.ll_periodic), findViewById(R.id.down_arrow_ticket_iv));
                // re-enabled when the arrow animation ends
                v.setEnabled(false);

            }
        });


        // Sizes are in pixels as fractions of the screen height, for example 60 px items and 50 px
        // sub-items on a 2000 px tall screen, and are applied with COMPLEX_UNIT_PX.
        float itemTextSize = (float) (App.screenHeight * 0.03);
        float subItemTextSize = (float) (App.screenHeight * 0.025);

        TextView ticketTextView = (TextView) findViewById(R.id.tickets_tv);
        ImageView downArroIvw = (ImageView) findViewById(R.id.down_arrow_ticket_iv);
        RelativeLayout.LayoutParams arrowParam = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.04),
                (int) (App.screenWidth * 0.04 * 0.75));
        arrowParam.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowParam.leftMargin = (int) (App.screenWidth * 0.04);


        TextView periodTv = (TextView) findViewById(R.id.period_tv);

        periodTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Swaps in a one-shot closed listener that opens the screen and then restores the
                // activity as listener; the cover is hidden right away and showContent starts the
                // close, so the new screen opens only once the menu has fully closed.
                menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        onClickBuyFreePeriodic();

                        menu.setOnClosedListener(MainActivity.this);
                    }
                });

                findViewById(R.id.cover).setVisibility(View.GONE);

                menu.showContent();
            }
        });

        TextView tvTicketsEilat = (TextView) findViewById(R.id.saved_seats_tv);

        // Same one-shot close pattern, leading to the Eilat tickets screen.
        tvTicketsEilat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        onClickTicketEilat();

                        menu.setOnClosedListener(MainActivity.this);
                    }
                });

                findViewById(R.id.cover).setVisibility(View.GONE);

                menu.showContent();
            }
        });
        // information

        RelativeLayout rlInfo = (RelativeLayout) findViewById(R.id.rl_information_top);
        LinearLayout.LayoutParams rlInfoparams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.6),
                (int) (App.screenHeight * 0.05));
        rlInfoparams.topMargin = (int) (App.screenHeight * 0.005);

        rlInfoparams.gravity = Gravity.CENTER;
        // Same toggle as the tickets header, here for the information sub-menu and its arrow.
        rlInfo.setOnClickListener(new View.OnClickListener() {

            boolean isOpen = false;

            @Override
            public void onClick(View v) {
                isOpen = !isOpen;
                if (isOpen)
                    openSubMenu(rlInfo, findViewById(R.id.ll_info), findViewById(R.id.down_arrow_information_iv));
                else
                    closeSubMenu(rlInfo, findViewById(R.id.ll_info), findViewById(R.id.down_arrow_information_iv));
                v.setEnabled(false);


            }
        });

        final TextView infoTv = (TextView) findViewById(R.id.information_tv);
        ImageView downArrowInfoImageView = (ImageView) findViewById(R.id.down_arrow_information_iv);
        RelativeLayout.LayoutParams arowInfoparams = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.04),
                (int) (App.screenWidth * 0.04 * 0.75));
        arowInfoparams.addRule(RelativeLayout.CENTER_VERTICAL);
        arowInfoparams.leftMargin = (int) (App.screenWidth * 0.04);

        // The right padding of the information sub-menu is 4.3% of the screen width, in pixels.
        findViewById(R.id.ll_info).setPadding(0, 0, (int) (App.screenWidth * 0.043), 0);


        TextView childTextView = (TextView) findViewById(R.id.search_by_line_tv);
        // Same one-shot close pattern, opening the plan-trip address externally after the menu
        // closes.
        childTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        onClickSearchByNumber();
                        menu.setOnClosedListener(MainActivity.this);
                    }
                });
                findViewById(R.id.cover).setVisibility(View.GONE);
                menu.showContent();
            }
        });

        TextView tvOrigionSearch = (TextView) findViewById(R.id.searc_by_origion_tv);
        // Same one-shot close pattern, leading to the origin and destination search.
        tvOrigionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        onClickSearchOrigionDestnation();
                        menu.setOnClosedListener(MainActivity.this);
                    }
                });
                findViewById(R.id.cover).setVisibility(View.GONE);
                menu.showContent();

            }


        });


        // public inquiries

        RelativeLayout rlPublicInquiries = (RelativeLayout) findViewById(R.id.rl_public_inquiries_top);
        LinearLayout.LayoutParams rllPublicInquiriesParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.6),
                (int) (App.screenHeight * 0.05));
        rllPublicInquiriesParams.topMargin = rllPublicInquiriesParams.bottomMargin = (int) (App.screenHeight * 0.005);

        rllPublicInquiriesParams.gravity = Gravity.CENTER;


        // Unlike the other two headers, this one does not expand its sub-menu: it closes the menu
        // and then opens the complaint screen through onClickComplain.
        rlPublicInquiries.setOnClickListener(new View.OnClickListener() {
            boolean isOpen = false;

            @Override
            public void onClick(View v) {
                menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        onClickComplain();

                        menu.setOnClosedListener(MainActivity.this);
                    }
                });

                findViewById(R.id.cover).setVisibility(View.GONE);

                menu.showContent();


            }
        });

        TextView publicInquiriesTv = (TextView) findViewById(R.id.public_inquiries_tv);
        ImageView downArrowPublicInquiriesImageView = (ImageView) findViewById(R.id.down_arrow_public_inquiries_iv);
        RelativeLayout.LayoutParams arrowComplainParams = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.04),
                (int) (App.screenWidth * 0.04 * 0.75));
        arrowComplainParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowComplainParams.leftMargin = (int) (App.screenWidth * 0.04);


        // Only this section's arrow gets its size here: 4% of the screen width wide and three
        // quarters of that high, centred vertically with a 4% left margin.
        downArrowPublicInquiriesImageView.setLayoutParams(arrowComplainParams);
        findViewById(R.id.ll_public_inquiries).setPadding(0, 0, (int) (App.screenWidth * 0.043), 0);


        // Sized with the sub-item text size computed above, in pixels.
        TextView tv = (TextView) findViewById(R.id.tv);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, subItemTextSize);
        tv.setPadding(0, (int) (App.screenHeight * 0.027), (int) (App.screenWidth * 0.024), (int) (App.screenHeight * 0.038));

        // close sub menus
        findViewById(R.id.ll_info).setVisibility(View.GONE);
        // All three sub-menus start hidden, which the open flags in the header listeners assume.
        findViewById(R.id.ll_periodic).setVisibility(View.GONE);
        findViewById(R.id.ll_public_inquiries).setVisibility(View.GONE);

        TextView tvFacebook = (TextView) findViewById(R.id.facebook_tv);
        tvFacebook.setTypeface(App.typeBold);
        tvFacebook.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        tvFacebook.setPadding(0, (int) (App.screenHeight * 0.0199), (int) (App.screenWidth * 0.024), (int) (App.screenHeight * .0199));
        // Same one-shot close pattern, leading to onClickMenuFacebook.
        tvFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        onClickMenuFacebook();
                        menu.setOnClosedListener(MainActivity.this);
                    }
                });
                findViewById(R.id.cover).setVisibility(View.GONE);
                menu.showContent();
            }
        });

        TextView tvHome = (TextView) findViewById(R.id.home_page_tv);
        tvHome.setTypeface(App.typeBold);
        // Same one-shot close pattern, leading to onClickMenuMain.
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        onClickMenuMain();
                        menu.setOnClosedListener(MainActivity.this);
                    }
                });
                findViewById(R.id.cover).setVisibility(View.GONE);

                menu.showContent();
            }
        });

        TextView tvTerms = (TextView) findViewById(R.id.terms_of_use_tv);
        // Opens TermsOfUseActivity titled with this item's text and loading the link_terms_of_use
        // address; any exception is ignored and nothing opens.
        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String uri = getResources().getString(R.string.link_terms_of_use);
                    Intent i = new Intent(MainActivity.this, TermsOfUseActivity.class);
                    i.putExtra("title", tvTerms.getText().toString()).putExtra("url", uri);
                    startActivity(i);
                } catch (Exception ignored) {

                }
            }
        });

        // Opens a fixed web address in whatever app handles ACTION_VIEW; a failure, such as no app
        // able to handle it, is ignored.
        findViewById(R.id.accessibility_tv_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String uri = "http://www.transit.example";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(uri));
                    startActivity(i);
                } catch (Exception ignored) {

                }
            }
        });

        TextView tvUser = (TextView) findViewById(R.id.user_profile_tv);
        tvUser.setTypeface(App.typeBold);
        tvUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        tvUser.setPadding(0, (int) (App.screenHeight * 0.060), (int) (App.screenWidth * 0.024), (int) (App.screenHeight * .0199));
        // Unlike the other items, this one navigates at once and does not close the menu or hide
        // the cover.
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onClickMenuProfile();

            }
        });

        TextView tvaccessibility = (TextView) findViewById(R.id.accessibility_tv);
        tvaccessibility.setTypeface(App.typeBold);
        tvaccessibility.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        tvaccessibility.setPadding(0, (int) (App.screenHeight * 0.0199), (int) (App.screenWidth * 0.024), (int) (App.screenHeight * .0199));


        TextView tvLang = (TextView) findViewById(R.id.heb_tv);
        tvLang.setTypeface(App.typeBold);
        tvLang.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        tvLang.setPadding(0, (int) (App.screenHeight * 0.0199), 0, (int) (App.screenHeight * .0199));

        ImageView hebImgivw = (ImageView) findViewById(R.id.heb_v_iv);
        LinearLayout.LayoutParams hebImgParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.04),
                (int) (App.screenHeight * 0.04 * 0.6));
        hebImgParams.gravity = Gravity.CENTER_VERTICAL;
        hebImgParams.leftMargin = (int) (App.screenWidth * 0.019);

        hebImgivw.setLayoutParams(hebImgParams);
        // Marks Hebrew as chosen and stores "1" as the language code; apply writes the preference
        // in the background, and nothing on screen is reloaded here.
        findViewById(R.id.ll_heb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (findViewById(R.id.heb_v_iv).getVisibility() != View.VISIBLE) {
                    findViewById(R.id.heb_v_iv).setVisibility(View.VISIBLE);
                    findViewById(R.id.english_v_iv).setVisibility(View.INVISIBLE);
                }
                App.sharedPreferences.edit().putString("lang", "1").apply();


            }
        });

        TextView tvLangEng = (TextView) findViewById(R.id.english_tv);
        tvLangEng.setTypeface(App.typeBold);
        tvLangEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        tvLangEng.setPadding(0, (int) (App.screenHeight * 0.0199), 0, (int) (App.screenHeight * .0199));

        ImageView engImgivw = (ImageView) findViewById(R.id.english_v_iv);
        LinearLayout.LayoutParams engImgParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.04),
                (int) (App.screenHeight * 0.04 * 0.6));
        engImgParams.gravity = Gravity.CENTER_VERTICAL;
        engImgParams.leftMargin = (int) (App.screenWidth * 0.019);

        engImgivw.setLayoutParams(engImgParams);
        // Marks English as chosen and hides the Hebrew check mark.
        findViewById(R.id.ll_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (findViewById(R.id.english_v_iv).getVisibility() != View.VISIBLE) {
                    findViewById(R.id.english_v_iv).setVisibility(View.VISIBLE);
                    findViewById(R.id.heb_v_iv).setVisibility(View.INVISIBLE);
                }
                // The requests send this language code ("1", Hebrew, when none is chosen).
                App.sharedPreferences.edit().putString("lang", "2").apply();


            }
        });

        // The check mark shows the language chosen before.
        boolean english = App.sharedPreferences.getString("lang", "1").equals("2");
        // With no stored code the default "1" is used, so Hebrew is checked.
        findViewById(R.id.english_v_iv).setVisibility(english ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.heb_v_iv).setVisibility(english ? View.INVISIBLE : View.VISIBLE);

        // The three section headers share the item_pressed background.
        findViewById(R.id.rl_public_inquiries_top).setBackgroundResource(R.drawable.item_pressed);
        findViewById(R.id.rl_tickets_top).setBackgroundResource(R.drawable.item_pressed);
        findViewById(R.id.rl_information_top).setBackgroundResource(R.drawable.item_pressed);

        // Each registration below opens its screen only after the menu closes; the city lines
        // entry passes today's Calendar.DAY_OF_WEEK as a string, 1 for Sunday through 7 for
        // Saturday, for example "3" on a Tuesday.
        setMenuItem(R.id.tickets_hub_tv, this::onClickTicket);
        // A null trip type is passed because onClickTicketCity opens BuyTicketFragment regardless
        // of it.
        setMenuItem(R.id.buy_ticket_tv, () -> onClickTicketCity(null));
        setMenuItem(R.id.student_tickets_tv, this::onClickBuyFreePeriodicStudent);
        setMenuItem(R.id.free_text_tv, this::onClickFreeText);
        // A city's lines that can be boarded today (ChooseCityFragment hands the picked city on).
        setMenuItem(R.id.city_lines_tv, () -> GlobalUtils.beginFragmentTransaction(this, new ChooseCityFragment(city ->
                GlobalUtils.beginFragmentTransaction(this, new ChooseLineNumberFragment(city.getID(),
                        String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), null), ChooseLineNumberFragment.TAG)),
                ChooseCityFragment.TAG));
        setMenuItem(R.id.public_inquiries_item_tv, this::onClickPublicInquaries);
        setMenuItem(R.id.request_complain_tv, this::onClickRequestComplain);
        // The four ride-service items check sign-in when they run, after the menu closes, so a
        // token saved in the meantime is taken into account.
        setMenuItem(R.id.travel_and_charges_tv, () -> onSignedIn(this::onClickTravelAndCharges));
        setMenuItem(R.id.travel_tab_tv, () -> onSignedIn(this::onTravelTab));
        setMenuItem(R.id.discounts_tv, () -> onSignedIn(this::onClickDiscounts));
        setMenuItem(R.id.ride_profile_tv, () -> onSignedIn(this::onClickRideProfile));
        setMenuItem(R.id.benefits_tv, this::onClickBenefit);
    }

    /**
     * Ride-service screens need a signed-in rider: without one, the phone sign-in opens instead.
     */
    private void onSignedIn(Runnable next) {
        // An empty stored token opens the phone sign-in screen; the requested screen is not opened
        // afterwards by this method.
        if (SharedPrefsUtils.INSTANCE.getAuthenticationToken().isEmpty())
            GlobalUtils.beginFragmentTransaction(this, new PhoneAuthenticationFragment(), PhoneAuthenticationFragment.TAG);
        else
            next.run();
    }

    /**
     * A menu item that, like the ones above, navigates only once the menu has closed.
     */
    private void setMenuItem(int id, final Runnable onMenuClosed) {
        // Each tap installs a fresh one-shot closed listener, so if two items are tapped before
        // the menu finishes closing, the later listener replaces the earlier one and only the last
        // item's screen opens.
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        onMenuClosed.run();
                        menu.setOnClosedListener(MainActivity.this);
                    }
                });
                findViewById(R.id.cover).setVisibility(View.GONE);
                menu.showContent();
            }
        });

    }

    /**
     * While the activity is in front, the window neither resizes nor pans when the keyboard
     * appears; onPause switches to always-hidden instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    }


    /**
     * Lets other classes open or close the menu without an activity reference; it acts on the menu
     * of the most recently created instance.
     */
    public static void onClickActionBarMenu() {
        menu.toggle();
    }

    /**
     * Hides the sub-menu at once, with no arrow rotation and no height animation.
     */
    protected void closeSubMenu(final RelativeLayout rl, View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Rotates the arrow back by 180 degrees with the header disabled until the rotation ends, then
     * runs the shared collapse animation on the sub-menu after resetting it.
     */
    protected void closeSubMenu(final RelativeLayout rl, View v, View arrowView) {
        arrowView.animate().rotationBy(-180).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The header may be null, in which case only the arrow and the sub-menu animate.
                if (rl != null)
                    rl.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (rl != null)
                    rl.setEnabled(false);

            }
        }).start();

        // Resetting first lets the same animation object run again after an earlier run.
        closeSubMenu.reset();
        closeSubMenu.animateView(v);

    }

    /**
     * Mirror of closeSubMenu: the arrow turns forward by 180 degrees, the header stays disabled
     * until the turn ends, and the shared expand animation runs on the sub-menu.
     */
    protected void openSubMenu(final RelativeLayout rl, View v, View view) {
        view.animate().rotationBy(180).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rl != null)
                    rl.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (rl != null)
                    rl.setEnabled(false);

            }
        }).start();

        openSubMenuAnim.reset();
        openSubMenuAnim.animateView(v);

    }

    /**
     * Replaces the static receiver for permission results; passing null stops forwarding.
     */
    public void setonRequestPermissionsResult(RequestPermissionsResult onRequestPermissionsResult) {
        MainActivity.onRequestPermissionsResult = onRequestPermissionsResult;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding happens after super has handled the result, and only when a receiver is
        // registered.
        if (onRequestPermissionsResult != null)
            onRequestPermissionsResult.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 111 and 112 reach the static listener only with RESULT_OK and
        // a registered listener; any other pairing falls through to the location check below.
        if ((requestCode == 111 || requestCode == 112) && resultCode == RESULT_OK && OnResultListener != null) {
            OnResultListener.onresult(data);
        } else if (requestCode == LOCATION_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Opens the origin and destination search only when location was granted after having
            // been refused; other outcomes do nothing here.
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void permissionResult(boolean wasGivenAfterDenied, boolean wasAllwaysAllowedBefore) {
                    if (wasGivenAfterDenied) {

                        onClickSearchOrigionDestnation();

                    }

                }
            };
            // Example: request code 4 with RESULT_OK and no stored refusal starts the Permissions
            // activity for location; after a remembered refusal nothing is started.
            if (!App.sharedPreferences.getBoolean("IS_USER_DENY_LOCATION", false)) {
                Permissions.setPermissionListener(permissionListener);
                startActivity(new Intent(this, Permissions.class).putExtra("permmisionType", Permissions.PermmisionType.Location));
            }
        }
        // super is always called last, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {


        // Back on the payment options screen first lets that screen check whether to release its
        // seats, then runs the default back handling.
        if (getSupportFragmentManager().findFragmentById(R.id.root) instanceof OptionsPaymentFragment) {
            ((OptionsPaymentFragment) getSupportFragmentManager().findFragmentById(R.id.root)).checkIfDeleteSeats();
            super.onBackPressed();
        } else if (getSupportFragmentManager().findFragmentById(R.id.root) instanceof BaseFragment &&
                !(getSupportFragmentManager().findFragmentById(R.id.root) instanceof HomeScreenFrag)) {
            ((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.root)).doBackPress();

        } else if (!(getSupportFragmentManager().findFragmentById(R.id.root) instanceof HomeScreenFrag)) {
            // A screen that is neither the home screen nor a BaseFragment is replaced by a new
            // home screen instead of popping the back stack.
            GlobalUtils.beginFragmentTransaction(MainActivity.this,
                    new HomeScreenFrag(), "HomeScreenFrag");
        } else {
            // Back on the home screen closes every activity of this task beneath and including
            // this one.
            finishAffinity();
        }
    }


    @Override
    protected void onDestroy() {
        // The key matches TAG, under which listenForEvents registered both subscriptions, so both
        // are removed here.
        RxBus.getInstance().removeListener("MainActivity");
        if (geoHandler != null)
            geoHandler.removeCallbacksAndMessages(null);
        // A newer instance may have already replaced the static menu; checking the context keeps
        // its menu intact.
        if (menu != null && menu.getContext() == this)
            menu = null;
        super.onDestroy();
    }

    /**
     * Keeps a most-recent-first list of searched places as JSON in preferences: the stored list is
     * read, any entry with the same place id is removed, and the new place is put first before the
     * list is written back.
     */
    public void saveSearchToSP(PlaceAutoComplete placeAutoComplete) {
        String placeAutoCompleteArrayListString = App.sharedPreferences.getString("egged.sp.key.lastplacessearch", "");
        ArrayList<PlaceAutoComplete> placeAutoCompleteArrayList;
        if (!TextUtils.isEmpty(placeAutoCompleteArrayListString)) {
            Type type = new TypeToken<ArrayList<PlaceAutoComplete>>() {
            }.getType();
            placeAutoCompleteArrayList = new Gson().fromJson(placeAutoCompleteArrayListString, type);
        } else {
            placeAutoCompleteArrayList = new ArrayList<>();
        }
        //delete Place from ArrayList if already exist
        Iterator<PlaceAutoComplete> iterator = placeAutoCompleteArrayList.iterator();
        // Example: a stored list of B, A, C with A saved again becomes A, B, C, so a place appears
        // once, at the front.
        while (iterator.hasNext()) {
            PlaceAutoComplete p = iterator.next();
            if (p.getPlaceId().equals(placeAutoComplete.getPlaceId())) {
                iterator.remove();
            }
        }
        placeAutoCompleteArrayList.add(0, placeAutoComplete);
        Type type = new TypeToken<ArrayList<PlaceAutoComplete>>() {
        }.getType();
        placeAutoCompleteArrayListString = new Gson().toJson(placeAutoCompleteArrayList, type);
        App.sharedPreferences.edit().putString("egged.sp.key.lastplacessearch", placeAutoCompleteArrayListString).apply();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard stays hidden while the activity is paused; onResume sets the adjust-nothing
        // mode again.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * Replaces the static result listener used by onActivityResult.
     */
    public void setOnResultListener(OnResultListener onResultListener) {
        MainActivity.OnResultListener = onResultListener;
    }


    /**
     * Shows the spinner overlay while leaving the window touchable.
     */
    public void activateSpinner() {
        findViewById(R.id.activity_main_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Makes the whole window ignore touches; only stopSpinnerAndEnableTouch clears the flag, so
     * stopping with stopSpinner leaves the window untouchable.
     */
    public void activateSpinnerAnsDisableTouche() {
        findViewById(R.id.activity_main_layout).setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Clears the touch block before hiding the overlay.
     */
    public void stopSpinnerAndEnableTouch() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        findViewById(R.id.activity_main_layout).setVisibility(View.GONE);
    }

    public void stopSpinner() {
        findViewById(R.id.activity_main_layout).setVisibility(View.GONE);
    }

    /**
     * Opens what a push notification (handed on by the splash) or a deep link names.
     */
    private void handlePushExtras(Intent intent) {
        // Each extra is checked on its own, so one intent can open several things in this order:
        // trip rating, popup, search, then sign-in or ride profile; empty or missing strings are
        // skipped.
        if (!TextUtils.isEmpty(intent.getStringExtra("travelId")))
            handlePushNavigation(intent.getStringExtra("travelId"));
        if (!TextUtils.isEmpty(intent.getStringExtra(NotificationUtils.PUSH_POPUP_ID)))
            handlePopup(intent.getStringExtra(NotificationUtils.PUSH_POPUP_ID));
        if (intent.getBooleanExtra(SplashActivity.ACTIVE_SEARCH_SCREEN, false))
            onClickSearchOrigionDestnation();
        // A signed-in user goes straight to the ride profile, others to the phone sign-in screen.
        if (intent.getBooleanExtra(SplashActivity.ACTIVE_REGISTRATION_FUNNEL, false))
            onSignedIn(this::onClickRideProfile);
    }

    private void handlePushNavigation(String travelId) {
        // The rating screen opens for the given travel id with false as its second argument, the
        // same as for a finished-travel bus event.
        RateTripFragment fragment = RateTripFragment.Companion.newInstance(travelId, false);
        GlobalUtils.beginFragmentTransaction(MainActivity.this, fragment, "RatingTripFrag");
    }

    private void handlePopup(String messageString) {
        String text = StatusHelper.INSTANCE.getTextByCode(messageString);
        // A popup opens only when getTextByCode returns text different from the code passed in; if
        // the code comes back unchanged, nothing is shown.
        if(!messageString.equals(text)) {
            Intent dialogIntent = new Intent(this, PushPopupDialog.class);
            dialogIntent.putExtra("message", text);
            startActivity(dialogIntent);
        }
    }

    private void openLocationDialog() {
        FragmentManager fm = getSupportFragmentManager();
        LocationPermissionDialog locationPermissionDialog = new LocationPermissionDialog();
        // The user's answer comes back through onLocationPermissionEnd.
        locationPermissionDialog.show(fm, "LocationPermission");
    }

    private void openLocationOffDialog() {
        FragmentManager fm = getSupportFragmentManager();
        LocationOffDialog locationOffDialog = new LocationOffDialog();
        // The user's answer comes back through onLocationOffEnd.
        locationOffDialog.show(fm, "LocationOffDialog");
    }

    private void checkLocation() {
        // With permission granted, only the GPS state matters: GPS off opens the off dialog, GPS
        // on does nothing; without permission the request dialog opens unless a refusal is
        // remembered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!GlobalUtils.isGpsActive(this)) {
                openLocationOffDialog();
            }
        } else if (!App.sharedPreferences.getBoolean("IS_USER_DENY_LOCATION", false)) {
            openLocationDialog();
        }

    }

    @Override
    public void onLocationPermissionEnd(boolean isApproved) {
        // A refusal is remembered so the prompt is not shown again; an approval goes on to the GPS check.
        App.sharedPreferences.edit().putBoolean("IS_USER_DENY_LOCATION", !isApproved).apply();
        // The second call takes the granted branch if permission is now given and so checks
        // whether GPS is on.
        if (isApproved)
            checkLocation();

    }

    /**
     * The answer from the GPS-off dialog is not acted on here.
     */
    @Override
    public void onLocationOffEnd(boolean isApproved) {

    }

    private void listenForEvents(final Activity activity) {
        // When a travel finishes, the rating screen for its id opens through the variant of
        // beginFragmentTransaction that takes the captured activity as host.
        RxBus.getInstance().listenFor(TAG, OnTravelFinished.class, new Action1<OnTravelFinished>() {
            @Override
            public void call(OnTravelFinished event) {

                RateTripFragment fragment = RateTripFragment.Companion.newInstance(event.getTravelId(), false);
                GlobalUtils.beginFragmentTransactionFromUnknownHost(activity, fragment, "RatingTripFrag");
            }
        });

        // Subscribed with an empty handler, so activated travels cause no change here.
        RxBus.getInstance().listenFor(TAG, OnTravelActivated.class, new Action1<OnTravelActivated>() {
            @Override
            public void call(OnTravelActivated event) {
            }
        });
    }

    /**
     * Receiver for the result Intent of request codes 111 and 112, set through
     * setOnResultListener.
     */
    public interface OnResultListener {
        void onresult(Intent data);
    }


    /**
     * Receiver for all permission results, set through setonRequestPermissionsResult.
     */
    public interface RequestPermissionsResult {

        void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
    }

    /**
     * Left empty; this activity shows its loader through the LoaderViewModel observers set up in
     * initLoader.
     */
    @Override
    public void setLoadingState() {

    }
}
