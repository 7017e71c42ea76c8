/*
 * Exposes three LiveData streams for line search: the selected City, a date-list string and a
 * BusLine. Each setter wraps its value in a LiveDataState and posts it. Unlike the other view
 * models here, the holders are created when the object is built, so a setter can post before any
 * getter runs. The null checks in the getters matter only if a field is cleared, and no method in
 * this class clears one.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import classes.LiveDataState;
import classes.information.BusLine;
import classes.information.City;

import repository.LineSearchRepository;

public class LineSearchViewModel extends BaseViewModel {
    private LineSearchRepository repository = LineSearchRepository.getInstance();

    private MutableLiveData<LiveDataState<City>> lineCity = new MutableLiveData<>();
    private MutableLiveData<LiveDataState<String>> dateListResponse = new MutableLiveData<>();
    private MutableLiveData<LiveDataState<BusLine>> busLine = new MutableLiveData<>();

    public LiveData<LiveDataState<City>> getLineCity() {
        if(lineCity == null){
            lineCity = new MutableLiveData<>();
        }

        return lineCity;
    }

    public void setLineCity(City response){
        LiveDataState<City> state = new LiveDataState<>(response);
        lineCity.postValue(state);
    }


    public LiveData<LiveDataState<String>> getDateListResponse() {
        if(dateListResponse == null){
            dateListResponse = new MutableLiveData<>();
        }
        return dateListResponse;
    }

    /**
     * postValue lets a callback on a background thread update the stream; if several posts arrive
     * before the main thread runs, observers get only the last.
     */
    public void setDateListResponse(String response){
        LiveDataState<String> state = new LiveDataState<>(response);
        dateListResponse.postValue(state);
    }

    public LiveData<LiveDataState<BusLine>> getBusLine() {
        if(busLine == null){
            busLine = new MutableLiveData<>();
        }
        return busLine;
    }

    public void setBusLine(BusLine response){
        LiveDataState<BusLine> state = new LiveDataState<>(response);
        this.busLine.postValue(state);
    }
}
