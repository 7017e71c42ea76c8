/*
 * Shows a feedback form built from a JSON string handed to the constructor, collects the user's
 * answers, and submits them in a fixed chain of web calls. setContentPage parses that JSON to
 * label five age-group buttons, list the questions in a FeedBackAdapter and build the WarpAnswer
 * list that is sent back. Tapping an age button stores its code in AGE_GROUP_ID, and tapping
 * either image slot captures a photo whose JPEG bytes are kept as Base64 text. Sending copies the
 * adapter's answers into the WarpAnswer list and posts the review; only if that succeeds are image
 * 1, then image 2, uploaded against the id the server returned, and a success dialog then clears
 * the back stack. The return button opens a dialog that can swap in a fresh adapter with every
 * answer unset.
 */
package fragment.feedback;

import adapter.feedback.FeedBackAdapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import classes.feedback.WarpAnswer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.ImageCapture;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.DimensionsRect;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.StorageUtils;
import com.obmevia.library.utils.UIUtils;
import com.obmevia.library.view.SuperImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.SecureRandom;
import java.util.ArrayList;

import main.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;

import web.feedback.InsertPictureToSurvey;
import web.feedback.InsertReviewFeedback;

/**
 * Screen-level fragment: the view is inflated in onCreateView, filled by initViews and
 * setContentPage in that order, and the form state lives in the fields below until send is tapped.
 */
public class FeedBackFragment extends BaseFragment {

    public static final String TAG = "FeedBackFragment";

    /**
     * Question list; its adapter is replaced both when content loads and when the reset dialog is
     * confirmed.
     */
    RecyclerView list;
    RelativeLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams;
    /**
     * Question texts, one per entry of QuestionList, in the order the adapter shows them.
     */
    ArrayList<String> arr = new ArrayList<>();
    String rishuyNumber;
    /**
     * Sent as the age group when no age button has been tapped; each tap overwrites it with that
     * button's tag.
     */
    String AGE_GROUP_ID = "1";
    /**
     * Raw JSON for the form; parsed in setContentPage and also passed unchanged to the review
     * submission.
     */
    String object;
    /**
     * Answers deserialized from Ot.REVIEW_QUESTION.Value; entry i is paired with answer slot i of
     * the adapter when sending.
     */
    ArrayList<WarpAnswer> warpAnswer;
    /**
     * Latest reset dialog, kept so doBackPress can dismiss it while it is showing.
     */
    Dialog my_dialog;
    /**
     * Base64 JPEG of the first captured image, or empty when none was taken; it is uploaded either
     * way.
     */
    String encodedImage1 = "";
    String encodedImage2 = "";
    FeedBackAdapter adapter;
    /**
     * Initial answer slots, one zero per question, where zero means unanswered.
     */
    ArrayList<Integer> objects;


    public FeedBackFragment() {
    }

    /**
     * Stores the values that setContentPage parses and that the send and upload calls pass on.
     */
    public FeedBackFragment(String rishuyNumber, String object) {
        this.rishuyNumber = rishuyNumber;
        this.object = object;
    }

