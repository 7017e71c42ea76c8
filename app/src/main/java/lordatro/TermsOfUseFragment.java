/*
 * Shows the terms-of-use screen. onCreateView inflates the layout into the inherited fragmentRoot
 * and wires the back image to doBackPress, which pops the activity's fragment back stack.
 */
package lordatro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatenex.appmall.R;

import main.BaseFragment;

public class TermsOfUseFragment extends BaseFragment {
    public static final String TAG = "TermsOfUseFragment";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_terms_of_use, container, false);
        fragmentRoot.findViewById(R.id.terms_of_use_back_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBackPress();
            }
        });
        return fragmentRoot;
    }

    @Override
    public void doBackPress() {
        // getActivity() returns null while the fragment is detached, so the pop is skipped then
        // rather than throwing.
        if(getActivity() != null){
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }


}
