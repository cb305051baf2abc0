/*
 * RecyclerView adapter for a multi-select list of AnimalBean rows, each showing a label number, a
 * type name, a type image and a check mark. Each bean's click flag holds the selected state.
 * Binding draws the mark from that flag, and a tap flips both the mark and the flag. The tap also
 * reports the type name, the flag's previous value and the position to the OnItemClickListener.
 * Any number of rows may be marked at once, because a tap never touches other rows.
 */
package com.norlenor.animalhusbandry.adapter.claim_settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.claim_settlement.AnimalBean;

import java.util.List;

public class AnimalSelectAdapter extends RecyclerView.Adapter<AnimalSelectAdapter.ViewHolder> {
    private Context context;
    private List<AnimalBean> animalBeanList;
    private OnItemClickListener onItemClickListener = null;
    /**
     * 构造方法，这定义适配器的数据模型等
     * @param animalBeanList
     */
    public AnimalSelectAdapter(Context context, List<AnimalBean> animalBeanList) {
        this.context = context;
        this.animalBeanList = animalBeanList;
    }


    /**
     * 主要用来加载 item 布局，返回一个 ViewHolder 对象。
     * 这里的 ViewHolder 是自定义的一个类
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animal, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定 ViewHolder ,可以设置数据。
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AnimalBean animalBean = animalBeanList.get(position);
        // The position is stored as the select view's tag so the click handler reads the index
        // from the view. It is rewritten on every bind, so a recycled holder carries its current
        // row.
        holder.select.setTag(position);
        holder.label.setText(animalBean.getLabelNumber());
        holder.type.setText(animalBean.getTypeInfoName());
        String typeImg = animalBean.getTypeInfoName();
        // The type name is compared with two fixed strings. 母猪 picks the childbirth image, while
        // 育肥猪 and any other name, including null, fall back to fat_pig, because equals on the
        // literal is false for null.
        if ("育肥猪".equals(typeImg)){
            holder.image.setImageResource(R.mipmap.fat_pig);
        }else if("母猪".equals(typeImg)){
            holder.image.setImageResource(R.mipmap.childbirth);
        }else {
            holder.image.setImageResource(R.mipmap.fat_pig);
        }
        if (animalBean.isClick()){
            holder.select.setImageResource(R.mipmap.animal_select);
        }else {
            // Resource id 0 clears the image, so an unselected row shows no mark.
            holder.select.setImageResource(0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read from the list at the tag's index, while the write-back below
                // goes to the bean captured at bind time.
                int select = (int)holder.select.getTag();
                boolean clickStatus = animalBeanList.get(select).isClick();
                if (!clickStatus){
                    // The mark is changed directly on the holder, so no notify call is needed to
                    // redraw this row.
                    holder.select.setImageResource(R.mipmap.animal_select);
                }else {
                    holder.select.setImageResource(0);
                }
                // The listener gets the flag as it was before the tap, so false means the row has
                // just become selected. Example: tapping an unmarked row at position 2 calls
                // onItemClick(type, false, 2), and only then is the flag set to true.
                onItemClickListener.onItemClick(typeImg,clickStatus,select);
                animalBean.setClick(!clickStatus);
            }
        });

    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return animalBeanList.size();
    }

    /**
     * 自定义一个 ViewHolder 继承自 RecyclerView.ViewHolder
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * image shows the animal type, and select shows the selection mark.
         */
        private ImageView image,select;
        private TextView label, type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            select = itemView.findViewById(R.id.iv_select);
            label = (TextView) itemView.findViewById(R.id.tv_label);
            type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /** * item点击事件 */
    public interface OnItemClickListener {
        void onItemClick(String typeImg,boolean clickStatus,int position);
    }
}
