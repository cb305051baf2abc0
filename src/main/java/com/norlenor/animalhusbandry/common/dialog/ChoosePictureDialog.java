/*
 * Builds a bottom-anchored choice dialog with up to three option rows and a cancel row, inflated
 * from include_choose_picture_layout. Callers configure the nested Builder through chained setters
 * and then call create(), which applies only the values they set and wires the click handlers. A
 * click on an option row reports TYPE_ONE, TYPE_TWO or TYPE_THREE to the
 * OnChoosePictureClickListener and then dismisses. The cancel row only dismisses.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnChoosePictureClickListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;

/**
 * Bottom dialog offering up to three choices and a cancel button
 */
public class ChoosePictureDialog extends Dialog {

    /**
     * These codes are the values handed to onChooseTypeClick. They match the order of the rows in
     * the layout, so row two reports 2.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public ChoosePictureDialog(Context context) {
        super(context);
    }

    public ChoosePictureDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        /**
         * A null or empty text leaves the row with the text already set in the layout, because
         * create() checks each one with TextUtils.isEmpty.
         */
        private String cancelText;
        private String typeOneText;
        private String typeTwoText;
        private String typeThreeText;

        /**
         * Each color holds a color resource id, which create() resolves through
         * ColorUtils.getColor. The default of 0 means the row keeps its layout color.
         */
        private int typeOneTextColor;
        private int typeTwoTextColor;
        private int typeThreeTextColor;
        private int cancelTextColor;
        private boolean isCancelable = true;

        /**
         * The third row is hidden unless this is set to true. Its text and color are still
         * applied, so turning this on later needs no other change.
         */
        private boolean isShowThreeText;

        private Context mContext;
        /**
         * This may stay null. In that case the option rows still dismiss the dialog but report
         * nothing.
         */
        private OnChoosePictureClickListener onChoosePictureClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTypeOneText(String typeOneText) {
            this.typeOneText = typeOneText;
            return this;
        }

        public Builder setTypeTwoText(String typeTwoText) {
            this.typeTwoText = typeTwoText;
            return this;
        }

        public Builder setTypeThreeText(String typeThreeText) {
            this.typeThreeText = typeThreeText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * Pass an R.color id here, not an ARGB value, since create() resolves it as a resource.
         * Passing 0 leaves the layout's color in place.
         */
        public Builder setTypeOneTextColor(int typeOneTextColor) {
            this.typeOneTextColor = typeOneTextColor;
            return this;
        }

        public Builder setTypeTwoTextColor(int typeTwoTextColor) {
            this.typeTwoTextColor = typeTwoTextColor;
            return this;
        }

        public Builder setTypeThreeTextColor(int typeThreeTextColor) {
            this.typeThreeTextColor = typeThreeTextColor;
            return this;
        }

        public Builder setCancelTextColor(int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder setOnChoosePictureClickListener(OnChoosePictureClickListener onChoosePictureClickListener) {
            this.onChoosePictureClickListener = onChoosePictureClickListener;
            return this;
        }

        /**
         * The same flag controls both dismissal by touching outside the dialog and dismissal by
         * the back key.
         */
        public Builder setCancelable(boolean value) {
            this.isCancelable = value;
            return this;
        }

        public Builder isShowThreeText(boolean value) {
            this.isShowThreeText = value;
            return this;
        }

        public ChoosePictureDialog create() {
            // The view is inflated with a null parent and then attached with setContentView. This
            // means any root layout params in the XML are not used, and the window attributes
            // below set the size.
            final ChoosePictureDialog dialog = new ChoosePictureDialog(mContext, R.style.zhoDialogStyle);

            View view = LayoutInflater.from(mContext).inflate(R.layout.include_choose_picture_layout, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setCancelable(isCancelable);

            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own background and shape show,
            // instead of the theme's default dialog frame.
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog span
            // the screen width and sit at the bottom edge, only as tall as its rows.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            TextView tvTypeOneText = view.findViewById(R.id.tvTypeOneText);
            TextView tvTypeTwoText = view.findViewById(R.id.tvTypeTwoText);
            TextView tvTypeThreeText = view.findViewById(R.id.tvTypeThreeText);
            TextView tvCancel = view.findViewById(R.id.tvCancel);

            if (!TextUtils.isEmpty(typeOneText)) {
                tvTypeOneText.setText(typeOneText);
            }

            if (!TextUtils.isEmpty(typeTwoText)) {
                tvTypeTwoText.setText(typeTwoText);
            }

            if (!TextUtils.isEmpty(typeThreeText)) {
                tvTypeThreeText.setText(typeThreeText);
            }

            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }

            // GONE rather than INVISIBLE, so a hidden third row takes no space and the cancel row
            // moves up.
            tvTypeThreeText.setVisibility(isShowThreeText ? View.VISIBLE : View.GONE);

            if (typeOneTextColor != 0) {
                tvTypeOneText.setTextColor(ColorUtils.getColor(typeOneTextColor));
            }

            if (typeTwoTextColor != 0) {
                tvTypeTwoText.setTextColor(ColorUtils.getColor(typeTwoTextColor));
            }

            if (typeThreeTextColor != 0) {
                tvTypeThreeText.setTextColor(ColorUtils.getColor(typeThreeTextColor));
            }

            if (cancelTextColor != 0) {
                tvCancel.setTextColor(ColorUtils.getColor(cancelTextColor));
            }

            // Each row's handler captures the final dialog so it can dismiss it. The 250 passed
            // here is given to OnMultiClickListener's constructor.
            tvTypeOneText.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    // The listener is notified before dismiss(), so it runs while the dialog is
                    // still showing.
                    if (onChoosePictureClickListener != null) {
                        onChoosePictureClickListener.onChooseTypeClick(TYPE_ONE);
                    }
                    dialog.dismiss();
                }
            });

            tvTypeTwoText.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    if (onChoosePictureClickListener != null) {
                        onChoosePictureClickListener.onChooseTypeClick(TYPE_TWO);
                    }
                    dialog.dismiss();
                }
            });

            tvTypeThreeText.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    if (onChoosePictureClickListener != null) {
                        onChoosePictureClickListener.onChooseTypeClick(TYPE_THREE);
                    }
                    dialog.dismiss();
                }
            });

            // Cancel never calls the listener. A caller that needs to know about cancellation gets
            // no code for it.
            tvCancel.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }
    }
}
