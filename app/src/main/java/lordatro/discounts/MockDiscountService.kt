/*
 * Supplies randomly filled DiscountsData as a one-shot flow for the DiscountsService interface.
 * Each collection of getDiscounts emits once. It builds 11 items with ids discount-0 to
 * discount-10, 4 free rides, and base prices of 200.0 peak and 100.0 off-peak. Stock, value and
 * user flags are random for each item, so each collection can give a different mix.
 */
package lordatro.discounts

import lordatro.discounts.model.DiscountAvailable
import lordatro.discounts.model.DiscountItemModel
import lordatro.discounts.model.DiscountList
import lordatro.discounts.model.DiscountRate
import lordatro.discounts.model.DiscountsData
import lordatro.discounts.model.DiscountsItem

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.random.Random

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MockDiscountService: DiscountsService {

    override fun getDiscounts(): Flow<DiscountsData>
    = flow {
        emit(getMockDiscounts())
    }

    private fun getMockDiscounts(): DiscountsData {
        val list = DiscountList()
        // The range 0..10 is inclusive, so this produces 11 items.
        for (i in 0..10) {
            list.add(getRandomDiscountItem(i))
        }

        return DiscountsData(
            discounts = list,
            numberOfFreeRides = 4,
            originalPeakTicketPrice = 200.0,
            originalOffPeakTicketPrice = 100.0
        )
    }

    private fun getRandomDiscountItem(index: Int): DiscountsItem {
        // kindFlag is 0 or 1 and sets both allUsers and isActivatedByRider, so those two are
        // always equal.
        val kindFlag = Random.nextInt(0, 2)
        // Stock runs from 0 to 9. Items drawn at 0 are later removed by the view model as sold
        // out.
        val quantityLeft = Random.nextInt(0, 10)
        // The value falls in [5, 20) and the peak rate is 3 less. With 10.0, the view model prices
        // peak at 200 - 7 = 193.0 and off-peak at 100 - 10 = 90.0.
        val discountValue = Random.nextDouble(5.0, 20.0)
        val validFrom = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX",
            Locale.getDefault()).parse("2022-02-24T12:47:55.865Z")
        val validUntil = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX",
            Locale.getDefault()).parse("2022-02-28T12:47:55.865Z")
        // This sets only the paymentMethod label. discountRate is always filled and
        // discountPercentage is null, so prices always use the rate path.
        val isRate = Random.nextBoolean()

        return DiscountsItem(
            discount = DiscountItemModel(
                v = 0,
                allUsers = kindFlag == 1,
                discountAvailable = DiscountAvailable(
                    quantity = 1,
                    start = validFrom,
                    end = validUntil
                ),
                discountId = "discount-${index}",
                discountRate = DiscountRate(
                    peak = discountValue - 3,
                    offPeak = discountValue
                ),
                discountPercentage = null,
                isActivatedByRider = kindFlag == 1,
                name = "${index} הנחה על כל הנסיעות ",
                paymentMethod = if (isRate) "rate" else "percent",
                type = "type of ${index} discount"
            ),
            quantityLeft = quantityLeft
        )
    }
}
