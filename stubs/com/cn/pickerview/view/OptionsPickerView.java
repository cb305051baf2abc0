// Stand-in for the local pickerview module's OptionsPickerView: up to four linked wheels (each level's items follow the choice above); confirm hands the indexes on.
package com.cn.pickerview.view;

import android.view.View;

import com.cn.pickerview.adapter.ArrayWheelAdapter;
import com.cn.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<?>[] levels = new List<?>[0];
    private WheelView[] wheels = new WheelView[0];
    private final int[] selected = new int[4];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        System.arraycopy(options.selectOptions, 0, selected, 0, 4);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        setLevels(options1Items, options2Items);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items,
                          List<? extends List<? extends List<? extends List<?>>>> options4Items) {
        setLevels(options1Items, options2Items, options3Items, options4Items);
    }

    /** levels[0] is the first wheel's list; levels[n] is nested n deep, indexed by the choices above. */
    protected void setLevels(List<?>... lists) {
        levels = lists;
        wheels = new WheelView[lists.length];
        for (int i = 0; i < lists.length; i++) {
            final int level = i;
            wheels[i] = addWheel();
            wheels[i].setOnItemSelectedListener(index -> {
                selected[level] = index;
                // Each change sends the wheels below back to their first item; Android-PickerView
                // by default keeps their index instead, clamped to the new list.
                for (int below = level + 1; below < wheels.length; below++) {
                    selected[below] = 0;
                }
                refresh();
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2], selected[3]);
                }
            });
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < wheels.length; i++) {
            List<?> items = itemsOf(i);
            selected[i] = items.isEmpty() ? 0 : Math.max(0, Math.min(selected[i], items.size() - 1));
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(selected[i]);
        }
    }

    /** The items wheel i shows for the current choices of the wheels above it. */
    private List<?> itemsOf(int level) {
        Object items = levels[level];
        for (int above = 0; above < level && items != null; above++) {
            List<?> list = (List<?>) items;
            items = selected[above] < list.size() ? list.get(selected[above]) : null;
        }
        return items == null ? java.util.Collections.emptyList() : (List<?>) items;
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], selected[3], clickView);
        }
    }
}
