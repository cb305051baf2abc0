// Stand-in for the address picker module's CityPickerDialog: province, city and county wheels; confirm hands the three choices on.
package com.addresspicker.huichao.addresspickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.addresspicker.huichao.addresspickerlibrary.address.City;
import com.addresspicker.huichao.addresspickerlibrary.address.County;
import com.addresspicker.huichao.addresspickerlibrary.address.Province;
import com.cn.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityPickerDialog extends Dialog {
    private final ArrayList<Province> provinces;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;

    public interface onCityPickedListener {
        void onPicked(Province selectProvince, City selectCity, County selectCounty);
    }

    public CityPickerDialog(Context context, ArrayList<Province> provinces, Province province, City city,
                            County county, final onCityPickedListener listener) {
        super(context);
        this.provinces = provinces;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = wheel(context, wheels);
        cityWheel = wheel(context, wheels);
        countyWheel = wheel(context, wheels);
        root.addView(wheels);
        TextView confirm = new TextView(context);
        confirm.setText(android.R.string.ok);
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextSize(16);
        confirm.setPadding(0, 24, 0, 24);
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        provinceWheel.setAdapter(new ArrayWheelAdapter<>(provinces));
        provinceWheel.setCurrentItem(Math.max(0, provinces.indexOf(province)));
        provinceWheel.setOnItemSelectedListener(index -> showCities(0));
        cityWheel.setOnItemSelectedListener(index -> showCounties(0));
        showCities(city == null ? 0 : Math.max(0, cities().indexOf(city)));
        countyWheel.setCurrentItem(county == null ? 0 : Math.max(0, counties().indexOf(county)));
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPicked(pick(provinces, provinceWheel), pick(cities(), cityWheel), pick(counties(), countyWheel));
            }
        });
    }

    private static WheelView wheel(Context context, LinearLayout parent) {
        WheelView wheel = new WheelView(context);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static <T> T pick(List<T> items, WheelView wheel) {
        return items.isEmpty() ? null : items.get(wheel.getCurrentItem());
    }

    private List<City> cities() {
        Province province = pick(provinces, provinceWheel);
        return province == null ? Collections.<City>emptyList() : province.getChildren();
    }

    private List<County> counties() {
        City city = pick(cities(), cityWheel);
        return city == null ? Collections.<County>emptyList() : city.getChildren();
    }

    private void showCities(int cityIndex) {
        cityWheel.setAdapter(new ArrayWheelAdapter<>(cities()));
        cityWheel.setCurrentItem(cityIndex);
        showCounties(0);
    }

    private void showCounties(int countyIndex) {
        countyWheel.setAdapter(new ArrayWheelAdapter<>(counties()));
        countyWheel.setCurrentItem(countyIndex);
    }
}
