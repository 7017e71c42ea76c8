/*
 * Lists bus lines, each row showing the line's name, its destination and a company logo, and hands
 * the tapped BusLine to the OnLineItemClick the caller supplies. The list is kept by reference,
 * and each row reads its entry at bind time.
 */
package adapter.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import classes.information.BusLine;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.RowLineNumberBinding;
import com.obmevia.library.utils.UIUtils;

import java.util.List;

public class LineNumberAdapter extends RecyclerView.Adapter<LineNumberAdapter.LineNumberViewHolder> {

    private List<BusLine> objects;
    private Context context;
    private OnLineItemClick mListener;

    public LineNumberAdapter(Context context, int resource, List<BusLine> objects, OnLineItemClick mListener) {

        this.context = context;
        this.objects = objects;
        this.mListener = mListener;
    }

    @Override
    public LineNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_line_number,
                parent,false);
        return new LineNumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LineNumberViewHolder holder, int position) {
        final BusLine current=objects.get(position);

        holder.mBinding.destinationTxt.setText(objects.get(position).getDestinationName());
        holder.mBinding.lineTxt.setText(objects.get(position).getNAME());

        // Company logo is looked up by name: drawable "company_<id>"
        int id = context.getResources().getIdentifier("company_"+objects.get(position).getCompanyId(),"drawable",context.getPackageName());

        holder.mBinding.coumpanyImage.setImageResource(id);

        // current is fixed at bind time, so a click reports the BusLine this row was last bound
        // to.
        holder.mBinding.warpAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(current);
            }
        }); }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return objects!= null ? objects.size() : 0;
    }

    class LineNumberViewHolder extends RecyclerView.ViewHolder{
        private RowLineNumberBinding mBinding;
        public LineNumberViewHolder(View itemView) {
            super(itemView);
            mBinding= DataBindingUtil.bind(itemView);
            // The font is applied once, when the holder is created, since recycled rows keep it.
            UIUtils.applyCustomFont(mBinding.warpAll, App.typeRegular);
            // Sizes are fractions of the stored screen dimensions, truncated by the int cast; a
            // 1080 px width gives 0.0509*1080 = 54.97, so a 54 px square.
            RelativeLayout.LayoutParams companyParams =
                    new RelativeLayout.LayoutParams((int)(0.0509 * App.screenWidth),(int) (0.0509 * App.screenWidth));
            companyParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            LinearLayout.LayoutParams destinationParams = new LinearLayout.LayoutParams((int)(0.5 * App.screenWidth),(int) (0.0688 * App.screenHeight));
           LinearLayout.LayoutParams  lineNoParams = new LinearLayout.LayoutParams((int)(0.1917 * App.screenWidth), (int) (0.0688 * App.screenHeight));
            LinearLayout.LayoutParams companyviewParams = new LinearLayout.LayoutParams((int)(0.1589 * App.screenWidth),(int) (0.0688 * App.screenHeight));
        }
    }

    /**
     * Receives the row's BusLine on a tap; the listener passed to the constructor must be non-null
     * before any row is tapped.
     */
    public interface OnLineItemClick {
        void onItemClick(BusLine line);
    }
}
