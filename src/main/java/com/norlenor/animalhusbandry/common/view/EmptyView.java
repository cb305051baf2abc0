/*
 * Placeholder for an empty list that inflates its own layout and offers setters for the image, the
 * message and an optional action button.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;

/**
 * 列表空布局：提示图片、提示文字和可选按钮（设置按钮文字后显示，点击监听作用在按钮上）
 */
public class EmptyView extends FrameLayout {

    private final ImageView ivHitImage;
    private final TextView tvHitText;
    private final TextView btnAddText;

    public EmptyView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.include_common_empty_view, this, true);
        ivHitImage = findViewById(R.id.ivHitImage);
        tvHitText = findViewById(R.id.tvHitText);
        btnAddText = findViewById(R.id.btnAddText);
    }

    public void setHitText(CharSequence text) {
        tvHitText.setText(text);
    }

    public void setImageResource(int resId) {
        ivHitImage.setImageResource(resId);
    }

    /**
     * The only code here that makes the button visible, so a caller who wants the button must set
     * its text.
     */
    public void setButtonText(CharSequence text) {
        btnAddText.setText(text);
        btnAddText.setVisibility(View.VISIBLE);
    }

    /**
     * Redirected to the button: the listener fires on button taps, and the placeholder itself gets
     * none.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        btnAddText.setOnClickListener(listener);
    }
}
