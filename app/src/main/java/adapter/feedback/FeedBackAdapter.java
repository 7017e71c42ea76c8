/*
 * Shows a list of text rows, each with a 0–5 star rating that the user can change by tapping a
 * star or the plus and minus buttons. The ratings live in the caller's Integer list, which is
 * edited in place and read back through getObjects, while a parallel list of strings gives each
 * row's label. Every change calls notifyDataSetChanged, so RecyclerView rebinds all rows and
 * onBindViewHolder redraws the stars from the stored value. Each view holder also sizes the plus
 * and minus paddings once, after its container is first laid out.
 */
package adapter.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.RowFeedBackBinding;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter  extends RecyclerView.Adapter<FeedBackAdapter.FeedBackViewHolder> {
    /**
     * Rating per row, indexed by adapter position; its size sets the item count and the click
     * handlers overwrite its entries.
     */
    private List<Integer> objects;
    private Context context;
    /**
     * Row labels, read at the same position as objects, so this list needs at least as many
     * entries as objects has.
     */
    ArrayList<String> texts;


    /**
     * Returns the same list the adapter edits, so the caller sees the ratings the user has set.
     */
    public List<Integer> getObjects() {
        return objects;
    }

    /**
     * Stores references to the given lists rather than copies, so edits made by the adapter or the
     * caller are shared.
     */
    public FeedBackAdapter(Context context, int resource, List<Integer> objects, ArrayList<String> texts) {
        this.context = context;
        this.objects = objects;
        this.texts = texts;
    }

    @Override
    public FeedBackViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_feed_back,
                parent,false);
        return new FeedBackViewHolder(view);
    }

    RelativeLayout.LayoutParams relativeLayoutParams;
    LinearLayout.LayoutParams    linearLayoutParams;

    @Override
    public void onBindViewHolder(FeedBackViewHolder holder, final int position) {

        holder.mBinding.txt.setText(texts.get(position));
        final ImageView star5 = holder.mBinding.star5;
        final ImageView star4 = holder.mBinding.star4;
        final ImageView  star3 = holder.mBinding.star3;
        final ImageView star2 = holder.mBinding.star2;
        final ImageView star1 = holder.mBinding.star1;
        final ImageView plusBtn=holder.mBinding.plusBtn;
        final ImageView minusBtn=holder.mBinding.minusBtn;
        // Every bind reassigns all seven listeners, each capturing this bind's position, so a
        // recycled holder does not keep the handlers of the row it showed before.
        plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops at 5, so a tap on a row rated 5 does nothing; a row rated 3 becomes 4
                // and the whole list is rebound.
                if(objects.get(position) <5){
                    objects.set(position,objects.get(position)+1);
                    notifyDataSetChanged();
                }

            }
        });
        minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 0; a row rated 1 becomes 0, and on rebind all five stars show the
                // off image.
                if(objects.get(position) >0){
                    objects.set(position,objects.get(position)-1);
                    notifyDataSetChanged();
                }

            }
        });
        // Each star sets the rating to its own number, so tapping star 3 on a row rated 5 lowers
        // it to 3.
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objects.set(position,5);
                notifyDataSetChanged();
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objects.set(position,4);
                notifyDataSetChanged();
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objects.set(position,3);
                notifyDataSetChanged();
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objects.set(position,2);
                notifyDataSetChanged();
            }
        });
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objects.set(position,1);
                notifyDataSetChanged();
            }
        });

        // Rating value (0-5) decides how many stars are shown as "on"
        switch (objects.get(position)){
                    // Each case sets all five images, not only the ones that changed, because the
                    // holder may be recycled from a row with another rating; a value outside 0–5
                    // matches no case and leaves the images as they were.
                    case 0:
                star1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off1));
                star2.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off2));
                star3.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off3));
                star4.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off4));
                star5.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off5));
                break;
                    case 1:
                star1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on1));
                star2.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off2));
                star3.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off3));
                star4.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off4));
                star5.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off5));
               break;
                    case 2:
                star1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on1));
                star2.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on2));
                star3.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off3));
                star4.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off4));
                star5.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off5));
                break;
                    case 3:
                star1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on1));
                star2.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on2));
                star3.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on3));
                star4.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off4));
                star5.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off5));
                break;
                    case 4:
                star1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on1));
                star2.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on2));
                star3.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on3));
                star4.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on4));
                star5.setImageDrawable(context.getResources().getDrawable(R.drawable.star_off5));
                break;
                    case 5:
                star1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on1));
                star2.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on2));
                star3.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on3));
                star4.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on4));
                star5.setImageDrawable(context.getResources().getDrawable(R.drawable.star_on5));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields an empty adapter instead of an exception.
        return objects != null ? objects.size() : 0;
    }

    /**
     * Holds the data binding for one row, whose views onBindViewHolder reads and wires up.
     */
    class FeedBackViewHolder extends RecyclerView.ViewHolder {
        RowFeedBackBinding mBinding;
        public FeedBackViewHolder(View itemView) {
            super(itemView);
            mBinding= DataBindingUtil.bind(itemView);
            // Width and height are zero before layout, so the padding calculation waits for the
            // first global layout pass.
            mBinding.itemContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    // Paddings scale with the measured container size
                    RelativeLayout.LayoutParams relativeLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    // Integer math scales against a width of 335 and a height of 110: a container
                    // 670 px wide and 220 px tall gives padding17 = 34 and padding10 = 20.
                    int padding17  = mBinding.itemContainer.getWidth()*  17/335;
                    int padding10  = mBinding.itemContainer.getHeight()*  10/110;
                    mBinding.plusBtn.setPadding(padding17,padding10,padding17,padding10);
                    mBinding.plusBtn.setLayoutParams(relativeLayoutParams);
                    mBinding.plusBtn.requestLayout();
                    // Minus needs its own params object because plus keeps the first one; this one
                    // aligns right and end instead of left and start.
                    relativeLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    // For the same 670 px width, padding19 = 670*19/335 = 38.
                    int padding19  = mBinding.itemContainer.getWidth()*  19/335;
                    mBinding.minusBtn.setPadding(padding19,padding10,padding19,padding10);
                    mBinding.minusBtn.setLayoutParams(relativeLayoutParams);
                    mBinding.minusBtn.requestLayout();
                    // Removing the listener makes the sizing run only once; otherwise the layout
                    // requests above would fire it again on each pass.
                    mBinding.itemContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

    }
}
