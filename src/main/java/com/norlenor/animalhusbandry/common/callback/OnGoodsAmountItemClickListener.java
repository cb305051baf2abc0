/*
 * Callbacks for a goods row: a quantity change with its direction, or clearing that row.
 */
package com.norlenor.animalhusbandry.common.callback;

/**
 * 商品数量变化回调
 */
public interface OnGoodsAmountItemClickListener {
    void onItemAmount(int position, int count, boolean isAdd);

    void onClearGoods(int position);
}
