/*
 * Binds a list of Category_Model entries to custom_view cards showing each category's name, and
 * forwards taps to OnItemClickListener.onItemClick. It keeps the list reference it was given. The
 * listener must be set through setOnItemClickListener before the first tap, because onClick calls
 * it without a check. It uses the same item layout and view ids as Details_Adapter.
 */
package com.dormelor.eight.maths.cbse.FirstPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.eight.maths.cbse.Model.Category_Model;
import com.dormelor.eight.maths.cbse.R;

import java.util.ArrayList;

public class TreesAdapter extends RecyclerView.Adapter<TreesAdapter.ViewHolder> {

    private Context mContext;

    private OnItemClickListener onItemClickListener;
    private ArrayList<Category_Model> CategoryAll_Data;

    public TreesAdapter(Context mContext, ArrayList<Category_Model> categoryData) {
        this.mContext = mContext;
        this.CategoryAll_Data = categoryData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the per-bind listener captures the category shown at this position. A recycled
        // holder gets a fresh listener on every bind and never reports a stale entry.
        final Category_Model Cat_ModelData = CategoryAll_Data.get(position);
        holder.mTextViewLabel.setText(Cat_ModelData.getName());

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(Cat_ModelData);
            }
        };

        // Both views get the listener, so tapping either the text or the card area opens the
        // category.
        holder.mTextViewLabel.setOnClickListener(onClickListener);
        holder.mCardView.setOnClickListener(onClickListener);

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * FirstPage sets this right after building the adapter, before any tap is possible.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return CategoryAll_Data != null ? CategoryAll_Data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CardView mCardView;
        public TextView mTextViewLabel;

        public ViewHolder(View itemView) {
            super(itemView);

            // Both lookups depend on card_view and tv_label existing in custom_view; a missing id
            // would leave the field null and fail in onBindViewHolder.
            mCardView = itemView.findViewById(R.id.card_view);
            mTextViewLabel = itemView.findViewById(R.id.tv_label);
        }
    }
}
