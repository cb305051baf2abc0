/*
 * Shows the detail page of one loan application or one insurance application, picked by the
 * "is_loan" flag and the "type" status read from the launching intent. getBankDetail loads the
 * record first. Its success callback then picks a builder (loanPendingReview, audited, rejected or
 * pendingReview) and fires further requests for livestock file pages and farm inventory counts,
 * all of which build views in code through LoanNeedHelper into linearLayoutLoanContent.
 * insuredList3045Bean, animalCattleAdapter and the page counters are shared between those
 * callbacks, the scroll listener that loads further pages, and the click dispatcher
 * onTvClickLogicListener. Click codes lead to dialogs, other screens or audit requests, and a
 * successful audit request closes the page one second later.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.todo_list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.callback.OnChargeBackInstructionsClickListener;
import com.norlenor.animalhusbandry.common.callback.OnSelectunderWritingTimeClickListener;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.dialog.ChargeBackInstructionsDialog;
import com.norlenor.animalhusbandry.common.dialog.SelectUnderWritingTimeDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.TertiaryMenuItem;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.NoNestedScrollview;
import com.norlenor.animalhusbandry.common.view.SpacesItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan.ConfirmLoan3045Activity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan.LoanRecords3045Activity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.LoanInformationAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo.ElectronicFileAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo.TypeInformationAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo.TypeStocksAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnLoanInformationPhotoListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.InventoryCountBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.CattleInventoryBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsurancePassBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuranceRefuseBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanAuditBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.LoanNeedHelper;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, which supplies the layout hook, the toolbar, mActivity, the loading
 * dialog, onContactService and the paging fields mPageNo, mPageSize and mTotalCount used below.
 */
public class LoanNeedActivity extends BaseActivity {

    private NoNestedScrollview noNestedScrollview;
    private LinearLayout linearLayoutLoanContent,linearLayoutMain,fileLoadingView;
    private String orderId;
    /**
     * Status code from the intent extra "type", 0 when absent. Values 1 and 2 pick the loan
     * builder, 3 and 4 switch off scroll paging, and pendingReview reads 1, 2 and 3 to choose the
     * reviewer text and whether to show the action bar.
     */
    private int status;
    /**
     * Starts as the intent's "is_loan" extra and steers getBankDetail and paging.
     * onTvClickLogicListener overwrites it from the stored preference on every tap.
     */
    private boolean isLoan;
    /**
     * These constants are the click codes handed to addImgTv and addRightTextView and dispatched
     * in onTvClickLogicListener. Values 1 to 4 are also compared against status.
     */
    private static final int CONTACT_CUSTOMER_SERVICE = 1;
    private static final int CONTACT_THE_POLICYHOLDER = 4;
    private static final int SHOW_LOAN_LIST = 6;
    private static final int SHOW_INSURED_LIST = 7;
    /**
     * Spinner drawn inside fileLoadingView; the scroll listener starts it whenever a further page
     * is requested.
     */
    private ProgressDrawable mProgressDrawable;

    private static final int REVIEW_REJECTION = 2;
    private static final int REVIEW_AND_AGREE = 3;
    private static final int RETURN_SUPPLEMENTARY_INFORMATION = 5;
    /**
     * Adapter for livestock file rows. It exists from initView on, so loan pages can be appended
     * before its list is attached. pendingReview replaces it with a new instance holding the first
     * insurance page, and later pages go into whichever instance is current.
     */
    private ElectronicFileAdapter animalCattleAdapter;
    /**
     * Record returned by getBankDetail. Click handlers and loanPendingReview read it, so they
     * depend on that request having succeeded.
     */
    private InsuredList3045Bean insuredList3045Bean;
    /**
     * Holds an empty bean until getRegisterInventory replaces it with the server's counts.
     */
    private InventoryCountBean inventoryCountBean = new InventoryCountBean();
    /**
     * Time in milliseconds of the last paging request, used to allow at most one such request per
     * second.
     */
    private long lastClickTime = 0;

