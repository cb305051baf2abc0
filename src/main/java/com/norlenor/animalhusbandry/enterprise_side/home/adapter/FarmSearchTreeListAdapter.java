/*
 * Renders a two-level search result list in which company rows expand to reveal farm rows,
 * highlighting the current keyword inside each name. The constructor maps item type 1 to the
 * company layout and type 2 to the farm layout. convert casts each item according to that type, so
 * company entities must report 1 and farm entities must report 2. setKeyWords must be called
 * before rows are bound for highlighting to apply, and an empty keyword shows plain names. Taps on
 * a company name or a farm row are turned into a FarmInfo and passed to the listener registered
 * through setOnFarmSearchTreeClickListener.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmListItem;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmScreenList;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FarmSearchTreeListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  /**
   * These item type values double as keys to the layouts registered in the constructor and must
   * equal what each entity's getItemType returns.
   */
  public static final int COMPANY = 1;
  public static final int FARM = 2;

  /**
   * The keyword is only read at bind time, so changing it affects only rows bound afterwards and
   * the list needs a refresh to re-highlight.
   */
  private String mKeyWords;
  private OnFarmSearchTreeClickListener onFarmSearchTreeClickListener;

  public FarmSearchTreeListAdapter(List<MultiItemEntity> data) {
    super(data);
    addItemType(COMPANY, R.layout.include_main_farm_search_one_level);
    addItemType(FARM, R.layout.include_main_farm_search_two_level);
  }

  public void setOnFarmSearchTreeClickListener(OnFarmSearchTreeClickListener onFarmSearchTreeClickListener) {
    this.onFarmSearchTreeClickListener = onFarmSearchTreeClickListener;
  }

  public void setKeyWords(String keyWords) {
    mKeyWords = keyWords;
  }

  @Override
  protected void convert(BaseViewHolder helper, MultiItemEntity item) {
    switch (helper.getItemViewType()) {
      case COMPANY:
        MainFarmScreenList mCompanyItem = (MainFarmScreenList) item;
        if (!TextUtils.isEmpty(mKeyWords)) {
          helper.setText(R.id.tvCompanyName, setHitColor(mCompanyItem.getCompanyName(), mKeyWords));
        } else {
          helper.setText(R.id.tvCompanyName, mCompanyItem.getCompanyName());
        }
        // The arrow icon is chosen from the expanded flag on every bind: the down arrow when
        // expanded, the more icon when collapsed.
        helper.setImageResource(R.id.ivArrowRightIcon
                , mCompanyItem.isExpanded() ? R.drawable.icon_main_arrow_down : R.drawable.icon_main_more);
        helper.getView(R.id.ivArrowRightIcon).setOnClickListener(new OnMultiClickListener(250) {
          @Override
          protected void onViewClick(View v) {
            // The position is read when the arrow is tapped rather than captured at bind, because
            // expanding or collapsing earlier companies shifts the rows below.
            int absoluteAdapterPosition = helper.getAbsoluteAdapterPosition();
            if (mCompanyItem.isExpanded()) {
              collapse(absoluteAdapterPosition);
            } else {
              expand(absoluteAdapterPosition);
            }
          }
        });
        helper.getView(R.id.tvCompanyName).setOnClickListener(new OnMultiClickListener(250) {
          @Override
          protected void onViewClick(View v) {
            if (onFarmSearchTreeClickListener != null) {
              // Only the company id and name are filled, and isCompany true tells the receiver to
              // read those fields.
              FarmInfo farmInfo = new FarmInfo();
              farmInfo.setCompanyId(mCompanyItem.getCompanyId());
              farmInfo.setCompanyName(mCompanyItem.getCompanyName());
              onFarmSearchTreeClickListener.onFarmSearchItemClick(true, farmInfo);
            }
          }
        });
        break;
      case FARM:
        MainFarmListItem mMainFarmItem = (MainFarmListItem) item;
        if (!TextUtils.isEmpty(mKeyWords)) {
          helper.setText(R.id.tvFarmName, setHitColor(mMainFarmItem.getFarmName(), mKeyWords));
        } else {
          helper.setText(R.id.tvFarmName, mMainFarmItem.getFarmName());
        }
        helper.itemView.setOnClickListener(new OnMultiClickListener(250) {
          @Override
          protected void onViewClick(View v) {
            if (onFarmSearchTreeClickListener != null) {
              // Only the farm id and name are set, flagged with isCompany false.
              FarmInfo farmInfo = new FarmInfo();
              farmInfo.setFarmId(mMainFarmItem.getFarmId());
              farmInfo.setFarmName(mMainFarmItem.getFarmName());
              onFarmSearchTreeClickListener.onFarmSearchItemClick(false, farmInfo);
            }
          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * Wraps the text and colours every non-overlapping, case-sensitive occurrence of hitText. For
   * example, text "AB farm A" with hitText "A" gets spans on [0,1) and [8,9), while the lowercase
   * a at index 4 stays plain.
   */
  public SpannableString setHitColor(String currentText, String hitText) {
    SpannableString spannableString = new SpannableString(currentText);
    // the keyword is matched literally, not as a regular expression
    Pattern compile = Pattern.compile(Pattern.quote(hitText));
    Matcher matcher = compile.matcher(spannableString);
    while (matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.color_00B306)), start, end
              , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  public interface OnFarmSearchTreeClickListener {
    void onFarmSearchItemClick(boolean isCompany, FarmInfo farmInfo);
  }
}
