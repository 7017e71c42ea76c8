/*
 * Gives route-plan dialogs a shared close control: once the view exists, it looks up ivClose and,
 * if the image is found, makes a tap dismiss the dialog.
 */
package dialogs.routeplan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quatenex.appmall.R;

import dialogs.BaseDialogFragment;

public class BaseRoutePlanDialogFragment extends BaseDialogFragment {
    protected ImageView ivClose;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        // Layouts without ivClose return null here and simply get no close handler.
        if (ivClose != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
