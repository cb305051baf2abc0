/*
 * Backs a RecyclerView list of camera devices. Each row shows the farm, device code, environment
 * readings, counts, online status and a cover thumbnail. The adapter keeps a reference to the
 * caller's list and reads it directly in getItemCount and onBindViewHolder, so changes made
 * through setCameraDeviceList, addCameraDeviceData or the returned list all land in the same
 * storage. Each holder records its bound position. It forwards clicks on its live, playback and
 * play controls to a single listener, as a live or playback request carrying that position.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.db.DeviceCoverModel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.CameraDeviceList;
import com.norlenor.animalhusbandry.video.controller.view.DevicePrepareView;

import java.util.List;

public class RecyclerCameraDeviceListAdapter extends RecyclerView.Adapter<RecyclerCameraDeviceListAdapter.CameraVideoHolder> {

    /**
     * Held by reference and not copied. It must be non-null, because getItemCount calls size on
     * it.
     */
    private List<CameraDeviceList> mCameraDeviceList;

    public RecyclerCameraDeviceListAdapter(List<CameraDeviceList> deviceList) {
        mCameraDeviceList = deviceList;
    }


    /**
     * Replaces the list reference without copying, then redraws every row.
     */
    public void setCameraDeviceList(List<CameraDeviceList> deviceList) {
        this.mCameraDeviceList = deviceList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place without notifying the RecyclerView, so the caller must trigger a notify
     * call before the new rows appear. An empty list is skipped, and a null one would throw.
     */
    public void addCameraDeviceData(List<CameraDeviceList> mList) {
        if (!mList.isEmpty()) {
            mCameraDeviceList.addAll(mList);
        }
    }

    /**
     * Returns the live backing list, so edits to it change what the adapter shows after the next
     * notify.
     */
    public List<CameraDeviceList> getCameraDeviceData() {
        return mCameraDeviceList;
    }


    @Override
    public CameraVideoHolder onCreateViewHolder(ViewGroup viewGroup, int mPosition) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_recycler_camera_device_item_view, viewGroup, false);
        return new CameraVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(CameraVideoHolder holder, int mPosition) {
        CameraDeviceList item = mCameraDeviceList.get(mPosition);
        // Stored so that onClick reports the position this holder was last bound to.
        holder.mPosition = mPosition;

        // A null or empty address becomes an empty string, so no "null" text appears after the
        // farm name.
        holder.tvInstallationPosition.setText(item.farmName + "　" + (TextUtils.isEmpty(item.address) ? "" : item.address));//安装位置 农场名称和农场地址
        holder.tvEquipmentNumber.setText(StringUtils.getString(R.string.equipment_number) + item.deviceCode);//设备编号
        holder.tvTemperature.setText(StringUtils.getString(R.string.the_temperature) + item.envTemp);//温度
        holder.tvHumidity.setText(StringUtils.getString(R.string.the_humidity) + item.envHumidity);//湿度
        holder.tvAmmoniaConcentration.setText(StringUtils.getString(R.string.ammonia_concentration) + item.envAmmonia);//氨气浓度
        holder.tvNumberOfMarking.setText(StringUtils.getString(R.string.number_of_marking) + item.livestockCount);//数量
        holder.tvPDCount.setText(StringUtils.getString(R.string.the_count) + item.inventoryCount);//计数
        // A status value of 1 means online and gets the green dot and the online label. Any other
        // value shows red and the offline label.
        holder.tvDeviceStatusColor.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(1 == item.deviceStatus ? R.color.color_00B306 : R.color.refuse_red)).intoBackground();
        holder.tvDeviceStatus.setText(StringUtils.getString(1 == item.deviceStatus ? R.string.online : R.string.off_line));

        // The cover is looked up by device code on every bind. An empty stored path falls back to
        // the default surveillance icon.
        DeviceCoverModel coverBitmap = DaoManagerUtils.queryDeviceCoverByDeviceCode(item.deviceCode);
        if (!TextUtils.isEmpty(coverBitmap.getCoverBitmap())) {
            ImageLoadUtil.loadVideoThumb(holder.mThumbView.getContext(), coverBitmap.getCoverBitmap(), holder.mThumbView);//截屏图片
        } else {
            holder.mThumbView.setImageResource(R.drawable.icon_main_video_surveillance);//默认展示图
        }
    }

    @Override
    public int getItemCount() {
        return mCameraDeviceList.size();
    }


    /**
     * Looks up the row views once. The info texts and controls are found inside the
     * DevicePrepareView rather than directly in the item view.
     */
    public class CameraVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FrameLayout mPlayerContainer;
        public DevicePrepareView mPrepareView;
        public ImageView mThumbView;
        public int mPosition;

        private AppCompatTextView tvInstallationPosition, tvEquipmentNumber, tvNumberOfMarking, tvTemperature, tvAmmoniaConcentration, tvHumidity, tvPDCount, tvDeviceStatus;
        private ShapeTextView tvDeviceStatusColor;
        private TextView tvVideoLiveStartPlay, tvVideoPlayback;
        private ImageView ivVideoSee;

        public CameraVideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = (FrameLayout) itemView.findViewById(R.id.player_container);
            mPrepareView = (DevicePrepareView) itemView.findViewById(R.id.mPrepareView);
            mThumbView = (ImageView) mPrepareView.findViewById(R.id.ivThumb);
            tvInstallationPosition = mPrepareView.findViewById(R.id.tvInstallationPosition);
            tvEquipmentNumber = mPrepareView.findViewById(R.id.tvEquipmentNumber);
            tvNumberOfMarking = mPrepareView.findViewById(R.id.tvNumberOfMarking);
            tvTemperature = mPrepareView.findViewById(R.id.tvTemperature);
            tvAmmoniaConcentration = mPrepareView.findViewById(R.id.tvAmmoniaConcentration);
            tvHumidity = mPrepareView.findViewById(R.id.tvHumidity);
            tvPDCount = mPrepareView.findViewById(R.id.tvPDCount);
            tvDeviceStatus = mPrepareView.findViewById(R.id.tvDeviceStatus);
            tvDeviceStatusColor = mPrepareView.findViewById(R.id.tvDeviceStatusColor);

            tvVideoPlayback = mPrepareView.findViewById(R.id.tvVideoPlayback);
            tvVideoLiveStartPlay = mPrepareView.findViewById(R.id.tvVideoLiveStartPlay);//开启直播
            ivVideoSee = mPrepareView.findViewById(R.id.ivVideoSee);

            // Click listeners are attached only if a listener is already set when the holder is
            // created. setVideoLiveOrBackClickListener must therefore be called before rows are
            // inflated, or these controls never respond.
            if (mVideoLiveOrBackClickListener != null) {
                tvVideoPlayback.setOnClickListener(this);//回放
                tvVideoLiveStartPlay.setOnClickListener(this);//开启直播
                ivVideoSee.setOnClickListener(this);//播放
            }
            // Tagging the item view with its holder lets code that has only the view get back to
            // the holder.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // The live start control reports isLive true. Playback and the play icon both report
            // false.
            switch (v.getId()) {
                case R.id.tvVideoLiveStartPlay://开启视频直播
                    if (mVideoLiveOrBackClickListener != null) {
                        mVideoLiveOrBackClickListener.onItemClick(true, mPosition);
                    }
                    break;
                case R.id.tvVideoPlayback://开启视频回放
                case R.id.ivVideoSee://播放
                    if (mVideoLiveOrBackClickListener != null) {
                        mVideoLiveOrBackClickListener.onItemClick(false, mPosition);
                    }
                    break;

            }
        }
    }


    private OnVideoLiveOrBackPlayClickListener mVideoLiveOrBackClickListener;//视频回放或直播单击

    //监听点击事件回调
    public void setVideoLiveOrBackClickListener(OnVideoLiveOrBackPlayClickListener OnVideoClickListener) {
        this.mVideoLiveOrBackClickListener = OnVideoClickListener;
    }

    // 实现监听器接口
    public interface OnVideoLiveOrBackPlayClickListener {
        /**
         * isLive is true for a live-stream request and false for playback. mPosition is the
         * adapter position of the clicked row.
         */
        void onItemClick(boolean isLive, int mPosition);
    }

}
