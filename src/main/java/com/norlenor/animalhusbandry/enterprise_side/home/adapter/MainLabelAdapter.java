/*
 * Binds the enterprise home page cards, each chosen by the item type of a MainLabelOptions entry
 * (1 to 7) and drawn with the layout registered for that type in the constructor. convert reads
 * the payload object that matches the card type, shows missing or empty counts as 0, and wires
 * click handlers that forward to one OnMainItemLabelClickListener. That listener may be unset and
 * is checked on every tap. The video card builds a fresh player controller on each bind and starts
 * live playback only for an online device with a URL. onGetLabelPosition lets callers locate a
 * card type in the list.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AquacultureClassMedia;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankLoanData;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InsuranceInventoryInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainCountQuantity;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainInsureData;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainLabelOptions;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainVideoSurveillance;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MainToDoCountItem;
import com.norlenor.animalhusbandry.video.controller.view.MainDevicePrepareView;

import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 企业端首页标签
 */
public class MainLabelAdapter extends BaseMultiItemQuickAdapter<MainLabelOptions, BaseViewHolder> {

  /**
   * Receives every card interaction; it is null until setOnMainItemLabelClickListener is called,
   * and while null all taps are ignored.
   */
  private OnMainItemLabelClickListener onMainItemLabelClickListener;

  public MainLabelAdapter(List<MainLabelOptions> data) {
    super(data);
    // Type numbers 1 to 7 are both the values returned by MainLabelOptions.getItemType and the
    // case labels in convert, so adding a card needs a layout here and a case there.
    addItemType(1, R.layout.include_main_label_one_layout);
    addItemType(2, R.layout.include_main_label_two_layout);
    addItemType(3, R.layout.include_main_label_three_layout);
    addItemType(4, R.layout.include_main_label_four_layout);
    addItemType(5, R.layout.include_main_label_five_layout);
    addItemType(6, R.layout.include_main_label_six_layout);
    addItemType(7, R.layout.include_main_label_seven_layout);
  }

  public void setOnMainItemLabelClickListener(OnMainItemLabelClickListener onMainItemLabelClickListener) {
    this.onMainItemLabelClickListener = onMainItemLabelClickListener;
  }

