/*
 * Sets up, in order, the helper library's Config and the shared-preferences helper, and then
 * static fields that screens and requests read directly: context, preferences, connectivity
 * service, server date format, screen-derived sizes, fonts and a per-install identifier. These
 * fields are set only in onCreate, so they stay null or zero until the Application has been
 * created. Two static helpers depend on them: getCorrectHour uses the shared date format, and
 * removeDuplicatesTravel cleans repeated trips from an order's passengers in place.
 */
package com.quatenex.appmall;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import androidx.core.content.res.ResourcesCompat;

import com.obmevia.library.model.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import classes.Order;
import classes.Passenger;
import classes.TripDetails;
import utils.SharedPrefsUtils;

/**
 * The application: sets up the helper library, the secured settings and the process-wide values
 * that screens and requests read statically.
 */
public class App extends Application {

    // Keys of the user details kept in sharedPreferences; the SavedSeats set belongs to the
    // saved-seats profile.
    public static final String identity = "identity";
    public static final String identityType = "identityType";
    public static final String firstNmee = "firstName";
    public static final String lastName = "lastName";
    public static final String email = "email";
    public static final String phone = "phone";
    public static final String phonePfx = "phonePfx";
    public static final String password = "password";
    public static final String NewStudent = "NewStudent";
    public static final String identitySavedSeats = "identitySavedSeats";
    public static final String identityTypeSavedSeats = "identityTypeSavedSeats";
    public static final String firstNmeeSavedSeats = "firstNameSavedSeats";
    public static final String lastNameSavedSeats = "lastNameSavedSeats";
    public static final String emailSavedSeats = "emailSavedSeats";
    public static final String phoneSavedSeats = "phoneSavedSeats";
    public static final String phonePfxSavedSeats = "phonePfxSavedSeats";
    /**
     * Key of the per-install identifier, stored in the same preferences as the user details.
     */
    private static final String UUID_KEY = "uuid";

    // Path segments of the passenger information requests.
    public static final String Language = "he";
    public static final String IsEggedDb = "true";
    public static final String x_api_key = "YOUR_API_KEY";

    public static Context appContext;
    public static SharedPreferences sharedPreferences;
    public static ConnectivityManager connectivityManager;
    /**
     * Server date-time format, e.g. "2024-05-01T14:30:00".
     */
    public static SimpleDateFormat dateFormat;
    public static Typeface typeRegular;
    public static Typeface typeBold;
    public static int screenWidth;
    public static int screenHeight;
    public static int topbarHeight;
    public static int topbarTextHeight;
    public static String uuid;
    /**
     * Mutable static with a default of 10 passengers.
     */
    public static int MAX_PASSENGERS_NUMBER = 10;
    public static boolean showNewInVersionDialog = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Config first: SuperActivity's static fields read its context.
        Config.THIS.init(this);
        SharedPrefsUtils.init(this);

        appContext = getApplicationContext();
        // The package name plus "_preferences" with private mode is the same file the platform's
        // default shared preferences use.
        sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Locale.US keeps digit parsing and formatting independent of the device language.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Read once at start, so these keep the orientation the process was created in.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Example: a 1920 px screen height gives a 144 px top bar and 48 px top-bar text; the int
        // cast truncates fractions.
        topbarHeight = (int) (screenHeight * 0.075);
        topbarTextHeight = (int) (screenHeight * 0.025);

        typeRegular = ResourcesCompat.getFont(this, R.font.almoni_dl_aaa_regular);
        typeBold = ResourcesCompat.getFont(this, R.font.almoni_dl_aaa_bold);

        // An empty default marks a first run, when a random identifier is generated and saved.
        uuid = sharedPreferences.getString(UUID_KEY, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            // apply writes in the background; the static field already holds the value for this
            // run.
            sharedPreferences.edit().putString(UUID_KEY, uuid).apply();
        }
    }

    /**
     * Returns the "HH:mm" part of a server date-time, or the text unchanged when it is not one.
     */
    public static String getCorrectHour(String dateTime) {
        try {
            // Parses with the shared server format and re-formats only the time, so a value ending
            // T14:30:00 gives "14:30"; text that does not start with that pattern goes back
            // unchanged through the catch.
            return new SimpleDateFormat("HH:mm", Locale.US).format(dateFormat.parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * Drops a passenger's repeated travels (same trip and same departure) that the server may
     * return twice. A null order is returned as is.
     */
    public static Order removeDuplicatesTravel(Order order) {
        // A null order or one without passengers is returned untouched.
        if (order == null || order.getPassengerDetails() == null) {
            return order;
        }
        for (Passenger passenger : order.getPassengerDetails()) {
            if (passenger.getTripDetails() == null) {
                continue;
            }
            // The set is new for each passenger, so the same trip kept by two passengers is not
            // removed.
            Set<String> seen = new HashSet<>();
            ArrayList<TripDetails> unique = new ArrayList<>();
            for (TripDetails tripDetails : passenger.getTripDetails()) {
                // Key is trip id and boarding hour, and a missing trip gives "null", so trip-less
                // entries with the same hour also collapse; for example (A,10:00), (A,10:00),
                // (A,11:00) keeps the first and third entries, in their original order.
                String key = (tripDetails.getTrip() != null ? tripDetails.getTrip().getTripId() : null)
                        + "|" + tripDetails.getHourAscend();
                if (seen.add(key)) {
                    unique.add(tripDetails);
                }
            }
            passenger.setTripDetails(unique);
        }
        return order;
    }
}
