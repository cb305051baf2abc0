/*
 * Shows an editable list of ear-tag entries, one row per EarBean, with fields for tag number, old
 * tag number, age in days and weight, plus photo, scan and delete buttons. Rows keep no edits
 * themselves: every text change and button tap is reported to the listener as a position and a
 * value, and the listener keeps the beans in step. Each row's position is stored as the tag of its
 * views and read back when an event fires, so events report the row the holder is bound to at that
 * moment. cleanData clears the inputs of the holder created last.
 */
package com.norlenor.animalhusbandry.adapter.tool;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.ear.EarBean;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.tool.TextTools;

import java.util.List;

public class EarAdapter extends RecyclerView.Adapter<EarAdapter.ViewHolder> {

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_delete, iv_scan, iv_phone;
        private EditText et_ear, et_old_ear, et_age, et_weight;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_scan = itemView.findViewById(R.id.iv_scan);
            iv_phone = itemView.findViewById(R.id.iv_phone);
            et_ear = itemView.findViewById(R.id.et_ear);
            et_old_ear = itemView.findViewById(R.id.et_old_ear);
            et_age = itemView.findViewById(R.id.et_age);
            et_weight = itemView.findViewById(R.id.et_weight);
        }
    }

    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<EarBean> earBeans;

    public EarAdapter(Context context, List<EarBean> earBeans) {
        this.context = context;
        this.earBeans = earBeans;
    }


    /**
     * Set by onCreateViewHolder to the newest holder. cleanData is the only method that reads it,
     * so cleanData needs at least one row to have been created first; until then this field is
     * null.
     */
    private ViewHolder viewHolder;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_ear, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    /**
     * Setting each field to an empty string also runs any TextWatchers still attached to it. Those
     * watchers report the empty value for the position held in that field's tag.
     */
    public void cleanData() {
        viewHolder.et_age.setText("");
        viewHolder.et_old_ear.setText("");
        viewHolder.et_weight.setText("");
        viewHolder.et_ear.setText("");
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Before the row is filled for this position, each field whose tag holds a TextWatcher has
        // that watcher removed.
        EarBean earBean = earBeans.get(position);
        //还原input


        if (holder.et_weight.getTag() instanceof TextWatcher) {
            holder.et_weight.removeTextChangedListener((TextWatcher) holder.et_weight.getTag());
        }

        if (holder.et_age.getTag() instanceof TextWatcher) {
            holder.et_age.removeTextChangedListener((TextWatcher) holder.et_age.getTag());
        }
        if (holder.et_ear.getTag() instanceof TextWatcher) {
            holder.et_ear.removeTextChangedListener((TextWatcher) holder.et_ear.getTag());
        }
        if (holder.et_old_ear.getTag() instanceof TextWatcher) {
            holder.et_old_ear.removeTextChangedListener((TextWatcher) holder.et_old_ear.getTag());
        }

        String ageDay, oldNumber, number, weight, img;
        ageDay = earBean.getAgeDays();
        number = earBean.getLabelNumber();
        oldNumber = earBean.getOldLabelNumber();
        weight = earBean.getWeight();
        img = earBean.getImage();

        // The photo is loaded on every bind, with no check for an empty image path.
        ImageLoadUtil.loadSelectPicCommon(context, img, holder.iv_phone);
        holder.iv_delete.setVisibility(View.VISIBLE);

        //放入数据
        holder.et_weight.setTag(position);
        holder.et_age.setTag(position);
        holder.et_old_ear.setTag(position);
        holder.iv_delete.setTag(position);
        holder.iv_scan.setTag(position);
        holder.et_ear.setTag(position);
        // The tags are set before the texts because setText runs any watchers already attached,
        // and those watchers read the position from the tag. The watchers added below are attached
        // only after the texts are set, so filling the fields does not send the bound values back
        // through them.
        holder.et_ear.setText(number);
        holder.et_age.setText(ageDay);
        holder.et_old_ear.setText(oldNumber);
        holder.et_weight.setText(weight);


        // Focus goes to the tag-number field only on the last row, only when there is more than
        // one row, and only while that row's tag number is empty. With three rows, binding
        // position 2 with no number focuses its field, while a list of one row never does.
        if (position == earBeans.size() - 1 && earBeans.size() != 1) {
            if (TextTools.isEmpty(earBean.getLabelNumber()))
                holder.et_ear.requestFocus();
        }


        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the tag at tap time rather than captured at bind time,
                // so it follows the row the holder is bound to at that moment.
                int position = (int) holder.iv_delete.getTag();
                onItemClickListener.onDeleteData(position);
            }
        });

        holder.iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) holder.iv_scan.getTag();
                onItemClickListener.onScanClick(position);
            }
        });

        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo button has no tag of its own and reads the tag-number field's tag,
                // which holds the same position.
                int position = (int) holder.et_ear.getTag();
                onItemClickListener.onSelectPhone(position);
            }
        });

        // Each watcher reports the whole text after every change, so the listener receives every
        // intermediate value while the user types.
        holder.et_ear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = (int) holder.et_ear.getTag();
                onItemClickListener.onEarEtChange(position, s.toString());

            }
        });
        holder.et_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = (int) holder.et_age.getTag();
                onItemClickListener.onEarAgeEtChange(position, s.toString());

            }
        });
        holder.et_old_ear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = (int) holder.et_old_ear.getTag();
                onItemClickListener.onEarOldEtChange(position, s.toString());

            }
        });
        holder.et_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = (int) holder.et_weight.getTag();
                onItemClickListener.onWeightEtChange(position, s.toString());

            }
        });



    }

    @Override
    public int getItemCount() {
        return earBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onDeleteData(int position);

        void onScanClick(int position);

        void onSelectPhone(int position);

        void onEarEtChange(int position, String content);

        void onEarAgeEtChange(int position, String age);


        void onEarOldEtChange(int position, String content);


        void onWeightEtChange(int position, String content);


    }
}
