/*
 * Keeps the payment state for booking as LiveData: the method list built from a travel option, the
 * selected PaymentType, and the travel card remainder text. clickedPayment remembers the user's
 * explicit choice, so rebuilding the list keeps that choice while it is still offered and
 * otherwise falls back to the first method. setClickedPayment records and publishes a choice.
 * setSelectedPayment publishes without recording it. setPaymentMethods and both setters use
 * setValue, so they must run on the main thread.
 */
package lordatro.booking_trip;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import lordatro.model.book_travel.cancel.PaymentType;
import lordatro.model_v2.travel_tiktak.PaymentMethodsItem;
import lordatro.model_v2.travel_tiktak.TravelOptionsItem;
import lordatro.utils.PaymentTypeHelper;

import java.util.ArrayList;

public class PaymentViewModel extends ViewModel {

    private final MutableLiveData<PaymentType> _selectedPaymentMutableLiveData = new MutableLiveData<>();
    public LiveData<PaymentType> selectedPayment = _selectedPaymentMutableLiveData;
    /**
     * Null until setClickedPayment is called; while null, setPaymentMethods selects the first
     * listed method.
     */
    private PaymentType clickedPayment = null;

    private final MutableLiveData<ArrayList<PaymentMethod>> _paymentMethodsMutableLiveData = new MutableLiveData<>();
    public LiveData<ArrayList<PaymentMethod>> paymentMethods = _paymentMethodsMutableLiveData;

    private final MutableLiveData<String> _travelCardRemainer = new MutableLiveData<>();
    public LiveData<String> travelCardRemainer = _travelCardRemainer;

    /**
     * Each method's isChecked is compared against the selection as it was before this call,
     * because the new selection is published only after the list is built.
     */
    public void setPaymentMethods(TravelOptionsItem selectedOption, String creditCardInfo, String travelCardInfo ) {
        ArrayList<PaymentMethod> methods = new ArrayList<>();
        if(selectedOption.getPaymentMethods() != null && selectedOption.getPaymentMethods().size() > 0) {
            for (PaymentMethodsItem method:selectedOption.getPaymentMethods()) {
                String info = null;
                // Items with a null payment type are skipped. Only credit card and travel card get
                // an info string; other types get null.
                if(method.getPaymentMethod() != null) {
                    switch (method.getPaymentMethod()) {
                        case CREDIT_CARD:
                            info = creditCardInfo;
                            break;
                        case TRAVEL_CARD:
                            info = travelCardInfo;
                            break;
                    }
                    methods.add(new PaymentMethod(
                            PaymentTypeHelper.getPaymentNameHeb(method.getPaymentMethod()),
                            info,
                            isSelectedPaymentType(method.getPaymentMethod()),
                            method.getPaymentMethod(),
                            method.getUnits()));
                }
            }
        }
        // True only when a list was already published and the method count changed. For example, 2
        // methods before and 3 now gives true, while the first call gives false.
        boolean isReset = _paymentMethodsMutableLiveData.getValue() != null && _paymentMethodsMutableLiveData.getValue().size() != methods.size();
        // postValue hands the list over for later delivery on the main thread, while the selection
        // below is set at once. Observers can therefore see the new selection before the new list.
        _paymentMethodsMutableLiveData.postValue(methods);
        PaymentType firstPaymentType = methods.isEmpty() ? null : methods.get(0).paymentType;
        // Example: the list grows from 2 to 3 methods and clickedPayment is TRAVEL_CARD. If
        // TRAVEL_CARD is still listed it stays selected; if not, the first method's type is
        // selected.
        if (isReset && firstPaymentType != null) {
            boolean notExist = true;
            for (PaymentMethod method: methods) {
                if(method.paymentType == clickedPayment) {
                    notExist = false;
                    break;
                }
            }
            // the clicked payment is no longer offered, fall back to the first one
            if (notExist) {
                _selectedPaymentMutableLiveData.setValue(firstPaymentType);
            }
            else {
                _selectedPaymentMutableLiveData.setValue(clickedPayment);
            }
        }
        else {
            // With no click and methods [TRAVEL_CARD, CREDIT_CARD], TRAVEL_CARD is selected. An
            // empty list selects null.
            _selectedPaymentMutableLiveData.setValue(clickedPayment == null ? firstPaymentType : clickedPayment);
        }
    }

    public void setTravelCardRemainer(String remainder) {
        // Uses postValue, so this can be called from a background thread.
        _travelCardRemainer.postValue(remainder);
    }

    private boolean isSelectedPaymentType(PaymentType paymentMethod) {
        return selectedPayment.getValue() == paymentMethod;
    }

    public void setClickedPayment(PaymentType clickedPayment) {
        this.clickedPayment = clickedPayment;
        this._selectedPaymentMutableLiveData.setValue(clickedPayment);
    }

    public void setSelectedPayment(PaymentType selectedPayment ) {
        // Leaves clickedPayment unchanged, so the next setPaymentMethods call may replace this
        // selection with the clicked or first method.
        this._selectedPaymentMutableLiveData.setValue(selectedPayment);
    }
}
