/*
 * Copies an AutoBuyBean's collection name and cover path into the item_auto_buy views. Setting the
 * bean or calling invalidateAll raises bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and, if either of the two bits is set, reads the bean and
 * updates the cover and the text. The constructor locates the views through mapBindings, clears
 * their tags and starts a first binding pass.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.BR;
import com.torbedor.iReader.bookshelf_cartoon.R;

public class ItemAutoBuyBindingImpl extends ItemAutoBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only sw_auto_buy is located by id, at index 3. Indices 1 and 2 are filled from the
        // layout's binding tags, and index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_auto_buy, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAutoBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root plus the three child views referenced by the indices
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAutoBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable fields are tracked; onFieldChange returning
        // false matches that.
        super(bindingComponent, root, 0
            , (com.torbedor.ui.rc.RCImageView) bindings[1]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags used to find these views, so they are not taken as binding
        // markers again.
        this.imgCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCollectionName.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views reflect the current bean, even if it is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the invalidate-all bit, 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, i.e. a set or invalidate has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.autoBuyBean is the id that setAutoBuyBean passes to notifyPropertyChanged. Any other id
        // returns false.
        if (BR.autoBuyBean == variableId) {
            setAutoBuyBean((com.torbedor.iReader.mine.bean.AutoBuyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutoBuyBean(@Nullable com.torbedor.iReader.mine.bean.AutoBuyBean AutoBuyBean) {
        this.mAutoBuyBean = AutoBuyBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; it is OR-ed in so that a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.autoBuyBean);
        // notifyPropertyChanged informs listeners registered for BR.autoBuyBean; requestRebind
        // schedules executeBindings.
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
            // Reading and clearing under the lock means a bean set while binding is running raises
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String autoBuyBeanCollectionAutoBuyItemCollectionName = null;
        java.lang.String autoBuyBeanCollectionAutoBuyItemCoverPath = null;
        com.torbedor.iReader.mine.bean.AutoBuyBean autoBuyBean = mAutoBuyBean;
        com.torbedor.utils.dao.CollectionAutoBuyItem collectionAutoBuyItem = null;

        // Mask 0x3 covers both the bean bit and the invalidate bit. Example: after setAutoBuyBean,
        // flags are 0x1, 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read autoBuyBean.collectionAutoBuyItem
                    collectionAutoBuyItem = autoBuyBean != null ? autoBuyBean.getCollectionAutoBuyItem() : null;


                if (collectionAutoBuyItem != null) {
                    // read autoBuyBean.collectionAutoBuyItem.collectionName
                    autoBuyBeanCollectionAutoBuyItemCollectionName = collectionAutoBuyItem.collectionName;
                    // read autoBuyBean.collectionAutoBuyItem.coverPath
                    autoBuyBeanCollectionAutoBuyItemCoverPath = collectionAutoBuyItem.coverPath;
                }
        }
        // Same mask as above, so the views are written in the same pass in which the values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.torbedor.iReader.mine.util.ExtKt.bookCover(this.imgCover, autoBuyBeanCollectionAutoBuyItemCoverPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCollectionName, autoBuyBeanCollectionAutoBuyItemCollectionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autoBuyBean
        flag 1 (0x2L): null
    flag mapping end*/
}
