/*
 * RecyclerView adapter that shows FAQ entries as collapsible rows through data binding. The
 * question is always visible. The answer is rendered from HTML with tappable links and shown only
 * while the entry's pressed flag is set. Tapping the title row flips that flag and redraws the
 * list, so the open or closed state is kept in the QuestionAndAnswer objects, not in the views.
 */
package adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import classes.QuestionAndAnswer;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.RowQuestionBinding;

import java.util.List;

public class QuestionsAndAnswerAdapter extends RecyclerView.Adapter<QuestionsAndAnswerAdapter.FAQViewHolder> {

    private Context context;
    private List<QuestionAndAnswer> objects;
    int resource;

    public QuestionsAndAnswerAdapter(Context context, int textViewResourceId, List<QuestionAndAnswer> objects) {
        this.context = context;
        this.objects = objects;
        this.resource = textViewResourceId;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater vi = LayoutInflater.from(context);
        View v = vi.inflate(R.layout.row_question, parent, false);
        return new QuestionsAndAnswerAdapter.FAQViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        final QuestionAndAnswer p = objects.get(position);

        holder.mBinding.tittleTv.setText(p.getQuestion());
        // Html.fromHtml turns the answer's markup into styled text. The LinkMovementMethod set
        // below makes its links tappable.
        holder.mBinding.contentTv.setText(Html.fromHtml(p.getAnswer()));


        holder.mBinding.openSubIv.setImageResource(R.drawable.greendwon_arrow);
        holder.mBinding.contentTv.setVisibility(View.GONE);

        holder.mBinding.contentTv.setClickable(true);

        holder.mBinding.contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        // The arrow image and answer visibility follow the model flag. Both are set in each
        // branch, so a recycled holder shows the right state.
        if (p.isPress()) {
            holder.mBinding.openSubIv.setImageResource(R.drawable.greenup_arrow);
            holder.mBinding.contentTv.setVisibility(View.VISIBLE);

        } else {
            holder.mBinding.openSubIv.setImageResource(R.drawable.greendwon_arrow);
            holder.mBinding.contentTv.setVisibility(View.GONE);

        }


        holder.mBinding.llTittle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.setPress(!p.isPress());
                // notifyDataSetChanged rebinds every row even though only one entry changed.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return objects != null ? objects.size() : 0;
    }

    class FAQViewHolder extends RecyclerView.ViewHolder {
        private RowQuestionBinding mBinding;

        public FAQViewHolder(View itemView) {
            super(itemView);
            // Binds the generated RowQuestionBinding to the row inflated in onCreateViewHolder.
            mBinding = DataBindingUtil.bind(itemView);
        }

    }


}
