/*
 * Shows a questions-and-answers screen: a header with two tappable ranges, a phone label, a
 * request label, and a list filled from a web request. initViews wires all of it when the view is
 * inflated. The header's link range and the request label both open a web address taken from a
 * string resource. The header's call range and the phone label both run the phone-permission flow
 * before placing a call. The list stays empty until GetQuestions completes; its JSON reply is then
 * parsed into objects and handed to a new adapter.
 */
package fragment;

import adapter.QuestionsAndAnswerAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import classes.QuestionAndAnswer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.PermissionListener;
import com.obmevia.library.utils.Permissions;

import java.util.ArrayList;

import main.BaseFragment;

import utils.EggedLog;

import web.students.GetQuestions;

public class QuestionsAndAnswersFragment extends BaseFragment {

    public static final String TAG = "QuestionsAndAnswersFrag";

    /**
     * Holds the parsed list from the last successful GetQuestions reply and stays null until then.
     */
    protected ArrayList<QuestionAndAnswer> objects;

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_quetions_and_answers, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        TextView title_txt = (TextView) fragmentRoot.findViewById(R.id.title_txt);

        TextView mytextview = (TextView) fragmentRoot.findViewById(R.id.tvhdr);
        String str = (char) 8207 + mytextview.getText().toString(); // right-to-left mark before the header text
        SpannableString spannableString = new SpannableString(str);
        // The tap is wrapped in try so that a device with no handler for ACTION_VIEW, or a bad
        // address, only logs the exception instead of crashing.
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                try {
                    String url = getResources().getString(R.string.link_question_and_answer);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url)); //specify url inside Uri.parse
                    startActivity(i);
                } catch (Exception e) {
                    EggedLog.eException(e);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // set to false to remove underline
                ds.setFakeBoldText(true);
                ds.setColor(Color.parseColor("#0012fe"));
            }
        };

        ClickableSpan span_call = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The listener is registered before the Permissions activity is started so that
                // the result it reports can trigger the call, which happens only when permission
                // was granted.
                Permissions.setPermissionListener(new PermissionListener() {
                    @Override
                    public void permissionResult(boolean permissionGranted, boolean wasRequestedOnce) {
                        if (permissionGranted) {
                            // ACTION_CALL dials at once without a confirmation screen, which is
                            // why it is reached only through the permission check.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"031234567"));
                            QuestionsAndAnswersFragment.this.startActivity(intent);
                        }
                    }
                });
                getActivity().startActivity(new Intent(getActivity(), Permissions.class)
                        .putExtra("permmisionType", Permissions.PermmisionType.Phone));
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // set to false to remove underline
                ds.setFakeBoldText(true);
                ds.setColor(Color.parseColor("#020000"));
            }
        };
        // The link range is the last 10 characters of the header, counted after the prepended
        // mark. If the header string changes length or wording, this offset must move to stay on
        // the intended words.
        spannableString.setSpan(span, spannableString.length() - 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The call range runs from 32 to 22 characters before the end. The header, including the
        // mark, must be at least 32 characters long or setSpan rejects the negative start.
        spannableString.setSpan(span_call, spannableString.length() - 32, spannableString.length() - 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mytextview.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and neither range reacts.
        mytextview.setMovementMethod(LinkMovementMethod.getInstance());

        // Same permission-then-call flow as the header's call range, bound to the standalone phone
        // label.
        fragmentRoot.findViewById(R.id.phone_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Permissions.setPermissionListener(new PermissionListener() {
                    @Override
                    public void permissionResult(boolean permissionGranted, boolean wasRequestedOnce) {
                        if (permissionGranted) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"031234567"));
                            QuestionsAndAnswersFragment.this.startActivity(intent);
                        }
                    }
                });
                getActivity().startActivity(new Intent(getActivity(), Permissions.class)
                        .putExtra("permmisionType", Permissions.PermmisionType.Phone));
            }
        });
        fragmentRoot.findViewById(R.id.request_page_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String url = getResources().getString(R.string.link_question_and_answer);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url)); //specify url inside Uri.parse
                    startActivity(i);
                } catch (Exception e) {
                    EggedLog.eException(e);
                }
            }
        });

        RecyclerView listView = (RecyclerView) fragmentRoot.findViewById(R.id.lst);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs GetQuestions with a progress indicator; complete receives the raw reply as a
        // string.
        new WebExecutor(getSuperActivity(), new GetQuestions(), new OnComplete<String>() {
            @Override
            public void complete(String result) {

                // A reply containing '[' is treated as a JSON array of questions. Any other reply
                // is taken as a message and shown as a toast.
                if (result.contains("[")) {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // QuestionAndAnswer objects rather than maps.
                    objects = new Gson().fromJson(result, new TypeToken<ArrayList<QuestionAndAnswer>>() {}.getType());
                    final QuestionsAndAnswerAdapter adapter = new QuestionsAndAnswerAdapter(getActivity(), 0, objects);
                    listView.setAdapter(adapter);
                }
                else
                    showToast(result);

            }
        }).showProgress(true).execute();

    }


    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress() {
        // getActivity returns null once the fragment is detached, so the back press is ignored in
        // that state.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
