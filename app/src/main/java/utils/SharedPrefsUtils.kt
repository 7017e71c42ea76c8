/*
 * Keeps app settings and the two login tokens in one SharedPreferences file. Each setting is a
 * property whose getter reads a key with a fallback default and whose setter writes through one of
 * the private store helpers. init must run first: it loads the native library, opens the
 * preferences, builds the two Encryption instances, starts decrypting the stored tokens and makes
 * sure a device id exists. initConfiguration then maps configuration items onto the setters by
 * key. Each token is held twice: as a plain private runtime field read by its getter, and in
 * encrypted form in the preferences, written only from the encryption callbacks.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import lordatro.model.configuration.ConfigurationsItem
import java.util.UUID
import kotlin.jvm.JvmStatic
import security.Encryption

/**
 * As a Kotlin object, all state here is shared process-wide. Every property and token method reads
 * the lateinit sharedPreferences, so calling any of them before init throws
 * UninitializedPropertyAccessException.
 */
object SharedPrefsUtils {

    const val EMPTY = ""
    /**
     * Runtime copy of the decrypted refresh token, returned by getRefreshToken. setRefreshToken
     * sets it at once, and after init the decrypt callback in loadRefreshToken sets it too.
     */
    private var refreshToken = ""
    /**
     * Runtime copy of the authentication token, returned by getAuthenticationToken and cleared by
     * loadAuthenticationToken when decryption fails or yields nothing.
     */
    private var authenticationToken = ""
    /**
     * Fallback values returned by the getters below when a key was never written. The Int? setters
     * also store them when given null, for example when toIntOrNull in initConfiguration could not
     * parse a value.
     */
    private val APP_RATING_THRESHOLD_DEFAULT: Int = 5
    private const val APP_RATING_DAYS_TO_SNOOZE_DEFAULT = 75
    private const val KEY_APP_CANCEL_BY_USER_FREE_DURATION_DEFAULT = 10
    private const val KEY_APP_SEARCH_AUTOCOMPLETE_DELAY_MS_DEFAULT = 400
    private const val KEY_APP_DEEPLINK_BOOK_LOADER_MINIMUM_TIME_DEFAULT = 3
    private const val KEY_BOOK_MINIMUM_LOADER_SECONDS_DEFAULT: Int = 2
    private const val KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_COUNT_DEFAULT = 5
    private const val KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_INTERVAL_DEFAULT = 6
    private const val KEY_SUCCESS_BOOK_EXPIRATION_SECONDS_DEFAULT: Int = 5
    private const val KEY_MOOVIT_MAIL_DEFAULT = "contact-one@mail.example"
    private const val KEY_MOOVIT_PHONE_DEFAULT = "+10000000001"
    private const val KEY_PROVIDER_DEFAULT_MAIL_DEFAULT = ""
    private const val KEY_PROVIDER_DEFAULT_PHONE_DEFAULT = ""
    private const val KEY_VIA_MAIL_DEFAULT = "contact-two@mail.example"
    private const val KEY_VIA_PHONE_DEFAULT = "+10000000002"
    private const val KEY_MAX_PASSENGERS_AMOUNT_PER_SEARCH_DEFAULT = 8
    /**
     * Fallback for appRatingLastTime, returned by getLong when no time has been stored.
     */
    private const val APP_RATING_LAST_TIME_DEFAULT: Long = 1581312849000
    private const val KEY_APP_VERBOSE_MODE_DEFAULT: Boolean = false
    private const val KEY_APP_MINIMUM_VERSION_WARNING_DEFAULT = "0"
    private const val KEY_APP_MINIMUM_VERSION_FORCE_ANDROID_DEFAULT = "0"

