/*
 * Binds a list of DiseaseBean records to item_disease rows in a RecyclerView, choosing which
 * fields show and how they are worded from the pageTag given at construction. onBindViewHolder
 * builds a location string from the house and column names and fills format strings from string
 * resources with bean values. It then branches on pageTag to show temperature, humidity, device or
 * label details. A tap on a row's deal-with view is passed by position to the listener set through
 * setOnItemClickListener, so that listener must be set before rows are tapped.
 */
package com.norlenor.animalhusbandry.adapter.warning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.adapter.tool.ContentAdapter;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.tool.TextTools;

import java.util.List;

//warning page disease info adapter
//file/disease acceptance info
public class WarningDiseaseAdapter extends RecyclerView.Adapter<WarningDiseaseAdapter.ViewHolder> {
    private ContentAdapter adapter;
    private Context context;
    private List<DiseaseBean> diseaseBeanList;
    /**
     * Chooses the branch in onBindViewHolder: 3 and 5 show a temperature or humidity reading, 4
     * and 6 device details, 7 the label only, and any other value (2 included) the default branch.
     */
    private int pageTag=0;
    /**
     * When true, each row shows its position plus one in tv_number; otherwise that view is hidden.
     */
    private boolean isShowIndex;
    // setOnItemClickListener
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the row whose deal-with view was tapped.
         */
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener = null;

