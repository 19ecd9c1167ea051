/*
 * Binds a VipBuyInfo record onto a RelativeLayout row of three text views, showing the VIP days,
 * the amount string and the creation time in that order. setVipBuyInfo stores the record, raises a
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock, reads
 * the three getters and writes them through TextViewBindingAdapter.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.BR;

public class ItemVipPayRecordBindingImpl extends ItemVipPayRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * The same scheme as the read-record row: 0x1 for a new record and 0x2 for a full invalidate,
     * with -1L overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemVipPayRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, slots 0 to 3. No views go to the superclass constructor, so the
        // text views are held only in this class's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemVipPayRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes the texts even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment folds any pending 0x1 bit into 0x2; both pass the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vipBuyInfo is the only slot. Other ids return false, and a value of the wrong type fails
        // the cast.
        if (BR.vipBuyInfo == variableId) {
            setVipBuyInfo((com.torbedor.iReader.mine.bean.VipBuyBean.Body.VipBuyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipBuyInfo(@Nullable com.torbedor.iReader.mine.bean.VipBuyBean.Body.VipBuyInfo vipBuyInfo) {
        // The record is stored before its bit is raised, so the scheduled pass sees it.
        this.mVipBuyInfo = vipBuyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vipBuyInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps a record set mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipBuyInfoCreateTime = null;
        com.torbedor.iReader.mine.bean.VipBuyBean.Body.VipBuyInfo vipBuyInfo = mVipBuyInfo;
        java.lang.String vipBuyInfoVIPDay = null;
        java.lang.String vipBuyInfoAmountString = null;

        // Example: after setVipBuyInfo the flags hold 0x1, or 0x3 if the initial invalidate is
        // still pending. 0x1 & 0x3 = 1, so the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null record leaves all three strings null, which are then written to the three
            // texts.
            if (vipBuyInfo != null) {
                // read vipBuyInfo.create_time
                vipBuyInfoCreateTime = vipBuyInfo.getCreate_time();
                // read vipBuyInfo.VIPDay
                vipBuyInfoVIPDay = vipBuyInfo.getVIPDay();
                // read vipBuyInfo.amountString
                vipBuyInfoAmountString = vipBuyInfo.getAmountString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vipBuyInfoVIPDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipBuyInfoAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vipBuyInfoCreateTime);
        }
    }

}
