/*
 * Renders the sections of a loan-information form. Each section has a header with a title and an
 * optional hint, plus a nested RecyclerView whose content depends on the row's position after one
 * leading header view is subtracted. Section 0 shows ID-card images in 2 columns, section 1 shows
 * farming-licence photos in 3 columns, and section 2 is an editable insurance photo grid of up to
 * 5 pictures. Taps, deletions and add requests in the nested lists are forwarded to
 * OnLoanInformationPhotoListener with the section index; while no listener is set they are
 * ignored. setHintTitle hides every section header.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.UploadPhotoAdapter;
import com.norlenor.animalhusbandry.common.callback.OnPhotoItemClickListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.FullyGridLayoutManager;
import com.norlenor.animalhusbandry.common.pictuerSelect.NineGridItemListAdapter;
import com.norlenor.animalhusbandry.common.pictuerSelect.OnNineGridItemClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnLoanInformationPhotoListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanInformation;

import java.util.ArrayList;
import java.util.List;

public class LoanInformationAdapter extends BaseQuickAdapter<LoanInformation, BaseViewHolder> {
    private OnLoanInformationPhotoListener onLoanInformationPhotoListener;
    //是否是头部的头部提示标题
    private boolean isHintTitle;

    public LoanInformationAdapter(List<LoanInformation> data) {
        super(R.layout.include_loan_information_item_layout, data);
    }

    /**
     * Read when a nested item is clicked, not when it is bound, so a listener set later still
     * receives clicks.
     */
    public void setOnLoanInformationPhotoListener(OnLoanInformationPhotoListener onLoanInformationPhotoListener) {
        this.onLoanInformationPhotoListener = onLoanInformationPhotoListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LoanInformation item) {
        TextView tvTitle = helper.getView(R.id.tvTopTitle);
        TextView tvHitText = helper.getView(R.id.tvTopHitText);
        // When the flag is set, both header views are hidden for every row and the item's title
        // and hint are ignored.
        if (isHintTitle) {
            tvHitText.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvHitText.setText(item.getTopHitText());
            tvHitText.setVisibility(item.isShowHitText() ? View.VISIBLE : View.GONE);
            // A shown hint also marks the title as required by prepending a red "*" span before
            // the item's title text.
            if (item.isShowHitText()) {
                SpanUtils.with(tvTitle)
                        .append("*")
                        .setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                        .append(item.getTopTitle())
                        .create();
            } else {
                tvTitle.setText(item.getTopTitle());
            }
        }
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // Position 0 is taken by the header view. An item at adapter position 1 gives
        // parentPosition 0 and is bound as the ID-card section.
        final int parentPosition = helper.getAbsoluteAdapterPosition() - 1;
        //position默认是从0开始，头部是View，所以position-1；
        switch (parentPosition) {
            case 0:
                // The layout manager is replaced on every bind. The adapter is set only when the
                // list is non-empty, so with an empty or null list the nested view keeps whatever
                // adapter it already had.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                if (item.getUserIdCardList() != null && !item.getUserIdCardList().isEmpty()) {
                    UserIDCardImageAdapter userIDCardImageAdapter = new UserIDCardImageAdapter(item.getUserIdCardList());
                    mRecyclerView.setAdapter(userIDCardImageAdapter);
                    userIDCardImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String url = userIDCardImageAdapter.getItem(position).getPhotoUrl();
                            if (onLoanInformationPhotoListener != null) {
                                // position == 0 tells the listener whether the first image in the
                                // grid was tapped; the index and URL are passed as well.
                                onLoanInformationPhotoListener.onIdCardPhotoClick(parentPosition, position == 0, position, url);
                            }
                        }
                    });
                }
                break;
            case 1:
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                if (item.getXkzPhotoList() != null && !item.getXkzPhotoList().isEmpty()) {
                    UploadPhotoAdapter uploadPhotoAdapter = new UploadPhotoAdapter(item.getXkzPhotoList());
                    mRecyclerView.setAdapter(uploadPhotoAdapter);
                    uploadPhotoAdapter.setOnPhotoItemClickListener(new OnPhotoItemClickListener() {
                        @Override
                        public void onPhotoItemClick(int position, String item, List<LocalMedia> selectList) {
                            if (onLoanInformationPhotoListener != null) {
                                // Always passes false and a new empty list, together with the
                                // tapped photo's index and value.
                                onLoanInformationPhotoListener.onFarmingLicensePhotoClick(parentPosition, false, position, item, new ArrayList<>());
                            }
                        }
                    });
                }
                break;
            case 2:
                // FullyGridLayoutManager is used here, unlike the plain GridLayoutManager of the
                // other two sections.
                mRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                // getBxPhotoList is passed straight through, without the null or empty check used
                // in sections 0 and 1.
                NineGridItemListAdapter mNineGridItemListAdapter = new NineGridItemListAdapter(mContext, item.getBxPhotoList());
                // Caps the grid at 5 pictures.
                mNineGridItemListAdapter.setSelectMax(5);
                mRecyclerView.setAdapter(mNineGridItemListAdapter);
                mNineGridItemListAdapter.setOnNineGridItemClickListener(new OnNineGridItemClickListener() {
                    @Override
                    public void onClickPhoto(View view, int position) {
                        // The photo is read from the item's list at click time, so it reflects any
                        // changes made to that list after binding.
                        String photo = item.getBxPhotoList().get(position);
                        if (onLoanInformationPhotoListener != null) {
                            onLoanInformationPhotoListener.onInsurancePhotoClick(parentPosition, position, photo);
                        }
                    }

                    @Override
                    public void onClickDelete(List<String> photoList, int selectPosition) {
                        if (onLoanInformationPhotoListener != null) {
                            onLoanInformationPhotoListener.onInsurancePhotoDelete(parentPosition, selectPosition, photoList);
                        }
                    }

                    @Override
                    public void onAddPictureClick() {
                        if (onLoanInformationPhotoListener != null) {
                            // Always passes 0 as the second argument.
                            onLoanInformationPhotoListener.onInsuranceAddPicture(parentPosition, 0);
                        }
                    }
                });
                break;
            // For any other section the nested RecyclerView is left exactly as it was.
            default:
                break;
        }
    }

    public boolean isHintTitle() {
        return isHintTitle;
    }

    /**
     * Takes effect only for rows bound after the call; rows already on screen change only when the
     * adapter rebinds them.
     */
    public void setHintTitle(boolean hintTitle) {
        isHintTitle = hintTitle;
    }
}
