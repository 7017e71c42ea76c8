/*
 * Shows a pushed message in a dialog-styled activity, titled with a greeting that includes the
 * cached user's first name when one can be read. The message text comes from the "message" intent
 * extra, and the close control acts like the back button. The title is set before the content, and
 * both run after the layout is inflated because each looks up its view by id.
 */
package lordatro.popup_message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import lordatro.model.new_model.profile.User;

import utils.EggedLog;

public class PushPopupDialog extends AppCompatActivity {

    public static final String TAG = "PushPopupDialog";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_popup);

        setTitle();
        setContent();

        findViewById(R.id.tvClose).setOnClickListener((View.OnClickListener) v -> {
            onBackPressed();
        });
    }

    private void setContent() {
        String message = getIntent().getStringExtra("message");

        TextView tvPopContent = findViewById(R.id.push_popup_message);

        tvPopContent.setText(message);
    }

    private void setTitle() {
        String userName = getUserName();
        TextView tvPopTitle = findViewById(R.id.push_popup_title);
        // With no name the title is the greeting plus a comma, such as "Hi,". With a name it
        // becomes "Hi <name>,".
        if (userName.isEmpty()) {
            String title = String.format("%s,", getString(R.string.hi));
            tvPopTitle.setText(title);
        } else {
            String title =  String.format("%s %s,", getString(R.string.hi), userName);
            tvPopTitle.setText(title);
        }
    }

    /**
     * Returns an empty string when no user JSON is cached, when parsing throws, or when the first
     * name is null, so setTitle never receives null.
     */
    private String getUserName() {

        String userJoson = App.sharedPreferences.getString("LORDATRO_USER", "");

        if(!userJoson.isEmpty()) {
            try {
                User user = new Gson().fromJson(userJoson, User.class);
                String userName = "";

                if (user.getFirstName() != null) {
                    userName = user.getFirstName();
                }
                return userName;
            }
            catch (Exception e) {
                // A parse failure is only logged. The code then falls through to the empty-name
                // return.
                EggedLog.e("error parsing User object - " + e.getMessage());
            }
        }

        return "";
    }
}
