/*
 * Shows a public inquiry form, checks that its required fields are filled, and posts them through
 * WebExecutor; on success the screen is replaced with PublicEndFragment. onCreateView inflates the
 * layout and passes it to initViews, which binds the fields and wires the header link, the two
 * checkbox toggles, and the send and clear buttons. The subject is never typed: it is filled from
 * a non-cancelable dialog that showPopup builds in code. Sending runs checkValid first, which
 * outlines each empty required field in red. Only when every field passes does the request run,
 * and its callback either moves on or shows the reply as a toast.
 */
package fragment.complain

import adapter.information.SearchCityAdapter

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import classes.information.City

import com.quatenex.appmall.App
import com.quatenex.appmall.MainActivity
import com.quatenex.appmall.R
import com.obmevia.library.controller.KeyboardManager
import com.obmevia.library.model.web.OnComplete
import com.obmevia.library.model.web.WebExecutor

import main.BaseFragment

import org.json.JSONException

import utils.EggedLog
import utils.GlobalUtils

import web.feedback.InsertCustomerRequestSF
import web.feedback.TikTakCustomerRequestSF

//פניה לציבור
class PublicInquiriesFragment : BaseFragment() {
    /**
     * Holds the subject chosen in the popup; it is a plain TextView, so its only input path is
     * showPopup's item click or the clear button.
     */
    private var subjectEd: TextView? = null
    private var lineEd: EditText? = null
    private var nameEd: EditText? = null
    private var familyEd: EditText? = null
    var emailEd: EditText? = null
    private var phoneEd1: EditText? = null
    private var phoneEd2: EditText? = null
    private var contentEd: EditText? = null
    private var viIcon: ImageView? = null
    private var viIcon2: ImageView? = null
    private var dialog: Dialog? = null

    /**
     * Nullable toggle flags, set to false in initViews; the click handlers compare them with ==
     * true, so a null value would act as unchecked.
     */
    private var isSms: Boolean? = null
    private var isEmail: Boolean? = null
    var layoutParams: LinearLayout.LayoutParams? = null
    var layoutParams2: RelativeLayout.LayoutParams? = null

