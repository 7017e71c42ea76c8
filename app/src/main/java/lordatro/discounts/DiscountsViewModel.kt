/*
 * Turns the repository's discount stream into a UI state and prices each discount. The init block
 * collects DiscountsRepository.getDiscounts(), stores the base peak and off-peak ticket prices in
 * companion fields, drops sold-out items, and publishes Loading, Empty, EmptyDiscountWithFreeRides
 * or DiscountsLoaded through discountsState. The companion's peakRate and offPeakRate read those
 * stored prices, so they only work after at least one emission has been collected. Every computed
 * price is rounded to two decimals.
 */
package lordatro.discounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import lordatro.discounts.model.DiscountItemModel
import lordatro.discounts.model.DiscountsData

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DiscountsViewModel : ViewModel() {

    private val _repository = DiscountsRepository

    /**
     * Starts as Loading so observers have a state before the first emission arrives.
     */
    private val _discountState = MutableStateFlow<DiscountsState>(DiscountsState.Loading)
    val discountsState: StateFlow<DiscountsState> = _discountState
    /**
     * Assigned at the end of init from its own getDiscounts() call, so it does not go through the
     * filtering and state mapping below.
     */
    val discounts: Flow<DiscountsData>

    init {
        _discountState.value = DiscountsState.Loading

        viewModelScope.launch {
            // Each emission overwrites the stored base prices and the state, so the latest
            // emission wins.
            _repository.getDiscounts().collect {
                currentOriginalPeakTicketPrice = it.originalPeakTicketPrice
                currentOriginalOffPeakTicketPrice = it.originalOffPeakTicketPrice

                // Sold-out discounts are not shown
                it.discounts.removeAll {
                    it.quantityLeft == 0
                }

                // Checked after filtering. If every item was sold out, the free-ride count picks
                // the state, for example 4 free rides gives EmptyDiscountWithFreeRides(4) and 0
                // gives Empty.
                if (it.discounts.isEmpty()) {
                    if (it.numberOfFreeRides == 0) {
                        _discountState.value = DiscountsState.Empty
                    } else {
                        _discountState.value =
                            DiscountsState.EmptyDiscountWithFreeRides(it.numberOfFreeRides)
                    }
                } else {
                    _discountState.value = DiscountsState.DiscountsLoaded(it)
                }
            }
        }

        discounts = _repository.getDiscounts()
    }

    sealed class DiscountsState {
        object Loading : DiscountsState()

        data class DiscountsLoaded(val discounts: DiscountsData) : DiscountsState()

        object Empty : DiscountsState()

        data class EmptyDiscountWithFreeRides(val numOfFreeRides: Int) : DiscountsState()
    }

    companion object {
        /**
         * These are shared by all instances and set on each collected emission. Reading them
         * before the first emission throws UninitializedPropertyAccessException.
         */
        lateinit var currentOriginalPeakTicketPrice: Number
        lateinit var currentOriginalOffPeakTicketPrice: Number

        /**
         * A percentage is used only when there is no rate; otherwise the rate is used, and with
         * neither the price is 0.0. A missing peak value in the chosen object throws through !!.
         * Example: base 200.0 with a peak rate of 7.0 gives 193.0.
         */
        fun peakRate(discount: DiscountItemModel): Double {
            val discountRate = discount.discountRate
            val discountPercentage = discount.discountPercentage

            return if (discountRate == null && discountPercentage != null) {
                calculatePriceByPercentage(currentOriginalPeakTicketPrice.toDouble(), discountPercentage.peak!!)
            } else {
                if (discount.discountRate != null) {
                    calculatePriceByRate(currentOriginalPeakTicketPrice.toDouble(), discount.discountRate!!.peak!!)
                } else {
                    0.0
                }
            }
        }

        /**
         * Makes the same choice as peakRate, but uses the off-peak base price and the offPeak
         * values.
         */
        fun offPeakRate(discount: DiscountItemModel): Double {
            val discountRate = discount.discountRate
            val discountPercentage = discount.discountPercentage

            return if (discountRate == null && discountPercentage != null) {
                calculatePriceByPercentage(currentOriginalOffPeakTicketPrice.toDouble(), discountPercentage.offPeak!!)
            } else {
                if (discount.discountRate != null) {
                    calculatePriceByRate(currentOriginalOffPeakTicketPrice.toDouble(), discount.discountRate!!.offPeak!!)
                } else {
                    0.0
                }
            }
        }

        /**
         * Example: 200.0 with 15 percent off gives 200 * 85 / 100 = 170.0.
         */
        private fun calculatePriceByPercentage(originalPrice: Double, percentageValue: Double): Double {
            return format2decimalPoint((originalPrice * (100.0 - percentageValue)) / 100.0)
        }

        /**
         * Subtracts a fixed amount, for example 100.0 - 12.5 = 87.5. The result is not clamped, so
         * a rate larger than the price gives a negative value.
         */
        private fun calculatePriceByRate(originalPrice: Double, rateValue: Double): Double {
            return format2decimalPoint(originalPrice - rateValue)
        }

        private fun format2decimalPoint(number: Double): Double {
            val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT))
            df.roundingMode = RoundingMode.HALF_UP
            return df.format(number).toDouble()
        }
    }

}
