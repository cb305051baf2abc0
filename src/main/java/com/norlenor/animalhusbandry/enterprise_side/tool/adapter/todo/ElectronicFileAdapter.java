/*
 * Binds each DataBean to a list row that shows coloured tag chips and a stack of label/value lines
 * for the animal's ear tag numbers. convert uses the isSlaughter flag to pick which bean fields
 * feed the grade and age tags. It builds each tag through addTextView and inflates one shared row
 * layout per ear-tag entry. The flag is read on every bind, so setSlaughter must be called before
 * rows are bound, or followed by a refresh, to change rows already on screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;

import java.util.ArrayList;
import java.util.List;

public class ElectronicFileAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    /**
     * False by default, so rows use the type-info name and year-month-day age until
     * setSlaughter(true) switches them to the type-conf name and day age.
     */
    private boolean isSlaughter = false;

    /**
     * 初始化item
     */
    public ElectronicFileAdapter(List<DataBean> data) {
        super(R.layout.include_electronic_file_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBean item) {
        LinearLayout mAnimalItemLayout = holder.getView(R.id.llAnimalItemLayout);
        LinearLayout mItemLayout = holder.getView(R.id.llItemLayout);
        // Holders are reused, so both containers are emptied first; without this a recycled row
        // would keep the previous item's tags and lines and append the new ones after them.
        mAnimalItemLayout.removeAllViews();
        mItemLayout.removeAllViews();

        String typeConfName;  //牲畜级别
        String breedNames;   //牲畜品种
        String age;   //年龄
        // Breed comes from getBreedName in both modes; only the grade and age sources differ.
        if (isSlaughter) {
            typeConfName = item.getTypeConfName();
            breedNames = item.getBreedName();
            age = item.getAgeDay();
        } else {
            typeConfName = item.getTypeInfoName();
            breedNames = item.getBreedName();
            age = item.getYearMonthDay();
        }

        //动物品种
        if (!TextUtils.isEmpty(breedNames)) {
            mItemLayout.addView(addTextView(breedNames, ColorUtils.getColor(R.color.color_00B306)));
        }

        //牲畜等级
        if (!TextUtils.isEmpty(typeConfName)) {
            mItemLayout.addView(addTextView(typeConfName, ColorUtils.getColor(R.color.color_00B306)));
        }

        //年龄
        if (!TextUtils.isEmpty(age)) {
            mItemLayout.addView(addTextView(age, ColorUtils.getColor(R.color.color_00B306)));
        }

        // Three fixed entries, so every row gets exactly three label/value lines, with missing
        // values shown as empty text.
        List<MenuContentList> leftMenuData = new ArrayList<MenuContentList>();
        leftMenuData.clear();
        //生物芯片耳标号
        leftMenuData.add(new MenuContentList("生物芯片耳标号", item.getLabelNumber()));
        //电子耳标号
        leftMenuData.add(new MenuContentList("电子耳标号", TextUtils.isEmpty(item.getOldLabelNumber()) ? "" : item.getOldLabelNumber()));
        //原场耳标号
        leftMenuData.add(new MenuContentList("原场耳标号", TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber()));

        for (MenuContentList mLeftMenuData : leftMenuData) {
            View centerItemLayout = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView mLeftTitle = centerItemLayout.findViewById(R.id.tvLeftTitle);
            AppCompatTextView mRightContent = centerItemLayout.findViewById(R.id.tvRightContent);
            mLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            mLeftTitle.setText(TextUtils.isEmpty(mLeftMenuData.getLeftTitle()) ? "" : mLeftMenuData.getLeftTitle());
            mRightContent.setText(TextUtils.isEmpty(mLeftMenuData.getRightContent()) ? "" : mLeftMenuData.getRightContent());
            mAnimalItemLayout.addView(centerItemLayout);
        }

        // Registers the view-more area as a child click, which reaches the adapter's item child
        // click listener rather than a listener set here.
        holder.addOnClickListener(R.id.clViewMoreLayout);
    }


    /**
     * Builds one outlined tag with a white fill, a 1dp stroke and text both in textColor, and a
     * 5dp corner radius. It has 10dp horizontal and 4dp vertical padding, and a 10dp right margin
     * that spaces consecutive tags in the row.
     */
    public View addTextView(String text, int textColor) {
        ShapeTextView textView = new ShapeTextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(4), SizeUtils.dp2px(10), SizeUtils.dp2px(4));
        params.gravity = Gravity.CENTER;
        params.rightMargin = SizeUtils.dp2px(10);
        textView.setLayoutParams(params);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeColor(textColor)
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setRadius(SizeUtils.dp2px(5)).intoBackground();
        return textView;
    }

    public boolean isSlaughter() {
        return isSlaughter;
    }

    public void setSlaughter(boolean slaughter) {
        this.isSlaughter = slaughter;
    }

}
