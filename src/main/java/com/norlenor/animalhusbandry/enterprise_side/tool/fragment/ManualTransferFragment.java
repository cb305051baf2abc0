/*
 * Lets the user pick a farm, search that farm's animals by ear label, collect the chosen animals
 * grouped by house and column, and pass them on to ManualTransferOutActivity. The farm list is
 * reloaded on every resume. A single farm is filled in and locked; with several farms, the farm
 * field drives ChooseCattleFarmPopWindow. Label lookups, scans and the next step all need mFarmId
 * to be set. Choosing a farm or clearing the field resets mTransferColumnList, which the adapter,
 * the counter text and the next-step payload all read.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transfer.ManualTransferOutActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transfer.ManualTransferTagAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ManualTransFerOutBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer.AnimalTransferList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer.TransferColumnList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer.TransferLabelList;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the farm field's search listener and the tag adapter's delete listener, so farm
 * typing, touches and tag deletions all come back into this fragment.
 */
public class ManualTransferFragment extends BaseFragment implements FarmSearchEditText.OnSearchEditListener, ManualTransferTagAdapter.OnDeleteEarTagListener {
    /**
     * While true, onAfterTextChanged opens no farm popup. It is set when a farm is auto-selected
     * or picked, and cleared when the farm field is touched.
     */
    private boolean isSelectFarm;
    private LinearLayout llSearchLabelLayout;
    private LinearLayout llZCSelectFarmLayout;
    private RecyclerView mEarLabelRecycler;
    private FarmSearchEditText mEditFarmName;
    private AppCompatEditText mEditLabelNumber;
    /**
     * An empty or null value means no farm is chosen. Search, scan and next step each check this
     * and show the farm_selection_int toast instead.
     */
    private String mFarmId;
    private ManualTransferTagAdapter mManualTransferTagAdapter;
    /**
     * Replaced as a whole on every farm list load; the popup filters and the full-list chooser
     * read from it.
     */
    private List<FarmBean> mFarmList = new ArrayList();
    /**
     * Holds one entry per house-plus-column key, each with its label list; it is the adapter's
     * data. It is replaced by a new list on farm change or clear, so the adapter must be given the
     * new list through setNewData.
     */
    private List<TransferColumnList> mTransferColumnList;
    private TextView tvSelectNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_manual_transfer_fragment;
    }

    @Override
    protected void initDataHere(Bundle bundle) {
        this.mEditFarmName = (FarmSearchEditText) getView().findViewById(R.id.mEditFarmName);
        this.llZCSelectFarmLayout = (LinearLayout) getView().findViewById(R.id.llZCSelectFarmLayout);
        this.llSearchLabelLayout = (LinearLayout) getView().findViewById(R.id.llSearchLabelLayout);
        this.mEditLabelNumber = (AppCompatEditText) getView().findViewById(R.id.mEditLabelNumber);
        this.mEarLabelRecycler = (RecyclerView) getView().findViewById(R.id.mEarLabelRecycler);
        this.tvSelectNumber = (TextView) getView().findViewById(R.id.tvSelectNumber);
        this.mEarLabelRecycler.setLayoutManager(new LinearLayoutManager(this._mActivity));
        getView().findViewById(R.id.flScanLabelLayout).setOnClickListener(this.onClickListener);
        getView().findViewById(R.id.tvNextStep).setOnClickListener(this.onClickListener);
        this.mTransferColumnList = new ArrayList();
        ManualTransferTagAdapter manualTransferTagAdapter = new ManualTransferTagAdapter(this.mTransferColumnList);
        this.mManualTransferTagAdapter = manualTransferTagAdapter;
        this.mEarLabelRecycler.setAdapter(manualTransferTagAdapter);
        this.mManualTransferTagAdapter.setOnDeleteEarTagListener(this);
        // Rejects emoji and caps the label input at 20 characters.
        this.mEditLabelNumber.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        this.mEditLabelNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits typed characters to those in the alphabet_and_number string resource.
        this.mEditLabelNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        this.mEditLabelNumber.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                final String mKeyWord = editable.toString();
                // Searches only from three characters on: "12" does nothing, "123" triggers a
                // lookup.
                if (TextUtils.isEmpty(mKeyWord) || mKeyWord.length() <= 2) {
                    return;
                }
                // Waits 250 ms on the UI thread, then searches with the text captured when this
                // change happened.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ManualTransferFragment.this.onShowSearchPopup(mKeyWord);
                    }
                }, 250L);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so farms changed elsewhere show up when the user returns.
        getUserFarmList();
    }

    private void getUserFarmList() {
        AnimalBindEarUtils.getInstance().getUserFarmList(this._mActivity, "", new AnimalBindEarUtils.OnAnimalBindEarFarmListener() {
            @Override
            public final void onFarmListener(List list) {
                ManualTransferFragment.this.onFarmListLoaded(list);
            }
        });
    }

    /**
     * With exactly one farm, it is chosen and the field is disabled. With any other count, the
     * search listener is attached so typing or touching the field opens the chooser. The listener
     * is set again on each resume.
     */
    private void onFarmListLoaded(List<FarmBean> list) {
        this.mFarmList = list;
        if (1 == list.size()) {
            // A single farm is selected automatically and the farm field is locked
            this.isSelectFarm = true;
            FarmBean farmBean = list.get(0);
            if (farmBean != null) {
                this.mFarmId = farmBean.getId();
                this.mEditFarmName.setText(farmBean.getName());
                this.mEditFarmName.setFocusable(false);
                this.mEditFarmName.setEnabled(false);
                this.mEditFarmName.setHasFocus(false);
                return;
            }
            return;
        }
        this.mEditFarmName.setOnSearchEditListener(this);
    }

    /**
     * Queries animals by label within the current farm. On success it shows a dropdown under the
     * label search row, and a tapped item is merged into mTransferColumnList.
     */
    private void onShowSearchPopup(final String mKeyWord) {
        if (TextUtils.isEmpty(this.mFarmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
        } else {
            EnterpriseSideRequestUtils.onQueryAnimalInfoByLabel(this._mActivity, this.mFarmId, mKeyWord, new MyObserver<List<QueryAnimalListByLabel>>(this._mActivity, false) {
                @Override
                public void onPageBean(PageBean pageBean) {
                }

                @Override
                public void onSuccess(final List<QueryAnimalListByLabel> list) {
                    if (list != null) {
                        QueryEarPopupWindow.getInstance().onShowAsDownWindow(ManualTransferFragment.this.llSearchLabelLayout, list, mKeyWord, new QueryEarPopupWindow.OnQueryEarItemListener() {
                            @Override
                            public void onEarItemClick(QueryAnimalListByLabel label) {
                                if (label != null) {
                                    // The group key is house name followed by column name, e.g.
                                    // house "A" and column "3" give "A3"; animals with the same
                                    // pair share one group.
                                    String houseName1 = label.getHouseName() + label.getColumnName();
                                    // For a key not seen yet, a new group is created with this one
                                    // label and inserted at index 0, so the newest column shows
                                    // first.
                                    if (ManualTransferFragment.this.onCheckColumnNotAdd(houseName1)) {
                                        TransferColumnList transferColumnList = new TransferColumnList();
                                        transferColumnList.setKey(houseName1);
                                        List<TransferLabelList> mTransferLabelList = new ArrayList<>();
                                        TransferLabelList transferLabelList = new TransferLabelList(label.getOriginalNumber(), label.getLabelNumber());
                                        transferLabelList.setMarkId(label.getMarkId());
                                        mTransferLabelList.add(transferLabelList);
                                        transferColumnList.setValue(mTransferLabelList);
                                        ManualTransferFragment.this.mTransferColumnList.add(0, transferColumnList);
                                    } else {
                                        // getTransferColumnItem returns an empty
                                        // TransferColumnList when nothing matches, so the
                                        // empty-key test skips the merge in that case.
                                        TransferColumnList item = ManualTransferFragment.this.getTransferColumnItem(houseName1);
                                        if (!TextUtils.isEmpty(item.getKey())) {
                                            List<TransferLabelList> mTransferList = item.getValue();
                                            TransferLabelList transferLabelList = new TransferLabelList();
                                            transferLabelList.setHouseName(label.getHouseName());
                                            transferLabelList.setColumnName(label.getColumnName());
                                            transferLabelList.setColumnId(label.getColumnId());
                                            transferLabelList.setMarkId(label.getMarkId());
                                            transferLabelList.setLabelNumber(label.getLabelNumber());
                                            transferLabelList.setOriginalNumber(label.getOriginalNumber());
                                            transferLabelList.setHouseAndColumnName(label.getHouseName() + label.getColumnName());
                                            // A label number already in the group is skipped, so
                                            // picking the same animal twice adds it once.
                                            if (ManualTransferFragment.this.checkLabelIsNotAdd(mTransferList, label.getLabelNumber())) {
                                                mTransferList.add(transferLabelList);
                                                // Re-sorts the group by label number as strings, in
                                                // reverse order. For example "9" and "10" end up as
                                                // "9", "10", because "9" compares greater than "10"
                                                // character by character.
                                                item.setValue((List) mTransferList.stream().sorted(Comparator.comparing(TransferLabelList::getLabelNumber).reversed()).collect(Collectors.toList()));
                                            }
                                        }
                                    }
                                    // Hands the list back to the adapter and refreshes the counter
                                    // for both the new-group and merge paths.
                                    ManualTransferFragment.this.mManualTransferTagAdapter.setNewData(ManualTransferFragment.this.mTransferColumnList);
                                    ManualTransferFragment.this.onShowAddDataSize();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int code, Throwable e, String errorMsg) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg);
                }
            });
        }
    }

    /**
     * Linear search by key. It returns a new empty object rather than null, so callers test the
     * key instead of a null check.
     */
    private TransferColumnList getTransferColumnItem(String houseAndColumnName) {
        for (TransferColumnList item : this.mTransferColumnList) {
            if (TextUtils.equals(houseAndColumnName, item.getKey())) {
                return item;
            }
        }
        return new TransferColumnList();
    }

    /**
     * Returns true when no group has this key. The empty check only short-circuits the loop.
     */
    private boolean onCheckColumnNotAdd(String houseAndColumnName) {
        if (this.mTransferColumnList.isEmpty()) {
            return true;
        }
        for (TransferColumnList columnList : this.mTransferColumnList) {
            if (TextUtils.equals(houseAndColumnName, columnList.getKey())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when no entry in the group has this label number; comparison is by label number
     * only.
     */
    private boolean checkLabelIsNotAdd(List<TransferLabelList> value, String labelNumber) {
        if (value.isEmpty()) {
            return true;
        }
        for (int i = 0; i < value.size(); i++) {
            if (TextUtils.equals(value.get(i).getLabelNumber(), labelNumber)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Flattens every group to count all added labels. It then rebuilds the counter text with the
     * count coloured by color_00B306 between the two fixed text pieces.
     */
    private void onShowAddDataSize() {
        List<TransferLabelList> mTransferLabelList = new ArrayList<>();
        if (!this.mTransferColumnList.isEmpty()) {
            for (int i = 0; i < this.mTransferColumnList.size(); i++) {
                List<TransferLabelList> labelList = this.mTransferColumnList.get(i).getValue();
                for (int k = 0; k < labelList.size(); k++) {
                    mTransferLabelList.add(labelList.get(k));
                }
            }
        }
        SpanUtils.with(this.tvSelectNumber).append("已添加").append(String.valueOf(mTransferLabelList.size())).setForegroundColor(ColorUtils.getColor(R.color.color_00B306)).append("头").create();
    }

    /**
     * Returns a new flat list: groups in list order, then labels within each group. Next step uses
     * it for both the empty check and the payload.
     */
    private List<TransferLabelList> getTransferLabelList() {
        List<TransferLabelList> mTransferLabelList = new ArrayList<>();
        if (!this.mTransferColumnList.isEmpty()) {
            for (int i = 0; i < this.mTransferColumnList.size(); i++) {
                List<TransferLabelList> labelList = this.mTransferColumnList.get(i).getValue();
                for (int k = 0; k < labelList.size(); k++) {
                    mTransferLabelList.add(labelList.get(k));
                }
            }
        }
        return mTransferLabelList;
    }

    /**
     * Handles scan results on the main thread. It ignores events whose code differs from the 2014
     * passed to goToScanQRCodeActivity, and ignores empty data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onManualEvent(MessageEvent event) {
        if (event == null || 2014 != event.getEventCode()) {
            return;
        }
        String barCode = (String) event.getData();
        if (TextUtils.isEmpty(barCode)) {
            return;
        }
        // Puts the scanned code in the label field with the cursor at the end. It searches at once
        // when the code is longer than two characters, matching the typed-input threshold.
        this.mEditLabelNumber.setText(barCode);
        this.mEditLabelNumber.setSelection(barCode.length());
        if (barCode.length() > 2) {
            onShowSearchPopup(barCode);
        }
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared QueryEarPopupWindow instance when the fragment is destroyed.
        QueryEarPopupWindow.getInstance().onReleaseUtil();
    }

    /**
     * The scan row requires a chosen farm before opening the scanner. Next step requires a farm
     * and at least one added label, then launches the transfer-out screen.
     */
    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id != R.id.flScanLabelLayout) {
            if (id == R.id.tvNextStep) {
                if (TextUtils.isEmpty(this.mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                } else if (getTransferLabelList().isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText("请先选择转入的信息");
                    return;
                } else {
                    // Copies only the mark id and label number of each label into the payload. The
                    // farm id is sent both inside the bean and as the "id" extra.
                    ManualTransFerOutBean mManualTransFerOutBean = new ManualTransFerOutBean();
                    mManualTransFerOutBean.setFarmId(this.mFarmId);
                    List<TransferLabelList> mTransferLabelList = getTransferLabelList();
                    List<AnimalTransferList> animalTransferList = new ArrayList<>();
                    for (TransferLabelList transferLabelList : mTransferLabelList) {
                        AnimalTransferList animalItem = new AnimalTransferList();
                        animalItem.setMarkId(transferLabelList.getMarkId());
                        animalItem.setLabelNumber(transferLabelList.getLabelNumber());
                        animalTransferList.add(animalItem);
                    }
                    mManualTransFerOutBean.setAnimalTransferList(animalTransferList);
                    Intent intent = new Intent();
                    intent.setClass(this._mActivity, ManualTransferOutActivity.class);
                    intent.putExtra("id", this.mFarmId);
                    intent.putExtra("data", mManualTransFerOutBean);
                    ActivityUtils.startActivity(intent);
                    return;
                }
            }
            return;
        }
        if (TextUtils.isEmpty(this.mFarmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
        } else {
            goToScanQRCodeActivity(2014);
        }
    }

    @Override
    public void onDeleteLabelTag(String houseName) {
        onShowAddDataSize();
    }

    @Override
    public void onDeleteColumn(int itemPosition) {
        // Removes the group at the adapter position, which assumes the position indexes
        // mTransferColumnList, the list last given to the adapter.
        this.mTransferColumnList.remove(itemPosition);
        this.mManualTransferTagAdapter.notifyDataSetChanged();
        onShowAddDataSize();
    }

    private void onShowChooseFarmDialog(boolean isOnFocusable, boolean isAll, List<FarmBean> popupFarmList, String mKeyWord) {
        // When no farm matches the typed text, the popup is built with only the activity and
        // anchor, with no farm list and no selection callback.
        if (!isOnFocusable) {
            new ChooseCattleFarmPopWindow(this._mActivity, this.llZCSelectFarmLayout);
            return;
        }
        ChooseCattleFarmPopWindow.IOnCattleFarmListener cattleFarmListener = new ChooseCattleFarmPopWindow.IOnCattleFarmListener() {
            @Override
            public void onChooseFarmListener(int position, FarmBean bean) {
                // Picking a farm sets the id and name and puts the cursor at the end. It drops all
                // collected groups, since they came from the previous farm's search.
                ManualTransferFragment.this.isSelectFarm = true;
                if (bean != null) {
                    ManualTransferFragment.this.mFarmId = bean.getId();
                    ManualTransferFragment.this.mEditFarmName.setText(bean.getName());
                    ManualTransferFragment.this.mEditFarmName.setSelection(bean.getName().length());
                    ManualTransferFragment.this.mTransferColumnList = new ArrayList();
                    ManualTransferFragment.this.mManualTransferTagAdapter.setNewData(ManualTransferFragment.this.mTransferColumnList);
                }
            }
        };
        new ChooseCattleFarmPopWindow(this._mActivity, isAll, popupFarmList, mKeyWord, this.llZCSelectFarmLayout, cattleFarmListener);
    }

    @Override
    public void onTouchActionUp() {
        // Touching the farm field re-enables popups, hides the keyboard and opens the full farm
        // list, using the current text as the keyword.
        this.isSelectFarm = false;
        KeyboardUtils.hideSoftInput(this._mActivity);
        String searchKey = this.mEditFarmName.getText().toString();
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        }
        onShowChooseFarmDialog(true, true, this.mFarmList, searchKey);
    }

    @Override
    public void onAfterTextChanged(String s) {
        // Skipped while a farm is selected. Non-empty text opens the filtered farm list, or the
        // bare popup if nothing matches; empty text opens the full list.
        if (!this.isSelectFarm) {
            if (!TextUtils.isEmpty(s)) {
                List<FarmBean> chooseFarmList = AnimalBindEarUtils.getInstance().getChooseFarmForWord(this.mFarmList, s);
                if (!chooseFarmList.isEmpty()) {
                    onShowChooseFarmDialog(true, false, chooseFarmList, s);
                    return;
                } else {
                    onShowChooseFarmDialog(false, false, null, s);
                    return;
                }
            }
            onShowChooseFarmDialog(true, true, this.mFarmList, "");
        }
    }

    @Override
    public void onClearText() {
        // Clearing the farm field unsets the farm, discards every collected group and resets the
        // counter to zero.
        this.mFarmId = "";
        this.mTransferColumnList = new ArrayList();
        this.mManualTransferTagAdapter.setNewData(this.mTransferColumnList);
        onShowAddDataSize();
    }
}
