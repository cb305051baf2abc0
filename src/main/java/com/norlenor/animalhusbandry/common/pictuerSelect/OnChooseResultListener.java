package com.norlenor.animalhusbandry.common.pictuerSelect;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 *	获取图片结果监听
 */
public interface OnChooseResultListener {
	/**
	 * 选择成功返回
	 * @param result
	 */
	void onChooseResult(List<LocalMedia> result);
}
