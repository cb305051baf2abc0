/*
 * Shows every animal moved in one transfer batch, with a header that counts them. The batch id
 * arrives as the "id" extra that TransitionRecordActivity puts on its intent. A single request
 * with no page number fetches the whole list once, when the screen opens.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.CattleTransitionsAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具-转群-历史转群数量
 */
public class TransferQuantityActivity extends BaseActivity {

    private String mBatchId = "";

    private TextView tvTransferEarNumber;
    private RecyclerView mTransferRecycler;
    private CattleTransitionsAdapter mCattleTransitionsAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer_quantity;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.transfer_quantity));
        // If the extra is absent, getStringExtra returns null, which replaces the empty default
        // and is passed to the request as it is.
        mBatchId = getIntent().getStringExtra("id");

        mTransferRecycler = findViewById(R.id.mTransferRecycler);
        tvTransferEarNumber = findViewById(R.id.tvTransferEarNumber);

        mTransferRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mCattleTransitionsAdapter = new CattleTransitionsAdapter(new ArrayList<>(), false);
        mTransferRecycler.setAdapter(mCattleTransitionsAdapter);

        // The list is loaded only once here; this screen sets up no refresh or paging.
        onGetTransferParticularsList();
    }

    private void onGetTransferParticularsList() {
        EnterpriseSideRequestUtils.onGetTransferParticularsList(mActivity, mBatchId,
                new MyObserver<List<CattleTransitionsBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<CattleTransitionsBean> cattleTransitionsBeans) {
                        // A null list leaves both the adapter and the header unchanged.
                        if (cattleTransitionsBeans != null) {
                            mCattleTransitionsAdapter.setNewData(cattleTransitionsBeans);
                            // The header count is the size of the returned list, formatted into
                            // the have_registered string; three animals put 3 into that string.
                            tvTransferEarNumber.setText(StringUtils.getString(R.string.have_registered, cattleTransitionsBeans.size()));
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        // On failure only a toast is shown, and the list stays as it was.
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }
                });
    }
}
