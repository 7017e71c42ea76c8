/*
 * Holds four LiveData streams for a purchase screen: the user's tickets, the tickets offered for
 * cancellation, ticket areas by city and a schools string. Each getter creates its MutableLiveData
 * on first use. Each setter wraps the value in a new LiveDataState and posts it to that holder, so
 * the getter has to run before its setter. init() drops all four holders, and the next getter call
 * creates fresh ones with no value.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import classes.LiveDataState;
import classes.students.TicketTypeCity;
import classes.students.Tickets;

import java.util.ArrayList;

public class BuyFreePeriodicViewModel extends BaseViewModel {
    private MutableLiveData<LiveDataState<ArrayList<Tickets>>> userTicketsResponse;
    private MutableLiveData<LiveDataState<ArrayList<TicketTypeCity>>> ticketsAreasResponse;
    private MutableLiveData<LiveDataState<String>> schoolsResponse;
    private MutableLiveData<LiveDataState<ArrayList<Tickets>>> userTicketsToCancelResponse;

    public LiveData<LiveDataState<ArrayList<Tickets>>> getTicketsResponse() {
        if(userTicketsResponse == null){
            userTicketsResponse = new MutableLiveData<>();
        }
        return userTicketsResponse;
    }

    /**
     * postValue hands the value to the main thread, so this can be called from a background
     * callback; if several posts arrive before the main thread runs, observers receive only the
     * last one.
     */
    public void setTicketsResponse(ArrayList<Tickets> response){
        LiveDataState<ArrayList<Tickets>> state = new LiveDataState<>(response);
        userTicketsResponse.postValue(state);
    }


    public LiveData<LiveDataState<ArrayList<Tickets>>> getTicketsToCancelResponse() {
        if(userTicketsToCancelResponse == null){
            userTicketsToCancelResponse = new MutableLiveData<>();
        }
        return userTicketsToCancelResponse;
    }

    public void setTicketsToCancelResponse(ArrayList<Tickets> response){
        LiveDataState<ArrayList<Tickets>> state = new LiveDataState<>(response);
        userTicketsToCancelResponse.postValue(state);
    }


    public LiveData<LiveDataState<ArrayList<TicketTypeCity>>> getTicketAreaResponse() {
        if(ticketsAreasResponse == null){
            ticketsAreasResponse = new MutableLiveData<>();
        }
        return ticketsAreasResponse;
    }

    public void setTicketAreaResponse(ArrayList<TicketTypeCity> response){
        LiveDataState<ArrayList<TicketTypeCity>> state = new LiveDataState<>(response);
        ticketsAreasResponse.postValue(state);
    }


    public LiveData<LiveDataState<String>> getSchoolsResponse() {
        if(schoolsResponse == null){
            schoolsResponse = new MutableLiveData<>();
        }
        return schoolsResponse;
    }

    public void setSchoolsResponse(String response){
        LiveDataState<String> state = new LiveDataState<>(response);
        schoolsResponse.postValue(state);
    }

    /**
     * Observers still attached to the old holders stop receiving anything, so they must subscribe
     * again through the getters to see values posted afterwards.
     */
    public void init() {
        ticketsAreasResponse = null;
        schoolsResponse = null;
        userTicketsResponse = null;
        userTicketsToCancelResponse = null;
    }
}
