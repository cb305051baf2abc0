/*
 * Shows an editable list of livestock entries in two row kinds: a parent row labelled with the
 * type name and a child row labelled with the entry name. Both kinds have a number field.
 * getItemViewType turns each bean's isChild flag into view type 0 (parent) or 1 (child), and
 * onCreateViewHolder and onBindViewHolder switch on that value. Each holder keeps its own
 * TextWatcher and stores its bound position in the EditText tag. Every keystroke writes the text
 * back into the matching bean in the shared list and reports position and text to the listener, so
 * the listener must be set before any field can be edited.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ShowAnimalBean;

import java.util.List;

public class LivestockSpeciesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every edit as (position, text); both watchers call it without a null check, so
     * setOnItemClickListener has to run before the user types.
     */
    private OnItemClickListener onItemClickListener = null;

    private Context context;
    /**
     * Held by reference: watchers call setNumber on its beans in place, so the caller's list
     * reflects every edit without any callback.
     */
    private List<ShowAnimalBean> dataBeans;

    private LoanApplicationAdapter.ViewHolder viewHolder;

    public LivestockSpeciesAdapter(Context context, List<ShowAnimalBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 为ViewHolder传入item布局
        if (viewType == 0) {
            // View type 0 (isChild false) gets the parent layout; any other value gets the child
            // layout.
            View itemViewParent = LayoutInflater.from(context).inflate(R.layout.item_livestock_species, parent, false);
            return new ParantViewholder(itemViewParent);
        } else {
            View itemViewChild = LayoutInflater.from(context).inflate(R.layout.item_livestock_species_child, parent, false);
            return new ChildHolder(itemViewChild);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bean's number is read once here and shown by both row kinds.
        ShowAnimalBean model = dataBeans.get(position);
        String number = model.getNumber();
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                ParantViewholder parantViewholder = (ParantViewholder) holder;
                // The tag is only ever set to an Integer position; the watcher added on an earlier
                // bind is kept on the holder and removed from the recycled EditText here.
                if (parantViewholder.watcher != null) {
                    parantViewholder.number.removeTextChangedListener(parantViewholder.watcher);
                }
                parantViewholder.number.setTag(position);

                String types = model.getTypeInfoName();
                if (parantViewholder.number.getTag() instanceof TextWatcher) {
                    parantViewholder.number.removeTextChangedListener((TextWatcher) parantViewholder.number.getTag());
                }
                parantViewholder.number.setTag(position);

                //为格子内部赋值
                parantViewholder.name.setText(types);
                // setText runs after the watcher from an earlier bind is removed and before this
                // bind's watcher is added, so it writes nothing back.
                parantViewholder.number.setText(number);
                // Enabled on every bind, so a recycled field never keeps a disabled state from
                // elsewhere.
                parantViewholder.number.setEnabled(true);
                parantViewholder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String value = s.toString();
                        // The position is read back from the tag at edit time, and the cast
                        // unboxes the Integer stored during the latest bind of this holder.
                        int tag = (int) parantViewholder.number.getTag();
                        // afterTextChanged fires on each keystroke. Typing "12" into row 3 first
                        // sets bean 3 to "1" and reports (3, "1"), then sets it to "12" and
                        // reports (3, "12").
                        dataBeans.get(tag).setNumber(value);
                        onItemClickListener.onItemClickNumber(tag, value);
                    }
                };
                parantViewholder.number.addTextChangedListener(parantViewholder.watcher);
                break;
            case 1:
                ChildHolder child = (ChildHolder) holder;
                if (child.watcher != null) {
                    // Removing the previous watcher before setText below keeps the rebind from
                    // writing the new bean's value back through a stale listener.
                    child.number.removeTextChangedListener(child.watcher);
                }
                child.number.setTag(position);

                // Child rows show getName, while parent rows show getTypeInfoName.
                String name = model.getName();
                //为格子内部赋值
                child.name.setText(name);
                child.number.setText(number);
                child.number.setEnabled(true);
                child.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String value = s.toString();
                        int tag = (int) child.number.getTag();
                        dataBeans.get(tag).setNumber(value);
                        onItemClickListener.onItemClickNumber(tag, value);
                    }
                };
                child.number.addTextChangedListener(child.watcher);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A bean with isChild false is a parent row (type 0), and any child bean is type 1.
        if (!dataBeans.get(position).isChild()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    /**
     * Holds its own watcher so the next bind can detach exactly the listener it added.
     */
    public class ParantViewholder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextWatcher watcher;
        private EditText number;

        public ParantViewholder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            number = view.findViewById(R.id.et_number);
        }
    }
    public class ChildHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextWatcher watcher;
        private EditText number;

        public ChildHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            number = view.findViewById(R.id.et_number);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called on every keystroke, not only when editing finishes.
     */
    public interface OnItemClickListener {
        void onItemClickNumber(int position, String number);
    }

}