    /**
     * Name of the preferences file opened in init; every key below lives in that one file.
     */
    private const val PREF_NAME = "Settings"
    private const val USER_FIRST_LAUNCH = "USER_FIRST_LAUNCH"
    private const val DEVICE_ID = "DEVICE_ID"
    private const val REFRESH_TOKEN = "REFRESH_TOKEN"
    private const val AUTHENTICATION_TOKEN = "AUTHENTICATION_TOKEN"
    /**
     * The key strings matched in initConfiguration must equal the incoming ConfigurationsItem keys
     * exactly, since the when uses string equality. Renaming one also orphans any value already
     * stored under the old key.
     */
    private const val KEY_MAX_PASSENGERS_AMOUNT_PER_SEARCH = "MAX_PASSENGERS_AMOUNT_PER_SEARCH"
    private const val APP_RATING_DAYS_TO_SNOOZE = "APP_RATING_DAYS_TO_SNOOZE"
    private const val APP_RATING_LAST_TIME = "APP_RATING_LAST_TIME"
    private const val APP_RATING_THRESHOLD = "APP_RATING_THRESHOLD"
    private const val APP_PASSWORD_FOR_GET_TOKEN = "APP_PASSWORD_FOR_GET_TOKEN"
    private const val KEY_MOOVIT_PHONE = "moovitHaifaPhone"
    private const val KEY_MOOVIT_MAIL = "moovitHaifaMail"
    private const val KEY_VIA_PHONE = "viaJerusalePhone"
    private const val KEY_VIA_MAIL = "viaJerusaleMail"
    private const val KEY_PROVIDER_DEFAULT_PHONE = "providerDefaultPhone"
    private const val KEY_PROVIDER_DEFAULT_MAIL = "providerDefaultMail"
    private const val KEY_APP_MINIMUM_VERSION_FORCE_ANDROID = "APP_MINIMUM_VERSION_FORCE_ANDROID"
    private const val KEY_APP_MINIMUM_VERSION_WARNING = "APP_MINIMUM_VERSION_WARNING_ANDROID"
    private const val KEY_SUCCESS_BOOK_EXPIRATION_SECONDS: String = "OnDemandBookToStartRideExpiration"
    private const val KEY_BOOK_MINIMUM_LOADER_SECONDS: String = "ONDEMAND_BOOK_TO_ASSIGN_LOADER_MIN_TIME"
    private const val KEY_APP_CANCEL_BY_USER_FREE_DURATION = "APP_CANCEL_BY_USER_FREE_DURATION"
    private const val KEY_APP_SEARCH_AUTOCOMPLETE_DELAY_MS = "APP_SEARCH_AUTOCOMPLETE_DELAY_MS"
    private const val KEY_APP_DEEPLINK_BOOK_LOADER_MINIMUM_TIME =
        "APP_DEEPLINK_BOOK_LOADER_MINIMUM_TIME"
    private const val KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_COUNT =
        "APP_SEARCH_PROGRESS_FAILURE_MESSAGES_COUNT"
    private const val KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_INTERVAL =
        "APP_SEARCH_PROGRESS_FAILURE_MESSAGES_INTERVAL"
    /**
     * These two keys and the first-launch, device id and token keys have no branch in
     * initConfiguration, so only their own setters or init write them.
     */
    private const val KEY_APP_IS_DEEPLINK_ACTIVE = "KEY_APP_IS_DEEPLINK_ACTIVE"
    private const val KEY_LAUNCH_DEEPLINK_AGAIN = "KEY_LAUNCH_DEEPLINK_AGAIN"
    private const val KEY_APP_VERBOSE_MODE = "APP_VERBOSE_MODE"
    private const val CANCEL_REASON_FUTURE_CODES = "CANCEL_REASON_FUTURE_CODES"
    private const val CANCEL_REASON_ACTIVE_CODES = "CANCEL_REASON_ACTIVE_CODES"

    //region SharedPreferences variables
    private var PRIVATE_MODE = 0
    /**
     * Encrypts and decrypts the authentication token; built in init from the two native key
     * strings.
     */
    private lateinit var encryptionKey1: Encryption
    /**
     * Encrypts and decrypts the refresh token; built in init from the same two native strings
     * passed in the opposite order.
     */
    private lateinit var encryptionKey2: Encryption
    /**
     * Backing store for every property and token; assigned in init before anything reads it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    //endregion

    //region Security Native methods
    private external fun getNativeKey1(): String
    /**
     * Both are implemented in the native library loaded at the start of init. Calling either
     * before System.loadLibrary has run fails with UnsatisfiedLinkError.
     */
    private external fun getNativeKey2(): String
    //endregion

