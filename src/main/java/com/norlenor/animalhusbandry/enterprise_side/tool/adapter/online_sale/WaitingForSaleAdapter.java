/*
 * Binds each row of the waiting-for-sale / on-sale product list: a three-photo preview grid, a
 * stack of label/value lines for tag, breed, category, weight, forecast price and meat yield, and
 * the farm name with an off-shelf button. The isShowOffShelf flag decides whether the farm name
 * and the button show, and setShowOffShelf changes it for all rows by rebinding them. Photo taps
 * and off-shelf taps go to two separate listeners, each set on its own and checked for null.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.online_sale;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.ImageListAdapter;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.utils.BigDecimalUtil;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.WaitingForSaleList;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 待销售产品列表适配器/在线销售产品列表适配器
 * </pre>
 */
public class WaitingForSaleAdapter extends BaseQuickAdapter<WaitingForSaleList, BaseViewHolder> {

    /**
     * Default true. BaseViewHolder.setGone shows a view when passed true and sets it GONE when
     * passed false, so by default the farm name and off-shelf button are visible.
     */
    private boolean isShowOffShelf = true;
    private OnOffShelfClickListener onOffShelfClickListener;
    private OnPreviewAnimalImageListener onPreviewAnimalImageListener;

    public WaitingForSaleAdapter(List<WaitingForSaleList> data) {
        super(R.layout.include_waiting_for_sale_item_view, data);
    }

    public void setOnOffShelfClickListener(OnOffShelfClickListener onOffShelfClickListener) {
        this.onOffShelfClickListener = onOffShelfClickListener;
    }

    public void setOnPreviewAnimalImageListener(OnPreviewAnimalImageListener onPreviewAnimalImageListener) {
        this.onPreviewAnimalImageListener = onPreviewAnimalImageListener;
    }

    public void setShowOffShelf(boolean showOffShelf) {
        this.isShowOffShelf = showOffShelf;
        // A full rebind is needed because convert reads the flag for each row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitingForSaleList item) {
        //创建图片集合
        RecyclerView photoRecyclerView = helper.getView(R.id.photoRecyclerView);
        // A new layout manager and adapter are set on every bind, replacing whatever the recycled
        // view held.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        //三张照片
        List<UploadPhotoList> imageList = new ArrayList<>();
        // Always three entries, in front, side, back order, whatever the image fields hold, so the
        // grid always has three cells.
        imageList.add(new UploadPhotoList(item.getFrontImg(), "左侧照片"));//正前方照片
        imageList.add(new UploadPhotoList(item.getSideImg(), "右侧照片"));//侧面照片
        imageList.add(new UploadPhotoList(item.getBackImg(), "正后方侧照片"));//后面照片

        //创建适配器
        ImageListAdapter imageListAdapter = new ImageListAdapter(imageList);
        imageListAdapter.setPreview(true);
        photoRecyclerView.setAdapter(imageListAdapter);

        //动物信息变量
        String typeName = !TextUtils.isEmpty(item.getTypeConfName()) ? item.getTypeConfName() : "";
        // getWeight, getForecastPrice and getAiMeatRate are each unboxed with doubleValue, so they
        // must be non-null. A zero weight gives an empty value; any other weight gives the
        // number's string form plus "KG", e.g. "120.5KG".
        String weight = 0D != item.getWeight().doubleValue() ? (item.getWeight() + "KG") : "";
        if (!TextUtils.isEmpty(item.getYearMonthDay())) {
            item.getYearMonthDay();
        }
        // Divides by 10000 to two decimals and adds the 万 unit, e.g. 125600 becomes "12.56万"; zero
        // gives an empty value.
        String aiForecastPrice = (0D != item.getForecastPrice().doubleValue()) ? (NumberUtils.format(BigDecimalUtil.divide(item.getForecastPrice().doubleValue(), 10000D, 2), 2) + "万") : "";
        // The rate is a fraction scaled by 100, e.g. 0.5234 shows "52.34%"; zero shows "0%" rather
        // than an empty value.
        String yieldRate = (0D != item.getAiMeatRate().doubleValue()) ? (NumberUtils.format(item.getAiMeatRate().doubleValue() * 100, 2) + "%") : "0%";

        LinearLayout llWaitingForSaleLayout = helper.getView(R.id.llWaitingForSaleLayout);
        // Removes the lines added by the previous bind of this recycled view; without it, each
        // rebind would append six more.
        llWaitingForSaleLayout.removeAllViews();
        List<MenuContentList> menuContentList = new ArrayList<>();
        menuContentList.clear();
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber()));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.breed), TextUtils.isEmpty(item.getBreedName()) ? "" : item.getBreedName()));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.the_category), typeName));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.weight), weight));
        menuContentList.add(new MenuContentList("预估价格", aiForecastPrice));
        menuContentList.add(new MenuContentList("AI预估出肉率", yieldRate));

        // Inflates one menu-item view per entry, six per row, with the title coloured refuse_text;
        // a null title or content shows as empty.
        for (MenuContentList contentList : menuContentList) {
            View menuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = menuItemView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = menuItemView.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(contentList.getLeftTitle()) ? "" : contentList.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(contentList.getRightContent()) ? "" : contentList.getRightContent());
            llWaitingForSaleLayout.addView(menuItemView);
        }

        // The farm name and off-shelf button share the flag, so they show or hide together.
        helper.setText(R.id.tvCompanyName, item.getFarmName())
                .setGone(R.id.tvCompanyName, isShowOffShelf)
                .setGone(R.id.tvOffShelf, isShowOffShelf).getView(R.id.tvOffShelf)
                .setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View view) {
                        if (onOffShelfClickListener != null) {
                            // Passes the item captured at bind time.
                            onOffShelfClickListener.onOffShelfClick(item);
                        }
                    }
                });

        //点击选择照片预览
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the URL in the nested adapter at tap time; position is the photo's
                // index, 0 to 2, within this row.
                String imageUrl = imageListAdapter.getItem(position).getPhotoUrl();
                if (onPreviewAnimalImageListener != null) {
                    onPreviewAnimalImageListener.onPreviewAnimalImage(imageUrl);
                }
            }
        });
    }

    public interface OnOffShelfClickListener {
        void onOffShelfClick(WaitingForSaleList item);
    }

    public interface OnPreviewAnimalImageListener {
        void onPreviewAnimalImage(String animalImage);
    }
}
