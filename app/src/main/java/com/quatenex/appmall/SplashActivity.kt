/*
 * Splash screen that runs start-up checks and then hands off to MainActivity. onCreate starts a
 * root check, the notification channel, a discounts request and a text download, reads any deep
 * link target, and then asks for the configuration. The configuration's answer becomes an
 * UpdateRequirement posted to updateRequirementLiveData, whose observer either shows UpdateDialog
 * or calls start(). The dialog's answer returns through onDialogFinish, which opens the store,
 * closes the app or calls start(). start() forwards the launch extras and the deep link flag, then
 * finishes the splash.
 */
package com.quatenex.appmall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import com.obmevia.library.controller.OnActivityResultListener

import lordatro.dialogs.UpdateDialog
import lordatro.discounts.model.DiscountsData
import lordatro.model.configuration.ConfigurationResponse
import lordatro.model.push.text.TextResponse
import lordatro.rest.egged_picku.NetworkCore
import lordatro.utils.Listener

import kotlin.system.exitProcess

import security.SecurityHelper

import utils.EggedLog
import utils.SharedPrefsUtils

class SplashActivity : BaseActivity(), UpdateDialog.UpdateDialogListener {

    companion object {
        /**
         * Dialog ids passed to UpdateDialog.newInstance and returned as the id in onDialogFinish,
         * where only FORCE_UPDATE makes declining close the app.
         */
        const val FORCE_UPDATE = 123123
        const val WARNING_UPDATE = 444342
        /**
         * Boolean extra keys that start() sets for a SEARCH_SCREEN or REGISTRATION_FUNNEL deep
         * link.
         */
        const val ACTIVE_SEARCH_SCREEN="ACTIVE_SEARCH_SCREEN"
        const val ACTIVE_REGISTRATION_FUNNEL="ACTIVE_REGISTRATION_FUNNEL"
        private const val TAG = "SplashActivity"
        /**
         * checkDeepLink treats a launch URI as a deep link when its full text contains any of
         * these strings, anywhere in the URI.
         */
        private val deepLinkDomains = arrayOf(
            "rider.onelink.example",
            "partner.onelink.example",
            "riderapp","riderapp.onelink.example"
        )
    }
    /**
     * Stays null when the launch URI matched no domain; start() then adds no deep link extra.
     */
    private var deepLinkEnum: DeepLinkEnum?=null
    private var deepLinkActivate = false
    var travelId: String? = null
    private var popupId: String? = null
    private var pushDataPayload: String? = null
    private var isTravelId: Boolean = false
    private var isPopupId: Boolean = false
    private var isExistPushData: Boolean = false
    private var detectNewVersion = true
    /**
     * Set once the configuration call ends; each value posted leads either to an update dialog or
     * to start().
     */
    private val updateRequirementLiveData: MutableLiveData<UpdateRequirement> =
        MutableLiveData<UpdateRequirement>()


    private enum class UpdateRequirement {
        FORCED,
        ENCOURAGED,
        NONE
    }

    /**
     * Matched by name, ignoring case, against the deep_link_value query parameter; EMPTY covers a
     * missing or unknown value.
     */
    enum class DeepLinkEnum {
        MOOVIT_BOOK_FUNNEL,
        EMPTY,
        SEARCH_SCREEN,
        REGISTRATION_FUNNEL
    }

    override fun setLoadingState() {
    }