    //region Init
    /**
     * Initializes the preferences holder and the encryption keys, and loads the stored tokens.
     * Must be called before any other member of {@link SharedPrefsUtils} is used.
     *
     * @param context: any application context, to be used in order to get/edit the parsed SharedPreferences object
     */
    @JvmStatic
    fun init(context: Context) {
        // Load native library providing the security keys
        System.loadLibrary("keys")

        // Init SharedPreferences main holder
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)

        // Init Security keys
        this.encryptionKey1 = Encryption.getDefault(getNativeKey1(), getNativeKey2(), ByteArray(16))
        this.encryptionKey2 = Encryption.getDefault(getNativeKey2(), getNativeKey1(), ByteArray(16))

        // Load secured data from shared preferences
        loadRefreshToken()
        // Both loads read sharedPreferences and the Encryption instances, so they must stay after
        // the assignments above. The runtime token values are filled in only when the decrypt
        // callbacks reach onSuccess.
        loadAuthenticationToken()

        // Load device id
        if (deviceId.isEmpty() || deviceId == "")
            // deviceId reads "" when its key is missing, so a random UUID is generated and stored
            // only on the first init of an install or after the preferences were cleared. Later
            // inits keep the stored id.
            deviceId = UUID.randomUUID().toString()
    }
    //endregion

    //region Getters/Setters
    /**
     * Use this method in order to initialize your configuration.
     * Unknown keys are logged.
     */
    fun initConfiguration(configurationsItems: List<ConfigurationsItem>) {
        // Items are applied in list order, so if a key appears twice, the last item with a
        // non-null value wins. An item with a null value is skipped and leaves the stored value
        // unchanged. A key matching no branch is passed to EggedLog.d, and a null key is skipped
        // silently.
        configurationsItems.forEach {
            // Check if we have a key
            when (it.key) {
                // Contact us numbers and emails
                KEY_MOOVIT_PHONE -> it.value?.let { v -> moovitHaifaPhone = v }
                KEY_MOOVIT_MAIL -> it.value?.let { v -> moovitHaifaMail = v }
                KEY_VIA_PHONE -> it.value?.let { v -> viaJerusalemPhone = v }
                KEY_VIA_MAIL -> it.value?.let { v -> viaJerusalemMail = v }

                // Provider info
                KEY_PROVIDER_DEFAULT_PHONE -> it.value?.let { v -> providerDefaultPhone = v }
                KEY_PROVIDER_DEFAULT_MAIL -> it.value?.let { v -> providerDefaultMail = v }

                APP_PASSWORD_FOR_GET_TOKEN -> it.value?.let { v -> appPasswordGetToken = v }

                // Minimum version
                KEY_APP_MINIMUM_VERSION_FORCE_ANDROID -> it.value?.let { v -> minimumVersionForce = v }
                KEY_APP_MINIMUM_VERSION_WARNING -> it.value?.let { v -> minimumVersionWarning = v }

                // Loaders durations
                KEY_APP_DEEPLINK_BOOK_LOADER_MINIMUM_TIME -> it.value?.let { v -> deeplinkBookLoaderMinimumTime = v.toIntOrNull() }
                KEY_BOOK_MINIMUM_LOADER_SECONDS ->
                    it.value?.let { v -> successBookMinimumLoaderSeconds = v.toIntOrNull() }
                KEY_SUCCESS_BOOK_EXPIRATION_SECONDS ->
                    it.value?.let { v -> successBookExpirationSeconds = v.toIntOrNull() }

                // Numeric settings
                APP_RATING_DAYS_TO_SNOOZE -> it.value?.let { v -> appRatingDaysToSnooze = v.toIntOrNull() }
                APP_RATING_THRESHOLD -> it.value?.let { v -> appRatingThreshold = v.toIntOrNull() }
                KEY_APP_CANCEL_BY_USER_FREE_DURATION -> it.value?.let { v -> cancelByUserFreeDuration = v.toIntOrNull() }
                KEY_APP_SEARCH_AUTOCOMPLETE_DELAY_MS -> it.value?.let { v -> searchAutoCompleteDelayMS = v.toIntOrNull() }
                KEY_MAX_PASSENGERS_AMOUNT_PER_SEARCH -> it.value?.let { v -> maxPassengersAmountPerSearch = v.toIntOrNull() }
                KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_COUNT -> it.value?.let { v -> searchProgressFailureMessagesCount = v.toIntOrNull() }
                KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_INTERVAL -> it.value?.let { v -> searchProgressFailureMessagesInterval = v.toIntOrNull() }

                // App modes
                KEY_APP_VERBOSE_MODE -> it.value?.let { v -> isVerboseMode = v == "true" }

                // Cancel reasons future/active
                CANCEL_REASON_FUTURE_CODES -> it.value?.let { v -> cancelReasonFutureCodes = v }
                CANCEL_REASON_ACTIVE_CODES -> it.value?.let { v -> cancelReasonActiveCodes = v }

                else -> it.key?.let { k -> EggedLog.d(k) }
            }
        }
    }

    /**
     * Written only by initConfiguration. It reads "0" until a value arrives.
     */
    var minimumVersionWarning: String
        get() = sharedPreferences.getString(KEY_APP_MINIMUM_VERSION_WARNING, KEY_APP_MINIMUM_VERSION_WARNING_DEFAULT)!!
        set(version) {
            storeString(KEY_APP_MINIMUM_VERSION_WARNING, version)
        }

    /**
     * Stored as a plain string with "0" as default; no version comparison happens here.
     */
    var minimumVersionForce: String
        get() = sharedPreferences.getString(KEY_APP_MINIMUM_VERSION_FORCE_ANDROID, KEY_APP_MINIMUM_VERSION_FORCE_ANDROID_DEFAULT)!!
        set(version) {
            storeString(KEY_APP_MINIMUM_VERSION_FORCE_ANDROID, version)
        }

    /**
     * Typed Int? so initConfiguration can pass toIntOrNull results, but the getter never returns
     * null: getInt yields the stored value or 5. Setting null stores the default rather than
     * removing the key, so it cannot be told apart from an explicit 5.
     */
    var successBookExpirationSeconds: Int?
        get() = sharedPreferences.getInt(KEY_SUCCESS_BOOK_EXPIRATION_SECONDS, KEY_SUCCESS_BOOK_EXPIRATION_SECONDS_DEFAULT)
        set(seconds) {
            storeInt(KEY_SUCCESS_BOOK_EXPIRATION_SECONDS, seconds ?: KEY_SUCCESS_BOOK_EXPIRATION_SECONDS_DEFAULT)
        }

    /**
     * Same null-to-default rule as successBookExpirationSeconds, with 2 as the value written for
     * null.
     */
    var successBookMinimumLoaderSeconds: Int?
        get() = sharedPreferences.getInt(KEY_BOOK_MINIMUM_LOADER_SECONDS, KEY_BOOK_MINIMUM_LOADER_SECONDS_DEFAULT)
        set(seconds) {
            storeInt(KEY_BOOK_MINIMUM_LOADER_SECONDS, seconds ?: KEY_BOOK_MINIMUM_LOADER_SECONDS_DEFAULT)
        }

    /**
     * storeString(key, null) makes Android remove the key, after which getString returns the
     * default. Since these setters take non-null strings, the !! holds for values written through
     * them.
     */
    var providerDefaultMail: String
        get() = sharedPreferences.getString(KEY_PROVIDER_DEFAULT_MAIL, KEY_PROVIDER_DEFAULT_MAIL_DEFAULT)!!
        set(value) {
            storeString(KEY_PROVIDER_DEFAULT_MAIL, value)
        }

    /**
     * Reads the empty default until initConfiguration supplies providerDefaultPhone.
     */
    var providerDefaultPhone: String
        get() = sharedPreferences.getString(KEY_PROVIDER_DEFAULT_PHONE, KEY_PROVIDER_DEFAULT_PHONE_DEFAULT)!!
        set(value) {
            storeString(KEY_PROVIDER_DEFAULT_PHONE, value)
        }

    /**
     * These contact properties return their constant defaults until initConfiguration supplies the
     * matching key.
     */
    var moovitHaifaMail: String
        get() = sharedPreferences.getString(KEY_MOOVIT_MAIL, KEY_MOOVIT_MAIL_DEFAULT)!!
        set(value) {
            storeString(KEY_MOOVIT_MAIL, value)
        }

    var moovitHaifaPhone: String
        get() = sharedPreferences.getString(KEY_MOOVIT_PHONE, KEY_MOOVIT_PHONE_DEFAULT)!!
        set(value) {
            storeString(KEY_MOOVIT_PHONE, value)
        }

    var viaJerusalemMail: String
        get() = sharedPreferences.getString(KEY_VIA_MAIL, KEY_VIA_MAIL_DEFAULT)!!
        set(value) {
            storeString(KEY_VIA_MAIL, value)
        }

    /**
     * Reads EMPTY until an APP_PASSWORD_FOR_GET_TOKEN configuration item arrives.
     */
    var appPasswordGetToken: String
        get() = sharedPreferences.getString(APP_PASSWORD_FOR_GET_TOKEN, EMPTY)!!
        set(value) {
            storeString(APP_PASSWORD_FOR_GET_TOKEN, value)
        }

    var viaJerusalemPhone: String
        get() = sharedPreferences.getString(KEY_VIA_PHONE, KEY_VIA_PHONE_DEFAULT)!!
        set(value) {
            storeString(KEY_VIA_PHONE, value)
        }

    /**
     * Defaults to false; in this object only initConfiguration writes it, through the "true"
     * comparison.
     */
    var isVerboseMode: Boolean
        get() = sharedPreferences.getBoolean(KEY_APP_VERBOSE_MODE, KEY_APP_VERBOSE_MODE_DEFAULT)
        set(verboseMode) {
            storeBoolean(KEY_APP_VERBOSE_MODE, verboseMode)
        }

    /**
     * Same null-to-default rule; reads 10 when unset.
     */
    var cancelByUserFreeDuration: Int?
        get() = sharedPreferences.getInt(KEY_APP_CANCEL_BY_USER_FREE_DURATION, KEY_APP_CANCEL_BY_USER_FREE_DURATION_DEFAULT)
        set(seconds) {
            storeInt(KEY_APP_CANCEL_BY_USER_FREE_DURATION, seconds ?: KEY_APP_CANCEL_BY_USER_FREE_DURATION_DEFAULT)
        }

    /**
     * The value is stored unchanged, with 400 written for null or when the key is unset.
     */
    var searchAutoCompleteDelayMS: Int?
        get() = sharedPreferences.getInt(KEY_APP_SEARCH_AUTOCOMPLETE_DELAY_MS, KEY_APP_SEARCH_AUTOCOMPLETE_DELAY_MS_DEFAULT)
        set(seconds) {
            storeInt(KEY_APP_SEARCH_AUTOCOMPLETE_DELAY_MS, seconds ?: KEY_APP_SEARCH_AUTOCOMPLETE_DELAY_MS_DEFAULT)
        }

    /**
     * Reads 3 when unset, and 3 is also stored for a null or unparsable configuration value.
     */
    var deeplinkBookLoaderMinimumTime: Int?
        get() = sharedPreferences.getInt(KEY_APP_DEEPLINK_BOOK_LOADER_MINIMUM_TIME, KEY_APP_DEEPLINK_BOOK_LOADER_MINIMUM_TIME_DEFAULT)
        set(seconds) {
            storeInt(KEY_APP_DEEPLINK_BOOK_LOADER_MINIMUM_TIME, seconds
                    ?: KEY_APP_DEEPLINK_BOOK_LOADER_MINIMUM_TIME_DEFAULT)
        }

    /**
     * Count and interval are independent ints with defaults 5 and 6; nothing here links or checks
     * them against each other.
     */
    var searchProgressFailureMessagesCount: Int?
        get() = sharedPreferences.getInt(KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_COUNT, KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_COUNT_DEFAULT)
        set(seconds) {
            storeInt(KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_COUNT, seconds
                    ?: KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_COUNT_DEFAULT)
        }

    var searchProgressFailureMessagesInterval: Int?
        get() = sharedPreferences.getInt(KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_INTERVAL, KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_INTERVAL_DEFAULT)
        set(seconds) {
            storeInt(KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_INTERVAL, seconds
                    ?: KEY_APP_SEARCH_PROGRESS_FAILURE_MESSAGES_INTERVAL_DEFAULT)
        }


    /**
     * Both deep-link flags default to false and are written only through these expression-body
     * setters, which call storeBoolean.
     */
    var isDeepLinkActive: Boolean
        get() = sharedPreferences.getBoolean(KEY_APP_IS_DEEPLINK_ACTIVE, false)
        set(value) = storeBoolean(KEY_APP_IS_DEEPLINK_ACTIVE, value)


    var launchDeepLinkAgain: Boolean
        get() = sharedPreferences.getBoolean(KEY_LAUNCH_DEEPLINK_AGAIN, false)
        set(value) = storeBoolean(KEY_LAUNCH_DEEPLINK_AGAIN, value)

    /**
     * Reads true until false is stored, so a fresh install or cleared preferences count as a first
     * launch.
     */
    var userFirstLaunch: Boolean
        get() = sharedPreferences.getBoolean(USER_FIRST_LAUNCH, true)
        set(pFirst) {
            storeBoolean(USER_FIRST_LAUNCH, pFirst)
        }

    /**
     * Generated in init when empty, so after init it is never "" unless the key is cleared later.
     */
    var deviceId: String
        get() = sharedPreferences.getString(DEVICE_ID, "")!!
        set(id) {
            storeString(DEVICE_ID, id)
        }

    /**
     * Reads 8 when unset; null stores 8.
     */
    var maxPassengersAmountPerSearch: Int?
        get() = sharedPreferences.getInt(KEY_MAX_PASSENGERS_AMOUNT_PER_SEARCH, KEY_MAX_PASSENGERS_AMOUNT_PER_SEARCH_DEFAULT)
        set(amount) {
            storeInt(KEY_MAX_PASSENGERS_AMOUNT_PER_SEARCH, amount ?: KEY_MAX_PASSENGERS_AMOUNT_PER_SEARCH_DEFAULT)
        }

    /**
     * Reads 75 when unset; null stores 75.
     */
    var appRatingDaysToSnooze: Int?
        get() = sharedPreferences.getInt(APP_RATING_DAYS_TO_SNOOZE, APP_RATING_DAYS_TO_SNOOZE_DEFAULT)
        set(days) {
            storeInt(APP_RATING_DAYS_TO_SNOOZE, days ?: APP_RATING_DAYS_TO_SNOOZE_DEFAULT)
        }

    /**
     * The only Long setting; its setter stores the given value as is, with no null-to-default
     * step.
     */
    var appRatingLastTime: Long
        get() = sharedPreferences.getLong(APP_RATING_LAST_TIME, APP_RATING_LAST_TIME_DEFAULT)
        set(time) {
            storeLong(APP_RATING_LAST_TIME, time)
        }

    /**
     * Reads 5 when unset; null stores 5.
     */
    var appRatingThreshold: Int?
        get() = sharedPreferences.getInt(APP_RATING_THRESHOLD, APP_RATING_THRESHOLD_DEFAULT)
        set(threshold) {
            storeInt(APP_RATING_THRESHOLD, threshold ?: APP_RATING_THRESHOLD_DEFAULT)
        }

    /**
     * Declared String? but reads EMPTY when missing and stores EMPTY for null, so both cancel-code
     * properties give empty rather than null for values written through these setters.
     */
    var cancelReasonFutureCodes: String?
        get() = sharedPreferences.getString(CANCEL_REASON_FUTURE_CODES, EMPTY)
        set(codes) {
            storeString(CANCEL_REASON_FUTURE_CODES, codes ?: EMPTY)
        }

    var cancelReasonActiveCodes: String?
        get() = sharedPreferences.getString(CANCEL_REASON_ACTIVE_CODES, EMPTY)
        set(codes) {
            storeString(CANCEL_REASON_ACTIVE_CODES, codes ?: EMPTY)
        }
    //endregion

    //region Auth store functions
    /**
     * Sets the refresh token in runtime and stores it encrypted in the private shared preferences.
     * An empty token clears the stored value.
     *
     * @param token - a string to be stored as a refresh token
     */
    fun setRefreshToken(token: String) {
        // Set the given token in runtime
        this.refreshToken = token

        // An empty token skips encryption and clears the stored value directly. Any other token is
        // written only after encryptAsync reports success with a non-empty result. On an error or
        // an empty result, the preferences keep whatever was stored before, while the runtime
        // field already holds the new token.
        if (token != EMPTY) {
            // Encrypt the given token
            this.encryptionKey2.encryptAsync(token, object : Encryption.Callback {

                //region Encryption Callback methods
                override fun onSuccess(result: String?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }

                    // Set the encryption in the private shared pref
                    storeString(REFRESH_TOKEN, result)
                }

                override fun onError(exception: Exception) {}
                //endregion
            })
        } else {
            storeString(REFRESH_TOKEN, EMPTY)
        }
    }

    /**
     * Returns the runtime copy, not the encrypted form. Right after init it is "" until the
     * decrypt callback in loadRefreshToken has run.
     */
    fun getRefreshToken(): String = refreshToken

    /**
     * Decrypts the stored refresh token from the private {@link SharedPreferences}
     * and sets its decrypted value to {@link SharedPrefsUtils.refreshToken}
     */
    private fun loadRefreshToken() {
        // The stored encrypted string is read twice, once for the check and once to decrypt. On
        // success the result goes through setRefreshToken, which sets the runtime field and then
        // encrypts and stores it again. On an empty result or an error, the runtime field is left
        // as it was.
        if (sharedPreferences.getString(REFRESH_TOKEN, EMPTY) != EMPTY) {
            this.encryptionKey2.decryptAsync(sharedPreferences.getString(REFRESH_TOKEN, EMPTY), object : Encryption.Callback {
                override fun onSuccess(result: String?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }

                    setRefreshToken(result)
                }

                override fun onError(exception: Exception) {}
            })
        } else {
            // Nothing is stored, so the runtime token is reset to empty.
            this.refreshToken = ""
        }
    }

    /**
     * Sets the authentication token in runtime and stores it encrypted in the private shared preferences.
     * An empty token clears the stored value.
     *
     * @param token - a string to be stored as a authentication token
     */
    fun setAuthenticationToken(token: String) {
        // Set the given token in runtime
        this.authenticationToken = token

        // Same flow as setRefreshToken, but using encryptionKey1 and the AUTHENTICATION_TOKEN key.
        if (token != EMPTY) {
            // Set the encryption in the private shared pref
            this.encryptionKey1.encryptAsync(token, object : Encryption.Callback {
                override fun onSuccess(result: String?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }

                    // Set the encryption in the private shared
                    storeString(AUTHENTICATION_TOKEN, result)
                }

                override fun onError(exception: Exception) {}
            })
        } else {
            storeString(AUTHENTICATION_TOKEN, EMPTY)
        }
    }

    /**
     * Returns the runtime copy; it stays empty until loadAuthenticationToken's callback succeeds
     * or setAuthenticationToken is called.
     */
    fun getAuthenticationToken(): String = authenticationToken

    /**
     * Decrypts the stored authentication token from the private {@link SharedPreferences}
     * and sets its decrypted value to {@link SharedPrefsUtils.authenticationToken}
     */
    private fun loadAuthenticationToken() {
        // Unlike loadRefreshToken, an empty decrypt result or an error clears the runtime token
        // here. In neither case is the stored encrypted value removed.
        if (sharedPreferences.getString(AUTHENTICATION_TOKEN, EMPTY) != EMPTY) {
            // Load and decrypt authentication token
            this.encryptionKey1.decryptAsync(sharedPreferences.getString(AUTHENTICATION_TOKEN, EMPTY), object : Encryption.Callback {
                override fun onSuccess(result: String?) {
                    if (result.isNullOrEmpty()) {
                        // in case of an invalid one - clear the runtime token
                        this@SharedPrefsUtils.authenticationToken = ""
                        return
                    }

                    // override authentication token
                    setAuthenticationToken(result)
                }

                override fun onError(exception: Exception) {
                    // in case of error - clear the runtime token
                    this@SharedPrefsUtils.authenticationToken = ""
                }
            })
        } else {
            this.authenticationToken = ""
        }
    }
    //endregion

    //region Private store functions
    private fun storeString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    /**
     * Every store helper uses apply(). The in-memory preferences change at once, so the next
     * getter sees the new value, while the disk write happens in the background.
     */
    private fun storeLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    /**
     * Called by every Int? setter after any null has been replaced by that setting's default.
     */
    private fun storeInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    /**
     * Backs the verbose, deep-link and first-launch flags.
     */
    private fun storeBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
    //endregion
}
