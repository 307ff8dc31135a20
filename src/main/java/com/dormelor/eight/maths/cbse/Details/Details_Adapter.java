/*
 * Binds a list of Category_Details rows to custom_view cards, each showing the row's exercise
 * name, and reports taps through OnItemClickListener.onSubCategory. The adapter keeps the very
 * list it was given, so the caller's list and the shown rows are one object. A listener must be
 * set through setOnItemClickListener before the first tap, because onClick calls it unguarded.
 */
package com.dormelor.eight.maths.cbse.Details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.eight.maths.cbse.FirstPage.OnItemClickListener;
import com.dormelor.eight.maths.cbse.Model.Category_Details;
import com.dormelor.eight.maths.cbse.R;

import java.util.ArrayList;

public class Details_Adapter extends RecyclerView.Adapter<Details_Adapter.ViewHolder> {

    private Context mContext;

    private OnItemClickListener onItemClickListener;
    private ArrayList<Category_Details> SubCategoryAll_Data;

    public Details_Adapter(Context mContext, ArrayList<Category_Details> categoryDetails) {
        this.mContext = mContext;
        this.SubCategoryAll_Data = categoryDetails;
    }

    @Override
    public Details_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Details_Adapter.ViewHolder holder, int position) {

        // Final so the click listener captures this row. A new listener is made on every bind, so
        // a recycled holder always reports the row it currently shows.
        final Category_Details SubCategory_Data = SubCategoryAll_Data.get(position);
        holder.mTextViewLabel.setText(SubCategory_Data.getExc_Name());

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onSubCategory(SubCategory_Data);
            }
        };

        // Attached to both the label and the card, so a tap anywhere on the item reaches
        // onSubCategory.
        holder.mTextViewLabel.setOnClickListener(onClickListener);
        holder.mCardView.setOnClickListener(onClickListener);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return SubCategoryAll_Data != null ? SubCategoryAll_Data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextViewLabel;
        public CardView mCardView;

        public ViewHolder(View itemView) {
            super(itemView);

            mCardView = itemView.findViewById(R.id.card_view);
            mTextViewLabel = itemView.findViewById(R.id.tv_label);
        }
    }
}
