/*
 * Shows the detail page of one application in one of two modes, chosen by the is_loan extra: a
 * loan request or an insurance application. Each mode is drawn by building views in code and
 * appending them to linearLayoutLoanContent, while action bars go into linearLayoutMain. Loading
 * starts in initView, which reads the extras and calls getBankDetail; its success handler picks a
 * builder by mode and status, and for loans still awaiting review it waits on getRegisterInventory
 * before drawing. The cattle file list is paged: mPageNo, mPageSize and mTotalCount are shared by
 * the scroll listener, getAnimalInfoDtoList and getCattleInventory, and an attached
 * fileLoadingView marks a page load in progress. Buttons carry the action codes declared at the
 * top, and onTvClickLogicListener turns each code into a dialog, a phone call, a screen launch or
 * a review request that closes the screen one second after it succeeds.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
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

/**
 * The intent status and the mode flag together decide which builder runs, whether paging is
 * allowed and whether the bottom bar appears, while the status carried inside the fetched bean
 * separately picks the badge image. For loans, intent status 1 draws the pending-review layout, 2
 * the approved layout, and any other value the rejected layout. For insurance every status goes
 * through pendingReview, which reads the status again inside.
 */
public class LoanNeedDetailActivity extends BaseActivity{

    //联系客服
    private static final int CONTACT_CUSTOMER_SERVICE = 1;

    //点击审核拒绝
    private static final int REVIEW_REJECTION = 2;

    //点击审核通过
    private static final int REVIEW_AND_AGREE = 3;

    //点击联系投保人
    private static final int CONTACT_THE_POLICYHOLDER = 4;

    //返回补充信息
    private static final int RETURN_SUPPLEMENTARY_INFORMATION = 5;

    //查看历史贷款申请记录
    private static final int SHOW_LOAN_LIST = 6;

    //查看投保信息按钮
    private static final int SHOW_INSURED_LIST = 7;

    private NoNestedScrollview noNestedScrollview;
    private LinearLayout linearLayoutLoanContent;
    private LinearLayout linearLayoutMain;
    /**
     * Detail bean from getBankDetail. It stays null until that request succeeds, so the click
     * handlers, and getAnimalInfoDtoList with status 1, depend on it having arrived first.
     */
    private InsuredList3045Bean insuredList3045Bean;
    /**
     * Copied from the "type" extra, default 0. It is compared against 1 to 4 throughout, and
     * values 3 and 4 turn off load-more in the scroll listener.
     */
    private int status;
    /**
     * Copied from the "is_loan" extra, default false. It picks the endpoint, the builder, the
     * badge image set and what each button action does.
     */
    private boolean isLoan;
    private String orderId;
    /**
     * Created empty in initView so that getAnimalInfoDtoList can add rows before the loan layout
     * attaches it to a RecyclerView. pendingReview swaps in a new adapter when the first insurance
     * page has rows, and later pages append to whichever adapter this field holds at that moment.
     */
    private ElectronicFileAdapter animalCattleAdapter;
    /**
     * Built once by createFileLoadingUI and re-added at the end of the content container for each
     * page load. Whether it is attached is also how getAnimalInfoDtoList tells a paging failure
     * from a first-load failure.
     */
    private LinearLayout fileLoadingView;

    /**
     * Starts as an empty bean so showTypeStocksLinearlayout has an object to read;
     * getRegisterInventory replaces it before loanPendingReview draws.
     */
    private InventoryCountBean inventoryCountBean = new InventoryCountBean();

    /**
     * Spinner drawable shown inside fileLoadingView; its animation is started each time a page
     * load begins.
     */
    private ProgressDrawable mProgressDrawable;

