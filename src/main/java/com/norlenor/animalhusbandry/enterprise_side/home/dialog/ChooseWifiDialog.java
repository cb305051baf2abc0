/*
 * A dialog that lists Wi-Fi networks reported by NetworkUtils scans and returns the tapped
 * ScanResult to a listener. getInstance keeps a single static instance, and onDialogDestroy
 * unregisters the scan consumer and drops that instance. initData builds the list and then
 * registers wifiConsumer, but only if coarse location permission is granted; without it the list
 * stays empty. Each non-empty filtered scan result replaces the adapter's list, and tapping a row
 * reports that network and dismisses the dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static com.blankj.utilcode.util.ColorUtils.getColor;
import static com.blankj.utilcode.util.SizeUtils.dp2px;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseWifiDialog extends BaseDialogView {
    private RecyclerView wfRecyclerView;
    private WifiListAdapter wifiListAdapter;
    private OnWifiItemClickListener onWifiItemClickListener;
    /**
     * Static and shared. Until onDialogDestroy clears it, every getInstance call returns the same
     * dialog.
     */
    private static ChooseWifiDialog chooseWifiDialog;

    public ChooseWifiDialog(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is used. Later calls ignore their context argument and return
     * the existing dialog.
     */
    public static ChooseWifiDialog getInstance(Context context) {
        if (chooseWifiDialog == null) {
            synchronized (ChooseWifiDialog.class) {
                if (chooseWifiDialog == null) {
                    chooseWifiDialog = new ChooseWifiDialog(context);
                }
            }
        }

        return chooseWifiDialog;
    }

    public void onDialogDestroy() {
        // Unregisters the consumer before releasing the instance, so scan results stop updating
        // this dialog's list.
        NetworkUtils.removeOnWifiChangedConsumer(wifiConsumer);
        if (chooseWifiDialog != null) {
            chooseWifiDialog = null;
        }
    }

    @Override
    public void initView() {
        wfRecyclerView = get(R.id.wfRecyclerView);
    }

    @Override
    public void initData() {
        wfRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        wfRecyclerView.addItemDecoration(new DivideLineItemDecoration(mContext, getColor(R.color.refuse_bg), 1));
        // The adapter must exist before onGetScanWifiResult registers wifiConsumer, because the
        // consumer writes into wifiListAdapter.
        wifiListAdapter = new WifiListAdapter();
        wfRecyclerView.setAdapter(wifiListAdapter);
        onGetScanWifiResult();
    }

    private void onGetScanWifiResult() {
        // If coarse location permission is missing, the method returns before registering, and the
        // list stays empty.
        if (ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NetworkUtils.addOnWifiChangedConsumer(wifiConsumer);
    }

    public void setOnWifiItemClickListener(OnWifiItemClickListener onWifiItemClickListener) {
        this.onWifiItemClickListener = onWifiItemClickListener;
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_choose_wifi_dialog;
    }

    public interface OnWifiItemClickListener {
        void onWifiItemClick(ScanResult scanResult);
    }

    public class WifiListAdapter extends RecyclerView.Adapter<WifiViewHolder> {
        /**
         * Starting with an empty list lets getItemCount return 0 before the first scan result
         * arrives.
         */
        private List<ScanResult> wifiScanResult = new ArrayList<>();

        /**
         * Replaces the list reference and redraws every row. It does not merge with earlier
         * results.
         */
        public void setWifiScanResult(List<ScanResult> wifiScanResult) {
            this.wifiScanResult = wifiScanResult;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tvWifi = new TextView(mContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, dp2px(40));
            params.gravity = Gravity.CENTER_VERTICAL;
            tvWifi.setTextColor(getColor(R.color.text_color));
            tvWifi.setPadding(dp2px(15), 0, 0, 0);
            tvWifi.setGravity(Gravity.CENTER_VERTICAL);
            tvWifi.setLayoutParams(params);
            return new WifiViewHolder(tvWifi);
        }

        @Override
        public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
            // Rows with an empty SSID are shown blank.
            if (!TextUtils.isEmpty(wifiScanResult.get(position).SSID)) {
                holder.tvWifiName.setText(wifiScanResult.get(position).SSID);
            } else {
                holder.tvWifiName.setText("");
            }
            // The bound position is captured and used on click to report that row's ScanResult,
            // then the dialog is dismissed.
            holder.tvWifiName.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View view) {
                    if (onWifiItemClickListener != null) {
                        onWifiItemClickListener.onWifiItemClick(wifiScanResult.get(position));
                    }
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return wifiScanResult.isEmpty() ? 0 : wifiScanResult.size();
        }
    }

    public class WifiViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWifiName;

        public WifiViewHolder(@NonNull View itemView) {
            super(itemView);
            tvWifiName = (TextView) itemView;
        }
    }

    /**
     * Null results or an empty filtered list are ignored, so the rows from the previous scan stay
     * on screen.
     */
    public Utils.Consumer<NetworkUtils.WifiScanResults> wifiConsumer = results -> {
        if (results != null) {
            List<ScanResult> filterResults = results.getFilterResults();
            if (!filterResults.isEmpty()) {
                wifiListAdapter.setWifiScanResult(filterResults);
            }
        }
    };
}
