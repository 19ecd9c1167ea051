/*
 * Keeps the four text views of one row in step with the DouQuanPayInfo held in mDouQuanPayInfo.
 * setDouQuanPayInfo, or setVariable with the matching BR id, stores the object, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll replaces the bits with 0x2. executeBindings takes and
 * clears the bits under the instance lock, and when either bit is set it reads four strings from
 * the object and writes them to views 1 to 4. Construction calls invalidateAll, so the views are
 * filled on the first pass even before any object is set.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.BR;

/**
 * Fills four text views from one DouQuanPayInfo: source, time, getDouQuan() and guoQi. The
 * RelativeLayout root shows no data.
 */
public class ItemChargeDouQuanBindingImpl extends ItemChargeDouQuanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.torbedor.ui.MediumBoldTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemChargeDouQuanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the view array: index 0 is the root RelativeLayout and indexes 1 to
        // 4 are the text views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChargeDouQuanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is registered, so onFieldChange has no
        // field to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on every mapped view, and setRootTag then marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.torbedor.ui.MediumBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending 0x1 is replaced by 0x2, which
                // still falls within the 0x3 mask and triggers a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero bit means executeBindings has not run since the last change.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.douQuanPayInfo is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.douQuanPayInfo == variableId) {
            // Null passes the cast, while an object of another type makes it throw
            // ClassCastException before any state changes.
            setDouQuanPayInfo((com.torbedor.iReader.mine.bean.DouQuanBean.Body.DouQuanPayInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDouQuanPayInfo(@Nullable com.torbedor.iReader.mine.bean.DouQuanBean.Body.DouQuanPayInfo DouQuanPayInfo) {
        this.mDouQuanPayInfo = DouQuanPayInfo;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and reset the
            // bits, so a call made during a pass stays set for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.douQuanPayInfo on this binding are notified before the
        // rebind is requested.
        notifyPropertyChanged(BR.douQuanPayInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false because, with no local fields, there are no observed objects whose
        // changes could mark the views dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the bits together means a change arriving after this point marks
            // a new pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String douQuanPayInfoDouQuan = null;
        java.lang.String douQuanPayInfoSource = null;
        com.torbedor.iReader.mine.bean.DouQuanBean.Body.DouQuanPayInfo douQuanPayInfo = mDouQuanPayInfo;
        java.lang.String douQuanPayInfoTime = null;
        java.lang.String douQuanPayInfoGuoQi = null;

        // Example: bits of 0x1 after a setter give 0x1 & 0x3 = 1, and bits of 0x2 after
        // invalidateAll give 2. Only 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null object leaves all four strings null, so every view is given null text.
            if (douQuanPayInfo != null) {
                // read douQuanPayInfo.getDouQuan()
                douQuanPayInfoDouQuan = douQuanPayInfo.getDouQuan();
                // read douQuanPayInfo.source
                douQuanPayInfoSource = douQuanPayInfo.getSource();
                // read douQuanPayInfo.time
                douQuanPayInfoTime = douQuanPayInfo.getTime();
                // read douQuanPayInfo.guoQi
                douQuanPayInfoGuoQi = douQuanPayInfo.getGuoQi();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, douQuanPayInfoSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, douQuanPayInfoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, douQuanPayInfoDouQuan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, douQuanPayInfoGuoQi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): douQuanPayInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
