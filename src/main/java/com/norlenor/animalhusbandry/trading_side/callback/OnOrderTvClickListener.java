/*
 * Single-method callback that receives an int position.
 */
package com.norlenor.animalhusbandry.trading_side.callback;

public interface OnOrderTvClickListener {

    void setTvOnClickListener(int position);
}
