/*
 * DialogFragment base that gives subclasses a title-less dialog theme and wires optional close
 * controls. onCreate sets the style before the dialog is built. onViewCreated then looks up
 * ivClose and tvClose in whatever layout the subclass inflated and makes each one it finds dismiss
 * the dialog.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.facebook.R;

public class BaseDialogFragment extends DialogFragment {

    private TextView tvClose;
    private ImageView ivClose;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it runs before the dialog is created, which is why it sits
        // in onCreate rather than in a later callback.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_MinWidth);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose = view.findViewById(com.quatenex.appmall.R.id.ivClose);
        // The null check lets subclass layouts leave out either close control without crashing.
        if (ivClose != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        tvClose = view.findViewById(com.quatenex.appmall.R.id.tvClose);
        if (tvClose != null) {
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
