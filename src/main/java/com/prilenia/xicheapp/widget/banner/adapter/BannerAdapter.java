package com.prilenia.xicheapp.widget.banner.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.widget.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a Banner. It keeps the list it is given (no copy), so a caller that removes an item
 * from that list and calls notifyItemRemoved keeps both in step. Subclasses create the holder;
 * users fill it in onBindView.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mDatas;
    private OnBannerListener<T> mOnBannerListener;

    public BannerAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public T getData(int position) {
        return mDatas.get(position);
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        T data = mDatas.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnBannerListener != null) {
                mOnBannerListener.OnBannerClick(data, holder.getBindingAdapterPosition());
            }
        });
        onBindView(holder, data, position, getItemCount());
    }

    public abstract void onBindView(VH holder, T data, int position, int size);
}
