// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): the members this app calls.
// Kotlin, because the app's Kotlin items implement it with `override val itemType`; Java sees getItemType().
package com.chad.library.adapter.base.entity

/** A list item that names its own view type (see BaseMultiItemQuickAdapter.addItemType). */
interface MultiItemEntity {
    val itemType: Int
}
