/*
 * Sale-outgoing form screen. It binds the picker text views, text inputs, two radio groups and an
 * ear-tag list, and wires the click targets to the inherited onClickListener. Both radio groups
 * report to onCheckedChanged, which shows or hides the batch section and the transport-supervision
 * section. onViewClick adds no cases of its own, so wired clicks get only the base class handling.
 * The SlaughterCattleAdapter starts from an empty list.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.trading_side.adapter.SlaughterCattleAdapter;

import java.util.ArrayList;

/**
 * 销售出栏
 */
public class SaleSlaughterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Picker-style text views; each one is registered with onClickListener in initView.
     */
    private TextView tvSaleSelectType,
            tvSaleFarm,
            tvSaleDestinationAddress,
            tvSaleSlaughterTime,
            tvSelectBreedingHouse,
            tvSelectBreedingBar;
    private EditText etTerminalNumber,
            etShipperPhone,
            etShipperName,
            etNumberPlate,
            etDriverPhone,
            etSaleDestinationName;
    /**
     * Both groups report to the same onCheckedChanged, which tells them apart only by the checked
     * button id.
     */
    private RadioGroup rgSaleCattleRegister, rgSaleTransportSupervision;
    /**
     * Shown or hidden by onCheckedChanged; their starting visibility comes from the layout.
     */
    private ConstraintLayout batchConstrainLayout, supervisionConstraintLayout;
    private SlaughterCattleAdapter adapter;
    private RecyclerView cattleEarRecycler;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sale_slaughter;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // All view lookup and listener setup happens in initView.
        initView();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // No ids are handled here, so every wired click gets only what super.onViewClick does.
        switch (v.getId()) {

        }
    }

    private void initView() {
        initToolbar("销售出栏");
        batchConstrainLayout = findViewById(R.id.batchConstrainLayout);
        etShipperPhone = findViewById(R.id.etTransportSupervisionShipperPhone);
        tvSelectBreedingHouse = findViewById(R.id.tvSelectBreedingHouse);
        tvSelectBreedingBar = findViewById(R.id.tvSelectBreedingBar);
        etTerminalNumber = findViewById(R.id.etShippingQuantityTerminalNumber);
        etShipperName = findViewById(R.id.etTransportSupervisionShipperName);
        etDriverPhone = findViewById(R.id.etTransportSupervisionDriverName);
        etNumberPlate = findViewById(R.id.etTransportSupervisionNumberPlate);
        supervisionConstraintLayout = findViewById(R.id.supervisionConstraintLayout);
        tvSaleSlaughterTime = findViewById(R.id.tvSaleSlaughterTime);
        tvSaleDestinationAddress = findViewById(R.id.tvSaleDestinationAddress);
        etDriverPhone = findViewById(R.id.etDriverPhone);
        tvSaleSelectType = findViewById(R.id.tvSaleSelectType);
        tvSaleFarm = findViewById(R.id.tvSaleFarm);
        etSaleDestinationName = findViewById(R.id.etSaleDestinationName);
        tvSaleFarm.setOnClickListener(onClickListener);
        tvSelectBreedingBar.setOnClickListener(onClickListener);
        tvSaleDestinationAddress.setOnClickListener(onClickListener);
        tvSaleSlaughterTime.setOnClickListener(onClickListener);
        tvSelectBreedingHouse.setOnClickListener(onClickListener);
        tvSaleSelectType.setOnClickListener(onClickListener);
        // tvStart and tvSave share the same listener as the pickers.
        findViewById(R.id.tvStart).setOnClickListener(onClickListener);
        findViewById(R.id.tvSave).setOnClickListener(onClickListener);
        rgSaleCattleRegister = findViewById(R.id.rgSaleCattleRegister);
        rgSaleTransportSupervision = findViewById(R.id.rgSaleTransportSupervision);
        // The method reference points at this class's own onCheckedChanged, the same handler for
        // both groups.
        rgSaleCattleRegister.setOnCheckedChangeListener(this::onCheckedChanged);
        rgSaleTransportSupervision.setOnCheckedChangeListener(this::onCheckedChanged);
        // Starts from an empty list, so the ear-tag list shows no rows until data is put into this
        // adapter.
        adapter = new SlaughterCattleAdapter(new ArrayList<>());
        cattleEarRecycler = findViewById(R.id.cattleEarRecycler);
        cattleEarRecycler.setLayoutManager(new LinearLayoutManager(this));
        cattleEarRecycler.setAdapter(adapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Batch register shows batchConstrainLayout and single register hides it; need shows
        // supervisionConstraintLayout and unnecessary hides it. Any other id changes nothing, for
        // example -1 when a group is cleared.
        switch (checkedId) {
            case R.id.rbSaleBatchRegister:
                batchConstrainLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rbSaleNeed:
                supervisionConstraintLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rbSaleSingleRegister:
                batchConstrainLayout.setVisibility(View.GONE);
                break;
            case R.id.rbSaleUnnecessary:
                supervisionConstraintLayout.setVisibility(View.GONE);
                break;
        }
    }

}