  @Override
  protected void convert(BaseViewHolder helper, MainLabelOptions item) {
    // A shared scratch reference, reused by cards 1, 5 and 7 for each two-line count view in turn.
    TextView mTotalStockView;
    switch (helper.getItemViewType()) {
      case 1:
        MainCountQuantity mMainCountQuantity = item.getmMainCountQuantity();
        if (mMainCountQuantity != null) {
          // A null or empty total stock falls back to "0" so this view does not show a blank.
          String totalStock = !TextUtils.isEmpty(mMainCountQuantity.getmTotalStock()) ? mMainCountQuantity.getmTotalStock() : "0";
          helper.setText(R.id.tvStockCapacity, totalStock);
          mTotalStockView = helper.getView(R.id.tvRealTimeInventory);
          // Builds a two-line span: the count in bold 18sp text colour, then a line break and the
          // label string. An empty count shows as 0 in the same style.
          SpanUtils.with(mTotalStockView)
                  .append(TextUtils.isEmpty(mMainCountQuantity.getHaveInventoryCount()) ? "0" : mMainCountQuantity.getHaveInventoryCount())
                  .setBold().setFontSize(18, true).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                  .append("\n" + StringUtils.getString(R.string.number_in_columns)).create();
          mTotalStockView = helper.getView(R.id.tvTimeOutCount);
          // Uses the same two-line layout as above, but the overdue count is drawn in color_F62938
          // to set it apart from the in-column count.
          SpanUtils.with(mTotalStockView)
                  .append(!TextUtils.isEmpty(mMainCountQuantity.getNoInventoryCount()) ? mMainCountQuantity.getNoInventoryCount() : "0")
                  .setBold().setFontSize(18, true).setForegroundColor(ColorUtils.getColor(R.color.color_F62938))
                  .append("\n" + StringUtils.getString(R.string.overtime_count)).create();
        }
        // The three tiles report different status codes to one callback: the electronic file tile
        // sends 2, real-time inventory sends 1 and the overdue count sends 0.
        helper.getView(R.id.clAnimalElectronicFile).setOnClickListener(new OnMultiClickListener(250) {
          @Override
          protected void onViewClick(View v) {
            if (onMainItemLabelClickListener != null) {
              onMainItemLabelClickListener.onViewElectronicFile(2);
            }
          }
        });
        helper.getView(R.id.clRealTimeInventory).setOnClickListener(new OnMultiClickListener(250) {
          @Override
          protected void onViewClick(View v) {
            if (onMainItemLabelClickListener != null) {
              onMainItemLabelClickListener.onViewElectronicFile(1);
            }
          }
        });
        helper.getView(R.id.clTimeOutCount).setOnClickListener(new OnMultiClickListener(250) {
          @Override
          protected void onViewClick(View v) {
            if (onMainItemLabelClickListener != null) {
              onMainItemLabelClickListener.onViewElectronicFile(0);
            }
          }
        });
        break;
      case 2:
        AppCompatTextView mToDoTitleView = helper.getView(R.id.tvToDoList);
        mToDoTitleView.setText(StringUtils.getString(R.string.to_do_list));
        ZhoDrawableUtils.setRightDrawable(mContext, mToDoTitleView, 4, R.drawable.icon_common_explain);
        RecyclerView mToDoRecyclerView = helper.getView(R.id.mMainLabelRecycler);
        // A new four-column grid manager and inner adapter are created on every bind, so the to-do
        // grid shows the current item's list and nothing is reused across binds.
        mToDoRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        List<MainToDoCountItem> mToDoList = item.getmMainLabelToDoList();
        MainLabelToDoAdapter mainLabelToDoAdapter = new MainLabelToDoAdapter(mToDoList);
        mToDoRecyclerView.setAdapter(mainLabelToDoAdapter);
        mainLabelToDoAdapter.setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Looks up the tapped entry in the inner adapter and forwards only its URL string, so
            // the outer listener never sees the entry itself.
            MainToDoCountItem mMainToDoCountItem = mainLabelToDoAdapter.getItem(position);
            String mItemDivUrl = mMainToDoCountItem.getmItemDivUrl();
            if (onMainItemLabelClickListener != null) {
              onMainItemLabelClickListener.onToDoItemClick(mItemDivUrl);
            }
          }
        });
        // Tapping the title, which carries an explain icon on its right, asks the host to show the
        // event description.
        mToDoTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (onMainItemLabelClickListener != null) {
              onMainItemLabelClickListener.onEventDescription();
            }
          }
        });
        break;
      case 3:
        MainVideoSurveillance mCameraDeviceItem = item.getMainVideoSurveillance();
        // Without a device payload, returning skips all view updates, so the card is left as
        // inflated or as it was last bound.
        if (mCameraDeviceItem == null) {
          return;
        }

        if (mCameraDeviceItem.isHaveDeviceVideo()) {
          // When device video exists, the video layout and the more link are toggled together and
          // the no-equipment layout the opposite way; the else branch reverses all three.
          helper.setGone(R.id.clHaveVideoLayout, true).setGone(R.id.tvMoreSurveillance, true)
                  .setGone(R.id.clNoEquipmentLayout, false);
          helper.getView(R.id.tvMoreSurveillance).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
              if (onMainItemLabelClickListener != null) {
                onMainItemLabelClickListener.onMoreVideoOrAddingDevice(true);
              }
            }
          });

          // The prepare view and controller are created anew on every bind and attached to the
          // recycled player, replacing any earlier controller.
          VideoView mVideoPlayerView = helper.getView(R.id.mVideoPlayer);
          MainDevicePrepareView markLivePrepareView = new MainDevicePrepareView(mContext);
          StandardVideoController controller = new StandardVideoController(mContext);
          // Status 1 is treated as online. Any other value takes the offline branch, which
          // attaches only the prepare view and never sets a URL or starts playback.
          if (1 == mCameraDeviceItem.getmDeviceStatus()) {
            markLivePrepareView.onChangeUiForDeviceOnline(true);
            controller.addControlComponent(markLivePrepareView);

            AppCompatTextView tvInstallationPosition = markLivePrepareView.findViewById(R.id.tvInstallationPosition);
            AppCompatTextView tvEquipmentNumber = markLivePrepareView.findViewById(R.id.tvEquipmentNumber);
            ShapeTextView tvDeviceStatusColor = markLivePrepareView.findViewById(R.id.tvDeviceStatusColor);
            AppCompatTextView tvDeviceStatus = markLivePrepareView.findViewById(R.id.tvDeviceStatus);
            AppCompatTextView tvTemperature = markLivePrepareView.findViewById(R.id.tvTemperature);
            AppCompatTextView tvHumidity = markLivePrepareView.findViewById(R.id.tvHumidity);
            AppCompatTextView tvAmmoniaConcentration = markLivePrepareView.findViewById(R.id.tvAmmoniaConcentration);
            AppCompatTextView tvNumberOfMarking = markLivePrepareView.findViewById(R.id.tvNumberOfMarking);
            AppCompatTextView tvPDCount = markLivePrepareView.findViewById(R.id.tvPDCount);
            ImageView ivStartPlayVideo = markLivePrepareView.findViewById(R.id.ivStartPlayVideo);

            // Each reading is its label string with the value appended directly; no unit or
            // formatting is added here.
            tvInstallationPosition.setText(mCameraDeviceItem.getmInstallationAddress());
            tvEquipmentNumber.setText(StringUtils.getString(R.string.equipment_number) + mCameraDeviceItem.getmDeviceCode());
            tvTemperature.setText(StringUtils.getString(R.string.the_temperature) + mCameraDeviceItem.getmTemperature());
            tvHumidity.setText(StringUtils.getString(R.string.the_humidity) + mCameraDeviceItem.getmHumidity());
            tvAmmoniaConcentration.setText(StringUtils.getString(R.string.ammonia_concentration) + mCameraDeviceItem.getEnvAmmonia());
            tvNumberOfMarking.setText(StringUtils.getString(R.string.number_of_marking) + mCameraDeviceItem.getmNumberOfMarking());
            tvPDCount.setText(StringUtils.getString(R.string.the_count) + mCameraDeviceItem.getmDCount());
            // The status dot is painted with color_00B306 and the text is set to online, matching
            // the branch condition.
            tvDeviceStatusColor.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_00B306)).intoBackground();
            tvDeviceStatus.setText(StringUtils.getString(R.string.online));

            // The play icon hands the device and its code to the host instead of starting the
            // player itself.
            ivStartPlayVideo.setOnClickListener(new OnMultiClickListener(250) {
              @Override
              protected void onViewClick(View v) {
                if (onMainItemLabelClickListener != null) {
                  onMainItemLabelClickListener.onReadyPlayVideo(mCameraDeviceItem, mCameraDeviceItem.getmDeviceCode());
                }
              }
            });

            //创建错误提示界面
            ErrorView errorView = new ErrorView(mContext);
            TextView tvStatusBtn = errorView.findViewById(R.id.status_btn);
            // The error view's status button passes the player view and the device back to the
            // host.
            errorView.findViewById(R.id.status_btn).setOnClickListener(new OnMultiClickListener(250) {
              @Override
              protected void onViewClick(View v) {
                if (onMainItemLabelClickListener != null) {
                  onMainItemLabelClickListener.onPlayerVideoError(mVideoPlayerView, mCameraDeviceItem);
                }
              }
            });
            tvStatusBtn.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_status_error));
            controller.addControlComponent(errorView);
            //创建播放直播控制及全屏包装类
            LiveControlView mLiveControlView = new LiveControlView(mContext);
            // The live controls' refresh icon is made INVISIBLE rather than GONE, so it stays
            // hidden but keeps its space in the control bar.
            mLiveControlView.getView().findViewById(R.id.iv_refresh).setVisibility(View.INVISIBLE);
            controller.addControlComponent(mLiveControlView);

            // The controller is attached only after its prepare, error and live control components
            // are added, and the URL is set before any start.
            mVideoPlayerView.setVideoController(controller);
            mVideoPlayerView.setUrl(mCameraDeviceItem.getmVideoUrl());
            // Playback starts automatically only when the URL is non-empty; otherwise the player
            // is left idle.
            if (!TextUtils.isEmpty(mCameraDeviceItem.getmVideoUrl())) {
              mVideoPlayerView.start();
            }
          } else {
            markLivePrepareView.onChangeUiForDeviceOnline(false);
            controller.addControlComponent(markLivePrepareView);
            mVideoPlayerView.setVideoController(controller);
          }
        } else {
          helper.setGone(R.id.tvMoreSurveillance, false).setGone(R.id.clHaveVideoLayout, false)
                  .setGone(R.id.clNoEquipmentLayout, true);
          // With no equipment, the add-device button reports false to the same callback that the
          // more link reports true to.
          helper.getView(R.id.tvAddingDevice).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
              if (onMainItemLabelClickListener != null) {
                onMainItemLabelClickListener.onMoreVideoOrAddingDevice(false);
              }
            }
          });
        }

        break;
      case 4:
        AquacultureClassMedia mMediaItem = item.getAquacultureClassMedia();
        // A missing media payload leaves the title, the cover and both click handlers as they were
        // from any earlier bind.
        if (mMediaItem != null) {
          helper.setText(R.id.tvVideoTitle, mMediaItem.getTitle());
          ImageLoadUtil.loadVideoThumb(mContext, mMediaItem.getCoverUrl(), helper.getView(R.id.ivVideoCover));
          // The card and the more link send the same media URL, and only the isMore flag tells
          // them apart: false for the card, true for more.
          helper.getView(R.id.clFirstAquacultureVideo).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
              if (onMainItemLabelClickListener != null) {
                onMainItemLabelClickListener.onAquacultureClassClick(false, mMediaItem.getMediaUrl());
              }
            }
          });
          helper.getView(R.id.tvMoreVideo).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
              if (onMainItemLabelClickListener != null) {
                onMainItemLabelClickListener.onAquacultureClassClick(true, mMediaItem.getMediaUrl());
              }
            }
          });
        }
        break;
      case 5:
        InsuranceInventoryInfo insuranceInventoryInfo = item.getInsuranceInventoryInfo();
        // Shows the same inventory pair as card 1 plus the insured count, with empty strings shown
        // as 0; this card wires no click handlers.
        if (insuranceInventoryInfo != null) {
          helper.setText(R.id.tvNumberOfInsured, TextUtils.isEmpty(insuranceInventoryInfo.getInsureCount()) ? "0" : insuranceInventoryInfo.getInsureCount());
          mTotalStockView = helper.getView(R.id.tvRealTimeInsured);
          SpanUtils.with(mTotalStockView)
                  .append(TextUtils.isEmpty(insuranceInventoryInfo.getHaveInventoryCount()) ? "0" : insuranceInventoryInfo.getHaveInventoryCount())
                  .setBold().setFontSize(18, true).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                  .append("\n" + StringUtils.getString(R.string.number_in_columns)).create();
          mTotalStockView = helper.getView(R.id.tvTimeOutInsured);
          SpanUtils.with(mTotalStockView)
                  .append(!TextUtils.isEmpty(insuranceInventoryInfo.getNoInventoryCount()) ? insuranceInventoryInfo.getNoInventoryCount() : "0")
                  .setBold().setFontSize(18, true).setForegroundColor(ColorUtils.getColor(R.color.color_F62938))
                  .append("\n" + StringUtils.getString(R.string.overtime_count)).create();
        }
        break;
      case 6:
        MainInsureData mainInsureData = item.getmMainInsureData();
        if (mainInsureData != null) {
          // The headline total adds policy and business households. For example, 12 policy
          // households and 8 business households show as the label followed by 20.
          int totalUserNumber = mainInsureData.getPolicyFamilyCount() + mainInsureData.getBusinessFamilyCount();
          helper.setText(R.id.tvTotalInsuredSubscribers, StringUtils.getString(R.string.Total_insured_subscribers) + totalUserNumber)
                  .setText(R.id.tvAnimalNUmber, String.valueOf(mainInsureData.getPolicyCount()))
                  .setText(R.id.tvHouseholdNumber, String.valueOf(mainInsureData.getPolicyFamilyCount()))
                  .setText(R.id.tvCommerceAnimalNUmber, String.valueOf(mainInsureData.getBusinessCount()))
                  .setText(R.id.tvCommerceHouseholdNumber, String.valueOf(mainInsureData.getBusinessFamilyCount()));
        }
        break;
      case 7:
        BankLoanData mBankLoanData = item.getmBankLoanData();
        if (mBankLoanData != null) {
          // The loan amount is shown with the wan unit string appended, while the family count and
          // total mortgage are set as returned.
          helper.setText(R.id.tvLoanAmount, mBankLoanData.getLoanAmount() + StringUtils.getString(R.string.wan))
                  .setText(R.id.tvNumberLoanHousehold, mBankLoanData.getFamilyCount())
                  .setText(R.id.tvTotalMortgage, mBankLoanData.getmTotalLowPressure());

          mTotalStockView = helper.getView(R.id.tvRealTimeBankInventory);
          // Bank inventory uses the same two-line bold count styling as cards 1 and 5, with 0 for
          // empty values.
          SpanUtils.with(mTotalStockView)
                  .append(TextUtils.isEmpty(mBankLoanData.getHaveInventoryCount()) ? "0" : mBankLoanData.getHaveInventoryCount())
                  .setBold().setFontSize(18, true).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                  .append("\n" + StringUtils.getString(R.string.number_in_columns)).create();

          mTotalStockView = helper.getView(R.id.tvTimeOutBankInventory);
          SpanUtils.with(mTotalStockView)
                  .append(!TextUtils.isEmpty(mBankLoanData.getNoInventoryCount()) ? mBankLoanData.getNoInventoryCount() : "0")
                  .setBold().setFontSize(18, true).setForegroundColor(ColorUtils.getColor(R.color.color_F62938))
                  .append("\n" + StringUtils.getString(R.string.overtime_count)).create();
        }
        break;
      default:
        break;
    }
  }

  /**
   * A linear scan that returns the index of the first item whose type equals labelValue. When no
   * card has that type it returns mData.size(), one past the last index, so callers must
   * bound-check before using it as an item index. For example, types [1, 3, 5] give 2 for label 5
   * and 3 for label 4.
   */
  public int onGetLabelPosition(int labelValue) {
    for (int i = 0; i < mData.size(); i++) {
      if (labelValue == mData.get(i).getItemType()) {
        return i;
      }
    }
    return mData.size();
  }

  /**
   * Callbacks raised by the card click handlers in convert; the host decides what navigation or
   * playback follows.
   */
  public interface OnMainItemLabelClickListener {

    /**
     * status is 2 for the electronic file tile, 1 for real-time inventory and 0 for the overdue
     * count.
     */
    void onViewElectronicFile(int status);

    /**
     * isMore is true from the more surveillance link and false from the add device button.
     */
    void onMoreVideoOrAddingDevice(boolean isMore);

    void onPlayerVideoError(VideoView videoPlayerView, MainVideoSurveillance mainVideoSurveillance);

    /**
     * Receives the URL of the tapped to-do entry.
     */
    void onToDoItemClick(String url);

    /**
     * isMore is true for the more videos link and false for the first video card, and both pass
     * that card's media URL.
     */
    void onAquacultureClassClick(boolean isMore, String url);

    void onReadyPlayVideo(MainVideoSurveillance mainVideoSurveillance, String deviceCode);

    void onEventDescription();
  }
}
