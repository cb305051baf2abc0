/*
 * Feeds an auto-complete drop-down from a string list that setData replaces wholesale: it clears
 * the adapter's own list, copies the new entries in and redraws. getCount and getItem read that
 * list, not ArrayAdapter's internal storage. The Filter from getFilter narrows nothing: any
 * non-null constraint returns the whole list, and publishing refreshes the view when the list has
 * entries or invalidates it when empty.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter<String> implements Filterable {

    /**
     * Created once and never reassigned; setData copies the caller's entries into it rather than
     * keeping the caller's list.
     */
    private List<String> mlistData;

    public AutoSuggestAdapter(Context context, int resource) {
        super(context, resource);
        mlistData = new ArrayList<>();
    }

    public void setData(List<String> list) {
        mlistData.clear();
        mlistData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlistData.size();
    }

    @Override
    public String getItem(int position) {
        return mlistData.get(position);
    }

    public String getObject(int position){
        return mlistData.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // A null constraint leaves count at 0, so publishResults invalidates the
                // drop-down.
                if (constraint != null) {
                    filterResults.values = mlistData;
                    filterResults.count = mlistData.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
