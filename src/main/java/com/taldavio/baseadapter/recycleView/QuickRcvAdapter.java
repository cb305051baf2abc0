/*
 * Adapts a list to a RecyclerView. getItemViewType asks getLayoutIndex which layout a row needs,
 * and onCreateViewHolder inflates that entry of mLayoutIds into a QuickRcvHolder. onBindViewHolder
 * then passes the holder and item to the subclass's bindDataHelper. The DataHelper methods change
 * mList and then send the matching notify call. The list must only change through them, or be
 * followed by a notify, for rows to stay in step.
 */
package com.taldavio.baseadapter.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavio.baseadapter.DataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: each row inflates one of the given layouts (the first, unless
 * getLayoutIndex picks another) and subclasses fill it in bindDataHelper. Row taps reach the
 * OnRecyclerViewItemClickListener. The DataHelper methods change the list and refresh the rows.
 */
public abstract class QuickRcvAdapter<T> extends RecyclerView.Adapter<QuickRcvHolder> implements DataHelper<T> {

    protected final Context mContext;
    protected final List<T> mList;
    private final int[] mLayoutIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public QuickRcvAdapter(Context context, List<T> list, int... layoutIds) {
        mContext = context;
        // A null list becomes a new empty ArrayList; otherwise the caller's own list object is
        // kept, so outside changes to it show up here.
        mList = list == null ? new ArrayList<T>() : list;
        // Indexed by view type, so at least one id is needed and getLayoutIndex must stay below
        // its length.
        mLayoutIds = layoutIds;
    }

    protected abstract void bindDataHelper(QuickRcvHolder helper, int position, T item);

    /** Which of the constructor's layouts the row at this position uses. */
    protected int getLayoutIndex(int position, T item) {
        return 0;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout index doubles as the view type, which is how onCreateViewHolder knows which
        // layout to inflate.
        return getLayoutIndex(position, mList.get(position));
    }

    @Override
    public QuickRcvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutIds[viewType], parent, false);
        final QuickRcvHolder holder = new QuickRcvHolder(view);
        // The listener field is read at click time, so a listener set after holders exist still
        // works. getAdapterPosition is used because the row may have moved since binding.
        // NO_POSITION means the row is being removed, and that click is dropped.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(QuickRcvHolder holder, int position) {
        bindDataHelper(holder, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void replaceAll(List<T> newData) {
        mList.clear();
        mList.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public void addToHead(T newData) {
        add(0, newData);
    }

    @Override
    public boolean addToHead(List<T> addList) {
        return add(0, addList);
    }

    @Override
    public boolean addToLast(T newData) {
        // After the add, the new item's index is size-1; for a list that held 4 items, row 4 is
        // announced.
        boolean added = mList.add(newData);
        notifyItemInserted(mList.size() - 1);
        return added;
    }

    @Override
    public boolean addToLast(List<T> addList) {
        // Appending is inserting at the current size: with 3 items and 2 new ones, rows 3 and 4
        // are announced.
        return add(mList.size(), addList);
    }

    @Override
    public void add(int index, T newData) {
        mList.add(index, newData);
        notifyItemInserted(index);
    }

    @Override
    public boolean add(int index, List<T> data) {
        // addAll returns false for an empty list, and then no notify is sent.
        boolean added = mList.addAll(index, data);
        if (added) {
            notifyItemRangeInserted(index, data.size());
        }
        return added;
    }

    @Override
    public boolean contains(T data) {
        return mList.contains(data);
    }

    @Override
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(int index) {
        mList.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public boolean remove(T data) {
        // Matching uses equals, and only the first equal item is removed; false means nothing
        // matched.
        int index = mList.indexOf(data);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T getData(int position) {
        return mList.get(position);
    }

    @Override
    public void updateItem(int position, T data) {
        mList.set(position, data);
        notifyItemChanged(position);
    }

    @Override
    public void updateItem(T oldData, T newData) {
        // The first equal item is replaced; if none matches, nothing happens.
        int index = mList.indexOf(oldData);
        if (index >= 0) {
            updateItem(index, newData);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // True only for positions inside the list.
        return position >= 0 && position < mList.size();
    }

    /**
     * Receives the clicked holder and its current adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(BH holder, int position);
    }
}
