/*
 * Fetches farm, breed, destination-type and animal-color lists through EnterpriseSideRequestUtils
 * and lets the user pick one entry. It also offers a fixed two-entry price-type list and a
 * breeding-house picker that can add new houses. A fetched list with exactly one item goes
 * straight to OnChooseResultListener.onReturnFirstItem and no dialog opens. A longer list goes
 * through showSelectDialog to the shared WheelViewSelectUtils wheel, whose pick arrives at
 * onWheelSelect. The house path runs getBreedingHouse, then onSelectWheelHouses, then
 * addBreedingHouse from its add button, reporting through OnFarmHouseSelectListener; request
 * failures show the server message as a centered toast.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnWheelSelectHousesClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.AddFarmHouseDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.WheelSelectHousesDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddBreddingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AnimalColorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 选择养殖场
 */
public class ChooseWheelViewUtils {
    /**
     * Lazily created shared instance; onReleaseView sets it back to null so the next getInstance
     * builds a fresh one.
     */
    private static ChooseWheelViewUtils choosewheelViewUtils;
    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ChooseWheelViewUtils getInstance() {
        if (choosewheelViewUtils == null) {
            synchronized (ChooseWheelViewUtils.class) {
                if (choosewheelViewUtils == null) {
                    choosewheelViewUtils = new ChooseWheelViewUtils();
                }
            }
        }
        return choosewheelViewUtils;
    }

    /**
     * Releases the shared wheel picker first, then drops this shared instance, so after this call
     * getInstance returns a new object.
     */
    public void onReleaseView() {
        WheelViewSelectUtils.getInstance().onReleaseUtil();
        if (choosewheelViewUtils != null) {
            choosewheelViewUtils = null;
        }
    }

