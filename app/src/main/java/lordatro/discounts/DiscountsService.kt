/*
 * Contract for any source that provides discount data as a Flow.
 */
package lordatro.discounts

import lordatro.discounts.model.DiscountsData
import kotlinx.coroutines.flow.Flow

interface DiscountsService {
    fun getDiscounts(): Flow<DiscountsData>
}