    override fun onClickMenuMain() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val splashLayout = findViewById<ConstraintLayout>(R.id.splashLayout2)
        // Tapping anywhere on the splash layout hands the app-link URL to whatever app handles
        // ACTION_VIEW for it; if none does, a toast shows instead of a crash.
        splashLayout.setOnClickListener {
            try {
                val uri = Uri.parse("https://rider.example/app-link")
                val myAppLinkIntent = Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
                startActivity(myAppLinkIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No app found to open this link: $e", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // If the root check reports a rooted device, its callback closes the activities and exits
        // the process.
        rootSecurityCheck(this)
        createNotificationChannel()
        discountAnalyticsEvent()
        // The texts that push pop-ups and ride messages are looked up in (StatusHelper).
        NetworkCore.downloadTextFile(App.Language, object : Listener<TextResponse> {
            override fun onSuccess(result: TextResponse?) {
            }

            override fun onFailure(msg: String) {
                Log.d(TAG, "splash screen text catalog failed: $msg")
            }
        })
        deepLinkActivate = checkDeepLink(intent)
        if (deepLinkActivate) {
            // The OneLink names its in-app target in deep_link_value; a link without one opens the app.
            val target = intent.data?.getQueryParameter("deep_link_value")
            // For a link with deep_link_value=search_screen this gives SEARCH_SCREEN; a value
            // naming no constant, or no parameter at all, gives EMPTY.
            deepLinkEnum = DeepLinkEnum.values().firstOrNull { it.name.equals(target, true) } ?: DeepLinkEnum.EMPTY
        }

        // Observed with this activity as lifecycle owner, so the dialog or start() happens only
        // while the activity is at least started.
        updateRequirementLiveData.observe(this) {
            when (it) {
                UpdateRequirement.FORCED -> UpdateDialog.newInstance(FORCE_UPDATE, getString(R.string.update_force_msg))
                    .show(supportFragmentManager, UpdateDialog.TAG)
                UpdateRequirement.ENCOURAGED -> UpdateDialog.newInstance(WARNING_UPDATE, getString(R.string.update_warning_msg))
                    .show(supportFragmentManager, UpdateDialog.TAG)
                else -> start()
            }
        }
        // The minimum versions come with the app configuration; without it the app goes on.
        NetworkCore.getConfiguration(object : Listener<ConfigurationResponse> {
            override fun onSuccess(result: ConfigurationResponse?) {
                // Configurations are stored first so that updateRequirement() reads the new
                // minimum versions from SharedPrefsUtils.
                result?.data?.configurations?.let { SharedPrefsUtils.initConfiguration(it) }
                updateRequirementLiveData.value = updateRequirement()
            }

            override fun onFailure(msg: String) {
                // A failed request counts as no update needed, so start() still runs.
                updateRequirementLiveData.value = UpdateRequirement.NONE
            }
        })
    }

    /**
     * Compares this version with the minimum versions the configuration gives, part by part.
     */
    private fun updateRequirement(): UpdateRequirement {
        // Returns NONE when this app's own versionName is not in a three-number form.
        val current = versionCodeToIntArray(packageManager.getPackageInfo(packageName, 0).versionName)
            ?: return UpdateRequirement.NONE
        // Compares number by number and decides at the first pair that differs: current 2.15.3
        // against minimum 2.16.0 differs at 15 vs 16, so it is below; equal versions or an
        // unreadable minimum give false.
        val isBelow = { minimum: String ->
            versionCodeToIntArray(minimum)?.let { min ->
                current.zip(min).firstOrNull { it.first != it.second }?.let { it.first < it.second }
            } ?: false
        }
        // The forced minimum is checked before the warning minimum, so a version below both yields
        // FORCED.
        return when {
            isBelow(SharedPrefsUtils.minimumVersionForce) -> UpdateRequirement.FORCED
            isBelow(SharedPrefsUtils.minimumVersionWarning) -> UpdateRequirement.ENCOURAGED
            else -> UpdateRequirement.NONE
        }
    }

    /**
     * Check device if rooted
     */
    private fun rootSecurityCheck(context: Context) {
        // finishAffinity closes this task's activities, then exitProcess(0) ends the process.
        SecurityHelper.rootCheck(context) {
            if (it) {
                //Finish app
                finishAffinity()
                Log.e(TAG, "DEVICE IS ROOTED, you naughty, naughty user!")
                exitProcess(0)
            }
        }
    }


    /**
     * Parses a version name into its three numbers, dropping any suffix after the first dash:
     * "3.4.12-beta" gives [3, 4, 12]. Returns null for null or empty input, for a part count other
     * than three such as "3.4", or for a part that is not an integer.
     */
    private fun versionCodeToIntArray(versionCode: String?): ArrayList<Int>? {
        val versionCodeInt = ArrayList<Int>()
        if (versionCode.isNullOrEmpty()) return null
        val versionCodeTitled = versionCode.split("-").firstOrNull() ?: return null
        val versionCodeArr = versionCodeTitled.split(".").toTypedArray()
        if (versionCodeArr.size == 3) {
            try {
                versionCodeInt.add(versionCodeArr[0].toInt())
                versionCodeInt.add(versionCodeArr[1].toInt())
                versionCodeInt.add(versionCodeArr[2].toInt())
            } catch (nfe: NumberFormatException) {
                EggedLog.e("NumberFormatException", nfe.localizedMessage)
                return null
            }
            return versionCodeInt
        }
        return null
    }

    private fun start() {
        val mainIntent = Intent(this, MainActivity::class.java)
        // Push extras (travelId, the pop-up text code, the notification's data) go on to MainActivity.
        intent.extras?.let { mainIntent.putExtras(it) }
        // Only SEARCH_SCREEN and REGISTRATION_FUNNEL add a flag; the other values and null add
        // none.
        when (deepLinkEnum) {
            DeepLinkEnum.SEARCH_SCREEN -> mainIntent.putExtra(ACTIVE_SEARCH_SCREEN, true)
            DeepLinkEnum.REGISTRATION_FUNNEL -> mainIntent.putExtra(ACTIVE_REGISTRATION_FUNNEL, true)
            else -> {}
        }
        startActivity(mainIntent)
        // The splash finishes so that Back from MainActivity does not return to it.
        finish()
    }

    /**
     * Fetches discounts only to log whether the request worked; the result is not kept.
     */
    private fun discountAnalyticsEvent(){
        NetworkCore.getDiscounts(object : Listener<DiscountsData>{
            override fun onSuccess(result: DiscountsData?) {
                Log.d(TAG,"splash screen getDiscount success")
            }

            override fun onFailure(msg: String) {
                Log.d(TAG,"splash screen getDiscount failed: $msg")
            }

        })
    }

    override fun addOnActivityResultListener(listener: OnActivityResultListener) {
        super.addOnActivityResultListener(listener)

    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_popup)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // IMPORTANCE_HIGH lets notifications on this channel make a sound and appear on
            // screen; creating a channel that already exists with the same settings does nothing,
            // so this can run on every launch.
            val channel = NotificationChannel("com.quatenex.appmall.channel_id_popup", name, importance)
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDialogFinish(isApprove: Boolean, id: Int) {

        // Approving either dialog opens the store page, trying the market: URI first and the web
        // page if no app handles it; both paths then close all of the task's activities.
        if (isApprove) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.quatenex.appmall")
                    )
                )
                finishAffinity()
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.quatenex.appmall")
                    )
                )
                finishAffinity()
            }
        } else {
            // Declining the forced update closes the app; declining the warning goes on to
            // start().
            when (id) {
                FORCE_UPDATE -> finishAffinity()
                else -> {
                    start()
                }
            }
        }

    }

    private fun checkDeepLink(intent: Intent?):Boolean{
        // Returns true at the first domain string found in the URI text; an intent without data
        // gives false.
        intent?.data?.toString()?.apply {
            deepLinkDomains.forEach {domainToCompare->
                if (this.contains(domainToCompare)) return true
            }
        }
        return false
    }


}
