/*
 * Shows UniversalEntity items in a RecyclerView, each row an image loaded by Glide from the
 * entity's resource plus its description text. The adapter keeps its own list. setNewData replaces
 * it and appendData adds to its end, and both refresh the whole list rather than single rows. A
 * tap on a row's image passes that row's entity to the registered listener, if one is set.
 */
package com.hh.cmzq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hh.cmzq.R;
import com.hh.cmzq.entity.UniversalEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeBtnOperationAdapter extends RecyclerView.Adapter<HomeBtnOperationAdapter.ViewHolder> {
    private static final int VIEW_TYPE = 0;
    private static final int VIEW_TYPE_MORE = 1;
    private Context mContext;
    /**
     * Items are copied in with addAll, so later changes to a caller's list do not show until the
     * next set or append.
     */
    private List<UniversalEntity> mData = new ArrayList<>();
    private OnItemClickListener listener;
    private int showHintCount = 1;

    public HomeBtnOperationAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_btn_operation, parent, false);
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes mData directly, which stays valid because getItemCount reports the same
        // list's size.
        final UniversalEntity entity = mData.get(position);
        Glide.with(mContext).load(entity.getRes()).into(holder.imgOperation);
        holder.tvOperationName.setText(entity.getDec());
        // The listener is read when the tap happens, not at bind time, so one set after binding
        // still receives clicks, and with none set the tap does nothing.
        holder.imgOperation.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onItemClick(entity);
            }
        });
    }

    public void setShowHintCount(int count) {
        showHintCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<UniversalEntity> data) {
        mData.clear();
        // A null list empties the adapter and still triggers a refresh.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<UniversalEntity> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgOperation;
        private ImageView imgMore;
        private TextView tvOperationName;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            imgOperation = itemView.findViewById(R.id.id_img_operation);
            tvOperationName = itemView.findViewById(R.id.id_tv_home_operation_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UniversalEntity item);

        void onClickMore(List<UniversalEntity> data);
    }
}
