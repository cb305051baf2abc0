/*
 * Shows a read-only list of registration records. Each row gives the type name with its label
 * number, the farm name, the creation time, the age in days and the weight. The text comes from
 * string resources used as format patterns, filled with values from the RegistationRecordBean at
 * the row's position. All binding runs in one try block, so a bad record is logged and its row is
 * left partly filled.
 */
package com.norlenor.animalhusbandry.adapter.tool;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.ear.RegistationRecordBean;

import java.util.List;

public class RegistrationRecordAdapter extends RecyclerView.Adapter<RegistrationRecordAdapter.ViewHolder> {

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private Button edit;
        private TextView name, farm_name, day, weight, time;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            edit = itemView.findViewById(R.id.btn_edit);
            name = itemView.findViewById(R.id.tv_name);
            farm_name = itemView.findViewById(R.id.tv_farm_name);
            day = itemView.findViewById(R.id.tv_age_day);
            weight = itemView.findViewById(R.id.tv_weight);
            time = itemView.findViewById(R.id.tv_time);

        }
    }

    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<RegistationRecordBean> registationRecordBeans;

    public RegistrationRecordAdapter(Context context, List<RegistationRecordBean> registationRecordBeans) {
        this.context = context;
        this.registationRecordBeans = registationRecordBeans;
    }


    private ViewHolder viewHolder;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ear_show, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            RegistationRecordBean registationRecordBean = registationRecordBeans.get(position);
            String name = registationRecordBean.getTypeConfName();
            String labelNumber = registationRecordBean.getLabelNumber();
            // The label number is shown in brackets after the name, such as "Name(123)". A null
            // part is printed as "null".
            holder.name.setText(name + "(" + labelNumber + ")");
            holder.farm_name.setText(registationRecordBean.getFarmName());

            String day = context.getResources().getString(R.string.register_day_age);
            String weight = context.getResources().getString(R.string.register_weight);

            String time = context.getResources().getString(R.string.register_time);
            String createTime = registationRecordBean.getCreateTime();
            // createTime is split on dashes and its first three parts are passed in order to the
            // register_time pattern. With fewer than three parts the array index throws, and the
            // catch below logs it. When createTime is null the time view is not set at all.
            if (createTime != null) {
                String[] s = createTime.split("-");
                String format = String.format(time, s[0], s[1], s[2]);
                holder.time.setText(format);
            }

            // Age and weight must parse as whole numbers. "30" becomes the integer 30 for the
            // pattern, while "30.5", an empty string or null throws before either setText below
            // runs.
            String dayRes = String.format(day, Integer.valueOf(registationRecordBean.getAgeDays()));
            String weightRes = String.format(weight, Integer.valueOf(registationRecordBean.getWeight()));
            holder.day.setText(dayRes);
            holder.weight.setText(weightRes);
        } catch (Exception e) {
            // Catching every exception here keeps one bad record from stopping the list from
            // showing. The error text is logged under the "adapter" tag.
            Log.e("adapter", "err " + e.toString());
        }


    }

    @Override
    public int getItemCount() {
        return registationRecordBeans.size();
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