    /**
     * 养殖场列表
     */
    public void getCattleFarmList(Activity mActivity, final int position, final OnChooseResultListener onSelectFarmListener) {
        EnterpriseSideRequestUtils.getCattleFarmList(mActivity, new MyObserver<List<FarmBean>>(mActivity) {
            @Override
            public void onSuccess(List<FarmBean> farmList) {
                // A null or empty farm list ends here with no toast, unlike the other list
                // loaders, which show a no-data message for an empty list.
                if (farmList == null || farmList.isEmpty()) return;
                // With one farm there is nothing to choose, so it is returned directly; for
                // example, a one-farm list calls onReturnFirstItem, while a three-farm list opens
                // the wheel preselected at position.
                if (1 == farmList.size()) {
                    if (onSelectFarmListener != null) {
                        onSelectFarmListener.onReturnFirstItem(farmList.get(0));
                    }
                } else {
                    showSelectDialog(mActivity, farmList, position, StringUtils.getString(R.string.Farm_selection), onSelectFarmListener);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMessage) {
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }



    /**
     * 耳标登记 品种 / 类型
     */
    public void getCattleBreedVarietiesOrBreedType(boolean type, Activity mActivity, final int position, String farmId,
                                                   final OnChooseResultListener onSelectFarmListener) {
        // true loads breeds and false loads destination types; both are filtered by farmId and
        // follow the same one-item-or-wheel rule.
        if (type) {
            EnterpriseSideRequestUtils.getEarRegisterBreeds(mActivity, farmId, new MyObserver<List<BreedBean>>(mActivity) {
                @Override
                public void onSuccess(List<BreedBean> list) {
                    // An empty list shows the no-data toast; the list itself is used without a
                    // null check.
                    if (list.isEmpty()) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                        return;
                    }
                    if (1 == list.size()) {
                        if (onSelectFarmListener != null) {
                            onSelectFarmListener.onReturnFirstItem(list.get(0));
                        }
                    } else {
                        // Breeds with an empty or null name are dropped only on this two-or-more
                        // path, so the one-item shortcut can return an unnamed breed; for example,
                        // three breeds with one unnamed leave two rows in the wheel, and the
                        // picked index refers to the filtered list.
                        List<BreedBean> arr = new ArrayList<>();
                        arr = list.stream()
                                .filter(r -> !TextUtils.isEmpty(r.getName()))
                                .collect(Collectors.toList());

                        showSelectDialog(mActivity, arr, position, StringUtils.getString(R.string.ear_register_breed2), onSelectFarmListener);
                    }
                }

                @Override
                public void onFailure(int code, Throwable e, String errorMessage) {
                    ZhoRonToast.getInstance().showCenterText(errorMessage);
                }

                @Override
                public void onPageBean(PageBean pageBean) {

                }
            });
        } else {
            EnterpriseSideRequestUtils.getEarRegisterDestinationType(mActivity, farmId, new MyObserver<List<TypeBean>>(mActivity) {
                @Override
                public void onSuccess(List<TypeBean> list) {
                    if (list.isEmpty()) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                        return;
                    }
                    if (1 == list.size()) {
                        if (onSelectFarmListener != null) {
                            onSelectFarmListener.onReturnFirstItem(list.get(0));
                        }
                    } else {
                        // Types are shown unfiltered, so the wheel index matches the fetched list.
                        showSelectDialog(mActivity, list, position, StringUtils.getString(R.string.ear_register_type_dialog_title), onSelectFarmListener);
                    }
                }

                @Override
                public void onFailure(int code, Throwable e, String errorMessage) {
                    ZhoRonToast.getInstance().showCenterText(errorMessage);
                }

                @Override
                public void onPageBean(PageBean pageBean) {

                }
            });
        }
    }

    /**
     * 动物颜色
     */
    public void onChooseAnimalColor(Activity mActivity, final int position, final OnChooseResultListener onSelectFarmListener) {
        EnterpriseSideRequestUtils.onGetAnimalColorList(mActivity, new MyObserver<List<AnimalColorList>>(mActivity) {
            @Override
            public void onSuccess(List<AnimalColorList> colorList) {
                // Same empty and single-item handling as the breed and type loaders.
                if (colorList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                    return;
                }
                if (1 == colorList.size()) {
                    if (onSelectFarmListener != null) {
                        onSelectFarmListener.onReturnFirstItem(colorList.get(0));
                    }
                } else {
                    showSelectDialog(mActivity, colorList, position, StringUtils.getString(R.string.color_selection), onSelectFarmListener);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMessage) {
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 采购类型选择 : 采购单价  /  采购总价
     */
    public void onChoosePriceType(Activity mActivity, int position, final OnChooseResultListener onSelectFarmListener) {
        // Builds the unit-price and total-price labels locally and always opens the wheel: there
        // is no request and no single-item shortcut.
        final List<String> typeList = new ArrayList<>();
        typeList.add("采购单价");
        typeList.add("采购总价");
        ZhoLogUtils.i("采购类型 "+ typeList.toString());
        showSelectDialog(mActivity, typeList, position, StringUtils.getString(R.string.buyer_type_selection, onSelectFarmListener), onSelectFarmListener);
    }

    /**
     * 养殖舍列表
     */
    public void getBreedingHouse(Activity mActivity, String farmId, int position, OnFarmHouseSelectListener onSelectFarmListener) {
        EnterpriseSideRequestUtils.getBreedingHouse(mActivity, farmId, new MyObserver<List<BreedingHouse>>(mActivity) {
            @Override
            public void onSuccess(List<BreedingHouse> breedingHouseList) {
                // The fetched houses go to the house dialog whatever their count, including an
                // empty list, where the add button is still available.
                onSelectWheelHouses(mActivity, farmId, position, breedingHouseList, onSelectFarmListener);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMessage) {
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void onSelectWheelHouses(Activity mActivity, final String farmId, final int position, List<BreedingHouse> breedingHouseList, final OnFarmHouseSelectListener onSelectFarmListener) {
        // The dialog is preselected at position; the listener is attached after show(), and
        // confirm and add both use the farmId captured here.
        WheelSelectHousesDialog housesDialog = new WheelSelectHousesDialog(mActivity);
        housesDialog.setSelectPosition(position);
        housesDialog.setBreedingHouseList(breedingHouseList);
        housesDialog.show();
        housesDialog.setOnWheelSelectHousesClickListener(new OnWheelSelectHousesClickListener() {
            @Override
            public void onSelectConfirm(int p, BreedingHouse breedingHouse) {
                // A confirm with no house is ignored; onSelectFarmListener is called without a
                // null check, so callers of getBreedingHouse need to pass one.
                if (breedingHouse == null) return;
                onSelectFarmListener.onFarmHouseSelect(p, breedingHouse);
            }

            @Override
            public void onClickAddHouses() {
                AddFarmHouseDialog addFarmHouseDialog = new AddFarmHouseDialog(mActivity);
                addFarmHouseDialog.show();
                // Each name entered triggers addBreedingHouse with this dialog, which is closed
                // only after a successful add, so a failed request leaves it open for another try.
                addFarmHouseDialog.setOnItemClickListener(placeName -> addBreedingHouse(mActivity, placeName, farmId, addFarmHouseDialog, onSelectFarmListener));
            }
        });
    }

    /**
     * 新增养殖舍
     */
    private void addBreedingHouse(Activity mActivity, String placeName, String farmId, AddFarmHouseDialog addFarmHouseDialog,
                                  OnFarmHouseSelectListener onFarmHouseSelectListener) {
        AddBreddingHouse addBreddingHouse = new AddBreddingHouse();
        // farmId has to be a decimal long string; Long.parseLong throws NumberFormatException
        // otherwise, before any request is sent.
        addBreddingHouse.setFarmId(Long.parseLong(farmId));
        addBreddingHouse.setPlaceName(placeName);
        EnterpriseSideRequestUtils.addBreedingHouse(mActivity, addBreddingHouse, new MyObserver<BreedingHouse>(mActivity) {
            @Override
            public void onSuccess(BreedingHouse breedingHouse) {
                // A null body counts as nothing added: no toast, no callback, and the add dialog
                // stays open.
                if (breedingHouse == null) {
                    return;
                }
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.add_success));
                // The new house goes to the listener before the add dialog closes; nothing here
                // refreshes the house wheel, so the caller updates its list in onAddBreedingHouse.
                if (onFarmHouseSelectListener != null) {
                    onFarmHouseSelectListener.onAddBreedingHouse(breedingHouse);
                }
                addFarmHouseDialog.dismiss();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMessage) {
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    /**
     * Shared display path for every OnChooseResultListener picker: shows the list in the shared
     * wheel with the title and initial position, and forwards each non-null pick with its index;
     * dismissing the wheel does nothing.
     */
    private void showSelectDialog(Activity mActivity, List<?> list, int position, String title, final OnChooseResultListener onSelectFarmListener) {
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, list, position, title, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int position, Object arg) {
                // A null pick is dropped and the listener is not told.
                if (arg == null) {
                    return;
                }
                if (onSelectFarmListener != null) {
                    onSelectFarmListener.onWheelSelect(position, arg);
                }
            }

            @Override
            public void onClickViewDismiss() {

            }
        });
    }

    /**
     * Callback for the list pickers; both methods deliver Object, so the receiver casts to the
     * bean type of the call it made (FarmBean, BreedBean, TypeBean, AnimalColorList or String).
     */
    public interface OnChooseResultListener {
        /**
         * Receives the only item of a one-element list; no dialog was shown.
         */
        void onReturnFirstItem(Object data);

        /**
         * Receives the wheel index and item the user confirmed.
         */
        void onWheelSelect(int position, Object arg);
    }

    /**
     * Callback for the breeding-house picker.
     */
    public interface OnFarmHouseSelectListener {

        /**
         * Receives a house just created on the server through the add dialog.
         */
        void onAddBreedingHouse(BreedingHouse breedingHouse);

        /**
         * Receives the index and house confirmed in the house wheel.
         */
        void onFarmHouseSelect(int position, BreedingHouse breedingHouse);
    }



}
