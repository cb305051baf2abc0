// Stand-in for Android-PickerView's OptionsPickerView: three linked wheels, built on the local pickerview module's stand-in.
package com.bigkoo.pickerview.view;

import com.cn.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends com.cn.pickerview.view.OptionsPickerView<T> {

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        setLevels(options1Items, options2Items, options3Items);
    }
}
