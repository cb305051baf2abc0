/*
 * Binds each member row to its name, mobile and group name, and reports taps on the edit icon as a
 * child click for the owning screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.MemberList;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberList, BaseViewHolder> {



    public MemberListAdapter(List<MemberList> data) {
        super(R.layout.include_member_list_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberList memberList) {
        // Marks the holder non-recyclable, so RecyclerView creates fresh holders instead of
        // reusing this one.
        holder.setIsRecyclable(false);

        holder.setText(R.id.tvMemberName, memberList.name)
                .setText(R.id.tvMemberMobile, memberList.mobile)
                .setText(R.id.tvMemberAddress, memberList.groupName)
               .addOnClickListener(R.id.ivEditMessage);

    }


}
