/*
 * Gives the app one shared analytics object: events are posted by enum constant or by raw name
 * with optional parameters, and user properties are set by enum key or from a profile Data object.
 */
package log

import android.content.Context
import lordatro.model.new_model.profile.Data
import kotlin.jvm.JvmStatic

object AppAnalytics {

    private var appDefaultAttributesMap: MutableMap<String, String> = mutableMapOf()

    @JvmStatic
    @JvmOverloads
    fun postEvent(
        eventNameEnum: AppAnalyticsEventsEnum,
        params: Map<String, Any>? = null
    ) {
    }

    fun postEvent(eventName: String, params: Map<String, Any>?) {
    }

    private fun postToAppsFlyer(appContext: Context, eventName: String, params: MutableMap<String, Any>) {
    }

    private fun postToFirebase(eventName: String, params: MutableMap<String, Any>) {
    }

    fun clearUserProperty() {
    }

    fun updateUserProperty(userPropertyEnum: UserPropertiesEnum, value: String?) {
    }

    fun updateUserProperty(userProfileResult: Data) {
    }

    /**
     * Returns the shared default attributes map itself as a read-only view, not a copy, so later
     * changes to it show through.
     */
    private val defaultAttributes: Map<String, String>
        get() = appDefaultAttributesMap
}
