// Stand-in for the address picker module's InitAreaTask: fills the province list (a small built-in area list) off the main thread and tells the listener.
package com.addresspicker.huichao.addresspickerlibrary;

import android.content.Context;
import android.os.AsyncTask;

import com.addresspicker.huichao.addresspickerlibrary.address.City;
import com.addresspicker.huichao.addresspickerlibrary.address.County;
import com.addresspicker.huichao.addresspickerlibrary.address.Province;

import java.util.ArrayList;

public class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {
    /** province, then city|county,county;city|county... */
    private static final String[][] AREAS = {
            {"四川省", "成都市|锦江区,青羊区,武侯区", "绵阳市|涪城区,游仙区"},
            {"内蒙古自治区", "呼和浩特市|新城区,回民区", "包头市|昆都仑区,青山区"},
            {"山东省", "济南市|历下区,市中区", "青岛市|市南区,市北区"},
    };

    private final ArrayList<Province> provinces;
    private onLoadingAddressListener onLoadingAddressListener;

    public interface onLoadingAddressListener {
        void onLoadFinished();

        void onLoading();
    }

    public InitAreaTask(Context context, ArrayList<Province> provinces) {
        this.provinces = provinces;
    }

    public void setOnLoadingAddressListener(onLoadingAddressListener listener) {
        onLoadingAddressListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (onLoadingAddressListener != null) {
            onLoadingAddressListener.onLoading();
        }
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        ArrayList<Province> result = new ArrayList<>();
        for (String[] area : AREAS) {
            Province province = new Province(area[0]);
            for (int i = 1; i < area.length; i++) {
                String[] cityAndCounties = area[i].split("\\|");
                City city = new City(cityAndCounties[0]);
                for (String county : cityAndCounties[1].split(",")) {
                    city.getChildren().add(new County(county));
                }
                province.getChildren().add(city);
            }
            result.add(province);
        }
        synchronized (provinces) {
            provinces.clear();
            provinces.addAll(result);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (onLoadingAddressListener != null) {
            onLoadingAddressListener.onLoadFinished();
        }
    }
}