    /**
     * The host activity must be a MainActivity, because the status bar call casts to it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        fragmentRoot = inflater.inflate(R.layout.fragment_feed_back, container, false);

        ((MainActivity) getActivity()).setStatusBarGreen();

        // The image strings are cleared each time the view is created, so a re-created view never
        // sends images captured on an earlier one.
        encodedImage1 = "";
        encodedImage2 = "";

        // initViews must run after fragmentRoot is set, because every lookup below goes through
        // it.
        initViews();
        return fragmentRoot;
    }

    private void initViews() {

        // UI Setup
        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

        ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.1518), (int) (App.screenHeight * 0.0651));
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.setMargins(0, 0, (int) (App.screenWidth * 0.0582), 0);

        TextView referTxt = fragmentRoot.findViewById(R.id.refer_txt);

        TextView lineTxt = fragmentRoot.findViewById(R.id.line_txt);
        TextView nameTxt = fragmentRoot.findViewById(R.id.name_txt);
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.879), 2);
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.0382), 0, (int) (App.screenHeight * 0.0273));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.0787), (int) (App.screenWidth * 0.0787));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins((int) (App.screenWidth * 0.0601), 0, 0, 0);


        // The return button does not leave the screen; it offers to reset the answers.
        fragmentRoot.findViewById(R.id.return_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPopUp();
            }
        });

        TextView questionTxt = fragmentRoot.findViewById(R.id.question_txt);
        TextView commendTxt = fragmentRoot.findViewById(R.id.commend_txt);
        final EditText commend_ed = fragmentRoot.findViewById(R.id.commend_ed);
        layoutParams = new LinearLayout.LayoutParams ((int) (App.screenWidth * 0.86601), (int) (App.screenHeight * 0.1049));


        TextView ageTxt = fragmentRoot.findViewById(R.id.age_txt);

        layoutParams = new LinearLayout.LayoutParams ((int) (App.screenWidth * 0.1574), (int) (App.screenHeight * 0.0609));
        // The five age buttons are mutually exclusive: each handler switches every button to its
        // off background and colour, then turns on only the tapped one. The two end buttons use
        // their own left and right drawables in both states.
        fragmentRoot.findViewById(R.id.age_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentRoot.findViewById(R.id.age_1).setBackground(getResources().getDrawable(R.drawable.bg_age_on_left));
                fragmentRoot.findViewById(R.id.age_2).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_3).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_4).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_5).setBackground(getResources().getDrawable(R.drawable.bg_age_off_right));
                ((TextView) fragmentRoot.findViewById(R.id.age_1)).setTextColor(getResources().getColor(R.color.color_text_age_on));
                ((TextView) fragmentRoot.findViewById(R.id.age_2)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_3)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_4)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_5)).setTextColor(getResources().getColor(R.color.color_text_age_off));

                // The tag is the CODE written by setContentPage, which runs at the end of
                // initViews, so it is already set before any tap.
                AGE_GROUP_ID = fragmentRoot.findViewById(R.id.age_1).getTag().toString();
            }
        });
        fragmentRoot.findViewById(R.id.age_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentRoot.findViewById(R.id.age_1).setBackground(getResources().getDrawable(R.drawable.bg_age_off_left));
                fragmentRoot.findViewById(R.id.age_2).setBackground(getResources().getDrawable(R.drawable.bg_age_on));
                fragmentRoot.findViewById(R.id.age_3).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_4).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_5).setBackground(getResources().getDrawable(R.drawable.bg_age_off_right));
                ((TextView) fragmentRoot.findViewById(R.id.age_1)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_2)).setTextColor(getResources().getColor(R.color.color_text_age_on));
                ((TextView) fragmentRoot.findViewById(R.id.age_3)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_4)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_5)).setTextColor(getResources().getColor(R.color.color_text_age_off));

                AGE_GROUP_ID = fragmentRoot.findViewById(R.id.age_2).getTag().toString();
            }
        });
        fragmentRoot.findViewById(R.id.age_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentRoot.findViewById(R.id.age_1).setBackground(getResources().getDrawable(R.drawable.bg_age_off_left));
                fragmentRoot.findViewById(R.id.age_2).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_3).setBackground(getResources().getDrawable(R.drawable.bg_age_on));
                fragmentRoot.findViewById(R.id.age_4).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_5).setBackground(getResources().getDrawable(R.drawable.bg_age_off_right));
                ((TextView) fragmentRoot.findViewById(R.id.age_1)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_2)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_3)).setTextColor(getResources().getColor(R.color.color_text_age_on));
                ((TextView) fragmentRoot.findViewById(R.id.age_4)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_5)).setTextColor(getResources().getColor(R.color.color_text_age_off));

                AGE_GROUP_ID = fragmentRoot.findViewById(R.id.age_3).getTag().toString();
            }
        });
        fragmentRoot.findViewById(R.id.age_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentRoot.findViewById(R.id.age_1).setBackground(getResources().getDrawable(R.drawable.bg_age_off_left));
                fragmentRoot.findViewById(R.id.age_2).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_3).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_4).setBackground(getResources().getDrawable(R.drawable.bg_age_on));
                fragmentRoot.findViewById(R.id.age_5).setBackground(getResources().getDrawable(R.drawable.bg_age_off_right));
                ((TextView) fragmentRoot.findViewById(R.id.age_1)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_2)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_3)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_4)).setTextColor(getResources().getColor(R.color.color_text_age_on));
                ((TextView) fragmentRoot.findViewById(R.id.age_5)).setTextColor(getResources().getColor(R.color.color_text_age_off));

                AGE_GROUP_ID = fragmentRoot.findViewById(R.id.age_4).getTag().toString();
            }
        });
        fragmentRoot.findViewById(R.id.age_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentRoot.findViewById(R.id.age_1).setBackground(getResources().getDrawable(R.drawable.bg_age_off_left));
                fragmentRoot.findViewById(R.id.age_2).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_3).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_4).setBackground(getResources().getDrawable(R.drawable.bg_age_off));
                fragmentRoot.findViewById(R.id.age_5).setBackground(getResources().getDrawable(R.drawable.bg_age_on_right));
                ((TextView) fragmentRoot.findViewById(R.id.age_1)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_2)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_3)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_4)).setTextColor(getResources().getColor(R.color.color_text_age_off));
                ((TextView) fragmentRoot.findViewById(R.id.age_5)).setTextColor(getResources().getColor(R.color.color_text_age_on));

                AGE_GROUP_ID = fragmentRoot.findViewById(R.id.age_5).getTag().toString();
            }
        });

        layoutParams = new LinearLayout.LayoutParams ((int) (App.screenWidth * 0.2277), (int) (App.screenHeight * 0.0713));
        layoutParams.setMargins((int) (App.screenWidth * 0.0970), 0, (int) (App.screenWidth * 0.064), 0);

        // After the first layout pass, the slot's measured size is fixed as explicit layout
        // params, so loading a captured picture later cannot resize the slot.
        fragmentRoot.findViewById(R.id.img1).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Read the measured height and width
                int height = fragmentRoot.findViewById(R.id.img1).getHeight();
                int width = fragmentRoot.findViewById(R.id.img1).getWidth();

                // Fix these dimensions as the view's layout params
                fragmentRoot.findViewById(R.id.img1).setLayoutParams(new LinearLayout.LayoutParams(width, height));
                // Remove the listener so this runs only once
                fragmentRoot.findViewById(R.id.img1).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Capturing writes to a file in the app directory whose name has a random suffix from 0 to
        // 99, so repeated captures may reuse a name.
        fragmentRoot.findViewById(R.id.img1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first slot requests a 1000 by 1000 capture, while the second slot asks for
                // 400 by 400.
                new ImageCapture((SuperActivity) getActivity(), new File(StorageUtils.getAppDir() + "/FeedBack_img" + new SecureRandom().nextInt(100) + ".jpg"), new DimensionsRect(1000, 1000)).start(new ImageCapture.ImageCaptureComplete() {
                    @Override
                    public void complete(File file) {
                        try {
                            ((SuperImageView) fragmentRoot.findViewById(R.id.img1)).clean();
                            ((SuperImageView) fragmentRoot.findViewById(R.id.img1)).setImageFile(file);
                            // If the file cannot be opened, the error is logged and fs stays null;
                            // it is still handed to the decoder.
                            FileInputStream fs = null;
                            try {
                                fs = new FileInputStream(file);
                            } catch (FileNotFoundException e) {
                                EggedLog.eException(e);
                            }
                            Bitmap bm;
                            try {
                                // The stream is closed in finally whether or not decoding
                                // succeeds.
                                bm = BitmapFactory.decodeStream(fs);
                            } finally {
                                if (fs != null) fs.close();
                            }
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The bitmap is re-encoded as JPEG at quality 60 before Base64.
                            // Base64.DEFAULT inserts line breaks in the output.
                            bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, 60, baos);
                            byte[] b = baos.toByteArray();
                            encodedImage1 = Base64.encodeToString(b, Base64.DEFAULT);
                        } catch (Exception e) {
                            // Any failure is only logged, and encodedImage1 then keeps whatever
                            // value it held before this capture.
                            EggedLog.eException(e);
                        }
                    }
                });
            }
        });

        layoutParams = new LinearLayout.LayoutParams ((int) (App.screenWidth * 0.2277), (int) (App.screenHeight * 0.0713));
        layoutParams.setMargins((int) (App.screenWidth * 0.0970), 0, (int) (App.screenWidth * 0.064), 0);

        fragmentRoot.findViewById(R.id.img2).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Read the measured height and width
                int height = fragmentRoot.findViewById(R.id.img2).getHeight();
                int width = fragmentRoot.findViewById(R.id.img2).getWidth();

                // Fix these dimensions as the view's layout params
                fragmentRoot.findViewById(R.id.img2).setLayoutParams(new LinearLayout.LayoutParams(width, height));
                // Remove the listener so this runs only once
                fragmentRoot.findViewById(R.id.img2).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Same flow as the first slot, but the result goes into encodedImage2.
        fragmentRoot.findViewById(R.id.img2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImageCapture((SuperActivity) getActivity(), new File(StorageUtils.getAppDir() + "/FeedBack_img" + new SecureRandom().nextInt(100) + ".jpg"), new DimensionsRect(400, 400)).start(new ImageCapture.ImageCaptureComplete() {
                    @Override
                    public void complete(File file) {
                        try {
                            ((SuperImageView) fragmentRoot.findViewById(R.id.img2)).clean();
                            ((SuperImageView) fragmentRoot.findViewById(R.id.img2)).setImageFile(file);
                            FileInputStream fs = null;
                            try {
                                fs = new FileInputStream(file);
                            } catch (FileNotFoundException e) {
                                EggedLog.eException(e);
                            }
                            Bitmap bm;
                            try {
                                bm = BitmapFactory.decodeStream(fs);
                            } finally {
                                if (fs != null) fs.close();
                            }
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, 60, baos);
                            byte[] b = baos.toByteArray();
                            encodedImage2 = Base64.encodeToString(b, Base64.DEFAULT);
                        } catch (Exception e) {
                            EggedLog.eException(e);
                        }
                    }
                });
            }
        });

        TextView addPictureTxt = fragmentRoot.findViewById(R.id.add_picture_txt);


        TextView sendBtn = fragmentRoot.findViewById(R.id.send_btn);

        layoutParams = new LinearLayout.LayoutParams ((int) (App.screenWidth * 0.5436), (int) (App.screenHeight * 0.0743));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, 0, 0, (int) (App.screenHeight * 0.0743));

        // Sending validates the form, posts the review, and on success starts the two-step image
        // upload.
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before reading the form, so the progress display is not
                // covered.
                if (KeyboardManager.isKeyboardShown()) {
                    KeyboardManager.hideKeyboard();
                }
                // Becomes true once any question has a non-zero answer id.
                boolean hasAnswer = false;
                // The loop walks the WarpAnswer list and reads the adapter's slot at the same
                // index, so the adapter must hold at least as many slots as there are WarpAnswers.
                for (int i = 0; i < warpAnswer.size(); i++) {
                    warpAnswer.get(i).setANSWER_ID(adapter.getObjects().get(i));
                    if (adapter.getObjects().get(i) != 0) {
                        hasAnswer = true;
                        // The not-null flag is cleared only for answered questions; for a zero
                        // answer the flag keeps the value Gson parsed. For example, slots [0, 3,
                        // 0] set ANSWER_ID to 0, 3, 0 and clear the flag only on the second entry.
                        warpAnswer.get(i).setANSWER_IDIsNull(false);
                    }
                }
                // A send is refused only when both the comment is empty and no question is
                // answered; either one alone is enough to submit.
                if (commend_ed.getText().toString().isEmpty() && !hasAnswer) {
                    showToast(getResources().getString(R.string.err_3));
                } else {
                    // The review carries the comment, rishuyNumber, the chosen age code, the raw
                    // form JSON and the answer list.
                    new WebExecutor(getSuperActivity(), new InsertReviewFeedback(commend_ed.getText().toString(), rishuyNumber, AGE_GROUP_ID, object, warpAnswer), new OnComplete<String>() {
                        @Override
                        public void complete(String data) {
                            // Any response that does not contain the error text is taken as the
                            // new feedback id; on an error response the chain stops and nothing
                            // else is shown.
                            if (!data.contains("An error has occurred")) {
                                setP1ToServer(data);
                            }
                        }
                    }).showProgress(true).execute();
                }
            }
        });


        list = fragmentRoot.findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(manager);

        // Content is filled only after list has its layout manager, because setContentPage
        // attaches the adapter to it.
        setContentPage();
    }

    /**
     * Fills the form from the JSON in object. On JSONException it logs the error and leaves the
     * screen through doBackPress; other exception types are not caught here.
     */
    public void setContentPage() {
        try {
            JSONObject json = new JSONObject(object);
            // Ot is parsed again from its string form, so it may arrive either as a nested object
            // or as a JSON string.
            JSONObject ot = new JSONObject(json.get("Ot").toString());
            JSONObject AgeGroup = new JSONObject(ot.get("AGE_GROUP").toString());
            // AGE_GROUP.Value needs at least five entries, and they are applied in reverse: age_1
            // takes entry 4 and age_5 takes entry 0. Each button gets its NAME as text and its
            // CODE as the tag that the age handlers read.
            JSONArray value = AgeGroup.getJSONArray("Value");
            ((TextView) fragmentRoot.findViewById(R.id.age_1)).setText(new JSONObject(value.get(4).toString()).get("NAME").toString());
            ((TextView) fragmentRoot.findViewById(R.id.age_2)).setText(new JSONObject(value.get(3).toString()).get("NAME").toString());
            ((TextView) fragmentRoot.findViewById(R.id.age_3)).setText(new JSONObject(value.get(2).toString()).get("NAME").toString());
            ((TextView) fragmentRoot.findViewById(R.id.age_4)).setText(new JSONObject(value.get(1).toString()).get("NAME").toString());
            ((TextView) fragmentRoot.findViewById(R.id.age_5)).setText(new JSONObject(value.get(0).toString()).get("NAME").toString());

            ((TextView) fragmentRoot.findViewById(R.id.age_1)).setTag(new JSONObject(value.get(4).toString()).get("CODE").toString());
            ((TextView) fragmentRoot.findViewById(R.id.age_2)).setTag(new JSONObject(value.get(3).toString()).get("CODE").toString());
            ((TextView) fragmentRoot.findViewById(R.id.age_3)).setTag(new JSONObject(value.get(2).toString()).get("CODE").toString());
            ((TextView) fragmentRoot.findViewById(R.id.age_4)).setTag(new JSONObject(value.get(1).toString()).get("CODE").toString());
            ((TextView) fragmentRoot.findViewById(R.id.age_5)).setTag(new JSONObject(value.get(0).toString()).get("CODE").toString());

            JSONArray questionList = json.getJSONArray("QuestionList");

            // Both lists are rebuilt so that texts and answer slots stay the same length, one per
            // question.
            arr = new ArrayList<>();
            objects = new ArrayList<>();
            for (int i = 0; i < questionList.length(); i++) {
                arr.add(((JSONObject) questionList.get(i)).get("Question").toString());
                objects.add(0);
            }
            // The cast to JSONObject requires REVIEW_QUESTION to be a nested object, not a string
            // as Ot may be.
            JSONObject reviewQuestion = (JSONObject) ot.get("REVIEW_QUESTION");
            JSONArray value2 = reviewQuestion.getJSONArray("Value");
            // The TypeToken subclass keeps the generic element type, so Gson builds WarpAnswer
            // objects and not maps.
            warpAnswer = new Gson().fromJson(value2.toString(), new TypeToken<ArrayList<WarpAnswer>>() {
            }.getType());
            // The adapter receives the zero-filled slot list and the question texts; sending later
            // reads the answers back through getObjects.
            adapter = new FeedBackAdapter(getActivity(), 0, objects, arr);
            list.setAdapter(adapter);

            ((TextView) fragmentRoot.findViewById(R.id.line_txt)).setText(ot.get("LINENO").toString());
            ((TextView) fragmentRoot.findViewById(R.id.name_txt)).setText(ot.get("NAME_LINE").toString());
        } catch (JSONException e) {
            EggedLog.eException(e);
            // Leaving the screen on a parse error keeps the user off a half-filled form.
            doBackPress();
        }
    }


