/*
 * Shows the read-only claim material for one claim, in one of two modes chosen by the "index"
 * argument. With index 1 it lists the claimed ear tags, each with its animal details and four
 * captioned photos. With any other index it lists the claim's document groups: the survey report
 * and the harmless-disposal receipt. Both modes fetch the same claim details once from
 * initDataHere and map them into the item type the chosen adapter expects. Each adapter is created
 * with its edit status turned off.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim.ClaimSettlementAddEarAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim.ClaimUploadInformationAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CompleteInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.LabelStatusOfClaim;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimLabel;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimLabelImage;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  理赔资料
 **/
public class ClaimInformationFragment extends BaseFragment {
    /**
     * Mode selector read from the arguments: 1 means the ear-tag list, and any other value means
     * the document list.
     */
    private int fragmentIndex;
    private RecyclerView recyclerView;
    /**
     * Id of the claim whose details are fetched, read from the "claimId" argument.
     */
    private String claimId;
    private ClaimSettlementAddEarAdapter claimSettlementAddEarAdapter;
    private ClaimUploadInformationAdapter claimUploadInformationAdapter;

    /**
     * Both values go into the argument Bundle, so they survive fragment recreation. initDataHere
     * reads them back using the same keys.
     */
    public static ClaimInformationFragment newInstance(int index, String claimId) {
        ClaimInformationFragment fragment = new ClaimInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("claimId", claimId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        fragmentIndex = getArguments().getInt("index");
        claimId = getArguments().getString("claimId");
        recyclerView = getView().findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The request is issued before the adapter is chosen below. The response handler uses the
        // adapter field that matches fragmentIndex; the other field stays null.
        getClaimDetails();
        if (1 == fragmentIndex) {
            claimSettlementAddEarAdapter = new ClaimSettlementAddEarAdapter(new ArrayList<>());
            claimSettlementAddEarAdapter.setEditDataStatus(false);
            recyclerView.setAdapter(claimSettlementAddEarAdapter);
        } else {
            claimUploadInformationAdapter = new ClaimUploadInformationAdapter(new ArrayList<>());
            claimUploadInformationAdapter.setEditDataStatus(false);
            recyclerView.setAdapter(claimUploadInformationAdapter);
        }
    }

    /**
     * 获取查看详情
     */
    private void getClaimDetails() {
        EnterpriseSideRequestUtils.getClaimDetails(_mActivity, claimId, new MyObserver<ClaimDetails>(_mActivity) {
            @Override
            public void onSuccess(ClaimDetails claimDetails) {
                if (null != claimDetails) {
                    // This must match the check in initDataHere, because only the adapter for the
                    // matching branch has been created.
                    if (1 == fragmentIndex) {
                        List<LabelStatusOfClaim> labelStatusOfClaimList = new ArrayList<>();
                        List<SubmitClaimLabel> labelInfoList = claimDetails.getLabelList();
                        // With a null or empty label list the adapter is not updated and keeps its
                        // current list, which starts empty.
                        if (null != labelInfoList && !labelInfoList.isEmpty()) {
                            for (int i = 0; i < labelInfoList.size(); i++) {
                                SubmitClaimLabel labelInfo = labelInfoList.get(i);
                                LabelStatusOfClaim labelStatusOfClaim = new LabelStatusOfClaim();
                                labelStatusOfClaim.setLabelNumber(labelInfo.getLabelNumber());
                                labelStatusOfClaim.setFarmName(labelInfo.getFarmName());
                                labelStatusOfClaim.setTypeInfoName(labelInfo.getTypeInfoName());
                                labelStatusOfClaim.setAgeDays(labelInfo.getAgeDays());
                                labelStatusOfClaim.setMarkId(labelInfo.getMarkId());

                                // labelUrl holds JSON describing the label's photos. The raw
                                // string is kept on the item, and it is also parsed below.
                                String labelUrl = labelInfo.getLabelUrl();
                                labelStatusOfClaim.setLabelUrl(labelUrl);
                                //解析图片
                                SubmitClaimLabelImage labelImage = GsonUtils.fromJson(labelUrl, SubmitClaimLabelImage.class);
                                // When fromJson returns null the item gets no photo list.
                                // Otherwise four photos are added in a fixed order: body-length
                                // measurement, electronic ear tag, epidemic-prevention ear tag and
                                // harmless treatment.
                                if (labelImage != null) {
                                    List<UploadPhotoList> animalPhotoList = new ArrayList<>();
                                    animalPhotoList.add(new UploadPhotoList(labelImage.getHeightImg(), "身长测量照片"));
                                    animalPhotoList.add(new UploadPhotoList(labelImage.getElectronicImg(), "电子耳标照片"));
                                    animalPhotoList.add(new UploadPhotoList(labelImage.getPreventionImg(), "防疫耳标照片"));
                                    animalPhotoList.add(new UploadPhotoList(labelImage.getHarmlessImg(), "无害化处理照片"));
                                    labelStatusOfClaim.setAnimalPhotoList(animalPhotoList);

                                }
                                labelStatusOfClaimList.add(labelStatusOfClaim);
                            }
                            // The whole mapped list replaces the adapter data in one call, keeping
                            // the order of the server's label list.
                            claimSettlementAddEarAdapter.setNewData(labelStatusOfClaimList);
                        }
                    } else {
                        // A document group is added only when its URL string is non-empty, so the
                        // list holds zero, one or two groups. The adapter receives the list even
                        // when it is empty.
                        List<CompleteInformation> completeInformationList = new ArrayList<>();
                        String probeUrl = claimDetails.getSurveyReportUrl();

                        if (!TextUtils.isEmpty(probeUrl)) {
                            // The stored URL string is split by SplitUtils with a comma as
                            // separator, and each part becomes one entry of the group.
                            List<String> probeUrlList = SplitUtils.spiltDate(probeUrl, ",");
                            completeInformationList.add(new CompleteInformation("勘察报告书", probeUrlList));
                        }


                        String harmlessUrl = claimDetails.getHarmlessUrl();
                        if (!TextUtils.isEmpty(harmlessUrl)) {
                            List<String> harmlessUrlList = SplitUtils.spiltDate(harmlessUrl, ",");
                            completeInformationList.add(new CompleteInformation("无害化回执单", harmlessUrlList));
                        }
                        claimUploadInformationAdapter.setNewData(completeInformationList);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorDesc) {
                // A failed request only shows the error text, and the list keeps its current
                // contents.
                ZhoRonToast.getInstance().showCenterText(errorDesc);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_claim_information_layout;
    }


}
