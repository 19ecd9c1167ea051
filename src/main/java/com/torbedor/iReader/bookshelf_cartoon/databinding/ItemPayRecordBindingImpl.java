/*
 * Binds one PayRecordInfo to a row: the cover image gets the picture URL through bookCover, and
 * three text views get the create time, book name and pay string. setPayRecordInfo stores the
 * object, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets the bits to 0x2.
 * executeBindings takes and clears the bits under the instance lock and, when either is set, reads
 * the four strings and applies them. The constructor calls invalidateAll, so a first pass runs
 * before any record is set.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.BR;

public class ItemPayRecordBindingImpl extends ItemPayRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both values are null, so no included layouts and no id-only views are passed to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPayRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indexes 0 to 4: the root RelativeLayout is at 0 and the four
        // views handed to the superclass follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPayRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in the order imgCover, txtArticle, txtCollectionName,
        // txtIntroduction, which maps to array indexes 1, 4, 2 and 3 rather than index order.
        // Reordering these casts would put views into the wrong fields.
        super(bindingComponent, root, 0
            , (com.torbedor.ui.rc.RCImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.torbedor.ui.MediumBoldTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view has its tag cleared, and setRootTag then marks the root with this
        // binding.
        this.imgCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtArticle.setTag(null);
        this.txtCollectionName.setTag(null);
        this.txtIntroduction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2, which lies inside the 0x3 mask, so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: payRecordInfo
        if (BR.payRecordInfo == variableId) {
            // Null passes the cast and later blanks the row, while an object that is not a
            // PayRecordInfo throws ClassCastException.
            setPayRecordInfo((com.torbedor.iReader.mine.bean.PayRecordBean.Body.PayRecordInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayRecordInfo(@Nullable com.torbedor.iReader.mine.bean.PayRecordBean.Body.PayRecordInfo PayRecordInfo) {
        this.mPayRecordInfo = PayRecordInfo;
        synchronized(this) {
            // Setting the bit under the lock that executeBindings takes keeps a call made during a
            // pass from being wiped by that pass's reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payRecordInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen in one locked step, so later setter calls mark a new
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String payRecordInfoBookName = null;
        java.lang.String payRecordInfoPicUrl = null;
        com.torbedor.iReader.mine.bean.PayRecordBean.Body.PayRecordInfo payRecordInfo = mPayRecordInfo;
        java.lang.String payRecordInfoCreateTime = null;
        java.lang.String payRecordInfoPayString = null;

        // Example: 0x1 from the setter gives 0x1 & 0x3 = 1, and 0x2 from invalidateAll gives 2.
        // Either value refreshes all four views.
        if ((dirtyFlags & 0x3L) != 0) {


            // If the record is null, all four strings stay null, so bookCover receives a null URL
            // and the text views receive null text.
            if (payRecordInfo != null) {
                // read payRecordInfo.bookName
                payRecordInfoBookName = payRecordInfo.getBook_name();
                // read payRecordInfo.picUrl
                payRecordInfoPicUrl = payRecordInfo.getPic_url();
                // read payRecordInfo.createTime
                payRecordInfoCreateTime = payRecordInfo.getCreate_time();
                // read payRecordInfo.payString
                payRecordInfoPayString = payRecordInfo.getPayString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torbedor.iReader.mine.util.ExtKt.bookCover(this.imgCover, payRecordInfoPicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtArticle, payRecordInfoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCollectionName, payRecordInfoBookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIntroduction, payRecordInfoPayString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payRecordInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