    /**
     * The cast to MainActivity? throws ClassCastException if the host is a different non-null
     * activity; the inflated view is stored in fragmentRoot before initViews wires it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity?)?.setStatusBarGreen()
        val mainView = inflater.inflate(R.layout.fragment_public, container, false)
        fragmentRoot = mainView

        initViews(mainView)
        return mainView
    }

    /**
     * Must run once per inflated view, because every field reference and listener below is taken
     * from v.
     */
    private fun initViews(v: View) {

        // Both toggles start unchecked, to match the check icons that the clear button hides.
        isEmail = false
        isSms = false


        v.findViewById<ImageView>(R.id.public_inquiries_back_im).setOnClickListener {
            doBackPress()
        }

        val msg2 = v.findViewById<View>(R.id.header_txt2) as TextView

        // The link covers the tail of the header text
        val content = SpannableString(getString(R.string.public_txt))
        // The span runs from length-11 to length-1, so it covers the ten characters that come
        // before the last character. For a 50-character string that is the range 39 to 49. The
        // string must be at least 11 characters long, or setSpan throws.
        content.setSpan(object : MyClickableSpan() {
            override fun onClick(widget: View) {
                // Failures such as no app being able to handle ACTION_VIEW are logged instead of
                // crashing the click.
                try {

                    val url = resources.getString(R.string.link_egged_insurance)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)

                } catch (e: Exception) {
                    EggedLog.eException(e)
                }
            }
        }, getString(R.string.public_txt).length - 11, getString(R.string.public_txt).length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        msg2.text = content

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the link would never fire.
        msg2.movementMethod = LinkMovementMethod.getInstance()


        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (App.screenHeight * 0.2295).toInt())
        contentEd = v.findViewById<EditText>(R.id.content_ed)


        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (App.screenHeight * 0.06927).toInt())
        subjectEd = v.findViewById<TextView>(R.id.subject_ed)
        subjectEd?.setOnClickListener {
            showPopup()
        }
        lineEd = v.findViewById<EditText>(R.id.line_ed)
        nameEd = v.findViewById<EditText>(R.id.name_ed)
        familyEd = v.findViewById<EditText>(R.id.family_ed)
        emailEd = v.findViewById<EditText>(R.id.email_ed)

        layoutParams = LinearLayout.LayoutParams((App.screenWidth * 0.2543).toInt(), (App.screenHeight * 0.06927).toInt())
                .apply {
                    setMargins(0, 0, (App.screenWidth * 0.0252).toInt(), (App.screenHeight * 0.06927).toInt() )
                }
        phoneEd1 = v.findViewById<EditText>(R.id.phone_ed1)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (App.screenHeight * 0.06927).toInt())
                .apply {
                    setMargins(0, 0, 0, (App.screenHeight * 0.06927).toInt())
                }
        phoneEd2 = v.findViewById<EditText>(R.id.phone_ed2)

        val viBox: RelativeLayout = v.findViewById(R.id.vi_box)
        layoutParams2 = RelativeLayout.LayoutParams((App.screenWidth * 0.0509).toInt(), (App.screenWidth * 0.0509).toInt())
                .apply {
                    setMargins(0, (App.screenWidth * 0.0509).toInt(), (App.screenWidth * 0.03).toInt(), 0)
                }
        layoutParams2?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

        // Each tap flips isEmail and shows or hides viIcon to match; viIcon is looked up just
        // below, which is fine because the listener only runs later, on a click.
        viBox.setOnClickListener {
            if (isEmail == true) {
                isEmail = false
                viIcon?.visibility = View.GONE
            } else {
                isEmail = true
                viIcon?.visibility = View.VISIBLE
            }

        }
        viIcon = v.findViewById<ImageView>(R.id.vi_icon)

        layoutParams2 = RelativeLayout.LayoutParams((App.screenWidth * 0.04814).toInt(), (App.screenHeight * 0.01970).toInt())
                .apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }

        val agreeTxt: TextView = v.findViewById<TextView>(R.id.agree_txt)
        // The size is in raw pixels: topbarTextHeight times 0.9545, truncated to an int. For
        // example, 44 px becomes 41.998, which is stored as 41.
        agreeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (App.topbarTextHeight * 0.9545).toInt().toFloat())
        agreeTxt.setPadding(0, ((App.screenWidth * 0.0509).toInt()), (App.screenWidth * 0.03).toInt(), 0)

        val viBox2: RelativeLayout = v.findViewById(R.id.vi_box2)
        layoutParams2 = RelativeLayout.LayoutParams((App.screenWidth * 0.0509).toInt(), (App.screenWidth * 0.0509).toInt())
                .apply {
                    setMargins(0, (App.screenWidth * 0.0509).toInt(), (App.screenWidth * 0.03).toInt(), 0)
                }
        layoutParams2?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

        // Works like the first toggle, but for isSms and viIcon2.
        viBox2.setOnClickListener {
            if (isSms == true) {
                isSms = false
                viIcon2?.visibility = View.GONE
            } else {
                isSms = true
                viIcon2?.visibility = View.VISIBLE
            }

        }
        viIcon2 = v.findViewById<ImageView>(R.id.vi_icon2)

        layoutParams2 = RelativeLayout.LayoutParams((App.screenWidth * 0.04814).toInt(), (App.screenHeight * 0.01970).toInt())
                .apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }

        val sendBtn: TextView = v.findViewById<TextView>(R.id.send_btn)
        layoutParams2 = RelativeLayout.LayoutParams((App.screenWidth * 0.39530).toInt(), (App.screenHeight * 0.07213).toInt())
                .apply {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
        layoutParams2?.setMargins(0, (App.screenHeight * 0.03234).toInt(), 0, (App.screenHeight * 0.03234).toInt())
        sendBtn.setOnClickListener {

            // The keyboard is closed before sending, so the progress display and any error toast
            // are not hidden behind it.
            if (KeyboardManager.isKeyboardShown()) {
                KeyboardManager.hideKeyboard()
            }
            sendGenericComplaint()

        }

        val cleanBtn: TextView = v.findViewById<TextView>(R.id.clean_btn)
        layoutParams2 = RelativeLayout.LayoutParams((App.screenWidth * 0.35271).toInt(), (App.screenHeight * 0.07213).toInt())
                .apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
        layoutParams2?.setMargins(0, (App.screenHeight * 0.03234).toInt(), 0, (App.screenHeight * 0.03234).toInt())
        // Empties every text field and unchecks both toggles. The background borders that
        // checkValid set are left as they are until the next validation.
        cleanBtn.setOnClickListener {
            subjectEd?.text = ""
            lineEd?.setText("")
            contentEd?.setText("")
            nameEd?.setText("")
            familyEd?.setText("")
            emailEd?.setText("")
            phoneEd1?.setText("")
            phoneEd2?.setText("")
            isSms = false
            viIcon2?.visibility = View.GONE
            isEmail = false
            viIcon?.visibility = View.GONE

        }

    }

    @Throws(JSONException::class)
    private fun sendTiktakComplaint() {
        // Turns a null view or null text into an empty string instead of the text "null".
        fun text(editText: EditText?): String = editText?.text?.toString() ?: ""

        if (checkValid()) {
            WebExecutor(
                    superActivity,
                    TikTakCustomerRequestSF(
                            text(nameEd),
                            text(familyEd),
                            text(emailEd),
                            text(phoneEd1),
                            text(phoneEd2),
                            text(contentEd),
                            null, null),
                    OnComplete<String> { arg0 ->
                        if (!arg0.contains("An error has occurred")) {
                            // Any reply that lacks the error phrase counts as success and opens
                            // PublicEndFragment; a reply that contains the phrase is shown word
                            // for word.
                            GlobalUtils.beginFragmentTransaction(activity, PublicEndFragment(), "PublicEndFragment")
                        } else {
                            showToast(arg0)
                        }
                    }
            ).showProgress(true).execute()
        } else {
            showToast(resources.getString(R.string.err_2))
        }
    }

    /**
     * Triggered by the send button. It sends the line field as well, even though checkValid does
     * not require it.
     */
    private fun sendGenericComplaint() {
        if (checkValid()) {
            // Uses toString on a nullable Editable, so a null view would send the text "null"
            // instead of an empty string. The reply is handled the same way as in
            // sendTiktakComplaint.
            WebExecutor(
                    superActivity,
                    InsertCustomerRequestSF(
                            lineEd?.text.toString(), nameEd?.text.toString(),
                            familyEd?.text.toString(), emailEd?.text.toString(), phoneEd1?.text.toString(),
                            phoneEd2?.text.toString(), contentEd?.text.toString()
                    ),
                    OnComplete<String> { arg0 ->
                        if (!arg0.contains("An error has occurred")) {
                            GlobalUtils.beginFragmentTransaction(activity, PublicEndFragment(), "PublicEndFragment")
                        } else {
                            showToast(arg0)
                        }
                    }
            ).showProgress(true).execute()
        } else {
            showToast(resources.getString(R.string.err_2))
        }
    }

    /**
     * Sets every required field's background first, red border when empty and the normal box
     * otherwise, and only then returns. As a result, all empty fields are marked in a single pass,
     * not just the first one found.
     */
    fun checkValid(): Boolean {
        subjectEd?.setBackgroundResource(if (subjectEd?.text.isNullOrEmpty()) R.drawable.white_rec_with_red_border else R.drawable.text_box_1)
        contentEd?.setBackgroundResource(if (contentEd?.text.isNullOrEmpty()) R.drawable.white_rec_with_red_border else R.drawable.text_box_1)
        nameEd?.setBackgroundResource(if (nameEd?.text.isNullOrEmpty()) R.drawable.white_rec_with_red_border else R.drawable.text_box_1)
        familyEd?.setBackgroundResource(if (familyEd?.text.isNullOrEmpty()) R.drawable.white_rec_with_red_border else R.drawable.text_box_1)
        emailEd?.setBackgroundResource(if (emailEd?.text.isNullOrEmpty()) R.drawable.white_rec_with_red_border else R.drawable.text_box_1)
        phoneEd1?.setBackgroundResource(if (phoneEd1?.text.isNullOrEmpty()) R.drawable.white_rec_with_red_border else R.drawable.text_box_1)
        phoneEd2?.setBackgroundResource(if (phoneEd2?.text.isNullOrEmpty()) R.drawable.white_rec_with_red_border else R.drawable.text_box_1)
        // A null view or null text counts as empty, which makes validation fail. The result
        // depends on subject, content, name, family, email and both phone fields.
        if (subjectEd?.text.isNullOrEmpty() || contentEd?.text.isNullOrEmpty() || nameEd?.text.isNullOrEmpty() || familyEd?.text.isNullOrEmpty() || emailEd?.text.isNullOrEmpty() || phoneEd1?.text.isNullOrEmpty() || phoneEd2?.text.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Builds a new Dialog on each call. The layout is a LinearLayout holding a RelativeLayout with
     * a title and a ListView of five subjects.
     */
    private fun showPopup() {
        dialog = Dialog(requireActivity())
        // Window features must be requested before setContentView, which is why this comes first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // ColorDrawable(0) is fully transparent, so only the enter_password_page drawable on
        // layout2 is visible as the dialog's shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val layout1 = LinearLayout(activity)
        val layout2 = RelativeLayout(activity)
        layout2.background = ContextCompat.getDrawable(requireContext(), R.drawable.enter_password_page)
        val txt = TextView(activity)
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (App.screenHeight * 0.03).toFloat())
        txt.setPadding(0, (App.screenHeight * 0.03940).toInt(), (App.screenWidth * 0.07960).toInt(), 0)
        txt.text = getString(R.string.public_subject0)
        txt.setTextColor(Color.WHITE)
        txt.gravity = Gravity.RIGHT
        // The id gives the ListView a target for its BELOW rule further down.
        txt.id = R.id.txt
        layoutParams2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layout2.addView(txt, layoutParams2)

        val lv = ListView(activity)
        val items = arrayListOf(
                City(0, getString(R.string.public_subject1), 0),
                City(0, getString(R.string.public_subject2), 0),
                City(0, getString(R.string.public_subject3), 0),
                City(0, getString(R.string.public_subject4), 0),
                City(0, getString(R.string.public_subject5), 0)
        )
        val adapter = SearchCityAdapter(activity, 0, items, "")
        lv.adapter = adapter
        // The subject text is the picked City's name; a non-City item leaves the subject null. The
        // dialog closes only on a pick.
        lv.setOnItemClickListener { adapterView, _, position, _ ->
            subjectEd?.text = (adapterView.adapter.getItem(position) as? City)?.getNAME()
            dialog?.dismiss()
        }
        layoutParams2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .apply {
                    addRule(RelativeLayout.BELOW, R.id.txt)
                }
        layoutParams2!!.setMargins((App.screenWidth * 0.07).toInt(), (App.screenHeight * 0.03234).toInt(), (App.screenWidth * 0.05).toInt(), (App.screenHeight * 0.03234).toInt())
        layout2.addView(lv, layoutParams2)
        // The panel is 86.2% of the screen width, so a 1080 px wide screen gives 930 px.
        layoutParams = LinearLayout.LayoutParams((App.screenWidth * 0.862).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT)
        layout1.addView(layout2, layoutParams)
        dialog?.setContentView(layout1)
        // With cancel turned off, back and outside taps do not close the dialog, so a subject must
        // be picked to leave it.
        dialog?.setCancelable(false)
        dialog?.show()
    }

    fun onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu()
    }

    /**
     * Pops only while the activity is at least RESUMED; popping the back stack after state is
     * saved makes the fragment manager throw IllegalStateException.
     */
    override fun doBackPress() {
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            activity?.supportFragmentManager?.popBackStack();
        }
    }

    /**
     * Marked open so initViews can subclass it with its own onClick while keeping this dark,
     * underlined link style.
     */
    open class MyClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super runs first and then gets overridden, which replaces the default link color but
            // keeps the other paint settings.
            ds.color = Color.parseColor("#282626")
            ds.isUnderlineText = true
        }

        /**
         * Does nothing by default; subclasses supply the click action.
         */
        override fun onClick(widget: View) {
        }
    }


    companion object {
        /**
         * Matches the class name and can serve as a tag for this fragment.
         */
        const val TAG = "PublicInquiriesFragment"
    }

}
