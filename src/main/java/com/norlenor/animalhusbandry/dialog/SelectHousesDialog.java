/*
 * Lets the user pick one BreedingHouse from a list shown by SelecthousesAdapter in
 * dialog_farm_select. Row taps are recorded through onItemClick, and confirm reports the recorded
 * house, or the first one, to onConfirm. The add button is shown and asks the listener for a new
 * house through onAddHouses, and refreshData appends more houses to the open list. Because the
 * adapter is created in onCreate, refreshData works only after the dialog has been shown.
 */
package com.norlenor.animalhusbandry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.adapter.dialog.SelecthousesAdapter;
import com.norlenor.animalhusbandry.bean.ear.BreedingHouse;

import java.util.List;

/**
 * @ClassName: SelectHousesDialog
 * @Description: 选择养殖舍
 */
public class SelectHousesDialog extends Dialog implements SelecthousesAdapter.OnItemClickListener {
    private Context context;
    private TextView cancel,tv_add_farm,title,tv_confirm;
    private RecyclerView recyclerView;
    private List<BreedingHouse> breedingHouses;
    private BreedingHouse selectBreedingHouse;
    /**
     * Kept as a field so refreshData can notify it after the list grows; it stays null until
     * onCreate runs.
     */
    private SelecthousesAdapter adapter;

    public SelectHousesDialog(Context context, List<BreedingHouse> breedingHouses, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.breedingHouses = breedingHouses;
    }

    /**
     * Appends rather than replaces and does not filter duplicates: with 3 houses shown and 2
     * passed in, 5 rows are shown. The adapter holds the same list object, so this also grows the
     * list the caller passed to the constructor.
     */
    public void refreshData(List<BreedingHouse> reBreedingHouses){
        breedingHouses.addAll(reBreedingHouses);
        // Redraws every row, since the positions of the added rows are not reported separately.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_farm_select);

        cancel = findViewById(R.id.tv_cancel);
        tv_add_farm = findViewById(R.id.tv_add_farm);
        tv_confirm = findViewById(R.id.tv_confirm);
        title = findViewById(R.id.tv_title);
        title.setText(R.string.selection_breeding_houses);

        recyclerView = findViewById(R.id.farm_recycler);
        adapter = new SelecthousesAdapter(context, breedingHouses);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Made visible because this dialog uses the button to request a new house. The button does
        // not dismiss the dialog, so houses added through refreshData appear in the open list.
        tv_add_farm.setVisibility(View.VISIBLE);
        tv_add_farm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before this is tapped, because it is called without a
                // null check.
                onItemClickListener.onAddHouses();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row tapped, this falls back to the first house.
                // With an empty list the dialog just closes and nothing is confirmed.
                dismiss();
                if(selectBreedingHouse == null){
                    if(breedingHouses.isEmpty()){
                        return;
                    }
                    selectBreedingHouse = breedingHouses.get(0);
                }
                // Gets the tapped house or the first one; the listener must already be set.
                onItemClickListener.onConfirm(selectBreedingHouse);
            }
        });
    }

    @Override
    public void onItemClick(BreedingHouse selectBreedingHouse) {
        // Called by SelecthousesAdapter on a row tap; the latest tap replaces any earlier one.
        this.selectBreedingHouse = selectBreedingHouse;
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * @ClassName: onItemClickListener
     * @Description: 监听
     */
    public interface onItemClickListener {
        void onItemClick(View view);

        void onConfirm(BreedingHouse breedingHouse);

        /**
         * Called when the add button is tapped; the caller can then pass the new houses to
         * refreshData.
         */
        void onAddHouses();
    }
}
