/*
 * Lets the user pick a target breeding house and then a pen for a batch of animals passed in
 * through the intent, and submits the transfer. The farm id and a serialized ManualTransFerOutBean
 * arrive as the "id" and "data" extras. The house picker needs the farm id, the pen picker needs
 * the chosen house, and confirming needs both. On confirm every animal in the bean gets the chosen
 * house and pen written into it before the whole bean is sent. After a successful submit the
 * screen closes and posts the code 2012 event that ColumnTransferActivity finishes on.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.shape.view.ShapeButton;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ManualTransFerOutBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer.AnimalTransferList;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManualTransferOutActivity extends BaseActivity {

    private AppCompatTextView tvTransferBreed;
    private AppCompatTextView tvTransferColumn;
    private ShapeButton tvConfirmColumnTransfer;
    /**
     * Holds the animals to move; it is changed in place on confirm and then sent as the request
     * body.
     */
    private ManualTransFerOutBean mManualTransFerOutBean;
    private String mFarmId;
    private String mHouseId;
    private String mColumnId;
    private String mHouseName;
    private String mColumnName;

    /**
     * Last picked list indexes, passed back to the pickers so they reopen on the previous choice.
     */
    private int mHousePosition;
    private int mColumnPosition;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("分栏转舍(转入)");
        initView();
    }

    private void initView() {
        tvTransferBreed = findViewById(R.id.tvTransferBreed);
        tvTransferColumn = findViewById(R.id.tvTransferColumn);
        tvTransferBreed.setOnClickListener(onClickListener);
        tvTransferColumn.setOnClickListener(onClickListener);
        tvConfirmColumnTransfer = findViewById(R.id.tvConfirmColumnTransfer);
        tvConfirmColumnTransfer.setOnClickListener(onClickListener);
        mFarmId = getIntent().getStringExtra("id");
        mManualTransFerOutBean = (ManualTransFerOutBean) getIntent().getSerializableExtra("data");
        List<AnimalTransferList> animalTransferList = mManualTransFerOutBean.getAnimalTransferList();
        // The confirm label shows how many animals are in the batch; three animals give a count of
        // 3 in the brackets.
        tvConfirmColumnTransfer.setText("确认转栏(" + animalTransferList.size() + ")");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manual_transfer_out;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvTransferBreed:
                //选择饲养栋
                if (TextUtils.isEmpty(mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(mActivity, StringUtils.getString(R.string.breeding_title), mFarmId, mHousePosition, new OnSelectFarmListener<BreedingHouse>() {
                    @Override
                    public void onSelectListener(int position, BreedingHouse item) {
                        mHousePosition = position;
                        mHouseId = item.getId();
                        mHouseName = item.getPlaceName();
                        tvTransferBreed.setText(mHouseName);
                        // A new house makes the earlier pen invalid, so its id and name are
                        // cleared and confirm will ask for a pen again.
                        mColumnId = "";
                        mColumnName = "";
                        tvTransferColumn.setText(mColumnName);
                    }
                });
                break;
            case R.id.tvTransferColumn:
                //选择饲养栏
                if (TextUtils.isEmpty(mHouseId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseColumnFromList(mActivity, StringUtils.getString(R.string.breeding_pen_title), mHouseId, mColumnPosition, new OnSelectFarmListener<ColumnsBean>() {
                    @Override
                    public void onSelectListener(int position, ColumnsBean item) {
                        mColumnPosition = position;
                        mColumnId = item.getId();
                        mColumnName = item.getPlaceName();
                        tvTransferColumn.setText(mColumnName);
                    }
                });
                break;
            case R.id.tvConfirmColumnTransfer:
                // House is checked before pen, so the house message is the one shown when both are
                // missing.
                if (TextUtils.isEmpty(mHouseId)) {
                    ZhoRonToast.getInstance().showCenterText("请选择转入养殖舍");
                    return;
                } else if (TextUtils.isEmpty(mColumnId)) {
                    ZhoRonToast.getInstance().showCenterText("请选择转入养殖栏");
                    return;
                }
                if (mManualTransFerOutBean != null) {
                    List<AnimalTransferList> animalTransferList = mManualTransFerOutBean.getAnimalTransferList();
                    if (animalTransferList != null) {
                        // Every animal gets the same target house and pen, both the ids and the
                        // display names.
                        for (AnimalTransferList animal : animalTransferList) {
                            animal.setNewHouse(mHouseId);
                            animal.setNewHouseName(mHouseName);
                            animal.setNewColumn(mColumnId);
                            animal.setNewColumnName(mColumnName);
                        }
                    }
                    onSubmitData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交接口
     */
    private void onSubmitData() {
        EnterpriseSideRequestUtils.transferOut(mActivity, mManualTransFerOutBean,
                new MyObserver<OutColumnDetails>(mActivity) {
                    @Override
                    public void onSuccess(OutColumnDetails details) {
                        ZhoRonToast.getInstance().showCenterText("转入成功");
                        // Waits one second so the success toast can be seen, then closes this
                        // screen and posts the event that also closes ColumnTransferActivity.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                EventBus.getDefault().post(new MessageEvent(2012, "finish"));
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String msg) {
                        // On failure the screen stays open with the chosen house and pen kept, so
                        // confirm can be pressed again.
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the shared wheel picker helper's release step when this screen is destroyed.
        ChooseWheelViewUtils.getInstance().onReleaseView();
    }

}
