/*
 * Shows release notes in a dialog fragment that cannot be canceled. newInstance stores the notes
 * string in the arguments, onCreate clears the "NewsInVersion" preference and
 * App.showNewInVersionDialog, and onCreateView renders the notes as HTML into the data-bound
 * layout.
 */
package dialogs;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.DialogWhatsNewBinding;

public class WhatsNewDialog extends BaseDialogFragment {

    public static final String TAG = "AgenciesDialogFragment";

    private DialogWhatsNewBinding mBinding;

    public static WhatsNewDialog newInstance(String notes) {
        Bundle args = new Bundle();
        args.putString("notes", notes);
        WhatsNewDialog fragment = new WhatsNewDialog();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are cleared as soon as the fragment is created, before its view is built, and
        // again on every recreation.
        App.sharedPreferences.edit().putBoolean("NewsInVersion", false).apply();
        App.showNewInVersionDialog = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_whats_new, container, false);
        // The "notes" argument comes from newInstance; Html.fromHtml turns its markup into styled
        // text.
        mBinding.messageTv1.setText(Html.fromHtml(getArguments().getString("notes")));
        return mBinding.getRoot();
    }

}
