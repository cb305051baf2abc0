/*
 * Reports a tapped pending-review item with its position and its ColumnApplicationList data.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;

public interface OnPendingReviewItemClickListener {

    public void onPendingReviewItemClick(int position, ColumnApplicationList columnApplicationList);
}