    /**
     * Keeps the caller's list reference, so getItemCount and onBindViewHolder see later changes to
     * it once the adapter is notified.
     */
    public WarningDiseaseAdapter(Context context, List<DiseaseBean> popwarningBeanList, int pageTag,boolean isShowIndex) {
        this.context = context;
        this.diseaseBeanList = popwarningBeanList;
        this.pageTag=pageTag;
        this.isShowIndex=isShowIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disease, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DiseaseBean bean = diseaseBeanList.get(position);

        String breeding_unit = context.getString(R.string.warning_breeding_cooperative);
        String label = context.getString(R.string.warning_label);
        String type=context.getString(R.string.warning_type);
        String temperature = context.getString(R.string.warning_time);
        String farmerCooperative = context.getString(R.string.warning_farm_cooperative);
        String columnName=bean.getColumnName();
        String houseName=bean.getHouseName();
        // Warn types 1 and 2 get the low-temperature colour and 0 and 3 get the red colour; any
        // other type leaves the colour the recycled holder last had.
        if (bean.getWarnType()==1||bean.getWarnType()==2){
            holder.temperature.setTextColor(context.getResources().getColor(R.color.low_temperature));
        }else if (bean.getWarnType()==0||bean.getWarnType()==3){
            holder.temperature.setTextColor(context.getResources().getColor(R.color.refuse_red));
        }
        // A house name that already contains 舍 is used as is. Otherwise 舍 is appended, then the
        // column name, suffixed with 栏 unless it already contains it. For example house "3" and
        // column "2" give "3舍2栏", while house "3舍" adds no column. An empty house name gives an
        // empty string.
        StringBuffer stringbuffer=new StringBuffer();
        if(!TextTools.isEmpty(houseName)){
            if (houseName.contains("舍")){
                stringbuffer.append(houseName);
            }else{
                stringbuffer.append(houseName+"舍");
                if(!TextTools.isEmpty(columnName)){
                    if (columnName.contains("栏")){
                        stringbuffer.append(columnName);
                    }else{
                        stringbuffer.append(columnName+"栏");
                    }
                }
            }
        }

        String labelString = String.format(label, bean.getLabelNumber());
        // This warn-time text is the final time text only for pageTags 3, 5 and 7; the default
        // branch and pageTags 4 and 6 replace it.
        String temperatureString = String.format(temperature, bean.getWarnTime());
        String breeding = stringbuffer.toString();
        switch (pageTag){
            // Covers every pageTag not listed below: it shows label and type, takes the time from
            // the creation time, and keeps the temperature views visible only when pageTag is 2.
            default:
                holder.label.setText(labelString);
                String typeString=String.format(type, bean.getTypeConfName());
                holder.type.setText(typeString);

                if(pageTag==2){
                    temperatureString = String.format(temperature, bean.getCreateTime());
                }else{
                    temperatureString = String.format(temperature, bean.getCreateTime());
                    holder.temperature.setVisibility(View.GONE);
                    holder.tv_warning_temperature.setVisibility(View.GONE);
                }
                // An empty temperature shows 无; otherwise the value gets a Celsius suffix, so
                // "38.5" becomes "38.5 ℃ ".
                if(TextTools.isEmpty(bean.getTemperature())){
                    holder.temperature.setText("无");
                }else{
                    holder.temperature.setText(bean.getTemperature()+" ℃ ");
                }
                break;
            // pageTag 3 shows the common attribute as a temperature. pageTag 5 relabels the
            // caption as humidity and shows the attribute as a percentage. Both hide label and
            // type.
            case 3:
            case 5:
                String temperatureD="";
                if(pageTag==3){
                    temperatureD=bean.getCommonAttr()+" ℃ ";
                }else{
                    holder.tv_warning_temperature.setText(R.string.warning_humidity2);
                    temperatureD=bean.getCommonAttr()+"  % ";
                }
                holder.temperature.setText(temperatureD);
                holder.label.setVisibility(View.GONE);
                holder.type.setVisibility(View.GONE);
                break;
            // Device rows hide both temperature views, put the tag-on text into the label view,
            // and take the time from getTime.
            case 4:
            case 6:
                holder.tv_warning_temperature.setVisibility(View.GONE);
                holder.temperature.setVisibility(View.GONE);
                String label_td=context.getString(R.string.device_label);
                String label_device=context.getString(R.string.device_type);
                String label_content=context.getString(R.string.device_content);
                String label_td1=String.format(label_td, bean.getLabelNumber());
                String label_device1=String.format(label_content, bean.getTagOnStr());
                holder.breeding.setText(label_td1);
                holder.label.setText(label_device1);
                temperatureString = String.format(temperature, bean.getTime());
                break;
            // pageTag 7 hides the temperature caption, sets only the label, and keeps the
            // warn-time text for the time view.
            case 7:
                holder.tv_warning_temperature.setVisibility(View.GONE);
                holder.label.setText(labelString);
                break;
        }

        // These views are set after the switch for every pageTag, so they overwrite anything a
        // branch wrote to them.
        String breedingString = String.format(breeding_unit, breeding);
        holder.breeding.setText(breedingString);
        String farmerCooperativeString = String.format(farmerCooperative, bean.getFarmName());
        holder.farm.setText(farmerCooperativeString);
        holder.time.setText(temperatureString);
        //touch jobs
        holder.tv_deal_with.setOnClickListener(v -> {
            // Uses the position captured at bind time, so it refers to the old index if items move
            // without a rebind.
            onItemClickListener.onItemClick(position);
        });
        // Visibility is set in both branches because recycled holders would otherwise keep the
        // previous row's state.
        if(isShowIndex){  holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText((position+1)+"");
        }else{
            holder.tv_number.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * Looks up the item_disease child views once per inflated row, so binding needs no repeated
     * findViewById calls.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_number;
        private TextView farm, breeding, temperature,tv_warning_temperature,type, label, time,tv_deal_with;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_number=view.findViewById(R.id.tv_number_index);
            farm = view.findViewById(R.id.tv_farm);
            breeding = view.findViewById(R.id.tv_breeding);
            temperature = view.findViewById(R.id.tv_temperature);
            tv_warning_temperature = view.findViewById(R.id.tv_warning_temperature);
            type = view.findViewById(R.id.tv_type);
            label = view.findViewById(R.id.tv_label);
            time = view.findViewById(R.id.tv_time);
            tv_deal_with=view.findViewById(R.id.tv_deal_with);
        }
    }

    /**
     * Replaces any earlier listener; click handlers read this field when tapped, so a listener set
     * after binding still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