    /**
     * Builds a reset dialog each time it is called, replacing any earlier reference in my_dialog.
     */
    public void ShowPopUp() {
        my_dialog = new Dialog(getActivity());
        // The feature request must come before setContentView, because Android rejects window
        // features once content has been added.
        my_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        my_dialog.setContentView(R.layout.pop_up_reload_feed_back);
        layoutParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.3639));

        TextView title = my_dialog.findViewById(com.facebook.R.id.title);

        layoutParams2 = new RelativeLayout.LayoutParams ((int)(App.screenWidth * 0.7631), (int) (App.screenHeight * 0.0644));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.setMargins(0, (int) (App.screenHeight * 0.1234), 0, 0);

        TextView txt = my_dialog.findViewById(R.id.txt);

        TextView sendBtn = my_dialog.findViewById(R.id.send_btn);
        layoutParams2 = new RelativeLayout.LayoutParams ((int) (App.screenWidth * 0.3), (int) (App.screenHeight * 0.0743));
        layoutParams2.setMargins(0, 0, (int) (App.screenWidth * 0.063), (int) (App.screenHeight * 0.0327));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Confirming only resets the answers; the comment, chosen age group and captured images
        // stay as they were.
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local list shadows the field, so the field still holds the list built in
                // setContentPage.
                ArrayList<Integer> objects = new ArrayList<>();
                for (int i = 0; i < arr.size(); i++) {
                    objects.add(0);
                }
                // Confirming installs a new adapter with one unanswered slot per question over the same
                // question texts; sending reads the answers from it.
                adapter = new FeedBackAdapter(getActivity(), 0, objects, arr);
                list.setAdapter(adapter);
                my_dialog.dismiss();
            }
        });

        // Cancel closes the dialog and leaves every answer as it was.
        TextView cancelBtn = my_dialog.findViewById(R.id.cancel_btn);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.3), (int) (App.screenHeight * 0.0743));
        layoutParams2.setMargins((int) (App.screenWidth * 0.063), 0, 0, (int) (App.screenHeight * 0.0327));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_dialog.dismiss();
            }
        });
        // Non-cancelable, so a touch outside the dialog does not close it; it closes through one
        // of its two buttons.
        my_dialog.setCancelable(false);
        my_dialog.show();
    }

    /**
     * First step of the upload chain. It runs only after the review was accepted, and it sends
     * image 1 even when no picture was taken, since the string is then empty.
     */
    public void setP1ToServer(final String FeedbackId) {
        new WebExecutor(getSuperActivity(), new InsertPictureToSurvey(FeedbackId, encodedImage1), new OnComplete<String>() {
            @Override
            public void complete(String d) {
                // The second upload starts only from this callback, so the two images are sent one
                // after the other and never at the same time. The response text is not checked.
                setP2ToServer(FeedbackId);
            }
        }).showProgress(true).execute();
    }

    /**
     * Second step: it uploads image 2 with the same feedback id, then opens the success dialog
     * whatever the response.
     */
    public void setP2ToServer(String FeedbackId) {
        new WebExecutor(getSuperActivity(), new InsertPictureToSurvey(FeedbackId, encodedImage2), new OnComplete<String>() {
            @Override
            public void complete(String d) {
                showFeedbackSentPopup();
            }
        }).showProgress(true).execute();
    }

    /**
     * Success dialog that can only be closed through its two close views, which both end the whole
     * feedback flow.
     */
    private void showFeedbackSentPopup() {
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.layout_feedback_sent, false)
                .cancelable(false)
                .show();

        // Listeners are attached only when the custom view exists.
        if (dialog.getCustomView() != null) {
            final View btnClose = dialog.getCustomView().findViewById(R.id.btnClose);
            View imgViewClose = dialog.getCustomView().findViewById(R.id.imgViewClose);
            // One listener is shared by the button and the close icon, so both behave the same.
            View.OnClickListener closeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // go back screen
                    if (getActivity() != null) {
                        // popBackStack with a null name and the inclusive flag pops every back
                        // stack entry, not just this screen. The activity check is needed because
                        // the dialog can outlive the fragment's attachment.
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            };
            btnClose.setOnClickListener(closeListener);
            imgViewClose.setOnClickListener(closeListener);
        }
    }

    /**
     * Delegates to the static handler on MainActivity.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Adds nothing to the base behaviour; results pass straight through to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A back press first closes the reset dialog when it is open; otherwise it pops one back stack
     * entry, which is the case used after a content parse error.
     */
    @Override
    public void doBackPress() {
        if ((my_dialog != null) && my_dialog.isShowing()) {
            my_dialog.dismiss();
        } else if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
