/*
 * Lets the user pick one pen from a 4-column grid of 12 generated pens per page, with arrows to
 * page back and forward, and reports the chosen name and id on confirm. getColumnList builds each
 * page's pens from pageSize, the id offset that moves by 12 with each page change alongside
 * pageNo. The selection lives in two places: the isClick flags of the current page's list, and
 * clickColumnName and clickColumnId. Both are reset whenever the page changes.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.BreedingPenListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnColumnItemClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingPenList;

import java.util.ArrayList;
import java.util.List;

public class BreedingPenDialog extends BaseDialogFragment {
    private List<BreedingPenList> columnListData = new ArrayList<>();
    private BreedingPenListAdapter columnAdapter;
    private RecyclerView recyclerColumn;

    private onColumnClickListener onColumnClickListener;

    /**
     * pageSize is the id offset of the current page (0 on page 1, 12 on page 2, and so on) and
     * must stay equal to (pageNo - 1) * 12 so the arrows and the ids agree.
     */
    private int pageSize = 0, pageNo = 1;
    private ImageView ivLastPage, ivNextPage;
    /**
     * The last tapped pen's name and id: null until the first tap, and empty strings after any
     * arrow tap.
     */
    private String clickColumnName, clickColumnId, dialogTitle;
    private Activity mActivity;

    public BreedingPenDialog(String title, Activity activity) {
        this.dialogTitle = title;
        this.mActivity = activity;

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_breeding_pen_select;
    }

    @Override
    public void initView() {
        TextView tvDialogTitle = (TextView) get(R.id.tvDialogTitle);
        recyclerColumn = get(R.id.recyclerColumn);

        tvDialogTitle.setText(dialogTitle);
        ivLastPage = get(R.id.iv_last_page);
        ivLastPage.setOnClickListener(this);
        ivNextPage = get(R.id.iv_next_page);
        ivNextPage.setOnClickListener(this);
        get(R.id.tvCancel).setOnClickListener(this);
        get(R.id.tvDetermine).setOnClickListener(this);

        // Run once the arrow views exist, so page 1 opens with the page-1 back-arrow image.
        setDefArrowStatus();
    }

    @Override
    public void initData() {
        columnListData = getColumnList();

        recyclerColumn.setLayoutManager(new GridLayoutManager(mActivity, 4));
        columnAdapter = new BreedingPenListAdapter(mActivity, columnListData);
        recyclerColumn.setAdapter(columnAdapter);

        columnAdapter.setOnColumnItemClickListener(new OnColumnItemClickListener() {
            @Override
            public void onColumnItemClick(int position, BreedingPenList breedingPenList) {
                // Only one pen is marked: every flag on the page is cleared before the tapped one
                // is set, then the whole list is pushed back to the adapter.
                for (BreedingPenList data : columnListData)
                    data.setClick(false);
                columnListData.get(position).setClick(true);
                columnAdapter.setNewColumnData(columnListData);

                clickColumnName = breedingPenList.getColumnName();
                clickColumnId = String.valueOf(breedingPenList.getColumnId());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvDetermine:
                // Confirm passes whatever was last tapped, which is null before any tap or empty
                // after a page change, and closes the dialog even without a listener.
                if (onColumnClickListener != null)
                    onColumnClickListener.onColumnListener(clickColumnName, clickColumnId);
                dismiss();
                break;
            case R.id.iv_last_page:
                if (pageNo > 1) {
                    pageSize -= 12;
                    pageNo--;
                    columnListData = getColumnList();
                    columnAdapter.setNewColumnData(columnListData);
                    setDefArrowStatus();
                }
                // The selection is cleared even when already on page 1 and the page did not move.
                clickColumnName = "";
                clickColumnId = "";
                break;
            case R.id.iv_next_page:
                // Each tap moves the window forward by 12 ids and makes the back arrow visible.
                pageSize += 12;
                pageNo++;
                columnListData = getColumnList();
                columnAdapter.setNewColumnData(columnListData);
                ivLastPage.setVisibility(View.VISIBLE);
                setDefArrowStatus();
                clickColumnName = "";
                clickColumnId = "";
                break;
            default:
                break;
        }
    }

    public List<BreedingPenList> getColumnList() {
        List<BreedingPenList> columnList = new ArrayList<>();
        // The counter is bumped before use, so ids run from pageSize + 1 to pageSize + 12; with
        // pageSize 12 the page holds ids 13 to 24, each named by its number plus a fixed suffix.
        for (int i = pageSize; i < pageSize + 12; ) {
            i++;
            BreedingPenList columnData = new BreedingPenList(i, i + "号栏");
            columnList.add(columnData);
        }
        return columnList;
    }

    private void setDefArrowStatus() {
        // The back arrow uses a separate image on page 1 only; the forward arrow gets the same
        // image on every page.
        if (1 == pageNo) {
            ivLastPage.setImageResource(R.mipmap.ear_list_left_un);
        } else {
            ivLastPage.setImageResource(R.mipmap.ear_list_left);
        }
        ivNextPage.setImageResource(R.mipmap.ear_list_right);
    }

    public interface onColumnClickListener {
        void onColumnListener(String columnName, String columnId);
    }

    public void setOnItemClickListener(BreedingPenDialog.onColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }
}
