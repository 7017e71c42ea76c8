/*
 * Binds organization names into RecyclerView rows through a holder that caches the name view. Each
 * bind highlights the start of the name when it begins with searchText, and attaches a click that
 * passes the bound OrgObject to the listener given to the constructor.
 */
package adapter.students;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import classes.students.OrgObject;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.util.List;

/**
 * Lists organizations, highlighting the searched prefix of each name. Clicking a row hands its
 * OrgObject to the listener.
 */
public class SearchOrgAdapter extends RecyclerView.Adapter<SearchOrgAdapter.OrgViewHolder> {

    public interface OnSchoolClickedListener {
        void onSchoolClicked(OrgObject organization);
    }

    private Context context;
    private List<OrgObject> objects;
    private String searchText;
    /**
     * Called on every row click, so it must not be null once rows can be tapped.
     */
    private OnSchoolClickedListener mListener;

    public SearchOrgAdapter(Context context, int resource, List<OrgObject> objects, String searchText, OnSchoolClickedListener mListener) {
        this.context = context;
        this.objects = objects;
        this.searchText = searchText;
        this.mListener = mListener;
    }

    @Override
    public OrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_student_org, parent, false);
        // The font is applied once per holder; rebinds reuse the styled view.
        UIUtils.applyCustomFont(view.findViewById(R.id.warp_all), App.typeRegular);
        return new OrgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrgViewHolder holder, int position) {
        final OrgObject current = objects.get(position);
        String name = current.getName();
        Spannable spannable = new SpannableString(name);
        // The list is filtered by a case-insensitive prefix, so the match is at the start.
        if (searchText.length() > 0 && name.toLowerCase().startsWith(searchText.toLowerCase())) {
            spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#D2EDF4")),
                    0, searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.name.setText(spannable);
        // Replaced on each bind so a reused holder reports its current item, not the one it showed
        // before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onSchoolClicked(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return objects != null ? objects.size() : 0;
    }

    class OrgViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public OrgViewHolder(View itemView) {
            super(itemView);
            // Looked up once here so binds skip findViewById.
            name = itemView.findViewById(R.id.text);
        }
    }
}
