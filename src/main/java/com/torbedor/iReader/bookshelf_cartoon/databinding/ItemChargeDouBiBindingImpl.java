/*
 * Binds one DouBiPayInfo to a RelativeLayout row with three text views: source, time and douBi go
 * to views 1, 2 and 3. setPayInfo stores the object, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll sets the bits to 0x2 instead. executeBindings later takes and clears those
 * bits under the instance lock. If either bit was set, it reads the three strings and writes them
 * to the views. The constructor ends by calling invalidateAll, so the first pass runs even when no
 * object has been set.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.BR;

public class ItemChargeDouBiBindingImpl extends ItemChargeDouBiBinding  {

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

    public ItemChargeDouBiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array indexed 0 to 3, which the
        // private constructor casts into the fields below; no included layouts and no id-only
        // views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChargeDouBiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange below returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view is stored in its field, and setRootTag then
        // marks the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.torbedor.ui.MediumBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 becomes 0x2. Both values fall
                // inside the 0x3 mask in executeBindings, so the views are still refreshed.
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
        // 4: payInfo
        if (BR.payInfo == variableId) {
            // A value of another type makes the cast throw ClassCastException, while null passes
            // the cast and later blanks the three views.
            setPayInfo((com.torbedor.iReader.mine.bean.DouBiBean.Body.DouBiPayInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayInfo(@Nullable com.torbedor.iReader.mine.bean.DouBiBean.Body.DouBiPayInfo PayInfo) {
        this.mPayInfo = PayInfo;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // bits, so a call made during a binding pass leaves its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payInfo);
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
            // Copying and then zeroing the bits in one locked step lets setters called while the
            // views are being updated mark a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payInfoTime = null;
        java.lang.String payInfoSource = null;
        com.torbedor.iReader.mine.bean.DouBiBean.Body.DouBiPayInfo payInfo = mPayInfo;
        java.lang.String payInfoDouBi = null;

        // Example: after setPayInfo the bits hold 0x1, and 0x1 & 0x3 = 1, so the values are read.
        // After invalidateAll they hold 0x2, and 0x2 & 0x3 = 2, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null payInfo the three strings stay null, and every view receives null text.
            if (payInfo != null) {
                // read payInfo.time
                payInfoTime = payInfo.getTime();
                // read payInfo.source
                payInfoSource = payInfo.getSource();
                // read payInfo.douBi
                payInfoDouBi = payInfo.getDouBi();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, payInfoSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, payInfoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, payInfoDouBi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
