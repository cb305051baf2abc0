/*
 * RecyclerView adapter for a list of ClaimInformationBean entries that can be collapsed, deleted
 * and have their photos replaced. Each bind fills four formatted text lines and loads a body photo
 * and an ear-label photo. It then shows or hides the detail views from the bean's click flag,
 * where true means collapsed. A tap on the put-away toggle flips that flag, and the delete icon
 * removes the entry after telling the listener. The sample-photo text opens a SamplePhotoDialog,
 * and each photo view reports its position with a flag. The list given to the constructor is
 * changed in place on delete, so the caller's list shrinks too.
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
import com.norlenor.animalhusbandry.bean.claim_settlement.ClaimInformationBean;
import com.norlenor.animalhusbandry.dialog.claim_settlement.SamplePhotoDialog;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.tool.TextTools;

import java.util.List;

public class ChangeDataAdapter extends RecyclerView.Adapter<ChangeDataAdapter.ViewHolder> {
    private Context context;
    private List<ClaimInformationBean> earEditBeanList;
    private OnItemClickListener onItemClickListener = null;

    public ChangeDataAdapter(Context context, List<ClaimInformationBean> earEditBeanList) {
        this.context = context;
        this.earEditBeanList = earEditBeanList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_claim_setlement, parent, false);
        return new ChangeDataAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClaimInformationBean earBean = earEditBeanList.get(position);
        // Each string resource is used as a String.format pattern with one argument, and the
        // pattern decides where the value appears.
        String warning_label = context.getString(R.string.warning_label);
        String warning_farm_cooperative = context.getString(R.string.warning_farm_cooperative);
        String warning_type = context.getString(R.string.warning_type);
        String claim_settlement_day_age = context.getString(R.string.claim_settlement_day_age);
        String ear_label = String.format(warning_label, earBean.getLabelNumber());
        String farm = String.format(warning_farm_cooperative, earBean.getFarmName());
        String type = String.format(warning_type, earBean.getTypeConfName());
        String day_age = String.format(claim_settlement_day_age, earBean.getAgeDays());

        holder.tv_farm.setText(farm);
        holder.tv_ear_label.setText(ear_label);
        holder.tv_type.setText(type);
        holder.tv_age.setText(day_age);
        // A true flag collapses the row to its ear label and the toggle; a false flag shows every
        // detail view.
        isShow(earBean.getClick() ? View.GONE : View.VISIBLE, holder);

        String pigPhoto = earBean.getBodyImage();
        String earPhoto = earBean.getLabelImage();
        // The local image is preferred, and the bean's URL is used only when TextTools.isEmpty
        // reports the local value empty. Example: an empty body image with bodyUrl set loads
        // bodyUrl into the body photo view.
        if (TextTools.isEmpty(pigPhoto)){
            pigPhoto = earBean.getBodyUrl();
        }
        if (TextTools.isEmpty(earPhoto)){
            earPhoto = earBean.getLabelUrl();
        }
        ImageLoadUtil.loadSelectPicCommon(context, pigPhoto, holder.iv_pig_phone);
        ImageLoadUtil.loadSelectPicCommon(context, earPhoto, holder.iv_ear_phone);
        // The toggle changes the views on this holder at once, then flips the flag so the rebind
        // draws the same state.
        holder.put_away.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false flag means the row is expanded, so this tap collapses it; a true flag
                // means it expands.
                if (!earBean.getClick()){
                    isShow(View.GONE, holder);
                }else {
                    isShow(View.VISIBLE, holder);
                }
                // notifyDataSetChanged rebinds every row. The rebind restores the visibility
                // from each bean's flag, so a recycled holder shows its own row's state.
                earBean.setClick(!earBean.getClick());
                notifyDataSetChanged();
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time. The full refresh that follows
                // rebinds every row, so the indices match the list again. The screen is told
                // first, while the row is still at that position.
                onItemClickListener.onDeleteClick(position);
                earEditBeanList.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.tv_sample_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog with the MyDialog style is created on each tap.
                SamplePhotoDialog samplePhotoDialog = new SamplePhotoDialog(context, R.style.MyDialog);
                samplePhotoDialog.show();
            }
        });
        holder.iv_ear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemPicture(position,1);
            }
        });
        holder.iv_pig_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 marks the body photo, and flag 1 above marks the ear-label photo.
                onItemClickListener.onItemPicture(position, 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        return earEditBeanList.size();
    }
    /**
     * visibility may be any visibility value. Only GONE picks the collapsed icon and the
     * unfold label; any other value shows the put-away label.
     */
    private void isShow(int visibility, ChangeDataAdapter.ViewHolder holder){
        // The same visibility goes to these nine detail views. tv_ear_label, put_away and
        // iv_put_away are never hidden here, so a collapsed row still shows its ear label and the
        // toggle that reopens it.
        holder.tv_farm.setVisibility(visibility);
        holder.tv_sample_photo.setVisibility(visibility);
        holder.tv_type.setVisibility(visibility);
        holder.tv_age.setVisibility(visibility);
        holder.iv_delete.setVisibility(visibility);
        holder.tv_pig_hint.setVisibility(visibility);
        holder.tv_ear_hint.setVisibility(visibility);
        holder.iv_pig_phone.setVisibility(visibility);
        holder.iv_ear_phone.setVisibility(visibility);
        if (visibility != View.GONE){
            holder.iv_put_away.setImageResource(R.mipmap.claim_settlement_delete_put_away);
            holder.put_away.setText(R.string.put_away);
        }else {
            holder.iv_put_away.setImageResource(R.mipmap.claim_settlement_delete_drop_down);
            holder.put_away.setText(R.string.unfold);
        }
    }

    /**
     * Holds the twelve child views looked up once when the row is inflated: four image views and
     * eight text views.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_put_away,iv_pig_phone, iv_delete, iv_ear_phone;
        private TextView tv_ear_label, tv_pig_hint, tv_ear_hint, put_away, tv_farm, tv_sample_photo, tv_type, tv_age;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_ear_label = (TextView) itemView.findViewById(R.id.tv_ear_label);
            tv_farm = (TextView) itemView.findViewById(R.id.tv_farm);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_sample_photo = (TextView) itemView.findViewById(R.id.tv_sample_photo);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            tv_pig_hint = (TextView) itemView.findViewById(R.id.tv_pig_hint);
            tv_ear_hint = (TextView) itemView.findViewById(R.id.tv_ear_hint);
            put_away = (TextView) itemView.findViewById(R.id.put_away);
            iv_put_away = (ImageView) itemView.findViewById(R.id.iv_put_away);
            iv_pig_phone = (ImageView) itemView.findViewById(R.id.iv_pig_phone);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_ear_phone = (ImageView) itemView.findViewById(R.id.iv_ear_phone);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /** * item点击事件 */
    public interface OnItemClickListener {
        void onDeleteClick(int position);
        void onItemClick(int position, int flag);
        /** * 0猪只正面，1耳标的正面 */
        void onItemPicture(int position, int flag);
    }
}
