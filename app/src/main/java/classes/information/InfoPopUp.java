/*
 * Shows a title-less, non-cancelable dialog built from the info_pop_up layout, which closes only
 * when the view with id btn is tapped. showDialog creates the Dialog and stores it in my_dialog
 * before it calls initViews. initViews looks up views inside my_dialog, so calling it before
 * showDialog has run finds no dialog to search.
 */
package classes.information;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

public class InfoPopUp {


    Dialog my_dialog;
    Context context;

    public InfoPopUp() {
    }

    public void showDialog(Context activity) {
        context = activity;
        my_dialog = new Dialog(activity);
        // requestFeature has to come before setContentView, because Android rejects window
        // features requested after content is set.
        my_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        my_dialog.setContentView(R.layout.info_pop_up);

        initViews();
        // With cancelable off, the back button and taps outside do not close the dialog, so the
        // btn listener is the only way out.
        my_dialog.setCancelable(false);
        my_dialog.show();
    }

    public void initViews() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * .40));

        TextView  title = (TextView) my_dialog.findViewById(R.id.title);
        TextView fixedCounterClock=(TextView) my_dialog.findViewById(R.id.fixed_exit_time_txt);
        TextView supposedCounterClock=(TextView) my_dialog.findViewById(R.id.suppost_exit_time_txt);
        TextView zero1=(TextView) my_dialog.findViewById(R.id.zero1);
        TextView zero2=(TextView) my_dialog.findViewById(R.id.zero2);



        TextView save_button = (TextView) my_dialog.findViewById(R.id.btn);


        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                my_dialog.dismiss();

            }
        });
    }


}