    /**
     * Time of the last accepted load-more, used to drop further bottom-reached move events for one
     * second.
     */
    private long lastClickTime = 0L;
    /**
     * Puts the order id, mode flag and status under the keys "id", "is_loan" and "type", which
     * initView reads back; a missing status becomes 0 and a missing mode becomes false.
     */
    public static void start(Context context, String orderId, boolean isLoan, int status){
        Intent intent = new Intent(context, LoanNeedDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("is_loan", isLoan);
        intent.putExtra("type", status);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_loan_need;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("详情");
        initView();
    }

    /**
     * The extras are read before getBankDetail is called because the request and its callbacks use
     * orderId, isLoan and status.
     */
    private void initView(){
        LogUtils.i("initView        " + mActivity);
        noNestedScrollview = findViewById(R.id.noNestedScrollview);
        linearLayoutLoanContent = findViewById(R.id.linearLayoutLoanContent);
        linearLayoutMain = findViewById(R.id.linearLayoutMain);
        orderId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("type", 0);
        isLoan = getIntent().getBooleanExtra("is_loan", false);
        // The adapter must exist before getBankDetail, whose loan success path calls setSlaughter
        // on it and may fill it before any list view exists.
        animalCattleAdapter = new ElectronicFileAdapter(new ArrayList<>());
        getBankDetail(orderId);
        createFileLoadingUI();

        // A touch listener rather than a scroll listener: it runs on every move event and returns
        // false each time, so the scroll view still handles the gesture itself.
        noNestedScrollview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                //ScrollView已经滑动到底部
                if (v.getScrollY() + v.getHeight() == noNestedScrollview.getChildAt(0).getMeasuredHeight()) {
                    //加载更多
                    if (status == 3 || status == 4) {
                        // Status 3 or 4 never pages, in either mode, even when the bottom is
                        // reached.
                        return false;
                    }
                    // The bottom test above needs scrollY plus the visible height to equal the
                    // child's measured height exactly; for example, a 2000 px child in an 800 px
                    // viewport matches only at scrollY 1200.
                    long nowClickTime = System.currentTimeMillis();
                    // Loads only after a second since the last load and while rows remain: with
                    // mTotalCount 25 and mPageSize 10, page 2 passes (25 > 20) and starts page 3,
                    // after which 25 > 30 fails and loading stops.
                    if (nowClickTime - lastClickTime >= 1000 && mTotalCount > mPageNo * mPageSize) {
                        // Removing first keeps the loading row from being added twice, since
                        // addView throws for a view that already has a parent, and it also moves
                        // the row to the very bottom.
                        linearLayoutLoanContent.removeView(fileLoadingView);
                        linearLayoutLoanContent.addView(fileLoadingView);
                        mProgressDrawable.start();
                        // The page number goes up before the request, so the call asks for the
                        // next page. It is rolled back if the request fails.
                        mPageNo++;
                        // Loans fetch the next page of electronic files; insurance refetches the
                        // cattle inventory with isPaging true so rows are appended instead of
                        // rebuilding the page.
                        if (isLoan) {
                            getAnimalInfoDtoList();
                        }else{
                            getCattleInventory(orderId, insuredList3045Bean, true);
                        }
                        // Stamped only when a load actually starts, so events that fail the checks
                        // do not extend the one-second window.
                        lastClickTime = nowClickTime;
                    }
                }
            }
            return false;
        });
    }

    /**
     * 创建加载更多数据的UI
     */
    private void createFileLoadingUI(){
        // Horizontal, centred row holding the spinner and a text label; it stays detached until a
        // page load starts.
        fileLoadingView = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,LinearLayout.HORIZONTAL, Gravity.CENTER,0);

        // The drawable is kept in a field so the scroll listener can start its animation on each
        // load.
        mProgressDrawable = new ProgressDrawable();
        ImageView imageView = LoanNeedHelper.getInstance(mActivity).addLoadingImg();
        imageView.setImageDrawable(mProgressDrawable);
        fileLoadingView.addView(imageView);

        fileLoadingView.addView(LoanNeedHelper.getInstance(mActivity).addNormalTextView("加载中...",
                ColorUtils.getColor(R.color.line_999999), SizeUtils.dp2px(12), SizeUtils.dp2px(10),0, SizeUtils.dp2px(12)));
    }

    /**
     * 审批信息界面
     */
    private void auditInformation(InsuredList3045Bean insuredList3045Bean){
        // Sections are stacked vertically: requested amount, mortgaged breeds, farm details and
        // farm location. The whole card then goes at the end of the content container, after
        // whatever was appended before it.
        LinearLayout titleLinearlayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);

        //添加贷款申请金额
        titleLinearlayout.addView(LoanNeedHelper.getInstance(mActivity).addOrderDetailAmountTextView(insuredList3045Bean, "贷款申请金额"));

        //添加抵押品种数量
        titleLinearlayout.addView(reviewMortgageInformationUI(insuredList3045Bean.getBreedList(), "抵押品种数量"));

        //添加牧场信息
        titleLinearlayout.addView(LoanNeedHelper.getInstance(mActivity).addOrderDetailTextView(insuredList3045Bean));

        //添加牧场地点
        titleLinearlayout.addView(LoanNeedHelper.getInstance(mActivity).addFarmUI(mActivity, insuredList3045Bean.getFarmPlace()));

        linearLayoutLoanContent.addView(titleLinearlayout);
    }

    /**
     *创建牛只类型
     */
    private LinearLayout createCattleType(String type, String count){
        // Vertical cell with the count on top and the breed name below; used for the inline layout
        // of one or two breeds.
        LinearLayout linearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                LinearLayout.VERTICAL, Gravity.CENTER,0, SizeUtils.dp2px(15),0,0,0);
        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addTypeNumberTextView(count));

        linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addNormalTextView(type,
                ColorUtils.getColor(R.color.color_Masking), 0,0,0, SizeUtils.dp2px(12)));
        return linearLayout;
    }

    /**
     * 抵押品种和数量信息
     */
    private LinearLayout reviewMortgageInformationUI(List<NumberMortgagesBean> breedList, String countTitle){
        // Layout depends on the breed count. More than two breeds gives a title over a four-column
        // grid, so five breeds fill one row of four plus one more. One or two breeds replace the
        // container with a horizontal row of the title followed by one count-and-name cell per
        // breed. A null or empty list returns the empty vertical container.
        LinearLayout linearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);
        RecyclerView recyclerView = new RecyclerView(mActivity);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.leftMargin = SizeUtils.dp2px(10);
        frameParams.rightMargin = SizeUtils.dp2px(10);
        recyclerView.setLayoutParams(frameParams);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // The adapter is built even when the grid is not used; only the more-than-two branch
        // attaches it.
        TypeInformationAdapter typeInformationAdapter = new TypeInformationAdapter(breedList);
        //品种超过2个时用recyclerView以网格布局添加，否则逐个添加到页面
        if (breedList != null && !breedList.isEmpty()) {
            if (breedList.size() > 2) {
                linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView(countTitle,
                        ColorUtils.getColor(R.color.line_999999), 5, 0, 12, 0, ViewGroup.LayoutParams.WRAP_CONTENT,3));

                recyclerView.setAdapter(typeInformationAdapter);
                linearLayout.addView(recyclerView);
            } else {
                // The vertical container made above is discarded here, and the caller receives
                // this horizontal row instead.
                linearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);

                linearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView(countTitle, ColorUtils.getColor(R.color.line_999999),
                        15, 15, 12, 0,ViewGroup.LayoutParams.WRAP_CONTENT,3));

                for (NumberMortgagesBean numberMortgagesBean : breedList) {
                    String type = numberMortgagesBean.getName();
                    // String concatenation turns the count into the text shown in the cell.
                    String count = "" + numberMortgagesBean.getNum();
                    linearLayout.addView(createCattleType(type, count));
                }
            }
        }
        return linearLayout;
    }

    /**
     * 时间格式化
     */
    public static String formatDate(String sourceDate){
        // Parses the date part and writes it back with a time of day, so a yyyy-MM-dd value comes
        // out as the same day at 00:00:00. Parsing stops after the pattern, so trailing text is
        // ignored. A null or unparseable value is caught, and the method returns an empty string.
        // Fresh formatters per call mean no SimpleDateFormat instance is shared between calls.
        SimpleDateFormat simpleDate1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = "";
        try {
            Date orderEnd = simpleDate1.parse(sourceDate);
            date = simpleDate2.format(orderEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Loan layout for any intent status other than 1 or 2: title, audit card, then a horizontal
     * card with the rejection details; no action bar and no file list are added.
     */
    private void rejected(InsuredList3045Bean insuredList3045Bean){

        //添加申请订单信息
        showTitleStatus(insuredList3045Bean.getFarmName() + "提交的贷款需求", insuredList3045Bean.getApplicationTime(), insuredList3045Bean.getStatus());

        //添加审批信息
        auditInformation(insuredList3045Bean);

        //审批不通过时的信息
        LinearLayout auditLinearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.HORIZONTAL);
        auditLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addAuditInformationTextView(insuredList3045Bean));
        linearLayoutLoanContent.addView(auditLinearLayout);
    }

    /**
     * Loan layout for status 2: title and audit card, then a card with the approval details and
     * the confirmed breed list, then the file list, whose rows come from the getAnimalInfoDtoList
     * call made just before this method.
     */
    private void audited(InsuredList3045Bean insuredList3045Bean){

        //添加申请订单信息
        showTitleStatus(insuredList3045Bean.getFarmName() + "提交的贷款需求", insuredList3045Bean.getApplicationTime(), insuredList3045Bean.getStatus());

        //添加审批信息
        auditInformation(insuredList3045Bean);

        //审批通过时的信息
        LinearLayout auditLinearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);
        auditLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addAuditInformationPassTextView(insuredList3045Bean));
        auditLinearLayout.addView(reviewMortgageInformationUI(insuredList3045Bean.getConfirmBreedList(), "确认抵押数量"));

        linearLayoutLoanContent.addView(auditLinearLayout);

        //显示牛只电子档案信息
        showAnimalCattleListView(insuredList3045Bean);
    }

    /**
     * 牛只信息档案
     */
    private void showAnimalCattleListView(InsuredList3045Bean insuredList3045Bean) {

        // The list shows animalCattleAdapter, the same instance getAnimalInfoDtoList appends to,
        // so rows fetched before or after this call both appear.
        LinearLayout fileLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);
        fileLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("牛只电子档案", ColorUtils.getColor(R.color.login_text),
                12, 12,12,0, ViewGroup.LayoutParams.WRAP_CONTENT, true,18));

        // The RecyclerView sits inside a SmartRefreshLayout, but no refresh or load-more listener
        // is set here; paging is driven by the outer scroll view's touch listener.
        SmartRefreshLayout smartRefreshLayout = new SmartRefreshLayout(mActivity);
        smartRefreshLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(animalCattleAdapter);
        smartRefreshLayout.addView(recyclerView);
        fileLinearLayout.addView(smartRefreshLayout);
        linearLayoutLoanContent.addView(fileLinearLayout);

        // Only taps on the clViewMoreLayout child open the file detail. This loan list passes the
        // row's getId as the mark value, whereas the insurance list in pendingReview passes
        // getMarkId.
        animalCattleAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.clViewMoreLayout){
                DataBean dataBean = animalCattleAdapter.getData().get(position);
                justFileDetailPager(dataBean.getLabelNumber(), dataBean.getId());
            }
        });
    }

    /**
     * 牧场时点库存信息
     */
    private void showTypeStocksLinearlayout() {
        // The stock card is built from the inventoryCountBean field, so it must run after
        // getRegisterInventory has stored its result, as loanPendingReview does.
        LinearLayout countLinearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);
        countLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addNumberStocksTextView(inventoryCountBean));

        RecyclerView recyclerView = new RecyclerView(mActivity);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.leftMargin = SizeUtils.dp2px(8);
        frameParams.rightMargin = SizeUtils.dp2px(8);

        recyclerView.setLayoutParams(frameParams);

        List<NumberMortgagesBean> typeList = inventoryCountBean.getTypeAndCountList();
        // The two-column grid with 3 dp spacing is added only when type counts exist; otherwise
        // the card holds just the summary text and the counts row below.
        if (typeList != null && !typeList.isEmpty()) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            TypeStocksAdapter typeStocksAdapter = new TypeStocksAdapter(typeList);
            recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(3f)));
            recyclerView.setAdapter(typeStocksAdapter);

            countLinearLayout.addView(recyclerView);
        }

        LinearLayout checkMiddleLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);

        LinearLayout checkHaveInventoryLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,1);

        LinearLayout checkNoInventoryLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,1);

        // A null count shows as "0" instead of passing null to the text builder; the same default
        // applies to the second count below.
        String haveInventoryCount = "0";
        if (inventoryCountBean.getHaveInventoryCount() != null) {
            haveInventoryCount = inventoryCountBean.getHaveInventoryCount();
        }
        checkHaveInventoryLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addInventoryTextView(haveInventoryCount, ColorUtils.getColor(R.color.theme_color)));
        checkHaveInventoryLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("实时盘点", ColorUtils.getColor(R.color.login_text),
                3, 10, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        String noCount = "0";
        if (inventoryCountBean.getNoInventoryCount() != null) {
            noCount = inventoryCountBean.getNoInventoryCount();
        }
        checkNoInventoryLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addInventoryTextView(noCount, ColorUtils.getColor(R.color.refuse_red)));
        checkNoInventoryLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("超时盘点", ColorUtils.getColor(R.color.login_text),
                3, 10, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));


        // The have-inventory column goes first, then the no-inventory column, and the pair is
        // appended under the type grid.
        checkMiddleLinearLayout.addView(checkHaveInventoryLinearLayout);

        checkMiddleLinearLayout.addView(checkNoInventoryLinearLayout);
        countLinearLayout.addView(checkMiddleLinearLayout);

        linearLayoutLoanContent.addView(countLinearLayout);
    }

    /**
     * Opens the livestock file web page for one animal. The extra data is a query fragment of the
     * form &id=<barCode>&mark=<id>&permissionStr=<JSON array>, with the permission array taken
     * from the children of the configured inventory menu item.
     */
    private void justFileDetailPager(String barCode, String id){
        LogUtils.i("justFileDetailPager isLoan     " + isLoan);

        List<String> permissionStringList = new ArrayList<>();
        String url;
        String permissionStr;

        List<TertiaryMenuItem> tertiaryMenuItem = MenuConfigUtils.getInstance().getSecondaryMenuItem("parenting_main", "main_amount_of_inventory_div").getChildren();

        url = "&id=" + barCode + "&mark=" + id;
        // When the menu config has no children, a fixed JSON array of permission keys is sent so
        // the page still receives a permission list.
        if (tertiaryMenuItem == null || tertiaryMenuItem.isEmpty()) {
            permissionStr = "[\"main_amount_of_inventory_div\",\"archives_details_overview_tab\",\"archives_details_temp_tab\",\"archives_details_immune_tab\",\"archives_details_overview_rutting_btn\",\"archives_details_treatment_tab\",\"archives_details_breeding_tab\",\"archives_details_childbirth_tab\",\"archives_details_overview_immune_btn\",\"archives_details_overview_abortion_btn\",\"archives_details_overview_treatment_btn\",\"archives_details_overview_breeding_btn\",\"archives_details_overview_pregnancy_test_btn\",\"archives_details_overview_childbirth_btn\",\"archives_details_overview_eliminate_btn\",\"archives_details_overview_death_btn\",\"archives_details_overview_switch_column_btn\",\"archives_details_overview_change_info_btn\"]";
        }else{
            // Each child contributes its url field as one permission key, and Gson turns the list
            // into a JSON array string such as ["a","b"].
            for (TertiaryMenuItem menuItem : tertiaryMenuItem) {
                permissionStringList.add(menuItem.getUrl());
            }
            permissionStr = GsonUtils.toJson(permissionStringList);

            url = "&id=" + barCode + "&mark=" + id;
        }

        // The permission JSON is appended as it stands, after the id and mark pairs that both
        // branches set the same way.
        url += "&permissionStr=" + permissionStr;
        // The web activity receives a fixed title, page key and number together with the query
        // fragment built above.
        X5WebViewActivity.start(mActivity, "牲畜电子档案", "animalFilecc", 11, url);
    }

    /**
     * Adds the header row of name and time, plus a badge image chosen from the mode and the status
     * passed in.
     */
    private void showTitleStatus(String farmName, String createTime, int status){
        LinearLayout applyLinearlayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.HORIZONTAL);

        applyLinearlayout.addView(LoanNeedHelper.getInstance(mActivity).addOrderTextView(farmName, createTime));

        // Loans: 2 gives passed, 4 keeps rejected, and anything else gives pending_review.
        // Insurance: 1 gives in_force, 2 insured_expired, 3 or 4 keep rejected, 5 loan_returned,
        // and anything else pending_review. For example, a loan with status 0 and an insurance
        // record with status 0 both show pending_review.
        int drawableId = R.mipmap.rejected;
        if (isLoan) {
            if (2 == status) {
                drawableId = R.mipmap.passed;
            } else {
                if (4 != status) {
                    drawableId = R.mipmap.pending_review;
                }
            }
        }else{
            if (1 == status) {
                drawableId = R.mipmap.in_force;
            } else if (2 == status){
                drawableId = R.mipmap.insured_expired;

            }  else {
                if (3 != status && 4 != status) {
                    if (5 == status) {
                        drawableId = R.mipmap.loan_returned;
                    } else {
                        drawableId = R.mipmap.pending_review;
                    }
                }
            }
        }

        //添加申请订单信息，通过图片合理分布控件
        applyLinearlayout.addView(LoanNeedHelper.getInstance(mActivity).addOrderImg(drawableId));

        linearLayoutLoanContent.addView(applyLinearlayout);
    }

    /**
     *贷款待审核界面
     */
    private void loanPendingReview(InsuredList3045Bean insuredList3045Bean){

        //添加申请订单信息
        showTitleStatus(insuredList3045Bean.getFarmName() + "提交的贷款需求", insuredList3045Bean.getApplicationTime(), insuredList3045Bean.getStatus());

        //添加审批信息
        auditInformation(insuredList3045Bean);

        //添加牧场时点库存信息
        showTypeStocksLinearlayout();

        // The history and insurance links share one card, separated by a line from addLine.
        LinearLayout historyAndInsuranceLinearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);

        LinearLayout checkHistoryLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);

        LinearLayout checkInsuranceLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);

        LinearLayout checkHistoryTextViewLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);

        checkHistoryTextViewLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("查看历史贷款申请记录",
                ColorUtils.getColor(R.color.login_text), 12, 0,12,0, ViewGroup.LayoutParams.WRAP_CONTENT));
        checkHistoryTextViewLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("共提交申请  " + insuredList3045Bean.getHistoryListCount() + " 次 ",
                ColorUtils.getColor(R.color.line_999999), 5, 3,12,0, ViewGroup.LayoutParams.WRAP_CONTENT));

        checkHistoryLinearLayout.addView(checkHistoryTextViewLinearLayout);

        // The arrow carries SHOW_LOAN_LIST, which onTvClickLogicListener maps to the loan records
        // screen for this farm; the insurance arrow below carries SHOW_INSURED_LIST.
        checkHistoryLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addRightTextView(SHOW_LOAN_LIST, ">", ColorUtils.getColor(R.color.color_5F5F5F)));

        LinearLayout checkInsuranceTextViewLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);

        checkInsuranceTextViewLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("查看投保信息",
                ColorUtils.getColor(R.color.login_text), 12, 0,12,0, ViewGroup.LayoutParams.WRAP_CONTENT));
        checkInsuranceTextViewLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("已投保  " + insuredList3045Bean.getInsuranceCount() + " 头 ",
                ColorUtils.getColor(R.color.line_999999), 5, 5,12,0, ViewGroup.LayoutParams.WRAP_CONTENT));

        checkInsuranceLinearLayout.addView(checkInsuranceTextViewLinearLayout);
        checkInsuranceLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addRightTextView(SHOW_INSURED_LIST, ">", ColorUtils.getColor(R.color.color_5F5F5F)));


        historyAndInsuranceLinearLayout.addView(checkHistoryLinearLayout);
        historyAndInsuranceLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLine());

        historyAndInsuranceLinearLayout.addView(checkInsuranceLinearLayout);

        linearLayoutLoanContent.addView(historyAndInsuranceLinearLayout);

        //显示牛只电子档案信息
        showAnimalCattleListView(insuredList3045Bean);

        //底部联系按钮布局
        LinearLayout rightSellLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(SizeUtils.dp2px(50),ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.RIGHT,0);
        rightSellLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLine());

        LinearLayout linearLayoutContact = LoanNeedHelper.getInstance(mActivity).createLinearLayout(SizeUtils.dp2px(49),ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.RIGHT,0);

        LinearLayout contactButtonLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.RIGHT,0);

        // The contact button carries CONTACT_CUSTOMER_SERVICE, so in loan mode it dials
        // getContactsPhone; the reject and approve buttons carry REVIEW_REJECTION and
        // REVIEW_AND_AGREE.
        linearLayoutContact.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("联系申请人", R.mipmap.buyer_green_phone, CONTACT_CUSTOMER_SERVICE,
                ColorUtils.getColor(R.color.color_Masking), ColorUtils.getColor(R.color.color_36BE98), ColorUtils.getColor(R.color.refuse_text), 10,
                0, 0, 0));

        contactButtonLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("审核拒绝", 0, REVIEW_REJECTION,
                ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.trading_contact_seller), ColorUtils.getColor(R.color.trading_contact_seller),
                true));
        contactButtonLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("审核通过", 0, REVIEW_AND_AGREE,
                ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color),
                true));

        linearLayoutContact.addView(contactButtonLinearLayout);
        rightSellLinearLayout.addView(linearLayoutContact);
        linearLayoutMain.addView(rightSellLinearLayout);
    }

    /**
     * Builds the whole insurance page from the detail bean and the first inventory page. The
     * bean's type picks the badge and the action buttons, while the intent status decides which
     * review text is shown, whether the file list appears and whether the action bar is added at
     * all.
     */
    private void pendingReview(InsuredList3045Bean insuredList3045Bean, CattleInventoryBean cattleInventoryBean){
        int type = insuredList3045Bean.getType();
        //添加申请订单信息
        showTitleStatus(insuredList3045Bean.getFarmName() + "提交的保险投保申请", insuredList3045Bean.getCreateTime(), insuredList3045Bean.getType());

        //添加投保信息
        LinearLayout applyInformationLinearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.VERTICAL);
        // The card shows the order fields from the bean and the farm address from getFarmAddr,
        // where the loan layouts use getFarmPlace.
        applyInformationLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addInsuredOrderDetailTextView(insuredList3045Bean));
        applyInformationLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addFarmUI(mActivity, insuredList3045Bean.getFarmAddr()));
        linearLayoutLoanContent.addView(applyInformationLinearLayout);

        //添加详细信息
        List<LoanInformation> loanInformationList = new ArrayList<>();
        //添加身份证信息
        LinearLayout historyAndInsuranceLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT,0);

        String idCard = insuredList3045Bean.getIdcardImg();
        String posiIdCardImg = "";
        String negativeIdCardImg = "";
        // The ID card field is parsed only when it contains the frontImg key. A null parse result
        // stops the build here, leaving only the header and farm card on screen, with no action
        // bar.
        if (!TextUtils.isEmpty(idCard) && (idCard.contains("frontImg"))) {
            SubmitDataBean.LenderImageUrl lenderImageUrl = GsonUtils.fromJson(idCard, SubmitDataBean.LenderImageUrl.class);
            if (lenderImageUrl == null) {
                return;
            }

            posiIdCardImg = lenderImageUrl.getFrontImg();
            negativeIdCardImg = lenderImageUrl.getBackImg();
        }

        LoanInformation loanInformation2 = new LoanInformation();
        loanInformation2.setShowHitText(true);

        List<UploadPhotoList> photoListList2 = new ArrayList<>();
        // Without parseable ID card data, the two entries get empty URLs and the three-argument
        // constructor with 2; parsed data uses the two-argument constructor.
        if (TextUtils.isEmpty(idCard) || !idCard.contains("frontImg")) {
            photoListList2.add(new UploadPhotoList(posiIdCardImg, "投保人身份证(正面)", 2));
            photoListList2.add(new UploadPhotoList(negativeIdCardImg, " 投保人身份证(反面)", 2));
        }else{
            photoListList2.add(new UploadPhotoList(posiIdCardImg, "投保人身份证(正面)"));
            photoListList2.add(new UploadPhotoList(negativeIdCardImg, "投保人身份证(反面)"));
        }
        loanInformation2.setUserIdCardList(photoListList2);

        //添加牧场营业执照信息
        String farmBusinessLicenseImg = "";
        String farmLicenseImg = "";
        String yyprove = "";
        String farmBusinessLicense = insuredList3045Bean.getFarmLicenseImg();
        // Parsed when any of the three license keys appears in the text. Without a match, the
        // three images stay empty strings, and a null parse result ends the build early, as with
        // the ID card.
        if(!TextUtils.isEmpty(farmBusinessLicense) && (farmBusinessLicense.contains("busLicenseImg") || farmBusinessLicense.contains("preventionImg") || farmBusinessLicense.contains("licenceImg"))){
            SubmitDataBean.FarmLicenseImg farmLicenseImg1 = GsonUtils.fromJson(farmBusinessLicense, SubmitDataBean.FarmLicenseImg.class);
            if (farmLicenseImg1 == null) {
                return;
            }

            farmBusinessLicenseImg = farmLicenseImg1.getBusLicenseImg();
            farmLicenseImg = farmLicenseImg1.getLicenceImg();
            yyprove = farmLicenseImg1.getPreventionImg();
        }

        LoanInformation loanInformation3 = new LoanInformation();
        loanInformation3.setShowHitText(false);

        List<UploadPhotoList> photoListList3 = new ArrayList<>();
        photoListList3.add(new UploadPhotoList(farmBusinessLicenseImg, "营业执照"));
        photoListList3.add(new UploadPhotoList(farmLicenseImg, "畜禽经营许可证"));
        photoListList3.add(new UploadPhotoList(yyprove, "动物防疫条件合格证"));

        loanInformation3.setXkzPhotoList(photoListList3);

        // The adapter gets three entries in a fixed order: a default LoanInformation first, then
        // the ID card entry, then the license entry.
        loanInformationList.add(new LoanInformation());
        loanInformationList.add(loanInformation2);
        loanInformationList.add(loanInformation3);

        LoanInformationAdapter loanInformationAdapter = new LoanInformationAdapter(loanInformationList);
        loanInformationAdapter.setHintTitle(true);

        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(loanInformationAdapter);

        historyAndInsuranceLinearLayout.addView(recyclerView);
        linearLayoutLoanContent.addView(historyAndInsuranceLinearLayout);

        // Only the preview callbacks act here; the add and delete callbacks are empty. An ID card
        // tap previews its single URL when it is non-empty, and a license tap previews the whole
        // list at the tapped position only when isPreview is true.
        loanInformationAdapter.setOnLoanInformationPhotoListener(new OnLoanInformationPhotoListener() {
            @Override
            public void onInsuranceAddPicture(int addInsurancePosition, int maxCount) {

            }

            @Override
            public void onInsurancePhotoClick(int personalOrComPosition, int position, String urlPath) {

            }

            @Override
            public void onInsurancePhotoDelete(int personalOrComPosition, int deletePosition, List<String> localPictures) {

            }

            @Override
            public void onIdCardPhotoClick(int personalOrComPosition, boolean isPreview, int position, String urlPath) {
                if (!TextUtils.isEmpty(urlPath)){
                    PictureSelectorUtils.previewOnePictureOfActivity(mActivity, urlPath);
                }
            }

            @Override
            public void onFarmingLicensePhotoClick(int personalOrComPosition, boolean isPreview, int position, String urlPath, List<String> photoList) {
                if (isPreview){
                    PictureSelectorUtils.previewPictureOfActivity(mActivity, position, PictureSelectorUtils.getLocalPhotoList(photoList));
                }
            }
        });

        //添加审批信息
        LinearLayout reviewLinearLayout = LoanNeedHelper.getInstance(mActivity).createStatusLinearLayout(LinearLayout.HORIZONTAL);
        // Review text depends on the intent status. Status 1 shows it with true only when a
        // decision exists, 2 and 3 show it with false, and any other status leaves this card
        // empty, though the card is still added.
        if (!TextUtils.isEmpty(insuredList3045Bean.getDecision()) && status == 1) {
            //添加审批信息
            reviewLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addReviewerInformationTextView(insuredList3045Bean, status, true));
        } else {
            if (status == 2) {
                reviewLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addReviewerInformationTextView(insuredList3045Bean, status, false));
            } else if (status == 3) {
                reviewLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addReviewerInformationTextView(insuredList3045Bean, status, false));
            }
        }
        linearLayoutLoanContent.addView(reviewLinearLayout);

        // The first inventory page decides whether the file section exists at all; with no rows
        // nothing is added, and animalCattleAdapter keeps its earlier empty instance.
        List<DataBean> dataBeanList = cattleInventoryBean.getData();
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            //添加牛只电子档案信息
            LinearLayout fileLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0);
            fileLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLoanRecordHistoryTextView("牛只电子档案", ColorUtils.getColor(R.color.login_text),
                    12, 12, 12,0, ViewGroup.LayoutParams.WRAP_CONTENT, true,18));

            fileLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addCattleDetailTextView(cattleInventoryBean));
            // Replaces the field, so later pages from the scroll listener append to this adapter,
            // which is the one attached below.
            animalCattleAdapter = new ElectronicFileAdapter(dataBeanList);
            RecyclerView recyclerView1 = new RecyclerView(mActivity);
            recyclerView1.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView1.setAdapter(animalCattleAdapter);
            fileLinearLayout.addView(recyclerView1);

            // Status 3 keeps the section off screen, though the adapter is still created and its
            // click listener set; the scroll listener also never pages at status 3.
            if (status != 3){
                linearLayoutLoanContent.addView(fileLinearLayout);
            }

            animalCattleAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                if (view.getId() == R.id.clViewMoreLayout){
                    DataBean dataBean = animalCattleAdapter.getData().get(position);
                    justFileDetailPager(dataBean.getLabelNumber(), dataBean.getMarkId());
                }
            });
        }

        //底部联系按钮布局
        LinearLayout rightSellLinearLayout = LoanNeedHelper.getInstance(mActivity).createLinearLayout(SizeUtils.dp2px(50),ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL | Gravity.RIGHT,0);
        rightSellLinearLayout.addView(LoanNeedHelper.getInstance(mActivity).addLine());

        // Type 5 changes the bar. The contact button aligns left with 0 as its last argument, and
        // because RETURN_SUPPLEMENTARY_INFORMATION is also 5, the return, reject and confirm
        // buttons are skipped. Any other type gets all four buttons, each with 1 as the last
        // argument.
        int gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        int weightSum = 1;
        if (type == 5) {
            gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            weightSum = 0;
        }
        LinearLayout linearLayoutContact = LoanNeedHelper.getInstance(mActivity).createLinearLayout(SizeUtils.dp2px(49),ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.HORIZONTAL, gravity,0);
        linearLayoutContact.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("联系投保人", R.mipmap.buyer_green_phone, CONTACT_CUSTOMER_SERVICE,
                ColorUtils.getColor(R.color.color_Masking), ColorUtils.getColor(R.color.color_36BE98), ColorUtils.getColor(R.color.refuse_text), 10,
                0, 0, 0, weightSum));

        if (RETURN_SUPPLEMENTARY_INFORMATION != type){
            linearLayoutContact.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("退回", R.mipmap.insured_back, RETURN_SUPPLEMENTARY_INFORMATION,
                    ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.refuse_text), 10,
                    0, 0, 0, 1));

            linearLayoutContact.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("审批拒绝", 0, REVIEW_REJECTION,
                    ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.trading_contact_seller), ColorUtils.getColor(R.color.trading_contact_seller),
                    true, 1));

            linearLayoutContact.addView(LoanNeedHelper.getInstance(mActivity).addImgTv("确认承保", 0, REVIEW_AND_AGREE,
                    ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color),
                    true, 1));
        }

        // The action bar is attached only for intent status 1; for other statuses it is built and
        // then dropped.
        if (status == 1){
            rightSellLinearLayout.addView(linearLayoutContact);
            linearLayoutMain.addView(rightSellLinearLayout);
        }
    }

    /**
     * 退回补充信息和审批拒绝
     */
    private void chargeBackDialog(String hint, boolean isChargeBack, String title) {
        // One dialog serves both return and rejection. isChargeBack picks which request
        // insuranceRefuseOrGoBack sends, and the typed remark goes with orderId; the cancel button
        // does nothing.
        ChargeBackInstructionsDialog chargeBackInstructionsDialog = new ChargeBackInstructionsDialog(mActivity);
        chargeBackInstructionsDialog.setShowTitle(true)
                .setCancelableThat(false)
                .setHintEditText(hint)
                .setHitTitle(title)
                .setPositiveButton("确认")
                .setNegativeButton("取消")
                .setOnChargeBackInstructionsClickListener(new OnChargeBackInstructionsClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, String remark) {
                        InsuranceRefuseBean insuranceRefuseBean = new InsuranceRefuseBean(orderId, remark);
                        insuranceRefuseOrGoBack(insuranceRefuseBean, isChargeBack);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
    }

    /**
     *点击监听事件
     */
    public void onTvClickLogicListener(int type){
        // Receives the action codes given to the helper when the buttons were built. Most codes
        // branch on the mode. Contact dials getContactsPhone for loans or getPhoneNo for
        // insurance. Reject shows a confirm dialog for loans or a reason dialog for insurance.
        // Approve opens the loan confirmation screen or the insurance date dialog. Several
        // branches read insuredList3045Bean, which is null until getBankDetail succeeds.
        switch (type){
            case CONTACT_CUSTOMER_SERVICE:
                if(isLoan){
                    onContactService(insuredList3045Bean.getContactsPhone());
                }else{
                    onContactService(insuredList3045Bean.getPhoneNo());
                }
                break;
            case REVIEW_REJECTION:
                if(isLoan){
                    reviewRejection();
                }else{
                    chargeBackDialog("请输入拒绝原因", false, "拒绝原因");
                }
                break;
            case REVIEW_AND_AGREE:
                if(isLoan){
                    // Loan approval is finished on ConfirmLoan3045Activity, given the farm id and
                    // the order id, rather than by a request sent from here.
                    ConfirmLoan3045Activity.start(mActivity, insuredList3045Bean.getFarmId(), orderId);
                }else{
                    selectInsuredPassDialog();
                }
                break;
            case CONTACT_THE_POLICYHOLDER:
                onContactService(insuredList3045Bean.getContactPhone());
                break;
            case RETURN_SUPPLEMENTARY_INFORMATION:
                chargeBackDialog("请输入退回原因", true, "退回原因");
                break;
            case SHOW_LOAN_LIST:
                // The first flag selects the loan history list (true) or the insured list (false)
                // for the same farm.
                LoanRecords3045Activity.start(this, true, isLoan, insuredList3045Bean.getFarmId());
                break;
            case SHOW_INSURED_LIST:
                LoanRecords3045Activity.start(this, false, isLoan, insuredList3045Bean.getFarmId());
                break;
            default:
                break;
        }
    }

    /**
     *承保农险选择时间
     */
    private void selectInsuredPassDialog(){
        // Both dates from the dialog go through formatDate, so a yyyy-MM-dd pick is sent with
        // 00:00:00 appended, and an unparseable value is sent as an empty string. The bean uses
        // the detail bean's own id, not orderId.
        SelectUnderWritingTimeDialog selectUnderWritingTimeDialog = new SelectUnderWritingTimeDialog(mActivity, mActivity, new OnSelectunderWritingTimeClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, String startDate, String endDate) {
                InsurancePassBean insurancePassBean = new InsurancePassBean(insuredList3045Bean.getId(), formatDate(startDate), formatDate(endDate));
                insurancePass(insurancePassBean);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
        selectUnderWritingTimeDialog.show();
    }

    /**
     * 获取银行贷款/农险投保详情
     */
    private void getBankDetail(String orderNumber){
        // The load dialog opened here is closed on failure or by the step that finishes the first
        // draw: right away for loans with a status other than 1, in getRegisterInventory for
        // status 1, and in getCattleInventory for insurance.
        showLoadDialog();
        EnterpriseSideRequestUtils.getBankDetail(mActivity, isLoan, orderNumber, new MyObserver<InsuredList3045Bean>(mActivity, false) {
            @Override
            public void onSuccess(InsuredList3045Bean insuredList3045Bean) {
                // Stored on the activity before any builder runs, because the click handlers and
                // getAnimalInfoDtoList read the field, not the callback argument.
                LoanNeedDetailActivity.this.insuredList3045Bean = insuredList3045Bean;
                // Clears the content container so the builder chosen below starts from an empty
                // page.
                linearLayoutLoanContent.removeAllViews();
                if(isLoan){

                    // setSlaughter(true) is applied in loan mode only, before any rows are added.
                    animalCattleAdapter.setSlaughter(true);
                    // Status 1 fires two requests together: the file list fills the shared adapter
                    // on its own, while getRegisterInventory draws the page. Either can finish
                    // first because the adapter has existed since initView.
                    if (status == 1) {
                        getAnimalInfoDtoList();
                        getRegisterInventory(insuredList3045Bean.getFarmId());
                    } else if (status == 2) {
                        dismissLoadDialog();
                        getAnimalInfoDtoList();
                        audited(insuredList3045Bean);
                    } else {
                        dismissLoadDialog();
                        rejected(insuredList3045Bean);
                    }
                }else{
                    // Insurance always loads the first inventory page with isPaging false, and
                    // that response draws the page through pendingReview.
                    getCattleInventory(orderNumber, insuredList3045Bean, false);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * 获取待投保牛只信息
     */
    private void getCattleInventory(String orderNumber, InsuredList3045Bean insuredList3045Bean, boolean isPaging){
        // Shared by the first load and by paging. With isPaging false it draws the whole page;
        // with true it appends rows and removes the loading row. On a paging failure the page
        // number rolls back, so the next time the bottom is reached the same page is requested
        // again.
        EnterpriseSideRequestUtils.getCattleInventory(mActivity, mPageNo, mPageSize, orderNumber, new MyObserver<CattleInventoryBean>(mActivity, !isPaging) {
            @Override
            public void onSuccess(CattleInventoryBean cattleInventoryBean) {
                dismissLoadDialog();
                // A null response neither draws the page nor updates the total; the load dialog is
                // still closed above.
                if (cattleInventoryBean != null){
                    if (isPaging){
                        linearLayoutLoanContent.removeView(fileLoadingView);
                        animalCattleAdapter.addData(cattleInventoryBean.getData());
                    }else{
                        pendingReview(insuredList3045Bean, cattleInventoryBean);
                    }

                    // The response's total size becomes mTotalCount, which bounds the scroll
                    // listener's page test.
                    mTotalCount = cattleInventoryBean.getTotalSize();
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
                dismissLoadDialog();
                if (isPaging) {
                    linearLayoutLoanContent.removeView(fileLoadingView);
                    mPageNo--;
                }
            }
        });
    }

    /**
     *承保
     */
    private void insurancePass(InsurancePassBean insurancePassBean){
        // On success a toast shows and the screen closes after 1000 ms; a failure only shows the
        // error and leaves the screen open.
        EnterpriseSideRequestUtils.insurancePass(mActivity, insurancePassBean, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("承保成功");
                // finish is posted to the UI thread one second later, so the success toast appears
                // while the screen is still open.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1 * 1000);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     *审批拒绝和退回
     */
    private void insuranceRefuseOrGoBack(InsuranceRefuseBean insuranceRefuseBean, boolean back){
        // back selects the return request or the rejection request, and also which success text is
        // shown before the screen closes 1000 ms later.
        EnterpriseSideRequestUtils.insuranceRefuseOrGoBack(mActivity, insuranceRefuseBean, back, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                if (back){
                    ZhoRonToast.getInstance().showCenterText("已成功退回补充资料");
                }else{
                    ZhoRonToast.getInstance().showCenterText("审批拒绝已成功");
                }

                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1 * 1000);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * 贷款审核接口调用
     */
    private void loanAudit(LoanAuditBean loanAuditBean){
        // Used by the loan rejection confirm; on success the screen closes after 1000 ms, and on
        // failure it stays open with the error shown.
        EnterpriseSideRequestUtils.loanAudit(mActivity, loanAuditBean, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("成功");
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1 * 1000);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * 审核拒绝
     */
    private void reviewRejection(){
        // Loan rejection is a yes/no confirm without a reason. Confirming sends LoanAuditBean with
        // orderId and 4, the value showTitleStatus maps to the rejected badge for loans and the
        // scroll listener treats as non-paging.
        LogUtils.d("reviewRejection       " + mActivity);
        CenteringPromptDialog centeringPromptDialog = new CenteringPromptDialog(mActivity);
        centeringPromptDialog.setContent("是否确认审核拒绝？")
                .setShowTitle(false)
                .setCancelableThat(false)
                .setPositiveButton("确认")
                .setNegativeButton("取消")
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        LoanAuditBean loanAuditBean = new LoanAuditBean(orderId, 4);
                        loanAudit(loanAuditBean);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * 获取牧场时点库存
     */
    private void getRegisterInventory(String farmId){
        // Stores the stock result, closes the load dialog and only then draws the loan
        // pending-review page, since showTypeStocksLinearlayout reads the stored bean. On failure
        // nothing is drawn apart from the toast.
        EnterpriseSideRequestUtils.getRegisterInventory(mActivity, farmId, new MyObserver<InventoryCountBean>(mActivity, false) {
            @Override
            public void onSuccess(InventoryCountBean inventoryCountBean) {
                dismissLoadDialog();
                LoanNeedDetailActivity.this.inventoryCountBean = inventoryCountBean;
                loanPendingReview(insuredList3045Bean);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * 获取牲畜电子档案列表
     */
    private void getAnimalInfoDtoList(){
        // Status 1 requests files by farm id with the flag true; other statuses request by order
        // id with the flag false. mPageNo is the page asked for, already advanced by the scroll
        // listener when paging.
        String id;
        if (status == 1){
            id = insuredList3045Bean.getFarmId();
        }else{
            id = orderId;
        }

        EnterpriseSideRequestUtils.getAnimalInfoDtoList(mActivity, id, status == 1, mPageNo, mPageSize, new MyObserver<List<DataBean>>(mActivity, false) {
            @Override
            public void onSuccess(List<DataBean> dataBeanList) {
                // A null or empty page adds nothing and leaves the adapter as it was.
                if (dataBeanList != null && !dataBeanList.isEmpty()){
                    linearLayoutLoanContent.removeView(fileLoadingView);
                    animalCattleAdapter.addData(dataBeanList);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // The total arrives through onPageBean rather than with the list body, and bounds
                // the scroll listener's page test.
                if (pageBean != null){
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
                // The loading row is attached only during paging, so its parent separates a paging
                // failure, which rolls back mPageNo, from a first-load failure, which leaves the
                // page number alone.
                if (fileLoadingView.getParent() == linearLayoutLoanContent) {
                    linearLayoutLoanContent.removeView(fileLoadingView);
                    mPageNo--;
                }
            }
        });
    }
}