    /**
     * Opens the page with the record id, the loan flag and the status code, which initView reads
     * back as orderId, isLoan and status.
     */
    public static void start(Context mContxt, String id, boolean is_loan, int type) {
        Intent intent = new Intent(mContxt, LoanNeedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("is_loan", is_loan);
        intent.putExtra("type", type);
        mContxt.startActivity(intent);
    }

    /**
     * Same as the other start, with an extra detailIsLoan value added to the intent.
     */
    public static void start(Context mContxt, String id, boolean is_loan, boolean detailIsLoan, int type) {
        Intent intent = new Intent(mContxt, LoanNeedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("detailIsLoan", detailIsLoan);
        intent.putExtra("is_loan", is_loan);
        intent.putExtra("type", type);
        mContxt.startActivity(intent);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_loan_need;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        initToolbar("详情");
        initView();
    }

    /**
     * Reads the extras, starts the record request, and prepares the spinner row and the
     * bottom-of-scroll paging.
     */
    private void initView() {
        noNestedScrollview = findViewById(R.id.noNestedScrollview);
        linearLayoutLoanContent = findViewById(R.id.linearLayoutLoanContent);
        linearLayoutMain = findViewById(R.id.linearLayoutMain);
        orderId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("type", 0);
        isLoan = getIntent().getBooleanExtra("is_loan", false);

        animalCattleAdapter = new ElectronicFileAdapter(new ArrayList<>());

        getBankDetail(orderId);
        createFileLoadingUI();
        // Pages are fetched on ACTION_MOVE rather than in a scroll callback. The listener returns
        // false on every path, so the scroll view still handles the gesture normally.
        noNestedScrollview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The bottom counts as reached only when scroll offset plus visible height equals
                // the content height exactly, e.g. content 2000 px, view 800 px, scrolled 1200 px.
                if (v.getScrollY() + v.getHeight() == noNestedScrollview.getChildAt(0).getMeasuredHeight()) {
                    // 已经滚动到底部
                    if (status != REVIEW_AND_AGREE && status != CONTACT_THE_POLICYHOLDER) {
                        // Statuses 3 and 4 never page. A move event within 1000 ms of the last
                        // request is ignored, because one swipe produces many move events.
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastClickTime < 1000) {
                            return false;
                        }
                        // More rows exist while the total exceeds the rows already requested. With
                        // 25 items and pages of 10, page 2 gives 25 > 20 and loads page 3. After
                        // that 25 > 30 fails and paging stops.
                        if (mTotalCount > mPageNo * mPageSize) {
                            // Removing first keeps exactly one spinner row, placed at the end.
                            // removeView does nothing when the row is detached, and adding a view
                            // that still has a parent would throw.
                            linearLayoutLoanContent.removeView(fileLoadingView);
                            linearLayoutLoanContent.addView(fileLoadingView);
                            mProgressDrawable.start();
                            // The page number is advanced before the request is sent, and it is
                            // rolled back if the request fails, so the next scroll asks for the
                            // same page again.
                            mPageNo++;
                            // Loan records page through getAnimalInfoDtoList; insurance records
                            // page through getCattleInventory in append mode.
                            if (isLoan) {
                                getAnimalInfoDtoList();
                            } else {
                                getCattleInventory(orderId, insuredList3045Bean, true);
                            }
                            // The throttle clock resets only when a request was actually sent.
                            lastClickTime = currentTime;
                        }
                    }
                }
            }
            return false;
        });
    }

    /**
     * Builds the detached loading row, a spinning image followed by a text label. The scroll
     * listener attaches it below the content while a page loads, and the request callbacks remove
     * it again.
     */
    private void createFileLoadingUI() {
        fileLoadingView = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,LinearLayout.HORIZONTAL,Gravity.CENTER,0);
        mProgressDrawable = new ProgressDrawable();
       ImageView imageView = LoanNeedHelper.getInstance(mActivity).addLoadingImg();
        imageView.setImageDrawable(mProgressDrawable);
        fileLoadingView.addView(imageView);
        fileLoadingView.addView(LoanNeedHelper.getInstance(mActivity).addNormalTextView("加载中...", ColorUtils.getColor(R.color.line_999999), SizeUtils.dp2px(12),SizeUtils.dp2px(10),0,SizeUtils.dp2px(12)));
    }

    /**
     * Appends the loan summary card: requested amount, pledged breed counts, order details and
     * farm location. All three loan builders share it.
     */
    private void auditInformation(InsuredList3045Bean mData ){
        LinearLayout linearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addOrderDetailAmountTextView(mData,"贷款申请金额"));
        linearLayout.addView(reviewMortgageInformationUI(mData.getBreedList(),"抵押品种数量"));
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addOrderDetailTextView(mData));
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addFarmUI(mActivity,mData.getFarmPlace()));
        linearLayoutLoanContent.addView(linearLayout);
    }

    /**
     * Builds one column with the count above its breed name, used by the inline form of the pledge
     * summary.
     */
    private LinearLayout createCattleType(String title, String num) {
        LinearLayout linearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.VERTICAL, Gravity.CENTER, 0,SizeUtils.dp2px(15),0,0,0);
        linearLayout.addView((TextView) LoanNeedHelper.getInstance(mActivity).addTypeNumberTextView(num));
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addNormalTextView(title,ColorUtils.getColor(R.color.color_Masking),SizeUtils.dp2px(0),SizeUtils.dp2px(0),0,SizeUtils.dp2px(12)));
        return linearLayout;
    }

    /**
     * Returns the pledge summary for a breed list. A null or empty list yields an empty vertical
     * layout. More than two entries put the tip text above a four-column grid. One or two entries
     * replace the layout with a horizontal row holding the tip and one createCattleType column
     * each, so two breeds give tip, column, column.
     */
    private LinearLayout reviewMortgageInformationUI( List<NumberMortgagesBean> mortgagesBeans,String tips) {
        LinearLayout linearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
        RecyclerView recyclerView = new RecyclerView(mActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = SizeUtils.dp2px(10);
        params.rightMargin = SizeUtils.dp2px(10);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        TypeInformationAdapter adapter = new TypeInformationAdapter(mortgagesBeans);
        if (null != mortgagesBeans && !mortgagesBeans.isEmpty()) {
            if (mortgagesBeans.size() > 2) {
                linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView(tips,ColorUtils.getColor(R.color.line_999999), 5, 0, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT));
                recyclerView.setAdapter(adapter);
                linearLayout.addView(recyclerView);
            } else {
                linearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
                linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView(tips, ColorUtils.getColor(R.color.line_999999), 15, 15, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT));
                for (NumberMortgagesBean mortgagesBean : mortgagesBeans) {
                    linearLayout.addView(createCattleType(mortgagesBean.getName(), String.valueOf(mortgagesBean.getNum())));
                }
            }
        }
        return linearLayout;
    }

    /**
     * Turns a day-only string into the same day with the time " 00:00:00" appended.
     * DateFormat.parse may stop before the end of the text, so any time part in the input is
     * dropped. Unparseable or null input is caught and gives an empty string. Both formats use the
     * default locale and time zone.
     */
    public static String formatDate(String isoDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = inputFormat.parse(isoDate);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the loan page for statuses other than 1 and 2: header, summary card and the
     * reviewer's decision row, with no livestock list and no action bar.
     */
    private void rejected(InsuredList3045Bean mData) {
        showTitleStatus(mData.getFarmName() + "提交的贷款需求", mData.getApplicationTime(), mData.getStatus());
        auditInformation(mData);
        LinearLayout	linearLayout1 = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.HORIZONTAL);
        linearLayout1.addView(LoanNeedHelper.getInstance(mActivity).addAuditInformationTextView(mData));
        linearLayoutLoanContent.addView(linearLayout1);
    }

    /**
     * Builds the loan page for status 2: header, summary card, the approval row with confirmed
     * pledge counts, and the livestock list, whose rows getBankDetail has already started loading.
     */
    private void audited(InsuredList3045Bean mData) {
        showTitleStatus(mData.getFarmName() + "提交的贷款需求", mData.getApplicationTime(), mData.getStatus());
        auditInformation(mData);
        LinearLayout linearLayout1 = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);
        linearLayout1.addView(LoanNeedHelper.getInstance(mActivity).addAuditInformationPassTextView(mData));
        linearLayout1.addView(reviewMortgageInformationUI(mData.getConfirmBreedList(), "确认抵押数量"));
        linearLayoutLoanContent.addView(linearLayout1);
        showAnimalCattleListView(mData);
    }

    /**
     * Attaches the livestock section bound to the shared animalCattleAdapter. Rows come from
     * getAnimalInfoDtoList, which may have appended data before this runs; the adapter shows that
     * data once it is attached.
     */
    private void showAnimalCattleListView(InsuredList3045Bean mData) {
        LinearLayout mLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
        mLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("牲畜电子档案",  ColorUtils.getColor(R.color.login_text), 12,12, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT, true,18));
        SmartRefreshLayout smartRefreshLayout = new SmartRefreshLayout(mActivity);
        smartRefreshLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(animalCattleAdapter);
        smartRefreshLayout.addView(recyclerView);
        mLinearLayout.addView(smartRefreshLayout);
        linearLayoutLoanContent.addView(mLinearLayout);

        // A tap on a row's more-area opens the electronic file, keyed by the row's label number
        // and its id, while the insurance list passes markId instead.
        animalCattleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.clViewMoreLayout) {
                DataBean bean = animalCattleAdapter.getData().get(position);
                // 跳转到相应页面
                justFileDetailPager(bean.getLabelNumber(), bean.getId());

            }

        });
    }

    /**
     * Appends the inventory card from inventoryCountBean, so it must run after
     * getRegisterInventory has stored the counts. The two-column type grid is added only for a
     * non-empty type list, while the two counters below it are added every time.
     */
    private void showTypeStocksLinearlayout() {
        LinearLayout  linearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addNumberStocksTextView(inventoryCountBean));
        RecyclerView recyclerView = new RecyclerView(mActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = SizeUtils.dp2px(8);
        params.rightMargin = SizeUtils.dp2px(8);
        recyclerView.setLayoutParams(params);
        List<NumberMortgagesBean> typeList = inventoryCountBean.getTypeAndCountList();
        if (null != typeList && !typeList.isEmpty()) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            TypeStocksAdapter adapter = new TypeStocksAdapter(typeList);
            recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(3)));
            recyclerView.setAdapter(adapter);
            linearLayout.addView(recyclerView);
        }
        LinearLayout mLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
        LinearLayout mLinearLayout1 = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 1);
        LinearLayout  inventoryLinearlayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 1);
        // A null count from the server is shown as "0".
        String temSize = "0";
        if (null != inventoryCountBean.getHaveInventoryCount()) {
            temSize = inventoryCountBean.getHaveInventoryCount();
        }
        mLinearLayout1.addView(LoanNeedHelper.getInstance(mActivity).addInventoryTextView(temSize,ColorUtils.getColor(R.color.theme_color)));
        mLinearLayout1.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("实时盘点", ColorUtils.getColor(R.color.login_text), 3, 10, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        temSize = "0";
        if (null != inventoryCountBean.getNoInventoryCount()) {
            temSize = inventoryCountBean.getNoInventoryCount();
        }
        inventoryLinearlayout.addView(LoanNeedHelper.getInstance(mActivity).addInventoryTextView(temSize,ColorUtils.getColor(R.color.refuse_red)));
        inventoryLinearlayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("超时盘点", ColorUtils.getColor(R.color.login_text), 3, 10, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mLinearLayout.addView(mLinearLayout1);
        mLinearLayout.addView(inventoryLinearlayout);
        linearLayout.addView(mLinearLayout);
        linearLayoutLoanContent.addView(linearLayout);
    }

    /**
     * Opens the livestock file web page. The query text carries the label number and mark id, then
     * a JSON array of permission keys. That array holds the URLs of the configured child menu
     * items when there are any, and a fixed list otherwise. For labelNumber "A1" and markId "7"
     * the text starts "&id=A1&mark=7&permissionStr=[".
     */
    private void justFileDetailPager(String labelNumber,String markId) {
        List<String> permissionStr = new ArrayList<>();
        List<TertiaryMenuItem> children = MenuConfigUtils.getInstance().getSecondaryMenuItem("parenting_main", "main_amount_of_inventory_div").getChildren();
        String sendUrl = "&id=" + labelNumber + "&mark=" + markId;
        String permissionJson;
        if (null != children && !children.isEmpty()) {
            for (TertiaryMenuItem child : children) {
                permissionStr.add(child.getUrl());
            }
            permissionJson = GsonUtils.toJson(permissionStr);
            // The permission key is left out here because line 321 appends it. The initial
            // value leaves it out as well.
            sendUrl = "&id=" + labelNumber + "&mark=" + markId;
        } else {
            // Used when the menu configuration has no child items, so the web page still receives
            // a permission list.
            permissionJson = "[\"main_amount_of_inventory_div\",\"archives_details_overview_tab\",\"archives_details_temp_tab\",\"archives_details_immune_tab\",\"archives_details_overview_rutting_btn\",\"archives_details_treatment_tab\",\"archives_details_breeding_tab\",\"archives_details_childbirth_tab\",\"archives_details_overview_immune_btn\",\"archives_details_overview_abortion_btn\",\"archives_details_overview_treatment_btn\",\"archives_details_overview_breeding_btn\",\"archives_details_overview_pregnancy_test_btn\",\"archives_details_overview_childbirth_btn\",\"archives_details_overview_eliminate_btn\",\"archives_details_overview_death_btn\",\"archives_details_overview_switch_column_btn\",\"archives_details_overview_change_info_btn\"]";
        }
        X5WebViewActivity.start(mActivity,"牲畜电子档案","animalFilecc",11,sendUrl+"&permissionStr="+permissionJson);
    }

    /**
     * Appends the header row with the description and time. Every builder calls it first, so it
     * sits at the top of the content.
     */
    private void showTitleStatus(String orderIdDesc, String time, int status) {
        LinearLayout linearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.HORIZONTAL);
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addOrderTextView(orderIdDesc,time));
        if (isLoan) {
            switch (status) {
                case 1:
                case 2:
                case 4:
                    break;
                case 3:
                    break;
            }
        }
        linearLayoutLoanContent.addView(linearLayout);
    }

    /**
     * Status 1 for a loan builds header, summary, inventory counts, links to history and
     * insurance, the animal list and the bottom bar (contact, refuse, pass) in that order. It expects
     * insuredList3045Bean to be set already.
     */
    private void loanPendingReview(InsuredList3045Bean mData) {
        showTitleStatus(mData.getFarmName() + "提交的贷款需求", mData.getApplicationTime(), mData.getStatus());
        auditInformation(mData);
        showTypeStocksLinearlayout();
        LinearLayout linearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);
        LinearLayout mLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
        LinearLayout historyLinear = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
        LinearLayout insuranceLinear = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
        insuranceLinear.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("查看历史贷款申请记录", ColorUtils.getColor(R.color.login_text), 12, 0, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both counts come from the insuredList3045Bean field, which is the same object
        // getRegisterInventory passes in as mData.
        insuranceLinear.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("共提交申请  "+insuredList3045Bean.getHistoryListCount()+" 次 ", ColorUtils.getColor(R.color.line_999999), 5, 3, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
        historyLinear.addView(insuranceLinear);
        historyLinear.addView(LoanNeedHelper.getInstance(mActivity).addRightTextView(SHOW_LOAN_LIST,">",ColorUtils.getColor(R.color.color_5F5F5F)));


        LinearLayout mInsuredLinear = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
        mInsuredLinear.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("查看投保信息", ColorUtils.getColor(R.color.login_text), 12, 0, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
        mInsuredLinear.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("已投保  "+insuredList3045Bean.getInsuranceCount()+" 头 ", ColorUtils.getColor(R.color.line_999999), 5 , 5, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLinearLayout.addView(mInsuredLinear);
        mLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addRightTextView(SHOW_INSURED_LIST,">",ColorUtils.getColor(R.color.color_5F5F5F)));

        linearLayout.addView(historyLinear);
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLine());
        linearLayout.addView(mLinearLayout);
        linearLayoutLoanContent.addView(linearLayout);
        showAnimalCattleListView(mData);
        // Registers the click dispatcher on the helper before the action buttons are built. The
        // codes passed to addRightTextView and addImgTv are the values onTvClickLogicListener
        // switches on.
        LoanNeedHelper.getInstance(mActivity).setOnLoadTvClickListener(this::onTvClickLogicListener);

        // The action bar goes into linearLayoutMain rather than into the content list, so
        // removeAllViews in getBankDetail does not clear it.
        LinearLayout  bottomLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(SizeUtils.dp2px(50), ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0);
        bottomLayout.addView(LoanNeedHelper.getInstance(mActivity).addLine());
        LinearLayout mLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(SizeUtils.dp2px(49), ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0);
        mLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("联系申请人", R.mipmap.buyer_green_phone, CONTACT_CUSTOMER_SERVICE,
                ColorUtils.getColor(R.color.color_Masking), ColorUtils.getColor(R.color.color_36BE98), ColorUtils.getColor(R.color.refuse_text), 10, 0, 0, 0));
        mLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("审核拒绝", 0, REVIEW_REJECTION,
                ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.trading_contact_seller), ColorUtils.getColor(R.color.trading_contact_seller), true));
        mLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("审核通过", 0, REVIEW_AND_AGREE,
                ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), true));
        bottomLayout.addView(mLayout);
        linearLayoutMain.addView(bottomLayout);
    }

    /**
     * Builds the insurance application page from the record and the first page of the livestock
     * list. The header shows the record's own type, while the reviewer row and action bar follow
     * the intent status. The bar appears only for status 1, and a record type of 5 narrows it to
     * the contact button.
     */
    private void pendingReview(InsuredList3045Bean mData,CattleInventoryBean temInventoryBean) {
        int type = mData.getType();
        showTitleStatus(mData.getFarmName() + "提交的保险投保申请", mData.getCreateTime(),mData.getType());
        LinearLayout linearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addInsuredOrderDetailTextView(mData));
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addFarmUI(mActivity,mData.getFarmAddr()));
        linearLayoutLoanContent.addView(linearLayout);
        List<LoanInformation> loanInformationList = new ArrayList<>();
        LinearLayout timeLinear = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
        // The ID card images arrive as a JSON string. It is parsed only when it is non-empty and
        // contains the key frontImg; otherwise both image paths stay empty.
        String idJSON = mData.getIdcardImg();
        String frontImg = "";
        String backImg = "";
        if (!TextUtils.isEmpty(idJSON)&&idJSON.contains("frontImg")) {
            SubmitDataBean.LenderImageUrl url = GsonUtils.fromJson(idJSON, SubmitDataBean.LenderImageUrl.class);
            // A JSON string that Gson turns into null stops the build here, leaving just the
            // header and the detail card. The licence parse below stops the same way.
            if(null == url){
                return;
            }
            frontImg = url.getFrontImg();
            backImg = url.getBackImg();
        }
        LoanInformation loanInformation = new LoanInformation();
        loanInformation.setShowHitText(true);
        List<UploadPhotoList> uploadPhotoLists = new ArrayList<>();
        // Parsed images use the two-argument constructor; otherwise two empty entries are built
        // with the extra argument 2.
        if(!TextUtils.isEmpty(idJSON)&&idJSON.contains("frontImg")) {
            uploadPhotoLists.add(new UploadPhotoList(frontImg, "投保人身份证(正面)"));
            uploadPhotoLists.add(new UploadPhotoList(backImg, "投保人身份证(反面)"));
        }else{
            uploadPhotoLists.add(new UploadPhotoList(frontImg, "投保人身份证(正面)",2));
            uploadPhotoLists.add(new UploadPhotoList(backImg, " 投保人身份证(反面)",2));
        }
        loanInformation.setUserIdCardList(uploadPhotoLists);
        String farmJSON = mData.getFarmLicenseImg();
        String businessLicense = "";
        String permit = "";
        String vaccineNo = "";
        // Licence images are parsed when the string names at least one of the three keys;
        // otherwise all three paths stay empty.
        if (!TextUtils.isEmpty(farmJSON)&& (farmJSON.contains("busLicenseImg")||farmJSON.contains("preventionImg")||farmJSON.contains("licenceImg"))) {
            SubmitDataBean.FarmLicenseImg farmUrl = GsonUtils.fromJson(farmJSON, SubmitDataBean.FarmLicenseImg.class);
            if(null == farmUrl){
                return;
            }
            businessLicense = farmUrl.getBusLicenseImg();
            permit = farmUrl.getLicenceImg();
            vaccineNo = farmUrl.getPreventionImg();
        }
        LoanInformation information = new LoanInformation();
        information.setShowHitText(false);
        List<UploadPhotoList> uploadPhotoLists2 = new ArrayList<>();
        uploadPhotoLists2.add(new UploadPhotoList(businessLicense, "营业执照"));
        uploadPhotoLists2.add(new UploadPhotoList(permit, "畜禽经营许可证"));
        uploadPhotoLists2.add(new UploadPhotoList(vaccineNo, "动物防疫条件合格证"));
        information.setXkzPhotoList(uploadPhotoLists2);

        // The adapter receives three entries in this order: a fresh LoanInformation, the ID card
        // entry, then the licence entry.
        loanInformationList.add(new LoanInformation());
        loanInformationList.add(loanInformation);
        loanInformationList.add(information);
        LoanInformationAdapter informationAdapter = new LoanInformationAdapter(loanInformationList);
        informationAdapter.setHintTitle(true);
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(informationAdapter);
        timeLinear.addView(recyclerView);
        linearLayoutLoanContent.addView(timeLinear);

        // Only the two preview callbacks act. An ID photo opens when its path is non-empty, and a
        // licence photo opens the gallery at its position only when check is true.
        informationAdapter.setOnLoanInformationPhotoListener(new OnLoanInformationPhotoListener() {

            @Override
            public void onIdCardPhotoClick(int adapterPosition, boolean check, int position, String photo) {
                if(!TextUtils.isEmpty(photo)) {
                    PictureSelectorUtils.previewOnePictureOfActivity(mActivity, photo);
                }
            }

            @Override
            public void onFarmingLicensePhotoClick(int adapterPosition, boolean check, int position, String photo, List<String> photoList) {
                   if(check){
                      PictureSelectorUtils.previewPictureOfActivity(mActivity,position,PictureSelectorUtils.getLocalPhotoList(photoList));
                   }
            }

            @Override
            public void onInsuranceAddPicture(int adapterPosition, int position) {
            }


            @Override
            public void onInsurancePhotoClick(int adapterPosition,int pos, String photo) {
            }

            @Override
            public void onInsurancePhotoDelete(int adapterPosition,int position, List<String> photoLists) {

            }
        });
        LinearLayout insuranceLinear = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.HORIZONTAL);
        // Status 1 adds the reviewer text with the flag true, but only when a decision exists.
        // Statuses 2 and 3 add it with false. Status 1 without a decision still adds the row, but
        // empty.
        if (!TextUtils.isEmpty(mData.getDecision())&&status==1) {
            insuranceLinear.addView(LoanNeedHelper.getInstance(mActivity).addReviewerInformationTextView(mData,status,true));
        } else {
            if (status == 2) {
                insuranceLinear.addView(LoanNeedHelper.getInstance(mActivity).addReviewerInformationTextView(mData,status,false));
            }else if(status == 3){
                insuranceLinear.addView(LoanNeedHelper.getInstance(mActivity).addReviewerInformationTextView(mData,status,false));
            }
        }
        linearLayoutLoanContent.addView(insuranceLinear);
        // The livestock section appears only when the first page has rows. Its new adapter
        // replaces animalCattleAdapter, so pages loaded later by scrolling append here. For status
        // 3 the section is built but not attached.
        List<DataBean> mList = temInventoryBean.getData();
        if (null != mList && !mList.isEmpty()) {
            LinearLayout mLinearLayout1 = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
            mLinearLayout1.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("牲畜电子档案", ColorUtils.getColor(R.color.login_text), 12,12, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT,true,18));
            mLinearLayout1.addView(LoanNeedHelper.getInstance(mActivity).addCattleDetailTextView(temInventoryBean));
            animalCattleAdapter = new ElectronicFileAdapter(mList);
            RecyclerView recyclerView1 = new RecyclerView(mActivity);
            recyclerView1.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView1.setAdapter(animalCattleAdapter);
            mLinearLayout1.addView(recyclerView1);
            if(status!=3) {
                linearLayoutLoanContent.addView(mLinearLayout1);
            }
            animalCattleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.clViewMoreLayout) {
                    DataBean bean = animalCattleAdapter.getData().get(position);
                    // 跳转到相应页面
                    justFileDetailPager(bean.getLabelNumber(), bean.getMarkId());

                }

            });
        }
        LoanNeedHelper.getInstance(mActivity).setOnLoadTvClickListener(this::onTvClickLogicListener);
        LinearLayout  bottomLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(SizeUtils.dp2px(50), ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0);
        bottomLayout.addView(LoanNeedHelper.getInstance(mActivity).addLine());
        // For record type 5 the bar is left-aligned and holds only the contact button, whose last
        // argument becomes 0 instead of 1.
        LinearLayout mLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(SizeUtils.dp2px(49),
                ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, RETURN_SUPPLEMENTARY_INFORMATION==type?Gravity.CENTER_VERTICAL | Gravity.LEFT:Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0);
        mLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("联系投保人", R.mipmap.buyer_green_phone, CONTACT_CUSTOMER_SERVICE,
                ColorUtils.getColor(R.color.color_Masking), ColorUtils.getColor(R.color.color_36BE98), ColorUtils.getColor(R.color.refuse_text), 10, 0, 0, 0, RETURN_SUPPLEMENTARY_INFORMATION==type?0:1));
        if(RETURN_SUPPLEMENTARY_INFORMATION!=type){
            mLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("退回", R.mipmap.insured_back, RETURN_SUPPLEMENTARY_INFORMATION,
                    ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.refuse_text), 10, 0, 0, 0, 1));
            mLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("审批拒绝", 0, REVIEW_REJECTION,
                    ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.trading_contact_seller), ColorUtils.getColor(R.color.trading_contact_seller), true, 1));
            mLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv(
                    "确认承保", 0, REVIEW_AND_AGREE,
                    ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), true, 1));
        }
        // Only status 1 shows the action bar.
        if(status==1){
            bottomLayout.addView(mLayout);
            linearLayoutMain.addView(bottomLayout);
        }
    }

    /**
     * Opens a non-cancelable reason dialog. Its positive button sends the typed text with orderId,
     * and isGoBack picks the return action (true, code RETURN_SUPPLEMENTARY_INFORMATION) or the
     * refusal (false, code REVIEW_REJECTION).
     */
    private void chargeBackDialog(String showHintText,final boolean isGoBack,String title){
        new ChargeBackInstructionsDialog(mActivity).setShowTitle(true).setCancelableThat(false).setHintEditText(showHintText)
                .setHitTitle(title).setPositiveButton("确认").setNegativeButton("取消").setOnChargeBackInstructionsClickListener(new OnChargeBackInstructionsClickListener() {
            @Override
            public void onPositiveClick(Dialog mDialog, String editText) {
                InsuranceRefuseBean refuseBean = new InsuranceRefuseBean(orderId,editText);
                insuranceRefuseOrGoBack(refuseBean,isGoBack);
            }

            @Override
            public void onNegativeClick(Dialog mDialog) {

            }
        }).show();
    }

    /**
     * Central dispatcher for the codes attached to helper-built buttons and rows; unknown codes do
     * nothing. It reads insuredList3045Bean, which is set because the buttons are built only
     * inside getBankDetail's success path.
     */
    public void onTvClickLogicListener(int logicPosition) {
        // isLoan is re-read from the "is_loan" preference that onEventMainThread writes,
        // defaulting to false when nothing is stored. So it can differ from the intent extra used
        // to load the page.
        isLoan=SPUtils.getInstance().getBoolean("is_loan");
        switch (logicPosition) {
            case CONTACT_CUSTOMER_SERVICE:
                String customer;
                // Loan records dial contactsPhone; insurance records dial phoneNo.
                if (isLoan) {
                    customer = insuredList3045Bean.getContactsPhone();
                } else {
                    customer = insuredList3045Bean.getPhoneNo();
                }
                onContactService(customer);
                break;
            case CONTACT_THE_POLICYHOLDER:
                onContactService(insuredList3045Bean.getContactPhone());
                break;
            case RETURN_SUPPLEMENTARY_INFORMATION:
                chargeBackDialog("请输入退回原因",true,"退回原因");
                break;
            case REVIEW_AND_AGREE:
                // Approval opens ConfirmLoan3045Activity with the farm id and orderId for a loan,
                // or the coverage date dialog for insurance.
                if (isLoan) {
                    ConfirmLoan3045Activity.start(mActivity,insuredList3045Bean.getFarmId(),orderId);
                } else {
                    selectInsuredPassDialog();
                }
                break;

            // Both list rows open LoanRecords3045Activity for the record's farm. The boolean
            // selects the loan history (true) or the insured list (false).
            case SHOW_LOAN_LIST:
                LoanRecords3045Activity.start(LoanNeedActivity.this,true, isLoan, insuredList3045Bean.getFarmId());
                break;
            case SHOW_INSURED_LIST:
                LoanRecords3045Activity.start(LoanNeedActivity.this,false, isLoan, insuredList3045Bean.getFarmId());
                break;
            case REVIEW_REJECTION:
                // A loan refusal only asks for confirmation, while an insurance refusal asks for a
                // reason.
                if(isLoan) {
                    reviewRejection();
                }else{
                    chargeBackDialog("请输入拒绝原因",false,"拒绝原因");
                }
                break;

        }
    }

    /**
     * 选择承保的起止时间
     */

    private void selectInsuredPassDialog(){
       // The chosen start and end days pass through formatDate, so each reaches the server with a
       // midnight time, or as an empty string when parsing fails. The bean uses the record's own
       // id rather than orderId.
       new SelectUnderWritingTimeDialog(mActivity,mActivity, new OnSelectunderWritingTimeClickListener() {
           @Override
           public void onPositiveClick(Dialog mDialog, String startTime, String endTime) {
                 InsurancePassBean passBean = new InsurancePassBean(insuredList3045Bean.getId(),formatDate(startTime),formatDate(endTime));
                 insurancePass(passBean);
           }

           @Override
           public void onNegativeClick(Dialog mDialog) {

           }
       }).show();
    }

    /**
     * Loads the record and routes to a builder. The loading dialog opened here is closed on every
     * path: at once for loan statuses other than 1, by getRegisterInventory for loan status 1, by
     * getCattleInventory for insurance, or by the failure branch.
     */
    private void getBankDetail(String id) {
        showLoadDialog();
        EnterpriseSideRequestUtils.getBankDetail(mActivity, isLoan, id, new MyObserver<InsuredList3045Bean>(mActivity,false) {
            @Override
            public void onSuccess(InsuredList3045Bean mData) {
                insuredList3045Bean = mData;
                // Clears earlier content so that a repeated load does not stack the page twice.
                linearLayoutLoanContent.removeAllViews();
                if (isLoan == true) {
                    // Set before any loan page arrives, so the shared adapter is configured before
                    // rows are added.
                    animalCattleAdapter.setSlaughter(true);
                    // Status 1 fires the first livestock page and the inventory count together.
                    // The page itself is built in getRegisterInventory's callback, and rows
                    // already appended to the shared adapter appear once the list view is
                    // attached.
                    if (status == CONTACT_CUSTOMER_SERVICE) {
                        getAnimalInfoDtoList();
                        getRegisterInventory(mData.getFarmId());
                    } else if (status == REVIEW_REJECTION) {
                        dismissLoadDialog();
                        getAnimalInfoDtoList();
                        audited(insuredList3045Bean);
                    } else {
                        dismissLoadDialog();
                        rejected(mData);
                    }
                } else {
                    // For insurance, the first livestock page is fetched before anything is built,
                    // because pendingReview needs it.
                    getCattleInventory(id, mData,false);
                }

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean mData) {

            }

        });

    }

    /**
     * Fetches one page of insurance livestock for the current mPageNo. With isLoad false it builds
     * the whole page through pendingReview. With isLoad true it removes the spinner and appends
     * rows to animalCattleAdapter. Either way the total size updates mTotalCount for the scroll
     * listener. A null body changes nothing except closing the dialog.
     */
    private void getCattleInventory(String id, InsuredList3045Bean mData,boolean isLoad) {
        EnterpriseSideRequestUtils.getCattleInventory(mActivity,  mPageNo, mPageSize, id, new MyObserver<CattleInventoryBean>(mActivity,!isLoad) {
            @Override
            public void onSuccess(CattleInventoryBean data) {
                dismissLoadDialog();
                if (null != data) {
                    if(isLoad){
                        linearLayoutLoanContent.removeView(fileLoadingView);
                        animalCattleAdapter.addData(data.getData());
                    }else{
                        pendingReview(mData, data);
                    }
                    mTotalCount = data.getTotalSize();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
                dismissLoadDialog();
                // Only an append request removes the spinner and rolls the page back. A failed
                // first load builds nothing, so only the toolbar remains.
                if (isLoad) {
                    linearLayoutLoanContent.removeView(fileLoadingView);
                    mPageNo--;
                }
            }

            @Override
            public void onPageBean(PageBean mData) {
            }
        });
    }

    /**
     * Confirms coverage. On success a toast is shown and the page closes after 1000 ms, so the
     * toast is seen first. On failure the page stays open for another try.
     */
    private void insurancePass(InsurancePassBean passBean){
                EnterpriseSideRequestUtils.insurancePass(mActivity,passBean,new MyObserver<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object data) {
                        ZhoRonToast.getInstance().showCenterText("承保成功");
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                    finish();
                            }
                        },1000);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }

                    @Override
                    public void onPageBean(PageBean mData) {

                    }
                });
    }

    /**
     * Sends a refusal or a return depending on isGoBack, shows the matching toast on success, and
     * closes the page one second later.
     */
    private void insuranceRefuseOrGoBack(InsuranceRefuseBean refuseBean,boolean isGoBack){
        EnterpriseSideRequestUtils.insuranceRefuseOrGoBack(mActivity, refuseBean,isGoBack, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                if(isGoBack){
                    ZhoRonToast.getInstance().showCenterText("已成功退回补充资料");
                }else {
                    ZhoRonToast.getInstance().showCenterText("审批拒绝已成功");
                }
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean mData) {

            }
        });
    }

    /**
     * Sends a loan audit decision. Success closes the page after one second; failure only shows
     * the message.
     */
    private void loanAudit(LoanAuditBean mBean) {
        EnterpriseSideRequestUtils.loanAudit(mActivity, mBean, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText("成功");
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean mData) {

            }
        });
    }


    /**
     * Asks for confirmation before a loan refusal. Only the positive button sends the audit, with
     * orderId and the code 4.
     */
    private void reviewRejection() {
        LogUtils.d("reviewRejection       "+mActivity);
        new CenteringPromptDialog(mActivity).setContent("是否确认审核拒绝？").setShowTitle(false).setCancelableThat(false)
                .setPositiveButton("确认").setNegativeButton("取消").setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog mDialog) {
                LoanAuditBean mLoanAuditBean = new LoanAuditBean(orderId, 4);
                loanAudit(mLoanAuditBean);
            }

            @Override
            public void onNegativeClick(Dialog mDialog) {

            }
        }).show();

    }

    /**
     * 获取农户养殖数量
     */

    private void getRegisterInventory(String farmId) {
        // Loads the farm's inventory counts and stores them, and only then builds the loan page,
        // because showTypeStocksLinearlayout reads inventoryCountBean. On failure nothing is built
        // and only the message is shown.
        EnterpriseSideRequestUtils.getRegisterInventory(mActivity, farmId, new MyObserver<InventoryCountBean>(mActivity,false) {
            @Override
            public void onSuccess(InventoryCountBean mData) {
                dismissLoadDialog();
                inventoryCountBean = mData;
                loanPendingReview(insuredList3045Bean);
            }

            @Override
            public void onFailure(int code, Throwable throwable, String message) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 请求牲畜档案数据
     */

    private void getAnimalInfoDtoList() {

        // Fetches one page of livestock files for a loan. Status 1 queries by the record's farm id
        // with the flag true; other statuses query by orderId with false.
        EnterpriseSideRequestUtils.getAnimalInfoDtoList(mActivity, status == 1?insuredList3045Bean.getFarmId(): orderId,status == 1, mPageNo, mPageSize, new MyObserver<List<DataBean>>(mActivity,false) {
            @Override
            public void onSuccess(List<DataBean> data) {
                // Only a non-empty page removes the spinner and adds rows.
                if (null != data && !data.isEmpty()) {
                    linearLayoutLoanContent.removeView(fileLoadingView);
                    animalCattleAdapter.addData(data);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
                // A spinner that is still attached marks a paging request, so only then is the
                // page number rolled back. A failed first page leaves mPageNo unchanged.
                if (fileLoadingView.getParent() == linearLayoutLoanContent) {
                    linearLayoutLoanContent.removeView(fileLoadingView);
                    mPageNo--;
                }
            }

            @Override
            public void onPageBean(PageBean mData) {
                // The total count arrives separately from the rows and feeds the scroll listener's
                // check for more pages.
                if (null != mData) {
                    mTotalCount =mData.getTotalCount();
                }
            }
        });
    }

    /**
     * Receives events on the main thread. As a sticky subscriber it can also get the last matching
     * event posted before it registered. Only code 395 is handled, and its data must be a non-null
     * Boolean, since the cast or unboxing would otherwise throw.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        if (395 == messageEvent.getEventCode()) {
            // The value is also stored under "is_loan", so onTvClickLogicListener reads it back on
            // each tap.
            isLoan = (Boolean) messageEvent.getData();
            SPUtils.getInstance().put("is_loan", isLoan);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps mActivity pointing at this instance whenever the page comes to the front, since
        // requests, dialogs and the helper all take it.
        mActivity= this;
    }
}
