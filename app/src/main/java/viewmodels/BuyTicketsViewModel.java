/*
 * Keeps the state of a ticket-purchase flow in twelve LiveData streams. Two numbered sets (1 and
 * 2) each hold a forth and a back SiteSymbol, a date string and a chosen Trips. Further streams
 * hold trip-type directions, passenger types, per-passenger-type details and a
 * BuyTicketsEnums.TripState. Every getter creates its MutableLiveData on first use, and every
 * setter wraps its value in a new LiveDataState and posts it. Three reset methods null different
 * subsets: initDateTrip clears the dates and trips, initPassengerTypes clears the details list,
 * and init clears all twelve.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import classes.LiveDataState;
import classes.PassengerType;
import classes.SiteSymbol;
import classes.TripPassengerTypeDetails;
import classes.TripTypesDirection;
import classes.Trips;

import fragment.BuyTicketsEnums;

import java.util.ArrayList;

public class BuyTicketsViewModel extends BaseViewModel {
    private MutableLiveData<LiveDataState<ArrayList<TripTypesDirection>>> tripTypesDirectionRespone;

    private MutableLiveData<LiveDataState<SiteSymbol>> typeForth1;
    private MutableLiveData<LiveDataState<SiteSymbol>> typeBack1;
    private MutableLiveData<LiveDataState<SiteSymbol>> typeForth2;
    private MutableLiveData<LiveDataState<SiteSymbol>> typeBack2;
    private MutableLiveData<LiveDataState<ArrayList<PassengerType>>> passengerTypesResponse;
    private MutableLiveData<LiveDataState<BuyTicketsEnums.TripState>> tripState;
    private MutableLiveData<LiveDataState<String>> date1, date2;
    private MutableLiveData<LiveDataState<Trips>> trip1, trip2;
    private MutableLiveData<LiveDataState<ArrayList<TripPassengerTypeDetails>>> passengerTypesDetailsList;


    public LiveData<LiveDataState<ArrayList<TripTypesDirection>>> getTripTypesDirectionRespone() {
        if(tripTypesDirectionRespone == null){
            tripTypesDirectionRespone = new MutableLiveData<>();
        }

        return tripTypesDirectionRespone;
    }

    /**
     * Unlike most setters here, this one creates the holder when it is missing, so it can post
     * before the getter has run; the getter then returns that same holder carrying the posted
     * value.
     */
    public void setTripTypesDirectionRespone(ArrayList<TripTypesDirection> response){
        LiveDataState<ArrayList<TripTypesDirection>> state = new LiveDataState<>(response);

        if(tripTypesDirectionRespone == null){
            tripTypesDirectionRespone = new MutableLiveData<>();
        }

        tripTypesDirectionRespone.postValue(state);
    }

    public LiveData<LiveDataState<SiteSymbol>> getTypeForth1() {
        if(typeForth1 == null){
            typeForth1 = new MutableLiveData<>();
        }
        return typeForth1;
    }

    /**
     * Posts to the holder made by getTypeForth1, so the getter must run first. The same order
     * applies to the other SiteSymbol, trip-state, passenger-type, date and trip setters, because
     * none of them creates its holder.
     */
    public void setTypeForth1(SiteSymbol typeForth1) {
        LiveDataState<SiteSymbol> state = new LiveDataState<>(typeForth1);
        // The this. prefix is required because the parameter shadows the field of the same name,
        // and the field is the MutableLiveData being posted to.
        this.typeForth1.postValue(state);
    }

    public LiveData<LiveDataState<SiteSymbol>> getTypeBack1() {
        if(typeBack1 == null){
            typeBack1 = new MutableLiveData<>();
        }
        return typeBack1;
    }

    public void setTypeBack1(SiteSymbol typeBack1) {
        LiveDataState<SiteSymbol> state = new LiveDataState<>(typeBack1);
        this.typeBack1.postValue(state);
    }

    public LiveData<LiveDataState<SiteSymbol>> getTypeForth2() {
        if(typeForth2 == null){
            typeForth2 = new MutableLiveData<>();
        }
        return typeForth2;
    }

    public void setTypeForth2(SiteSymbol typeForth2) {
        LiveDataState<SiteSymbol> state = new LiveDataState<>(typeForth2);
        this.typeForth2.postValue(state);
    }

    public LiveData<LiveDataState<SiteSymbol>> getTypeBack2() {
        if(typeBack2 == null){
            typeBack2 = new MutableLiveData<>();
        }
        return typeBack2;
    }

    public void setTypeBack2(SiteSymbol typeBack2) {
        LiveDataState<SiteSymbol> state = new LiveDataState<>(typeBack2);
        this.typeBack2.postValue(state);
    }

    public LiveData<LiveDataState<BuyTicketsEnums.TripState>> getTripState() {
        if(tripState == null){
            tripState = new MutableLiveData<>();
        }

        return tripState;
    }

    public void setTripState(BuyTicketsEnums.TripState tripState) {
        LiveDataState<BuyTicketsEnums.TripState> state = new LiveDataState<>(tripState);
        // Here too the parameter shadows the field, so this.tripState is the holder, not the enum
        // value.
        this.tripState.postValue(state);
    }

    public LiveData<LiveDataState<ArrayList<PassengerType>>> getPassengerTypesResponse() {
        if(passengerTypesResponse == null){
            passengerTypesResponse = new MutableLiveData<>();
        }

        return passengerTypesResponse;
    }

    public void setPassengerTypesResponse(ArrayList<PassengerType> response){
        LiveDataState<ArrayList<PassengerType>> state = new LiveDataState<>(response);

        passengerTypesResponse.postValue(state);
    }

    public LiveData<LiveDataState<String>> getDate1() {
        if(date1 == null){
            date1 = new MutableLiveData<>();
        }
        return date1;
    }

    /**
     * postValue delivers on the main thread, so only the last of several quick posts reaches
     * observers.
     */
    public void setDate1(String date1) {
        LiveDataState<String> state = new LiveDataState<>(date1);
        this.date1.postValue(state);
    }

    public LiveData<LiveDataState<Trips>> getTrip1() {
        if(trip1 == null){
            trip1 = new MutableLiveData<>();
        }
        return trip1;
    }

    public void setTrip1(Trips trip1) {
        LiveDataState<Trips> state = new LiveDataState<>(trip1);
        this.trip1.postValue(state);
    }

    public LiveData<LiveDataState<String>> getDate2() {
        if(date2 == null){
            date2 = new MutableLiveData<>();
        }
        return date2;
    }

    public void setDate2(String date2) {
        LiveDataState<String> state = new LiveDataState<>(date2);
        this.date2.postValue(state);
    }

    public LiveData<LiveDataState<Trips>> getTrip2() {
        if(trip2 == null){
            trip2 = new MutableLiveData<>();
        }
        return trip2;
    }

    public void setTrip2(Trips trip2) {
        LiveDataState<Trips> state = new LiveDataState<>(trip2);
        this.trip2.postValue(state);
    }

    /**
     * Clears only the date and trip holders of both sets and leaves the SiteSymbols, passenger
     * data and trip state as they are. Observers of the cleared holders must subscribe again
     * through the getters.
     */
    public void initDateTrip(){
        date1 = null;
        trip1 = null;
        date2 = null;
        trip2 = null;
    }

    public LiveData<LiveDataState<ArrayList<TripPassengerTypeDetails>>> getPassengerTypesDetailsList() {
        if(passengerTypesDetailsList == null){
            passengerTypesDetailsList = new MutableLiveData<>();
        }
        return passengerTypesDetailsList;
    }

    /**
     * Creates the holder when it is missing, so the list can be posted right after
     * initPassengerTypes or init without calling the getter first.
     */
    public void setPassengerTypesDetailsList(ArrayList<TripPassengerTypeDetails> list) {
        if(passengerTypesDetailsList == null){
            passengerTypesDetailsList = new MutableLiveData<>();
        }

        LiveDataState<ArrayList<TripPassengerTypeDetails>> state = new LiveDataState<>(list);
        this.passengerTypesDetailsList.postValue(state);
    }

    /**
     * A holder recreated by the next getter or setter call starts with no value, so new observers
     * do not receive the previous list.
     */
    public void initPassengerTypes() {
        passengerTypesDetailsList = null;
    }

    /**
     * After this, every getter returns a new holder with no value, and observers on the old
     * holders no longer receive posts.
     */
    public void init() {
        tripTypesDirectionRespone = null;
        typeForth1 = null;
        typeForth2 = null;
        typeBack1 = null;
        typeBack2 = null;
        tripState = null;
        passengerTypesResponse = null;
        date1 = null;
        trip1 = null;
        date2 = null;
        trip2 = null;
        passengerTypesDetailsList = null;
    }
}
