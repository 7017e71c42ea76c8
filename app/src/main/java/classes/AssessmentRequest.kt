/*
 * Bundles the site key, project, key, expected action and token of an assessment request for Gson.
 */
package classes

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null, and projectId uses the JSON key project_id.
 */
data class AssessmentRequest(
    @SerializedName("siteKey")
    val siteKey: String,
    @SerializedName("project_id")
    val projectId: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("expectedAction")
    val expectedAction: String,
    @SerializedName("token")
    val token: String)
