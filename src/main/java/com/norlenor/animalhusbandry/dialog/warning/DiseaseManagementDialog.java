/*
 * Records how a warning was handled and passes the result to the registered listener when the user
 * confirms. The record holds a deal method, a death reason and a remark, all in one
 * WarningDealWith. The constructor stores two option lists and pageTag. onCreate shows the lists
 * in two TextSelectAdapter grids, sets the section titles by pageTag and preselects a default
 * code. Taps in either grid overwrite fields of the shared warningDealWith. Confirm then adds the
 * trimmed remark and hands that same object to onDealWith, so setOnItemClickListener has to be
 * called before a non-blank remark is confirmed.
 */
package com.norlenor.animalhusbandry.dialog.warning;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.adapter.warning.TextSelectAdapter;
import com.norlenor.animalhusbandry.bean.dialog.WarningDealWith;
import com.norlenor.animalhusbandry.bean.warning.TextSelectBean;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.List;

/**
 * Description: 大灾区域,健康预警,死亡预警 处置
 */
public class DiseaseManagementDialog extends Dialog {
    private Context context;
    private RecyclerView processing_method;
    private RecyclerView cause_of_death;
    private TextSelectAdapter methodtAdapter;
    private TextSelectAdapter textSelectAdapter;
    private TextView tv_title;
    private EditText editText;
    private TextView cancel;
    private TextView tv_confirm;
    private List<TextSelectBean> methodList;
    private List<TextSelectBean> causeDeath;
    /**
     * One result object is shared by every click handler below. Each tap replaces one field, so
     * the last tap for a field is the value that is sent.
     */
    private WarningDealWith warningDealWith;
    /**
     * With 2, both sections are shown, the titles are swapped and the dialog is titled with
     * R.string.death_treatment. With 1, only the titles change. Any other value keeps the layout's
     * own texts and follows the non-2 branches.
     */
    private int pageTag;
    private TextView tv_three_title;
    private TextView tv_one_title;
    public DiseaseManagementDialog(Context context, int themeResId, List<TextSelectBean> methodList, List<TextSelectBean> causeDeath, int pageTag) {
        super(context, themeResId);
        this.context = context;
        this.methodList = methodList;
        this.causeDeath = causeDeath;
        this.pageTag = pageTag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disease_management);

        editText = findViewById(R.id.editText);
        tv_title = findViewById(R.id.tv_title);
        tv_one_title = findViewById(R.id.tv_one_title);
        tv_three_title = findViewById(R.id.tv_three_title);
        processing_method = findViewById(R.id.processing_method);
        cause_of_death = findViewById(R.id.cause_of_death);
        // The top grid always has four columns. The lower grid's column count depends on the size
        // of methodList, which is the list it displays.
        processing_method.setLayoutManager(new GridLayoutManager(context, 4));
        int spanCount ;
        // For example, 3 entries give 2 columns and 6 entries give 4 columns.
        if (methodList.size() <= 4){
            spanCount =2;
        }else {
            spanCount = 4;
        }
        cause_of_death.setLayoutManager(new GridLayoutManager(context, spanCount));
        methodtAdapter = new TextSelectAdapter(context, methodList);
        textSelectAdapter = new TextSelectAdapter(context, causeDeath);
        // processing_method displays causeDeath and cause_of_death displays methodList. The click
        // handlers below index these same lists by position, so the adapters and the lists must
        // stay paired this way.
        processing_method.setAdapter(textSelectAdapter);
        cause_of_death.setAdapter(methodtAdapter);

        cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        //初始化数据,设置默认选中第一个
        warningDealWith = new WarningDealWith();

        // On pageTag 1 only the texts change; visibility stays as the layout defines it.
        if (pageTag == 1){
            tv_one_title.setText(R.string.processing_method);
            tv_three_title.setText(R.string.cause_of_death);
            tv_title.setText(R.string.exception_title);
        }else if (pageTag == 2){
            tv_three_title.setVisibility(View.VISIBLE);
            cause_of_death.setVisibility(View.VISIBLE);
            tv_one_title.setText(R.string.cause_of_death);
            tv_three_title.setText(R.string.processing_method);
            tv_title.setText(R.string.death_treatment);

            // If methodList is empty, no default deal method is set here and the lower section's
            // heading is hidden.
            if (methodList.size() != 0){
                warningDealWith.setDealMethod(methodList.get(0).getBusinessCode() + "");
            }else {
                tv_three_title.setVisibility(View.GONE);
            }
        }
        // Outside pageTag 2 the deal method defaults to causeDeath's first entry when it has one.
        if (pageTag != 2 && causeDeath.size() != 0){
            warningDealWith.setDealMethod(causeDeath.get(0).getBusinessCode() + "");
        }
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is required. A blank or whitespace-only remark shows an error toast
                // and leaves the dialog open. A filled remark is stored on the shared object just
                // before the callback.
                String remark = editText.getText().toString().trim();
                if (TextTools.isEmpty(remark)){
                    CustomImageToast.INSTANCE.phoneToast(context,context.getString(R.string.please_file_in_remark),R.mipmap.login_error);
                }else {
                    warningDealWith.setDealRemark(remark);
                    // The dialog is not dismissed here; the listener receives the shared object
                    // and decides what happens next.
                    onItemClickListener.onDealWith(warningDealWith);
                }
            }
        });
        // This sets the same dismiss handler again and replaces the one above, so Cancel behaves
        // the same either way.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A tap in the top grid records the tapped entry's code: on pageTag 2 the top grid lists
        // causes of death, otherwise processing methods; position also decides visibility.
        textSelectAdapter.setOnItemClickListener(new TextSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (pageTag == 2) {
                    warningDealWith.setDeathReason(causeDeath.get(position).getBusinessCode() + "");
                    return;
                }
                warningDealWith.setDealMethod(causeDeath.get(position).getBusinessCode() + "");

                // Outside pageTag 2, only position 4 opens the lower section and defaults the
                // death reason to the first code in methodList. Any other position hides the
                // section and sets the death reason to an empty string. For example, tapping index
                // 1 hides the cause section, and tapping index 4 shows it again.
                if (position != 4 && pageTag !=2){
                    tv_three_title.setVisibility(View.GONE);
                    cause_of_death.setVisibility(View.GONE);
                    warningDealWith.setDeathReason("");
                }else {
                    tv_three_title.setVisibility(View.VISIBLE);
                    cause_of_death.setVisibility(View.VISIBLE);
                    // If methodList is empty, the grid stays visible with its heading hidden, and
                    // the death reason keeps its earlier value.
                    if (methodList.size() != 0){
                        warningDealWith.setDeathReason(methodList.get(0).getBusinessCode() + "");
                    }else {
                        tv_three_title.setVisibility(View.GONE);
                    }
                }
            }
        });

        methodtAdapter.setOnItemClickListener(new TextSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps in the lower grid record the tapped entry of methodList: the processing
                // method on pageTag 2, otherwise the cause of death.
                if (methodList.size() != 0){
                    if (pageTag == 2) {
                        warningDealWith.setDealMethod(methodList.get(position).getBusinessCode() + "");
                    } else {
                        warningDealWith.setDeathReason(methodList.get(position).getBusinessCode() + "");
                    }
                }else {
                    tv_three_title.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Receives the completed WarningDealWith when the user confirms with a non-blank remark.
     */
    public interface onItemClickListener{
        void onDealWith(WarningDealWith warningDealWith);
    }
    /**
     * This stays null until setOnItemClickListener is called, and the confirm handler uses it
     * without a null check.
     */
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
